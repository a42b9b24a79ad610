/*
 * Shows a floating lucky-bag badge with a countdown label and a shaking icon.
 * setupLuckyBagFloatView stores the bag, starts a main-looper Handler that lowers remainSecond
 * about every 1050 ms and rewrites the label, and fades the view in. When the count reaches zero,
 * applyLuckyBagInfo resets the state, and updateShakeAnimation starts an endless shake unless the
 * bag was already grabbed; markHadGrab stops that shake. setupLuckyBagResultFloatView, for the
 * same bag id, cancels pending ticks and the shake, and so does detaching from the window.
 */
package com.pelridor.selnerex.ui.widget.floatview

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import anim.ViewAnimHelper
import app.databinding.LuckyBagFloatBinding
import com.pelridor.xchat_core.room.lucky.LuckyBagInfo
import com.pelridor.xchat_framework.util.ScreenUtil2
import com.pelridor.xchat_framework.util.util.DateTimeUtils

class LuckyBagFloatView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) :
    BaseFloatView(context, attrs, defStyleAttr) {

    private val binding = LuckyBagFloatBinding.inflate(LayoutInflater.from(context), this, true)
    private val countDownTextView = binding.floatText
    private val iconImageView = binding.floatImage
    /**
     * Set only by setupLuckyBagFloatView; the tick handler and markHadGrab read it, and
     * setupLuckyBagResultFloatView compares its luckyBagsId.
     */
    var luckyBagInfo: LuckyBagInfo? = null
        private set
    /**
     * Seconds shown before any bag is applied; markHadGrab passes it only because it is above
     * zero, which sends updateShakeAnimation to its stop branch.
     */
    private val defaultSecond = 60
    private var remainSecond = defaultSecond
    /**
     * True while a tick is scheduled; cleared when the count hits zero, when a bag arrives with no
     * time left, or when the matching result arrives.
     */
    private var counting = false
    /**
     * The one shake animator; replaced each time a shake starts, and cancelled on stop, on the
     * matching result or on detach.
     */
    private var shakeAnimator: ObjectAnimator? = null

    // Counts the remaining seconds down one tick at a time; when nothing is left the countdown is stopped.
    private val handler = object : Handler(Looper.getMainLooper()) {
        // Example with remainSecond 2: the first tick shows 1 and schedules another; the second
        // shows 0 and hands over to applyLuckyBagInfo(false, ...), which sets counting false and
        // may start the shake.
        override fun handleMessage(msg: Message) {
            remainSecond -= 1
            countDownTextView.text = DateTimeUtils.formatDuration(remainSecond)
            if (remainSecond > 0) {
                sendNextTick()
            } else {
                applyLuckyBagInfo(false, luckyBagInfo)
            }
        }
    }

    init {
        countDownTextView.text = DateTimeUtils.formatDuration(remainSecond)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Both casts throw if the view is not inside a RelativeLayout.
        val parent = parent as RelativeLayout
        val layoutParams = layoutParams as RelativeLayout.LayoutParams
        // Example: screen height 2000, view height 150 and mbottomViewHeight 200 give a top margin
        // of 1650.
        val floatViewTop = ScreenUtil2.screenHeight - layoutParams.height - mbottomViewHeight
        // In LTR this start margin puts the right edge 10 px from the screen's right edge; RTL
        // gets the same 10 px through ALIGN_PARENT_END.
        val floatViewLeft = ScreenUtil2.screenWidth - layoutParams.width - 10
        if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
            layoutParams.setMarginEnd(10)
        } else {
            layoutParams.setMarginStart(floatViewLeft)
        }
        layoutParams.topMargin = floatViewTop
        setLayoutParams(layoutParams)
        parent.invalidate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops pending ticks so the Handler stops updating a view that is no longer attached.
        handler.removeCallbacksAndMessages(null)
        shakeAnimator?.let {
            iconImageView.clearAnimation()
            it.cancel()
        }
    }

    /**
     * Builds a 2500 ms wiggle with keyframes 250 ms apart: the view shrinks to 0.9 over the first
     * fifth, grows to 1.1 and holds until 90%, then returns to 1, while rotation alternates
     * between -3 and 3 times pivotX degrees. With the 5f that updateShakeAnimation passes, the
     * swing is ±15 degrees.
     */
    private fun createScaleAnimator(target: View, pivotX: Float): ObjectAnimator {
        val scaleXHolder =
            PropertyValuesHolder.ofKeyframe(
                ViewGroup.SCALE_X,
                Keyframe.ofFloat(0f, 1f), Keyframe.ofFloat(0.1f, 0.9f), Keyframe.ofFloat(0.2f, 0.9f),
                Keyframe.ofFloat(0.3f, 1.1f), Keyframe.ofFloat(0.4f, 1.1f), Keyframe.ofFloat(0.5f, 1.1f),
                Keyframe.ofFloat(0.6f, 1.1f), Keyframe.ofFloat(0.7f, 1.1f), Keyframe.ofFloat(0.8f, 1.1f),
                Keyframe.ofFloat(0.9f, 1.1f), Keyframe.ofFloat(1f, 1f)
            )
        val scaleYHolder =
            PropertyValuesHolder.ofKeyframe(
                ViewGroup.SCALE_Y,
                Keyframe.ofFloat(0f, 1f), Keyframe.ofFloat(0.1f, 0.9f), Keyframe.ofFloat(0.2f, 0.9f),
                Keyframe.ofFloat(0.3f, 1.1f), Keyframe.ofFloat(0.4f, 1.1f), Keyframe.ofFloat(0.5f, 1.1f),
                Keyframe.ofFloat(0.6f, 1.1f), Keyframe.ofFloat(0.7f, 1.1f), Keyframe.ofFloat(0.8f, 1.1f),
                Keyframe.ofFloat(0.9f, 1.1f), Keyframe.ofFloat(1f, 1f)
            )
        val rotationHolder =
            PropertyValuesHolder.ofKeyframe(
                ViewGroup.ROTATION,
                Keyframe.ofFloat(0f, 0f), Keyframe.ofFloat(0.1f, -3f * pivotX), Keyframe.ofFloat(0.2f, -3f * pivotX),
                Keyframe.ofFloat(0.3f, 3f * pivotX), Keyframe.ofFloat(0.4f, -3f * pivotX), Keyframe.ofFloat(0.5f, 3f * pivotX),
                Keyframe.ofFloat(0.6f, -3f * pivotX), Keyframe.ofFloat(0.7f, 3f * pivotX), Keyframe.ofFloat(0.8f, -3f * pivotX),
                Keyframe.ofFloat(0.9f, 3f * pivotX), Keyframe.ofFloat(1f, 0f)
            )
        return ObjectAnimator.ofPropertyValuesHolder(
            target,
            scaleXHolder,
            scaleYHolder,
            rotationHolder
        ).setDuration(2500)
    }

    /**
     * Applies the bag before storing it, so applyLuckyBagInfo works from the argument; visibility
     * becomes VISIBLE only when the 250 ms fade-in stops.
     */
    fun setupLuckyBagFloatView(luckyBagInfo: LuckyBagInfo) {
        applyLuckyBagInfo(true, luckyBagInfo)
        this.luckyBagInfo = luckyBagInfo
        ViewAnimHelper.animate(this).fadeIn().onStop {
            visibility = VISIBLE
        }.duration(250L).start()
    }

    fun setupLuckyBagResultFloatView(luckyBagInfo: LuckyBagInfo?) {
        // Acts only for the bag now shown: a null argument, no stored bag, or a different
        // luckyBagsId leaves the countdown and shake running.
        if (luckyBagInfo != null && this.luckyBagInfo != null && luckyBagInfo.luckyBagsId == this.luckyBagInfo!!.luckyBagsId) {
            ViewAnimHelper.animate(this).fadeOut().onStop {
                visibility = GONE
            }.duration(250L).start()
            handler.removeCallbacksAndMessages(null)
            shakeAnimator?.let {
                iconImageView.clearAnimation()
                it.cancel()
            }
            counting = false
        }
    }

    /**
     * isInviteSuccess true restarts the countdown from the bag's remainSecond, and false forces
     * zero; either path then refreshes the shake from isHadGrab and the new count.
     */
    private fun applyLuckyBagInfo(isInviteSuccess: Boolean, luckyBagInfo: LuckyBagInfo?) {
        // Clears any earlier tick so two countdowns never run at once.
        handler.removeCallbacksAndMessages(null)
        if (isInviteSuccess) {
            // A null bag counts as 0 seconds, so no tick is scheduled and counting stays false.
            remainSecond = luckyBagInfo?.remainSecond ?: 0
            countDownTextView.text = DateTimeUtils.formatDuration(remainSecond)
            counting = if (remainSecond > 0) {
                handler.sendMessageDelayed(Message.obtain(handler), 1050L)
                true
            } else {
                false
            }
        } else {
            remainSecond = 0
            countDownTextView.text = DateTimeUtils.formatDuration(remainSecond)
            counting = false
        }
        // With a null bag the shake is left as it was.
        luckyBagInfo?.let {
            updateShakeAnimation(it.isHadGrab, remainSecond)
        }
    }

    private fun sendNextTick() {
        handler.sendMessageDelayed(Message.obtain(handler), 1050L)
    }

    // The icon keeps shaking while the bag can be grabbed: the countdown is over and it was not grabbed yet.
    private fun updateShakeAnimation(hadGrab: Boolean, remainSecond: Int) {
        // Example: hadGrab false with remainSecond 0 starts the shake; hadGrab true or any
        // positive count stops it.
        if (!hadGrab && remainSecond <= 0) {
            // Cancels an earlier animator so repeated calls do not stack endless shakes.
            shakeAnimator?.cancel()
            shakeAnimator = createScaleAnimator(iconImageView, 5f)
            shakeAnimator?.let {
                it.repeatCount = ValueAnimator.INFINITE
                it.start()
            }
        } else {
            shakeAnimator?.let {
                clearAnimation()
                it.cancel()
            }
        }
    }

    /**
     * Does nothing before a bag is set.
     */
    fun markHadGrab() {
        luckyBagInfo?.let {
            it.isHadGrab = true
            updateShakeAnimation(it.isHadGrab, defaultSecond)
        }
    }

    /**
     * Last value written by the tick handler or applyLuckyBagInfo.
     */
    fun getCurrentRemainSecond(): Int = remainSecond

    fun isCounting(): Boolean = counting
}
