/*
 * Checks, through Robolectric, which bottom tabs and first fragment each account gets. It covers
 * the logout popup's dim, dismiss, cancel and confirm paths, and how a token the server no longer
 * knows returns the user to login with stored session values cleared. Every test starts by
 * finishing all screens tracked by ActivityUtils and restarting the server. The helpers shown and
 * quit are shared: shown reports the visible fragment, and quit opens the logout popup and asserts
 * it is showing.
 */
package com.tortator.police.rongmedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;

import com.tortator.police.rongmedia.util.ActivityUtils;
import com.tortator.police.rongmedia.util.SharedPreferencesUtils;
import com.tortator.police.rongmedia.view.activity.LoginActivity;
import com.tortator.police.rongmedia.view.activity.MainActivity;
import com.tortator.police.rongmedia.view.fragment.HomeFragment;
import com.tortator.police.rongmedia.view.fragment.MeitiFragment;
import com.tortator.police.rongmedia.view.fragment.RankingFragment;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The main screen's tabs per kind of user, logout, and an answer 90022 (token unknown). */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    @Before
    public void server() throws Exception {
        // screens of earlier tests stay tracked in the static ActivityUtils and would hide this test's screens
        ActivityUtils.getInstance().finishAllActivity();
        AppDriver.startServer();
    }

    /**
     * Returns the first fragment that is added and not hidden, or null when there is none, which
     * makes the callers' instanceof checks fail.
     */
    private static Fragment shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f.isAdded() && !f.isHidden()) return f;
        return null;
    }

    private static PopupWindow quit(MainActivity main) {
        // Tapping tvQuit opens the logout popup, taken as the latest PopupWindow the application
        // showed.
        main.findViewById(R.id.tvQuit).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        return pop;
    }

    @Test
    public void roleUserTabsSwitch() throws Exception {
        MainActivity main = AppDriver.loginAs("xianji", "123456");
        // This account gets four tabs and starts on the home fragment.
        assertEquals(Arrays.asList("首页", "文档", "排行", "我的"), AppDriver.texts(main.findViewById(R.id.lvTabs)));
        assertTrue(shown(main) instanceof HomeFragment);
        RankingTest.clickTab(main, "排行");
        // settle lets the fragment switch finish before the visible fragment is checked.
        AppDriver.settle();
        assertTrue(shown(main) instanceof RankingFragment);
        RankingTest.clickTab(main, "首页");
        AppDriver.settle();
        assertTrue(shown(main) instanceof HomeFragment);
    }

    @Test
    public void mediaAccountTabsAndLogoutFromMeiti() throws Exception {
        MainActivity main = AppDriver.loginAs("meiti", "123456");
        // This account gets three tabs and opens on MeitiFragment instead of the home fragment.
        assertEquals(Arrays.asList("首页", "文档", "发稿"), AppDriver.texts(main.findViewById(R.id.lvTabs)));
        assertTrue(shown(main) instanceof MeitiFragment);
        PopupWindow pop = quit(main);
        // While the popup shows, the window behind it is dimmed to half alpha.
        assertEquals(0.5f, main.getWindow().getAttributes().alpha, 0f);
        // An ACTION_OUTSIDE event sent to the popup's root view imitates a tap outside the popup.
        pop.getContentView().getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
        assertFalse(pop.isShowing());
        assertEquals(1f, main.getWindow().getAttributes().alpha, 0f); // a touch outside closes it undimmed
        pop = quit(main);
        pop.getContentView().findViewById(R.id.tvCancel).performClick();
        assertFalse(pop.isShowing());
        // Cancel ends nothing: isLogin stays true.
        assertTrue(SharedPreferencesUtils.getInstance().getBooleanValue("isLogin"));
        // tvQuery confirms the logout, which opens LoginActivity and clears isLogin and the token
        // to an empty string.
        quit(main).getContentView().findViewById(R.id.tvQuery).performClick();
        AppDriver.follow(LoginActivity.class);
        assertFalse(SharedPreferencesUtils.getInstance().getBooleanValue("isLogin"));
        assertEquals("", SharedPreferencesUtils.getInstance().getStringValue("token"));
    }

    /** After a logout from Mine and a new login, a token the server no longer knows closes the new main screen too. */
    @Test
    public void unknownTokenAfterReloginClosesScreensAndOpensLogin() throws Exception {
        // Logs out from the Mine tab first, so the later login is a second session in the same
        // process.
        MainActivity first = AppDriver.loginAs("kesuo", "123456");
        RankingTest.clickTab(first, "我的");
        AppDriver.settle();
        quit(first).getContentView().findViewById(R.id.tvQuery).performClick();
        LoginActivity login = AppDriver.follow(LoginActivity.class);
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(first); // the system ends the cleared task
        ((EditText) login.findViewById(R.id.etUserName)).setText("xianji");
        ((EditText) login.findViewById(R.id.etPWD)).setText("123456");
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        // The login follows the second account's name and password, with the checkbox ticked.
        login.findViewById(R.id.tvLogin).performClick();
        MainActivity main = AppDriver.follow(MainActivity.class);
        AppDriver.settle();

        AppDriver.startServer(); // a fresh store: the token handed out before is unknown now
        // Opening Mine meets the now unknown token: the main screen starts finishing and a toast
        // asks for a new login.
        RankingTest.clickTab(main, "我的");
        AppDriver.waitUntil("the main screen closing", main::isFinishing);
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        AppDriver.follow(LoginActivity.class);
        assertFalse(SharedPreferencesUtils.getInstance().getBooleanValue("isLogin"));
        // Both isLogin and the stored userInfo are reset, userInfo to an empty string.
        assertEquals("", SharedPreferencesUtils.getInstance().getStringValue("userInfo"));
    }
}
