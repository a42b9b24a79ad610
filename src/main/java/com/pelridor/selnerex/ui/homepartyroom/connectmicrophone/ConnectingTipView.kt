/*
 * Shows a short-lived "connecting" tip at the end edge of its parent. The tip is made of a colored
 * bar, a framed avatar and a text label. Once the first layout gives it a width, it slides in from
 * off-screen, waits four seconds, slides back out and removes itself from its parent. onMeasure
 * and onLayout place the children by hand, and setAvatar fills the avatar image.
 */
package com.pelridor.selnerex.ui.homepartyroom.connectmicrophone

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ScalableViewGroup
import com.pelridor.selnerex.utils.DrawableUtils
import com.pelridor.selnerex.utils.ScreenDimens
import com.pelridor.xchat_core.utils.ImageLoadUtils

class ConnectingTipView(context: Context) : ScalableViewGroup(context) {
    /**
     * The view's fixed size, which also bounds the text label when it is measured.
     */
    private val tipWidth = 108.dp
    private val tipHeight = 40.dp

    init {
        layoutParams = FrameLayout.LayoutParams(tipWidth, tipHeight).also {
            it.gravity = Gravity.END
            // The top edge sits at 55% of screen height, e.g. 1320 px on a 2400 px tall screen.
            it.topMargin = (ScreenDimens.screenHeight * 0.55f).toInt()
        }
        addOnLayoutChangeListener(object : OnLayoutChangeListener {
            override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                if (measuredWidth > 0) {
                    // The listener is removed before animating, so later layouts, including those
                    // during the slide, don't start the slide-in again.
                    removeOnLayoutChangeListener(this)
                    slideIn()
                }
            }
        })
    }

    /**
     * Children are added in declaration order, so the avatar draws over the bar and the label
     * draws over both.
     */
    val backgroundView = View(context).also {
        it.layoutParams = ScalableLayoutParams(78.dp, 30.dp)
        it.setBackgroundColor(DrawableUtils.getColor(it.resources, R.color.color_44D89C))
        addView(it)
    }

    val avatar = AppCompatImageView(context).also {
        it.layoutParams = ScalableLayoutParams(40.dp, 40.dp)
        it.setBackgroundResource(R.drawable.shape_white)
        it.setPadding(1.dp, 1.dp, 1.dp, 1.dp)
        addView(it)
    }

    val tips = AppCompatTextView(context).also {
        it.layoutParams = ScalableLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        it.setTextColor(DrawableUtils.getColor(it.resources, R.color.white))
        it.setTextSize(12f)
        it.text = context.getString(R.string.video_room_mic_connect_apply_connecting)
        addView(it)
    }

    fun slideIn() {
        // Starts one full width past the end edge (negative in RTL) and moves to its laid-out
        // place in 500 ms.
        ObjectAnimator.ofFloat(this, "translationX", if (isRtl) -measuredWidth.toFloat() else measuredWidth.toFloat(), 0f).apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) = Unit

                override fun onAnimationEnd(animation: Animator) {
                    // A cancelled slide-in still reaches onAnimationEnd, so it also schedules the
                    // slide-out.
                    postDelayed({ slideOut() }, 4000)
                }

                override fun onAnimationCancel(animation: Animator) = Unit

                override fun onAnimationStart(animation: Animator) = Unit
            })
        }.setDuration(500).start()
    }

    fun slideOut() {
        ObjectAnimator.ofFloat(this, "translationX", 0f, if (isRtl) -measuredWidth.toFloat() else measuredWidth.toFloat()).apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) = Unit

                override fun onAnimationEnd(animation: Animator) {
                    // The view leaves its parent when the slide-out ends, if it still has one.
                    val parent = parent as? ViewGroup
                    parent?.removeView(this@ConnectingTipView)
                }

                override fun onAnimationCancel(animation: Animator) = Unit

                override fun onAnimationStart(animation: Animator) = Unit
            })
        }.setDuration(500).start()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        layout(avatar, 0, 0, isRtl)
        // In LTR the 78 dp bar is flush with the right edge, starting at 108 − 78 = 30 dp, under
        // the avatar's right part; its vertical center matches the avatar's.
        layout(backgroundView, if (isRtl) 0 else measuredWidth - backgroundView.measuredWidth, alignCenterY(backgroundView, avatar))
        // In LTR the label is centered between the avatar's right edge and the view's right edge:
        // with a 40 dp avatar at 0, the center is (40 + 108) / 2 = 74 dp.
        layout(tips, ((if (isRtl) avatar.left else avatar.right + measuredWidth) / 2) - (tips.measuredWidth / 2), alignCenterY(tips, avatar))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        autoMeasure(avatar)
        autoMeasure(backgroundView)
        // The label is measured at most 108 × 40 dp, so its text cannot make it larger than the
        // whole tip.
        tips.measure(toAtMostMeasureSpec(tipWidth), toAtMostMeasureSpec(tipHeight))
    }

    fun setAvatar(url: String?) {
        // A null url leaves whatever image the avatar already shows.
        url?.also {
            ImageLoadUtils.loadAvatar(context, it, avatar, true)
        }
    }
}
