/*
 * Callback contract for the couple room info screen: reports a changed item at a position together
 * with its three column models, and reports dismissal.
 */
package couple.roominfo

import app.couple2.CoupleIntimacyValueColumnUIModel
import app.couple4.CoupleTaskColumnUIModel
import couple.privilege.CouplePrivilegeColumnUIModel

interface CoupleRoomInfoCallback {
    fun onItemChanged(
        position: Int,
        item: CoupleRoomInfoItemUIModel,
        couplePrivilegeColumnUIModel: CouplePrivilegeColumnUIModel,
        coupleIntimacyValueColumnUIModel: CoupleIntimacyValueColumnUIModel,
        coupleTaskColumnUIModel: CoupleTaskColumnUIModel
    )

    fun onDismissed()
}
