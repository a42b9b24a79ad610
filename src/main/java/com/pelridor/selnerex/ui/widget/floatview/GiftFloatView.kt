package com.pelridor.selnerex.ui.widget.floatview

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelridor.selnerex.R

class GiftFloatView(context: Context, attrs: AttributeSet?) : BaseFloatView(context, attrs) {
    /**
     * Fills the whole view, shows the send-gift icon, and is added as a child
     * during construction.
     */
    var giftView: AppCompatImageView = AppCompatImageView(context).apply {
        val lp = ConstraintLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        layoutParams = lp
        setImageResource(R.drawable.icon_room_send_gift)
        addView(this)
    }
}
