/*
 * Fetches one page of video rooms over HTTP and hands the result to UI collectors through a shared
 * flow. loadListData records the page, builds the query from the default parameters plus the
 * signed-in uid and ticket and the paging values, then sends a GET. Each callback starts a
 * coroutine in viewModelScope that first suspends until at least one collector is subscribed, so a
 * result that arrives before the UI starts collecting is still delivered.
 */
package com.pelridor.selnerex.ui.related

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.home.HomeRoom
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager
import com.pelridor.xchat_core.libcommon.net.rxnet.callback.HttpRequestCallBack
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil
import com.pelridor.xchat_framework.coremanager.CoreManager
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class VideoRoomListViewModel : ViewModel() {

    /**
     * Has no replay; a result waits until something is collecting before it is emitted.
     */
    val roomList = MutableSharedFlow<List<HomeRoom>?>()
    /**
     * Updated when a request starts, not when it succeeds, so after a failed request it still
     * holds the page that was asked for.
     */
    var pageNum: Int = 1
        private set

    val pageSize: Int = 10

    fun loadListData(pageNum: Int) {
        this.pageNum = pageNum
        val params = CommonParamUtil.defaultParam.toMutableMap()
        params.put("uid", CoreManager.getCore(IAuthCore::class.java).currentUid.toString())
        params.put("ticket", CoreManager.getCore(IAuthCore::class.java).ticket)
        params.put("pageNum", pageNum.toString())
        params.put("pageSize", pageSize.toString())
        OkHttpManager.getInstance().getRequest(UriProvider.videoList(), params, object : HttpRequestCallBack<VideoRoomListResponse>() {
            override fun onSuccess(message: String?, response: VideoRoomListResponse?) {
                viewModelScope.launch {
                    // A null response or a null list becomes an empty list, so collectors see null
                    // only when the request fails.
                    val datas=response?.list ?: emptyList()
                    roomList.subscriptionCount.first { it > 0 }
                    roomList.emit(datas)
                }
            }

            override fun onFailure(code: Int, msg: String?) {
                // A null emission signals a failed request to collectors
                viewModelScope.launch {
                    roomList.subscriptionCount.first { it > 0 }
                    roomList.emit(null)
                }
            }

        })
    }

}
