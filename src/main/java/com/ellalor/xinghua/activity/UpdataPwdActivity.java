/*
 * Resets a password by phone in two steps against the server. Requesting a code reads and stores
 * the phone number, posts it to "items/User/sendSms" and, on an "OK" reply, starts the countdown
 * on the code view. Submitting posts that stored phone with the code and both password fields to
 * "items/User/userChangePhonePwd". A 200 reply logs the user out locally, closes every tracked
 * activity and opens LoginActivity, so the code request must come first for the submit to carry a
 * phone.
 */
package com.ellalor.xinghua.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellalor.xinghua.R;
import com.ellalor.xinghua.base.BaseActivity;
import com.ellalor.xinghua.bean.ForgetPasswordBean;
import com.ellalor.xinghua.bean.RegisterCodeBean;
import com.ellalor.xinghua.myinterface.MyInterFace;
import com.ellalor.xinghua.presenter.PresenterImpl;
import com.ellalor.xinghua.utils.ActivityCollectorUtil;
import com.ellalor.xinghua.utils.SharedPreferencesHelper;
import com.ellalor.xinghua.view.DownTimerText;
import com.xw.repo.XEditText;

import java.util.HashMap;

public class UpdataPwdActivity extends BaseActivity implements MyInterFace.MyView {

    /**
     * Set only when a code is requested; submit reuses it, so editing the phone box afterwards has
     * no effect until another code request, and it is null if none was made.
     */
    private String phone;
    private PresenterImpl presenter = new PresenterImpl(this);
    @Override
    protected int getLayout() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void initViews() {

        fullScreen(this,false);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }


    @OnClick({R.id.forget_password_back, R.id.forget_password_huo_code, R.id.forget_password_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.forget_password_back:
                finish();
                break;
            case R.id.forget_password_huo_code:
                phone = forgetPasswordPhone.getText().toString().trim();
                HashMap<String, Object> parammap = new HashMap<>();
                HashMap<String, Object> headmap = new HashMap<>();
                parammap.put("phone",phone);
                Log.d("手机号","手机号"+phone);
                parammap.put("token","YOUR_API_TOKEN");
                presenter.postData("items/User/sendSms", headmap, parammap, RegisterCodeBean.class);
                break;
            case R.id.forget_password_button:
                String code = forgetPasswordCode.getText().toString().trim();
                String pwd = forgetPasswordPwd.getText().toString().trim();
                String repwd = forgetPasswordRepwd.getText().toString().trim();
                HashMap<String, Object> parammaps = new HashMap<>();
                HashMap<String, Object> headmaps = new HashMap<>();
                // Both password fields are sent unchanged; nothing here compares them.
                parammaps.put("phone",phone);
                parammaps.put("token","YOUR_API_TOKEN");
                parammaps.put("code",code);
                parammaps.put("password",pwd);
                parammaps.put("repassword",repwd);
                presenter.postData("items/User/userChangePhonePwd", headmaps, parammaps, ForgetPasswordBean.class);

                break;
        }
    }

    @Override
    public void onRequestOk(Object data, Class clazz) {
        if (data instanceof RegisterCodeBean){
            RegisterCodeBean codeBean = (RegisterCodeBean) data;
            // The countdown starts only on an "OK" message; any other message is shown as a toast.
            if (codeBean.getMessage().equals("OK")){
                forgetPasswordHuoCode.startCountDownWithUi();
                Toast.makeText(this, "已发送" , Toast.LENGTH_SHORT).show();
            }else {
                Toast.makeText(this, "" + codeBean.getMessage() , Toast.LENGTH_SHORT).show();
            }
        }else if (data instanceof ForgetPasswordBean){
            ForgetPasswordBean bean = (ForgetPasswordBean) data;
            int code = bean.getCode();
            if (code == 200){
                Toast.makeText(this, "密码重置成功" , Toast.LENGTH_SHORT).show();
                // The login flag and uid are cleared before every activity is finished, so
                // LoginActivity starts signed out.
                SharedPreferencesHelper.saveBoolean("isLogin",false);
                SharedPreferencesHelper.remove("uid");
                ActivityCollectorUtil.finishAllActivity();
                Intent intent = new Intent(UpdataPwdActivity.this,LoginActivity.class);
                startActivity(intent);
                finish();

            }else {
                Toast.makeText(this, "密码重置失败" , Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Failed requests are ignored, with no message to the user.
     */
    @Override
    public void onRequestNo(String error, Class clazz) {

    }
    /**
     * Set by UpdataPwdActivity_ViewBinding; forgetPasswordHuoCode is a DownTimerText so it can run
     * the countdown.
     */
    @BindView(R.id.forget_password_back)
    ImageView forgetPasswordBack;
    @BindView(R.id.forget_password_phone)
    XEditText forgetPasswordPhone;
    @BindView(R.id.forget_password_code)
    XEditText forgetPasswordCode;
    @BindView(R.id.forget_password_huo_code)
    DownTimerText forgetPasswordHuoCode;
    @BindView(R.id.forget_password_pwd)
    XEditText forgetPasswordPwd;
    @BindView(R.id.forget_password_repwd)
    XEditText forgetPasswordRepwd;
    @BindView(R.id.forget_password_button)
    Button forgetPasswordButton;
}
