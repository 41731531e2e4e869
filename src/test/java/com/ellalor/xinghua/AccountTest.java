/*
 * Robolectric tests that drive the phone, login password, forgotten password and pay password
 * screens against the TestApp server. Each case opens a screen, asks for an SMS code, types
 * fields, submits and checks the toast, the stored isLogin flag and the personal page. fill is the
 * shared path, and each form is an id array in a fixed order. Tests that change the phone or a
 * password set it back to PHONE or "123456" at the end, because later logsIn checks and payWith
 * calls expect those values.
 */
package com.ellalor.xinghua;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.ellalor.xinghua.activity.ForgetPasswordActivity;
import com.ellalor.xinghua.activity.LoginActivity;
import com.ellalor.xinghua.activity.UpdataPwdActivity;
import com.ellalor.xinghua.activity.UpdatePhoneActivity;
import com.ellalor.xinghua.bean.PayBean;
import com.ellalor.xinghua.utils.SharedPreferencesHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.ellalor.xinghua.PersonalTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The phone, password, forgotten password and pay password screens, each with an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * The logged-in account's phone; the server refuses it as a new phone with "新手机号与当前手机号相同".
     */
    private static final String PHONE = "13800000000";
    /** Phone field, code button, code field, password, repeat, submit. */
    private static final int[] PHONE_FORM = {R.id.update_phone_phone, R.id.update_phone_huoqu, R.id.update_phone_yzm, 0, 0, R.id.update_phone_queren};
    /**
     * Both password screens use these ids, so UpdataPwdActivity and ForgetPasswordActivity are
     * filled through the same array.
     */
    private static final int[] PWD_FORM = {R.id.forget_password_phone, R.id.forget_password_huo_code, R.id.forget_password_code,
            R.id.forget_password_pwd, R.id.forget_password_repwd, R.id.forget_password_button};
    private static final int[] PAY_FORM = {R.id.payment_password_phone, R.id.payment_password_huo_code, R.id.payment_password_code,
            R.id.payment_password_pwd, R.id.payment_password_repwd, R.id.payment_password_queding};

    /**
     * Each test starts with the server running and a user logged in.
     */
    @Before
    public void setUp() {
        TestApp.server();
        TestApp.logIn();
    }

    private static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /** Opens the screen that a click on the view starts. */
    private static <T extends Activity> T openFrom(Activity from, int id) {
        // The click only records an intent; TestApp.open builds the activity that intent names.
        click(from, id);
        return TestApp.open(shadowOf(from).getNextStartedActivity());
    }

    /** Clicks and waits for the answer's toast. */
    private static void submit(Activity activity, int id) {
        // Old toasts are cleared so waitFor reacts only to the answer to this click.
        ShadowToast.reset();
        click(activity, id);
        TestApp.waitFor(() -> toast() != null);
    }

    /** Asks a code for the phone unless null, types the code (null: the one sent), the password(s), submits. */
    static <T extends Activity> T fill(T activity, int[] form, String phone, String code, String... pwd) {
        // With phone null no code is requested, and the code field gets the given code.
        if (phone != null) {
            type(activity, form[0], phone);
            submit(activity, form[1]);
        }
        // A null code types the last code the server sent to this phone.
        type(activity, form[2], code != null ? code : TestApp.server().lastSmsCode(phone));
        // A 0 id marks a form without password fields, as in PHONE_FORM.
        if (form[3] != 0) {
            type(activity, form[3], pwd[0]);
            // The repeat field gets the last argument, so one password is typed twice while two
            // arguments make a mismatch, e.g. "111111" and "222222".
            type(activity, form[4], pwd[pwd.length - 1]);
        }
        submit(activity, form[5]);
        return activity;
    }

    private static UpdatePhoneActivity changePhone(String phone, String code) {
        return fill(openFrom(personal(), R.id.personal_phone), PHONE_FORM, phone, code);
    }

    /** Logs in from LoginActivity; true when the server took the password. */
    private static boolean logsIn(String password) {
        // Cleared first so the returned flag reflects only this login.
        SharedPreferencesHelper.saveBoolean("isLogin", false);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_phone, PHONE);
        type(login, R.id.login_password, password);
        submit(login, R.id.login_submit);
        return SharedPreferencesHelper.getBoolean("isLogin");
    }

    private static void payPassword(String phone, String code, String... pwd) {
        fill(openFrom(personal(), R.id.personal_pay_pwd), PAY_FORM, phone, code, pwd);
    }

    /** The server's answer to a balance payment of no known kind: it checks the pay password first. */
    private static String payWith(String payPassword) {
        // The server checks the password before the kind, so "消费类型错误" means the password matched
        // and "支付密码错误" means it did not, with nothing paid.
        return TestApp.ask("items/User/userBalancePay", PayBean.class, "uid", 1, "password", payPassword, "consume_type", 9).getMsg();
    }

    @Test
    public void phoneChangeWithTheSmsCodeIsStoredAndShown() {
        UpdatePhoneActivity activity = changePhone("13900000077", null);
        assertEquals("成功", toast());
        assertTrue(activity.isFinishing());
        assertEquals("13900000077", text(personal(), R.id.personal_phone_text));

        // The code button from the first change is still counting down.
        TextView button = activity.findViewById(R.id.update_phone_huoqu);
        assertFalse(button.isEnabled());
        assertTrue(button.getText().toString().endsWith("s"));
        // Idling 61 seconds passes the 60-second countdown, so the button text and state come
        // back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(button.isEnabled());
        assertEquals("获取验证码", button.getText().toString());

        // Puts the original phone back for the other tests.
        changePhone(PHONE, null);
        assertEquals(PHONE, text(personal(), R.id.personal_phone_text));
    }

    @Test
    public void passwordChangeLogsOutAndOnlyTheNewPasswordLogsIn() {
        UpdataPwdActivity activity = fill(openFrom(personal(), R.id.personal_upadate_pwd), PWD_FORM, PHONE, null, "654321");
        assertEquals("密码重置成功", toast());
        assertFalse(SharedPreferencesHelper.getBoolean("isLogin"));
        // A password change sends the user to LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(logsIn("123456"));
        assertTrue(logsIn("654321"));

        // Restores "123456".
        fill(openFrom(personal(), R.id.personal_upadate_pwd), PWD_FORM, PHONE, null, "123456");
        assertTrue(logsIn("123456"));
    }

    @Test
    public void forgottenPasswordIsResetFromTheLoginScreen() {
        SharedPreferencesHelper.saveBoolean("isLogin", false);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ForgetPasswordActivity activity = fill(openFrom(login, R.id.login_forget), PWD_FORM, PHONE, null, "246810");
        assertEquals("密码重置成功", toast());
        assertTrue(activity.isFinishing());
        assertTrue(logsIn("246810"));

        // Reuses the same login screen to restore "123456".
        fill(openFrom(login, R.id.login_forget), PWD_FORM, PHONE, null, "123456");
        assertTrue(logsIn("123456"));
    }

    @Test
    public void payPasswordIsSetFromThePersonalPage() {
        payPassword(PHONE, null, "135790");
        assertEquals("支付密码设置成功", toast());
        // The new pay password matches and the old one does not.
        assertEquals("消费类型错误", payWith("135790"));
        assertEquals("支付密码错误", payWith("123456"));

        payPassword(PHONE, null, "123456");
        assertEquals("消费类型错误", payWith("123456"));
    }

    @Test
    public void aBadPhoneOrAWrongOrMissingCodeChangesNoPhone() {
        // A malformed phone fails at the code request, and the code button stays enabled, so no
        // countdown started.
        UpdatePhoneActivity activity = changePhone("123", "");
        assertEquals("手机号格式不正确", toast());
        assertTrue(activity.findViewById(R.id.update_phone_huoqu).isEnabled());
        // Each row holds a phone, a code (null for the sent one) and the expected toast; the
        // screen must stay open.
        String[][] refused = {{"13900000088", "000000", "验证码错误"}, {PHONE, null, "新手机号与当前手机号相同"}};
        for (String[] r : refused) {
            assertFalse(changePhone(r[0], r[1]).isFinishing());
            assertEquals(r[2], toast());
        }
        assertEquals(PHONE, text(personal(), R.id.personal_phone_text));
    }

    @Test
    public void passwordScreensRefuseAMismatchAWrongCodeAndNoCode() {
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        // No code was requested for this screen, so "123123" cannot match.
        fill(forget, PWD_FORM, null, "123123", "111111");
        assertEquals("密码重置失败", toast());
        fill(forget, PWD_FORM, PHONE, null, "111111", "222222");
        assertEquals("密码重置失败", toast());
        UpdataPwdActivity update = fill(openFrom(personal(), R.id.personal_upadate_pwd), PWD_FORM, PHONE, "000000", "111111");
        assertEquals("密码重置失败", toast());
        // After the failures the screen stays open, the user stays logged in, and the old password
        // still works.
        assertFalse(update.isFinishing());
        assertTrue(SharedPreferencesHelper.getBoolean("isLogin"));
        assertTrue(logsIn("123456"));

        // Rows: phone, code, password, repeat, expected toast.
        String[][] refused = {{"13900000001", null, "111111", "111111", "手机号与当前账号不一致"},
                {PHONE, null, "12345", "12345", "支付密码须为6位数字"},
                {PHONE, null, "111111", "222222", "两次输入的密码不一致"},
                {PHONE, "000000", "111111", "111111", "验证码错误"}};
        for (String[] r : refused) {
            payPassword(r[0], r[1], r[2], r[3]);
            assertEquals(r[4], toast());
        }
        // No refused attempt changed the pay password.
        assertEquals("消费类型错误", payWith("123456"));
    }
}
