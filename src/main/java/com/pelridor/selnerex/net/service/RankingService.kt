/*
 * Provides one lazily created shared instance that forwards ranking requests to RxNet's server
 * API. Each method returns the resulting Single of ServiceResult unchanged, with no caching or
 * mapping.
 */
package com.pelridor.selnerex.net.service

import androidx.compose.runtime.internal.StabilityInferred
import com.pelridor.xchat_core.bean.AllRankH5GroupResponse
import com.pelridor.xchat_core.find.BankingListInfo
import com.pelridor.xchat_core.libcommon.net.rxnet.RxNet
import com.pelridor.xchat_core.user.bean.LuckyBox
import com.pelridor.xchat_framework.http_image.result.ServiceResult
import io.reactivex.Single

@StabilityInferred(parameters = 0)
class RankingService {
    constructor()

    companion object Companion {
        private val shared: Lazy<RankingService> = lazy { RankingService() }

        fun getInstance(): RankingService {
            return shared.value
        }
    }

    /**
     * 获取排行榜组别
     */
    fun getAllRankH5Group(): Single<ServiceResult<AllRankH5GroupResponse>> {
        return RxNet.get().serverApi.allRankH5Group()
    }

    /**
     * 拉取小金库排行榜
     */
    fun getGiftPurseRank(
        useFake: Boolean = false,
        eggType: Int = 0,
        type: Int = 1
    ): Single<ServiceResult<List<LuckyBox>>> {
        // Arguments go out as type and then eggType, the reverse of this method's parameter order.
        // The defaults send type 1 and eggType 0.
        return RxNet.get().serverApi.userGiftPurseGetRank(type, eggType)
    }

    /**
     * 獲取排行榜列表info
     */
    fun getBankingList(type: String, group: String?, dateType: String, pageSize: Int = 50): Single<ServiceResult<BankingListInfo>> {
        // Requests 50 entries unless pageSize is given. A null group is passed through as is.
        return RxNet.get().serverApi.allrankGeth5(type = type, group = group, datetype = dateType, pageSize = pageSize)
    }
}
