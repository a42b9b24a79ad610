/*
 * Pops a reward tip up over a parent view. Constructing it adds it to the parent at full width and
 * 240dp tall. show inflates the layout, fills the image and texts from the UI model and starts one
 * animator set. reset cancels that set and drops the inflated views. Zoom-in, hold and zoom-out
 * all sit in that one set and all start together, so the order comes only from the zoom-out start
 * delays.
 */
package com.selnerex.uikit.view.luckygift

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.selnerex.uikit.databinding.LayoutLuckyGiftProportionRewardTipViewWrapperBinding
import com.selnerex.uikit.utils.Dimens
import model.RewardTipUiModel

class LuckyGiftProportionRewardTipViewWrapper(
    parent: ViewGroup
) :
    ConstraintLayout(parent.context) {

    companion object {
        fun create(parent: ViewGroup): LuckyGiftProportionRewardTipViewWrapper {
            return LuckyGiftProportionRewardTipViewWrapper(parent)
        }
    }

    /**
     * Non-null only between show and reset; reset checks it to decide whether there are children
     * to remove.
     */
    var _binding: LayoutLuckyGiftProportionRewardTipViewWrapperBinding? = null

    val parentView: ViewGroup = parent

    @set:JvmName("setPivotY")
    var verticalPivot: Int = Dimens.dpToPx(500)

    @set:JvmName("setPivotX")
    var horizontalPivot: Int = Dimens.dpToPx(200)

    /**
     * Scales from 0.1, overshoots to 1.2 and settles at 1.0 over 250 ms, so the tip pops in.
     */
    val zoomInAnimators = listOf(
        ObjectAnimator.ofFloat(
            this,
            "scaleX",
            0.1f,
            1.2f,
            1.0f
        ).apply { duration = 250 },
        ObjectAnimator.ofFloat(
            this,
            "scaleY",
            0.1f,
            1.2f,
            1.0f
        ).apply { duration = 250 },
    )

    /**
     * Animates alpha from 1 to 1, so nothing visibly changes; its 2,000 ms duration is the hold
     * time and also the start delay of every zoom-out animator.
     */
    val waitObjectAnimator: ObjectAnimator = ObjectAnimator.ofFloat(
        this,
        "alpha",
        1.0f,
        1.0f
    ).apply { duration = 2_000 }

    /**
     * With the set started at 0 ms, these wait 2,000 ms, then fade and shrink the tip to nothing
     * between 2,000 and 2,250 ms.
     */
    val zoomOutAnimators = listOf(
        ObjectAnimator.ofFloat(
            this,
            "alpha",
            1.0f,
            0.0f,
            0.0f
        ).apply { duration = 250; startDelay = waitObjectAnimator.duration },
        ObjectAnimator.ofFloat(
            this,
            "scaleX",
            1.0f,
            0.3f,
            0.0f
        ).apply { duration = 250; startDelay = waitObjectAnimator.duration },
        ObjectAnimator.ofFloat(
            this,
            "scaleY",
            1.0f,
            0.3f,
            0.0f
        ).apply { duration = 250; startDelay = waitObjectAnimator.duration },
    )

    val animatorSet = AnimatorSet()

    init {
        // The view attaches itself here, so both create and the constructor put it into the parent
        // right away.
        parentView.addView(
            this,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Dimens.dpToPx(240))
        )
    }

    @SuppressLint("SetTextI18n")
    fun show(uiModel: RewardTipUiModel) {
        // Inflates with attachToParent true, so the layout's views become children of this view.
        _binding = LayoutLuckyGiftProportionRewardTipViewWrapperBinding
            .inflate(LayoutInflater.from(parentView.context), this, true)

        _binding?.ivContentRes?.setImageResource(uiModel.contentRes)
        _binding?.tvReceiver?.text = uiModel.receiverText
        _binding?.ivReward?.text = uiModel.rewardText

        // These three calls add animators to the same set without linking them, so
        // playSequentially with a single animator adds no ordering.
        animatorSet.playTogether(zoomInAnimators)
        animatorSet.playSequentially(waitObjectAnimator)
        animatorSet.playTogether(zoomOutAnimators)
        animatorSet.start()
    }

    fun reset() {
        // Cancelling first stops animators from writing scale or alpha while the children are
        // being removed.
        animatorSet.cancel()
        clearAnimation()
        if (_binding != null) {
            if (_binding!!.root != null) {
                removeAllViews()
                _binding?.unbind()
                _binding = null
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Leaving the window stops the animation and releases the inflated children.
        reset()
    }
}
