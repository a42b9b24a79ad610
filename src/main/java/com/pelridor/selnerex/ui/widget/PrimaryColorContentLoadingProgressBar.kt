/*
 * A ContentLoadingProgressBar whose spinner is tinted with the framework's colorAccent as soon as
 * it is constructed.
 */
package com.pelridor.selnerex.ui.widget

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.widget.ContentLoadingProgressBar
import com.pelridor.xchat_framework.R

class PrimaryColorContentLoadingProgressBar(context: Context, attrs: AttributeSet?) : ContentLoadingProgressBar(context, attrs) {
    init {
        // MULTIPLY multiplies each pixel of the drawable by the accent colour. White parts take
        // the accent colour, and dark parts stay dark.
        indeterminateDrawable.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(getContext(), R.color.colorAccent),
            PorterDuff.Mode.MULTIPLY)
    }
}
