package com.tortator.police.rongmedia.launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.tortator.police.rongmedia.AppDriver;
import com.tortator.police.rongmedia.R;
import com.tortator.police.rongmedia.view.activity.LoginActivity;
import com.tortator.police.rongmedia.view.activity.MainActivity;

import android.widget.CheckBox;
import android.widget.EditText;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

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
        if (user == null) return;
        ((EditText) login.findViewById(R.id.etUserName)).setText(user);
        ((EditText) login.findViewById(R.id.etPWD)).setText(System.getProperty("login.password"));
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        login.findViewById(R.id.tvLogin).performClick();
        Activity main = AppDriver.follow(MainActivity.class);
        for (int i = 0; i < 40; i++) { // the screen's clock runs on, so its timed refresh starts and its answers arrive
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        show(main, "target/screen-main.png");
    }

    private static void show(Activity activity, String file) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("screen " + activity.getClass().getSimpleName() + ": " + AppDriver.texts(root));
        AppDriver.screenshot(root, file);
        System.out.println("screenshot -> " + file);
    }
}
