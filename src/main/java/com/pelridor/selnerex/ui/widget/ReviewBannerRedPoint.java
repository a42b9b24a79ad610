/*
 * A count badge that inflates its own layout and shows a number that is capped at "99+", hiding
 * the number when the count is not positive.
 */
package com.pelridor.selnerex.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.pelridor.selnerex.R;

public class ReviewBannerRedPoint extends RelativeLayout {
    private TextView msgNumber;

    public ReviewBannerRedPoint(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("SetTextI18n")
    public void setNumber(int number) {
        // Zero or a negative count hides the number, but the text below is still set; for example
        // 150 shows "99+" and 7 shows "7".
        msgNumber.setVisibility(number > 0 ? VISIBLE : GONE);
        if (number > 99) {
            msgNumber.setText("99+");
        } else {
            msgNumber.setText(number + "");
        }
    }

    public ReviewBannerRedPoint(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.review_banner_red_poin_layout, this);
        setGravity(Gravity.CENTER);
        AppCompatImageView mainTabMsg = (AppCompatImageView) findViewById(R.id.main_tab_msg);
        msgNumber = (TextView) findViewById(R.id.msg_number);
    }

}
