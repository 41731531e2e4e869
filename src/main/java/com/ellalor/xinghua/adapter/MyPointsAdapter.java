/*
 * Binds each points-exchange goods item to an item_ponits row: its picture, its name and the
 * points it costs.
 */
package com.ellalor.xinghua.adapter;

import android.widget.ImageView;

import com.ellalor.xinghua.R;
import com.ellalor.xinghua.bean.IntegralGoodsBean;
import com.ellalor.xinghua.utils.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyPointsAdapter extends BaseQuickAdapter<IntegralGoodsBean.ListBean, BaseViewHolder> {


    public MyPointsAdapter(int layoutResId, List<IntegralGoodsBean.ListBean> data) {

        // The layoutResId argument is ignored in favor of R.layout.item_ponits.
        super(R.layout.item_ponits, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralGoodsBean.ListBean item) {
        ImageView item_points_Image = helper.getView(R.id.item_points_Image);
        // GlideUtil loads the picture into the row's image using the adapter's context.
        GlideUtil.showImageView(mContext,item.getPic(), item_points_Image);
        helper.setText(R.id.item_points_title,item.getName());
        // Prefixing "" turns the points cost into text instead of a string resource id.
        helper.setText(R.id.item_points_count,""+item.getGoods_points());
    }
}
