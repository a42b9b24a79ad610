/*
 * A confirm/cancel dialog fragment that callers configure through tips, cancelText, confirmText,
 * cancelEnabled and onConfirm before showing it. onCreateView styles the dialog window and builds
 * a DialogContentView, and onResume copies those fields into the view and wires the button clicks.
 * If tips is null or empty when the dialog resumes, it dismisses itself at once. DialogContentView
 * is a ScalableViewGroup that measures and places a background, top icon, message and one or two
 * buttons by hand. It sizes each part from design units multiplied by ratio.
 */
package com.pelridor.selnerex.ui.ludo

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ScalableViewGroup

class LudoCommonDialog : AppCompatDialogFragment() {

    lateinit var binding: DialogContentView

    var tips: String? = null

    var cancelText: String? = null

    var confirmText: String? = null

    var cancelEnabled: Boolean = true

    /**
     * Called only from the confirm button, after dismiss() has been requested.
     */
    var onConfirm: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The window gets a transparent background so only the content view's drawables show. It
        // fills the screen width and wraps the content height.
        dialog!!.window!!.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.CENTER)
            setWindowAnimations(R.style.WindowScaleAnimationStyle)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // Back press and outside taps can still close the dialog even when cancelEnabled is false
        // and the cancel button is hidden.
        this.isCancelable = true
        binding = DialogContentView(requireContext())
        return binding
    }

    override fun onResume() {
        super.onResume()
        // A local copy lets the null/empty check smart-cast, since tips is a mutable property.
        val tips = tips
        if (tips.isNullOrEmpty()) {
            dismiss()
            return
        }
        binding.tips.text = tips
        // Null or empty texts leave the defaults from R.string.cancel and R.string.confirm that
        // the view sets at construction.
        cancelText?.takeUnless { it.isEmpty() }?.let {
            binding.cancelButton.text = it
        }
        confirmText?.takeUnless { it.isEmpty() }?.let {
            binding.confirmButton.text = it
        }
        // This runs on every resume, so the button layout always matches the current cancelEnabled
        // value. The cancel listener is attached only when that button is shown.
        binding.setEnableCancelButton(cancelEnabled)
        if (cancelEnabled) {
            binding.cancelButton.setOnClickListener { onCancelClick(it) }
        }
        binding.confirmButton.setOnClickListener { onConfirmClick(it) }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * The dialog dismisses first and then runs the callback, so onConfirm runs with the dialog
     * already closing.
     */
    private fun onConfirmClick(view: View) {
        dismiss()
        onConfirm?.invoke()
    }

    /**
     * A fixed 315 x 243 design-unit panel. onMeasure gives each child its size, and onLayout
     * places it using x and y coordinates computed from margins and the parent's measured height.
     */
    class DialogContentView(context: Context) : ScalableViewGroup(context) {

        val totalWidth = (315 * ratio).toInt()
        val totalHeight = (243 * ratio).toInt()

        /**
         * The background is 203 units tall and aligned to the bottom, which leaves the top 40
         * units (243 - 203) outside it. The 81-unit top icon therefore overlaps the background by
         * 41 units.
         */
        val backgroundView: View = View(context).apply {
            layoutParams =
                ScalableLayoutParams(totalWidth, (203 * ratio).toInt())
            setBackgroundResource(R.drawable.bg_ludo_common_dialog)
            addView(this)
        }

        private val topIcon: AppCompatImageView = AppCompatImageView(context).apply {
            layoutParams = ScalableLayoutParams((125 * ratio).toInt(), (81 * ratio).toInt())
            setImageResource(R.drawable.icon_ludo_dialog_top)
            addView(this)
        }

        /**
         * topMargin is used directly as the y coordinate in onLayout, so the message starts at 110
         * units, below the 81-unit icon.
         */
        val tips: AppCompatTextView = AppCompatTextView(context).apply {
            layoutParams = ScalableLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = (110 * ratio).toInt()
            }
            gravity = Gravity.CENTER
            setTextColor(-0x683001)
            textSize = 14f
            addView(this)
        }

        /**
         * The cancel button starts GONE and only setEnableCancelButton(true) shows it. At left 17
         * and 133 wide, it ends at 150, leaving a gap before confirm at 164.
         */
        val cancelButton: AppCompatTextView = AppCompatTextView(context).apply {
            layoutParams = ScalableLayoutParams(
                (133 * ratio).toInt(),
                (48 * ratio).toInt()
            ).apply {
                leftMargin = (17 * ratio).toInt()
                bottomMargin = (22 * ratio).toInt()
            }
            setTextColor(-0x8f8f90)
            textSize = 22f
            setTypeface(null, Typeface.BOLD)
            setBackgroundResource(R.drawable.icon_ludo_common_dialog_button_cancle)
            text = context.getString(R.string.cancel)
            visibility = View.GONE
            gravity = Gravity.CENTER
            addView(this)
        }

        /**
         * In the two-button state, confirm spans 164 to 297, leaving 18 units on the right of the
         * 315-unit panel.
         */
        val confirmButton: AppCompatTextView = AppCompatTextView(context).apply {
            layoutParams = ScalableLayoutParams(
                (133 * ratio).toInt(),
                (48 * ratio).toInt()
            ).apply {
                leftMargin = (164 * ratio).toInt()
                bottomMargin = (22 * ratio).toInt()
            }
            setTextColor(-0x71b5d2)
            textSize = 22f
            text = context.getString(R.string.confirm)

            setTypeface(null, Typeface.BOLD)
            setBackgroundResource(R.drawable.icon_ludo_common_dialog_button_confirm)
            gravity = Gravity.CENTER
            addView(this)
        }

        override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
            backgroundView.run {
                // Bottom-aligned: y is the panel height minus the background height, 243 - 203 =
                // 40 units.
                layout(
                    0,
                    this@DialogContentView.measuredHeight - measuredHeight
                )
            }
            topIcon.run { layout(topIcon.parentCenterX(), 0) }
            // The icon and the message are centered horizontally; the message's y comes from its
            // topMargin.
            tips.run { layout(tips.parentCenterX(), (tips.layoutParams as? MarginLayoutParams)?.topMargin ?: 0) }
            // The hidden cancel button is skipped. Both buttons are anchored to the bottom edge
            // through measuredHeightWithMargin.
            if (cancelButton.isVisible) {
                val cancelLayoutParams = cancelButton.layoutParams as? MarginLayoutParams
                cancelButton.layout(
                    cancelLayoutParams?.leftMargin ?: 0,
                    measuredHeight - cancelButton.measuredHeightWithMargin
                )
            }
            val confirmLayoutParams = confirmButton.layoutParams as? MarginLayoutParams
            confirmButton.layout(
                confirmLayoutParams?.leftMargin ?: 0,
                measuredHeight - confirmButton.measuredHeightWithMargin
            )
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            backgroundView.autoMeasure()
            topIcon.autoMeasure()
            // Message width is capped at the panel width minus 16 units, so long text wraps inside
            // the dialog; height is capped at the panel height.
            tips.measure(
                (totalWidth - 16 * ratio).toInt().toAtMostMeasureSpec(),
                totalHeight.toAtMostMeasureSpec()
            )
            cancelButton.autoMeasure()
            confirmButton.autoMeasure()
            // The panel always reports its fixed design size, whatever the incoming measure specs
            // say.
            setMeasuredDimension(totalWidth, totalHeight)
        }

        /**
         * Switches between two button layouts by replacing confirm's layout params and background.
         * The cast relies on confirm's ScalableLayoutParams, created above with margins.
         */
        fun setEnableCancelButton(enabled: Boolean) {
            if (enabled) {
                cancelButton.visibility = View.VISIBLE
                confirmButton.apply {
                    layoutParams = (layoutParams as MarginLayoutParams).apply {
                        width = (133 * ratio).toInt()
                        height = (48 * ratio).toInt()
                        leftMargin = (164 * ratio).toInt()
                    }
                    setBackgroundResource(R.drawable.icon_ludo_common_dialog_button_confirm)
                }
            } else {
                cancelButton.visibility = View.GONE
                confirmButton.apply {
                    // Without cancel, confirm widens to 213 units at left 51, so 51 + 213 + 51 =
                    // 315 and it sits centered.
                    layoutParams = (layoutParams as MarginLayoutParams).apply {
                        width = (213 * ratio).toInt()
                        height = (48 * ratio).toInt()
                        leftMargin = (51 * ratio).toInt()
                    }
                    setBackgroundResource(R.drawable.icon_ludo_start_button)
                }
            }
        }

    }

}
