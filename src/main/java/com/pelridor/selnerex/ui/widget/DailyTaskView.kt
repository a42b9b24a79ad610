package com.pelridor.selnerex.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Holder of the room's daily task entry in fragment_av_room_game; its content is added as children.
 */
class DailyTaskView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
