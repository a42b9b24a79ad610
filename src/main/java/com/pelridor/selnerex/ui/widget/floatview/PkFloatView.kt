/*
 * Shows a floating PK panel whose left and right score labels and avatars are exposed for callers
 * to fill, and places it near the bottom of its RelativeLayout parent once attached.
 */
package com.pelridor.selnerex.ui.widget.floatview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import app.databinding.PkFloatBinding
import com.pelridor.selnerex.common.widget.CircleImageView
import com.pelridor.xchat_framework.util.ScreenUtil2
import com.pelridor.xchat_framework.util.util.LanguageUtils

class PkFloatView(context: Context, attrs: AttributeSet?) : BaseFloatView(context, attrs) {

    private val binding = PkFloatBinding.inflate(LayoutInflater.from(context), this, true)
    val leftScoreTextView: AppCompatTextView = binding.titleText
    val rightScoreTextView: AppCompatTextView = binding.scoreText
    val pkRightAvatar: CircleImageView = binding.avatarRight
    val pkLeftAvatar: CircleImageView = binding.avatarLeft

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val layoutParams = layoutParams as RelativeLayout.LayoutParams
        // Keeps the panel 1.5 times mbottomViewHeight above the bottom, with integer halving:
        // display height 2000, view height 150 and mbottomViewHeight 200 give 2000 - 150 - 100 -
        // 200 = 1550.
        val floatViewTop =
            resources.displayMetrics.heightPixels - layoutParams.height - mbottomViewHeight / 2 - mbottomViewHeight
        // In LTR the panel gets a 10 px start margin from the left edge; in RTL it is aligned to
        // the parent end with an end margin of screen width minus width minus 10, so in both
        // directions it sits 10 px from the start side.
        val floatViewLeft = ScreenUtil2.screenWidth - layoutParams.width - 10
        if (LanguageUtils.isRtl()) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
            layoutParams.setMarginEnd(floatViewLeft)
        } else {
            layoutParams.setMarginStart(10)
        }
        layoutParams.topMargin = floatViewTop
        setLayoutParams(layoutParams)
    }
}
