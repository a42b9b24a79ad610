/*
 * Shows a centered, cancelable dialog whose content is a fixed-size card with a title and a help
 * text, built in code rather than inflated. onCreateView styles the dialog window and returns a
 * HelpContentView. That view adds its two text children while it is constructed and measures
 * itself to 290 by 187 dp whatever space it is offered. In onLayout it places the title over the
 * full-size description.
 */
package com.pelridor.selnerex.ui.homepartyroom.vipmic

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.appcompat.widget.AppCompatTextView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ScalableViewGroup
import android.content.Context

class VipMicSwitchHelpFragment : AppCompatDialogFragment() {

    /**
     * Set in onCreateView; because it is lateinit, reading it before then throws.
     */
    lateinit var helpView: HelpContentView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The window is styled before the view is returned, so the transparent background leaves
        // only the card's own background visible and the scale animation applies when the dialog
        // appears.
        dialog!!.window!!.also { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setGravity(Gravity.CENTER)
            window.setWindowAnimations(R.style.WindowScaleAnimationStyle)
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
        isCancelable = true
        helpView = HelpContentView(requireContext())
        return helpView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    class HelpContentView(context: Context) : ScalableViewGroup(context) {

        init {
            // Property initializers and init blocks run in declaration order, so the background is
            // set before either child is added. The title becomes child 0 and is drawn beneath the
            // description.
            setBackgroundResource(R.drawable.shape_white_round_16)
        }

        val title = AppCompatTextView(context).apply {
            setTextColor(Color.parseColor("#3D3D3D"))
            textSize = 18f
            text = context.getString(R.string.vip_mic_switch_help_title)
            layoutParams = ScalableLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            ).apply {
                // onLayout reads this margin back as the title's vertical offset.
                topMargin = 32.dp
            }
            this@HelpContentView.addView(this)
        }


        val description = AppCompatTextView(context).apply {
            setTextColor(Color.parseColor("#272827"))
            textSize = 14f
            text = context.getString(R.string.vip_mic_switch_help_description)
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            // The 52 dp top padding pushes the description text below the title, since the
            // description is laid out from the top of the card at the card's full size.
            setPadding(
                20.dp,
                52.dp,
                20.dp,
                2.dp,
            )
            setGravity(Gravity.CENTER)
            this@HelpContentView.addView(this)
        }

        override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
            // The title's y is its top margin, 32 dp; if its params are not MarginLayoutParams,
            // the cast gives null and it falls back to 0.
            title.layout(parentCenterX(title), (title.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
            description.layout(parentCenterX(description), 0)
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(
                widthMeasureSpec,
                heightMeasureSpec,
            )
            // The card is always 290 by 187 dp, because setMeasuredDimension below overrides
            // whatever the specs passed to super.onMeasure produced.
            val width = 290.dp
            val height = 187.dp

            title.measure(width.toAtMostMeasureSpec(), height.toAtMostMeasureSpec())
            // The description is forced to the card's full size, so with its padding it spans the
            // whole card, while the title may grow up to that size but only wraps its text.
            description.measure(width.toExactlyMeasureSpec(), height.toExactlyMeasureSpec())
            setMeasuredDimension(width, height)

        }
    }
}
