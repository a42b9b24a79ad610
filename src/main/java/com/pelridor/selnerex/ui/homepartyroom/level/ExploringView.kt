/*
 * Builds a fixed-size "Exploring" panel: a background image, a bold title and a looping Lottie
 * animation below it. onMeasure measures the three children and always reports viewWidth by
 * viewHeight. onLayout centers each child horizontally with parentCenterX and places it at its own
 * topMargin, or at y = 0 when the params carry no margins.
 */
package com.pelridor.selnerex.ui.homepartyroom.level

import android.content.Context
import android.graphics.Typeface
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ScalableViewGroup

class ExploringView(context: Context) : ScalableViewGroup(context) {

    /**
     * These sizes must be declared before backgroundView, whose initializer reads them.
     */
    val viewWidth = toRatio(324)
    val viewHeight = toRatio(375)

    val backgroundView: AppCompatImageView = AppCompatImageView(context).also {
        it.layoutParams = ScalableLayoutParams(viewWidth, viewHeight)
        it.setImageResource(R.drawable.bg_room_level_exploring)
        addView(it)
    }

    val titleView: AppCompatTextView = AppCompatTextView(context).also {
        it.layoutParams = ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
            topMargin = toRatio(62)
        }
        it.setTextColor(0xFFFFC11D.toInt())
        it.textSize = 24f
        // The title is a literal string here, while ExploreResultView loads its title from string
        // resources.
        it.text = "Exploring"
        it.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        addView(it)
    }

    /**
     * A 58-unit square animation, placed 276 design units from the panel's top.
     */
    val exploringView: LottieAnimationView = LottieAnimationView(context).also {
        it.layoutParams = ScalableLayoutParams(toRatio(58), toRatio(58)).apply {
            topMargin = toRatio(276)
        }
        // The animation loops until it is stopped.
        it.repeatCount = LottieDrawable.INFINITE
        addView(it)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // setMeasuredDimension at the end replaces the size set by this call.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        backgroundView.autoMeasure()

        // The title may take up to the panel's width in each direction.
        titleView.measure(
            viewWidth.toAtMostMeasureSpec(),
            viewWidth.toAtMostMeasureSpec()
        )

        exploringView.autoMeasure()

        setMeasuredDimension(viewWidth, viewHeight)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {

        // The background starts at the panel's top edge, centered horizontally.
        backgroundView.layout(parentCenterX(backgroundView), 0)

        titleView.layout(
            parentCenterX(titleView),
            (titleView.layoutParams as? MarginLayoutParams)?.topMargin ?: 0
        )

        // The animation is placed after the title and does not depend on it; both use only their
        // own topMargin.
        exploringView.layout(
            parentCenterX(exploringView),
            (exploringView.layoutParams as? MarginLayoutParams)?.topMargin ?: 0
        )
    }
}
