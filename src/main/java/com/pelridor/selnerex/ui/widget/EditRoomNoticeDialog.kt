/*
 * Builds a plain alert dialog around one EditText. newInstance stores the current notice in the
 * arguments bundle, onCreateDialog reads it back as the starting text, and OK passes the edited
 * text to the listener set through setOnConfirmListener.
 */
package com.pelridor.selnerex.ui.widget

import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * Edits the room notice. The current notice is the initial text; confirming hands the edited
 * text to the listener, which sends the update.
 */
class EditRoomNoticeDialog : DialogFragment() {

    /**
     * Null until setOnConfirmListener is called; with no listener, OK just closes the dialog.
     */
    private var onConfirmListener: ((String) -> Unit)? = null

    fun setOnConfirmListener(listener: (String) -> Unit) {
        onConfirmListener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val editText = EditText(requireContext())
        editText.setText(arguments?.getString(KEY_CONTENT))
        return AlertDialog.Builder(requireContext())
            .setView(editText)
            .setPositiveButton(android.R.string.ok) { _, _ -> onConfirmListener?.invoke(editText.text.toString()) }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    companion object {
        private const val KEY_CONTENT = "content"

        fun newInstance(content: String): EditRoomNoticeDialog = EditRoomNoticeDialog().apply {
            arguments = Bundle().apply { putString(KEY_CONTENT, content) }
        }
    }
}
