/*
 * Runs three account flows under Robolectric against one ApiStandIn server shared by the class:
 * registering a phone, resetting a forgotten password, and a QQ or WeChat sign-in that the server
 * first answers by asking to link a phone. Each flow types into the activity's fields and taps
 * buttons through a helper that drains the main looper. It also reads the SMS and image codes the
 * server issued so it can enter them. Progress is judged by which step layout is visible, which
 * message appears or which activity starts next, and each flow ends by proving its result through
 * a later sign-in.
 */
package com.hj.jinkao.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.hj.jinkao.Myapplication;
import com.hj.jinkao.R;
import com.hj.jinkao.Wait;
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

/** Register, reset a forgotten password, and link a phone to a QQ/WeChat account. */
@RunWith(RobolectricTestRunner.class)
public class AccountFlowsTest {

    /**
     * Started before the first test and stopped after the last, so every test in the class talks
     * to the same server instance.
     */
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
    public void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Draining the main looper runs whatever the click posted, so the next step sees its
        // effects instead of racing them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user drags the slider check to its end. */
    private static void passSlider() {
        // Takes the most recent dialog, so this must be called right after the tap that opens the
        // slider; if that dialog has no sb_slider, bar is null and the call throws.
        Dialog slider = ShadowDialog.getLatestDialog();
        SeekBar bar = slider.findViewById(R.id.sb_slider);
        bar.setProgress(bar.getMax());
    }

    private static void typeCode(Activity a, int verifyCodeViewId, String code) {
        ViewGroup box = a.findViewById(verifyCodeViewId);
        // Every EditText child gets the whole code and other children are skipped; an empty group
        // gets nothing typed.
        for (int i = 0; i < box.getChildCount(); i++) {
            if (box.getChildAt(i) instanceof EditText) ((EditText) box.getChildAt(i)).setText(code);
        }
    }

    private static String shownMessage(Activity a) {
        TextView t = a.findViewById(R.id.tv_message);
        // Null means no message view exists yet, which lets waits use it as a check for whether
        // anything has been reported.
        return t == null ? null : t.getText().toString();
    }

    private static boolean visible(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Waits until the application reports a login or a message appears, then returns isLogin, so a
     * refused login returns false instead of waiting on.
     */
    private static boolean logsIn(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edt_phone_num_login, phone);
        type(login, R.id.edt_password_login, password);
        click(login, R.id.btn_login);
        Myapplication app = (Myapplication) RuntimeEnvironment.getApplication();
        Wait.until(() -> app.isLogin || shownMessage(login) != null);
        return app.isLogin;
    }

    @Test
    public void registerWithSliderSmsCodeAndPassword() {
        NewRegisterActivity reg = Robolectric.buildActivity(NewRegisterActivity.class).setup().get();
        type(reg, R.id.edt_phone_num_register, "13900000011");
        click(reg, R.id.btn_register);
        passSlider();
        Wait.until(() -> visible(reg, R.id.ll_register_2));
        // The assertion repeats the wait's condition, so the test fails here if the wait ended
        // without the code step showing.
        assertTrue(visible(reg, R.id.ll_register_2));
        // The code is read from the server's record for this phone, which exists only once the
        // slider has triggered the SMS.
        String code = server.lastSmsCode("13900000011");
        assertNotNull(code);

        // The wrong code can never equal the real one: a real code of 000000 is answered with
        // 111111, and any other, such as 482913, with 000000.
        typeCode(reg, R.id.vcv_code, code.equals("000000") ? "111111" : "000000");
        Wait.until(() -> shownMessage(reg) != null);
        assertTrue("a wrong code keeps the code step", visible(reg, R.id.ll_register_2));

        typeCode(reg, R.id.vcv_code, code);
        Wait.until(() -> visible(reg, R.id.ll_register_3));
        type(reg, R.id.edt_passwordRegister, "abc123");
        // The two passwords differ only in their last character, so the first tap on OK must leave
        // the activity open.
        type(reg, R.id.edt_passwordAgainRegister, "abc124");
        click(reg, R.id.btn_ok);
        assertTrue(!reg.isFinishing());
        type(reg, R.id.edt_passwordAgainRegister, "abc123");
        click(reg, R.id.btn_ok);
        Wait.until(reg::isFinishing);
        assertTrue(reg.isFinishing());

        assertTrue(logsIn("13900000011", "abc123"));
    }

