package backpress

/**
 * A fragment that handles the back key itself: returns true when it consumed it, false to let the
 * activity go back.
 */
interface BackPressHandler {
    fun onBackPressed(): Boolean
}
