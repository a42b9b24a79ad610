/*
 * Says whose couple list to show, and whether it is the viewer's own list, which enables removal
 * and row taps. cpUid defaults to 0 and is compared with each item's cpUid, so the current
 * couple's space is not reopened. create leaves cpUid at 0.
 */
package app.couple

import com.pelridor.selnerex.ui.couplespace.CoupleSpacePreloadModel

data class CoupleListPreloadModel(
    val uid: Long,
    val isSelf: Boolean,
    val cpUid: Long = 0,
) {
    companion object {

        fun create(uid: Long, isSelf: Boolean) = CoupleListPreloadModel(
            uid = uid,
            isSelf = isSelf,
        )

        fun fromCoupleSpaceModel(preloadModel: CoupleSpacePreloadModel) =
            CoupleListPreloadModel(
                uid = preloadModel.uid,
                isSelf = preloadModel.isSelf,
                cpUid = preloadModel.cpUid,
            )
    }
}
