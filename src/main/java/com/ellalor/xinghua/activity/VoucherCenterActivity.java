/*
 * Shows the user's account balance, lets them pick or type a top-up amount and a payment method,
 * then asks the server for a WeChat payment order. initViews binds the views and posts a user-info
 * request. Every click arrives in onViewClicked, which keeps pay_price, pay_type and the displayed
 * total in step. Responses come back to onRequestOk, which tells the two response types apart with
 * instanceof. Submitting needs a method and a non-zero amount first, and it stores a tag on the
 * application object before the request so onRequestOk can choose where to hand the payment
 * fields.
 */
package com.ellalor.xinghua.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellalor.xinghua.R;
import com.ellalor.xinghua.app.MyApplication;
import com.ellalor.xinghua.base.BaseActivity;
import com.ellalor.xinghua.bean.UserInfoBean;
import com.ellalor.xinghua.bean.WChetZhiFuBean;
import com.ellalor.xinghua.myinterface.MyInterFace;
import com.ellalor.xinghua.presenter.PresenterImpl;
import com.ellalor.xinghua.utils.EditDialog;
import com.ellalor.xinghua.utils.SharedPreferencesHelper;
import com.ellalor.xinghua.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VoucherCenterActivity extends BaseActivity implements MyInterFace.MyView{
    @BindView(R.id.voucher_back)
    ImageView voucherBack;
    @BindView(R.id.shouru_price)
    TextView shouruPrice;
    @BindView(R.id.voucher_mingxi)
    RelativeLayout voucherMingxi;
    @BindView(R.id.voucher_jine)
    TextView voucherJine;
    @BindView(R.id.radioButton1)
    RadioButton radioButton1;
    @BindView(R.id.radioButton2)
    RadioButton radioButton2;
    @BindView(R.id.radioButton3)
    RadioButton radioButton3;
    @BindView(R.id.radioButton4)
    RadioButton radioButton4;
    @BindView(R.id.radioButton5)
    RadioButton radioButton5;
    @BindView(R.id.radioButton6)
    RadioButton radioButton6;
    @BindView(R.id.zfb_checked)
    RadioButton zfbChecked;
    @BindView(R.id.wx_checked)
    RadioButton wxChecked;
    @BindView(R.id.voucher_gongji)
    TextView voucherGongji;
    @BindView(R.id.voucher_button)
    Button voucherButton;
    /**
     * Set to "zfb" or "wx" only by the two method buttons; on submit any value other than "wx",
     * including this initial empty string, takes the Alipay branch.
     */
    private String pay_type = "";//支付方式
    /**
     * Built with this activity as its MyView, which is how the results of its postData calls reach
     * onRequestOk below.
     */
    private PresenterImpl presenter = new PresenterImpl(this);
    /**
     * Read once when the activity is constructed; the WeChat branch reads the stored uid again at
     * click time instead of using this field.
     */
    private int uid = SharedPreferencesHelper.getInt("uid");
    /**
     * Amount in whole units, with 0 meaning nothing chosen; the submit branch refuses to continue
     * while it is 0. Presets set 100 to 1000, the custom dialog sets a positive parsed int, and
     * cancelling that dialog resets it to 0.
     */
    private int pay_price;
    private List<UserInfoBean.InfoBean> infoBean = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_voucher_center;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        fullScreen(this,false);
        // Binding must come before the request below, because its response writes to shouruPrice
        // and voucherJine.
        ButterKnife.bind(this);
        //显示金额
        HashMap<String, Object> headers = new HashMap<>();
        HashMap<String,Object> params = new HashMap<>();
        params.put("uid",uid);
        params.put("token", "YOUR_API_TOKEN");
        // The reply arrives in onRequestOk as a UserInfoBean, which fills the two balance views.
        presenter.postData("items/User/userInfo",headers,params,UserInfoBean.class);
    }
    @OnClick({R.id.voucher_back, R.id.voucher_mingxi, R.id.radioButton1, R.id.radioButton2,
            R.id.radioButton3,R.id.radioButton4, R.id.radioButton5, R.id.radioButton6,
            R.id.zfb_checked, R.id.wx_checked, R.id.voucher_button})
    public void onViewClicked(View view) {
        // All eleven bound click targets share this method and are told apart only by view id.
        switch (view.getId()) {
            case R.id.voucher_back:
                finish();
                break;
            case R.id.voucher_mingxi:
                startActivity(new Intent(VoucherCenterActivity.this,DetailsOfBalanceActivity.class));
                break;
            // Each of the five preset cases follows the same pattern: check its own button and
            // turn its text white, uncheck the other five and turn them black, show the amount
            // with two decimals, and set pay_price. Adding a button means editing every case.
            case R.id.radioButton1:
                radioButton1.setChecked(true);
                radioButton1.setButtonDrawable(R.drawable.btn_check);
                voucherGongji.setText("100.00");
                radioButton1.setTextColor(Color.WHITE);
                radioButton2.setChecked(false);
                radioButton2.setTextColor(Color.BLACK);
                radioButton3.setChecked(false);
                radioButton3.setTextColor(Color.BLACK);
                radioButton4.setChecked(false);
                radioButton4.setTextColor(Color.BLACK);
                radioButton5.setChecked(false);
                radioButton5.setTextColor(Color.BLACK);
                radioButton6.setChecked(false);
                radioButton6.setTextColor(Color.BLACK);
                // The integer stored here matches the shown text, for example 100 for "100.00";
                // submit sends only the integer.
                pay_price = 100;
                break;
            case R.id.radioButton2:
                radioButton2.setChecked(true);
                radioButton2.setButtonDrawable(R.drawable.btn_check);
                voucherGongji.setText("300.00");
                radioButton2.setTextColor(Color.WHITE);
                radioButton1.setChecked(false);
                radioButton1.setTextColor(Color.BLACK);
                radioButton3.setChecked(false);
                radioButton3.setTextColor(Color.BLACK);
                radioButton4.setChecked(false);
                radioButton4.setTextColor(Color.BLACK);
                radioButton5.setChecked(false);
                radioButton5.setTextColor(Color.BLACK);
                radioButton6.setChecked(false);
                radioButton6.setTextColor(Color.BLACK);
                pay_price =300;
                break;
            case R.id.radioButton3:
                radioButton3.setChecked(true);
                radioButton3.setButtonDrawable(R.drawable.btn_check);
                voucherGongji.setText("500.00");
                radioButton3.setTextColor(Color.WHITE);
                radioButton2.setChecked(false);
                radioButton2.setTextColor(Color.BLACK);
                radioButton1.setChecked(false);
                radioButton1.setTextColor(Color.BLACK);
                radioButton4.setChecked(false);
                radioButton4.setTextColor(Color.BLACK);
                radioButton5.setChecked(false);
                radioButton5.setTextColor(Color.BLACK);
                radioButton6.setChecked(false);
                radioButton6.setTextColor(Color.BLACK);
                pay_price = 500;
                break;
            case R.id.radioButton4:
                radioButton4.setChecked(true);
                radioButton4.setButtonDrawable(R.drawable.btn_check);
                voucherGongji.setText("800.00");
                radioButton4.setTextColor(Color.WHITE);
                radioButton2.setChecked(false);
                radioButton2.setTextColor(Color.BLACK);
                radioButton3.setChecked(false);
                radioButton3.setTextColor(Color.BLACK);
                radioButton1.setChecked(false);
                radioButton1.setTextColor(Color.BLACK);
                radioButton5.setChecked(false);
                radioButton5.setTextColor(Color.BLACK);
                radioButton6.setChecked(false);
                radioButton6.setTextColor(Color.BLACK);
                pay_price= 800;
                break;
            case R.id.radioButton5:
                radioButton5.setChecked(true);
                radioButton5.setButtonDrawable(R.drawable.btn_check);
                voucherGongji.setText("1000.00");
                radioButton5.setTextColor(Color.WHITE);
                radioButton2.setChecked(false);
                radioButton2.setTextColor(Color.BLACK);
                radioButton3.setChecked(false);
                radioButton3.setTextColor(Color.BLACK);
                radioButton4.setChecked(false);
                radioButton4.setTextColor(Color.BLACK);
                radioButton1.setChecked(false);
                radioButton1.setTextColor(Color.BLACK);
                radioButton6.setChecked(false);
                radioButton6.setTextColor(Color.BLACK);
                pay_price = 1000;
                break;
            // The custom case leaves voucherGongji and pay_price untouched until the dialog
            // resolves, so an earlier preset amount, say 300, stays in effect while the dialog is
            // open.
            case R.id.radioButton6:
                radioButton6.setChecked(true);
                radioButton6.setButtonDrawable(R.drawable.btn_check);
                radioButton6.setTextColor(Color.WHITE);
                radioButton2.setChecked(false);
                radioButton2.setTextColor(Color.BLACK);
                radioButton3.setChecked(false);
                radioButton3.setTextColor(Color.BLACK);
                radioButton4.setChecked(false);
                radioButton4.setTextColor(Color.BLACK);
                radioButton1.setChecked(false);
                radioButton1.setTextColor(Color.BLACK);
                radioButton5.setChecked(false);
                radioButton5.setTextColor(Color.BLACK);
                // Both listeners use this local to dismiss the dialog; that is allowed because it
                // is never reassigned.
                EditDialog editDialog = new EditDialog(this);
                editDialog.setTitle("请输入您要充值的金额");
                editDialog.setYesOnclickListener("确定", new EditDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick(String result) {
                        // Empty input only shows a toast and leaves the dialog open for another
                        // try.
                        if(TextUtils.isEmpty(result)){
                            Toast.makeText(VoucherCenterActivity.this, "请输入金额", Toast.LENGTH_SHORT).show();
                        }else{
                            // A failed parse is swallowed and leaves price at 0. So "12.5", "abc"
                            // or a number too large for an int end up at 0, and the check below
                            // rejects them together with "0" and "-5".
                            int  price = 0;
                            try{
                                price = Integer.parseInt(result);
                            }catch(Exception e){

                            }
                            if(price <= 0){
                                Toast.makeText(VoucherCenterActivity.this, "请输入正确的金额，单位元，不能输入小数！", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            pay_price = price;
                            // The shown text is built from the typed string, not from the parsed
                            // number, so "200" becomes "200.00".
                            voucherGongji.setText(result + ".00");
                            // The dialog closes only after a valid amount has been stored.
                            editDialog.dismiss();
                        }

                    }
                });
                editDialog.setNoOnclickListener("取消", new EditDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        editDialog.dismiss();
                        // Cancelling also wipes any amount chosen before, so the next submit asks
                        // for an amount even though radio button 6 stays checked.
                        pay_price = 0;
                        voucherGongji.setText("0.00");
                    }
                });
                editDialog.show();
                break;
            // The two method buttons are toggled against each other by hand, and pay_type is set
            // to match the checked one.
            case R.id.zfb_checked:
                zfbChecked.setChecked(true);
                wxChecked.setChecked(false);
                pay_type = "zfb";
                break;
            case R.id.wx_checked:
                zfbChecked.setChecked(false);
                wxChecked.setChecked(true);
                pay_type = "wx";
                break;
            case R.id.voucher_button:
                // The checks run in this order: a method must be checked, then the amount must be
                // non-zero, then only "wx" goes on to the server.
                if((zfbChecked.isChecked()) || (wxChecked.isChecked())){
                    if(pay_price != 0){
                        if(pay_type.equals("wx")){//微信支付
                            int u_id = SharedPreferencesHelper.getInt("uid");
                            HashMap<String, Object> headers = new HashMap<>();
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("uid",u_id);
                            params.put("token","YOUR_API_TOKEN");
                            // Amount and type travel in params. The headers map stays empty.
                            params.put("price",pay_price);
                            params.put("type","2");
                            ((MyApplication) this.getApplication()).setPayRetTag("chongzhi");
                            // The "chongzhi" tag set just above makes onRequestOk forward the
                            // order to WXPayEntryActivity instead of calling the WeChat API
                            // itself.
                            presenter.postData("items/Payment/userWeChatPay",headers,params,WChetZhiFuBean.class);
                        }else {//支付宝支付
                            Toast.makeText(this, "暂未开通支付宝支付", Toast.LENGTH_SHORT).show();
                        }

                    }else{
                        Toast.makeText(this, "请选择您要充值的金钱", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(this, "请选择支付方式", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
    @Override
    public void onRequestOk(Object data, Class clazz) {
        // This one callback serves both requests, so the class of the response decides which
        // branch runs.
        if (data instanceof WChetZhiFuBean) {
            WChetZhiFuBean wChetZhiFuBean = (WChetZhiFuBean) data;
            // Only code 200 builds a payment request; any other code shows a generic failure
            // toast.
            if (wChetZhiFuBean.getCode() == 200) {
                WChetZhiFuBean.ListBean list = wChetZhiFuBean.getList();
                // Each field of the server's order is copied into the WeChat SDK's PayReq.
                PayReq req = new PayReq();
                req.appId			= list.getAppid();
                req.partnerId		= list.getPartnerid();
                req.prepayId		= list.getPrepayid();
                req.nonceStr		= list.getNoncestr();
                // Concatenating with an empty string turns the timestamp into the String form that
                // PayReq holds.
                req.timeStamp		= list.getTimestamp() + "";
                req.packageValue	= list.getPackageX();
                req.sign			= list.getSign();
                String payRetTag = ((MyApplication) this.getApplication()).getPayRetTag();
                // An absent tag or any tag other than "chongzhi" sends the request straight
                // through MyApplication.mWxApi.
                if(payRetTag != null && payRetTag.equals("chongzhi")){
                    Intent intent = new Intent(this, WXPayEntryActivity.class);
                    intent.putExtra("appId",req.appId);
                    intent.putExtra("partnerId",req.partnerId);
                    intent.putExtra("prepayId",req.prepayId);
                    intent.putExtra("nonceStr",req.nonceStr);
                    intent.putExtra("timeStamp",req.timeStamp);
                    intent.putExtra("packageValue",req.packageValue);
                    intent.putExtra("sign",req.sign);
                    // The chosen amount goes along with the order fields. finish() then takes this
                    // screen off the back stack, so returning does not land here again.
                    intent.putExtra("pay_price",pay_price);
                    this.startActivity(intent);
                    this.finish();
                }else{
                    MyApplication.mWxApi.sendReq(req);
                }
            } else {
                Toast.makeText(this, "失败", Toast.LENGTH_SHORT).show();
            }
        }else if(data instanceof UserInfoBean){
            UserInfoBean userInfoBean = (UserInfoBean) data;
            String msg = userInfoBean.getMsg();
            // Only msg "success" updates the views. Any other msg is shown to the user as a toast.
            if (msg.equals("success")) {
                if(infoBean.size()>0){
                    infoBean.clear();
                }
                String account_balance = userInfoBean.getInfo().getAccount_balance();
                // The balance string is shown as received; concatenating with "" would show a null
                // balance as the text "null".
                shouruPrice.setText("" + account_balance);
                voucherJine.setText("总金额 "+account_balance);
            } else {
                Toast.makeText(this, msg + "", Toast.LENGTH_SHORT).show();
            }
        }
    }


    @Override
    public void onRequestNo(String str, Class clazz) {

    }

}
