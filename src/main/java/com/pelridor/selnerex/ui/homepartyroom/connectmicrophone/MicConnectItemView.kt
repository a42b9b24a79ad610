/*
 * Renders one 80dp row of the connection list: avatar, name, a status dot with tips text, and on
 * the trailing side either a hangup pill or accept and reject buttons. onLayout picks which
 * trailing group to place, and where the tips line sits, from the current visibility of
 * hangupBackground and connectingIcon. This class never changes those two visibilities; the public
 * views are filled and toggled by whoever binds the row. onMeasure copies hangupBackground's
 * visibility onto its icon and label, so the three act as one control.
 */
package com.pelridor.selnerex.ui.homepartyroom.connectmicrophone

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ScalableViewGroup
import com.pelridor.selnerex.utils.ResourceUtils
import com.pelridor.selnerex.utils.ImageSizes

class MicConnectItemView(context: Context) : ScalableViewGroup(context) {

    val avatar = AppCompatImageView(context)
    val name = AppCompatTextView(context)
    /**
     * An 8dp dot; when it is visible, the tips are drawn beside it rather than under the name.
     */
    val connectingIcon: View = View(context)
    val tips = AppCompatTextView(context)
    /**
     * Its visibility also drives the hangup icon and label, and it selects the trailing layout.
     */
    val hangupBackground: View = View(context)
    private val hangupIcon = AppCompatImageView(context)
    private val hangupLabel = AppCompatTextView(context)
    val rejectButton = AppCompatTextView(context)
    val acceptButton = AppCompatTextView(context)

