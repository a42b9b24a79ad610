/*
 * Pages through recommended rooms with an OkHttp callback and exposes the collected rooms as a
 * state flow. requestRecommendList sends uid, ticket, page and size, plus gender and country
 * filters when they are set. A success on page 1 replaces the list, and later pages append to it.
 * A failure on a later page steps pageNum back by one. Success and failure both emit true on
 * loadEvents to signal that the request has finished.
 */
package com.pelridor.selnerex.ui.explore

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelridor.selnerex.ui.explore.filteroptional.GenderType
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.home.FindInfoV3
import com.pelridor.xchat_core.home.HomeRoom
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager
import com.pelridor.xchat_core.libcommon.net.rxnet.callback.HttpRequestCallBack
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil
import com.pelridor.xchat_framework.coremanager.CoreManager
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * 推荐列表
 */
class RecommendViewModel : ViewModel() {

    /**
     * requestRecommendList does not change this on success, and onFailure decrements it when it is
     * above 1.
     */
    var pageNum = 1
    val pageSize = 20
    val roomList =
        MutableStateFlow<List<HomeRoom>>(emptyList())
    var genderType = GenderType.All
    var country: String? = null
    var hasMore: Boolean = true
    /**
     * This flow has no replay or buffer, so emit suspends until active collectors receive the
     * value, and a value emitted with no collector is lost.
     */
    val loadEvents = MutableSharedFlow<Boolean>()
    val disposables = CompositeDisposable()

    fun requestRecommendList() {
        // Captured before the request, so onSuccess chooses between replacing and appending by the
        // page that was actually sent, even if pageNum changes in the meantime.
        val requestPage = pageNum
        val params = CommonParamUtil.defaultParam.toMutableMap()
        val uid: Long =
            CoreManager.getCore(IAuthCore::class.java).currentUid
        val ticket =
            CoreManager.getCore(IAuthCore::class.java).ticket
        params.apply {
            put("uid", uid.toString())
            put("ticket", ticket)
            put("pageNum", pageNum.toString())
            // A null apiParam means no gender filter is sent.
            genderType.apiParam?.let { put("gender", it) } // 添加 gender 参数
            country?.let { put("country", it) }
            put("pageSize", pageSize.toString())
        }
        OkHttpManager.getInstance().getRequest(
            UriProvider.getHomeFindListV3(),
            params,
            object : HttpRequestCallBack<FindInfoV3?>() {
                // A failed page 3 leaves pageNum at 2, while a failed page 1 keeps pageNum and
                // sets hasMore to true.
                override fun onFailure(code: Int, msg: String) {
                    if (pageNum == 1) {
                        hasMore = true
                    } else {
                        pageNum -= 1
                    }

                    // emit is a suspending call, so it runs in a coroutine launched in
                    // viewModelScope.
                    viewModelScope.launch { loadEvents.emit(true) }
                }

                override fun onSuccess(msg: String, result: FindInfoV3?) {
                    // A null result or a null room list counts as 0. With pageSize 20, a page of
                    // 20 rooms sets hasMore to false and a page of 5 sets it to true.
                    val count = result?.allRoom?.size ?: 0
                    hasMore = count < pageSize

                    if (requestPage == 1) {
                        roomList.value = result?.allRoom ?: emptyList()
                    } else {
                        // A new list is built instead of changing the current one in place,
                        // because StateFlow only emits when the assigned value differs from the
                        // current value.
                        val rooms = ArrayList<HomeRoom>()
                        rooms.addAll(roomList.value)
                        result?.allRoom?.let { allRoom ->
                            if (allRoom.isNotEmpty()) {
                                rooms.addAll(allRoom)
                            }
                        }
                        roomList.value = rooms
                    }

                    viewModelScope.launch { loadEvents.emit(true) }
                }
            },
        )
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
}
