/*
 * Fetches a list of levels from the server, shows them in a single-selection list, and pays for
 * the chosen one with either WeChat or the account balance. initData sends the list request and
 * sets up the adapter. onRequestOk receives the responses to all three requests and tells them
 * apart by result type. The fields key and price hold the current choice; they are filled from the
 * intent's "key" extra when the list arrives and from item clicks, and the balance request reads
 * them. Tapping the pay area opens a password dialog, then a payment-mode dialog whose choice
 * decides which request is sent.
 */
package com.ellalor.xinghua.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ellalor.xinghua.R;
import com.ellalor.xinghua.adapter.VipListAdapter;
import com.ellalor.xinghua.app.MyApplication;
import com.ellalor.xinghua.base.BaseActivity;
import com.ellalor.xinghua.bean.PayBean;
import com.ellalor.xinghua.bean.VipListBean;
import com.ellalor.xinghua.bean.WChetZhiFuBean;
import com.ellalor.xinghua.myinterface.MyInterFace;
import com.ellalor.xinghua.presenter.PresenterImpl;
import com.ellalor.xinghua.utils.GlideUtil;
import com.ellalor.xinghua.utils.SharedPreferencesHelper;
import com.ellalor.xinghua.view.PayModelSelectDialog;
import com.ellalor.xinghua.view.PayPasswordDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.HashMap;
import java.util.List;

public class ToOpenMembershipActivity extends BaseActivity implements MyInterFace.MyView{


    ImageView openmembershipBack;
    RelativeLayout VIP;
    ImageView iv_vip;
    TextView tv_vip_title;
    TextView tv_vip_describe;
    RecyclerView rv_vip_list;
    TextView openmembershipText;
    RelativeLayout openmembershipRela;

    /**
     * The presenter is built with this activity as its view, so every postData result comes back
     * through onRequestOk or onRequestNo.
     */
    private PresenterImpl presenter = new PresenterImpl(this);
    private VipListAdapter vipListAdapter;
    /**
     * Id of the selected level, kept as a string; it is sent as consume_id in the balance payment.
     */
    private String key;
    /**
     * Stays 0 until a level is matched or clicked, so it is only meaningful after a selection.
     */
    private int price;


