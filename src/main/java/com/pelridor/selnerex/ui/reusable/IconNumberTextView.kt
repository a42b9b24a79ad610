/*
 * A one-line, centered text view that shows an integer and can animate to a new one. animateTo
 * drives the property named number through setNumber, so each frame writes the current count as
 * text.
 */
package com.pelridor.selnerex.ui.reusable

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.selnerex.uikit.view.DrawableSizeMutableTextView
import app.dialog.AnimationListenerAdapter
import java.util.Locale

open class IconNumberTextView : DrawableSizeMutableTextView {
  private var number = 0

  fun setNumber(number: Int) {
    this.number = number
    text = number.toString()
  }

  constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
    layoutParams = FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
    setLines(1)
    gravity = Gravity.CENTER
  }

  constructor(context: Context) : super(context) {
    layoutParams = FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
    setLines(1)
    gravity = Gravity.CENTER
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    clearAnimation()
  }

  fun animateTo(to: Int,
                formatter: String = "%d",
                duration: Long = 500) : ObjectAnimator {
    return ObjectAnimator.ofInt(this, "number", number, to).apply {
      this.duration = duration
      // Inside apply, translationY refers to this view, since the animator has no such property.
      // Both this line and the end listener reset it to 0.
      translationY = 0f
      // Example: from 5 to 8 the delta is 3 and the text reads "+3"; from 5 to 2 it reads "-3";
      // equal values give "0". The first animation frame replaces this text with the count.
      val delta = to - number
      text = if (delta > 0){
        "+" + String.format(Locale.US, formatter, delta)
      } else {
        String.format(Locale.US, formatter, delta)
      }

      addListener(object : AnimationListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
          translationY = 0f
        }
      })

      start()
    }
  }
}
