/*
 * Lays out a medal card: a square background sized from the offered width, with a fixed-size medal
 * image placed through parentCenterX and parentCenterY. The card's height comes from the
 * background alone, and measure must run before layout so those sizes exist.
 */
package app.gift.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.widget.AppCompatImageView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ScalableViewGroup

@SuppressLint("SetTextI18n", "ViewConstructor")
class MedalItemView(context: Context) : ScalableViewGroup(context) {
    var startSpace = getDp(7)
    var endSpace: Int = getDp(7)
    val backgroundItem: View
    val medalImageView: AppCompatImageView

    init {
        backgroundItem = View(context).apply {
            addView(this, ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                topMargin = getDp(14)
            })
            setBackgroundResource(R.drawable.shape_white_14)
        }
        medalImageView = AppCompatImageView(context).apply {
            addView(this, ScalableLayoutParams(getDp(85), getDp(85)).apply {
                topMargin = getDp(10)
            })
            // Adds 2 dp of horizontal padding inside the 85 dp box, which narrows the image's
            // drawing area.
            setPadding(getDp(2), 0, getDp(2), 0)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // The background's top is its topMargin, or 0 if its layout params are not margin params.
        backgroundItem.layout(parentCenterX(backgroundItem), (backgroundItem.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
        medalImageView.layout(parentCenterX(medalImageView), parentCenterY(medalImageView))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val measureWidth = View.MeasureSpec.getSize(widthMeasureSpec)
        // E.g. 200 px offered with 20 px insets on each side gives a 160 × 160 px background.
        val backgroundWidth = measureWidth - startSpace - endSpace
        // Square background
        val backgroundHeight = backgroundWidth
        backgroundItem.measure(backgroundWidth.toExactlyMeasureSpec(), backgroundHeight.toInt().toExactlyMeasureSpec())
        medalImageView.autoMeasure()
        setMeasuredDimension(measureWidth, backgroundItem.getMeasuredHeightWithMargin())
    }
}