    @Override
    protected void initViews() {
        fullScreen(this,false);
        // Fills the view fields and click listeners through the generated binding class; until
        // this runs those fields are null.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

        HashMap<String, Object> headers = new HashMap<>();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("token","YOUR_API_TOKEN");
        // The reply is handled asynchronously in onRequestOk, which loads it into vipListAdapter
        // and preselects a level.
        presenter.postData("items/User/courseVipLevelList",headers,hashMap,VipListBean.class);



        vipListAdapter = new VipListAdapter(R.layout.item_vip_list);
        rv_vip_list.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));

        rv_vip_list.setAdapter(vipListAdapter);

        vipListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing every item's flag before setting the clicked one keeps exactly one
                // level selected.
                for (VipListBean.ListBean datum : vipListAdapter.getData()) {
                    datum.setSelect(false);
                }
                vipListAdapter.getData().get(position).setSelect(true);
                // A full refresh is needed because both the old and new selected rows change.
                vipListAdapter.notifyDataSetChanged();

                // For example, clicking a level with price 30 and id 4 shows "立即支付 ¥30" and sets
                // price to 30 and key to "4".
                openmembershipText.setText("立即支付 ¥"+vipListAdapter.getData().get(position).getPrice());
                key=vipListAdapter.getData().get(position).getId()+"";
                price = vipListAdapter.getData().get(position).getPrice();

                tv_vip_describe.setText(vipListAdapter.getData().get(position).getDescribe());
                tv_vip_title.setText(vipListAdapter.getData().get(position).getTitle());
                GlideUtil.showImageView(ToOpenMembershipActivity.this,vipListAdapter.getData().get(position).getPic(),iv_vip);
            }
        });



    }

    /**
     * Called by the binding's debounced listeners for both the back button and the pay area.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.openmembership_back:
                finish();
                break;
            case R.id.openmembership_rela:

                // Payment runs in two steps: the password dialog's confirm opens the mode dialog,
                // and only its choice sends a request.
                PayPasswordDialog dialog = new PayPasswordDialog(this, R.style.mydialog);
                dialog.setDialogClick(new PayPasswordDialog.DialogClick() {
                    @Override
                    public void doConfirm(String password) {
                        PayModelSelectDialog modelDialog = new PayModelSelectDialog(ToOpenMembershipActivity.this, R.style.mydialog);
                        modelDialog.setDialogClick(new PayModelSelectDialog.DialogClick() {
                            @Override
                            public void doConfirm(String select) {
                                // Choice "1" requests a WeChat order; the WChetZhiFuBean reply in
                                // onRequestOk then hands off to WeChat.
                                if (select.equals("1")){
                                    int uid = SharedPreferencesHelper.getInt("uid");
                                    HashMap<String, Object> headers = new HashMap<>();
                                    HashMap<String, Object> hashMap = new HashMap<>();
                                    hashMap.put("uid",uid);
                                    hashMap.put("token","YOUR_API_TOKEN");
                                    hashMap.put("price",0.01+"");
                                    hashMap.put("type",2+"");
                                    presenter.postData("items/Payment/userWeChatPay",headers,hashMap,WChetZhiFuBean.class);
                                    // This closes the outer password dialog captured by the
                                    // listener.
                                    dialog.dismiss();
                                }else if (select.equals("2")){
                                    //请求支付
                                    int uid = SharedPreferencesHelper.getInt("uid");
                                    HashMap<String, Object> headers = new HashMap<>();
                                    HashMap<String, Object> hashMap = new HashMap<>();
                                    // Balance payment sends the entered password with the current
                                    // price and key, so a level should already be selected; the
                                    // reply arrives as a PayBean.
                                    hashMap.put("uid",uid);
                                    hashMap.put("token","YOUR_API_TOKEN");
                                    hashMap.put("password",password);
                                    hashMap.put("price",price);
                                    hashMap.put("consume_id",key);
                                    hashMap.put("consume_type",3+"");
                                    presenter.postData("items/User/userBalancePay",headers,hashMap,PayBean.class);
                                    dialog.dismiss();
                                }
                            }
                        });
                        modelDialog.show();
                    }
                });
                dialog.show();
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_open_membership;
    }

    @Override
    public void onRequestNo(String json, Class classType) {

    }

    @Override
    public void onRequestOk(Object data, Class classType) {
        // A single callback serves every request, so the result's runtime type picks the branch.
        if (data instanceof VipListBean){

            VipListBean vipListBean = (VipListBean) data;
            if (vipListBean.getCode()==200) {
                // A null or empty list leaves the adapter as it was.
                if (vipListBean.getList()!=null&&vipListBean.getList().size()>0){
                    vipListAdapter.setNewData(vipListBean.getList());
                    // Preselects the level whose id, as a string, equals the intent extra; for
                    // example, extra "5" matches the item with id 5. If nothing matches, no row is
                    // selected and price stays as it was.
                    key = getIntent().getStringExtra("key");
                    List<VipListBean.ListBean> data1 = vipListAdapter.getData();
                    for (VipListBean.ListBean datum : data1) {
                        datum.setSelect(false);
                        if (key.equals(datum.getId()+"")){
                            datum.setSelect(true);
                            openmembershipText.setText("立即支付 ¥"+datum.getPrice());
                            price = datum.getPrice();
                            tv_vip_describe.setText(datum.getDescribe());
                            tv_vip_title.setText(datum.getTitle());
                            GlideUtil.showImageView(ToOpenMembershipActivity.this,datum.getPic(),iv_vip);
                        }
                    }
                    vipListAdapter.notifyDataSetChanged();

                }
            }
        }else if(data instanceof PayBean){

            PayBean payBean = (PayBean) data;
            // A code of 200 closes the screen; any other code shows the server message, and a null
            // message shows as the text "null".
            if (payBean.getCode() == 200) {
                finish();
            }else {

                Toast.makeText(this, payBean.getMsg()+"", Toast.LENGTH_SHORT).show();
            }
        }else if (data instanceof WChetZhiFuBean){
            WChetZhiFuBean wChetZhiFuBean = (WChetZhiFuBean) data;
            if (wChetZhiFuBean.getCode() == 200) {
                Toast.makeText(this, "成功", Toast.LENGTH_SHORT).show();

                WChetZhiFuBean.ListBean list = wChetZhiFuBean.getList();

                // Copies the order fields from the server reply into a WeChat PayReq, converting
                // the timestamp to a string, and sendReq passes it to the WeChat app through the
                // application-wide API instance.
                PayReq request = new PayReq();

                request.appId = list.getAppid();

                request.partnerId = list.getPartnerid();

                request.prepayId= list.getPrepayid();

                request.nonceStr= list.getNoncestr();

                request.timeStamp= list.getTimestamp()+ "";

                request.packageValue = list.getPackageX();

                request.sign= list.getSign();
                MyApplication.mWxApi.sendReq(request);

            }else {
                Toast.makeText(this, "失败", Toast.LENGTH_SHORT).show();

            }


        }
    }
}
