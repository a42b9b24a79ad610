/*
 * Builds a full-view overlay with a translucent black background, a looping Lottie animation and a
 * white 14sp guide text. init creates both children with fixed-dp or wrap-content params and keeps
 * them in icon and tip. onMeasure sizes them after super has sized this view. onLayout then places
 * the icon through parentCenterX/parentCenterY and the tip, centred by parentCenterX, starting at
 * the icon's bottom. No animation is assigned here, so callers choose the Lottie content through
 * icon.
 */
package com.pelridor.selnerex.ui.homepartyroom.view

import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ScalableViewGroup

class SwipeGuideView @JvmOverloads constructor(
    context: Context
) : ScalableViewGroup(context) {

    /**
     * Public so callers can set and play the animation; once playing, it repeats indefinitely
     * because of the INFINITE repeat count.
     */
    val icon: LottieAnimationView
    val tip: AppCompatTextView

    init {
        setBackgroundResource(R.color.black_50)

        val icon = LottieAnimationView(context)
        icon.layoutParams = ScalableLayoutParams(getDp(160), getDp(200))
        icon.repeatCount = LottieDrawable.INFINITE
        addView(icon)
        this.icon = icon

        val tip = AppCompatTextView(context)
        tip.layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            marginStart = getDp(24)
            marginEnd = getDp(24)
        }
        tip.setTextSize(14.0f)
        tip.setTextColor(0xFFFFFFFF.toInt())
        tip.text = context.getString(R.string.swipe_room_swipe_guide)
        addView(tip)
        this.tip = tip
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        icon.layout(parentCenterX(icon), parentCenterY(icon))
        // init sets only start and end margins on the tip's params, so the gap added here is
        // whatever top margin those params carry by default.
        tip.layout(parentCenterX(tip), icon.bottom + ((tip.layoutParams as? MarginLayoutParams)?.topMargin ?: 0))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super runs first so this view has its own size. The tip's height spec is then built from
        // the width, not from heightMeasureSpec.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        autoMeasure(icon)

        val originWidth = MeasureSpec.getSize(widthMeasureSpec)
        // the tip's width is limited to the parent's width minus its horizontal margins
        tip.measure(
            toAtMostMeasureSpec(originWidth) - ((tip.layoutParams as? MarginLayoutParams)?.marginStart ?: 0)
                - ((tip.layoutParams as? MarginLayoutParams)?.marginEnd ?: 0),
            toAtMostMeasureSpec(originWidth)
        )
    }
}
