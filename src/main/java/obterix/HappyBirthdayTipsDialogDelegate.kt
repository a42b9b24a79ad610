/*
 * Callback that HappyBirthdayTipsDialog invokes through its delegate property after each dismiss.
 */
package obterix

interface HappyBirthdayTipsDialogDelegate {

    fun onDismissed()
}
