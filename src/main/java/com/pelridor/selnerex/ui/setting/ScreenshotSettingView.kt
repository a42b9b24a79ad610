/*
 * A settings row with a title, a grey description of up to two lines below it, and a switch icon
 * near the right edge. The children are built and added once in init. onMeasure lets the parent
 * measure itself and then has each child measure itself with autoMeasure. onLayout places each
 * child at fixed dp offsets, passing isRtl() along with each position. The description's position
 * is read from the title's laid-out bottom, so the title has to be placed first.
 */
package com.pelridor.selnerex.ui.setting

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ScalableViewGroup

class ScreenshotSettingView(
    context: Context
) : ScalableViewGroup(context) {

    val switch: AppCompatImageView

    val title: AppCompatTextView

    val description: AppCompatTextView

    init {
        this.title = AppCompatTextView(context).also {
            it.layoutParams = ScalableViewGroup.ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.textSize = 14f
            it.text = context.getString(R.string.general_settings_screenshot_title)
            it.setTextColor(context.getColor(R.color.black))
            addView(it)
        }

        description = AppCompatTextView(context).also {
            // The description has a fixed width of 228 dp and at most two lines, so longer text
            // wraps inside that width and is cut off after the second line.
            it.layoutParams = ScalableViewGroup.ScalableLayoutParams(getDp(228), ViewGroup.LayoutParams.WRAP_CONTENT)
            it.textSize = 9f
            it.maxLines = 2
            it.gravity = Gravity.START
            it.setTextColor(0xFF7D7D7D.toInt())
            it.text = context.getString(R.string.general_settings_screenshot_description)
            addView(it)
        }

        switch = AppCompatImageView(context).also {
            it.layoutParams = ScalableViewGroup.ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.setImageResource(R.drawable.mate_switch1)
            addView(it)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        title.layout(getDp(24), getDp(16), isRtl())
        // This reads title.bottom, so the title must be laid out before this call. If the order
        // were swapped, the description would use a stale or zero bottom.
        description.layout(getDp(24), title.bottom + getDp(2), isRtl())
        // x is the row width minus the switch width minus 16 dp, which keeps the switch's right
        // edge 16 dp inside the row. For example, with a width of 1080 px, a 120 px switch and
        // getDp(16) at 48, x is 1080 - 120 - 48 = 912.
        switch.layout(measuredWidth - switch.measuredWidth - getDp(16), getDp(23), isRtl())
    }

    override fun onMeasure(wSpec: Int, hSpec: Int) {
        // The parent measures first so that measuredWidth is set before onLayout uses it to place
        // the switch.
        super.onMeasure(wSpec, hSpec)
        title.autoMeasure()
        description.autoMeasure()
        switch.autoMeasure()
    }
}
