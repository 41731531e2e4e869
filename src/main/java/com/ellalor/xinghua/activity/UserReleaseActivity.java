/*
 * Lists the user's own published items. A request to the publish-list endpoint with the stored uid
 * fills a RecyclerView through ReleaseAdapter, and a button opens ToPublishActivity to add an
 * item. The list is requested in initViews and again on every onResume, so returning from the
 * publish screen reloads it. onRequestOk switches between the list layout and an empty-state
 * layout depending on whether the reply holds items. It then appends the items to the shared list
 * the adapter reads and notifies the adapter.
 */
package com.ellalor.xinghua.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellalor.xinghua.R;
import com.ellalor.xinghua.adapter.ReleaseAdapter;
import com.ellalor.xinghua.base.BaseActivity;
import com.ellalor.xinghua.bean.ReleaseBean;
import com.ellalor.xinghua.myinterface.MyInterFace;
import com.ellalor.xinghua.presenter.PresenterImpl;
import com.ellalor.xinghua.utils.SharedPreferencesHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserReleaseActivity extends BaseActivity implements MyInterFace.MyView {
    @BindView(R.id.release_back)
    ImageView releaseBack;
    @BindView(R.id.release_fa)
    TextView releaseFa;
    @BindView(R.id.release_recy)
    RecyclerView releaseRecy;
    @BindView(R.id.release_xianshi)
    RelativeLayout releaseXianShi;
    @BindView(R.id.release_xiaoshi)
    RelativeLayout releaseXiaoShi;
    /**
     * This is the same list instance the adapter holds, so changing it and calling
     * notifyDataSetChanged updates the view.
     */
    private List<ReleaseBean.ListBean> list = new ArrayList<>();
    private ReleaseAdapter adapter;
    private PresenterImpl presenter = new PresenterImpl(this);


    @Override
    protected void initViews() {
        fullScreen(this,false);
        ButterKnife.bind(this);
        // The layout manager and adapter are set before the request so a reply has somewhere to
        // go.
        releaseRecy.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ReleaseAdapter(R.layout.item_release, list);
        releaseRecy.setAdapter(adapter);

        int uid = SharedPreferencesHelper.getInt("uid");

        Map<String, Object> header = new HashMap<>();
        Map<String, Object> map = new HashMap<>();

        map.put("uid",uid);
        map.put("token","YOUR_API_TOKEN");

        // On first launch onResume sends this request again. Each non-empty reply clears the list
        // before adding, so items are not doubled.
        presenter.postData("items/User/userPublishList",header,map,ReleaseBean.class);

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_user_release;
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.release_back, R.id.release_fa})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.release_back:
                finish();
                break;
            case R.id.release_fa:
                startActivity(new Intent(this,ToPublishActivity.class));
                break;
        }
    }

    @Override
    public void onRequestOk(Object bean, Class clasz) {
        if(bean instanceof ReleaseBean){
            ReleaseBean releaseBean = (ReleaseBean) bean;
            String msg = releaseBean.getMsg();
            // Only the msg "success" is treated as a result; anything else is shown as a toast.
            if(msg.equals("success")){
                // Example: 3 items clear the list, show the list layout and hide the empty layout.
                // 0 items hide the list layout and show the empty one.
                if(releaseBean.getList().size()>0){
                    list.clear();
                    releaseXianShi.setVisibility(View.VISIBLE);
                    releaseXiaoShi.setVisibility(View.GONE);
                }else{
                    releaseXianShi.setVisibility(View.GONE);
                    releaseXiaoShi.setVisibility(View.VISIBLE);

                }
                // Appends the reply's items to the list the adapter displays.
                list.addAll(releaseBean.getList());
                adapter.notifyDataSetChanged();

            }else{
                Toast.makeText(this, ""+releaseBean.getMsg(), Toast.LENGTH_SHORT).show();
            }

        }

    }

    @Override
    public void onRequestNo(String error, Class clasz) {

    }

    /**
     * Runs after initViews on first start and again on coming back from ToPublishActivity,
     * reloading the list.
     */
    @Override
    protected void onResume() {
        super.onResume();
        int uid = SharedPreferencesHelper.getInt("uid");

        Map<String, Object> header = new HashMap<>();
        Map<String, Object> map = new HashMap<>();

        map.put("uid",uid);
        map.put("token","YOUR_API_TOKEN");

        presenter.postData("items/User/userPublishList",header,map,ReleaseBean.class);
    }
}
