/*
 * Reads phone and password, refuses to send if either is blank after trimming, and posts them
 * through PresenterImpl to items/User/userLogin, to be parsed as a LoginBean. The presenter
 * answers through onRequestOk or onRequestNo. Only a code of 200 stores isLogin and the returned
 * uid in SharedPreferencesHelper and closes the screen; any other code shows the server's msg. The
 * forgot-password link opens ForgetPasswordActivity.
 */
package com.ellalor.xinghua.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.ellalor.xinghua.R;
import com.ellalor.xinghua.base.BaseActivity;
import com.ellalor.xinghua.bean.LoginBean;
import com.ellalor.xinghua.myinterface.MyInterFace;
import com.ellalor.xinghua.presenter.PresenterImpl;
import com.ellalor.xinghua.utils.SharedPreferencesHelper;

import java.util.HashMap;

/**
 * Logs in with phone and password. On success it stores isLogin and uid, which every screen
 * reads, and returns.
 */
public class LoginActivity extends BaseActivity implements MyInterFace.MyView {
    private EditText phone;
    private EditText password;
    /**
     * Created when the field is initialised, with this activity as its view, so both request
     * callbacks arrive here.
     */
    private PresenterImpl presenter = new PresenterImpl(this);

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews() {
        fullScreen(this, false);
        phone = findViewById(R.id.login_phone);
        password = findViewById(R.id.login_password);
        findViewById(R.id.login_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        findViewById(R.id.login_forget).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, ForgetPasswordActivity.class));
            }
        });
    }

    @Override
    protected void initData() {

    }

    private void login() {
        String phoneText = phone.getText().toString().trim();
        String passwordText = password.getText().toString().trim();
        // The inputs are trimmed first, so a phone of only spaces counts as empty and shows the
        // prompt without sending a request.
        if (TextUtils.isEmpty(phoneText) || TextUtils.isEmpty(passwordText)) {
            Toast.makeText(this, "请输入手机号和密码", Toast.LENGTH_SHORT).show();
            return;
        }
        // The headers stay empty; phone, password and token go in the body params.
        HashMap<String, Object> headers = new HashMap<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", phoneText);
        params.put("password", passwordText);
        params.put("token", "YOUR_API_TOKEN");
        presenter.postData("items/User/userLogin", headers, params, LoginBean.class);
    }

    @Override
    public void onRequestOk(Object data, Class clazz) {
        LoginBean bean = (LoginBean) data;
        // Any other code, such as a rejected password, leaves the stored isLogin and uid as they
        // were.
        if (bean.getCode() == 200) {
            SharedPreferencesHelper.saveBoolean("isLogin", true);
            SharedPreferencesHelper.saveInt("uid", bean.getUid());
            Toast.makeText(this, "登录成功", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            // Appending "" turns a null msg into the text "null", so makeText is never given null.
            Toast.makeText(this, bean.getMsg() + "", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestNo(String error, Class clazz) {
        // The error text is ignored, so every failure shows the same toast.
        Toast.makeText(this, "网络错误", Toast.LENGTH_SHORT).show();
    }
}
