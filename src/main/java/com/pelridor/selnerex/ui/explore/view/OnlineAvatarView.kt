/*
 * Draws a row of round-backed avatars that overlap. setAvatarUrls rebuilds both the children and
 * avatarViews, so the two lists stay in step, and layout reads avatarViews. The 15dp step is
 * smaller than the 20dp avatar, so each avatar covers 5dp of the one before it.
 */
package com.pelridor.selnerex.ui.explore.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ScalableViewGroup
import com.pelridor.selnerex.utils.dpToPx
import com.pelridor.xchat_core.utils.ImageLoadUtils

/**
 * 在线人数头像列表
 */
class OnlineAvatarView(context: Context, attrs: AttributeSet?) :
    ScalableViewGroup(context, attrs) {
    private val avatarViews = mutableListOf<AppCompatImageView>()
    private val spacing = dpToPx(15)

    /**
     * Avatar i starts at spacing * i, so later avatars are drawn over earlier ones.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        avatarViews.forEachIndexed { index, view ->
            view.layout(
                spacing * index,
                0,
                spacing * index + view.measuredWidth,
                view.measuredHeight
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        var w = 0
        var h = 0
        avatarViews.forEachIndexed { index, view ->
            view.autoMeasure()
            // The width is the first avatar's width plus one spacing for each further avatar.
            // Example: 3 avatars give 20 + 15 + 15 = 50dp, which matches the last avatar's right
            // edge at 30 + 20.
            w += if (index == 0) view.measuredWidth else spacing
            h = view.measuredHeight
        }

        // This overrides whatever size super.onMeasure set, and an empty list gives 0x0.
        setMeasuredDimension(w, h)
    }

    fun setAvatarUrls(urls: List<String>) {
        removeAllViews()
        avatarViews.clear()
        urls.forEach {
            val view = AppCompatImageView(context).apply {
                setBackgroundResource(R.drawable.shape_white)
                // A 1dp padding leaves the white background showing as a ring around the image.
                setPadding(dpToPx(1), dpToPx(1), dpToPx(1), dpToPx(1))
                layoutParams = ScalableLayoutParams(
                    dpToPx(20),
                    dpToPx(20)
                )
            }
            avatarViews.add(view)

            ImageLoadUtils.loadAvatar(view.context, it, view, true)

            addView(view)
        }
    }
}
