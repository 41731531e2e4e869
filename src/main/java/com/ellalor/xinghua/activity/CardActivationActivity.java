/*
 * Activates a member card: the user enters an account name and a password, and the activate button
 * posts them together with the stored uid and the token. A reply with code 200 closes the screen,
 * while any other code keeps it open and shows the server message. ButterKnife.bind in initViews
 * fills the views, and clicks reach onViewClicked.
 */
package com.ellalor.xinghua.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ellalor.xinghua.R;
import com.ellalor.xinghua.base.BaseActivity;
import com.ellalor.xinghua.bean.UpdateHeadBean;
import com.ellalor.xinghua.myinterface.MyInterFace;
import com.ellalor.xinghua.presenter.PresenterImpl;
import com.ellalor.xinghua.utils.SharedPreferencesHelper;
import com.xw.repo.XEditText;

import java.util.HashMap;

public class CardActivationActivity extends BaseActivity implements MyInterFace.MyView{

    ImageView activationBack;
    XEditText activationPhone;
    XEditText activationPwd;
    Button activationJihuo;
    private PresenterImpl presenter=new PresenterImpl(this);

    @Override
    protected int getLayout() {
        return R.layout.activity_card_activation;
    }

    @Override
    protected void initViews() {
        fullScreen(this,false);
        // Has to run before any click, since onViewClicked reads the text fields it sets.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }
    @Override
    public void onRequestOk(Object o, Class c) {
        if (o instanceof UpdateHeadBean){
            UpdateHeadBean bean = (UpdateHeadBean) o;
            if (bean.getCode()==200){
                finish();
            }else {
                Toast.makeText(CardActivationActivity.this,""+bean.getMsg(),Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * A failed request is ignored, so the form stays as it was.
     */
    @Override
    public void onRequestNo(String s, Class c) {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activation_back:
                finish();
                break;
            case R.id.activation_jihuo:
                // The text of the field named for a phone is sent as account_name. Both values are
                // trimmed and sent even when empty.
                String phone=activationPhone.getText().toString().trim();
                String pwd=activationPwd.getText().toString().trim();
                HashMap<String,Object> header=new HashMap<>();
                HashMap<String,Object> map=new HashMap<>();
                map.put("uid",SharedPreferencesHelper.getInt("uid"));
                map.put("token","YOUR_API_TOKEN");
                map.put("account_name",phone);
                map.put("password",pwd);
                presenter.postData("items/User/memberCardActivation",header,map, UpdateHeadBean.class);
                break;
        }
    }
}
