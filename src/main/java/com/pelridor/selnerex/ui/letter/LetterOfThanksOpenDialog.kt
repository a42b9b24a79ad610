/*
 * Shows a full-screen, transparent dialog with a thank-you envelope whose artwork depends on
 * envelopeType. The fragment builds a ThanksEnvelopeView in onCreateView and keeps it in binding.
 * In onViewCreated it picks the envelope and button images and makes a tap on the view dismiss the
 * dialog. envelopeType survives recreation through the saved-state bundle, and dismissCallback
 * fires from onDestroy.
 */
package com.pelridor.selnerex.ui.letter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ScalableViewGroup
import com.pelridor.selnerex.utils.ScreenDimens

// 拆信「带感谢的信」
class LetterOfThanksOpenDialog : AppCompatDialogFragment() {

    /**
     * Called from onDestroy; it is not put in the saved bundle, so only a callback set on the
     * current instance runs.
     */
    var dismissCallback: (() -> Unit)? = null
    /**
     * Chooses the artwork in onViewCreated, where the default 6 gives the anniversary images;
     * assign it before the dialog is shown, because it is read only when the view is created.
     */
    var envelopeType: Int = 6
    lateinit var binding: ThanksEnvelopeView

    /**
     * Dismisses the given dialog and is wired to taps on the whole envelope view.
     */
    private fun closeDialog(
        dialog: LetterOfThanksOpenDialog,
        view: View
    ) {
        dialog.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation this restores the saved type; with no bundle or no stored key, the
        // value already assigned is kept.
        envelopeType = savedInstanceState?.getInt("envelopeType", envelopeType) ?: envelopeType
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("envelopeType", envelopeType)
    }

    /**
     * This throws if the fragment has no dialog, because the dialog and its window are
     * force-unwrapped.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 自定义对话框的背景
        dialog!!.window!!.apply {
            // 设置背景
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // 设置布局位置
            setGravity(Gravity.CENTER)
            // 设置对话框窗口的动画样式
            setWindowAnimations(R.style.dialog)
            // The window fills the screen in both directions, and ThanksEnvelopeView then fixes
            // its own size in onMeasure.
            setLayout(MATCH_PARENT, MATCH_PARENT)
        }
        // DialogFragment，setCancelable表示，你的DialogFragment是可以取消的，即用户按对话框外面区域，按返回键都可以使对话框消失
        isCancelable = true

        // The view is built in code rather than inflated, and kept in binding so onViewCreated can
        // reach its child views.
        binding = ThanksEnvelopeView(requireContext())
        return binding
    }

    override fun onDestroy() {
        super.onDestroy()
        // This runs whenever the fragment is destroyed, which includes system recreation and not
        // only a dismiss.
        dismissCallback?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A tap anywhere on the envelope, including on the open button image, closes the dialog.
        binding.setOnClickListener {
            closeDialog(view = it, dialog = this)
        }

        // Types 1, 4 and 7 share the coin-proxy art; any value not listed sets no drawable, so
        // both images stay empty.
        when (envelopeType) {
            1 -> {
                binding.letterImageView.setImageResource(R.drawable.letter_of_thanks_open_envelope_coin_proxy)
                binding.openButton.setBackgroundResource(R.drawable.letter_of_thanks_open_button_coin_proxy)
            }
            2, 8 -> {
                binding.letterImageView.setImageResource(R.drawable.letter_of_thanks_open_envelope_super_admin)
                binding.openButton.setBackgroundResource(R.drawable.letter_of_thanks_open_button_super_admin)
            }
            4, 7 -> {
                binding.letterImageView.setImageResource(R.drawable.letter_of_thanks_open_envelope_coin_proxy)
                binding.openButton.setBackgroundResource(R.drawable.letter_of_thanks_open_button_coin_proxy)
            }
            5, 10 -> {
                binding.letterImageView.setImageResource(R.drawable.letter_of_thanks_open_envelope_host)
                // In this branch the button art is set as its image rather than as its background.
                binding.openButton.setImageResource(R.drawable.letter_of_thanks_open_button_host)
            }
            6 -> {
                binding.letterImageView.setImageResource(R.drawable.letter_of_thanks_open_envelope_anniversary)
                binding.openButton.setBackgroundResource(R.drawable.letter_of_thanks_open_button_anniversary)
            }
        }
    }

    /**
     * A fixed-size envelope layout, screen width across and 355 scaled units tall, with the title
     * at the top, the letter below it and the button pinned to the bottom.
     */
    class ThanksEnvelopeView(context: Context) : ScalableViewGroup(context) {

        val totalWidth = ScreenDimens.screenWidth
        val totalHeight = (355 * ratio).toInt()

        val title = AppCompatTextView(context).apply {
            text = context.getString(R.string.letter_of_thanks_open_dialog_title)
            textSize = 20f
            setTextColor(Color.WHITE)
            typeface = Typeface.DEFAULT_BOLD
            layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Children are added as the properties initialise, so this order sets the drawing
            // order: title, then letter, then button on top.
            addView(this)
        }

        val letterImageView = AppCompatImageView(context).apply {
            layoutParams = ScalableLayoutParams(
                width = (253 * ratio).toInt().toExactlyMeasureSpec(),
                height = (180 * ratio).toInt().toExactlyMeasureSpec()
            ).apply {
                // onLayout reads this back as the gap between the bottom of the title and the
                // letter image.
                topMargin = (66 * ratio).toInt()
            }
            addView(this)
        }

        val openButton = AppCompatImageView(context).apply {
            layoutParams = ScalableLayoutParams(
                width = (144 * ratio).toInt().toExactlyMeasureSpec(),
                height = (44 * ratio).toInt().toExactlyMeasureSpec()
            )
            addView(this)
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)

            // The title may take up to the full screen width in both directions, so long text
            // wraps instead of overflowing.
            title.measure(totalWidth.toAtMostMeasureSpec(), totalWidth.toAtMostMeasureSpec())
            letterImageView.autoMeasure()
            openButton.autoMeasure()

            // This replaces the size from super.onMeasure, so the parent's measure specs do not
            // change the view's size.
            setMeasuredDimension(totalWidth, totalHeight)
        }

        /**
         * Children are placed by their top-left corner only; if ratio is 1, the 44-tall button in
         * the 355-tall view starts at y 311, and the letter starts 66 below the title's bottom.
         */
        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            title.layout(parentCenterX(title), 0)
            // If the params are not margin params, the gap falls back to zero.
            letterImageView.layout(parentCenterX(letterImageView), title.bottom + ((letterImageView.layoutParams as? MarginLayoutParams)?.topMargin ?: 0))
            // 按钮贴底
            openButton.layout(parentCenterX(openButton), measuredHeight - openButton.measuredHeight)
        }

    }
}
