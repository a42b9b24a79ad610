/*
 * A floating reward badge built on BaseFloatView. It inflates its own layout, and on attach it
 * places itself near the bottom of the parent using margins. startRewardAnimation runs an endless
 * 2.5 s pulse-and-wobble on the icon. Tapping the background view cancels that animation and hides
 * the badge. Detaching also cancels any running animation.
 */
package com.pelridor.selnerex.ui.widget.floatview

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import com.blankj.utilcode.util.SizeUtils
import com.netease.nim.uikit.common.util.sys.ScreenUtil
import com.pelridor.xchat_framework.util.ScreenUtil2
import com.pelridor.xchat_framework.util.util.LanguageUtils
import app.databinding.RewardFloatBinding

class RewardFloatView(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : BaseFloatView(context, attrs, defStyleAttr) {
    /**
     * Declared before init so the binding already exists when init reads its views, since property
     * initializers and init blocks run in source order.
     */
    private val binding: RewardFloatBinding =
        RewardFloatBinding.inflate(LayoutInflater.from(context), this, true)
    private var iconImageView: AppCompatImageView
    private var dismissView: View
    private var animator: ObjectAnimator? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        iconImageView = binding.firstIcon
        dismissView = binding.background

        // The badge is hidden with GONE but stays attached, so startAnimation can show it again.
        dismissView.setOnClickListener {
            stopAnimation()
            this@RewardFloatView.visibility = View.GONE
        }
    }

    private fun createRewardAnimator(
        view: View?,
        rotationXv: Float,
    ): ObjectAnimator {
        // The scale dips to 0.9 in the first 20%, holds at 1.1 from 30% to 90% and returns to 1 at
        // the end.
        val scaleX = PropertyValuesHolder.ofKeyframe(
            View.SCALE_X,
            Keyframe.ofFloat(0f, 1f),
            Keyframe.ofFloat(.1f, .9f),
            Keyframe.ofFloat(.2f, .9f),
            Keyframe.ofFloat(.3f, 1.1f),
            Keyframe.ofFloat(.4f, 1.1f),
            Keyframe.ofFloat(.5f, 1.1f),
            Keyframe.ofFloat(.6f, 1.1f),
            Keyframe.ofFloat(.7f, 1.1f),
            Keyframe.ofFloat(.8f, 1.1f),
            Keyframe.ofFloat(.9f, 1.1f),
            Keyframe.ofFloat(1f, 1f)
        )

        val scaleY = PropertyValuesHolder.ofKeyframe(
            View.SCALE_Y,
            Keyframe.ofFloat(0f, 1f),
            Keyframe.ofFloat(.1f, .9f),
            Keyframe.ofFloat(.2f, .9f),
            Keyframe.ofFloat(.3f, 1.1f),
            Keyframe.ofFloat(.4f, 1.1f),
            Keyframe.ofFloat(.5f, 1.1f),
            Keyframe.ofFloat(.6f, 1.1f),
            Keyframe.ofFloat(.7f, 1.1f),
            Keyframe.ofFloat(.8f, 1.1f),
            Keyframe.ofFloat(.9f, 1.1f),
            Keyframe.ofFloat(1f, 1f)
        )

        // The rotation alternates between −3 and +3 times rotationXv. With the 5f that
        // startAnimation passes, that is ±15 degrees, and it starts and ends at 0.
        val rotation = PropertyValuesHolder.ofKeyframe(
            View.ROTATION,
            Keyframe.ofFloat(0f, 0f),
            Keyframe.ofFloat(.1f, -3f * rotationXv),
            Keyframe.ofFloat(.2f, -3f * rotationXv),
            Keyframe.ofFloat(.3f, 3f * rotationXv),
            Keyframe.ofFloat(.4f, -3f * rotationXv),
            Keyframe.ofFloat(.5f, 3f * rotationXv),
            Keyframe.ofFloat(.6f, -3f * rotationXv),
            Keyframe.ofFloat(.7f, 3f * rotationXv),
            Keyframe.ofFloat(.8f, -3f * rotationXv),
            Keyframe.ofFloat(.9f, 3f * rotationXv),
            Keyframe.ofFloat(1f, 0f)
        )

        return ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY, rotation).setDuration(2500)
    }

    /**
     * Because stopAnimation does not clear the field, a cancelled animator reports not running and
     * is replaced here by a fresh one.
     */
    private fun startAnimation() {
        // 如果动画已经在运行，则直接返回
        if (animator?.isRunning == true) return

        // 停止之前的动画
        stopAnimation()

        // 创建新的奖励动画
        animator = createRewardAnimator(iconImageView, 5f).apply {
            repeatCount = ObjectAnimator.INFINITE
            start()
        }

        // Showing the view comes after the animator starts, so a badge that was hidden becomes
        // visible again.
        visibility = View.VISIBLE
    }


    fun startRewardAnimation() {
        startAnimation()
    }

    fun stopAnimation() {
        // This returns early if no animation was ever created.
        val animator = this.animator ?: return
        iconImageView.clearAnimation()
        this.clearAnimation()
        animator.cancel()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val layoutParams = (this.layoutParams as RelativeLayout.LayoutParams)
        // Example: with heightPixels 2000, a height of 150, mbottomViewHeight 300 and a navigation
        // bar of 120, the top margin is 2000 − 150 − 150 − 120 = 1580.
        val topMargin = resources.displayMetrics.heightPixels - layoutParams.height- mbottomViewHeight / 2 - ScreenUtil.getNavBarHeight(context)
        val defaultHorizontalMargin =  ScreenUtil2.screenWidth  - layoutParams.width - SizeUtils.dp2px(15f)
        // In RTL the view is aligned to the end and marginEnd is used. Otherwise it keeps a fixed
        // start margin of SizeUtils.dp2px(15f).
        if (LanguageUtils.isRtl()) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
            layoutParams.marginEnd = defaultHorizontalMargin
        } else {
            layoutParams.marginStart = SizeUtils.dp2px(15f)
        }
        layoutParams.topMargin = topMargin
        this.layoutParams = layoutParams
    }

    /**
     * This cancels a running icon animation when the view leaves the window, so it does not keep
     * running while detached.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        val animator = this.animator ?: return
        iconImageView.clearAnimation()
        this.clearAnimation()
        animator.cancel()
    }


}
