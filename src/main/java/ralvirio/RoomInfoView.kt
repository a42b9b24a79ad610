package ralvirio

import com.pelridor.xchat_core.libcommon.base.IMvpBaseView
import com.pelridor.xchat_core.room.bean.RoomInfo

/**
 * Every method has an empty default, so an implementer overrides only the events it handles.
 */
interface RoomInfoView : IMvpBaseView {

    fun onRoomError(errCode: Int, message: String) {}

    fun onReportSent() {}

    fun onErrorText(error: String) {}

    fun onCodeReceived(code: Int) {}

    fun onCostShown(cost: String) {}

    fun onRoomEntered(roomInfo: RoomInfo) {}

    fun onRoomLeft() {}

    fun onRoomClosed(roomInfo: RoomInfo) {}

    fun onErrorLogged(error: String) {}

    fun onCountChanged(count: Int) {}

    fun onRoomUpdated(roomInfo: RoomInfo) {}

    fun onRoomLocked(roomInfo: RoomInfo) {}
}
