/*
 * Callback through which the gift details sheet reports a tap on its send button.
 */
package app.prinolia

interface NamespaceGiftDetailsBottomSheetDialogDelegate {
    fun onSendClick()
}
