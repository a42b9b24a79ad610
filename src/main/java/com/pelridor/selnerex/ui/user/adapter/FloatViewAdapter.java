/*
 * Binds each FloatViewBean into a purchasable item row: its name, a 58 dp square picture, a corner
 * badge chosen by horn type, the gold price and an optional duration. Clicks on the purchase
 * button and on the type label are registered as child clicks. They are therefore delivered to the
 * listener set through BaseQuickAdapter's child-click mechanism rather than handled here.
 */
package com.pelridor.selnerex.ui.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.selnerex.R;
import com.pelridor.xchat_core.user.FloatViewBean;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.pelridor.xchat_core.utils.ResizeMode;
import com.pelridor.xchat_framework.util.ScreenUtil2;
import grade.GradeFormatter;

public class FloatViewAdapter extends BaseQuickAdapter<FloatViewBean, BaseViewHolder> {
    public FloatViewAdapter() {
        super(R.layout.item_car_select);
    }

    @Override
    protected void convert(BaseViewHolder helper, FloatViewBean item) {
        ImageView iconImage = helper.getView(R.id.iv_car_style);
        TextView tvType = helper.getView(R.id.tv_car_subscript);
        TextView tvNobleGoldNum = helper.getView(R.id.tv_car_price);
        TextView tvDays = helper.getView(R.id.tv_car_time);

        TextView tvName = helper.getView(R.id.tv_car_name);
        tvName.setText(item.getName());

        ImageLoadUtils.loadImage(mContext, item.getPicUrl()
                , ResizeMode.FILL.INSTANCE
                , ScreenUtil2.INSTANCE.getDp58Px()
                , ScreenUtil2.INSTANCE.getDp58Px(),iconImage);

        // Horn types 1 to 4 each show the badge with their own background, text color and text.
        // Type 3 shows the grade formatted by GradeFormatter, 4 puts the grade inside the level
        // string, 2 shows the activity string on blue, and 1 the new string on green. Any other
        // value hides the badge. Each visible branch sets VISIBLE again because a recycled row may
        // have been hidden.
        if (item.getHornType() == 3) {
            tvType.setVisibility(View.VISIBLE);
            tvType.setBackgroundResource(R.drawable.shape_room_bg_yellow_8);
            tvType.setTextColor(ContextCompat.getColor(mContext, R.color.color_7F1C1C));
            tvType.setText(GradeFormatter.format(item.getGrade()));
        } else if (item.getHornType() == 2) {
            tvType.setVisibility(View.VISIBLE);
            tvType.setBackgroundResource(R.drawable.shape_room_bg_blue_8);
            tvType.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tvType.setText(mContext.getString(R.string.room_background_activity));
        } else if (item.getHornType() == 1) {
            tvType.setVisibility(View.VISIBLE);
            tvType.setBackgroundResource(R.drawable.shape_room_bg_green_8);
            tvType.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tvType.setText(mContext.getString(R.string.room_background_new));
        } else if (item.getHornType() ==4){
            tvType.setVisibility(View.VISIBLE);
            tvType.setBackgroundResource(R.drawable.shape_room_bg_yellow_8);
            tvType.setTextColor(ContextCompat.getColor(mContext, R.color.color_7F1C1C));
            tvType.setText(mContext.getString(R.string.room_background_level,"" +item.getGrade()));
        } else{
            tvType.setVisibility(View.GONE);
        }

        tvNobleGoldNum.setText(String.valueOf(item.getGoldPrice()));

        // An effective time of 0 hides the duration; any other value, for example 7, is passed as
        // the text "7" into room_background_d.
        if (item.getEffectiveTime() == 0) {
            tvDays.setVisibility(View.GONE);
        } else {
            tvDays.setVisibility(View.VISIBLE);
            tvDays.setText(mContext.getString(R.string.room_background_d,""+ item.getEffectiveTime()));
        }

        helper.addOnClickListener(R.id.purchase_button);
        helper.addOnClickListener(R.id.tv_car_type);

    }
}
