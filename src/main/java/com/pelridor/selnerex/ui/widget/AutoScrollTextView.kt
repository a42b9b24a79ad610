/*
 * A single-line TextView that scrolls its text as a marquee without end. The marquee settings are
 * set in init and set again every time the view is attached to a window.
 */
package com.pelridor.selnerex.ui.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

open class AutoScrollTextView(context: Context, attrs: AttributeSet?) :
    AppCompatTextView(context, attrs) {
    init {
        // A marquee only scrolls while the view is selected or focused, so selection is forced on.
        isSelected = true
        isSingleLine = true
        ellipsize = TextUtils.TruncateAt.MARQUEE
        maxLines = 1
        // -1 repeats the marquee forever.
        marqueeRepeatLimit = -1
        isFocusable = true
        isFocusableInTouchMode = true
        setHorizontallyScrolling(true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        isSelected = true
        isSingleLine = true
        ellipsize = TextUtils.TruncateAt.MARQUEE
        maxLines = 1
        marqueeRepeatLimit = -1
        isFocusable = true
        isFocusableInTouchMode = true
        setHorizontallyScrolling(true)
    }
}
