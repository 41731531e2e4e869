/*
 * Shows a WeChat payment order passed in as extras. When the confirm button is tapped, it copies
 * those extras into a PayReq and sends it through the app-wide WeChat API held by MyApplication.
 * ButterKnife fills the view fields and routes clicks to onViewClicked. Only a failed send gets a
 * toast here; the payment result is not handled in this class.
 */
package com.ellalor.xinghua.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ellalor.xinghua.R;
import com.ellalor.xinghua.app.MyApplication;
import com.ellalor.xinghua.base.BaseActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * The payment page: shows the WeChat order handed over as extras (appId, partnerId, prepayId,
 * nonceStr, timeStamp, packageValue, sign) with its amount (pay_price, whole yuan, shown as the
 * voucher centre shows it, e.g. "100.00") and, on 确定, sends it to WeChat.
 */
public class PaymentPageActivity extends BaseActivity {
    /**
     * Not private because the ButterKnife binding assigns these fields directly.
     */
    ImageView paymentPageBack;
    TextView paymentPagePrice;
    TextView paymentPageTitle;
    Button paymentPageQueding;

    @Override
    protected int getLayout() {
        return R.layout.activity_payment_page;
    }

    @Override
    protected void initViews() {
        fullScreen(this, false);
        // Must run before initData, which BaseActivity calls right after initViews and which
        // writes to the bound fields.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        paymentPageTitle.setText("微信支付");
        // The price extra is an int and ".00" is appended, so 100 shows "100.00"; a missing extra
        // shows "0.00".
        paymentPagePrice.setText(getIntent().getIntExtra("pay_price", 0) + ".00");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.payment_page_back:
                finish();
                break;
            case R.id.payment_page_queding:
                PayReq req = new PayReq();
                req.appId = getIntent().getStringExtra("appId");
                req.partnerId = getIntent().getStringExtra("partnerId");
                req.prepayId = getIntent().getStringExtra("prepayId");
                req.nonceStr = getIntent().getStringExtra("nonceStr");
                req.timeStamp = getIntent().getStringExtra("timeStamp");
                req.packageValue = getIntent().getStringExtra("packageValue");
                req.sign = getIntent().getStringExtra("sign");
                // A false return means the request was not handed to WeChat; a true return says
                // nothing about whether the payment later succeeds.
                if (!MyApplication.mWxApi.sendReq(req)) {
                    Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
