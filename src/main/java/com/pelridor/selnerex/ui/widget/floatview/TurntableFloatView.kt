/*
 * A draggable turntable badge that inflates its own layout and exposes its text view so callers
 * can show a state. On attach it moves itself to the bottom of its RelativeLayout parent, at a
 * default margin that depends on the view's layout direction.
 */
package com.pelridor.selnerex.ui.widget.floatview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import android.widget.RelativeLayout
import com.pelridor.xchat_framework.util.ScreenUtil2
import app.databinding.ViewTurntableFloatBinding

class TurntableFloatView : BaseFloatView {
    private val binding: ViewTurntableFloatBinding
    /**
     * Callers write the turntable state into this view directly.
     */
    val turntableStateTextView: AppCompatTextView

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = ViewTurntableFloatBinding.inflate(LayoutInflater.from(context), this, true)
        turntableStateTextView = binding.turntableText
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The parent must be a RelativeLayout, or this cast throws.
        val parent = parent as RelativeLayout
        val layoutParams = (layoutParams as RelativeLayout.LayoutParams)
        // Example: with a screen height of 1920, a height of 200 and mbottomViewHeight 276, the
        // top margin is 1444.
        val defaultTopMargin = ScreenUtil2.screenHeight - layoutParams.height - mbottomViewHeight
        val defaultHorizontalMargin = ScreenUtil2.screenWidth - layoutParams.width - 20 - ScreenUtil2.toPxFromFloatDp(70f)

        // This checks the view's own layoutDirection, not LanguageUtils.isRtl(), which
        // BaseFloatView uses.
        if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
            // In RTL the end margin is 55dp + 20 px. Otherwise the start margin is screenWidth −
            // width − 20 − 70dp: 1080 − 180 − 20 − 210 = 670 when 70dp is 210 px.
            layoutParams.marginEnd = ScreenUtil2.toPxFromFloatDp(55f) + 20
        } else {
            layoutParams.marginStart = defaultHorizontalMargin
        }

        layoutParams.topMargin = defaultTopMargin
        this.layoutParams = layoutParams
        parent.invalidate()
    }


}
