/*
 * The callback contract for a float view to pass on a message or report that it was dismissed.
 */
package com.pelridor.selnerex.ui.widget.floatview

interface FloatViewListener {

    fun onMessage(message: String)

    fun onDismiss()

}
