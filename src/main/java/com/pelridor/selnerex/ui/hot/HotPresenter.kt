/*
 * A presenter for HotFragment that holds a RoomHistoryModel and adds no methods of its own.
 */
package com.pelridor.selnerex.ui.hot

import com.pelridor.xchat_core.BaseMvpPresenter
import com.pelridor.xchat_core.libcommon.base.IMvpBaseView
import com.pelridor.xchat_core.room.model.RoomHistoryModel

class HotPresenter : BaseMvpPresenter<IMvpBaseView>() {
    private val roomHistoryModel: RoomHistoryModel = RoomHistoryModel()
}
