/*
 * Starts the app once with the StubServer running and prints each screen it reaches, first the
 * splash and then the login screen, shot to target/screen.png. When the login.user property is
 * set, it fills and submits the login form with the stored choice checked. A refusal prints the
 * toast and reshoots the login screen; success follows to MainActivity and saves
 * target/screen-main.png. NATIVE graphics mode lets Robolectric draw the views, so the screenshots
 * have real pixels.
 */
package com.tortator.police.rongmedia.launch;

import android.app.Activity;
import android.view.View;

import com.tortator.police.rongmedia.AppDriver;
import com.tortator.police.rongmedia.R;
import com.tortator.police.rongmedia.view.activity.LoginActivity;
import com.tortator.police.rongmedia.view.activity.MainActivity;

import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Not a test (no *Test name): Launcher.main runs it to start the app from its launcher activity. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        System.out.println("stand-in backend at " + AppDriver.startServer().url());
        Activity splash = AppDriver.launch();
        System.out.println("started " + splash.getClass().getSimpleName());
        Activity login = AppDriver.follow(LoginActivity.class);
        show(login, "target/screen.png");
        String user = System.getProperty("login.user");
        // With no user given, the run ends after the login screenshot.
        if (user == null) return;
        ((EditText) login.findViewById(R.id.etUserName)).setText(user);
        ((EditText) login.findViewById(R.id.etPWD)).setText(System.getProperty("login.password"));
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        // Counted before the click, so the wait can tell a new toast from older ones.
        int toasts = ShadowToast.shownToastCount();
        login.findViewById(R.id.tvLogin).performClick();
        // Login ends either with the login screen finishing on success or with a new toast on
        // refusal.
        AppDriver.waitUntil("the login's answer", () -> login.isFinishing() || ShadowToast.shownToastCount() > toasts);
        if (!login.isFinishing()) { // refused: the login screen stays with the app's message
            System.out.println("login refused: " + ShadowToast.getTextOfLatestToast());
            show(login, "target/screen.png");
            return;
        }
        Activity main = AppDriver.follow(MainActivity.class);
        AppDriver.settle(); // the screen's clock runs on, so its timed refresh starts and its answers arrive
        show(main, "target/screen-main.png");
    }

    /**
     * Prints the screen's visible texts, then writes a picture of its decor view to file.
     */
    private static void show(Activity activity, String file) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("screen " + activity.getClass().getSimpleName() + ": " + AppDriver.texts(root));
        AppDriver.screenshot(root, file);
        System.out.println("screenshot -> " + file);
    }
}
