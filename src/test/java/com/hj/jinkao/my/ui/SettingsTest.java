/*
 * Exercises the settings screen, the bound-device list and the password change against an
 * ApiStandIn server, logging in as 13800000001 with 123456 before each test. SMS codes are read
 * from the server with lastSmsCode, and the screen each flow starts is popped with `started`. The
 * password test changes the password to 654321, logs in with it, and then restarts the server so
 * that later tests can log in with the old password again.
 */
package com.hj.jinkao.my.ui;

import static com.hj.jinkao.my.ui.MyScreens.click;
import static com.hj.jinkao.my.ui.MyScreens.tapAndOpen;
import static com.hj.jinkao.my.ui.MyScreens.text;
import static com.hj.jinkao.my.ui.MyScreens.toast;
import static com.hj.jinkao.my.ui.MyScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;

import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.hj.jinkao.Myapplication;
import com.hj.jinkao.R;
import com.hj.jinkao.Wait;
import com.hj.jinkao.login.ui.LoginActivity;
import com.hj.jinkao.main.MainActivity;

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

/** Settings (Wi-Fi only, about us, logout), bound devices and unbinding, and changing the password. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private static ApiStandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiStandIn.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void logIn() {
        MyScreens.grantStorage();
        MyScreens.logIn();
    }

    private static Myapplication app() {
        return (Myapplication) RuntimeEnvironment.getApplication();
    }

    /**
     * Pops the next started intent, so calling it twice reads two different starts; it throws a
     * NullPointerException if nothing was started.
     */
    private static String started(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void wifiSwitchAboutUsAndLogout() {
        // The settings screen is reached through the tab's mybar_iv_back view.
        Activity settings = MyScreens.openRow(MyScreens.myTab(), R.id.mybar_iv_back);
        click(settings, R.id.sv_is_wifi);
        // Each read falls back to the opposite of the expected value, so a missing key fails the
        // assertion instead of passing.
        assertEquals(true, SharePreferencesUtil.getData(settings, "is_only_wifi", false));
        click(settings, R.id.sv_is_wifi);
        assertEquals(false, SharePreferencesUtil.getData(settings, "is_only_wifi", true));

        Activity about = tapAndOpen(settings, R.id.rl_about);
        assertEquals("关于我们", text(about, R.id.mybar_tv_title));
        // The two leading spaces are part of the expected text.
        assertEquals("  V1.0", text(about, R.id.tv_app_version));

        // Logging out has to start the login screen, clear isLogin and leave no token.
        click(settings, R.id.btn_exit);
        assertEquals(LoginActivity.class.getName(), started(settings));
        assertFalse(app().isLogin);
        assertEquals("", SharePreferencesUtil.getData(settings, "token", ""));
    }

    @Test
    public void unbindThisPhoneWithTheSmsCodeLogsOut() {
        Activity devices = MyScreens.openRow(MyScreens.myTab(), R.id.rl_device);
        // The delete button only becomes visible once the device list has loaded from the server.
        Wait.until(() -> devices.findViewById(R.id.btn_delete_phone).getVisibility() == View.VISIBLE);
        assertEquals("Android", text(devices, R.id.tv_device_name_phone));

        Activity verify = tapAndOpen(devices, R.id.btn_delete_phone);
        Wait.until(() -> server.lastSmsCode("13800000001") != null);
        String code = server.lastSmsCode("13800000001");
        assertNotNull("opening the screen sends the code", code);
        // A wrong code is whichever of 000000 and 111111 differs from the real one: a real 000000
        // gives 111111, and any other code gives 000000.
        type(verify, R.id.edt_verification_code, code.equals("000000") ? "111111" : "000000");
        click(verify, R.id.btn_next);
        Wait.until(() -> "验证码错误".equals(toast()));
        assertEquals("验证码错误", toast());
        // A rejected code must leave the session intact.
        assertTrue(app().isLogin);

        type(verify, R.id.edt_verification_code, code);
        click(verify, R.id.btn_next);
        Wait.until(() -> !app().isLogin);
        assertEquals("this device was unbound", LoginActivity.class.getName(), started(verify));
        assertFalse(app().isLogin);
    }

    @Test
    public void changePasswordWithSliderSmsCodeAndNewPassword() throws Exception {
        Activity settings = MyScreens.openRow(MyScreens.myTab(), R.id.mybar_iv_back);
        Activity modify = tapAndOpen(settings, R.id.rl_modify_pass);
        Dialog slider = ShadowDialog.getLatestDialog();
        SeekBar bar = slider.findViewById(R.id.sb_slider);
        // Moving the slider to its maximum completes it, and only then is the code sent, so the
        // wait below polls the server for it.
        bar.setProgress(bar.getMax());
        Wait.until(() -> server.lastSmsCode("13800000001") != null);
        String code = server.lastSmsCode("13800000001");
        ViewGroup box = modify.findViewById(R.id.vcv_code);
        // The full code is set into every EditText child of the vcv_code view.
        for (int i = 0; i < box.getChildCount(); i++) {
            if (box.getChildAt(i) instanceof EditText) {
                ((EditText) box.getChildAt(i)).setText(code);
            }
        }
        Wait.until(() -> modify.findViewById(R.id.ll_modify_2).getVisibility() == View.VISIBLE);
        type(modify, R.id.edt_password, "654321");
        // 654320 differs from 654321 in its last digit, which triggers the mismatch toast.
        type(modify, R.id.edt_password_again, "654320");
        click(modify, R.id.btn_ok);
        assertEquals("两次密码不一致", toast());
        type(modify, R.id.edt_password_again, "654321");
        click(modify, R.id.btn_ok);
        Wait.until(() -> "密码修改成功".equals(toast()));
        // Advances the clock 500 ms, so work posted with a delay after the success toast runs
        // before the logout checks.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertFalse(app().isLogin);
        assertEquals(LoginActivity.class.getName(), started(modify));

        // A fresh login screen, because the old one was drained in the logIn step before the test.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edt_phone_num_login, "13800000001");
        type(login, R.id.edt_password_login, "654321");
        click(login, R.id.btn_login);
        Wait.until(() -> app().isLogin);
        assertTrue("the new password logs in", app().isLogin);
        // Later tests log in with 123456 in logIn, so the server is started again after the
        // password was changed.
        server.stop();
        server = ApiStandIn.start();
    }
}
