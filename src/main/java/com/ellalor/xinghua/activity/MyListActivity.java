/*
 * Lists the user's data of one kind, chosen by the "type" extra that open puts in. initData sets a
 * title and posts one or two server paths through PresenterImpl, each with the stored uid.
 * onRequestOk tells the answers apart by their bean class and gives each one its adapter. Messages
 * and points fill both recycler and recycler2. Coupons, memberships and the fallback balance
 * details fill only recycler. Each membership row's child click opens ToOpenMembershipActivity for
 * that row's level.
 */
package com.ellalor.xinghua.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellalor.xinghua.R;
import com.ellalor.xinghua.adapter.CouponListAdapter;
import com.ellalor.xinghua.adapter.DetailsOfBalanceAdapter;
import com.ellalor.xinghua.adapter.HingWahMembersAdapter;
import com.ellalor.xinghua.adapter.IntegralDetailsAdapter;
import com.ellalor.xinghua.adapter.MessageAdapter;
import com.ellalor.xinghua.adapter.MyPointsAdapter;
import com.ellalor.xinghua.adapter.SystemMessageAdapter;
import com.ellalor.xinghua.base.BaseActivity;
import com.ellalor.xinghua.bean.CouponListBean;
import com.ellalor.xinghua.bean.DetailsOfBalanceBean;
import com.ellalor.xinghua.bean.HingWahMembersBean;
import com.ellalor.xinghua.bean.IntegralDetailsBean;
import com.ellalor.xinghua.bean.IntegralGoodsBean;
import com.ellalor.xinghua.bean.MessageBean;
import com.ellalor.xinghua.bean.SystemMessageBean;
import com.ellalor.xinghua.myinterface.MyInterFace;
import com.ellalor.xinghua.presenter.PresenterImpl;
import com.ellalor.xinghua.utils.SharedPreferencesHelper;

import java.util.HashMap;

/**
 * Lists the user's rows of one kind from the server, opened from the My page with a "type"
 * extra: messages, points, coupons or memberships. Messages and points fill two lists.
 */
public class MyListActivity extends BaseActivity implements MyInterFace.MyView {
    /**
     * Accepted "type" values; initData compares against them with equals, so a case difference
     * falls through to the balance list.
     */
    public static final String TYPE_MESSAGE = "message";
    public static final String TYPE_POINTS = "points";
    public static final String TYPE_COUPON = "coupon";
    public static final String TYPE_MEMBER = "member";
    private PresenterImpl presenter = new PresenterImpl(this);
    private RecyclerView recycler;
    private RecyclerView recycler2;

    /**
     * Starts this screen with type as its "type" extra; a value outside the four constants gives
     * the balance details.
     */
    public static void open(Context context, String type) {
        context.startActivity(new Intent(context, MyListActivity.class).putExtra("type", type));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_list;
    }

    @Override
    protected void initViews() {
        fullScreen(this, false);
        recycler = findViewById(R.id.list_recycler);
        recycler2 = findViewById(R.id.list_recycler2);
        // Each list needs a layout manager before the adapter set later in onRequestOk can show
        // rows.
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler2.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.list_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // A missing extra gives null, which none of the equals checks match, so it too falls to
        // the final else and loads balance details.
        String type = getIntent().getStringExtra("type");
        TextView title = findViewById(R.id.list_title);
        if (TYPE_MESSAGE.equals(type)) {
            title.setText("消息");
            // Both requests go out at once and may answer in either order; the order does not
            // matter because each bean class goes to a fixed list.
            request("items/User/userMessageList", MessageBean.class);
            request("items/User/userSystemMessageList", SystemMessageBean.class);
        } else if (TYPE_POINTS.equals(type)) {
            title.setText("我的积分");
            request("items/User/userPointsGoods", IntegralGoodsBean.class);
            request("items/User/userIntegralDetails", IntegralDetailsBean.class);
        } else if (TYPE_COUPON.equals(type)) {
            title.setText("优惠券");
            request("items/User/userCouponList", CouponListBean.class);
        } else if (TYPE_MEMBER.equals(type)) {
            title.setText("兴华会员");
            request("items/User/userMemberList", HingWahMembersBean.class);
        } else {
            title.setText("余额明细");
            request("items/User/userBalanceDetails", DetailsOfBalanceBean.class);
        }
    }

    /**
     * Each request sends the stored uid and the token with empty headers. clazz tells the
     * presenter which bean to parse, and the parsed object's class is what onRequestOk dispatches
     * on.
     */
    private void request(String path, Class clazz) {
        HashMap<String, Object> headers = new HashMap<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", SharedPreferencesHelper.getInt("uid"));
        params.put("token", "YOUR_API_TOKEN");
        presenter.postData(path, headers, params, clazz);
    }

    @Override
    public void onRequestOk(Object data, Class clazz) {
        // The list is chosen by the runtime class of the answer, not by the type extra; for
        // example, an IntegralGoodsBean always fills recycler through MyPointsAdapter.
        if (data instanceof MessageBean) {
            recycler.setAdapter(new MessageAdapter(R.layout.item_message, ((MessageBean) data).getList()));
        } else if (data instanceof SystemMessageBean) {
            recycler2.setAdapter(new SystemMessageAdapter(R.layout.item_message, ((SystemMessageBean) data).getList()));
        } else if (data instanceof IntegralGoodsBean) {
            recycler.setAdapter(new MyPointsAdapter(R.layout.item_ponits, ((IntegralGoodsBean) data).getList()));
        } else if (data instanceof IntegralDetailsBean) {
            recycler2.setAdapter(new IntegralDetailsAdapter(R.layout.item_itegeal_details, ((IntegralDetailsBean) data).getList()));
        } else if (data instanceof CouponListBean) {
            // This adapter gets its rows through setNewData rather than its constructor.
            CouponListAdapter adapter = new CouponListAdapter(R.layout.item_coupon);
            adapter.setNewData(((CouponListBean) data).getList());
            recycler.setAdapter(adapter);
        } else if (data instanceof HingWahMembersBean) {
            HingWahMembersAdapter adapter = new HingWahMembersAdapter(R.layout.item_hing_wah_members, ((HingWahMembersBean) data).getList());
            // The renew button opens the purchase screen on the row's level.
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // position indexes the adapter's current data, so item is the row whose child
                    // view was tapped.
                    HingWahMembersBean.ListBean item = (HingWahMembersBean.ListBean) adapter.getData().get(position);
                    // vip_level goes out as a String under "key", the same extra the open_vip page
                    // handler in WebActivity sets.
                    startActivity(new Intent(MyListActivity.this, ToOpenMembershipActivity.class)
                            .putExtra("key", item.getVip_level() + ""));
                }
            });
            recycler.setAdapter(adapter);
        } else if (data instanceof DetailsOfBalanceBean) {
            // Reached only for the fallback type, the only branch that requests balance details.
            recycler.setAdapter(new DetailsOfBalanceAdapter(R.layout.item_details_of_balance, ((DetailsOfBalanceBean) data).getList()));
        }
    }

    @Override
    public void onRequestNo(String error, Class clazz) {
        // Either of two parallel requests can fail on its own, so a messages or points screen may
        // show one filled list along with this toast.
        Toast.makeText(this, "网络错误", Toast.LENGTH_SHORT).show();
    }
}
