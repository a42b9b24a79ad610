/*
 * Fits a RelativeLayout to its parent's width and sets its height from that width. It uses three
 * quarters of the width on displays with a height-to-width ratio under 1.7, and the full width
 * otherwise. The display size is read once at construction and reused on each measure pass.
 */
package com.pelridor.selnerex.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * <p>
 * 自适应方形控件（横向适应屏幕）
 */
public class AutoSquareLayout extends RelativeLayout {

    /**
     * Display size in pixels. While both values are zero, onMeasure falls back to a square.
     */
    float screenWidth = 0, screenHeight = 0;

    public AutoSquareLayout(Context context) {
        this(context, null);
    }

    public AutoSquareLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        readScreenSize(context);
    }

    public AutoSquareLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readScreenSize(context);
    }

    private void readScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a zero minimum, getDefaultSize returns the spec's size for both AT_MOST and
        // EXACTLY, so the parent's available width drives the result.
        int widthSize = getDefaultSize(0, widthMeasureSpec);
        int heightSzie = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(widthSize, heightSzie);
        widthSize = getMeasuredWidth();
        heightSzie = getMeasuredHeight();
        int wSpec = 0;
        int hSpec = 0;
        if (screenWidth > 0 && screenHeight > 0) {
            // For example, a 1080x1800 display gives about 1.67 and a 1080x810 box, while a
            // 1080x1920 display gives about 1.78 and a 1080x1080 square.
            float measure = screenHeight / screenWidth;
            if (measure < 1.7) {
                //   1 : 0.75
                wSpec = View.MeasureSpec.makeMeasureSpec(widthSize, View.MeasureSpec.EXACTLY);
                // Integer division rounds the height down, so a width of 1001 gives a height of
                // 750.
                hSpec = View.MeasureSpec.makeMeasureSpec(widthSize * 3 / 4, View.MeasureSpec.EXACTLY);
            } else {
                //比例比较大的手机
                wSpec = hSpec = View.MeasureSpec.makeMeasureSpec(widthSize, View.MeasureSpec.EXACTLY);
            }
        } else {
            wSpec = hSpec = View.MeasureSpec.makeMeasureSpec(widthSize, View.MeasureSpec.EXACTLY);
        }
        // Both specs are EXACTLY, so RelativeLayout lays out its children inside this fixed box.
        super.onMeasure(wSpec, hSpec);
    }
}
