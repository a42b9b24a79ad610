package com.pelridor.selnerex.ui.user.userinfo.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text view that tells a listener whether its laid-out text is cut off (more lines than maxLines,
 * or an ellipsis on some line).
 */
class EllipsizeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var ellipsizeListener: ((Boolean) -> Unit)? = null
    private var lastEllipsized: Boolean? = null

    fun setEllipsizeListener(listener: ((Boolean) -> Unit)?) {
        ellipsizeListener = listener
        // A new listener hears the current state at the next check.
        lastEllipsized = null
    }

    /**
     * Reads the current layout and reports the state when it differs from the last one reported.
     */
    fun checkEllipsize() {
        val textLayout = layout ?: return
        var ellipsized = maxLines in 1 until textLayout.lineCount
        if (!ellipsized) {
            for (line in 0 until textLayout.lineCount) {
                if (textLayout.getEllipsisCount(line) > 0) {
                    ellipsized = true
                    break
                }
            }
        }
        if (lastEllipsized != ellipsized) {
            lastEllipsized = ellipsized
            ellipsizeListener?.invoke(ellipsized)
        }
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        // New text is measured again before anything is reported.
        lastEllipsized = null
        super.setText(text, type)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        checkEllipsize()
    }
}
