/*
 * Shows a single-line, centered, white number that counts from its last value to a new one.
 * animateTo first shows the signed difference, then an ObjectAnimator drives setNumber on every
 * frame. setNumber stores the value in currentNumber and redraws it, so the next animateTo starts
 * from wherever the previous one reached.
 */
package com.pelridor.selnerex.ui.reusable

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import app.dialog.AnimationListenerAdapter
import java.util.Locale

class ScrollNumericTextView : androidx.appcompat.widget.AppCompatTextView {
    /**
     * Start value of the next animation; it is updated on every animation frame.
     */
    private var currentNumber: Float = 0f
    private var numberFormat: String = "%.2f"

    constructor(context: Context) : super(context) {
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        setLines(1)
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        setLines(1)
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
    }

    // Setter for the "number" property targeted by the animator
    private fun setNumber(number: Float) {
        currentNumber = number
        val text = String.format(Locale.US, numberFormat, number)
        setText(String.format(Locale.US, text))
    }

    /**
     * Returns the started animator so callers can cancel it or attach more listeners.
     */
    fun animateTo(target: Float, scrollPattern: String = "%.2f", duration: Long = 800): ObjectAnimator {
        val anim = ObjectAnimator.ofFloat(this, "number", currentNumber, target)
        anim.duration = duration
        anim.addUpdateListener { setNumber(it.animatedValue as Float) }
        this.translationY = 0f
        // Example: from 10 to 15 gives an offset of 5, shown as "+5.00" with the default pattern
        // until the first frame replaces it. From 10 to 7 shows "-3.00". An offset of exactly zero
        // takes the else branch and shows no plus sign.
        val offset = target - currentNumber
        if (offset > 0f) {
            val positive = (String.format(Locale.US, scrollPattern, offset))
            text = "+$positive"
        } else {
            text = String.format(Locale.US, scrollPattern, offset)
        }

        anim.addListener(object : AnimationListenerAdapter() {
            override fun onAnimationEnd(animator: Animator) {
                this@ScrollNumericTextView.translationY = 0f
            }
        })
        anim.start()
        return anim
    }
}
