/*
 * Bundles a selected position, an optional activities list and a fixed uid. create just forwards
 * these to the constructor, and the first two stay mutable afterwards.
 */
package app.roomactivity

import com.pelridor.selnerex.ui.homepartyroom.view.ActivitiesItemUIModel

data class RoomActivityPagesPreloadModel(var selectedPosition: Int, var activitiesDialogInfos: List<ActivitiesItemUIModel>?, val uid: Long) {

    companion object {

        fun create(selectedPosition: Int, activitiesDialogInfos: List<ActivitiesItemUIModel>?, uid: Long) = RoomActivityPagesPreloadModel(selectedPosition, activitiesDialogInfos, uid)

    }

}
