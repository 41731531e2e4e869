/*
 * Binds each coupon to a row whose background and name color follow its use state. Every row also
 * shows a fixed voucher label, the price in yuan and the validity range.
 */
package com.ellalor.xinghua.adapter;

import android.support.v4.content.ContextCompat;

import com.ellalor.xinghua.R;
import com.ellalor.xinghua.bean.CouponListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CouponListAdapter extends BaseQuickAdapter<CouponListBean.ListBean, BaseViewHolder> {

    /**
     * The layout comes from the caller, and the adapter starts with no data until some is set.
     */
    public CouponListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponListBean.ListBean item) {
        // is_use 1 and 2 choose the used and unused backgrounds with the same dark name color. Any
        // other value gets the out-of-date background and the lighter color.
        if (item.getIs_use() == 1) {
            helper.getView(R.id.rl_coupon_item).setBackgroundResource(R.mipmap.coupon_used_bg);
            helper.setTextColor(R.id.tv_coupon_name, ContextCompat.getColor(mContext, R.color.color4A4A4A));
        } else if (item.getIs_use() == 2) {
            helper.getView(R.id.rl_coupon_item).setBackgroundResource(R.mipmap.coupon_unused_bg);
            helper.setTextColor(R.id.tv_coupon_name, ContextCompat.getColor(mContext, R.color.color4A4A4A));
        } else {
            helper.getView(R.id.rl_coupon_item).setBackgroundResource(R.mipmap.coupon_outdate_bg);
            helper.setTextColor(R.id.tv_coupon_name, ContextCompat.getColor(mContext, R.color.colorC4B8B8));
        }
        // The name is fixed text, not taken from the item.
        helper.setText(R.id.tv_coupon_name, "代金券");
        helper.setText(R.id.tv_coupon_num, item.getPrice() + "元");
        // The range reads as the start time, a hyphen, then the end time, with no spaces around
        // the hyphen.
        helper.setText(R.id.tv_coupon_outdate, "有效期为 " + item.getStarttime() + "-" + item.getEndtime());
    }
}
