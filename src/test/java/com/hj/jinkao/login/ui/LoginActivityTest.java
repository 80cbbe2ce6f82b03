/*
 * Exercises LoginActivity's phone-and-password login against an ApiStandIn server held in a static
 * field. The cases are first-device binding, refusal on a second phone or an account bound
 * elsewhere, a wrong password, and the same login over https. Before each test a fresh
 * LoginActivity is built with storage permissions granted. logIn types into it and taps login, and
 * each test then waits on the binding dialog or a message view. The server remembers which device
 * an account is bound to, so tests that bind a device replace the server afterwards and the next
 * test meets an unbound account.
 */
package com.hj.jinkao.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.hj.jinkao.Myapplication;
import com.hj.jinkao.R;
import com.hj.jinkao.Wait;
import com.hj.jinkao.main.MainActivity;

import java.io.File;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import apistandin.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private static ApiStandIn server;
    /**
     * Reassigned by every openLogin call, so after a second call the helpers act on the new
     * screen.
     */
    private LoginActivity login;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiStandIn.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void openLogin() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void logIn(String phone, String password) {
        ((EditText) login.findViewById(R.id.edt_phone_num_login)).setText(phone);
        ((EditText) login.findViewById(R.id.edt_password_login)).setText(password);
        // Only the tap happens here; each caller waits for the result itself.
        login.findViewById(R.id.btn_login).performClick();
    }

    private static Dialog bindingDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Null unless the latest dialog is showing and holds the binding icon, so it can be polled
        // as a wait condition; the refusal dialogs also pass, since they hold both icons.
        return d != null && d.isShowing() && d.findViewById(R.id.iv_device_binding) != null ? d : null;
    }

    @Test
    public void phoneAndPasswordLogInAfterTheDeviceBindingNotice() {
        logIn("13800000001", "123456");
        Wait.until(() -> bindingDialog() != null);
        Dialog notice = bindingDialog();
        assertNotNull("first login on this device shows the binding notice", notice);
        assertEquals(View.VISIBLE, notice.findViewById(R.id.iv_device_binding).getVisibility());
        // No screen is started while the notice is up; navigation waits for the tap on it.
        assertNull(shadowOf(login).getNextStartedActivity());

        notice.findViewById(R.id.iv_device_binding).performClick();
        Wait.until(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent main = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(login.isFinishing());
        Myapplication app = (Myapplication) RuntimeEnvironment.getApplication();
        assertTrue(app.isLogin);
        // A non-empty saved token and userID 1001 show that the login response was stored.
        assertFalse("".equals(SharePreferencesUtil.getData(app, "token", "")));
        assertEquals("1001", SharePreferencesUtil.getData(app, "userID", ""));
        assertEquals("the password is not kept", "", SharePreferencesUtil.getData(app, "password", ""));
    }

    @Test
    public void loginReachesTheServerOverHttps() throws Exception {
        server.stop(); // closes the connections other tests' logins left open
        server = ApiStandIn.start();
        System.clearProperty("http.proxyHost"); // plain http now reaches no server
        try {
            logIn("13800000001", "123456");
            Wait.until(() -> bindingDialog() != null);
            assertNotNull("the login is answered over https", bindingDialog());
        } finally {
            server.stop(); // a fresh stand-in, with this login's device binding forgotten
            server = ApiStandIn.start();
        }
    }

    @Test
    public void aSecondPhoneOfTheSameModelIsRefused() throws Exception {
        server.stop(); // a fresh stand-in, where the account is bound to no device yet
        server = ApiStandIn.start();
        try {
            logIn("13800000001", "123456");
            Wait.until(() -> bindingDialog() != null);
            Dialog first = bindingDialog();
            assertNotNull("the first phone is bound", first);
            // Dismissing the first dialog stops bindingDialog from returning it again during the
            // second login.
            first.dismiss();
            // the second phone has the same build, but its own preferences and storage
            SharePreferencesUtil.removeData(login, "uipid");
            // Both copies of uipid are removed, so neither can identify the second login as the
            // first phone.
            new File(Environment.getExternalStorageDirectory(), "jinkao/.uipid").delete();
            // openLogin builds a new LoginActivity and replaces login, playing the second phone.
            openLogin();
            logIn("13800000001", "123456");
            Wait.until(() -> bindingDialog() != null);
            Dialog refused = bindingDialog();
            assertNotNull("the second phone is told the account is bound elsewhere", refused);
            assertEquals(View.VISIBLE, refused.findViewById(R.id.iv_device_binded).getVisibility());
        } finally {
            server.stop(); // a fresh stand-in, with this test's device binding forgotten
            server = ApiStandIn.start();
        }
    }

    @Test
    public void accountBoundToAnotherDeviceIsRefused() {
        // This account counts as bound to another device from the start, so no earlier login has
        // to bind it.
        logIn("13800000002", "123456");
        Wait.until(() -> bindingDialog() != null);
        Dialog notice = bindingDialog();
        assertNotNull(notice);
        assertEquals(View.VISIBLE, notice.findViewById(R.id.iv_device_binded).getVisibility());
        notice.findViewById(R.id.iv_device_binded).performClick();
        Wait.until(() -> !notice.isShowing());
        // Once the refusal is acknowledged, the password field is emptied and no login is
        // recorded.
        assertEquals("", ((EditText) login.findViewById(R.id.edt_password_login)).getText().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(((Myapplication) RuntimeEnvironment.getApplication()).isLogin);
    }

    @Test
    public void wrongPasswordIsShownAndForgotten() {
        // A saved password is planted first so the test can show that a failed login erases it.
        SharePreferencesUtil.saveData(login, "password", "old");
        logIn("13800000001", "bad-password");
        // The message view exists only once a message is shown, so its presence is the wait
        // condition.
        Wait.until(() -> login.findViewById(R.id.tv_message) != null);
        TextView message = login.findViewById(R.id.tv_message);
        assertEquals("3,密码错误", message.getText().toString());
        assertEquals("", SharePreferencesUtil.getData(login, "password", ""));
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
