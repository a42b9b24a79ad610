package com.pelridor.selnerex.ui.explore

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ScalableViewGroup
import com.pelridor.selnerex.utils.DrawableUtils
import com.pelridor.xchat_core.bean.GameV2ListResponseItem
import com.pelridor.xchat_core.utils.ImageLoadUtils
import rankinglayout.AppConfig

/**
 * One game of the detail screen's strip: an icon with the title under it, centred in an 88dp wide
 * cell. The game being played is shown full size, the others smaller and dimmed.
 */
class GameItemView(context: Context) : ScalableViewGroup(context) {

    private val icon = AppCompatImageView(context).apply {
        layoutParams = ScalableLayoutParams(getDp(64), getDp(64))
    }.also { addView(it) }

    private val name = AppCompatTextView(context).apply {
        layoutParams = ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
            topMargin = getDp(6)
        }
        setTextColor(DrawableUtils.getColor(resources, R.color.white))
        textSize = 12f
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
    }.also { addView(it) }

    fun bind(item: GameV2ListResponseItem, currentGame: GameV2ListResponseItem) {
        ImageLoadUtils.loadImage(context, item.icon, icon)
        name.text = if (AppConfig.language == "ar") item.titleAr else item.title
        // Games are told apart by type, as the fragment does when an item is clicked.
        val selected = item.type == currentGame.type
        alpha = if (selected) 1f else 0.6f
        scaleX = if (selected) 1f else 0.85f
        scaleY = scaleX
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Icon and title are centred together in the cell's height.
        val contentHeight = icon.measuredHeight + name.getMeasuredHeightWithMargin()
        icon.layout(parentCenterX(icon), (measuredHeight - contentHeight) / 2)
        name.layout(parentCenterX(name), icon.bottom + getDp(6))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = getDp(88)
        icon.autoMeasure()
        name.measure(width.toAtMostMeasureSpec(), View.MeasureSpec.getSize(heightMeasureSpec).toAtMostMeasureSpec())
        setMeasuredDimension(width, View.MeasureSpec.getSize(heightMeasureSpec))
    }
}
