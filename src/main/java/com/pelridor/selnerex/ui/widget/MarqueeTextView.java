/*
 * Keeps a TextView marquee running by reporting focus from a flag and ignoring losses of view and
 * window focus; setMarquee switches the flag together with focusability and horizontal scrolling.
 */
package com.pelridor.selnerex.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 跑马灯效果
 */

public class MarqueeTextView extends AppCompatTextView {

    private boolean marquee = true;

    public MarqueeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * TextView runs its marquee only while focused, so returning the flag lets it scroll without
     * real focus.
     */
    public boolean isFocused() {
        return marquee;
    }

    /**
     * 只转发获得焦点，失去焦点时跑马灯不停止
     */
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        if (focused)
            super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }

    @Override
    public void onWindowFocusChanged(boolean focused) {
        if (focused)
            super.onWindowFocusChanged(focused);
    }

    public void setMarquee(boolean b) {
        marquee = b;
        setFocusable(b);
        setFocusableInTouchMode(b);
        setHorizontallyScrolling(b);
    }
}
