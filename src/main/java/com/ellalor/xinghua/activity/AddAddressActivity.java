/*
 * Collects a new delivery address from six text fields and a checkbox, then posts it through the
 * presenter together with the stored uid. The screen closes once the reply carries code 200.
 * ButterKnife.bind in initViews fills the view fields, and clicks on the back image, the save
 * button and the checkbox are all routed to onViewClicked. The checkbox state is copied into
 * mChecked only when the box is clicked, and onRequestOk reads the reply to either finish or show
 * the server message.
 */
package com.ellalor.xinghua.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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

public class AddAddressActivity extends BaseActivity implements MyInterFace.MyView {


    ImageView addBack;
    XEditText addName;
    XEditText addPhone;
    XEditText addSheng;
    XEditText addShi;
    XEditText addXian;
    XEditText addXiang;
    CheckBox checked;
    Button addSave;
    private PresenterImpl presenter=new PresenterImpl(this);
    /**
     * Last checkbox state seen by its click handler; it starts false, so an untouched box sends
     * state "1".
     */
    private boolean mChecked;

    @Override
    protected int getLayout() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void initViews() {
        fullScreen(this,false);
        // Must run before any click, since it fills the view fields that onViewClicked
        // dereferences.
        ButterKnife.bind(this);

    }

    @Override
    protected void initData() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_back:
                finish();
                break;
            case R.id.add_save:
                // Each field is trimmed and sent as is, so an empty field goes out as an empty
                // string.
                String name=addName.getText().toString().trim();
                String phone=addPhone.getText().toString().trim();
                String sheng=addSheng.getText().toString().trim();
                String shi=addShi.getText().toString().trim();
                String xian=addXian.getText().toString().trim();
                String xiang=addXiang.getText().toString().trim();
                // The uid is read from shared preferences at save time, and the map keeps it as an
                // int, not a string.
                int uid= SharedPreferencesHelper.getInt("uid");
                HashMap<String,Object> header=new HashMap<>();
                HashMap<String,Object> map=new HashMap<>();
                map.put("uid",uid);
                map.put("contacts",name);
                map.put("contacts_phone",phone);
                map.put("province",sheng);
                map.put("city",shi);
                map.put("area",xian);
                map.put("detail_address",xiang);
                // For example, ticking the box sets mChecked to true, and the request then carries
                // state "2".
                if (mChecked){
                    map.put("state","2");
                }else {
                    map.put("state","1");
                }
                map.put("token","YOUR_API_TOKEN");
                presenter.postData("items/User/userAddAddress",header,map, UpdateHeadBean.class);
                break;
            case R.id.checked:
                mChecked = checked.isChecked();
                break;
        }
    }


    @Override
    public void onRequestOk(Object o, Class c) {
        // Replies of other types are ignored. On a code other than 200 the screen stays open and
        // shows getMsg; the "" prefix makes a null message print as "null".
        if (o instanceof UpdateHeadBean){
            UpdateHeadBean bean = (UpdateHeadBean) o;
            if (bean.getCode()==200){
                finish();
            }else {
                Toast.makeText(AddAddressActivity.this,""+bean.getMsg(),Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * A failed request leaves the form open and shows no message.
     */
    @Override
    public void onRequestNo(String s, Class c) {

    }

}
