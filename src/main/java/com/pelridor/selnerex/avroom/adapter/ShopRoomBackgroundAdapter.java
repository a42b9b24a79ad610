/*
 * Fills each room-background row in the shop. It loads the image from the item's URL, picks a
 * badge from hornType, shows the price and, if set, the duration in days. Taps on the purchase
 * button go to BaseQuickAdapter's child-click listener.
 */
package com.pelridor.selnerex.avroom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.selnerex.R;
import com.pelridor.xchat_core.user.bean.RoomBackground;
import com.pelridor.xchat_core.utils.ImageLoadUtils;

import grade.GradeTextUtils;

public class ShopRoomBackgroundAdapter extends BaseQuickAdapter<RoomBackground, BaseViewHolder> {

    public ShopRoomBackgroundAdapter() {
        super(R.layout.shop_room_bg_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomBackground item) {
        ImageView imageView = helper.getView(R.id.iv_bg);
        TextView ivVip = helper.getView(R.id.iv_vip);
        TextView tvGold = helper.getView(R.id.tv_gold);
        TextView tvTime = helper.getView(R.id.tv_time);
        ImageLoadUtils.loadImage(mContext, item.getUrl(), imageView);
        // Each badge branch sets visibility, background, text colour and text, because recycled
        // rows keep the values from their last item. Types 3 and 4 share the yellow style, with 3
        // showing the grade text from GradeTextUtils and 4 a level string formatted with the
        // grade. Types 2 and 1 use the blue and green styles with fixed strings, and any other
        // value hides the badge.
        if (item.getHornType() == 3) {
            ivVip.setVisibility(View.VISIBLE);
            ivVip.setBackgroundResource(R.drawable.shape_room_bg_yellow_8);
            ivVip.setTextColor(ContextCompat.getColor(mContext, R.color.color_7F1C1C));
            ivVip.setText(GradeTextUtils.gradeText(item.getGrade()));
        } else if (item.getHornType() == 2) {
            ivVip.setVisibility(View.VISIBLE);
            ivVip.setBackgroundResource(R.drawable.shape_room_bg_blue_8);
            ivVip.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            ivVip.setText(mContext.getString(R.string.room_background_activity));
        } else if (item.getHornType() == 1) {
            ivVip.setVisibility(View.VISIBLE);
            ivVip.setBackgroundResource(R.drawable.shape_room_bg_green_8);
            ivVip.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            ivVip.setText(mContext.getString(R.string.room_background_new));
        } else if (item.getHornType() == 4) {
            ivVip.setVisibility(View.VISIBLE);
            ivVip.setBackgroundResource(R.drawable.shape_room_bg_yellow_8);
            ivVip.setTextColor(ContextCompat.getColor(mContext, R.color.color_7F1C1C));
            // Appending "" turns the numeric grade into a String for the format argument.
            ivVip.setText(mContext.getString(R.string.room_background_level, item.getGrade() + ""));
        } else {
            ivVip.setVisibility(View.GONE);
        }
        tvGold.setText(String.valueOf(item.getPrice()));
        // A day count of 0 hides the duration. A value of 7 shows the room_background_d string
        // formatted with "7".
        if (item.getDay() == 0) {
            tvTime.setVisibility(View.GONE);
        } else {
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText(mContext.getString(R.string.room_background_d, item.getDay() + ""));
        }
        // The purchase button is registered as a child view, so its taps reach the adapter's
        // item-child click listener.
        helper.addOnClickListener(R.id.purchase_button);
    }
}
