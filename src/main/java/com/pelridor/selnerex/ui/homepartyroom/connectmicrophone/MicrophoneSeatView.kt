package com.pelridor.selnerex.ui.homepartyroom.connectmicrophone

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.TextureView
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.pelridor.selnerex.R

/**
 * One mic-connect seat of the video room: the connected user's video with a hang-up button in its
 * top end corner. The container places it at its initial margins and tells it which uid sits in
 * it; null marks a free seat.
 */
class MicrophoneSeatView(context: Context) : FrameLayout(context) {

    var position: Int = 0
    var initialTopMargin: Int = 0
    var initialLeftMargin: Int = 0
    var uid: Int? = null

    var onClick: (() -> Unit)? = null
    var onHangUp: (() -> Unit)? = null

    val textureView = TextureView(context).apply {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    private val hangUpButton = AppCompatImageView(context).apply {
        val size = (24 * resources.displayMetrics.density).toInt()
        layoutParams = LayoutParams(size, size, Gravity.TOP or Gravity.END)
        setImageResource(R.drawable.icon_video_room_mic_connect_user_hangup)
        setOnClickListener { onHangUp?.invoke() }
    }

    init {
        setBackgroundColor(Color.BLACK)
        addView(textureView)
        addView(hangUpButton)
        setOnClickListener { onClick?.invoke() }
    }
}
