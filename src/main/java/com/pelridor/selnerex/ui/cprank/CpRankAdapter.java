/*
 * Binds ranking rows, choosing one of four layouts from each item's view type. Each row shows both
 * users' heads, nicks and sweet value. The rank number is worked out from the item's place in the
 * adapter data, except for the VIEW_TYPE_RANK_NEW type. Top rows also get gender icons, and both
 * head views report child clicks to the listener the owner sets.
 */
package com.pelridor.selnerex.ui.cprank;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.selnerex.R;
import com.pelridor.xchat_core.result.CpRankInfo;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.pelridor.xchat_framework.util.ScreenUtil2;

import java.util.List;

public class CpRankAdapter extends BaseMultiItemQuickAdapter<CpRankInfo, BaseViewHolder> {

    /**
     * Each CpRankInfo's getItemType must return one of these four constants so that a layout can
     * be found for it.
     */
    public CpRankAdapter(List<CpRankInfo> data) {
        super(data);
        addItemType(CpRankInfo.VIEW_TYPE_RANK_TOP, R.layout.list_item_cp_rank_top_normal);
        addItemType(CpRankInfo.VIEW_TYPE_RANK_TOP_OTHER, R.layout.list_item_cp_rank_top_other_normal);
        addItemType(CpRankInfo.VIEW_TYPE_RANK, R.layout.list_item_cp_rank_normal);
        addItemType(CpRankInfo.VIEW_TYPE_RANK_NEW, R.layout.list_item_cp_rank_new_normal);
    }


    @Override
    protected void convert(BaseViewHolder helper, CpRankInfo item) {
        if (CpRankInfo.VIEW_TYPE_RANK_NEW == item.getItemType()) {
            helper.setText(R.id.tv_num, "");
        } else {
            // The rank is the first equal element's index + 1, so the third row shows "3". An item
            // equal to an earlier one shows the earlier number. Each bind scans the list.
            helper.setText(R.id.tv_num, String.valueOf(getData().indexOf(item) + 1));
        }
        ImageView my = helper.getView(R.id.my_head);
        ImageLoadUtils.loadImage(mContext, item.getHead1(), ScreenUtil2.INSTANCE.getDp58Px(), ScreenUtil2.INSTANCE.getDp58Px(), my);
        ImageView ta = helper.getView(R.id.ta_head);
        ImageLoadUtils.loadImage(mContext, item.getHead2(), ScreenUtil2.INSTANCE.getDp58Px(), ScreenUtil2.INSTANCE.getDp58Px(), ta);
        helper.setText(R.id.tv_my_nick, item.getNick1());
        helper.setText(R.id.tv_ta_nick, item.getNick2());
        helper.setText(R.id.tv_cp_num, item.getSweet());

        if (CpRankInfo.VIEW_TYPE_RANK_TOP == item.getItemType()){
            // gender icons follow the first user's gender
            if (item.getGender1() == 1){
                helper.setImageResource(R.id.iv_headwear_start, R.drawable.icon_cp_male);
                helper.setImageResource(R.id.iv_headwear_end, R.drawable.icon_cp_female);
            } else {
                helper.setImageResource(R.id.iv_headwear_end, R.drawable.icon_cp_male);
                helper.setImageResource(R.id.iv_headwear_start, R.drawable.icon_cp_female);
            }
        }
        // Only the two heads report child clicks, which CpRankFragment relies on when it treats
        // every non-my_head click as the second user.
        helper.addOnClickListener(R.id.my_head);
        helper.addOnClickListener(R.id.ta_head);
    }
}
