/*
 * Shows three mutually exclusive seat-count choices for truth-or-dare mode in one row, with the
 * twelve-seat option centered. The row works in codes rather than seat counts: 3 stands for eight
 * seats, 2 for twelve and 1 for sixteen, both in selectSeatCount and in what
 * setOnItemClickListener reports. A tap only reports its code; the highlight moves only when the
 * caller passes that code back to selectSeatCount.
 */
package com.pelridor.selnerex.ui.homepartyroom.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ScalableViewGroup

class RoomModeTruthOrDareSeatSelectView(context: Context, attributeSet: AttributeSet): ScalableViewGroup(context, attributeSet) {

    private val eightSeatsView = AppCompatTextView(context).apply {
        layoutParams = ScalableLayoutParams(
                context.resources.getDimension(R.dimen.sw_dp_70).toInt(),
                context.resources.getDimension(R.dimen.sw_dp_30).toInt()
        )
        // The selector background takes its selected look from isSelected, which only
        // selectSeatCount changes.
        setBackgroundResource(R.drawable.selector_bg_room_mode_mic_seat)
        gravity = Gravity.CENTER
        setTextColor(context.resources.getColor(R.color.white))
        textSize = 12f
        text = context.getString(R.string.room_mode_truth_or_dare_8_seats)
        addView(this)
    }

    private val twelveSeatsView = AppCompatTextView(context).apply {
        layoutParams = ScalableLayoutParams(
                context.resources.getDimension(R.dimen.sw_dp_70).toInt(),
                context.resources.getDimension(R.dimen.sw_dp_30).toInt()
        )
        setBackgroundResource(R.drawable.selector_bg_room_mode_mic_seat)
        gravity = Gravity.CENTER
        setTextColor(context.resources.getColor(R.color.white))
        textSize = 12f
        text = context.getString(R.string.room_mode_truth_or_dare_12_seats)
        addView(this)
    }

    private val sixteenSeatsView = AppCompatTextView(context).apply {
        layoutParams = ScalableLayoutParams(
                context.resources.getDimension(R.dimen.sw_dp_70).toInt(),
                context.resources.getDimension(R.dimen.sw_dp_30).toInt()
        )
        setBackgroundResource(R.drawable.selector_bg_room_mode_mic_seat)
        gravity = Gravity.CENTER
        setTextColor(context.resources.getColor(R.color.white))
        textSize = 12f
        text = context.getString(R.string.room_mode_truth_or_dare_16_seats)
        addView(this)
    }

    /**
     * Clears all three, then selects one: 2 picks twelve, 3 picks eight, and 1 or any other value
     * falls through to sixteen, so after this call exactly one option is highlighted.
     */
    fun selectSeatCount(count: Int) {
        eightSeatsView.isSelected = false
        twelveSeatsView.isSelected = false
        sixteenSeatsView.isSelected = false
        when (count) {
            2 -> twelveSeatsView.isSelected = true
            3 -> eightSeatsView.isSelected = true
            else -> sixteenSeatsView.isSelected = true
        }
    }

    /**
     * The centered twelve-seat option anchors the row at the top edge. Eight sits getDp(16) before
     * it on the start side, to the left in LTR and to the right in RTL, and sixteen mirrors it on
     * the end side.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        twelveSeatsView.layout(parentCenterX(twelveSeatsView), 0)
        eightSeatsView.layout(
            if(isRtl()) twelveSeatsView.right + getDp(16) else twelveSeatsView.left - eightSeatsView.measuredWidth - getDp(16),
            0
        )
        sixteenSeatsView.layout(
            if(isRtl()) twelveSeatsView.left - sixteenSeatsView.measuredWidth - getDp(16) else twelveSeatsView.right + getDp(16),
            0
        )
    }

    /**
     * All three are measured after super has sized the row; onLayout relies on their measuredWidth
     * for the side positions.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        eightSeatsView.autoMeasure()
        twelveSeatsView.autoMeasure()
        sixteenSeatsView.autoMeasure()
    }

    /**
     * Replaces any earlier listener on each option. The callback gets 3, 2 or 1 in the same coding
     * that selectSeatCount accepts, so passing it straight back keeps the highlight in step.
     */
    fun setOnItemClickListener(listener: (Int) -> Unit) {
        eightSeatsView.setOnClickListener {
            listener(3)
        }

        twelveSeatsView.setOnClickListener {
            listener(2)
        }

        sixteenSeatsView.setOnClickListener {
            listener(1)
        }
    }
}
