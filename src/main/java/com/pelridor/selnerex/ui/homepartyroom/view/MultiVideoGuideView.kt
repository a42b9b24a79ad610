/*
 * Builds a guide overlay in code: a full-size mask, a pointer, a fixed-size frame, a corner icon
 * and two centered text lines. onMeasure sizes every child and calls prepare() on the mask, and
 * onLayout then reads the mask's rect to place the pointer. Each later child is placed relative to
 * one placed before it, so pointer, frame, icon, title and description must be laid out in that
 * order.
 */
package com.pelridor.selnerex.ui.homepartyroom.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.AnchorLayout

class MultiVideoGuideView(context: Context, attr: AttributeSet) : AnchorLayout(context, attr) {

    /**
     * Public so callers can reach the mask; its rect is the anchor that the whole pointer and
     * frame stack is positioned against.
     */
    val backgroundView = GuideMaskView(context)
    private val pointerView = AppCompatImageView(context)
    private val frameView = View(context)
    private val iconView = AppCompatImageView(context)
    private val titleView = AppCompatTextView(context)
    private val descView = AppCompatTextView(context)

    init {
        backgroundView.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        addView(backgroundView)

        val params =
            AnchorLayoutParams(context.resources.getDimension(R.dimen.sw_dp_21).toInt(), context.resources.getDimension(R.dimen.sw_dp_44).toInt())
        // A negative bottom margin, which feeds into measuredHeightWithMargin when onLayout places
        // the pointer above the mask's rect.
        params.bottomMargin = -context.resources.getDimension(R.dimen.sw_dp_10).toInt()
        pointerView.layoutParams = params
        pointerView.setBackgroundResource(R.drawable.icon_barrage_guide_pointer)
        addView(pointerView)

        // A fixed 277 by 127 dp card; its measured width also caps how wide the title and
        // description may grow.
        frameView.layoutParams = LayoutParams(277.dp, 127.dp)
        frameView.setBackgroundResource(R.drawable.shape_multi_video_guide_bg)
        addView(frameView)

        iconView.layoutParams = LayoutParams(58.dp, 58.dp)
        iconView.setImageResource(R.drawable.ic_room_level_guide_app)
        addView(iconView)

        titleView.layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        titleView.textSize = 16f
        titleView.setTextColor(context.getColor(R.color.white))
        titleView.text = context.getString(R.string.live_create_video_mode_update_guide_title)
        titleView.gravity = Gravity.CENTER
        addView(titleView)

        descView.layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        descView.textSize = 12f
        descView.setTextColor(context.getColor(R.color.white))
        descView.text = context.getString(R.string.live_create_video_mode_update_guide_desc)
        descView.gravity = Gravity.CENTER
        addView(descView)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        layout(backgroundView, 0, 0)
        // Centers the pointer on the rect: with rect.centerX() 300 and a pointer 60 px wide, left
        // is 300 - 30 = 270. Its vertical offset comes from measuredHeightWithMargin, so the
        // bottom margin is included.
        layout(pointerView, (backgroundView.rect.centerX() - pointerView.measuredWidth / 2).toInt(), backgroundView.rect.top.toInt() - pointerView.measuredHeightWithMargin)
        // The frame is centered in the parent, and its bottom edge sits on the pointer's top.
        layout(frameView, frameView.parentCenterX(), pointerView.top - frameView.measuredHeight)
        // The icon's right edge hangs 4 dp past the frame's right edge and its top is 34 dp above
        // the frame, so it straddles the top-right corner.
        layout(iconView, frameView.right - iconView.measuredWidth + 4.dp, frameView.top - 34.dp)
        layout(titleView, titleView.alignCenterX(frameView), frameView.top + 27.dp)
        // The description is 11 dp below the title's bottom, so the title must already be laid
        // out.
        layout(descView, descView.alignCenterX(frameView), titleView.bottom + 11.dp)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super runs first, then every child is measured explicitly, since onLayout reads measured
        // sizes and the mask's rect.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        backgroundView.autoMeasure()
        // Called after the mask is measured and before onLayout, which reads backgroundView.rect.
        backgroundView.prepare()
        pointerView.autoMeasure()
        frameView.autoMeasure()
        // The text may be at most the frame width minus 16 dp, leaving 8 dp per side when
        // centered: a 277 dp frame allows 261 dp of text.
        titleView.measure(
            toAtMostMeasureSpec(frameView.measuredWidth - 16.dp),
            toAtMostMeasureSpec(frameView.measuredHeight)
        )
        descView.measure(
            toAtMostMeasureSpec(frameView.measuredWidth - 16.dp),
            toAtMostMeasureSpec(frameView.measuredHeight)
        )
        iconView.autoMeasure()
    }
}
