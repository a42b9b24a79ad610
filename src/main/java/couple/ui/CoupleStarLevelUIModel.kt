/*
 * Builds the styled text for a couple's level. For a positive level it is an image span for the
 * level icon followed by one star image span per star; otherwise it is a colored "points/max"
 * string. The companion reads the star icon size once from the application resources. createModel
 * pairs the finished SpannableStringBuilder with the level.
 */
package couple.ui

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.CoupleLevelTextView
import com.pelridor.xchat_framework.util.config.BasicConfig

data class CoupleStarLevelUIModel(val builder: SpannableStringBuilder, val currentCoupleLevel: Int) {
    companion object {

        /**
         * Read once when the companion initializes and used as both width and height of every
         * star.
         */
        private val iconSizePx: Int = BasicConfig.INSTANCE.appContext.resources.getDimensionPixelSize(R.dimen.sw_dp_8)

        fun getIconSize(): Int {
            return iconSizePx
        }

        fun createModel(currentCoupleLevel: Int, currentPoints: Int, maxPoints: Int, currentStar: Int): CoupleStarLevelUIModel {
            val builder = SpannableStringBuilder()
            if (currentCoupleLevel > 0) {
                val levelIcon = CoupleLevelTextView.getLevelIconResId(currentCoupleLevel)
                val iconResIds = arrayListOf<Int>()
                iconResIds.add(levelIcon)
                // A zero or negative currentStar gives an empty range, which leaves only the level
                // icon.
                for (i in 1..currentStar) {
                    iconResIds.add(R.drawable.com_ic_star)
                }
                val size = iconResIds.size
                for (index in 0 until size) {
                    val iconResId = iconResIds[index]
                    val drawable: Drawable? = BasicConfig.INSTANCE.appContext.getDrawable(iconResId)
                    // A missing drawable is skipped along with the gap that would follow it.
                    if (drawable == null) {
                        continue
                    }
                    // The level icon gets its own wider bounds while stars are square; the span
                    // draws at these bounds, so they must be set first.
                    if (iconResId == levelIcon) {
                        drawable.setBounds(0, 0, BasicConfig.INSTANCE.appContext.resources.getDimensionPixelSize(R.dimen.sw_dp_23), BasicConfig.INSTANCE.appContext.resources.getDimensionPixelSize(R.dimen.sw_dp_10))
                    } else {
                        drawable.setBounds(0, 0, getIconSize(), getIconSize())
                    }
                    // ALIGN_CENTER exists only from API 29, so older versions fall back to
                    // baseline alignment.
                    val align: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        ImageSpan.ALIGN_CENTER
                    } else {
                        ImageSpan.ALIGN_BASELINE
                    }
                    val imageSpan = ImageSpan(drawable, align)
                    // Each icon is drawn over a single space character that carries the span.
                    builder.append(" ")
                    builder.setSpan(imageSpan, builder.length - 1, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // Puts a gap after every icon but the last. For level 3 with 2 stars, indices
                    // 0 and 1 get a gap, giving icon, gap, star, gap, star.
                    if (index < currentStar) {
                        builder.append(" ")
                    }
                }
            } else {
                // A level of 0 or below shows progress as numbers, such as 40/100, with the whole
                // text colored.
                builder.append("$currentPoints/$maxPoints")
                builder.setSpan(ForegroundColorSpan(Color.parseColor("#FFEE51")), 0, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return CoupleStarLevelUIModel(builder, currentCoupleLevel)
        }
    }
}
