/*
 * Takes over the payment page and also hands each intent, at first setup and on every later
 * delivery, to the shared SDK object in MyApplication, which calls back onReq or onResp. Only a
 * pay response does anything: it shows a toast whose wording depends on the pay result tag, clears
 * that tag and closes the screen.
 */
package com.ellalor.xinghua.wxapi;

import android.content.Intent;
import android.widget.Toast;

import com.ellalor.xinghua.activity.PaymentPageActivity;
import com.ellalor.xinghua.app.MyApplication;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * WeChat's pay callback screen. Opened by the paying screen it is the payment page; opened by
 * WeChat it reads the answer and reports the outcome for the pay result tag in MyApplication.
 */
public class WXPayEntryActivity extends PaymentPageActivity implements IWXAPIEventHandler {

    @Override
    protected void initData() {
        super.initData();
        // Runs after the page's own setup; when the intent carries an SDK answer, onResp follows.
        MyApplication.mWxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so a later getIntent returns this newest intent rather than the one that launched
        // the screen.
        setIntent(intent);
        MyApplication.mWxApi.handleIntent(intent, this);
    }

    /**
     * Requests coming from WeChat are ignored.
     */
    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Other response types leave the screen open and the tag untouched.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // A tag of "chongzhi" picks the "充值" wording; any other value, null included, picks
            // "支付".
            String what = "chongzhi".equals(MyApplication.getPayRetTag()) ? "充值" : "支付";
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                Toast.makeText(this, what + "成功", Toast.LENGTH_SHORT).show();
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                Toast.makeText(this, what + "已取消", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, what + "失败", Toast.LENGTH_SHORT).show();
            }
            // Cleared so the next payment does not inherit this tag.
            MyApplication.setPayRetTag(null);
            finish();
        }
    }
}
