/*
 * Asks the server to begin truth or dare for the current room and given mic uids, only logging the
 * outcome.
 */
package com.pelridor.selnerex.ui.avroom

import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil
import com.pelridor.xchat_core.manager.AvRoomDataManager
import api.RoomApi

suspend fun startTruthOrDare(uidList: List<String>) {
  try {
    val params = CommonParamUtil.getDefaultParam()
    // With no current room, the uid is sent as the text "null".
    params["roomUid"] = AvRoomDataManager.get().currentRoomInfo?.uid.toString()
    // Uids are comma-joined, so ["3","7"] is sent as "3,7".
    params["micUids"] = uidList.joinToString(",")
    val result = RoomApi.getApi().beginTruthDare(params)
    if (result.isSuccess) {
      LogUtil.d("AVRoomViewModel", "start truth or dare success")
    } else {
      LogUtil.d("AVRoomViewModel", "start truth or dare failure:" + result.message)
    }
  } catch (e: Exception) {
    e.printStackTrace()
    LogUtil.d("AVRoomViewModel", "start truth or dare failure:" + e.message)
  }
}
