/*
 * Fills each grid cell from an owned room background: its image, a selection icon and green frame
 * when it is in use, a renewal button, and the days left. It follows the same layout rules as the
 * float-view adapter but reads isUse() and getRemainingDay(). Only the buy button is registered as
 * a clickable child.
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

public class MyShopRoomBgAdapter extends BaseQuickAdapter<RoomBackground, BaseViewHolder> {

    public MyShopRoomBgAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final RoomBackground item) {
        ImageView carImage = helper.getView(R.id.iv_bg);
        ImageView tvName = helper.getView(R.id.iv_bg_select_icon);
        View bgCar = helper.getView(R.id.bg_root);
        TextView tvCarTime = helper.getView(R.id.tv_time);
        TextView btnBuy = helper.getView(R.id.tv_buy);

        ImageLoadUtils.loadImage(mContext, item.getUrl(), carImage);

        // When the item is in use, the icon shows and the frame is green; otherwise the icon is
        // hidden and the frame is gray.
        if (item.isUse()) {
            tvName.setVisibility(View.VISIBLE);
            // 选中背景
            bgCar.setBackgroundResource(R.drawable.shape_green_round_8);
        } else {
            tvName.setVisibility(View.GONE);

            // 未选中背景
            bgCar.setBackgroundResource(R.drawable.shape_gray_round_8);
        }
        // Horn type 2 disables the button and leaves it unregistered, so the fragment's
        // child-click handler gets no buy tap from that cell on this bind.
        if (item.getHornType() != 2) {
            btnBuy.setBackgroundResource(R.drawable.shape_car_pay);
            btnBuy.setEnabled(true);
            helper.addOnClickListener(R.id.tv_buy);
        } else {
            btnBuy.setBackgroundResource(R.drawable.shape_car_nopay);
            btnBuy.setEnabled(false);
        }
        btnBuy.setText(R.string.renewal_fee);
        // Zero days hides the countdown. For example, 30 is formatted through room_background_d as
        // "30".
        if (item.getRemainingDay() == 0) {
            tvCarTime.setVisibility(View.GONE);
        } else {
            tvCarTime.setVisibility(View.VISIBLE);
            tvCarTime.setText(mContext.getString(R.string.room_background_d, "" + item.getRemainingDay()));
        }
    }
}
