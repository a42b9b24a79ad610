/*
 * Carries the room data the ghost user dialog needs, built from a RoomDetailsPreloadModel.
 */
package app.valdevia

import com.pelridor.selnerex.ui.homepartyroom.dialog.roomdetails.RoomDetailsPreloadModel

public data class ValdeViaUserPreloadModel(
  private val roomUid: Long,
  val roomId: Long,
  private val currentUid: Long,
  private val nick: String?,
) {
  companion object {
    internal fun fromModel(preloadModel: RoomDetailsPreloadModel) = ValdeViaUserPreloadModel(
      preloadModel.roomUid,
      preloadModel.roomId,
      preloadModel.currentUserInfo?.uid
        ?: 0L,
      preloadModel.currentUserInfo?.nick,
    )
  }
}
