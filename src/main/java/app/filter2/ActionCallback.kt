/*
 * Declares two no-argument handlers, one for confirming and one for dismissing.
 */
package app.filter2

interface ActionCallback {

    fun onConfirm()

    fun onDismiss()

}
