package com.pelridor.selnerex.ui.widget.homepartyroom

/** Told by the room's input box when the user sends a (word-filtered) text. */
interface InputBoxViewDelegate {
    fun onSendText(text: String)
}
