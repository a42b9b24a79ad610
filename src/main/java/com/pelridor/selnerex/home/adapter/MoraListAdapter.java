/*
 * Renders a home room row from a HomeRoom: lock marker, online count, badge, activity icon, topic
 * text, title, tag and cover image. The topic falls back to a fixed string when the room has none.
 * The badge and activity images load only when their source string is non-empty, matching the
 * visibility set for those views just before.
 */
package com.pelridor.selnerex.home.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.common.widget.CircleImageView;
import com.pelridor.selnerex.utils.TagViewUtils;
import com.pelridor.xchat_core.home.HomeRoom;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.pelridor.xchat_core.utils.ResizeMode;
import com.pelridor.xchat_framework.util.Dimens;
import com.pelridor.xchat_framework.util.util.StringUtils3;

public class MoraListAdapter extends BaseQuickAdapter<HomeRoom, BaseViewHolder> {
    public MoraListAdapter() {
        super(R.layout.list_item_home_hot_normal);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeRoom room) {
        // A null item returns early, leaving the recycled row with whatever the previous bind set.
        if (room == null) {
            return;
        }
        // Each setGone shows its view when the string is non-empty and sets it to GONE otherwise;
        // for example, a room with any password shows the lock overlay.
        holder.setGone(R.id.lock_bg, StringUtils3.isNotEmpty(room.roomPwd))
                .setText(R.id.tv_online_num, String.valueOf(room.getOnlineNum()))
                .setGone(R.id.iv_tab_category, StringUtils3.isNotEmpty(room.badge))
                .setGone(R.id.room_activity, StringUtils3.isNotEmpty(room.getIconList()))
                .setText(R.id.tips_text_view, StringUtils3.isNotEmpty(room.getRoomDesc()) ? room.getRoomDesc() : mContext.getString(R.string.no_room_topic))
                .setText(R.id.title_text_view, room.getTitle());
        ImageView roomCategory = holder.getView(R.id.iv_tab_county);
        TextView roomTag = holder.getView(R.id.room_tag_view);
        // The tag view's content comes from the room's tag id.
        TagViewUtils.bindTag(roomTag, room.tagId);
        // Loading is skipped when the badge is empty, since the view was just hidden.
        if (StringUtils3.isNotEmpty(room.badge)) {
            ImageView roomBadge = holder.getView(R.id.iv_tab_category);
            ImageLoadUtils.loadImageTag(room.badge, null, roomBadge);
        }
        if (StringUtils3.isNotEmpty(room.getIconList())) {
            CircleImageView roomIcon = holder.getView(R.id.room_activity);
            // Loads the icon at medium avatar size in both dimensions with fill resizing.
            ImageLoadUtils.loadImage(mContext, room.getIconList(), ResizeMode.FILL.INSTANCE, Dimens.instance.getMediumAvatarSize(), Dimens.instance.getMediumAvatarSize(), roomIcon);
        }
        // The cover loads on every bind, even when other fields are empty.
        ImageLoadUtils.loadSmallRoundBackground(mContext, room.getAvatar(), (ImageView) holder.getView(R.id.iv_cover));
    }
}
