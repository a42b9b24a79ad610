package ui

import android.text.InputFilter
import android.text.Spanned

/**
 * Keeps a text to maxLength characters. The listener hears the length after each edit that fits,
 * and onOverflow when an edit had to be cut; the cut text then fills the text up to maxLength.
 */
class ContentLengthFilter(private val maxLength: Int) : InputFilter {
    private var listener: Listener? = null

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val keptLength = dest.length - (dend - dstart)
        val room = maxLength - keptLength
        if (room >= end - start) {
            listener?.onLengthChanged(keptLength + end - start)
            return null
        }
        listener?.onOverflow()
        if (room <= 0) return ""
        // A surrogate pair is not split: its high half is left out with the rest.
        val cut = if (Character.isHighSurrogate(source[start + room - 1])) room - 1 else room
        return source.subSequence(start, start + cut)
    }

    interface Listener {
        fun onLengthChanged(newLength: Int)

        fun onOverflow()
    }
}
