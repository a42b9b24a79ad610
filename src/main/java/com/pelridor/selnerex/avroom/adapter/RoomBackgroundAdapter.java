/*
 * Binds RoomBackground items into a BaseQuickAdapter list of room background tiles. A background
 * type of -2 shows a "more" tile instead of the normal item. Type -1 shows a bundled local image.
 * Any other type loads the image from a URL and adds a tag chosen by horn type, plus a
 * remaining-days label. Selection is shown with a check icon and a green or gray rounded border.
 * The layout passed to the constructor must contain every view id that convert looks up.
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

import vip.GradeTextUtils;

public class RoomBackgroundAdapter extends BaseQuickAdapter<RoomBackground, BaseViewHolder> {
    /**
     * The layout must include iv_bg, iv_bg_select_icon, bg_root, iv_vip, tv_time, item and
     * bg_more. Otherwise getView finds no view and the later calls fail.
     */
    public RoomBackgroundAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomBackground backgroundBean) {
        ImageView bgImage = helper.getView(R.id.iv_bg);
        ImageView bgSelectIcon = helper.getView(R.id.iv_bg_select_icon);
        View bgRoot = helper.getView(R.id.bg_root);
        TextView ivVip = helper.getView(R.id.iv_vip);
        TextView tvTime = helper.getView(R.id.tv_time);

        // Selection is applied before the type checks, so the "more" tile also gets a border.
        // Every branch sets a visibility explicitly, so a recycled view never keeps the previous
        // item's state.
        if (backgroundBean.isUse()) {
            bgSelectIcon.setVisibility(View.VISIBLE);
            bgRoot.setBackgroundResource(R.drawable.shape_green_round_8);
        } else {
            bgSelectIcon.setVisibility(View.GONE);
            bgRoot.setBackgroundResource(R.drawable.shape_gray_round_8);
        }

        if (-2 == backgroundBean.getBackgroundType()) {
            //更多
            helper.getView(R.id.item).setVisibility(View.GONE);
            helper.getView(R.id.bg_more).setVisibility(View.VISIBLE);
        } else {
            //正常item
            helper.getView(R.id.item).setVisibility(View.VISIBLE);
            helper.getView(R.id.bg_more).setVisibility(View.GONE);
            // The default background comes from a local resource id. It has no URL, tag or expiry,
            // so both labels are hidden.
            if (-1 == backgroundBean.getBackgroundType()) {
                //默认背景
                ivVip.setVisibility(View.GONE);
                tvTime.setVisibility(View.GONE);
                bgImage.setImageResource(backgroundBean.getLocalBgId());
            } else {
                ImageLoadUtils.loadImage(mContext, backgroundBean.getUrl(), bgImage);
                // Horn type 3 shows the VIP grade text, 2 the activity label and 1 the new label.
                // Type 4 shows the level label with the grade. Any other value hides the tag.
                if (backgroundBean.getHornType() == 3) {
                    //VIP
                    ivVip.setVisibility(View.VISIBLE);
                    ivVip.setBackgroundResource(R.drawable.shape_room_bg_yellow_8);
                    ivVip.setTextColor(ContextCompat.getColor(mContext, R.color.color_7F1C1C));
                    ivVip.setText(GradeTextUtils.getGradeText(backgroundBean.getGrade()));
                } else if (backgroundBean.getHornType() == 2) {
                    //活动
                    ivVip.setVisibility(View.VISIBLE);
                    ivVip.setBackgroundResource(R.drawable.shape_room_bg_blue_8);
                    ivVip.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    ivVip.setText(mContext.getString(R.string.room_background_activity));
                } else if (backgroundBean.getHornType() == 1) {
                    //最新
                    ivVip.setVisibility(View.VISIBLE);
                    ivVip.setBackgroundResource(R.drawable.shape_room_bg_green_8);
                    ivVip.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    ivVip.setText(mContext.getString(R.string.room_background_new));
                } else if (backgroundBean.getHornType() == 4) {
                    //等级
                    ivVip.setVisibility(View.VISIBLE);
                    ivVip.setBackgroundResource(R.drawable.shape_room_bg_yellow_8);
                    ivVip.setTextColor(ContextCompat.getColor(mContext, R.color.color_7F1C1C));
                    // The grade is turned into a string before formatting. For example, grade 5
                    // inserts "5" into the room_background_level template.
                    ivVip.setText(mContext.getString(R.string.room_background_level, backgroundBean.getGrade() + ""));
                } else {
                    ivVip.setVisibility(View.GONE);
                }
                // Only an exact zero hides the label. Any other value, including a negative one,
                // is shown. For example, 7 inserts "7" into the room_background_d template.
                if (backgroundBean.getRemainingDay() == 0) {
                    tvTime.setVisibility(View.GONE);
                } else {
                    tvTime.setVisibility(View.VISIBLE);
                    tvTime.setText(mContext.getString(R.string.room_background_d, backgroundBean.getRemainingDay() + ""));
                }
            }
        }
    }
}
