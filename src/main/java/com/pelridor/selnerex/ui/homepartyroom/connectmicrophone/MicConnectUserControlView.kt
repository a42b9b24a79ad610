/*
 * Lays out the connected user's call controls: an optional camera-flip button, mute and hang-up
 * buttons in one row, each with a caption below, and a cancel button at the bottom. onMeasure
 * sizes all seven children and takes the parent's full spec size. onLayout chains the row from the
 * leading side, with each button 34.dp past the previous one's end. So flip, mute and hangUp must
 * be laid out in that order.
 */
package com.pelridor.selnerex.ui.homepartyroom.connectmicrophone

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ScalableViewGroup
import com.pelridor.selnerex.utils.getColorCompat

class MicConnectUserControlView(context: Context) : ScalableViewGroup(context) {

    init {
        setBackgroundResource(R.drawable.shape_white_top_round_16)
    }

    val flip = AppCompatImageView(context).apply {
        layoutParams = ViewGroup.LayoutParams(56.dp, 56.dp)
        setImageResource(R.drawable.icon_video_room_mic_connect_user_flip_camera)
        addView(this)
    }

    val flipText = AppCompatTextView(context).apply {
        layoutParams = ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        textSize = 12f
        text = context.getString(R.string.live_stream_camera_flip)
        setTextColor(resources.getColorCompat(R.color.color_999999))
        addView(this)
    }

    /**
     * Unlike flip and hangUp, no image is set in this class.
     */
    val mute = AppCompatImageView(context).apply {
        layoutParams = ViewGroup.LayoutParams(56.dp, 56.dp)
        addView(this)
    }

    private val muteText = AppCompatTextView(context).apply {
        layoutParams = ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        textSize = 12f
        text = context.getString(R.string.video_room_mic_connect_menu_mute)
        setTextColor(resources.getColorCompat(R.color.color_999999))
        addView(this)
    }

    val hangUp = AppCompatImageView(context).apply {
        layoutParams = ViewGroup.LayoutParams(56.dp, 56.dp)
        setImageResource(R.drawable.icon_video_room_mic_connect_user_hangup)
        addView(this)
    }

    private val hangUpText = AppCompatTextView(context).apply {
        layoutParams = ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        textSize = 12f
        text = context.getString(R.string.video_room_mic_connect_hangup)
        setTextColor(resources.getColorCompat(R.color.color_999999))
        addView(this)
    }

    val cancel = AppCompatTextView(context).apply {
        layoutParams = ViewGroup.LayoutParams(300.dp, 48.dp)
        setBackgroundResource(R.drawable.bg_common_button_f5f5f5)
        setTextColor(resources.getColorCompat(R.color.color_FFC6C6C6))
        text = context.getString(R.string.cancel)
        gravity = Gravity.CENTER
        textSize = 16f
        addView(this)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        flip.autoMeasure()
        flipText.autoMeasure()
        mute.autoMeasure()
        muteText.autoMeasure()
        hangUp.autoMeasure()
        hangUpText.autoMeasure()
        cancel.autoMeasure()

        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            MeasureSpec.getSize(heightMeasureSpec)
        )
    }

    /**
     * In RTL, each button's x is the previous end minus 34.dp minus its own width, so the row
     * grows leftward. For example, with flip hidden and width W, mute sits at W - 34.dp -
     * mute.measuredWidth.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // When flip.isVisible is false, flip and its caption are skipped here and mute takes the
        // parent's edge as its start.
        if (flip.isVisible) {
            flip.layout(24.dp, 24.dp, isRtl())
            flipText.layout(flipText.alignCenterX(flip), flip.bottom + 6.dp)
        }

        // Without the flip button the mute button starts from the parent's leading edge
        mute.layout(
            (if (flip.isVisible) flip.end else if (isRtl()) measuredWidth else 0) + if (isRtl()) (-34).dp - mute.measuredWidth else 34.dp,
            24.dp
        )
        // Each caption is centred on its button and placed 6.dp below it.
        muteText.layout(muteText.alignCenterX(mute), mute.bottom + 6.dp)

        // Same offset rule as mute but taken from mute.end, so hangUp follows mute whether or not
        // flip is shown.
        hangUp.layout(
            mute.end + if (isRtl()) (-34).dp - hangUp.measuredWidth else 34.dp,
            24.dp
        )
        hangUpText.layout(hangUpText.alignCenterX(hangUp), hangUp.bottom + 6.dp)

        // Anchored 16.dp above the bottom edge, independent of the row above.
        cancel.layout(cancel.parentCenterX(), measuredHeight - cancel.measuredHeight - 16.dp)
    }
}
