/*
 * Fills each grid cell from a RoomBackground: its name, picture, a green frame with the "in use"
 * label when it is active, a renewal button, and the days left. getIsPurse() equal to 2 marks the
 * item as active, and getHornType() equal to 2 turns renewal off for that item. The clickable
 * children are registered on the holder, so the list's item-child-click listener gets the taps.
 */
package com.pelridor.selnerex.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.selnerex.R;
import com.pelridor.xchat_core.user.bean.RoomBackground;
import com.pelridor.xchat_core.utils.ImageLoadUtils;

public class MyShopFloatViewAdapter extends BaseQuickAdapter<RoomBackground, BaseViewHolder> {

    public MyShopFloatViewAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final RoomBackground item) {
        // The type label is registered on every bind, so a tap on it reaches the child-click
        // listener on every row.
        helper.addOnClickListener(R.id.tv_car_type);

        ImageView carImage = helper.getView(R.id.iv_car_style);
        TextView tvName = helper.getView(R.id.tv_car_use);
        View bgCar = helper.getView(R.id.bg_root);
        TextView tvCarTime = helper.getView(R.id.tv_car_time);
        TextView btnBuy = helper.getView(R.id.bu_car_buy);
        TextView tvCarName = helper.getView(R.id.tv_car_name);
        tvCarName.setText(item.getName());
        ImageLoadUtils.loadImage(mContext, item.getPicUrl(), carImage);

        // Only a value of 2 shows the label and the green frame. Any other value hides the label
        // and uses the gray frame.
        if (item.getIsPurse() == 2) {
            tvName.setVisibility(View.VISIBLE);
            // 选中背景
            bgCar.setBackgroundResource(R.drawable.shape_green_round_8);
        } else {
            tvName.setVisibility(View.GONE);

            // 未选中背景
            bgCar.setBackgroundResource(R.drawable.shape_gray_round_8);
        }
        // Horn type 2 is the only case that blocks renewal. The button gets the no-pay shape, is
        // disabled, and is not registered as a clickable child on this bind.
        if (item.getHornType() != 2) {
            btnBuy.setBackgroundResource(R.drawable.shape_car_pay);
            btnBuy.setEnabled(true);
            helper.addOnClickListener(R.id.bu_car_buy);
        } else {
            btnBuy.setBackgroundResource(R.drawable.shape_car_nopay);
            btnBuy.setEnabled(false);
        }
        // The renewal text is set in both branches, so the disabled button reads the same.
        btnBuy.setText(R.string.renewal_fee);
        // Zero hides the countdown. For example, 7 is passed as the string "7" into the
        // room_background_d format.
        if (item.getDaysRemaining() == 0) {
            tvCarTime.setVisibility(View.GONE);
        } else {
            tvCarTime.setVisibility(View.VISIBLE);
            tvCarTime.setText(mContext.getString(R.string.room_background_d, "" + item.getDaysRemaining()));
        }
    }
}
