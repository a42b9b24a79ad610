/*
 * A text view for room tags; its only constructor requires an AttributeSet, which goes to an empty
 * applyAttributes.
 */
package com.pelridor.selnerex.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 房间标签样式
 */
class RoomTagView : AppCompatTextView {
    constructor(context: Context, attrs: AttributeSet) :  super(context, attrs) {
        applyAttributes(attrs, 0)
    }

    private fun applyAttributes(attrs: AttributeSet, defStyle: Int) {}
}
