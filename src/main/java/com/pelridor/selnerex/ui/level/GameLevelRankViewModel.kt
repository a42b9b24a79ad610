/*
 * Loads a paged game rank list for the UI through RoomApi.getGameRankDay on the IO dispatcher,
 * keeping page, loading and has-more state between calls. A refresh (isLoadMore false) requests
 * page 1 and replaces both the list and the user's own rank; a load-more requests the next page
 * and appends to the list. Results go to StateFlows, and each finished request emits a LoadState
 * on events.
 */
package com.pelridor.selnerex.ui.level

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.RoomApi
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil
import gamelevel.RankResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class GameLevelRankViewModel : ViewModel() {

    companion object

    // 每页拉取数量
    var pageSize = 10
        private set
    /**
     * Last page number that returned entries; it is 0 after a refresh that came back empty.
     */
    private var page = 0
    /**
     * Set before the request is launched and cleared in finally, so calls made while a request
     * runs are dropped.
     */
    private var isLoading = false
    private var hasMore = true

    private val rankListState = MutableStateFlow<List<RankResponse.RankUser>>(emptyList())
    val rankList: StateFlow<List<RankResponse.RankUser>> = rankListState.asStateFlow()

    private val myRankState = MutableStateFlow<RankResponse.RankUser?>(null)
    val myRankFlow: StateFlow<RankResponse.RankUser?> = myRankState.asStateFlow()

    /**
     * replay = 1 lets a collector that subscribes late still receive the last outcome.
     */
    private val eventChannel = MutableSharedFlow<LoadState>(replay = 1, extraBufferCapacity = 1)
    val events: SharedFlow<LoadState> = eventChannel.asSharedFlow()

    fun loadGameRank(isLoadMore: Boolean) {
        if (isLoading) return
        // With no more pages, a load-more reports Success without calling the API.
        if (isLoadMore && !hasMore) {
            viewModelScope.launch {
                eventChannel.emit(LoadState.Success(true, false))
            }
            return
        }
        if (!isLoadMore) {
            hasMore = true
        }
        isLoading = true
        // Example: after page 2 has loaded, a load-more asks for page 3; a refresh always asks for
        // page 1.
        val targetPage = if (isLoadMore) page + 1 else 1
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val param = CommonParamUtil.getDefaultParam()
                param["pageSize"] = pageSize.toString()
                param["pageNum"] = targetPage.toString()
                val res = RoomApi.instance().getGameRankDay(param)
                if (res.isSuccess) {
                    val data = res.data
                    // 客户端过滤：只保留 rank < 100 的条目（rank 为空按 0 处理）
                    val pageList = data?.ranks.orEmpty().filter { (it.rank ?: 0) < 100 }
                    // Counted after the filter: if 10 rows arrive and 2 have rank 100 or more, 8 <
                    // 10, so hasMore becomes false.
                    hasMore = pageList.size >= pageSize
                    if (isLoadMore) {
                        // An empty page leaves both page and the list unchanged.
                        if (pageList.isNotEmpty()) {
                            page = targetPage
                            rankListState.value = rankListState.value + pageList
                        }
                    } else {
                        page = if (pageList.isNotEmpty()) targetPage else 0
                        rankListState.value = pageList
                        myRankState.value = data?.me
                    }
                    eventChannel.emit(LoadState.Success(isLoadMore, hasMore))
                } else {
                    LogUtil.d("GameLevelRankViewModel", "getGameRank code:${res.code} message:${res.message}")
                    eventChannel.emit(LoadState.Failure(isLoadMore, res.message))
                }
            } catch (e: Exception) {
                LogUtil.d("GameLevelRankViewModel", "getGameRank error:${e.message}")
                eventChannel.emit(LoadState.Failure(isLoadMore, e.message))
            } finally {
                isLoading = false
            }
        }
    }

    sealed class LoadState {
        data class Success(val isLoadMore: Boolean, val hasMore: Boolean) : LoadState()
        data class Failure(val isLoadMore: Boolean, val message: String?) : LoadState()
    }
}
