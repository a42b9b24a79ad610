/*
 * Binds a PK list entry in which only the left side is filled: the left avatar, nickname and room
 * number, the creation time and the gift image. The left avatar, iv_add and pk_add are registered
 * as item-child clicks. The hosting screen receives these through the adapter's child-click
 * listener and tells them apart by view id.
 */
package com.pelridor.selnerex.avroom.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.selnerex.R;
import com.pelridor.xchat_core.result.PkListInfo;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.pelridor.xchat_core.utils.ResizeMode;
import com.pelridor.xchat_framework.util.ScreenUtil2;
import com.pelridor.xchat_framework.util.util.DateTimeUtils;

public class PkWaitAdapter extends BaseQuickAdapter<PkListInfo, BaseViewHolder> {

    public PkWaitAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, PkListInfo pkListInfo) {
        ImageView leftAvatarImage = holder.getView(R.id.left_avatar);
        ImageView iv_gift = holder.getView(R.id.iv_gift);
        // Images load at a fixed 58dp square with FILL resizing, the same size PkIngAdapter uses.
        ImageLoadUtils.loadImage(mContext, pkListInfo.getLeftAvatar(), ResizeMode.FILL.INSTANCE, ScreenUtil2.INSTANCE.getDp58Px(), ScreenUtil2.INSTANCE.getDp58Px(), leftAvatarImage);

        holder.setText(R.id.left_nick, pkListInfo.getLeftNick());
        holder.setText(R.id.tv_pk_create_time, DateTimeUtils.formatMinutesSeconds(pkListInfo.getTime()));
        holder.setText(R.id.left_room_id, "ID: " + pkListInfo.getLeftSelnerexNo());
        ImageLoadUtils.loadImage(mContext, pkListInfo.getGiftUrl(), ResizeMode.FILL.INSTANCE, ScreenUtil2.INSTANCE.getDp58Px(), ScreenUtil2.INSTANCE.getDp58Px(), iv_gift);
        holder.addOnClickListener(R.id.left_avatar);
        // iv_add and pk_add are separate clickable ids, so a child-click handler has to check for
        // each of them.
        holder.addOnClickListener(R.id.iv_add);
        holder.addOnClickListener(R.id.pk_add);
    }
}
