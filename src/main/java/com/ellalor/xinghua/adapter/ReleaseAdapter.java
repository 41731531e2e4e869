package com.ellalor.xinghua.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ellalor.xinghua.R;
import com.ellalor.xinghua.bean.ReleaseBean;
import com.ellalor.xinghua.utils.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Shows a post's text and up to three of its pictures in fixed image slots.
 */
public class ReleaseAdapter extends BaseQuickAdapter<ReleaseBean.ListBean, BaseViewHolder> {


    public ReleaseAdapter(int layoutResId, List<ReleaseBean.ListBean> data) {
        super(R.layout.item_release, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReleaseBean.ListBean item) {
        helper.setText(R.id.item_release_text, item.getContent());
        // Pictures fill the slots in order, and any beyond the third are not shown. With no
        // pictures, no slot is loaded. For example, five pictures fill the slots with 0, 1, 2.
        // A recycled row's slots are cleared first, so an earlier post's pictures don't stay.
        int size = item.getPic().size();
        ImageView item_release_image1 = helper.getView(R.id.item_release_image1);
        ImageView item_release_image2 = helper.getView(R.id.item_release_image2);
        ImageView item_release_image3 = helper.getView(R.id.item_release_image3);
        Glide.clear(item_release_image1);
        Glide.clear(item_release_image2);
        Glide.clear(item_release_image3);
        if (size == 1) {
            GlideUtil.showImageView(mContext, item.getPic().get(0), item_release_image1);
        } else if (size == 2) {
            GlideUtil.showImageView(mContext, item.getPic().get(0), item_release_image1);
            GlideUtil.showImageView(mContext, item.getPic().get(1), item_release_image2);
        } else if (size >= 3) {
            GlideUtil.showImageView(mContext, item.getPic().get(0), item_release_image1);
            GlideUtil.showImageView(mContext, item.getPic().get(1), item_release_image2);
            GlideUtil.showImageView(mContext, item.getPic().get(2), item_release_image3);
        }
    }
}
