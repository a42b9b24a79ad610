/*
 * Backs the explore screen by loading activity banners, a paged room list, two gift record lists
 * and a game list into flows that the screen observes. loadOnce runs loadData at most once per
 * instance, and loadData starts every request at the same moment without waiting for any of them.
 * The room list pages through pageNum, which callers may set before calling loadRoomList again. Rx
 * subscriptions live in compositeDisposable until onCleared, while the other requests run as
 * coroutines in viewModelScope.
 */
package com.pelridor.selnerex.ui.explore

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.bean.ActivityBannerBean
import com.pelridor.xchat_core.bean.GameV2ListResponseItem
import com.pelridor.xchat_core.home.HomeRoom
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager
import com.pelridor.xchat_core.libcommon.net.rxnet.RxNet
import com.pelridor.xchat_core.libcommon.net.rxnet.callback.HttpRequestCallBack
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import app.voice.RestrictionChecker
import records.GiftRecordItem
import api.RoomApi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ExploreViewModel : ViewModel() {

    companion object

    /**
     * Set by loadOnce and never reset, so later loadOnce calls on the same instance do nothing.
     */
    private var loadStarted = false

    /**
     * Filled from the game list response, so it stays null until that request succeeds.
     */
    var roomId: Long? = null

    private val compositeDisposable = CompositeDisposable()

    val bannerList = MutableStateFlow<List<ActivityBannerBean>>(emptyList())

    /**
     * Page that loadRoomList requests; page 1 replaces roomList, and any higher page appends to
     * it.
     */
    @JvmField
    var pageNum = 1
    private var pageSize = 20
    val roomList = MutableStateFlow<List<HomeRoom>>(emptyList())
    /**
     * Emits true after every room list response, success or failure; it has no replay, so only
     * collectors already subscribed receive it.
     */
    val loadingState = MutableSharedFlow<Boolean>()


    //最近赠送
    val typeOneList = MutableStateFlow<List<GiftRecordItem>>(emptyList())
    //最近收礼
    val typeTwoList = MutableStateFlow<List<GiftRecordItem>>(emptyList())
    //游戏
    val gameList = MutableStateFlow<List<GameV2ListResponseItem>?>(null)


    @JvmField
    var hasMore: Boolean = true
    fun getHasMore(): Boolean {
        return hasMore
    }

    fun getPageNum(): Int {
        return pageNum
    }

    /**
     * Lets callers add their own subscriptions, which are then disposed together with this
     * ViewModel's.
     */
    fun disposables(): CompositeDisposable {
        return compositeDisposable
    }

    fun setPageNum(pageNum: Int) {
        this.pageNum = pageNum
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing pending Rx requests stops their callbacks from writing to the flows after the
        // ViewModel is gone.
        compositeDisposable.clear()
    }

    fun loadData() {
        loadRoomList()
        loadBanner()
        requestExploreData(1)
        requestExploreData(2)
        // When limited, gameList stays null and roomId stays unset.
        if (RestrictionChecker.isLimited()) return
        requestGameCenterList()
    }

    private fun loadBanner() {
        val params = CommonParamUtil.getDefaultParam()
        var uid = CoreManager.getCore(IAuthCore::class.java).currentUid
        var ticket = CoreManager.getCore(IAuthCore::class.java).ticket
        params.put("uid", uid.toString())
        params.put("ticket", ticket)
        params.put("pageNum", "1")
        params.put("country", "SA")
        params.put("pageSize", "20")
        OkHttpManager.getInstance().getRequest(UriProvider.getActivityBannerList(), params, object : HttpRequestCallBack<List<ActivityBannerBean?>?>() {

            override fun onSuccess(url: String, response: List<ActivityBannerBean?>?) {
                // A null or empty response, like a failure, leaves the previous banners in place.
                if (!response.isNullOrEmpty()) {
                    bannerList.value = response as List<ActivityBannerBean>
                }
            }

            override fun onFailure(code: Int, msg: String) {

            }
        })
    }

    fun loadRoomList() {
        val userInfo = CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo
        compositeDisposable.add(
            RxNet.get().getServerApi()
                .homeV3NewRoom(pageNum = pageNum, pageSize = pageSize, country = "${userInfo?.country}")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    result?.data?.listRoom.let { list ->
                        hasMore = (list?.size ?: 0) < pageSize
                    }
                    if (pageNum == 1) {
                        roomList.value = result?.data?.listRoom ?: emptyList()
                    } else {
                        // Copies the shown rooms and appends the new page, e.g. 20 shown plus 20
                        // fetched publishes 40.
                        val list = ArrayList<HomeRoom>()
                        list.addAll(roomList.value)
                        if (result?.data?.listRoom != null && result.data?.listRoom?.isEmpty() == false) {
                            list.addAll(result.data?.listRoom!!)
                        }
                        roomList.value = list
                    }
                    viewModelScope.launch {
                        loadingState.emit(true)
                    }
                }, { error ->
                    error.printStackTrace()
                    // A failed first page leaves pageNum at 1; a failed later page steps it back
                    // one, e.g. 3 becomes 2, so the next request asks for that page again.
                    if (pageNum == 1) {
                        hasMore = true
                    } else {
                        pageNum--
                    }
                    viewModelScope.launch {
                        loadingState.emit(true)
                    }
                })
        )
    }

    /**
     * Guards against reloading when the screen is recreated while this ViewModel survives.
     */
    fun loadOnce() {
        if (loadStarted) return
        loadStarted = true
        loadData()
    }

    /**
     * 1最近赠送
     * 2最近收礼
     */
    private fun requestExploreData(type: Int) {
        // Each type runs as its own coroutine; type 1 fills typeOneList and any other value fills
        // typeTwoList, five records each, and an exception leaves the list unchanged.
        viewModelScope.launch {
            val params = CommonParamUtil.getDefaultParam().apply {
                put("uid", CoreManager.getCore(IAuthCore::class.java).currentUid.toString())
                put("type", type.toString())
                put("pageSize", "5")
            }
            try {
                val response = RoomApi.instance().getStreamerRecord(params)
                if (type == 1) {
                    typeOneList.value = response.data
                } else {
                    typeTwoList.value = response.data
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun requestGameCenterList() {
        viewModelScope.launch {
            try {
                val cacheLoginUserInfo =
                    CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo
                val params = CommonParamUtil.getDefaultParam()
                // With no cached login user this throws, the catch below absorbs it, and gameList
                // stays null.
                params.put("uid", cacheLoginUserInfo!!.uid.toString())
                params.put("cate", "1")
                params.put("position", "1")
                val response = RoomApi.instance().getGameListV2(params)
                // A response that is not successful is only logged, keeping the earlier gameList
                // and roomId.
                if (response.isSuccess) {
                    gameList.value = response.data?.gameList
                    roomId = response.data?.roomId
                } else {
                    LogUtil.d("ExploreViewModel", "requestGameCenterList error")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
