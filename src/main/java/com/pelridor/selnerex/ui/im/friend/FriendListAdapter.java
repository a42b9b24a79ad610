/*
 * Binds each friend row: the avatar goes into the header badge, the online indicator animation
 * starts, and the nick and VIP medal are drawn from the item's real VIP grade. A tap on the avatar
 * opens that user's profile through openUserInfo. A tap on the online area is only registered with
 * the holder, so the adapter's child-click listener handles it.
 */
package com.pelridor.selnerex.ui.im.friend;

import android.graphics.drawable.Animatable;
import android.view.View;
import android.widget.ImageView;

import app.databinding.FansFriendsBinding;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.bindadapter.BaseAdapter;
import com.pelridor.selnerex.bindadapter.BindingViewHolder;
import com.pelridor.selnerex.ui.user.userinfo.UserInfoActivity;
import com.pelridor.selnerex.ui.widget.VipExclusiveTextView;
import com.pelridor.selnerex.ui.widget.VipLevelMedalView;
import com.pelridor.xchat_core.result.FansFriendsItem;
import com.pelridor.xchat_core.utils.ImageLoadUtils;

public class FriendListAdapter extends BaseAdapter<FansFriendsItem> {


    /**
     * Both ids are passed unchanged to BaseAdapter, which owns inflating and binding the row
     * layout.
     */
    public FriendListAdapter(int layoutId, int brId) {
        super(layoutId, brId);
    }

    /**
     * The uid is turned into text by adding an empty string, so the check compares decimal text
     * and not numbers.
     */
    private void openUserInfo(FansFriendsItem item, View view) {
        // this reserved uid does not open a user page
        if ("90000000".equals(item.getUid() + "")) {
            return;
        }
        UserInfoActivity.Companion.start(mContext, item.getUid());
    }

    @Override
    protected void convert(BindingViewHolder holder, FansFriendsItem item) {
        super.convert(holder, item);
        FansFriendsBinding binding = (FansFriendsBinding) holder.getBinding();
        // The listener captures this bind's item and is set again on every bind, so a recycled row
        // opens the user it now shows.
        binding.headerLayout.badgeImageView.setOnClickListener(v -> openUserInfo(item, v));
        ImageLoadUtils.loadAvatar(holder.itemView.getContext(), item.getAvatar(), binding.headerLayout.badgeImageView, true);
        // The drawable of this view is cast to Animatable and started below, so the layout must
        // give it an animatable drawable or the cast throws.
        ImageView mImageView = holder.itemView.findViewById(R.id.iv_user_online);

        ((Animatable) mImageView.getDrawable()).start();
        // No handler is attached here; the click goes to whatever child-click listener the owner
        // of this adapter sets.
        holder.addOnClickListener(R.id.ll_online);
        VipExclusiveTextView tvUserName = holder.itemView.findViewById(R.id.tv_userName);
        tvUserName.setVipNick(item.getRealVipGrade(),
                item.getNick(), this.mContext.getResources().getColor(R.color.color_333333));
        VipLevelMedalView mVipLevelMedalView = holder.itemView.findViewById(R.id.vip_level_medal_view);
        mVipLevelMedalView.setVipLevel(item.getRealVipGrade());
        // The medal is forced back to visible and fully opaque on every bind, so a recycled row
        // never keeps an earlier hidden or faded state.
        mVipLevelMedalView.setVisibility(View.VISIBLE);
        mVipLevelMedalView.setAlpha(1f);


    }
}
