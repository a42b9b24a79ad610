/*
 * Builds a bottom panel showing a user's avatar and name above a mute button and a hang-up button,
 * each with a caption, and a cancel button at the bottom. onMeasure sizes every child, then claims
 * the full size passed in by the parent. onLayout places children from top to bottom, and most
 * positions come from a child laid out earlier. So the avatar must be placed before the background
 * and the name, the name before the buttons, and mute before hungUp, which copies mute's top.
 */
package com.pelridor.selnerex.ui.homepartyroom.connectmicrophone

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ScalableViewGroup
import com.pelridor.selnerex.utils.getColorCompat

class MicConnectControlView(context: Context) : ScalableViewGroup(context) {
    /**
     * Added first, so every later child is drawn over it and the avatar overlaps its top edge.
     */
    val backgroundView = View(context).apply {
        layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        setBackgroundResource(R.drawable.shape_white_top_round_16)
        addView(this)
    }

    val avatar = AppCompatImageView(context).apply {
        layoutParams = ViewGroup.LayoutParams(
            context.resources.getDimensionPixelSize(R.dimen.sw_dp_88),
            context.resources.getDimensionPixelSize(R.dimen.sw_dp_88)
        )
        addView(this)
    }

    val name = AppCompatTextView(context).apply {
        layoutParams = ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        textSize = 20f
        setTextColor(resources.getColorCompat(R.color.color_333333))
        addView(this)
    }

    /**
     * Unlike hungUp, no image is set in this class.
     */
    val mute = AppCompatImageView(context).apply {
        layoutParams = ViewGroup.LayoutParams(
            context.resources.getDimensionPixelSize(R.dimen.sw_dp_56),
            context.resources.getDimensionPixelSize(R.dimen.sw_dp_56)
        )
        addView(this)
    }

    private val muteText = AppCompatTextView(context).apply {
        layoutParams = ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        textSize = 12f
        setTextColor(resources.getColorCompat(R.color.color_999999))
        setText(context.getString(R.string.video_room_mic_connect_menu_mute))
        addView(this)
    }

    val hungUp = AppCompatImageView(context).apply {
        layoutParams = ViewGroup.LayoutParams(
            context.resources.getDimensionPixelSize(R.dimen.sw_dp_56),
            context.resources.getDimensionPixelSize(R.dimen.sw_dp_56)
        )
        setImageResource(R.drawable.icon_video_room_mic_connect_control_hungup)
        addView(this)
    }

    private val hangUpText = AppCompatTextView(context).apply {
        layoutParams = ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        textSize = 12f
        setTextColor(resources.getColorCompat(R.color.color_999999))
        setText(context.getString(R.string.video_room_mic_connect_hangup))
        addView(this)
    }

    val cancel = AppCompatTextView(context).apply {
        layoutParams = ViewGroup.LayoutParams(
            context.resources.getDimensionPixelSize(R.dimen.sw_dp_300),
            context.resources.getDimensionPixelSize(R.dimen.sw_dp_55)
        )
        textSize = 16f
        gravity = Gravity.CENTER
        setText(context.getString(R.string.cancel))
        setTextColor(resources.getColorCompat(R.color.color_666666))
        setBackgroundResource(R.drawable.bg_common_button_f5f5f5)
        addView(this)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        backgroundView.autoMeasure()
        avatar.autoMeasure()
        name.autoMeasure()
        mute.autoMeasure()
        hungUp.autoMeasure()
        cancel.autoMeasure()

        // The two captions get at-most specs bounded by the parent's size instead of autoMeasure,
        // so their wrap-content text is limited to the panel's size.
        muteText.measure(
            MeasureSpec.getSize(widthMeasureSpec).toAtMostMeasureSpec(),
            MeasureSpec.getSize(heightMeasureSpec).toAtMostMeasureSpec()
        )
        hangUpText.measure(
            MeasureSpec.getSize(widthMeasureSpec).toAtMostMeasureSpec(),
            MeasureSpec.getSize(heightMeasureSpec).toAtMostMeasureSpec()
        )

        // Uses the spec sizes whatever their mode, so the panel is exactly as large as the
        // parent's specs state.
        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            MeasureSpec.getSize(heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        avatar.layout(avatar.parentCenterX(), 0)
        // The white background starts at the avatar's vertical middle
        backgroundView.layout(0, avatar.measuredHeight / 2)
        name.layout(name.parentCenterX(), avatar.bottom + 10.dp)

        // Mute's left position is 24% of the width; for example, a width of 1000px gives x = 240.
        // The isRtl() flag is passed along with it.
        mute.layout((measuredWidth * 0.24f).toInt(), name.bottom + 24.dp, isRtl())
        muteText.layout(muteText.alignCenterX(mute), mute.bottom + 4.dp)

        // Mirrors mute, with the button's right edge 24% in from the right. For example, width
        // 1000 and button width 168 give x = 1000 - 240 - 168 = 592. Both icons use the same size
        // dimension, so each side gets a 240 margin.
        hungUp.layout(
            measuredWidth - (measuredWidth * 0.24f).toInt() - hungUp.measuredWidth,
            mute.top,
            isRtl()
        )
        hangUpText.layout(hangUpText.alignCenterX(hungUp), hungUp.bottom + 4.dp)

        // Anchored 20.dp above the bottom edge, independent of the content above it.
        cancel.layout(cancel.parentCenterX(), measuredHeight - cancel.measuredHeight - 20.dp)
    }
}
