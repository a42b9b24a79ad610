/*
 * Callback that DeleteDialog calls after the user confirms and the sheet has been dismissed.
 */
package dialog

interface ConfirmListener {
    fun onConfirmed()
}
