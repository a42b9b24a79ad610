/*
 * Binds CP ranking rows from CpRankInfo entries: each row shows a rank, two avatars with their
 * nicknames (head1/nick1 on the "my" side, head2/nick2 on the "ta" side) and the sweet value. It
 * also registers the child views that report clicks.
 */
package com.pelridor.selnerex.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.selnerex.R;
import com.pelridor.xchat_core.result.CpRankInfo;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.pelridor.xchat_core.utils.ResizeMode;
import com.pelridor.xchat_framework.util.ScreenUtil2;

import java.util.List;

public class MyCpRankAdapter extends BaseQuickAdapter<CpRankInfo, BaseViewHolder> {

    public MyCpRankAdapter(int layoutResId, List<CpRankInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CpRankInfo item) {
        helper.setText(R.id.tv_num, item.getRank());
        ImageView my_head = helper.getView(R.id.my_head);
        // Both avatars are loaded at the same 58dp square size with the FILL resize mode.
        ImageLoadUtils.loadImage(mContext, item.getHead1(), ResizeMode.FILL.INSTANCE, ScreenUtil2.INSTANCE.getDp58Px(), ScreenUtil2.INSTANCE.getDp58Px(), my_head);
        ImageView ta_head = helper.getView(R.id.ta_head);
        ImageLoadUtils.loadImage(mContext, item.getHead2(), ResizeMode.FILL.INSTANCE, ScreenUtil2.INSTANCE.getDp58Px(), ScreenUtil2.INSTANCE.getDp58Px(), ta_head);
        helper.setText(R.id.tv_my_nick, item.getNick1());
        helper.setText(R.id.tv_ta_nick, item.getNick2());
        helper.setText(R.id.tv_cp_num, item.getSweet());
        // Clicks on the two avatars, iv_up and tv_cp_cancel go to the adapter's item-child click
        // listener, so the hosting screen decides what each one does.
        helper.addOnClickListener(R.id.my_head);
        helper.addOnClickListener(R.id.ta_head);
        helper.addOnClickListener(R.id.iv_up);
        helper.addOnClickListener(R.id.tv_cp_cancel);
    }
}
