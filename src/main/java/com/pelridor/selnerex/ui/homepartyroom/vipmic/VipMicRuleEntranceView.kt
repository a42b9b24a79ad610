/*
 * Draws a rule entrance: a title in the middle of the view with an arrow icon beside it, over a
 * background set in init. onMeasure only measures the two children, so the view's own size is
 * whatever super.onMeasure gives it.
 */
package com.pelridor.selnerex.ui.homepartyroom.vipmic

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ScalableViewGroup

class VipMicRuleEntranceView(context: Context, attr: AttributeSet?) :
  ScalableViewGroup(context, attr) {

  init {
    setBackgroundResource(R.drawable.bg_vip_mic_user_card_rule)
  }

  val title = AppCompatTextView(context).apply {
    layoutParams = ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT)
    text = context.getString(R.string.vip_mic_rule_title)
    setTextColor(Color.parseColor("#FFF398"))
    textSize = 16f
    addView(this)
  }
  val icon = AppCompatImageView(context).apply {
    layoutParams = ScalableLayoutParams(18.dp, 18.dp)
    setImageResource(R.drawable.bg_vip_mic_user_card_rule_arrow)
    // Mirror the arrow for right-to-left layouts
    if (isRtl) {
      // isRtl is checked only once, when the view is built, so a later change of layout direction
      // leaves the arrow as it was first set.
      scaleX = -1f
    }
    addView(this)
  }

  override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    title.layout(parentCenterX(title), parentCenterY(title))
    // In left-to-right layouts the icon starts 14 dp past title.end. In right-to-left layouts, 14
    // dp plus the icon's own 18 dp width are subtracted, so the same 14 dp gap falls on the
    // title's other side.
    icon.layout(
      title.end + (if (isRtl) -14.dp - icon.measuredWidth else 14.dp),
      parentCenterY(icon)
    )
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    title.autoMeasure()
    icon.autoMeasure()
  }
}
