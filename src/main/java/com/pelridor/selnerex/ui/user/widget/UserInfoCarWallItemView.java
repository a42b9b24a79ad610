package com.pelridor.selnerex.ui.user.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelridor.selnerex.R;

/**
 * One cell of the car / head-wear wall on the profile: the item image, its remaining time and the
 * buy-or-send label of the leading entry. The whole cell takes the clicks.
 */
public class UserInfoCarWallItemView extends FrameLayout {
    private final ImageView giftImg;
    private final TextView tvTime;
    private final TextView tvBuySend;

    public UserInfoCarWallItemView(Context context) {
        this(context, null);
    }

    public UserInfoCarWallItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.list_item_car_wall_info, this, true);
        giftImg = findViewById(R.id.gift_img);
        tvTime = findViewById(R.id.tv_time);
        tvBuySend = findViewById(R.id.tv_buysend);
    }

    public View getBackgroundItem() {
        return this;
    }

    public ImageView getGiftImg() {
        return giftImg;
    }

    public TextView getTvTime() {
        return tvTime;
    }

    public TextView getTvBuySend() {
        return tvBuySend;
    }
}
