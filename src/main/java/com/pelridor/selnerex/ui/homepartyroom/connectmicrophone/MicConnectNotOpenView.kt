/*
 * Shows a fixed panel telling the user that mic connection is not open: a top image, a title, an
 * icon and a tips line on a rounded white background. onMeasure sizes the four children and takes
 * the parent's full spec size. onLayout uses fixed offsets except for tips, which is placed below
 * the icon's bottom, so the icon must be laid out first.
 */
package com.pelridor.selnerex.ui.homepartyroom.connectmicrophone

import android.content.Context
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ScalableViewGroup
import com.pelridor.selnerex.utils.getColorCompat

class MicConnectNotOpenView(context: Context) : ScalableViewGroup(context) {
    /**
     * The background belongs to the group itself, so it covers the whole measured area behind all
     * children.
     */
    init {
        setBackgroundResource(R.drawable.shape_white_top_round_16)
    }

    val backgroundImage = AppCompatImageView(context).apply {
        layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        setBackgroundResource(R.drawable.bg_video_room_mic_connect_dialog_top)
        addView(this)
    }

    val title = AppCompatTextView(context).apply {
        layoutParams = ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        textSize = 16f
        text = context.getString(R.string.video_room_mic_connect_react_with_streamer)
        setTextColor(resources.getColorCompat(R.color.black))
        addView(this)
    }

    private val notOpenIcon = AppCompatImageView(context).apply {
        layoutParams = ViewGroup.LayoutParams(150.dp, 68.dp)
        setImageResource(R.drawable.icon_video_room_mic_connect_not_open)
        addView(this)
    }

    val tips = AppCompatTextView(context).apply {
        layoutParams = ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        textSize = 12f
        text = context.getString(R.string.video_room_mic_connect_apply_not_open)
        setTextColor(resources.getColorCompat(R.color.color_999999))
        addView(this)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        backgroundImage.autoMeasure()
        title.autoMeasure()
        notOpenIcon.autoMeasure()
        tips.autoMeasure()

        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            MeasureSpec.getSize(heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        backgroundImage.layout(0, 0)
        // Only the title gets the isRtl() flag; the image starts at the origin and the icon and
        // tips are centred.
        title.layout(16.dp, 20.dp, isRtl())

        // The icon's top is a fixed 113.dp rather than following the title or the image.
        notOpenIcon.layout(notOpenIcon.parentCenterX(), 113.dp)
        tips.layout(tips.parentCenterX(), notOpenIcon.bottom + 20.dp)
    }
}
