/*
 * Draws the connection-apply sheet: a top image, a title with a count on the opposite side, a
 * centred icon and tip line, and a voice and a video button side by side. The views are created
 * and styled once in init, sized in onMeasure and placed in onLayout from fixed dp offsets. Each
 * later row is positioned from the bottom of the row above it. currentNumber and the two buttons
 * are public, and this class sets no text on currentNumber and no click handling on the buttons.
 */
package com.pelridor.selnerex.ui.homepartyroom.connectmicrophone

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ScalableViewGroup
import com.pelridor.selnerex.utils.ResourceUtils

class MicConnectApplyView(context: Context) : ScalableViewGroup(context) {

    private val topBackground = AppCompatImageView(context)
    private val applyTitle = AppCompatTextView(context)
    /**
     * Left empty here, so its text must be set from outside.
     */
    val currentNumber = AppCompatTextView(context)
    private val applyIcon = AppCompatImageView(context)
    private val applyTips = AppCompatTextView(context)
    val connectTypeVoice = AppCompatTextView(context)
    val connectTypeVideo = AppCompatTextView(context)

    init {
        setBackgroundResource(R.drawable.shape_white_top_round_16)

        topBackground.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        topBackground.setBackgroundResource(R.drawable.bg_video_room_mic_connect_dialog_top)
        addView(topBackground)

        applyTitle.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        applyTitle.textSize = 16f
        applyTitle.text = context.getString(R.string.video_room_mic_connect_apply)
        applyTitle.setTextColor(ResourceUtils.getColor(applyTitle.resources, R.color.black))
        addView(applyTitle)

        currentNumber.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        currentNumber.textSize = 12f
        currentNumber.setTextColor(ResourceUtils.getColor(currentNumber.resources, R.color.color_666666))
        addView(currentNumber)

        applyIcon.layoutParams = ViewGroup.LayoutParams(getDp(150), getDp(68))
        applyIcon.setImageResource(R.drawable.icon_video_room_mic_connect_apply_style)
        addView(applyIcon)

        applyTips.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        applyTips.textSize = 12f
        applyTips.text = context.getString(R.string.video_room_mic_connect_apply_tips)
        applyTips.setTextColor(ResourceUtils.getColor(applyTips.resources, R.color.color_999999))
        addView(applyTips)

        connectTypeVoice.layoutParams = ViewGroup.LayoutParams(getDp(154), getDp(40))
        connectTypeVoice.textSize = 12f
        connectTypeVoice.text = context.getString(R.string.video_room_mic_connect_apply_type_voice)
        connectTypeVoice.setTextColor(ResourceUtils.getColor(connectTypeVoice.resources, R.color.white))
        connectTypeVoice.gravity = Gravity.CENTER
        connectTypeVoice.setBackgroundResource(R.drawable.shape_round_ffc288_f45552)
        addView(connectTypeVoice)

        connectTypeVideo.layoutParams = ViewGroup.LayoutParams(getDp(154), getDp(40))
        connectTypeVideo.textSize = 12f
        connectTypeVideo.text = context.getString(R.string.video_room_mic_connect_apply_type_video)
        connectTypeVideo.setTextColor(ResourceUtils.getColor(connectTypeVideo.resources, R.color.white))
        connectTypeVideo.gravity = Gravity.CENTER
        connectTypeVideo.setBackgroundResource(R.drawable.shape_round_d79eff_c87ae5)
        addView(connectTypeVideo)
    }

    /**
     * Each child is sized by autoMeasure, while this view takes the sizes in the specs whatever
     * their mode, so its parent decides the sheet's height.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        topBackground.autoMeasure()
        applyTitle.autoMeasure()
        currentNumber.autoMeasure()
        applyIcon.autoMeasure()
        applyTips.autoMeasure()
        connectTypeVoice.autoMeasure()
        connectTypeVideo.autoMeasure()
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        topBackground.layout(0, 0)
        applyTitle.layout(getDp(16), getDp(28), isRtl)
        // Trailing side of the title row: in left-to-right, with measuredWidth 1080, getDp(16) =
        // 48 and a 200-wide label, x = 1080 - 200 - 48 = 832; in right-to-left it sits 48 from the
        // left edge.
        currentNumber.layout(if (isRtl) getDp(16) else measuredWidth - currentNumber.measuredWidth - getDp(16), currentNumber.alignCenterY(applyTitle))
        // The icon is centred horizontally at a fixed 98dp from the top.
        applyIcon.layout(applyIcon.parentCenterX(), getDp(98))
        // Must come after the icon's layout, since it reads applyIcon.bottom.
        applyTips.layout(applyTips.parentCenterX(), applyIcon.bottom + getDp(10))
        // Both buttons share the y 26dp below the tips, so applyTips must be placed first; at
        // 154dp each with 22dp side margins they fit without overlapping only when the view is at
        // least 352dp wide.
        connectTypeVoice.layout(getDp(22), applyTips.bottom + getDp(26), isRtl)
        // Mirrors the voice button: 22dp in from the right edge in left-to-right, 22dp from the
        // left in right-to-left.
        connectTypeVideo.layout(if (isRtl) getDp(22) else measuredWidth - connectTypeVideo.measuredWidth - getDp(22), applyTips.bottom + getDp(26))
    }
}
