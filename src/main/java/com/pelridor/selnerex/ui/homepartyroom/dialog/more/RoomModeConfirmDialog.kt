/*
 * Shows a centred confirmation dialog for switching room mode, with cancel and confirm buttons and
 * a styled message. Callers set message, contentHeight and onConfirm, which onStart reads to fill
 * the views. The companion builds those messages by colouring the mode name and the price inside
 * localized text. Confirm dismisses the dialog and then runs onConfirm, while cancel only
 * dismisses.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog.more

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.BaseAppCompatDialog
import com.pelridor.selnerex.databinding.DialogRoomModeConfirmBinding
import com.pelridor.selnerex.utils.ResourceUtils

class RoomModeConfirmDialog(
    context: Context,
) : BaseAppCompatDialog(context, R.style.FallAnimationCommonDialog) {

    /**
     * Inflated on first access; onCreate attaches its root, and onStart then writes into its
     * views.
     */
    val binding by lazy { DialogRoomModeConfirmBinding.inflate(layoutInflater) }

    var message: SpannableString? = null
    /**
     * When set, replaces the background view's layout height in pixels at each start; null keeps
     * the layout's own height.
     */
    var contentHeight: Int? = null
    var onConfirm: (() -> Unit)? = null

    private fun onCancelClicked(v: View) {
        dismiss()
    }

    /**
     * Dismisses before running onConfirm, so the dialog is already closing when the callback runs.
     */
    private fun onConfirmClicked(v: View) {
        dismiss()
        onConfirm?.invoke()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun onStart() {
        super.onStart()
        window?.apply {
            setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
        }
        // Taps outside do not close the dialog; the buttons call dismiss.
        setCanceledOnTouchOutside(false)
        contentHeight?.let {
            binding.background.layoutParams.height = it
        }
        // Listeners and text are set on every start, so a message changed while the dialog is
        // hidden appears the next time it is shown.
        binding.buttonCancel.setOnClickListener(::onCancelClicked)
        binding.buttonConfirm.setOnClickListener(::onConfirmClicked)
        binding.content.text = message
    }

    companion object {

        fun plainText(content: String): SpannableString {
            return SpannableString(content)
        }

        /**
         * Fills the free-use template with the fixed count "2" and the mode name, then colours the
         * first occurrence of modeName green.
         */
        fun freeUseText(modeName: String, context: Context): SpannableString {
            val content = String.format(context.getString(R.string.room_mode_confirm_free_use), "2", modeName)
            val spannableString = SpannableString(content)
            val greenColor = ForegroundColorSpan(
                ResourceUtils.getColor(context.resources, R.color.color_09CDBA)
            )
            var length = content.indexOf(modeName, 0, false)
            spannableString.setSpan(greenColor, length, length + modeName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            return spannableString
        }

        fun purchaseText(price: Int, modeName: String, time: String, context: Context): SpannableString {
            val content = String.format(context.getString(R.string.room_mode_confirm_purchase), price, modeName, time)
            val spannableString = SpannableString(content)
            val yellowColor = ForegroundColorSpan(
                ResourceUtils.getColor(context.resources, R.color.color_FFCF00)
            )
            // Colours the first place the price's digits appear. For example, if "30" first sits
            // at index 6, the span covers 6 up to 8 exclusive.
            var length = content.indexOf(price.toString(), 0, false)
            spannableString.setSpan(yellowColor, length, length + price.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            val greenColor = ForegroundColorSpan(
                ResourceUtils.getColor(context.resources, R.color.color_09CDBA)
            )
            // Reuses length for the mode name's first index and colours that span green, as
            // freeUseText does.
            length = content.indexOf(modeName, 0, false)
            spannableString.setSpan(greenColor, length, length + modeName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            return spannableString
        }
    }
}
