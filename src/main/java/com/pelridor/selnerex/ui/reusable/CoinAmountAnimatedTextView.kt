/*
 * A one-line white text view that shows a money amount with two decimals and can count up or down
 * to a new amount. animatedAmount holds the value last shown. animateTo reads it as the start, and
 * each frame writes through setAnimatedAmount, which updates both the field and the text.
 */
package com.pelridor.selnerex.ui.reusable

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatTextView
import com.pelridor.selnerex.utils.MoneyFormatter

class CoinAmountAnimatedTextView : AppCompatTextView {

    constructor(
            context: Context,
            attributeSet: AttributeSet?
    ) : super(context, attributeSet) {
        layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        setLines(1)
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        text = MoneyFormatter.formatTwoDecimals(0.00)
    }

    @Keep
    fun setAnimatedAmount(amount: Double) {
        this.animatedAmount = amount
        text = MoneyFormatter.formatTwoDecimals(amount)
    }

    @Keep
    fun getAnimatedAmount(): Double {
        return animatedAmount
    }

    private var animatedAmount: Double = 0.00

    fun animateTo(amount: Double, duration: Long = 800) : ValueAnimator {
        val start = getAnimatedAmount()
        return ValueAnimator.ofFloat(0f, 1f).setDuration(duration).apply {
            addUpdateListener {
                // Example: going from 10.00 to 20.00, a fraction of 0.25 gives 10.00 + 2.50 =
                // 12.50.
                val v = (amount - start) * (it.animatedValue as Float)
                setAnimatedAmount(start + v)
            }
            addListener(object : AnimatorListenerAdapter() {
                // This also runs after a cancel, so a cancelled count jumps to the target. It also
                // replaces any float rounding with the exact amount.
                override fun onAnimationEnd(animation: Animator) {
                    setAnimatedAmount(amount)
                }
            })
            start()
        }

    }
}
