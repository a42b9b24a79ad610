package com.pelridor.selnerex.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * The online count of a room cover. With show false (a room nobody is in) the text is cleared, so
 * a recycled item keeps no earlier room's number.
 */
class RoomOnlineNumTipsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        gravity = Gravity.CENTER_VERTICAL
        maxLines = 1
    }

    fun setNumber(number: Long, show: Boolean) {
        text = if (show) number.toString() else ""
    }

    fun setNumber(number: Int, show: Boolean) = setNumber(number.toLong(), show)

    fun setCount(count: Long, show: Boolean) = setNumber(count, show)
}
