/*
 * Shows a room consumption ranking. Each row gets the member's avatar, gender and birth, VIP medal
 * and nickname, experience level, summed gold, and a rank number taken from its layout position.
 * The first three positions get medal backgrounds instead of a plain number, and rankType picks
 * which stealth flag hides a member's badges. The rank colours are resolved once in the
 * constructor and reused on every bind.
 */
package com.pelridor.selnerex.avroom.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnerex.uikit.utils.Dimens;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.user.LevelView;
import com.pelridor.selnerex.ui.user.UserGenderView;
import com.pelridor.selnerex.ui.widget.VipExclusiveTextView;
import com.pelridor.selnerex.ui.widget.VipLevelMedalView;
import com.pelridor.selnerex.utils.ViewExtensionsKtKt;
import com.pelridor.xchat_core.room.queue.bean.RoomConsumeInfo;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.pelridor.xchat_framework.util.util.StringUtils3;

public class RoomConsumeListAdapter extends BaseQuickAdapter<RoomConsumeInfo, BaseViewHolder> {
    /**
     * These are the rank text colours. The top three use a transparent colour, so their digit is
     * invisible over the medal background.
     */
    private int darkTextColor;
    private int whiteColor;
    private int topRankTextColor;
    public int selectedIndex = 0;
    /**
     * A value of 1 uses entry stealth and 0 uses rank stealth. Any other value never hides the
     * badges.
     */
    public byte rankType;

    public RoomConsumeListAdapter(Context context, byte rankType) {
        super(R.layout.list_item_room_consume);
        topRankTextColor = ContextCompat.getColor(context, R.color.transparent);
        whiteColor = ContextCompat.getColor(context, R.color.white);
        darkTextColor = ContextCompat.getColor(context, R.color.color_1A1A1A);
        this.rankType = rankType;
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomConsumeInfo item) {
        // A null item returns early, so the recycled row's views keep whatever the previous bind
        // set.
        if (item == null) return;
        UserGenderView userGenderView = helper.getView(R.id.user_gender_view);
        VipLevelMedalView vipBadgeImageView = helper.getView(R.id.vip_badge_svga_image_view);
        userGenderView.setUserGender(item.getGender());
        userGenderView.setUserBirth(item.getBirth());
        helper.setText(R.id.coin_text, StringUtils3.formatCountFloor(item.getSumGold(),1))
                .setImageResource(R.id.iv_coin_img, R.drawable.icon_gold_num);

        VipExclusiveTextView vipExclusiveTextView = helper.getView(R.id.nick_text_view);

        ImageView avatarView = helper.getView(R.id.user_avatar_circle_image_view);
        ImageLoadUtils.loadAvatar(mContext, item.getAvatar(), avatarView, Dimens.INSTANCE.getDp48(), Dimens.INSTANCE.getDp48(), true);

        TextView numberShowTextView = helper.getView(R.id.auction_number_text);

        LevelView levelView = helper.getView(R.id.level_info_room_user_list);
        levelView.setExperLevel(item.getExperLevel());
        // The charm level is always cleared to 0 in this list.
        levelView.setCharmLevel(0);

        // Each branch sets both the hidden and the shown state, because a recycled row may carry
        // the other one. Alpha 0 hides the level, medal and gender but keeps their space, so rows
        // stay aligned.
        if (rankType == 1) {
            if (item.isIntoRoomStealth()) {
                ViewExtensionsKtKt.setUniformScale(avatarView, 1.15f);
                levelView.setAlpha(0);
                vipBadgeImageView.setAlpha(0);
                userGenderView.setAlpha(0);
            } else {
                ViewExtensionsKtKt.setUniformScale(avatarView, 1.0f);
                levelView.setAlpha(1);
                vipBadgeImageView.setAlpha(1);
                userGenderView.setAlpha(1);
            }
        } else if (rankType == 0) {
            if (item.isRankStealth()) {
                ViewExtensionsKtKt.setUniformScale(avatarView, 1.15f);
                levelView.setAlpha(0);
                vipBadgeImageView.setAlpha(0);
                userGenderView.setAlpha(0);
            } else {
                ViewExtensionsKtKt.setUniformScale(avatarView, 1.0f);
                levelView.setAlpha(1);
                vipBadgeImageView.setAlpha(1);
                userGenderView.setAlpha(1);
            }
        } else {
            ViewExtensionsKtKt.setUniformScale(avatarView, 1.0f);
            levelView.setAlpha(1);
            vipBadgeImageView.setAlpha(1);
            userGenderView.setAlpha(1);
        }

        vipBadgeImageView.setVipGrade(item.getVipGrade());

        // getLayoutPosition counts from 0. Position 0 shows "1" with the first background,
        // position 2 shows "3" with the third, and positions from 3 onward show a dark number on
        // white.
        int position = helper.getLayoutPosition();
        if (position <= 2) {
            numberShowTextView.setTextColor(topRankTextColor);
            numberShowTextView.setText(String.valueOf(position + 1));
            if (position == 0) {
                numberShowTextView.setBackgroundResource(R.drawable.list_number_background_first);
            } else if (position == 1) {
                numberShowTextView.setBackgroundResource(R.drawable.list_number_background_second);
            } else {
                numberShowTextView.setBackgroundResource(R.drawable.list_number_background_third);
            }
        } else {
            numberShowTextView.setTextColor(darkTextColor);
            numberShowTextView.setBackgroundColor(whiteColor);
            numberShowTextView.setText(String.valueOf(position + 1));
        }


        // The nickname style depends on the VIP grade. Its text colour is resolved on each bind
        // rather than cached in the constructor.
        vipExclusiveTextView.setVipNick(item.getVipGrade(), item.getNick(), ContextCompat.getColor(mContext, R.color.text_1A1A1A));

        // This runs after the rankType block, so the avatar's final scale is 1.1 for rank stealth
        // and 1.0 otherwise, whatever rankType is. For example, with rankType 1 and only entry
        // stealth set, the 1.15 set above ends as 1.0.
        if (item.isRankStealth()) {
            ViewExtensionsKtKt.setUniformScale(avatarView, 1.1f);
        } else {
            ViewExtensionsKtKt.setUniformScale(avatarView, 1.0f);
        }
    }
}
