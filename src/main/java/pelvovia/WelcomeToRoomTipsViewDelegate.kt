/*
 * Callbacks for taps on the welcome button and on the tip itself.
 */
package pelvovia

interface WelcomeToRoomTipsViewDelegate {

    fun onTipActionClicked(nick: String?, uid: String)

    fun onTipUserClicked(uid: Any?)
}
