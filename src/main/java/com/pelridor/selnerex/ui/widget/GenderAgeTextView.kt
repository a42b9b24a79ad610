/*
 * Keeps this label's side padding and icon gap matched to whether it shows text, by running the
 * same empty-or-not check after every text or icon-resource update.
 */
package com.pelridor.selnerex.ui.widget

import android.content.Context
import android.util.AttributeSet

import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.pelridor.selnerex.utils.Dimens

class GenderAgeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    override fun setCompoundDrawablesWithIntrinsicBounds(left: Int, top: Int, right: Int, bottom: Int) {
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
        val text = this.text
        // Checks the current text, not the icons, so an icon set on an empty label gets icon-only
        // spacing.
        if (text == null || text.isEmpty()) {
            setCompoundDrawablePadding(0)

            // No text: 6dp on each side and no gap. Top and bottom padding are reset to 0.
            setPadding(Dimens.dpToPx(6), 0, Dimens.dpToPx(6), 0)
        } else {

            setPadding(Dimens.dpToPx(3), 0, Dimens.dpToPx(3), 0)
            setCompoundDrawablePadding(Dimens.dpToPx(1))
        }
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType) {
        super.setText(text, type)

        if (text == null || text.isEmpty()) {
            setCompoundDrawablePadding(0)

            setPadding(Dimens.dpToPx(6), 0, Dimens.dpToPx(6), 0)
        } else {

            // With text: 3dp on each side plus a 1dp gap between icon and text.
            setPadding(Dimens.dpToPx(3), 0, Dimens.dpToPx(3), 0)
            setCompoundDrawablePadding(Dimens.dpToPx(1))
        }
    }
}
