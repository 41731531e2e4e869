/*
 * Lists the user's addresses on the same layout as the address screen. When one is tapped, it
 * opens WebViewActivity on the incoming url with that address id appended, then closes itself. The
 * list request is sent in initViews and again in every onResume, and onRequestOk refills the list
 * shared with the adapter when the reply has code 200. The add button opens AddAddressActivity,
 * and the onResume reload brings a newly added address into the list.
 */
package com.ellalor.xinghua.activity;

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
import com.ellalor.xinghua.myinterface.MyInterFace;
import com.ellalor.xinghua.presenter.PresenterImpl;
import com.ellalor.xinghua.utils.SharedPreferencesHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChooseAddressActivity extends BaseActivity implements MyInterFace.MyView{

    ImageView addressBack;
    RecyclerView addressRecy;
    Button addressZeng;
    private List<AddressBean.ListBean> list=new ArrayList<>();
    private AddressAdapter adapter;
    private PresenterImpl presenter=new PresenterImpl(this);
    public static final int INTENT_CODE = 10085;

    @Override
    protected int getLayout() {
        // Reuses activity_address, so its view ids and ButterKnife fields match those of
        // AddressActivity.
        return R.layout.activity_address;
    }

    @Override
    protected void initViews() {
        fullScreen(this,false);
        ButterKnife.bind(this);
        // Read once and captured by the click listener; it must already hold a query string,
        // because the address id is added with "&".
        final String url=getIntent().getStringExtra("url");
        addressRecy.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddressAdapter(R.layout.item_address, list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int id=list.get(position).getId();
                Intent intent=new Intent(ChooseAddressActivity.this,WebViewActivity.class);
                // For example, a url ending in "?goods=5" and an address id of 12 give
                // "...?goods=5&address_id=12"; a missing extra yields "null&address_id=12".
                intent.putExtra("url",url+"&address_id="+id);
                intent.putExtra("title","提交订单");
                startActivity(intent);
                // Finishing here means that leaving the web page goes back past this chooser.
                finish();
            }
        });
        addressRecy.setAdapter(adapter);
        int uid= SharedPreferencesHelper.getInt("uid");
        HashMap<String,Object> header=new HashMap<>();
        HashMap<String,Object> map=new HashMap<>();
        // Unlike in AddressActivity, the uid is sent as an int and read fresh for each request.
        map.put("uid",uid);
        map.put("token","YOUR_API_TOKEN");
        presenter.postData("items/User/userAddressList",header,map, AddressBean.class);
    }

    @Override
    protected void initData() {

    }
    @Override
    public void onRequestOk(Object o, Class c) {
        if (o instanceof AddressBean){
            AddressBean bean= (AddressBean)o;
            if (bean.getCode()==200){
                // Clearing and then calling addAll keeps the adapter's list object while replacing
                // its rows.
                if (list.size()>0){
                    list.clear();
                }
                list.addAll(bean.getList());
                adapter.notifyDataSetChanged();
            }else {
                Toast.makeText(ChooseAddressActivity.this,""+bean.getMsg(),Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeats the initViews request so the list is current after returning from the add
        // screen.
        int uid= SharedPreferencesHelper.getInt("uid");
        HashMap<String,Object> header=new HashMap<>();
        HashMap<String,Object> map=new HashMap<>();
        map.put("uid",uid);
        map.put("token","YOUR_API_TOKEN");
        presenter.postData("items/User/userAddressList",header,map, AddressBean.class);
    }

    @Override
    public void onRequestNo(String s, Class c) {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.address_back:
                finish();
                break;
            case R.id.address_zeng:
                startActivity(new Intent(ChooseAddressActivity.this,AddAddressActivity.class));
                break;
        }
    }
}
