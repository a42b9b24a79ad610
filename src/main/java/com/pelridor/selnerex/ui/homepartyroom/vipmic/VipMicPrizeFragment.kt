/*
 * Shows a dialog with up to two surprise-gift prizes read from a VipSeatData that the caller
 * assigns to seatData before the view is created. onCreateView styles the dialog window and builds
 * a PrizeView in code. onViewCreated fills the image and label slots from the first two gifts,
 * using describeGiftType to turn each type code into a label. PrizeView places its children by
 * hand at fixed dp offsets over a 357 by 257 dp background, with a close button below it.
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
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ScalableViewGroup
import com.pelridor.selnerex.utils.dpToPx
import com.pelridor.xchat_core.room.bean.VipSeatData
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_core.utils.ResizeMode

class VipMicPrizeFragment : AppCompatDialogFragment() {

  lateinit var binding: PrizeView
  /**
   * This is read only in onViewCreated, so assign it before the dialog is shown; if it is null,
   * both prize slots stay blank.
   */
  var seatData: VipSeatData? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // The !! calls need the fragment to be shown as a dialog. The transparent background leaves
    // the PrizeView artwork as the only visible frame, and the window fills the width while
    // wrapping the height.
    dialog!!.window!!.apply {
      setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
      setGravity(Gravity.CENTER)
      setWindowAnimations(R.style.WindowScaleAnimationStyle)
      setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }
    isCancelable = true

    PrizeView(requireContext())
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
    // getOrNull keeps a list with fewer than two gifts from throwing; a missing entry leaves its
    // slot untouched, and any gifts after the second are not shown.
    val giftItem1 = seatData?.surpriseGift?.gifts?.getOrNull(0)
    val giftItem2 = seatData?.surpriseGift?.gifts?.getOrNull(1)

    LogUtil.d(
      "ravel",
      "giftItem1 ${giftItem1?.type} ${giftItem1?.days} ${giftItem1?.pic}"
    )

    LogUtil.d(
      "ravel",
      "giftItem2 ${giftItem2?.type} ${giftItem2?.days} ${giftItem2?.pic}"
    )

    giftItem1?.let {
      // The picture is requested at the 100 dp slot size in pixels, and the view's 16 dp padding
      // insets it within the frame.
      ImageLoadUtils.loadImage(
        context,
        ResizeMode.Default.getUrl(it.pic, dpToPx(100), dpToPx(100)),
        binding.prizeItem1
      )
      // A null type falls back to 14, which describeGiftType does not list, so the label reads
      // "Gift". For example, type 2 with 7 days gives the car string followed by "*7".
      binding.prizeItem1Text.text = "${describeGiftType(it.type ?: 14)}*${it.days}"
    }

    giftItem2?.let {
      ImageLoadUtils.loadImage(
        context,
        ResizeMode.Default.getUrl(it.pic, dpToPx(100), dpToPx(100)),
        binding.prizeItem2
      )
      binding.prizeItem2Text.text = "${describeGiftType(it.type ?: 14)}*${it.days}"
    }
  }

  /**
   * Codes 1 to 10 and 13 map to string resources, except 8, which is the fixed text "VIP"; 11, 12
   * and any other value return the fixed word "Gift".
   */
  fun describeGiftType(int: Int): String {
    return when (int) {
      1 -> getString(R.string.headwear)
      2 -> getString(R.string.car)
      3 -> getString(R.string.s_1840_theme)
      4 -> getString(R.string.float_view_shop)
      5 -> getString(R.string.s_1730_bubble)
      6 -> getString(R.string.s_1730_wave)
      7 -> getString(R.string.s_1950_badge)
      8 -> "VIP"
      9 -> getString(R.string.coins)
      10 -> getString(R.string.gift)
      13 -> getString(R.string.room_mode)
      else -> "Gift"
    }
  }

  class PrizeView(context: Context) : ScalableViewGroup(context) {
    val backgroundImage = AppCompatImageView(context).apply {
      setBackgroundResource(R.drawable.bg_vip_mic_rule)
      layoutParams = ViewGroup.LayoutParams(357.dp, 257.dp)
      addView(this)
    }
    val title = AppCompatTextView(context).apply {
      setTextColor(Color.parseColor("#FFF398"))
      textSize = 16f
      text = context.getString(R.string.vip_mic_suprise_gift_title)
      layoutParams = ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
        topMargin = 29.dp
      }
      addView(this)
    }
    val prizeItem1 = AppCompatImageView(context).apply {
      setBackgroundResource(R.drawable.ic_vip_mic_prize_item)
      layoutParams = ScalableLayoutParams(100.dp, 100.dp)
      setPadding(16.dp, 16.dp, 16.dp, 16.dp)
      addView(this)
    }
    val prizeItem1Text = AppCompatTextView(context).apply {
      setTextColor(Color.WHITE)
      textSize = 14f
      layoutParams = ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
        topMargin = 10.dp
      }
      addView(this)
    }
    val prizeItem2 = AppCompatImageView(context).apply {
      setBackgroundResource(R.drawable.ic_vip_mic_prize_item)
      layoutParams = ScalableLayoutParams(100.dp, 100.dp)
      setPadding(16.dp, 16.dp, 16.dp, 16.dp)
      addView(this)
    }
    val prizeItem2Text = AppCompatTextView(context).apply {
      setTextColor(Color.WHITE)
      textSize = 14f
      layoutParams = ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
        topMargin = 10.dp
      }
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
      // The background is laid out first because the close button and title read its bottom and
      // top just below; in another order they would use stale positions.
      backgroundImage.layout(parentCenterX(backgroundImage), 0)
      closeButton.layout(
        parentCenterX(closeButton),
        backgroundImage.bottom + ((closeButton.layoutParams as? MarginLayoutParams)?.topMargin ?: 0)
      )
      title.layout(
        parentCenterX(title),
        backgroundImage.top + ((title.layoutParams as? MarginLayoutParams)?.topMargin ?: 0)
      )
      // Each slot is 100 dp wide, so x 56 dp and 201 dp leave 56 dp on the left, a 45 dp gap, and
      // 357 - 301 = 56 dp on the right, which keeps the pair symmetric.
      prizeItem1.layout(56.dp, 96.dp, isRtl)
      prizeItem2.layout(201.dp, 96.dp, isRtl)

      // Each label sits 10 dp below its slot, at 96 + 100 + 10 = 206 dp. This literal is separate
      // from the label's topMargin, so changing one does not move the other.
      prizeItem1Text.layout(prizeItem1Text.alignCenterX(prizeItem1), prizeItem1.bottom + 10.dp)
      prizeItem2Text.layout(prizeItem2Text.alignCenterX(prizeItem2), prizeItem2.bottom + 10.dp)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
      // The children are measured after super.onMeasure, and setMeasuredDimension then replaces
      // its result. The height adds the close button's measuredHeightWithMargin to the background
      // height, so the button below the background stays inside the view.
      super.onMeasure(widthMeasureSpec, heightMeasureSpec)
      backgroundImage.autoMeasure()
      closeButton.autoMeasure()
      title.autoMeasure()
      prizeItem1.autoMeasure()
      prizeItem2.autoMeasure()
      prizeItem1Text.autoMeasure()
      prizeItem2Text.autoMeasure()
      setMeasuredDimension(
        backgroundImage.measuredWidth,
        backgroundImage.measuredHeight + closeButton.measuredHeightWithMargin
      )
    }
  }
}
