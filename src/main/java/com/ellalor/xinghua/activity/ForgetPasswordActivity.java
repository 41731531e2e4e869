/*
 * Runs a password reset screen. The user taps the code button to request an SMS code for the typed
 * phone number, then submits the code and the new password twice. Both taps reach onViewClicked
 * through the click listeners that the view binding installs after ButterKnife.bind, and each tap
 * builds a parameter map for PresenterImpl.postData. Replies come back to onRequestOk, which picks
 * its branch by the reply's bean type. The phone number is kept in a field between the two
 * requests.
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
import com.ellalor.xinghua.bean.ForgetPasswordBean;
import com.ellalor.xinghua.bean.RegisterCodeBean;
import com.ellalor.xinghua.myinterface.MyInterFace;
import com.ellalor.xinghua.presenter.PresenterImpl;
import com.ellalor.xinghua.view.DownTimerText;
import com.xw.repo.XEditText;

import java.util.HashMap;

public class ForgetPasswordActivity extends BaseActivity implements MyInterFace.MyView {

    /**
     * Filled by ForgetPasswordActivity_ViewBinding when initViews calls ButterKnife.bind; these
     * view fields are null before that and after unbind.
     */
    ImageView forgetPasswordBack;
    XEditText forgetPasswordPhone;
    XEditText forgetPasswordCode;
    DownTimerText forgetPasswordHuoCode;
    XEditText forgetPasswordPwd;
    XEditText forgetPasswordRepwd;
    Button forgetPasswordButton;
    /**
     * Set only when a code is requested and reused at submit, so the reset sends the number typed
     * at the last code request, or null if no code was requested.
     */
    private String phone;
    /**
     * Created with this activity as its view, so results come back through onRequestOk and
     * onRequestNo.
     */
    private PresenterImpl presenter = new PresenterImpl(this);

    @Override
    protected int getLayout() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void initViews() {
        BaseActivity.fullScreen(this, false);
        ButterKnife.bind(this);

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onRequestOk(Object data, Class clazz) {
        // The reply type decides the flow: a code reply whose message is "OK" starts the button's
        // countdown, and any other message is shown to the user as it is.
        if (data instanceof RegisterCodeBean) {
            RegisterCodeBean bean = (RegisterCodeBean) data;
            if (bean.getMessage().equals("OK")) {
                forgetPasswordHuoCode.startCountDownWithUi();
                Toast.makeText(this, "已发送", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, bean.getMessage() + "", Toast.LENGTH_SHORT).show();
            }
        } else if (data instanceof ForgetPasswordBean) {
            ForgetPasswordBean bean = (ForgetPasswordBean) data;
            // Only code 200 counts as success and closes the screen; any other code keeps the user
            // on the form.
            if (bean.getCode() == 200) {
                Toast.makeText(this, "密码重置成功", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(this, "密码重置失败", Toast.LENGTH_SHORT).show();
            }

        }

    }

    /**
     * Failed requests show nothing to the user here.
     */
    @Override
    public void onRequestNo(String message, Class clazz) {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.forget_password_huo_code:
                //点击获取验证码
                phone = forgetPasswordPhone.getText().toString().trim();
                String token = "YOUR_API_TOKEN";
                // The request fields go into maps; map is passed empty as the other map argument
                // to postData.
                HashMap<String, Object> maps = new HashMap<>();
                HashMap<String, Object> map = new HashMap<>();
                maps.put("phone", phone);
                Log.d("手机号", "手机号" + phone);
                maps.put("token", token);
                presenter.postData("items/User/sendSms", map, maps, RegisterCodeBean.class);
                break;
            case R.id.forget_password_back:
                //点击返回上一个页面
                finish();
                break;
            case R.id.forget_password_button:
                //点击提交
                String code = forgetPasswordCode.getText().toString().trim();
                String pwd = forgetPasswordPwd.getText().toString().trim();
                String repwd = forgetPasswordRepwd.getText().toString().trim();
                HashMap<String, Object> maps2 = new HashMap<>();
                HashMap<String, Object> map2 = new HashMap<>();
                maps2.put("phone", phone);
                maps2.put("token", "YOUR_API_TOKEN");
                maps2.put("code", code);
                maps2.put("password", pwd);
                maps2.put("repassword", repwd);
                presenter.postData("items/User/userChangePhonePwd", map2, maps2, ForgetPasswordBean.class);
                break;
        }
    }
}
