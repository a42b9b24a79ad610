package com.pelridor.selnerex.ui.widget.coupleintimacyvaluestarbar

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import app.couple3.CoupleIntimacyValueStarUIModel
import app.couple3.StarImageCallback
import com.pelridor.selnerex.R
import com.pelridor.selnerex.utils.dpToPxInt

/**
 * Intimacy bar of a couple level: a progress track with one star per star level, placed along the
 * track by starInstanceList. Stars up to the current star are lit; tapping a star hands it and its
 * intimacy value to the delegate.
 */
class CoupleIntimacyValueStarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    var delegate: StarImageCallback? = null

    private val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply {
        max = PROGRESS_MAX
    }
    private val starSize = dpToPxInt(18)
    private var uiModel: CoupleIntimacyValueStarUIModel? = null

    init {
        addView(progressBar, LayoutParams(LayoutParams.MATCH_PARENT, dpToPxInt(6), Gravity.CENTER_VERTICAL))
        minimumHeight = starSize
    }

    fun setUIModel(model: CoupleIntimacyValueStarUIModel) {
        uiModel = model
        progressBar.progress = (model.progress.coerceIn(0F, 1F) * PROGRESS_MAX).toInt()
        removeAllViews()
        addView(progressBar)
        // Each star sits at the running sum of the distances before it, as a share of the width.
        var offset = 0F
        for (index in 0 until model.maxStar) {
            offset += model.starInstanceList.getOrNull(index) ?: (1F / model.maxStar)
            val star = AppCompatImageView(context).apply {
                setImageResource(R.drawable.com_ic_star)
                alpha = if (index < model.star) 1F else 0.4F
                tag = offset.coerceAtMost(1F)
                setOnClickListener {
                    delegate?.updateStarImage(this, index + 1, model.starPointValues.getOrNull(index + 1) ?: 0L)
                }
            }
            addView(star, LayoutParams(starSize, starSize, Gravity.CENTER_VERTICAL or Gravity.START))
        }
        requestLayout()
    }

    fun setStarModel(model: CoupleIntimacyValueStarUIModel) = setUIModel(model)

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val track = width - starSize
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val share = child.tag as? Float ?: continue
            val x = (track * share).toInt()
            child.layout(x, child.top, x + child.measuredWidth, child.bottom)
        }
    }

    companion object {
        private const val PROGRESS_MAX = 1000
    }
}
