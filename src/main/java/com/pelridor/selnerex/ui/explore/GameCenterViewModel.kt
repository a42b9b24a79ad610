/*
 * Loads the play-center game list on viewModelScope and keeps it alongside a room id returned by
 * the same response. requestGameCenterList reads the cached login user, adds uid, cate and
 * position to the default parameters, and calls getGameListV2. On success it writes the list into
 * the state flow and then stores the room id through setRoomId. Errors are only logged or printed,
 * and the previous values stay in place.
 */
package com.pelridor.selnerex.ui.explore

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.RoomApi
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.bean.GameV2ListResponseItem
import com.pelridor.xchat_core.bean.GameV2ListResponseV2
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.http_image.result.ServiceResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class GameCenterViewModel : ViewModel() {
    companion object {
        const val SPAN_COUNT = 8
    }

    /**
     * Starts as null, so observers can tell "not loaded yet" apart from an empty list sent by the
     * server.
     */
    private val gameList =
        MutableStateFlow<List<GameV2ListResponseItem>?>(
            null,
        )
    private var roomId: Long? = null

    /**
     * Returns the same flow object, so collectors receive each list assigned in
     * requestGameCenterList.
     */
    val gameList2: MutableStateFlow<List<GameV2ListResponseItem>?>
        get() = gameList

    val roomId2: Long?
        get() = roomId

    /**
     * 获取玩法中心列表
     */
    fun requestGameCenterList() {
        viewModelScope.launch {
            val userInfo = CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo
            val params =
                CommonParamUtil.getDefaultParam().apply {
                    put("uid", userInfo!!.uid.toString())
                    put("cate", "1")
                    put("position", "1")
                }

            try {
                // Any exception from this call or from the casts below is caught and printed, and
                // neither gameList nor roomId changes.
                val result: ServiceResult<*> = RoomApi.getInstance().getGameListV2(params)
                if (result.isSuccess) {
                    gameList.value = (result.data as GameV2ListResponseV2).gameList
                    setRoomId((result.data as GameV2ListResponseV2).roomId)
                } else {
                    LogUtil.d("GameCenterViewModel", "requestGameCenterList error")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }


        }
    }

    fun setRoomId(roomId: Long?) {
        this.roomId = roomId
    }
}
