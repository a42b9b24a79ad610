/*
 * Builds a picker for the number of microphone seats as a scalable view group whose children are
 * made in code: a small accent bar, a title, and buttons for 6, 7, 9 and 13 seats. Each child adds
 * itself in its initializer. onMeasure sizes every child, then takes the full given width and the
 * height of the bar plus one button row. onLayout splits the width into four equal columns and
 * centres one button in each, under the bar, with the title beside the bar on the side chosen by
 * isRtl. A tap reports a seat type through itemClickListener, while selectSeatCount sets which
 * button shows as selected; the caller links the two.
 */
package com.pelridor.selnerex.ui.homepartyroom.mode

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ScalableViewGroup
import com.pelridor.selnerex.ui.widget.microphoneseatsview.MicrophoneSeatsType

class ClassicalSeatSelectView : ScalableViewGroup {

    /**
     * The bar's top margin sets where the content starts, and the button row is placed from the
     * bar's bottom.
     */
    val titleIcon: View = View(context).apply {
        layoutParams = ScalableViewGroup.ScalableLayoutParams(
            resources.getDimension(R.dimen.sw_dp_2).toInt(),
            resources.getDimension(R.dimen.sw_dp_8).toInt()
        ).apply {
            topMargin = resources.getDimension(R.dimen.sw_dp_19).toInt()
        }
        setBackgroundResource(R.drawable.shape_58ff9a_r2)
        addView(this)
    }

