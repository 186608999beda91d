/*
 * Drives the login screen under Robolectric against a StubServer that start brings up fresh for
 * each test. Each test launches the app and follows it to LoginActivity, then sets fields, taps
 * views and waits through AppDriver for a toast or the next activity. Assertions read what the
 * screen stored in SharedPreferencesUtils, the intents it started and the permission requests the
 * shadows recorded. The type and submit helpers both act on the login field set in start.
 */
package com.tortator.police.rongmedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.EditText;

import com.thefinestartist.finestwebview.FinestWebView;
import com.thefinestartist.finestwebview.FinestWebViewActivity;
import com.tortator.police.rongmedia.util.SharedPreferencesUtils;
import com.tortator.police.rongmedia.view.activity.LoginActivity;
import com.tortator.police.rongmedia.view.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

/** The login screen against the stand-in backend: by name and password, by phone and code, the agreement links, the permission requests. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Kept so tests can ask the server for values the app never shows, such as the code it sent
     * and its base URL.
     */
    private StubServer server;
    private LoginActivity login;

    @Before
    public void start() throws Exception {
        // The server comes up before the app is launched, and follow then waits until the launched
        // app reaches LoginActivity and hands back that instance.
        server = AppDriver.startServer();
        AppDriver.launch();
        login = AppDriver.follow(LoginActivity.class);
    }

    /**
     * Writes both fields directly. In phone mode the same two EditTexts hold the phone number and
     * the code, which is how phoneLoginWithVerificationCode uses this helper.
     */
    private void type(String user, String pw) {
        ((EditText) login.findViewById(R.id.etUserName)).setText(user);
        ((EditText) login.findViewById(R.id.etPWD)).setText(pw);
    }

    /**
     * Taps login and blocks until the newest toast equals the expected text; the label passed to
     * waitUntil names what was awaited.
     */
    private void submit(String toast) throws Exception {
        login.findViewById(R.id.tvLogin).performClick();
        AppDriver.waitUntil("toast " + toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void passwordLoginShowsServerMessageThenOpensMain() throws Exception {
        // This first attempt runs with the agreement box still unchecked, so the screen is
        // expected to refuse with the agreement toast.
        type("xianji", "654321");
        submit("请先同意并勾选服务协议和隐私政策");
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        // With the box checked, the wrong password reaches the server, whose error text comes back
        // as the toast, and no token is saved.
        submit("用户名或密码错误");
        assertEquals("", SharedPreferencesUtils.getInstance().getStringValue("token"));
        // This password contains a space, yet the login is expected to succeed, as other tests log
        // in as xianji with 123456.
        type("xianji", "123 456");
        login.findViewById(R.id.tvLogin).performClick();
        AppDriver.follow(MainActivity.class);
        // A successful login starts MainActivity and finishes the login screen, leaving the login
        // flag and the user's JSON in preferences.
        assertTrue(login.isFinishing());
        assertTrue(SharedPreferencesUtils.getInstance().getBooleanValue("isLogin"));
        assertTrue(SharedPreferencesUtils.getInstance().getStringValue("userInfo").contains("东城分局审核员"));
    }

    @Test
    public void phoneLoginWithVerificationCode() throws Exception {
        // tvWay switches to phone login, which the test confirms through the changed hint on the
        // user-name field.
        login.findViewById(R.id.tvWay).performClick();
        assertEquals("请输入手机号", ((EditText) login.findViewById(R.id.etUserName)).getHint().toString());
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        // Asking for a code with no number typed is expected to show no toast at all, so the test
        // settles and checks that nothing was shown.
        login.findViewById(R.id.tvGetCode).performClick();
        AppDriver.settle();
        assertNull(ShadowToast.getTextOfLatestToast());
        type("13800000005", "");
        login.findViewById(R.id.tvGetCode).performClick();
        AppDriver.waitUntil("code sent", () -> "发送成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The code the server generated for this number, read from the server because the app
        // never displays it.
        String code = server.verifyCode("13800000005");
        // Picks a wrong code that surely differs from the real one: 111111 if the real code is
        // 000000, otherwise 000000.
        type("13800000005", code.equals("000000") ? "111111" : "000000");
        submit("验证码错误或已过期");
        // The number typed with spaces must still match the number the code was sent to.
        type("138 0000 0005", code);
        login.findViewById(R.id.tvLogin).performClick();
        AppDriver.follow(MainActivity.class);
        assertTrue(SharedPreferencesUtils.getInstance().getStringValue("userInfo").contains("张警官"));
    }

    @Test
    public void agreementLinksOpenTheirPages() throws Exception {
        CheckBox box = login.findViewById(R.id.checkbox);
        // The checkbox label carries the agreement links as ClickableSpans, expected in the same
        // order as titles and pages below.
        ClickableSpan[] links = ((Spanned) box.getText()).getSpans(0, box.getText().length(), ClickableSpan.class);
        assertEquals(2, links.length);
        String[] titles = {"服务协议", "隐私政策"}, pages = {"protocol/protocol.html", "protocol/privacy.html"};
        for (int i = 0; i < 2; i++) {
            links[i].onClick(box);
            // Each link opens FinestWebViewActivity. Its URL is the server base plus a relative
            // page, for example server.url() followed by protocol/privacy.html.
            Intent page = AppDriver.follow(FinestWebViewActivity.class).getIntent();
            assertEquals(titles[i], page.getStringExtra(FinestWebView.EXTRA_TITLE));
            assertEquals(server.url() + pages[i], page.getStringExtra(FinestWebView.EXTRA_URL));
        }
    }

    @Test
    public void permissionsAskedOneAfterAnother() throws Exception {
        // The screen asks for the camera first. Granting it under request code 0 triggers the next
        // request with code 1, and denying storage there shows the read-write toast.
        assertEquals(Manifest.permission.CAMERA, shadowOf(login).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        login.onRequestPermissionsResult(0, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(1, shadowOf(login).getLastRequestedPermission().requestCode);
        login.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("请打开读写权限！", ShadowToast.getTextOfLatestToast());
    }
}
