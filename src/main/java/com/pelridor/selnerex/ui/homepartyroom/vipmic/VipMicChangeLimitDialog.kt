/*
 * Shows a cancelable, centered dialog with a fixed title and a caller-supplied one-line
 * description. The dialog's content is a view built in code rather than inflated from XML.
 * onCreateView sets up the window and builds that view. onViewCreated then copies descriptionText
 * into it. The nested view measures itself to a fixed size, centers the title below a top margin,
 * and centers the description vertically in the space left below the title.
 */
package com.pelridor.selnerex.ui.homepartyroom.vipmic

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.marginTop
import androidx.core.widget.TextViewCompat
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ScalableViewGroup

class VipMicChangeLimitDialog : AppCompatDialogFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ChangeLimitView

    /**
     * Must be set before the view is created; it is read only in onViewCreated, so later changes
     * don't appear, and null leaves the text empty.
     */
    var descriptionText: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Assumes the fragment is shown as a dialog with a window; otherwise these !! checks throw
        // NullPointerException.
        val dialog = dialog!!
        val window = dialog.window!!

        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.WindowScaleAnimationStyle)
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        setCancelable(true)
        return ChangeLimitView(requireContext()).also {
            binding = it
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.description.text = descriptionText
    }

    class ChangeLimitView(context: Context) : ScalableViewGroup(context) {
        val title: AppCompatTextView
        val description: AppCompatTextView

        init {
            setBackgroundResource(R.drawable.shape_white_round_16)

            title = AppCompatTextView(context).apply {
                setTextColor(Color.parseColor("#3D3D3D"))
                textSize = 18f
                text = context.getString(R.string.vip_mic_switch_help_title)

                layoutParams = ScalableLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    // onLayout uses this margin directly as the title's top coordinate.
                    topMargin = getDp(32)
                }

                // Shrinks the text from 18 sp to 12 sp in 1 sp steps so the single line fits the
                // width set in onMeasure.
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, 12, 18, 1, TypedValue.COMPLEX_UNIT_SP)
                maxLines = 1
                addView(this)
            }

            description = AppCompatTextView(context).apply {
                textSize = 14f
                this.setTextColor(Color.parseColor("#272827"))

                layoutParams = ScalableLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                // Same single-line fitting for the description, between 14 sp and 10 sp.
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                    this,
                    10,
                    14,
                    1, //Gap
                    TypedValue.COMPLEX_UNIT_SP
                )
                maxLines = 1
                addView(this)
            }
        }

        override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
            var l: Int
            var t: Int

            run {
                l = parentCenterX(title)
                t = title.marginTop
                title.layout(l, t)
            }

            run {
                l = parentCenterX(description)
                // For example, with height 131, title bottom 56 and description height 20: 56 + 75
                // / 2 - 10 = 56 + 37 - 10 = 83, using integer division.
                t = title.bottom + ((measuredHeight - title.bottom) / 2) - description.measuredHeight / 2
                description.layout(l, t)
            }
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)

            // A fixed 290 x 131 dp size that replaces whatever super.onMeasure chose from the
            // parent's specs.
            val width = getDp(290)
            val height = getDp(131)

            // Each child may use at most the width minus 8 dp and the full height; the auto-size
            // ranges shrink the text to fit these limits.
            title.measure(toAtMostMeasureSpec(width - getDp(8)), toAtMostMeasureSpec(height))
            description.measure(toAtMostMeasureSpec(width - getDp(8)), toAtMostMeasureSpec(height))

            setMeasuredDimension(width, height)
        }
    }
}
