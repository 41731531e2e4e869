/*
 * Binds each balance entry to an item_details_of_balance row: payment type, amount, creation time
 * and a purchase label taken from consume_type.
 */
package com.ellalor.xinghua.adapter;

import com.ellalor.xinghua.R;
import com.ellalor.xinghua.bean.DetailsOfBalanceBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * consume_type "1", "2" and "3" label the entry as a course, goods or membership card purchase.
 * Any other value leaves the label empty.
 */
public class DetailsOfBalanceAdapter extends BaseQuickAdapter<DetailsOfBalanceBean.ListBean, BaseViewHolder> {


    /**
     * layoutResId is ignored; rows always use R.layout.item_details_of_balance.
     */
    public DetailsOfBalanceAdapter(int layoutResId, List<DetailsOfBalanceBean.ListBean> data) {

        super(R.layout.item_details_of_balance, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailsOfBalanceBean.ListBean item) {
        helper.setText(R.id.details_of_balance_title, item.getPay_type());
        // Prefixing "" turns the amount into text, so it isn't taken as a string resource id by
        // the int overload of setText.
        helper.setText(R.id.details_of_balance_money, "" + item.getMoney());
        helper.setText(R.id.details_of_balance_data, item.getCreate_time());
        // consume_type must be non-null here, because equals is called on it.
        String type = item.getConsume_type();
        if (type.equals("1")) {
            helper.setText(R.id.details_of_balance_type, "购买课程");
        } else if (type.equals("2")) {
            helper.setText(R.id.details_of_balance_type, "购买商品");
        } else if (type.equals("3")) {
            helper.setText(R.id.details_of_balance_type, "购买会员卡");
        } else {
            // Setting empty text also clears a label left by an earlier item when the row is
            // recycled.
            helper.setText(R.id.details_of_balance_type, "");
        }


    }
}
