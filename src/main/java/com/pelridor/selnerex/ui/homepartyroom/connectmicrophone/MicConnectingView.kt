/*
 * Draws a sheet with a large avatar straddling the top edge of a white card, a status line under
 * it, and a cancel pill pinned to the bottom. Children are styled once in init, sized with
 * autoMeasure and placed in onLayout relative to the avatar and the view's bottom edge. avatar,
 * tips and cancelBackground are public, and the class itself sets no image and no click handling.
 */
package com.pelridor.selnerex.ui.homepartyroom.connectmicrophone

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ScalableViewGroup
import com.pelridor.selnerex.utils.ResourceUtils

class MicConnectingView(context: Context) : ScalableViewGroup(context) {

    private val topBackground = View(context)
    val avatar = AppCompatImageView(context)
    val tips = AppCompatTextView(context)
    val cancelBackground = View(context)
    private val connectingIcon = AppCompatImageView(context)
    private val cancelLabel = AppCompatTextView(context)

    init {
        topBackground.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        topBackground.setBackgroundResource(R.drawable.shape_white_top_round_16)
        addView(topBackground)

        avatar.layoutParams = ViewGroup.LayoutParams(getDp(88), getDp(88))
        addView(avatar)

        tips.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        tips.textSize = 16f
        tips.text = context.getString(R.string.video_room_mic_connect_applying_video)
        tips.setTextColor(ResourceUtils.getColor(tips.resources, R.color.color_333333))
        addView(tips)

        cancelBackground.layoutParams = ViewGroup.LayoutParams(getDp(206), getDp(44))
        cancelBackground.setBackgroundResource(R.drawable.shape_round_fe5538_ff8e69)
        addView(cancelBackground)

        connectingIcon.layoutParams = ViewGroup.LayoutParams(getDp(16), getDp(16))
        connectingIcon.setImageResource(R.drawable.icon_video_room_mic_connect_video)
        addView(connectingIcon)

        cancelLabel.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        cancelLabel.textSize = 14f
        cancelLabel.setTextColor(ResourceUtils.getColor(cancelLabel.resources, R.color.white))
        cancelLabel.text = context.getString(R.string.video_room_mic_connect_cancel_applying)
        addView(cancelLabel)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        topBackground.autoMeasure()
        avatar.autoMeasure()
        tips.autoMeasure()
        cancelBackground.autoMeasure()
        connectingIcon.autoMeasure()
        cancelLabel.autoMeasure()
        // The view's size comes straight from the spec sizes, so the parent must give it a
        // definite height for the bottom-anchored cancel pill.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The avatar is placed first at the top, and every vertical offset below is derived from
        // its height.
        avatar.layout(avatar.parentCenterX(), 0)
        // The card starts at half the avatar height, for example 44dp for the 88dp avatar, so the
        // avatar overlaps the card's rounded top edge.
        topBackground.layout(0, avatar.measuredHeight / 2)
        // The status line sits 36dp below the avatar, which is 124dp from the top.
        tips.layout(tips.parentCenterX(), avatar.measuredHeight + getDp(36))
        // The cancel pill is centred, with its bottom 20dp above the view's bottom.
        cancelBackground.layout(cancelBackground.parentCenterX(), measuredHeight - cancelBackground.measuredHeight - getDp(20))
        // The icon is 30dp inside the pill's leading edge, while the label is centred in the pill.
        connectingIcon.layout(
            if (isRtl) cancelBackground.right - connectingIcon.measuredWidth - getDp(30) else cancelBackground.left + getDp(30),
            connectingIcon.alignCenterY(cancelBackground)
        )
        cancelLabel.layout(
            cancelLabel.alignCenterX(cancelBackground),
            cancelLabel.alignCenterY(cancelBackground)
        )
    }
}
