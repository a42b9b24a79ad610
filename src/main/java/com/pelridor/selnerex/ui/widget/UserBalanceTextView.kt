/*
 * AppCompatTextView subclass with no behavior of its own; @JvmOverloads gives Java callers both
 * constructors.
 */
package com.pelridor.selnerex.ui.widget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class UserBalanceTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
}