    /**
     * In left-to-right layout the left margin is the gap between the bar and the title; in
     * right-to-left layout the title ends at the bar's left edge, with its measured width and
     * margin counted.
     */
    val title: AppCompatTextView = AppCompatTextView(context).apply {
        layoutParams = ScalableViewGroup.ScalableLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            leftMargin = resources.getDimension(R.dimen.sw_dp_7).toInt()
        }
        text = "${context.getString(R.string.room_mode_style_mic_seat_title)}"
        setTextColor(Color.WHITE)
        textSize = 14f
        addView(this)
    }

    /**
     * Only this button has a top margin, and onLayout and onMeasure read it for the whole row, so
     * all four buttons share the same top.
     */
    val seatOf6: AppCompatTextView = AppCompatTextView(context).apply {
        layoutParams = ScalableViewGroup.ScalableLayoutParams(
            resources.getDimension(R.dimen.sw_dp_70).toInt(),
            resources.getDimension(R.dimen.sw_dp_30).toInt()
        ).apply {
            topMargin = resources.getDimension(R.dimen.sw_dp_11).toInt()
        }
        setBackgroundResource(R.drawable.selector_bg_room_mode_mic_seat)
        gravity = Gravity.CENTER
        text = "${context.getString(R.string.s_1740_6_seats)}"
        setTextColor(Color.WHITE)
        textSize = 12f
        addView(this)
        setOnClickListener {
            itemClickListener?.invoke(
                MicrophoneSeatsType.SeatsOf6
            )
        }
    }

    val seatOf7: AppCompatTextView = AppCompatTextView(context).apply {
        layoutParams = ScalableViewGroup.ScalableLayoutParams(
            resources.getDimension(R.dimen.sw_dp_70).toInt(),
            resources.getDimension(R.dimen.sw_dp_30).toInt()
        )
        setBackgroundResource(R.drawable.selector_bg_room_mode_mic_seat)
        gravity = Gravity.CENTER
        text = "${context.getString(R.string.s_1740_7_seats)}"
        setTextColor(Color.WHITE)
        textSize = 12f
        addView(this)
        setOnClickListener {
            itemClickListener?.invoke(
                MicrophoneSeatsType.SeatsOf7
            )
        }
    }

    val seatOf9: AppCompatTextView = AppCompatTextView(context).apply {
        layoutParams = ScalableViewGroup.ScalableLayoutParams(
            resources.getDimension(R.dimen.sw_dp_70).toInt(),
            resources.getDimension(R.dimen.sw_dp_30).toInt()
        )
        setBackgroundResource(R.drawable.selector_bg_room_mode_mic_seat)
        gravity = Gravity.CENTER
        text = "${context.getString(R.string.s_1740_9_seats)}"
        setTextColor(Color.WHITE)
        textSize = 12f
        addView(this)
        setOnClickListener {
            itemClickListener?.invoke(
                MicrophoneSeatsType.SeatsOf9
            )
        }
    }

    val seatOf13: AppCompatTextView = AppCompatTextView(context).apply {
        layoutParams = ScalableViewGroup.ScalableLayoutParams(
            resources.getDimension(R.dimen.sw_dp_70).toInt(),
            resources.getDimension(R.dimen.sw_dp_30).toInt()
        )
        setBackgroundResource(R.drawable.selector_bg_room_mode_mic_seat)
        gravity = Gravity.CENTER
        text = "${context.getString(R.string.s_1740_13_seats)}"
        setTextColor(Color.WHITE)
        textSize = 12f
        addView(this)
        setOnClickListener {
            itemClickListener?.invoke(
                MicrophoneSeatsType.SeatsOf13
            )
        }
    }

    /**
     * Set to null after the buttons are built, but the click lambdas read it only when tapped, so
     * the order causes no problem.
     */
    var itemClickListener: ((MicrophoneSeatsType) -> Unit)? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Example: at a measured width of 1080 each column is 270; with buttons 210 wide, their
        // lefts come out as 30, 300, 570 and 840. Integer division drops any remainder.
        val everyOffset = measuredWidth / 4
        // (everyOffset - width) / 2 gives about the same left edge as seatOf6, so the bar lines up
        // with the first button.
        layout(
            titleIcon,
            (everyOffset - seatOf6.measuredWidth) / 2,
            (titleIcon.layoutParams as? MarginLayoutParams)?.topMargin ?: 0,
            isRtl
        )
        // alignCenterY centres the title vertically on the bar.
        layout(
            title,
            if (isRtl) titleIcon.left - title.getMeasuredWidthWithMargin() else titleIcon.right + ((title.layoutParams as? MarginLayoutParams)?.leftMargin
                ?: 0),
            title.alignCenterY(titleIcon), isRtl
        )
        //居中分布
        layout(
            seatOf6,
            everyOffset / 2 - seatOf6.measuredWidth / 2,
            titleIcon.bottom + ((seatOf6.layoutParams as? MarginLayoutParams)?.topMargin ?: 0),
            isRtl
        )
        layout(
            seatOf7,
            everyOffset + everyOffset / 2 - seatOf7.measuredWidth / 2,
            titleIcon.bottom + ((seatOf6.layoutParams as? MarginLayoutParams)?.topMargin ?: 0),
            isRtl
        )
        layout(
            seatOf9,
            everyOffset * 2 + everyOffset / 2 - seatOf9.measuredWidth / 2,
            titleIcon.bottom + ((seatOf6.layoutParams as? MarginLayoutParams)?.topMargin ?: 0),
            isRtl
        )
        layout(
            seatOf13,
            everyOffset * 3 + everyOffset / 2 - seatOf13.measuredWidth / 2,
            titleIcon.bottom + ((seatOf6.layoutParams as? MarginLayoutParams)?.topMargin ?: 0),
            isRtl
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        autoMeasure(titleIcon)
        autoMeasure(title)
        autoMeasure(seatOf6)
        autoMeasure(seatOf7)
        autoMeasure(seatOf9)
        autoMeasure(seatOf13)
        // The height counts only the bar and seatOf6, each with its margins; the title's own
        // height is not added.
        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            seatOf6.getMeasuredHeightWithMargin() + titleIcon.getMeasuredHeightWithMargin()
        )
    }

    /**
     * All four buttons are cleared first, so at most one stays selected.
     */
    fun selectSeatCount(seat: MicrophoneSeatsType) {
        seatOf6.isSelected = false
        seatOf7.isSelected = false
        seatOf9.isSelected = false
        seatOf13.isSelected = false
        // The match is on seatCount, not on the enum value. Any count other than 6, 7, 9 or 13
        // leaves every button unselected.
        when (seat.seatCount) {
            6 -> seatOf6.isSelected = true
            7 -> seatOf7.isSelected = true
            9 -> seatOf9.isSelected = true
            13 -> seatOf13.isSelected = true
            else -> {
            }
        }
    }
}
