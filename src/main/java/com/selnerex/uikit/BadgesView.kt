/*
 * Empty text view subclass; its protected constructor takes only a context.
 */
package com.selnerex.uikit

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView

class BadgesView protected constructor(
    context: Context,
) :
    AppCompatTextView(context) {

}
