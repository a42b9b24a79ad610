/*
 * Shows a loading state: a 70dp looping Lottie animation with a teal 14sp text beneath it. init
 * builds both children and stores them in icon and tip. onMeasure measures them after super has
 * measured this view. onLayout places the icon through parentCenterX/parentCenterY and the tip
 * centred horizontally, 27dp (its top margin) below the icon's bottom. Unlike the guide overlay,
 * it sets no background and also accepts an AttributeSet, so it can be inflated from XML.
 */
package com.pelridor.selnerex.ui.homepartyroom.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ScalableViewGroup

class SwipeLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ScalableViewGroup(context, attrs) {

    val icon: LottieAnimationView
    val tip: AppCompatTextView

    init {
        val icon = LottieAnimationView(context)
        icon.layoutParams = ScalableLayoutParams(getDp(70), getDp(70))
        icon.repeatCount = LottieDrawable.INFINITE
        addView(icon)
        this.icon = icon

        val tip = AppCompatTextView(context)
        tip.layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            marginStart = getDp(24)
            marginEnd = getDp(24)
            // onLayout reads this margin back to put the 27dp gap between the animation's bottom
            // edge and the text.
            topMargin = getDp(27)
        }
        tip.setTextSize(14.0f)
        tip.setTextColor(Color.parseColor("#2EC1BB"))
        tip.text = context.getString(R.string.swipe_room_loading)
        addView(tip)
        this.tip = tip
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        icon.layout(parentCenterX(icon), parentCenterY(icon))
        tip.layout(parentCenterX(tip), icon.bottom + ((tip.layoutParams as? MarginLayoutParams)?.topMargin ?: 0))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Only the icon goes through autoMeasure. The tip is measured by hand so its width spec
        // can take the 24dp start and end margins into account.
        autoMeasure(icon)

        // originWidth is the size part of the incoming width spec, with its mode dropped. Both of
        // the tip's specs are derived from it.
        val originWidth = MeasureSpec.getSize(widthMeasureSpec)
        // the tip's width is limited to the parent's width minus its horizontal margins
        tip.measure(
            toAtMostMeasureSpec(originWidth) - ((tip.layoutParams as? MarginLayoutParams)?.marginStart ?: 0)
                - ((tip.layoutParams as? MarginLayoutParams)?.marginEnd ?: 0),
            toAtMostMeasureSpec(originWidth)
        )
    }
}
