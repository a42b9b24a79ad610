/*
 * A scalable container holding one image view that is always 150 dp square. The image starts with
 * a default drawable, and callers can replace or clear it.
 */
package com.pelridor.selnerex.ui.voice.view

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ScalableViewGroup

class VoiceGroupItemTagImageView(context: Context, attrs: AttributeSet) : ScalableViewGroup(context, attrs) {

  val imageView: AppCompatImageView = AppCompatImageView(context).apply {
    layoutParams = ScalableLayoutParams(150.dp, 150.dp)
    setImageResource(R.drawable.bg_moment_item_popular)
  }

  init {
    addView(imageView)
  }

  fun clearImage() {
    // The view then stays empty until setImageResource is called again.
    imageView.setImageDrawable(null)
  }

  fun setImageResource(resId: Int) {
    imageView.setImageResource(resId)
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // The child is measured to exactly 150 dp on each side before the parent measures itself.
    imageView.measure(150.dp.toExactlyMeasureSpec(), 150.dp.toExactlyMeasureSpec())
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
  }

  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    // The image is placed at the container's top-left corner.
    imageView.layout(0, 0)
  }
}
