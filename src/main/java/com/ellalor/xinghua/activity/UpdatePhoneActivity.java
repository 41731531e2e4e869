/*
 * Changes the user's phone number in two steps. A click on the code button sends the typed number
 * to the SMS endpoint, and a reply message of "OK" starts the button's countdown. A click on
 * confirm posts the uid, that number and the typed code to the change-phone endpoint. Both replies
 * come back through onRequestOk, told apart by bean type. The phone field is shared between the
 * two steps, so confirm sends the number captured at the code request, not whatever the box holds
 * at confirm time.
 */
package com.ellalor.xinghua.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

public class UpdatePhoneActivity extends BaseActivity implements MyInterFace.MyView {
    @BindView(R.id.update_phone_phone)
    XEditText updatePhonePhone;
    @BindView(R.id.update_phone_yzm)
    XEditText updatePhoneYzm;
    @BindView(R.id.update_phone_huoqu)
    DownTimerText updatePhoneHuoQuYZM;
    @BindView(R.id.update_phone_queren)
    Button updatePhoneQueren;
    /**
     * The presenter routes both requests' replies back to this activity.
     */
    private PresenterImpl presenter=new PresenterImpl(this);
    //初始化手机号
    String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        fullScreen(this,false);
        ButterKnife.bind(this);

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_updatephone;
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onRequestOk(Object bean, Class clasz) {
        //获取验证码并倒计时
        if(bean instanceof RegisterCodeBean){
            RegisterCodeBean registerCodeBean = (RegisterCodeBean) bean;
                String message = registerCodeBean.getMessage();
                // Only the exact message "OK" counts as sent. Any other message is shown as a
                // toast and the countdown does not start.
                if(message.equals("OK")) {
                    updatePhoneHuoQuYZM.startCountDownWithUi();
                Toast.makeText(this, "已发送", Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(this, ""+registerCodeBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
            //提交
        }else if(bean instanceof UpdateHeadBean){
            UpdateHeadBean updateHeadBean = (UpdateHeadBean) bean;
            if(updateHeadBean.getCode()==200){
                // finish only marks the activity to close, so the toast after it still appears.
                finish();
                Toast.makeText(this, "成功", Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(this, ""+updateHeadBean.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Request failures are not shown to the user.
     */
    @Override
    public void onRequestNo(String error, Class clasz) {

    }


    @OnClick({R.id.update_phone_huoqu, R.id.update_phone_queren})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.update_phone_huoqu:
                //验证码
                phone = updatePhonePhone.getText().toString().trim();
                Map<String, Object> header = new HashMap<>();
                Map<String, Object> map1 = new HashMap<>();
                map1.put("phone", phone);
                Log.d("手机号", "手机号"+phone);
                map1.put("token", "YOUR_API_TOKEN");
                presenter.postData("items/User/sendSms", header, map1, RegisterCodeBean.class);

                break;
            case R.id.update_phone_queren:
                //提交手机号和验证码
                String yzm = updatePhoneYzm.getText().toString().trim();

                Map<String, Object> map = new HashMap<>();
                // The empty map is passed as the header map, as in the code request.
                Map<String, Object> map2 = new HashMap<>();
                map.put("uid",SharedPreferencesHelper.getInt("uid"));
                map.put("token","YOUR_API_TOKEN");
                // Sends the number stored at the last code request.
                map.put("phone",phone);
                map.put("code",yzm);

                presenter.postData("items/User/userChangePhone", map2, map, UpdateHeadBean.class);

        }
    }


}
