/*
 * Checks the launch path. The application is App and AppDriver.launch starts SplashActivity. From
 * there the splash leads to LoginActivity when no login flag is stored, or to MainActivity when
 * isLogin is true in SharedPreferencesUtils.
 */
package com.tortator.police.rongmedia;

import static org.junit.Assert.assertTrue;

import com.tortator.police.rongmedia.application.App;
import com.tortator.police.rongmedia.util.SharedPreferencesUtils;
import com.tortator.police.rongmedia.view.activity.LoginActivity;
import com.tortator.police.rongmedia.view.activity.MainActivity;
import com.tortator.police.rongmedia.view.activity.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The program starts at the manifest's launcher, with App created, and the splash screen routes by the stored login flag. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void launcherOpensLoginWithoutStoredLogin() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertTrue(AppDriver.launch() instanceof SplashActivity);
        LoginActivity login = AppDriver.follow(LoginActivity.class);
        // The login screen is recognised by its 登录 text.
        assertTrue(AppDriver.texts(login.getWindow().getDecorView()).contains("登录"));
    }

    @Test
    public void launcherOpensMainWithStoredLogin() throws Exception {
        // Stored before launch so the splash finds the flag when it decides where to go.
        SharedPreferencesUtils.getInstance().putBooleanValue("isLogin", true);
        AppDriver.launch();
        AppDriver.follow(MainActivity.class);
    }
}
