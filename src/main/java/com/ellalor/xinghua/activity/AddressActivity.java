/*
 * Shows the signed-in user's saved addresses in a RecyclerView and lets a long press delete one
 * after confirmation. It also opens UpdateAddressActivity to edit an address or AddAddressActivity
 * to add one. A single presenter sends both the list request and the delete request, and
 * onRequestOk tells the replies apart by bean type: an AddressBean refills the shared list, while
 * a successful UpdateHeadBean from a delete triggers a fresh list request. The list object is
 * created once and handed to the adapter, so each refresh changes its contents in place and then
 * notifies the adapter.
 */
package com.ellalor.xinghua.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ellalor.xinghua.R;
import com.ellalor.xinghua.adapter.AddressAdapter;
import com.ellalor.xinghua.base.BaseActivity;
import com.ellalor.xinghua.bean.AddressBean;
import com.ellalor.xinghua.bean.UpdateHeadBean;
import com.ellalor.xinghua.myinterface.MyInterFace;
import com.ellalor.xinghua.presenter.PresenterImpl;
import com.ellalor.xinghua.utils.SharedPreferencesHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddressActivity extends BaseActivity implements MyInterFace.MyView{

    ImageView addressBack;
    RecyclerView addressRecy;
    Button addressZeng;
    /**
     * Shared with the adapter, so it must only be cleared and refilled, never replaced, or the
     * adapter would keep showing the old list.
     */
    private List<AddressBean.ListBean> list=new ArrayList<>();
    private AddressAdapter adapter;
    private PresenterImpl presenter=new PresenterImpl(this);
    /**
     * Read once when the activity object is created, so a uid stored later is not seen by this
     * screen.
     */
    private int uid = SharedPreferencesHelper.getInt("uid");

    @Override
    protected int getLayout() {
        return R.layout.activity_address;
    }

    @Override
    protected void initViews() {
        fullScreen(this,false);
        ButterKnife.bind(this);
        addressRecy.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddressAdapter(R.layout.item_address, list);
        addressRecy.setAdapter(adapter);
        // position is the row that was pressed; the dialog reads list.get(position) only when
        // Delete is tapped, from whatever the list holds at that moment.
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                AlertDialog dialog = new AlertDialog.Builder(AddressActivity.this)
                        .setTitle("您要删除这个地址吗？")
                        .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                int id=list.get(position).getId();
                                HashMap<String,Object> header=new HashMap<>();
                                HashMap<String,Object> map=new HashMap();
                                // The address id and the uid are sent as strings here, built by
                                // string concatenation.
                                map.put("address_id",""+id);
                                map.put("token","YOUR_API_TOKEN");
                                map.put("uid",""+uid);
                                // The row stays in the list until the request succeeds: the
                                // displayed list is rebuilt by getInfo after a 200 reply.
                                presenter.postData("items/User/userAddressDel",header,map, UpdateHeadBean.class);
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            // Cancel does nothing beyond the dialog closing.
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).create();
                dialog.show();
                // Returning false reports the long press as not consumed.
                return false;
            }
        });
        // Only the item_xiugai child has a case; clicks on other child views do nothing.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.item_xiugai:
                        // The edit screen gets a copy of the row's values as extras, with state
                        // and id turned into strings; for example, an id of 7 travels as "7".
                        Intent intent=new Intent(AddressActivity.this,UpdateAddressActivity.class);
                        intent.putExtra("addressName",list.get(position).getContacts());
                        intent.putExtra("addressPhone",list.get(position).getContacts_phone());
                        intent.putExtra("addressSheng",list.get(position).getProvince());
                        intent.putExtra("addressShi",list.get(position).getCity());
                        intent.putExtra("addressXian",list.get(position).getArea());
                        intent.putExtra("addressXiang",list.get(position).getDetail_address());
                        intent.putExtra("addressState",""+list.get(position).getState());
                        intent.putExtra("addressId",""+list.get(position).getId());
                        startActivity(intent);
                        break;
                }
            }
        });
        getInfo();
    }

    /**
     * Sends the list request, whose AddressBean reply is handled in onRequestOk; it is also called
     * after a successful delete and on every resume.
     */
    private void getInfo() {
        HashMap<String,Object> header=new HashMap<>();
        HashMap<String,Object> map=new HashMap<>();
        map.put("uid",""+uid);
        map.put("token","YOUR_API_TOKEN");
        presenter.postData("items/User/userAddressList",header,map,AddressBean.class);
    }

    @Override
    protected void initData() {

    }
    @Override
    public void onRequestOk(Object o, Class c) {
        if (o instanceof AddressBean){
            AddressBean bean= (AddressBean)o;
            if (bean.getCode()==200){
                // Clearing before adding makes the list mirror the reply exactly; for example, 3
                // rows on screen and a reply holding 2 leave 2 rows.
                if (list.size()>0){
                    list.clear();
                }
                list.addAll(bean.getList());
                adapter.notifyDataSetChanged();
            }else {
                Toast.makeText(AddressActivity.this,""+bean.getMsg(),Toast.LENGTH_SHORT).show();
            }
        }else if (o instanceof UpdateHeadBean){
            UpdateHeadBean bean= (UpdateHeadBean) o;
            if (bean.getCode()==200){
                getInfo();
                Toast.makeText(AddressActivity.this,"删除成功",Toast.LENGTH_SHORT).show();
            }else {
                Toast.makeText(AddressActivity.this,""+bean.getMsg(),Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Reloading here covers returns from the add and edit screens, which change addresses without
     * reporting back to this one.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getInfo();
    }

    @Override
    public void onRequestNo(String s, Class c) {

    }

    /**
     * Reached through AddressActivity_ViewBinding from the back image and the add button.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.address_back:
                finish();
                break;
            case R.id.address_zeng:
                startActivity(new Intent(AddressActivity.this,AddAddressActivity.class));
                break;
        }
    }
}
