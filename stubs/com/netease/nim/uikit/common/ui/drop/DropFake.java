// Stand-in for the NetEase NIM UIKit (com.netease.nim.uikit.common.ui.drop.DropFake): the round unread badge with a count.
package com.netease.nim.uikit.common.ui.drop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Takes no touch here, unlike the UIKit's DropFake, whose unread badge can be dragged off.
 */
public class DropFake extends AppCompatTextView {
    public DropFake(Context context) {
        this(context, null);
    }

    public DropFake(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        if (getBackground() == null) {
            GradientDrawable badge = new GradientDrawable();
            badge.setCornerRadius(1000f);
            badge.setColor(0xFFFF3B30);
            setBackground(badge);
        }
        int pad = (int) (4 * getResources().getDisplayMetrics().density);
        setPadding(pad, 0, pad, 0);
    }
}
