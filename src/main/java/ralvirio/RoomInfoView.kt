/*
 * View callbacks for room events. Each one has an empty default body, so an implementer overrides
 * only the ones it needs. The report request calls onReportSent.
 */
package ralvirio

import com.pelridor.xchat_core.libcommon.base.IMvpBaseView
import com.pelridor.xchat_core.room.bean.RoomInfo

interface RoomInfoView : IMvpBaseView {

    fun onRoomError(errCode: Int, message: String) {}

    fun onReportSent() {}

    fun onNoticeChanged(error: String) {}

    fun onCodeReceived(code: Int) {}

    fun onPasswordChanged(cost: String) {}

    fun onRoomEntered(roomInfo: RoomInfo) {}

    fun onRoomLeft() {}

    fun onRoomClosed(roomInfo: RoomInfo) {}

    fun onNameChanged(error: String) {}

    fun onCountChanged(count: Int) {}

    fun onRoomUpdated(roomInfo: RoomInfo) {}

    fun onRoomLocked(roomInfo: RoomInfo) {}

    fun onCharmSwitchUpdated(roomInfo: RoomInfo) {}

    fun onMicPermissionTypeLoaded(type: Int) {}
}
