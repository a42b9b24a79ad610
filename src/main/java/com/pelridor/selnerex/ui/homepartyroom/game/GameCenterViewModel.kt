/*
 * Loads data for the game center and publishes it through StateFlows that the UI reads from the
 * getters. fetchGameRank and loadGameCenterList each run one request on the IO dispatcher inside
 * viewModelScope, so the work stops when the ViewModel is cleared. A failed or throwing request is
 * only logged, and the flow keeps its last value.
 */
package com.pelridor.selnerex.ui.homepartyroom.game

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.RoomApi
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.bean.GameV2ListResponseV2
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_core.user.bean.UserInfo
import com.pelridor.xchat_framework.coremanager.CoreManager
import gamelevel.RankResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class GameCenterViewModel : ViewModel() {

    private val tag = "GameCenterViewModel"

    /**
     * Null until the first successful list load.
     */
    private var gameListFlow = MutableStateFlow<GameV2ListResponseV2?>(null)

    /**
     * Holds only the current user's own rank entry ("me"), not the full ranking.
     */
    private var rankFlow = MutableStateFlow<RankResponse.RankUser?>(null)

    /**
     * Read once and then memoised, so a later login change is not reflected here.
     */
    private val cacheUserInfoLazy = lazy { loadCacheUserInfo() }

    private fun loadCacheUserInfo(): UserInfo? {

        return CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo
    }

    fun getGameListFlow(): MutableStateFlow<GameV2ListResponseV2?> {
        return gameListFlow
    }

    fun fetchGameRank() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val params = CommonParamUtil.getDefaultParam()
                val gameRank = RoomApi.api.getGameRankDay(params)
                if (gameRank.isSuccess) {
                    // A successful response with null data sets the flow back to null.
                    rankFlow.value = gameRank.data?.me
                } else {
                    LogUtil.d(tag, "getGameRank code:${gameRank.code} message:${gameRank.message}")
                }
            } catch (e: Exception) {
                LogUtil.d(tag, "getGameRank error:${e.message}")
            }
        }
    }

    fun getRankFlow(): MutableStateFlow<RankResponse.RankUser?> {
        return rankFlow
    }

    fun getCacheUserInfo(): UserInfo? {
        return cacheUserInfoLazy.value
    }


    /**
     * Requests the list with uid, cate "1" and position "0". If no user is cached, the !! throws,
     * the catch below handles it, and the flow stays unchanged.
     */
    fun loadGameCenterList() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Read fresh on each call, unlike the memoised getCacheUserInfo.
                val cacheLoginUserInfo =
                    CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo
                val hashMap = CommonParamUtil.getDefaultParam()
                hashMap["uid"] = cacheLoginUserInfo!!.uid.toString()
                hashMap["cate"] = "1"
                hashMap["position"] = "0"
                val result = RoomApi.api.getGameListV2(hashMap)
                if (result.isSuccess) {
                    gameListFlow.value = result.data
                } else {
                    LogUtil.d(tag, "")
                }


            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

}
