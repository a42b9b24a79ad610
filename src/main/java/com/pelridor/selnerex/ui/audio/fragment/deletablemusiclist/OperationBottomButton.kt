/*
 * Holds a button whose one method shows it for true and sets it to GONE for false, so a hidden
 * button takes no layout space.
 */
package com.pelridor.selnerex.ui.audio.fragment.deletablemusiclist

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatButton

class OperationBottomButton(context: Context, attr: AttributeSet?) : AppCompatButton(context, attr) {

    fun setButtonVisible(isVisible: Boolean) {
        if (isVisible) {
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
    }
}
