/*
 * Floating view filled by one image that the caller sets. Hiding it also calls restorePosition
 * after the base hide.
 */
package com.pelridor.selnerex.ui.widget.floatview

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

class GameFloatView(context: Context, attrs: AttributeSet?) : BaseFloatView(context, attrs) {

    /**
     * The image fills the float view and is added as a child during
     * construction.
     */
    val imageView: ImageView = AppCompatImageView(context).apply {
        val lp = ConstraintLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        layoutParams = lp
        addView(this)
    }

    override fun hide() {
        super.hide()
        restorePosition()
    }
}
