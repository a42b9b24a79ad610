package homedialog

import androidx.appcompat.app.AppCompatDialog

/**
 * Told when one of the home screen's pop-up dialogs has been dismissed, so the next one can show.
 */
interface DialogDismissListener {
    fun onDialogDismissed(dialog: AppCompatDialog)
}
