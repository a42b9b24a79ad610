/*
 * A callback that receives the on/off value chosen in SwitchNamespaceGiftDialog.
 */
package app.cplist

interface SwitchNamespaceGiftStatusDialogDelegate {
    fun onSwitchResult(enabled: Boolean)
}