    @Test
    public void resetForgottenPassword() {
        ForgetActivity forget = Robolectric.buildActivity(ForgetActivity.class).setup().get();
        type(forget, R.id.edt_phoneNum_forget, "13800000002");
        click(forget, R.id.btn_getVerificationCode);
        passSlider();
        Wait.until(() -> visible(forget, R.id.ll_forget_2));
        typeCode(forget, R.id.vcv_code, server.lastSmsCode("13800000002"));
        Wait.until(() -> visible(forget, R.id.ll_forget_3));
        type(forget, R.id.edt_password_forget, "newpass1");
        type(forget, R.id.edt_passwordAgain_forget, "newpass1");
        click(forget, R.id.btn_ok_forget);
        // peekNextStartedActivity waits without consuming the intent, which getNextStartedActivity
        // then takes for the assertion.
        Wait.until(() -> shadowOf(forget).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(forget).getNextStartedActivity().getComponent().getClassName());
        // the old password no longer works
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edt_phone_num_login, "13800000002");
        // 123456 is the password from before the reset, so the login must now draw the server's
        // wrong-password message.
        type(login, R.id.edt_password_login, "123456");
        click(login, R.id.btn_login);
        Wait.until(() -> shownMessage(login) != null);
        assertEquals("3,密码错误", shownMessage(login));
    }

    /** A tap on the login screen's button of this platform: the screen it starts once the server has answered. */
    private static Intent signInWith(int button) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, button);
        Wait.until(() -> shadowOf(login).peekNextStartedActivity() != null);
        // The intent is consumed here, so a later peek on the same activity would not see it
        // again.
        return shadowOf(login).getNextStartedActivity();
    }

    @Test
    public void linkPhoneToThirdPartyAccountThenSignInWithIt() {
        // WeChat is only checked for the screen it starts; the linking itself is run with QQ.
        Intent wechat = signInWith(R.id.iv_wechat_login);
        assertEquals("a WeChat account the server does not know: link a phone first",
                RelationPhoneActivity.class.getName(), wechat.getComponent().getClassName());
        // the QQ account the server does not know either (code 17)
        RelationPhoneActivity link = Robolectric.buildActivity(RelationPhoneActivity.class,
                signInWith(R.id.iv_qq_login)).setup().get();
        // Waiting for the picture means the server has issued the image code before lastImageCode
        // is read.
        Wait.until(() -> link.ivVerificationCode.getDrawable() != null);
        type(link, R.id.edt_phone_num, "13900000022");
        type(link, R.id.edt_img_verification_code, server.lastImageCode());
        click(link, R.id.btn_getVerificationCode);
        // The SMS request may still be in flight after the looper is drained, so the code is
        // awaited before it is typed.
        Wait.until(() -> server.lastSmsCode("13900000022") != null);
        type(link, R.id.edt_verification_code, server.lastSmsCode("13900000022"));
        click(link, R.id.btn_next);
        Wait.until(() -> visible(link, R.id.ll_modify));
        assertTrue("an unregistered phone asks for a password", visible(link, R.id.ll_modify));
        type(link, R.id.edt_password, "link123");
        type(link, R.id.edt_password_again, "link123");
        click(link, R.id.btn_ok);
        Wait.until(() -> shadowOf(link).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(link).getNextStartedActivity().getComponent().getClassName());
        assertTrue(((Myapplication) RuntimeEnvironment.getApplication()).isLogin);

        // The token saved by the link is kept so that the next QQ sign-in can be shown to store a
        // new one.
        Object linkedToken = SharePreferencesUtil.getData(RuntimeEnvironment.getApplication(), "token", "");
        assertEquals("linked: the same QQ sign-in logs in", MainActivity.class.getName(),
                signInWith(R.id.iv_qq_login).getComponent().getClassName());
        // A different token proves that the second sign-in logged in afresh instead of reusing the
        // stored session.
        assertNotEquals(linkedToken, SharePreferencesUtil.getData(RuntimeEnvironment.getApplication(), "token", ""));
    }
}
