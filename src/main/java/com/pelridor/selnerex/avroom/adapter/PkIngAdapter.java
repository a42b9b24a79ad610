/*
 * Binds each PK list entry into a row that shows both sides: the avatar, nickname and room number
 * for the left and the right, plus a creation time and a gift image. Taps on either avatar are
 * registered as item-child clicks. The hosting screen receives them through the adapter's
 * child-click listener and tells the sides apart by view id.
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

public class PkIngAdapter extends BaseQuickAdapter<PkListInfo, BaseViewHolder> {

    public PkIngAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, PkListInfo pkListInfo) {
        ImageView leftAvatarImage = holder.getView(R.id.left_avatar);
        ImageView iv_gift = holder.getView(R.id.iv_gift);
        // All three images load at the same fixed 58dp square with FILL resizing, whether for
        // either avatar or for the gift.
        ImageLoadUtils.loadImage(mContext, pkListInfo.getLeftAvatar(), ResizeMode.FILL.INSTANCE, ScreenUtil2.INSTANCE.getDp58Px(), ScreenUtil2.INSTANCE.getDp58Px(), leftAvatarImage);
        ImageView rightAvatarImage = holder.getView(R.id.right_avatar);
        ImageLoadUtils.loadImage(mContext, pkListInfo.getRightAvatar(), ResizeMode.FILL.INSTANCE, ScreenUtil2.INSTANCE.getDp58Px(), ScreenUtil2.INSTANCE.getDp58Px(), rightAvatarImage);

        holder.setText(R.id.left_nick, pkListInfo.getLeftNick());
        holder.setText(R.id.right_nick, pkListInfo.getRightNick());
        // The time value is shown only through formatMinutesSeconds, so the displayed text is
        // whatever that formatter returns for getTime.
        holder.setText(R.id.tv_pk_create_time, DateTimeUtils.formatMinutesSeconds(pkListInfo.getTime()));
        // The room numbers are joined to the "ID: " prefix by plain string concatenation, so a
        // null number shows as "ID: null".
        holder.setText(R.id.left_room_id, "ID: " + pkListInfo.getLeftSelnerexNo());
        holder.setText(R.id.right_room_id, "ID: " + pkListInfo.getRightSelnerexNo());
        ImageLoadUtils.loadImage(mContext, pkListInfo.getGiftUrl(), ResizeMode.FILL.INSTANCE, ScreenUtil2.INSTANCE.getDp58Px(), ScreenUtil2.INSTANCE.getDp58Px(), iv_gift);
        // Only these two avatar ids produce child clicks. A tap elsewhere in the row reaches only
        // the ordinary item click.
        holder.addOnClickListener(R.id.left_avatar);
        holder.addOnClickListener(R.id.right_avatar);
    }
}