    init {
        avatar.layoutParams = ViewGroup.LayoutParams(getDp(48), getDp(48))
        addView(avatar)

        name.layoutParams = ViewGroup.LayoutParams(getDp(120), getDp(22))
        name.maxLines = 1
        name.ellipsize = TextUtils.TruncateAt.END
        name.gravity = if (isRtl) Gravity.END else Gravity.START
        name.setTextColor(ResourceUtils.getColor(name.resources, R.color.color_333333))
        name.textSize = 16f
        addView(name)

        connectingIcon.layoutParams = ViewGroup.LayoutParams(getDp(8), getDp(8))
        connectingIcon.setBackgroundResource(R.drawable.bg_common_button)
        addView(connectingIcon)

        tips.layoutParams = ViewGroup.LayoutParams(getDp(120), getDp(17))
        tips.maxLines = 1
        tips.ellipsize = TextUtils.TruncateAt.END
        tips.gravity = if (isRtl) Gravity.END else Gravity.START
        tips.setTextColor(ResourceUtils.getColor(tips.resources, R.color.color_999999))
        tips.textSize = 12f
        addView(tips)

        hangupBackground.layoutParams = ViewGroup.LayoutParams(getDp(88), getDp(28))
        hangupBackground.setBackgroundResource(R.drawable.shape_round_fe5538_ff8e69)
        addView(hangupBackground)

        hangupIcon.layoutParams = ViewGroup.LayoutParams(getDp(16), getDp(16))
        hangupIcon.setImageResource(R.drawable.icon_video_room_mic_connect_hangup)
        addView(hangupIcon)

        hangupLabel.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        hangupLabel.maxLines = 1
        hangupLabel.ellipsize = TextUtils.TruncateAt.END
        hangupLabel.text = context.getString(R.string.video_room_mic_connect_hangup)
        hangupLabel.setTextColor(ResourceUtils.getColor(hangupLabel.resources, R.color.white))
        hangupLabel.textSize = 12f
        addView(hangupLabel)

        rejectButton.layoutParams = ViewGroup.LayoutParams(getDp(68), getDp(28))
        rejectButton.maxLines = 1
        rejectButton.gravity = Gravity.CENTER
        rejectButton.textSize = 12f
        rejectButton.setTextColor(ResourceUtils.getColor(rejectButton.resources, R.color.color_FFC6C6C6))
        rejectButton.setBackgroundResource(R.drawable.bg_common_button_f5f5f5)
        rejectButton.text = context.getString(R.string.video_room_mic_connect_reject)
        addView(rejectButton)

        acceptButton.layoutParams = ViewGroup.LayoutParams(getDp(68), getDp(28))
        acceptButton.maxLines = 1
        acceptButton.gravity = Gravity.CENTER
        acceptButton.text = context.getString(R.string.video_room_mic_connect_accept)
        acceptButton.setBackgroundResource(R.drawable.bg_common_button)
        acceptButton.textSize = 12f
        acceptButton.setTextColor(ResourceUtils.getColor(acceptButton.resources, R.color.white))
        addView(acceptButton)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Row height is fixed at 80dp whatever the spec says, and the width is the screen width
        // from ImageSizes.
        val height = getDp(80)

        avatar.autoMeasure()
        name.autoMeasure()
        tips.autoMeasure()
        connectingIcon.autoMeasure()
        // Visibility is synced here, before measuring, so a hidden background also hides the icon
        // and label laid out over it.
        hangupIcon.visibility = hangupBackground.visibility
        hangupLabel.visibility = hangupBackground.visibility
        hangupBackground.autoMeasure()
        hangupIcon.autoMeasure()
        // The label can be at most as wide as the pill and as tall as the row, so long text is cut
        // at the pill width and ellipsized on its single line.
        hangupLabel.measure(
            toAtMostMeasureSpec(hangupBackground.measuredWidth),
            toAtMostMeasureSpec(height)
        )
        acceptButton.autoMeasure()
        rejectButton.autoMeasure()
        setMeasuredDimension(ImageSizes.screenWidth, height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        avatar.layout(getDp(16), getDp(8), isRtl)
        // The name sits 16dp after the avatar on the reading side, with its top aligned to the
        // avatar's top.
        name.layout(if (isRtl) avatar.left - name.measuredWidth - getDp(16) else avatar.right + getDp(16), avatar.top)
        // The dot starts under the name's leading edge, 8dp below it.
        connectingIcon.layout(if (isRtl) name.right - connectingIcon.measuredWidth else name.left, name.bottom + getDp(8))
        if (connectingIcon.visibility == View.VISIBLE) {
            tips.layout(
                if (isRtl) connectingIcon.left - tips.measuredWidth - getDp(6) else connectingIcon.right + getDp(
                    6
                ),
                tips.alignCenterY(connectingIcon)
            )
        } else {
            // Without the dot, the tips move under the name at 3dp spacing and take its leading
            // edge.
            tips.layout(if (isRtl) name.right - tips.measuredWidth else name.left, name.bottom + getDp(3))
        }
        // Only one trailing group is positioned per pass: the hangup pill when it is visible,
        // otherwise accept and reject.
        if (hangupBackground.visibility == View.VISIBLE) {
            hangupBackground.layout(if (isRtl) getDp(16) else measuredWidth - getDp(16) - hangupBackground.measuredWidth, hangupBackground.alignCenterY(avatar))
            // The icon is 6dp inside the pill's leading edge, while the label below is centred in
            // the whole pill.
            hangupIcon.layout(
                if (isRtl) hangupBackground.right - hangupIcon.measuredWidth - getDp(6) else hangupBackground.left + getDp(
                    6
                ),
                hangupIcon.alignCenterY(hangupBackground)
            )
            hangupLabel.layout(hangupLabel.alignCenterX(hangupBackground), hangupLabel.alignCenterY(hangupBackground))
        } else {
            // Accept is at the trailing edge and reject 16dp before it; in left-to-right with
            // width W, accept starts at W - 84dp and reject at W - 168dp, while in right-to-left
            // accept starts at 16dp and reject at 100dp.
            acceptButton.layout(if (isRtl) getDp(16) else measuredWidth - getDp(16) - acceptButton.measuredWidth, acceptButton.alignCenterY(avatar))
            rejectButton.layout(if (isRtl) acceptButton.right + getDp(16) else acceptButton.left - getDp(16) - rejectButton.measuredWidth, rejectButton.alignCenterY(avatar))
        }
    }
}
