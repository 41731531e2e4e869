package com.ellalor.xinghua;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.ellalor.xinghua.activity.ForgetPasswordActivity;
import com.ellalor.xinghua.activity.LoginActivity;
import com.ellalor.xinghua.activity.PaymentPasswordActivity;
import com.ellalor.xinghua.activity.UpdataPwdActivity;
import com.ellalor.xinghua.activity.UpdatePhoneActivity;
import com.ellalor.xinghua.bean.UpdateHeadBean;
import com.ellalor.xinghua.myinterface.MyInterFace;
import com.ellalor.xinghua.presenter.PresenterImpl;
import com.ellalor.xinghua.utils.SharedPreferencesHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;

import static com.ellalor.xinghua.PersonalTest.click;
import static com.ellalor.xinghua.PersonalTest.personal;
import static com.ellalor.xinghua.PersonalTest.text;
import static com.ellalor.xinghua.PersonalTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The phone, password, forgotten password and pay password screens, each with an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private static final String PHONE = "13800000000";

    @Before
    public void setUp() {
        TestApp.server();
        SharedPreferencesHelper.saveBoolean("isLogin", true);
        SharedPreferencesHelper.saveInt("uid", 1);
    }

    private static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /** Opens the screen that a click on the view starts. */
    private static <T extends Activity> T openFrom(Activity from, int id) {
        click(from, id);
        return TestApp.open(shadowOf(from).getNextStartedActivity());
    }

    /** Types the phone, asks for a code and waits until it is sent; answers the code sent. */
    private static String code(Activity activity, int phoneId, int buttonId, String phone) {
        ShadowToast.reset();
        type(activity, phoneId, phone);
        click(activity, buttonId);
        TestApp.waitFor(() -> "已发送".equals(toast()));
        return TestApp.server().lastSmsCode(phone);
    }

    /** Submits and waits for the toast that answers. */
    private static void submit(Activity activity, int buttonId) {
        ShadowToast.reset();
        click(activity, buttonId);
        TestApp.waitFor(() -> toast() != null);
    }

    /** Fills the forgot-password layout (UpdataPwdActivity and ForgetPasswordActivity). */
    private static void reset(Activity activity, String phone, String code, String pwd, String repwd) {
        if (phone != null) {
            type(activity, R.id.forget_password_code, code(activity, R.id.forget_password_phone, R.id.forget_password_huo_code, phone));
        }
        if (code != null) {
            type(activity, R.id.forget_password_code, code);
        }
        type(activity, R.id.forget_password_pwd, pwd);
        type(activity, R.id.forget_password_repwd, repwd);
        submit(activity, R.id.forget_password_button);
    }

    private static void payPassword(Activity activity, String phone, String code, String pwd, String repwd) {
        type(activity, R.id.payment_password_code, code(activity, R.id.payment_password_phone, R.id.payment_password_huo_code, phone));
        if (code != null) {
            type(activity, R.id.payment_password_code, code);
        }
        type(activity, R.id.payment_password_pwd, pwd);
        type(activity, R.id.payment_password_repwd, repwd);
        submit(activity, R.id.payment_password_queding);
    }

    private static UpdatePhoneActivity changePhone(String phone, String code) {
        UpdatePhoneActivity activity = openFrom(personal(), R.id.personal_phone);
        type(activity, R.id.update_phone_yzm, code(activity, R.id.update_phone_phone, R.id.update_phone_huoqu, phone));
        if (code != null) {
            type(activity, R.id.update_phone_yzm, code);
        }
        submit(activity, R.id.update_phone_queren);
        return activity;
    }

    /** Logs in from LoginActivity; true when the server took the password. */
    private static boolean logsIn(String password) {
        SharedPreferencesHelper.saveBoolean("isLogin", false);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_phone, PHONE);
        type(login, R.id.login_password, password);
        submit(login, R.id.login_submit);
        return SharedPreferencesHelper.getBoolean("isLogin");
    }

    /** What the server answers a cash out far above the balance: the pay password is checked first. */
    private static String cashOutWith(String payPassword) {
        String[] msg = new String[1];
        HashMap<String, Object> fields = new HashMap<>();
        fields.put("uid", 1);
        fields.put("password", payPassword);
        fields.put("price", 99999999);
        new PresenterImpl(new MyInterFace.MyView() {
            public void onRequestOk(Object data, Class clazz) {
                msg[0] = ((UpdateHeadBean) data).getMsg();
            }

            public void onRequestNo(String error, Class clazz) {
            }
        }).postData("items/User/userCashOut", new HashMap<String, Object>(), fields, UpdateHeadBean.class);
        TestApp.waitFor(() -> msg[0] != null);
        return msg[0];
    }

    @Test
    public void phoneChangeWithTheSmsCodeIsStoredAndShown() {
        UpdatePhoneActivity activity = changePhone("13900000077", null);
        assertEquals("成功", toast());
        assertTrue(activity.isFinishing());
        assertEquals("13900000077", text(personal(), R.id.personal_phone_text));

        TextView button = activity.findViewById(R.id.update_phone_huoqu);
        assertFalse(button.isEnabled());
        assertTrue(button.getText().toString().endsWith("s"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(button.isEnabled());
        assertEquals("获取验证码", button.getText().toString());

        changePhone(PHONE, null);
        assertEquals(PHONE, text(personal(), R.id.personal_phone_text));
    }

    @Test
    public void passwordChangeLogsOutAndOnlyTheNewPasswordLogsIn() {
        UpdataPwdActivity activity = openFrom(personal(), R.id.personal_upadate_pwd);
        reset(activity, PHONE, null, "654321", "654321");
        assertEquals("密码重置成功", toast());
        assertFalse(SharedPreferencesHelper.getBoolean("isLogin"));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(logsIn("123456"));
        assertTrue(logsIn("654321"));

        reset(openFrom(personal(), R.id.personal_upadate_pwd), PHONE, null, "123456", "123456");
        assertTrue(logsIn("123456"));
    }

    @Test
    public void forgottenPasswordIsResetFromTheLoginScreen() {
        SharedPreferencesHelper.saveBoolean("isLogin", false);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ForgetPasswordActivity activity = openFrom(login, R.id.login_forget);
        reset(activity, PHONE, null, "246810", "246810");
        assertEquals("密码重置成功", toast());
        assertTrue(activity.isFinishing());
        assertTrue(logsIn("246810"));

        reset(openFrom(login, R.id.login_forget), PHONE, null, "123456", "123456");
        assertTrue(logsIn("123456"));
    }

    @Test
    public void payPasswordIsSetFromThePersonalPage() {
        PaymentPasswordActivity activity = openFrom(personal(), R.id.personal_pay_pwd);
        payPassword(activity, PHONE, null, "135790", "135790");
        assertEquals("支付密码设置成功", toast());
        assertTrue(activity.isFinishing());
        assertEquals("提现金额超过余额", cashOutWith("135790"));
        assertEquals("支付密码错误", cashOutWith("123456"));

        payPassword(openFrom(personal(), R.id.personal_pay_pwd), PHONE, null, "123456", "123456");
        assertEquals("提现金额超过余额", cashOutWith("123456"));
    }
}
