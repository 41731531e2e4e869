/*
 * Binds each membership to an item_hing_wah_members row. vip_level chooses the tier's background,
 * renewal price text and remaining-balance label; the remaining lesson count and a clickable renew
 * view follow.
 */
package com.ellalor.xinghua.adapter;

import com.ellalor.xinghua.R;
import com.ellalor.xinghua.bean.HingWahMembersBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HingWahMembersAdapter extends BaseQuickAdapter<HingWahMembersBean.ListBean,BaseViewHolder> {


    public HingWahMembersAdapter(int layoutResId, List<HingWahMembersBean.ListBean> data) {
        // The layoutResId argument is ignored in favor of R.layout.item_hing_wah_members.
        super(R.layout.item_hing_wah_members, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HingWahMembersBean.ListBean item) {
        // Levels 1, 2 and 3 map to the ¥199, ¥299 and ¥399 tiers. Any other value, 0 included,
        // falls to the ¥499 tier.
        int leve = item.getVip_level();
        if (leve==1){
            helper.setBackgroundRes(R.id.item_hing_wah_menbers_tiamu,R.mipmap.chukecheng);
            // The prices are fixed text here, not read from the item.
            helper.setText(R.id.item_hing_wah_menbers_xu,"立即续费¥199");
            helper.setText(R.id.item_hing_wah_menbers_sheng,"初级VIP剩余");
        }
        else if (leve==2){
            helper.setBackgroundRes(R.id.item_hing_wah_menbers_tiamu,R.mipmap.zhongkecheng);
            helper.setText(R.id.item_hing_wah_menbers_xu,"立即续费¥299");
            helper.setText(R.id.item_hing_wah_menbers_sheng,"中级VIP剩余");
        }
        else if (leve==3){
            helper.setBackgroundRes(R.id.item_hing_wah_menbers_tiamu,R.mipmap.gaokecheng);
            helper.setText(R.id.item_hing_wah_menbers_xu,"立即续费¥399");
            helper.setText(R.id.item_hing_wah_menbers_sheng,"高级VIP剩余");
        }else {
            helper.setBackgroundRes(R.id.item_hing_wah_menbers_tiamu,R.mipmap.dakecheng);
            helper.setText(R.id.item_hing_wah_menbers_xu,"立即续费¥499");
            helper.setText(R.id.item_hing_wah_menbers_sheng,"大师VIP剩余");
        }
        // The remaining lesson count is followed by a fixed suffix, and taps on the renew view go
        // to the item-child click listener.
        helper.setText(R.id.item_hing_wah_menbers_ke, item.getSurplus_lession() + "节课+公开课")
            .addOnClickListener(R.id.item_hing_wah_menbers_xu);
    }
}
