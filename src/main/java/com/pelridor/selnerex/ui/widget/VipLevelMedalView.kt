package com.pelridor.selnerex.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.pelridor.selnerex.R

/**
 * The VIP medal of a user: grades 1 to 8 show their medal (higher grades show the grade 8 one);
 * no grade hides the view.
 */
class VipLevelMedalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var vipLevel: Int = 0
        private set

    fun setVipLevel(level: Int) {
        vipLevel = level
        if (level < 1) {
            setImageDrawable(null)
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        setImageResource(getMedalResId(level))
    }

    fun setVipGrade(grade: Int) = setVipLevel(grade)

    fun setLevel(level: Int) = setVipLevel(level)

    companion object {
        @JvmStatic
        fun getMedalResId(level: Int): Int = when (level.coerceIn(1, 8)) {
            1 -> R.drawable.vip1
            2 -> R.drawable.vip2
            3 -> R.drawable.vip3
            4 -> R.drawable.vip4
            5 -> R.drawable.vip5
            6 -> R.drawable.vip6
            7 -> R.drawable.vip7
            else -> R.drawable.vip8
        }
    }
}
