/*
 * Draws a fixed-size confirmation panel with a title, a description and two buttons, all built and
 * added in init. onMeasure measures each child and then sets this view to screen width by 330 dp.
 * onLayout centres every child horizontally, stacks the title and description down from the top,
 * and stacks cancel and then confirm up from the bottom. The description and both buttons are
 * public, so callers can change their text or attach click handling.
 */
package com.pelridor.selnerex.ui.homepartyroom

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ScalableViewGroup
import com.pelridor.selnerex.utils.ScreenDimens

class ExitOnMicConfirmView(context: Context) : ScalableViewGroup(context) {

    private val titleView: AppCompatTextView
    val description: AppCompatTextView
    val confirmButton: AppCompatTextView
    val cancelButton: AppCompatTextView

    /**
     * Order matters here because later placements read edges set earlier: the description uses
     * titleView.bottom and confirm uses cancelButton.top.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        layout(
            titleView,
            (measuredWidth - getMeasuredWidthWithMargin(titleView)) / 2,
            getDp(40)
        )
        layout(
            description,
            (measuredWidth - getMeasuredWidthWithMargin(description)) / 2,
            titleView.bottom + getDp(24)
        )
        // Cancel sits 40 dp above the bottom edge; measuredHeight is the fixed 330 dp set in
        // onMeasure.
        layout(
            cancelButton,
            (measuredWidth - getMeasuredWidthWithMargin(cancelButton)) / 2,
            measuredHeight - cancelButton.measuredHeight - getDp(40)
        )
        // Confirm's top is cancel's top minus a 24 dp gap minus confirm's own height, so the two
        // buttons never overlap.
        layout(
            confirmButton,
            (measuredWidth - getMeasuredWidthWithMargin(confirmButton)) / 2,
            cancelButton.top - getDp(24) - confirmButton.measuredHeight
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Whatever size super computes from the parent's specs is replaced below, so the parent
        // cannot shrink this view.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Every child is measured here because onLayout relies on their measured widths and
        // heights.
        autoMeasure(titleView)
        autoMeasure(description)
        autoMeasure(confirmButton)
        autoMeasure(cancelButton)
        setMeasuredDimension(ScreenDimens.screenWidth, getDp(330))
    }

    init {
        setBackgroundResource(R.drawable.shape_black_top_round_16)

        // The vals are assigned in init rather than at declaration, and each child adds itself to
        // this view as it is built.
        titleView = AppCompatTextView(context).apply {
            layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            text = context.getString(R.string.video_room_exit_on_mic_title_tips)
            textSize = 20.0f
            setTextColor(Color.WHITE)
            this@ExitOnMicConfirmView.addView(this)
        }

        description = AppCompatTextView(context).apply {
            layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            text = context.getString(R.string.video_room_exit_on_mic_tips)
            textSize = 16.0f
            // Side padding plus a 100 dp minimum width and centred gravity keep short description
            // text centred inside a visible block.
            setPadding(getDp(16), 0, getDp(16), 0)
            minWidth = getDp(100)
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            this@ExitOnMicConfirmView.addView(this)
        }

        confirmButton = AppCompatTextView(context).apply {
            // Both buttons use a fixed 300 by 46 dp size instead of wrapping their text.
            layoutParams = ScalableLayoutParams(getDp(300), getDp(46))
            text = context.getString(R.string.video_room_exit_on_mic_continue_tips)
            textSize = 14.0f
            gravity = Gravity.CENTER
            setBackgroundResource(R.drawable.bg_common_button)
            setTextColor(Color.WHITE)
            this@ExitOnMicConfirmView.addView(this)
        }

        cancelButton = AppCompatTextView(context).apply {
            layoutParams = ScalableLayoutParams(getDp(300), getDp(46))
            text = context.getString(R.string.cancel)
            textSize = 14.0f
            setBackgroundResource(R.drawable.bg_button_f5f5f5_round)
            gravity = Gravity.CENTER
            setTextColor(context.getColor(R.color.color_FF999999))
            this@ExitOnMicConfirmView.addView(this)
        }
    }

}
