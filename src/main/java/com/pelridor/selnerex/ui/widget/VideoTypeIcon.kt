package com.pelridor.selnerex.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.pelridor.selnerex.R

/**
 * The mark on a room cover that tells a video room from a voice room.
 */
class VideoTypeIcon @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    init {
        setImageResource(R.drawable.icon_video)
    }
}
