package com.pelridor.selnerex.ui.widget

import androidx.appcompat.widget.AppCompatTextView

/**
 * Has only a protected constructor, which passes a null Context.
 */
class UserBalanceTextView protected constructor() : AppCompatTextView(null) {
}
