/*
 * Edits an existing delivery address. The screen is pre-filled from intent extras and the user
 * changes the fields. A save click posts every field, the address id and a default flag to the
 * user-edit-address endpoint through the presenter. The presenter reports back through
 * onRequestOk, which closes the screen on code 200 and otherwise shows the server message. The
 * default flag lives in mChecked: initViews seeds it from the checkbox and each checkbox click
 * refreshes it, so saving reads the flag rather than the checkbox.
 */
package com.ellalor.xinghua.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellalor.xinghua.R;
import com.ellalor.xinghua.base.BaseActivity;
import com.ellalor.xinghua.bean.UpdateHeadBean;
import com.ellalor.xinghua.myinterface.MyInterFace;
import com.ellalor.xinghua.presenter.PresenterImpl;
import com.ellalor.xinghua.utils.SharedPreferencesHelper;
import com.xw.repo.XEditText;

import java.util.HashMap;
import java.util.Map;

public class UpdateAddressActivity extends BaseActivity implements MyInterFace.MyView {



    @BindView(R.id.add_back)
    ImageView addBack;
    @BindView(R.id.add_name)
    XEditText addName;
    @BindView(R.id.add_phone)
    XEditText addPhone;
    @BindView(R.id.add_sheng)
    XEditText addSheng;
    @BindView(R.id.add_shi)
    XEditText addShi;
    @BindView(R.id.add_xian)
    XEditText addXian;
    @BindView(R.id.add_xiang)
    XEditText addXiang;
    @BindView(R.id.checked)
    CheckBox checked;
    @BindView(R.id.add_save)
    Button addSave;
    /**
     * Id of the address being edited, taken from the "addressId" extra and sent back as address_id
     * so the server edits that record.
     */
    private String addressId;
    /**
     * The presenter is created with this activity as its view, so replies to postData arrive in
     * onRequestOk or onRequestNo.
     */
    private PresenterImpl presenter = new PresenterImpl(this);
    /**
     * Mirror of the checkbox used when saving: true maps to state "2" and false to "1".
     */
    private boolean mChecked;

    @Override
    protected int getLayout() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void initViews() {
        fullScreen(this, false);
        // Binding must come before the setText calls below, which use the bound fields.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        addressId = intent.getStringExtra("addressId");
        Log.e("Tag=====",""+addressId);

        String addressName = intent.getStringExtra("addressName");
        String addressPhone = intent.getStringExtra("addressPhone");
        String addressSheng = intent.getStringExtra("addressSheng");
        String addressShi = intent.getStringExtra("addressShi");
        String addressXian = intent.getStringExtra("addressXian");
        String addressXiang = intent.getStringExtra("addressXiang");
        String addressState = intent.getStringExtra("addressState");

        addName.setText(addressName);
        addPhone.setText(addressPhone);
        addSheng.setText(addressSheng);
        addShi.setText(addressShi);
        addXian.setText(addressXian);
        addXiang.setText(addressXiang);
        // The addressState extra is read directly, so the caller must supply it. "2" marks the
        // default address, and any other value leaves the box unchecked.
        if(addressState.equals("2")){
            checked.setChecked(true);
        }else {
            checked.setChecked(false);
        }
        // keep the saved state in step with the preset checkbox
        mChecked = checked.isChecked();


    }



    @Override
    protected void initData() {

    }

    @OnClick({R.id.add_back, R.id.add_save,R.id.checked})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_back:
                finish();
                break;
            case R.id.add_save:
                String name = addName.getText().toString().trim();
                String phone = addPhone.getText().toString().trim();
                String sheng = addSheng.getText().toString().trim();
                String shi = addShi.getText().toString().trim();
                String xian = addXian.getText().toString().trim();
                String xiang = addXiang.getText().toString().trim();

                // User id stored in shared preferences, read again on each save.
                int uid = SharedPreferencesHelper.getInt("uid");

                Map<String, Object> header = new HashMap<>();
                Map<String, Object> map = new HashMap<>();
                map.put("uid",uid);
                // String concatenation makes the value a String in every case, so a missing extra
                // becomes the text "null".
                map.put("address_id",""+addressId);
                map.put("contacts",name);
                map.put("contacts_phone",phone);
                map.put("province",sheng);
                map.put("city",shi);
                map.put("area",xian);
                map.put("detail_address",xiang);

                // Example: a box ticked before saving gives mChecked true and state "2"; an
                // unticked box gives "1".
                if(mChecked==true){
                    map.put("state","2");
                }else{
                    map.put("state","1");
                }

                map.put("token","YOUR_API_TOKEN");

                Log.e("Tag=====",""+map.toString());

                // The request is asynchronous, so the screen stays open until onRequestOk sees
                // code 200.
                presenter.postData("items/User/userEditAddress", header, map, UpdateHeadBean.class);

                break;

            case R.id.checked:
                // The click has already toggled the box, so reading it here captures the new
                // state.
                mChecked = checked.isChecked();
                break;
        }
    }

    @Override
    public void onRequestOk(Object bean, Class clasz) {
        // Beans of any other type are ignored, since this screen posts only one kind of request.
        if (bean instanceof UpdateHeadBean) {

            UpdateHeadBean updateHeadBean = (UpdateHeadBean) bean;
            if (updateHeadBean.getCode() == 200) {
                finish();
            } else {
                Toast.makeText(this, "" + updateHeadBean.getMsg(), Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Failures show nothing, and the screen stays open with the user's input.
     */
    @Override
    public void onRequestNo(String error, Class clasz) {

    }
}
