/*
 * A text view that wraps any non-null text in a SpannableString and, if drawing throws, swaps in a
 * fallback text set earlier.
 */
package com.qualerix.androidx.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.text.SpannableString;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 用于显示emoji表情的控件
 */
public class EmojiTextView extends AppCompatTextView {

    private String fallbackText;

    public EmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (Exception e) {
            // Any exception from drawing is swallowed. If setTextOnDrawError was never called,
            // fallbackText is null and this falls through to the plain null branch of setText.
            setText(fallbackText);
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null text skips the wrap, since SpannableString cannot be built from null.
        if (text != null) {
            SpannableString content = new SpannableString(text);
            super.setText(content, type);
            return;
        }
        super.setText(text, type);
    }

    /**
     * 设置可能出错使用的文本显示
     */
    public void setTextOnDrawError(String fallbackText) {
        this.fallbackText = fallbackText;
    }

}
