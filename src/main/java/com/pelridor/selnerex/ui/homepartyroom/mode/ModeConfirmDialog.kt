/*
 * Builds and shows a centred confirmation dialog for switching a room mode. Its message colours
 * the mode name, and for purchases also the amount. The companion builders produce the
 * SpannableString that callers pass to setMessage. setMessage, setContentHeight and
 * setOnConfirmCallback only store fields that onStart applies, so they must be called before the
 * dialog is shown. Cancel only dismisses; confirm dismisses and then runs the callback.
 */
package com.pelridor.selnerex.ui.homepartyroom.mode

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.pelridor.selnerex.R
import app.databinding.DialogRoomModeConfirmBinding
import app.dialog2.PresentationDialog
import com.pelridor.selnerex.utils.ResourceUtils

class ModeConfirmDialog(context: Context) : PresentationDialog(context, R.style.FallAnimationCommonDialog) {

    companion object {
        /**
         * Wraps the text without adding any span, for messages that need no highlighting.
         */
        fun createSpannable(content: String): SpannableString {
            return SpannableString(content)
        }

        /**
         * Formats the free-use string with a fixed day count of 2 and the mode name, then colours
         * the first occurrence of modeName. The formatted text must contain modeName, since
         * indexOf returning -1 would give setSpan an invalid start.
         */
        fun buildFreeUseText(modeName: String, context: Context): SpannableString {
            val availableDays = 2
            val message =
                String.format(context.getString(R.string.room_mode_confirm_free_use), availableDays.toString(), modeName)
            val spannableString = SpannableString(message)

            spannableString.setSpan(
                ForegroundColorSpan(
                    ResourceUtils.getColor(
                        context.resources,
                        R.color.color_09CDBA
                    )
                ),
                message.indexOf(modeName),
                message.indexOf(modeName) + modeName.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return spannableString
        }

        /**
         * Fills the purchase string with amount, modeName and duration, then colours the amount
         * and the mode name with different colours. Each span is placed with indexOf on the
         * formatted text, so only the first match is coloured. For example, amount 50 is searched
         * as "50", and any earlier "50" in the text gets the colour instead.
         */
        fun buildPurchaseText(amount: Int, modeName: String, duration: String, context: Context): SpannableString {
            val message =
                String.format(context.getString(R.string.room_mode_confirm_purchase), amount, modeName, duration)
            val spannableString = SpannableString(message)

            spannableString.setSpan(
                ForegroundColorSpan(
                    ResourceUtils.getColor(
                        context.resources,
                        R.color.color_FFCF00
                    )
                ),
                message.indexOf(amount.toString()),
                message.indexOf(amount.toString()) + amount.toString().length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spannableString.setSpan(
                ForegroundColorSpan(
                    ResourceUtils.getColor(
                        context.resources,
                        R.color.color_09CDBA
                    )
                ),
                message.indexOf(modeName),
                message.indexOf(modeName) + modeName.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return spannableString
        }
    }

    /**
     * Inflated on first access, which happens in onCreate through setContentView.
     */
    val binding: DialogRoomModeConfirmBinding by lazy {
        DialogRoomModeConfirmBinding.inflate(layoutInflater)
    }

    private var contentHeight: Int? = null

    private var message: SpannableString? = null

    private var onConfirm: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
    }

    override fun onStart() {
        super.onStart()

        window?.apply {
            setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setGravity(Gravity.CENTER)
        }

        setCanceledOnTouchOutside(false)

        // Only a non-null height overrides the background's layout height; null keeps the height
        // set in the layout.
        contentHeight?.let {
            binding.background.layoutParams.height = it
        }

        // onStart runs on every show, so the listeners and the message are re-applied from the
        // current fields each time.
        binding.buttonCancel.setOnClickListener(::onCancelClick)
        binding.buttonConfirm.setOnClickListener(::onOkClick)

        binding.content.text = message
    }

    fun setContentHeight(value: Int?) {
        contentHeight = value
    }

    fun setMessage(value: SpannableString?) {
        message = value
    }

    fun setOnConfirmCallback(value: (() -> Unit)?) {
        onConfirm = value
    }

    private fun onCancelClick(@Suppress("UNUSED_PARAMETER") view: View) {
        dismiss()
    }

    private fun onOkClick(@Suppress("UNUSED_PARAMETER") view: View) {
        dismiss()
        // With no callback set, confirm behaves the same as cancel.
        onConfirm?.invoke()
    }
}
