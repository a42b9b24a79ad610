package com.pelridor.selnerex.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.pelridor.selnerex.R

/**
 * The couple level label: the level number on the level's background. Levels run from 1 to 7;
 * below 1 the label is hidden.
 */
class CoupleLevelTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        gravity = Gravity.CENTER
        includeFontPadding = false
    }

    fun setLevel(level: Int) {
        if (level < 1) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        text = "Lv.${level.coerceAtMost(MAX_LEVEL)}"
        setBackgroundResource(getLevelBackground(level))
    }

    fun bindLevel(level: Int) = setLevel(level)

    companion object {
        private const val MAX_LEVEL = 7

        /** The label background of a level; levels above 7 use the level 7 one. */
        @JvmStatic
        fun getLevelBackground(level: Int): Int = when (level.coerceIn(1, MAX_LEVEL)) {
            1 -> R.drawable.bitmap_bg_cp_up_mic_msg_tip_banner_lv1
            2 -> R.drawable.bitmap_bg_cp_up_mic_msg_tip_banner_lv2
            3 -> R.drawable.bitmap_bg_cp_up_mic_msg_tip_banner_lv3
            4 -> R.drawable.bitmap_bg_cp_up_mic_msg_tip_banner_lv4
            5 -> R.drawable.bitmap_bg_cp_up_mic_msg_tip_banner_lv5
            6 -> R.drawable.bitmap_bg_cp_up_mic_msg_tip_banner_lv6
            else -> R.drawable.bitmap_bg_cp_up_mic_msg_tip_banner_lv7
        }

        @JvmStatic
        fun levelBackgroundRes(level: Int): Int = getLevelBackground(level)

        /** The room icon of a level: level 0 (no couple level yet) to 7. */
        @JvmStatic
        fun getLevelIconResId(level: Int): Int = when (level.coerceIn(0, MAX_LEVEL)) {
            0 -> R.drawable.ic_room_couple_level0
            1 -> R.drawable.ic_room_couple_level1
            2 -> R.drawable.ic_room_couple_level2
            3 -> R.drawable.ic_room_couple_level3
            4 -> R.drawable.ic_room_couple_level4
            5 -> R.drawable.ic_room_couple_level5
            6 -> R.drawable.ic_room_couple_level6
            else -> R.drawable.ic_room_couple_level7
        }
    }
}
