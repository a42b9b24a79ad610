/*
 * Shows the VIP mic rules in a dialog: the fragment styles the window, builds a RuleView in code
 * and wires the close button to dismiss. RuleView stacks a title and a padded description over a
 * 357 by 257 dp background and places the close button under it, measuring and laying out each
 * child by hand.
 */
package com.pelridor.selnerex.ui.homepartyroom.vipmic

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ScalableViewGroup

class VipMicRuleFragment : AppCompatDialogFragment() {

  lateinit var binding: RuleView

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // As in the prize dialog, the !! calls need the fragment to be shown as a dialog, and the
    // window spans the width but wraps the view's height.
    dialog!!.window!!.apply {
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setGravity(Gravity.CENTER)
        setWindowAnimations(R.style.WindowScaleAnimationStyle)
        setLayout(MATCH_PARENT, WRAP_CONTENT)
      }
    isCancelable = true

    RuleView(requireContext())
      .let {
        binding = it
      }
    return binding
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.closeButton.setOnClickListener {
      dismiss()
    }
  }

  class RuleView(context: Context) : ScalableViewGroup(context) {
    val backgroundImage = AppCompatImageView(context).apply {
      setBackgroundResource(R.drawable.bg_vip_mic_rule)
      layoutParams = ViewGroup.LayoutParams(357.dp, 257.dp)
      addView(this)
    }
    val title = AppCompatTextView(context).apply {
      setTextColor(Color.parseColor("#FFF398"))
      textSize = 16f
      text = context.getString(R.string.vip_mic_rule_title)
      layoutParams = ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
        topMargin = 29.dp
      }
      addView(this)
    }
    /**
     * Its WRAP_CONTENT params do not set its size, because onMeasure measures it exactly to the
     * background. The 60 dp top padding keeps the text below the title, which is placed 29 dp
     * down.
     */
    val description = AppCompatTextView(context).apply {
      setTextColor(Color.WHITE)
      textSize = 16f
      text = context.getString(R.string.vip_mic_rule_description)
      layoutParams = ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT)
      // With 36 dp side padding and 60 and 8 dp vertical padding, the text area inside the 357 by
      // 257 dp box is 285 by 189 dp, and the center gravity centers the text within it.
      setPadding(36.dp, 60.dp, 36.dp, 8.dp)
      gravity = Gravity.CENTER
      addView(this)
    }
    val closeButton = AppCompatImageView(context).apply {
      setBackgroundResource(R.drawable.ic_vip_mic_rule_close)
      layoutParams = ScalableLayoutParams(36.dp, 36.dp).apply {
        topMargin = 18.dp
      }
      addView(this)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
      // This is laid out before the close button and title because both read its bottom and top.
      backgroundImage.layout(parentCenterX(backgroundImage), 0)
      closeButton.layout(
        parentCenterX(closeButton),
        backgroundImage.bottom + ((closeButton.layoutParams as? MarginLayoutParams)?.topMargin ?: 0)
      )
      title.layout(
        parentCenterX(title),
        backgroundImage.top + ((title.layoutParams as? MarginLayoutParams)?.topMargin ?: 0)
      )
      // At y 0 and measured to the background's size, the description lies exactly over the
      // background.
      description.layout(parentCenterX(description), 0)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec)
      backgroundImage.autoMeasure()
      closeButton.autoMeasure()
      title.autoMeasure()
      // The description fills the whole background area
      description.measure(
        backgroundImage.measuredWidth.toExactlyMeasureSpec(),
        backgroundImage.measuredHeight.toExactlyMeasureSpec()
      )
      // The height is the background plus the close button with its margin, so the button drawn
      // below the background stays inside the view.
      setMeasuredDimension(
        backgroundImage.measuredWidth,
        backgroundImage.measuredHeight + closeButton.measuredHeightWithMargin
      )
    }
  }
}
