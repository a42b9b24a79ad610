/*
 * Shows a couple star level as bottom-centred text inside a shimmer container. The shimmer is
 * switched by level on each bind and stopped when the view leaves the window.
 */
package com.pelridor.selnerex.ui.user.userinfo.profile.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView

import com.facebook.shimmer.ShimmerFrameLayout

import couple.ui.CoupleStarLevelUIModel

class CoupleStarLevelView(
        context: Context,
        attrs: AttributeSet?
) : ShimmerFrameLayout(context, attrs) {

    /**
     * Property initializers run before init in declaration order, so this view is ready by the
     * time addView receives it.
     */
    private val levelText = AppCompatTextView(context).apply {
        includeFontPadding = false
        gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply { gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL }
    }

    init {
        addView(levelText)
    }

    fun bindUiModel(uiModel: CoupleStarLevelUIModel) {
        levelText.text = uiModel.builder
        // A currentCoupleLevel of 6 stops the shimmer and 7 starts it. Each bind rewrites the text
        // and applies the choice again.
        if (uiModel.currentCoupleLevel >= 7) {
            startShimmer()
        } else {
            stopShimmer()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopShimmer()
    }


}
