/*
 * A text view whose drawing is guarded: if the normal draw throws, its text is replaced with a
 * localized error message rather than letting the exception escape.
 */
package com.pelridor.xchat_framework.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.text.SpannableString;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.pelridor.xchat_framework.R;

public class EmojiTextView extends AppCompatTextView {

    public EmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiTextView(Context context) {
        super(context);
    }

    public void setContent(CharSequence text) {
        // Wrapping the text in a SpannableString keeps any spans it already carries.
        SpannableString spannableString = new SpannableString(text);
        setText(spannableString);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (Exception e) {
            // Setting new text requests a fresh redraw, so the error message is drawn on a later
            // pass.
            setText(getContext().getString(R.string.message_show_error));
        }
    }
}
