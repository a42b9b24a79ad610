package decoration

import android.view.View

/**
 * Tells GroupHeaderDecoration which group each adapter position belongs to and builds the header
 * view shown above the first item of a group. Null means no group (and no header).
 */
interface GroupHeaderCallback {
    fun getGroupName(position: Int): String?
    fun createHeaderView(position: Int): View?
}
