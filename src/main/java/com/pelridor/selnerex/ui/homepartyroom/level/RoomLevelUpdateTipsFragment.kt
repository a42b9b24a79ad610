/*
 * Shows a dialog that announces a room level update, built from the nested programmatic view.
 * onCreateView sets up the dialog window: transparent, centred, scale-animated and full-width. It
 * then returns that view. onViewCreated wires the confirm button to dismiss and applies a gradient
 * to the title in a posted task. It then formats AppConfig.roomLevelUpdateTime in GMT+3 and
 * highlights that time inside the description. In the nested view, the description is placed
 * relative to the confirm button, so the button must be laid out before it.
 */
package com.pelridor.selnerex.ui.homepartyroom.level

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ScalableViewGroup
import com.pelridor.selnerex.utils.SpanUtils
import rankinglayout.AppConfig
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class RoomLevelUpdateTipsFragment : AppCompatDialogFragment() {

    lateinit var binding: RoomLevelUpdateTipsView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The fragment must be shown as a dialog; with no dialog or window, the !! throws.
        val window = dialog!!.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.WindowScaleAnimationStyle)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        isCancelable = true
        binding = RoomLevelUpdateTipsView(requireContext())
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.confirmButton.setOnClickListener { dismiss() }
        // The gradient is set in a posted task, so it runs after the view is attached rather than
        // during creation.
        binding.post {
            applyGradient(
                binding.titleView,
                intArrayOf(0xFFFFFFA9.toInt(), 0xFFF6D03F.toInt(), 0xFFFCDC4B.toInt(), 0xFFFFFFA9.toInt())
            )
        }

        // The update time is always shown in GMT+3
        val date = AppConfig.roomLevelUpdateTime
        // Locale.US keeps the digits and format the same whatever the device locale, and the fixed
        // GMT+3 zone makes every user see the same clock time.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        sdf.timeZone = TimeZone.getTimeZone("GMT+3")
        val time = sdf.format(date)

        // The same "$time(GMT+3)" text is inserted here and passed to colorMultiple next, so the
        // span is matched against exactly what appears in the description.
        val description = getString(R.string.room_level_update_tips_description, "$time(GMT+3)")
        val description2 = SpanUtils.colorMultiple(description, "$time(GMT+3)" to 0xFFFFC500.toInt())
        binding.descriptionView.text = description2
    }

    /**
     * Paints the text with a vertical gradient that runs from y 0 to the text size. With null
     * positions the four colours are spread evenly, and CLAMP repeats the edge colours outside
     * that band.
     */
    fun applyGradient(textView: TextView, colors: IntArray) {
        val text = textView.text.toString()
        textView.paint.measureText(text)
        val shader = LinearGradient(
            0f, 0f,                // 起点
            0f, textView.textSize,    // 终点
            colors,
            null,
            Shader.TileMode.CLAMP
        )

        // The shader goes on the view's own paint, so it stays for later draws; invalidate forces
        // an immediate redraw.
        textView.paint.shader = shader
        textView.invalidate()
    }

    /**
     * Has a fixed 323×481 design size, and each child's y comes from its topMargin or from the
     * button's position.
     */
    class RoomLevelUpdateTipsView(context: Context) : ScalableViewGroup(context) {

        val viewWidth = toRatio(323)
        val viewHeight = toRatio(481)

        val backgroundView: AppCompatImageView = AppCompatImageView(context).also {
            it.layoutParams = ScalableLayoutParams(viewWidth, viewHeight)
            it.setImageResource(R.drawable.bg_room_level_update_tips)
            addView(it)
        }

        val titleView: AppCompatTextView = AppCompatTextView(context).also {
            it.layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).also { params ->
                params.topMargin = toRatio(61)
            }
            it.setTextColor(0xFFFFC11D.toInt())
            it.setTextSize(20f)
            it.text = context.getString(R.string.room_level_update_tips_title)
            it.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            addView(it)
        }


        val descriptionView: AppCompatTextView = AppCompatTextView(context).also {
            it.layoutParams = ScalableLayoutParams(toRatio(284), ViewGroup.LayoutParams.WRAP_CONTENT)
            it.setTextColor(Color.WHITE)
            it.setTextSize(12f)
            it.gravity = Gravity.CENTER
            addView(it)
        }

        val confirmButton: AppCompatTextView = AppCompatTextView(context).also {
            it.layoutParams = ScalableLayoutParams(toRatio(122), toRatio(44)).also { params ->
                params.topMargin = toRatio(399)
            }
            it.setTextColor(0xFF742B04.toInt())
            it.setTextSize(18f)
            it.gravity = Gravity.CENTER
            it.typeface = Typeface.DEFAULT_BOLD
            it.setBackgroundResource(R.drawable.ic_room_level_task_explore_enable)
            it.text = context.getString(R.string.s_1800_yes)
            addView(it)
        }

        override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
            backgroundView.layout(parentCenterX(backgroundView), 0)
            titleView.layout(parentCenterX(titleView), (titleView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
            confirmButton.layout(parentCenterX(confirmButton), (confirmButton.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)

            // Centres the description 50 scaled units above the button's top. Example: if toRatio
            // returned its input and the description were 60 tall, y = 399 − 50 − 30 = 319, so its
            // middle is at 349.
            descriptionView.layout(parentCenterX(descriptionView), confirmButton.top - toRatio(50) - (descriptionView.measuredHeight / 2))
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            backgroundView.autoMeasure()
            // The title is limited to the view width in both directions. The description gets its
            // exact 284-unit width and a height of at most viewWidth.
            titleView.measure((viewWidth).toAtMostMeasureSpec(), (viewWidth).toAtMostMeasureSpec())
            descriptionView.measure((descriptionView.layoutParams.width).toExactlyMeasureSpec(), (viewWidth).toAtMostMeasureSpec())
            confirmButton.autoMeasure()

            // This fixes the dialog content at the design size, whatever specs super received.
            setMeasuredDimension(viewWidth, viewHeight)
        }
    }
}
