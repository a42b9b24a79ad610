/*
 * Provides a message input row whose send icon runs the typed text through WordFilterUtil and
 * hands the result to a delegate. A text watcher keeps the global AppConfig.atNick only while
 * AppConfig.atText is still in the field. Sending also resets atNick and empties the field. The
 * watcher is removed on detach and re-added on attach.
 */
package com.pelridor.selnerex.ui.widget.homepartyroom

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import com.pelridor.selnerex.databinding.ViewBoxInputBinding
import com.pelridor.selnerex.utils.DelegateFactory
import com.pelridor.xchat_core.libcommon.utils.WordFilterUtil
import rankinglayout.AppConfig

class InputBoxView : LinearLayoutCompat {

    /**
     * May be null; sending then still filters and clears the text, but nobody receives it.
     */
    var delegate by DelegateFactory.create<InputBoxViewDelegate>()

    lateinit var binding: ViewBoxInputBinding

    lateinit var inputEditText: AppCompatEditText
    lateinit var inputSendImageView: AppCompatImageView

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = ViewBoxInputBinding.inflate(LayoutInflater.from(context), this, true)

        inputEditText = binding.inputEditText
        inputSendImageView = binding.inputImageView

        // 输入监听
        inputEditText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Once the mention text is deleted (partly or fully), the shared atNick is emptied
                // so the global mention state follows the visible text.
                override fun afterTextChanged(s: Editable?) {
                    if (AppConfig.atNick.isNotEmpty()) {
                        if (!inputEditText.text.toString().contains(AppConfig.atText)) {
                            AppConfig.atNick = ""
                        }
                    }
                }
            }.also { textWatcher = it }
        )

        inputSendImageView.setOnClickListener {
            sendInputText()
        }
    }

    private var textWatcher: TextWatcher? = null

    private fun sendInputText() {
        val input = inputEditText.text.toString()
        val sendText = WordFilterUtil.wordFilter(input, WordFilterUtil.FILTER_TYPE_2)
        delegate?.onSendText(sendText)
        // Cleared before setText, so the watcher that setText triggers finds atNick already empty
        // and does nothing more.
        AppConfig.atNick = ""
        inputEditText.setText("")
    }

    fun requestInputFocus(selectionEnd: Boolean = false, isClearFocus: Boolean = false) {
        binding.inputEditText.isFocusableInTouchMode = true
        binding.inputEditText.requestFocus()
        // With isClearFocus the field is made focusable in touch mode and focused, then left
        // unfocused.
        if (isClearFocus) {
            inputEditText.clearFocus()
        }
        if (selectionEnd) {
            binding.inputEditText.apply {
                // Moves the caret after the last character; null text gives position 0.
                setSelection(text?.length ?: 0)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing first stops a double registration, because the constructor already added this
        // watcher before the first attach.
        textWatcher?.let {
            inputEditText.removeTextChangedListener(it)
            inputEditText.addTextChangedListener(it)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        inputEditText.removeTextChangedListener(textWatcher)
    }

}
