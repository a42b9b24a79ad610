/*
 * An image-view tip for blind-box gifts that slides in from the right. When tapped, it hands the
 * model's activity URL to the delegate and logs a click event named with the model's level. bind
 * is the only entry point: showing sets the model's background drawable, starts hideAnimator and
 * makes the view opaque, while hiding only sets alpha to 0. The view starts transparent, and both
 * animators are cancelled on detach.
 */
package com.pelridor.selnerex.ui.pay.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat as ColorUtils
import com.pelridor.selnerex.utils.createEmptyWeakDelegate
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager
import com.pelridor.xchat_framework.util.ScreenUtil2
import app.gift.tips.BlindBoxGiftTipsUIModel
import app.gift.tips.TipsActionListener as BlindBoxGiftTipsViewDelegate

class BlindBoxGiftTipsView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    AppCompatImageView(context, attrs) {

    private var uiModel: BlindBoxGiftTipsUIModel? = null
    var delegate: BlindBoxGiftTipsViewDelegate? by createEmptyWeakDelegate()
    private val showAnimator: ObjectAnimator
    private val hideAnimator: ObjectAnimator

    init {
        // Moves translationX from 1 to minus the screen width, sliding the view off to the left;
        // bind only ever cancels it.
        showAnimator = ObjectAnimator.ofFloat(this,
            "translationX",
            1f,
            -ScreenUtil2.screenWidth.toFloat())
            .also {
                it.duration = 250
                it.target = this
                it.repeatCount = 0
            }

        // Moves translationX from the screen width back to 1, sliding the view in from the right;
        // this is the animator bind starts when showing.
        hideAnimator = ObjectAnimator.ofFloat(this,
            "translationX",
            ScreenUtil2.screenWidth.toFloat(),
            1f)
            .also {
                it.duration = 250
                it.target = this
                it.repeatCount = 0
            }

        setOnClickListener {
            uiModel?.actUrl?.let {
                delegate?.onAction(it)
                StatisticManager.get().onEvent("click_blind_box_level" + uiModel?.level)
            }
        }
        alpha = 0f
    }

    fun bind(uiModel: BlindBoxGiftTipsUIModel, willShow: Boolean) {
        this.uiModel = uiModel
        if (willShow) {
            background = uiModel.backgroundDrawable?.let { ColorUtils.getDrawable(resources, it, null) }
            visibility = VISIBLE
            showAnimator.cancel()
            hideAnimator.start()
            alpha = 1f
        } else {
            // Hiding leaves visibility and translation as they are; the view is only made
            // transparent and, below, unclickable.
            alpha = 0f
        }
        isClickable = willShow
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        showAnimator.cancel()
        hideAnimator.cancel()
    }
}
