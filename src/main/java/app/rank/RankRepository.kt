package app.rank

import reactive.ApiCall
import com.pelridor.xchat_core.bean.AllRankH5GroupResponse
import com.pelridor.xchat_core.find.BankingListInfo
import com.pelridor.xchat_core.libcommon.net.rxnet.RxNet
import com.pelridor.xchat_core.user.bean.LuckyBox
import com.pelridor.xchat_framework.http_image.result.ServiceResult

/**
 * Repository for rank-related data.
 * - Fetches all rank H5 group from remote API
 * - Fetches gift purse rank
 * - Fetches H5 rank
 */
class RankRepository {

    /**
     * Fetch all rank H5 group from remote API.
     */
    fun fetchAllRankH5Group(): ApiCall<ServiceResult<AllRankH5GroupResponse>> {
        // Returns the API call unstarted. The caller decides when and on which thread to run it.
        return RxNet.get().serverApi.allRankH5Group()
    }

    /**
     * Fetch gift purse rank.
     */
    fun fetchGiftPurseRank(queryKey: Boolean = false, searchCount: Int = 0, queryNum: Int = 1): ApiCall<ServiceResult<List<LuckyBox>>> {
        // Forwards queryNum first and then searchCount, the reverse of this method's parameter
        // order.
        return RxNet.get().serverApi.userGiftPurseGetRank(queryNum, searchCount)
    }

    /**
     * Fetch H5 rank.
     */
    fun fetchH5Rank(type: String, weekStart: String?, dateType: String, pageSize: Int = 50): ApiCall<ServiceResult<BankingListInfo>> {
        // weekStart may be null and is passed through unchanged.
        return RxNet.get().serverApi.allrankGeth5(
            type = type,
            group = weekStart,
            datetype = dateType,
            pageSize = pageSize
        )
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first access still yields a single
         * instance.
         */
        val instance: RankRepository by lazy {
            RankRepository()
        }
    }
}
