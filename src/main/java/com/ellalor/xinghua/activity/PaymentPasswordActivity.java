/*
 * Sets a payment password, with SMS verification. Clicking payment_password_huo_code reads the
 * phone field and posts it to items/User/sendSms. Clicking payment_password_queding posts the uid,
 * the stored phone, the code and both password entries to items/User/userCashOut. The presenter
 * replies through onRequestOk, which tells the two replies apart by their parsed type. The phone
 * sent with the password is the one captured at the last code request, so that request has to come
 * first.
 */
package com.ellalor.xinghua.activity;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ellalor.xinghua.R;
import com.ellalor.xinghua.base.BaseActivity;
import com.ellalor.xinghua.bean.RegisterCodeBean;
import com.ellalor.xinghua.bean.UpdateHeadBean;
import com.ellalor.xinghua.myinterface.MyInterFace;
import com.ellalor.xinghua.presenter.PresenterImpl;
import com.ellalor.xinghua.utils.SharedPreferencesHelper;
import com.ellalor.xinghua.view.DownTimerText;
import com.xw.repo.XEditText;

import java.util.HashMap;
import java.util.Map;

public class PaymentPasswordActivity extends BaseActivity implements MyInterFace.MyView {
    ImageView paymentPasswordBack;
    XEditText paymentPasswordPwd;
    XEditText paymentPasswordRepwd;
    Button paymentPasswordQueding;
    XEditText paymentPasswordPhone;
    XEditText paymentPasswordCode;
    DownTimerText paymentPasswordHuoCode;
    /**
     * Set only by a code request. It is null until then and does not follow later edits to the
     * phone field.
     */
    private String phone;
    /**
     * Created with this activity as its view, so both requests report back to onRequestOk or
     * onRequestNo.
     */
    private PresenterImpl presenter = new PresenterImpl(this);

    @Override
    protected void initViews() {
        fullScreen(this, false);
        // ButterKnife locates PaymentPasswordActivity_ViewBinding for this class and fills the
        // view fields and click handlers from the decor view.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_payment_password;
    }


    /**
     * Called by the binding for the back, payment_password_queding and payment_password_huo_code
     * views; any other id matches no case and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.payment_password_back:
                finish();
                break;
            case R.id.payment_password_queding:
                // Both password entries are trimmed and sent as typed; they are not compared or
                // checked for emptiness here.
                String pwd = paymentPasswordPwd.getText().toString().trim();
                String repwd = paymentPasswordRepwd.getText().toString().trim();
                String phoneCode = paymentPasswordCode.getText().toString().trim();
                int uid = SharedPreferencesHelper.getInt("uid");
                Map<String, Object> headers = new HashMap<>();
                Map<String, Object> params = new HashMap<>();
                params.put("uid", uid);
                params.put("token", "YOUR_API_TOKEN");
                // Uses the phone saved at the last code request rather than the field's current
                // text, so it is null if no code was requested.
                params.put("phone", phone);
                params.put("code", phoneCode);
                params.put("password", pwd);
                params.put("repassword", repwd);
                Log.e("Tag=====", "uid=" + uid + ", phone=" + phone);
                // The reply is parsed as UpdateHeadBean, and that type is how onRequestOk
                // recognises the password reply.
                presenter.postData("items/User/userCashOut", headers, params, UpdateHeadBean.class);
                break;
            case R.id.payment_password_huo_code:
                phone = paymentPasswordPhone.getText().toString().trim();
                Map<String, Object> params1 = new HashMap<>();
                Map<String, Object> headers1 = new HashMap<>();

                params1.put("phone", phone);
                Log.d("手机号", "手机号" + phone);
                params1.put("token", "YOUR_API_TOKEN");
                // The reply is parsed as RegisterCodeBean, which sends it to the countdown branch
                // of onRequestOk.
                presenter.postData("items/User/sendSms", headers1, params1, RegisterCodeBean.class);
                break;
        }
    }

    @Override
    public void onRequestOk(Object result, Class currentClazz) {
        // The branch is chosen by the result object's type, not by currentClazz; both requests
        // share this callback.
        if (result instanceof RegisterCodeBean) {
            RegisterCodeBean codebean = (RegisterCodeBean) result;
            // Only the exact message OK starts the countdown on the code view. Any other message
            // is shown as a toast and no countdown starts.
            if (codebean.getMessage().equals("OK")) {
                paymentPasswordHuoCode.startCountDownWithUi();
                Toast.makeText(PaymentPasswordActivity.this, "已发送", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(PaymentPasswordActivity.this, "" + codebean.getMessage(), Toast.LENGTH_SHORT).show();

            }
        } else if (result instanceof UpdateHeadBean) {
            UpdateHeadBean updateHeadBean = (UpdateHeadBean) result;
            // Success is code 200 and closes the screen. Any other code keeps the screen open and
            // toasts the server's msg.
            if (updateHeadBean.getCode() == 200) {
                Toast.makeText(PaymentPasswordActivity.this, "支付密码设置成功", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(PaymentPasswordActivity.this, "" + updateHeadBean.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }

    }


    @Override
    public void onRequestNo(String result, Class currentClazz) {

    }
}
