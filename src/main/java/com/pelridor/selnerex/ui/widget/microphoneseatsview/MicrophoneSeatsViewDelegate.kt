package com.pelridor.selnerex.ui.widget.microphoneseatsview

/** Told by the seats' layout manager each time it has laid out the seats. */
interface MicrophoneSeatsViewDelegate {
    fun onLayoutChildrenCompleted()
}
