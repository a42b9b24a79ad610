/*
 * Loads two kinds of gift-record lists plus a world-channel broadcast list, and exposes them as
 * StateFlows for a screen to collect. Record pages come from suspend calls on viewModelScope; the
 * broadcast list comes from an Rx request that is tracked in a CompositeDisposable. Every load
 * ends by emitting true on its Finished flow, whether it succeeded or failed, so the UI can stop a
 * refresh or load-more indicator. Load-more calls use the id of the last item in the current list
 * as a cursor, so they depend on a previous load having filled that list.
 */
package com.pelridor.selnerex.ui.explore

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.RoomApi
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.home.HomeBroadcast
import com.pelridor.xchat_core.libcommon.net.rxnet.RxNet
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_core.user.bean.UserInfo
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.http_image.result.ServiceResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import records.GiftRecordItem

class AllBannerViewModel : ViewModel() {
    /**
     * Holds only the world-channel Rx subscriptions, which are disposed in onCleared; coroutine
     * work is cancelled by viewModelScope instead.
     */
    private val compositeDisposable = CompositeDisposable()

    val typeOneList = MutableStateFlow<List<GiftRecordItem>>(emptyList())
    val typeTwoList = MutableStateFlow<List<GiftRecordItem>>(emptyList())
    /**
     * These SharedFlows have no replay, so a collector only receives the completion signals
     * emitted while it is subscribed.
     */
    val typeOneFinished = MutableSharedFlow<Boolean>()
    val typeTwoFinished = MutableSharedFlow<Boolean>()
    val worldChannelFinished = MutableSharedFlow<Boolean>()

    // These flags become true once a page comes back short (or empty for the world channel)
    var typeOneHasMore = true
    var typeTwoHasMore = true
    var worldChannelHasMore = true
        private set

    /**
     * Read once when the ViewModel is built, so a later login change is not reflected here.
     */
    val currentUser: UserInfo? = CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo

    /**
     * Emits the id after the server call returns; the ViewModel does not remove the item from
     * worldChannelList, so the collector has to.
     */
    val deletedChannelId = MutableSharedFlow<Long>()
    val worldChannelList = MutableStateFlow<List<HomeBroadcast>>(mutableListOf())
    /**
     * Record pages use 20 items, while the broadcast list asks for 40 per page.
     */
    val pageSize = 20
    private val worldPageSize = 40

    private fun <T> consumeError(
        callback: (T) -> Unit,
        throwable: T
    ) {
        callback(throwable)
    }

    private fun <T> consumeSuccess(
        callback: (T) -> Unit,
        result: T
    ) {
        callback(result)
    }

    /**
     * Deletion runs on IO, and the id is emitted on Main only if the call did not throw. A failure
     * is printed and nothing is emitted.
     */
    fun deleteWorldChannel(id: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                RoomApi.instance().deleteBroadcast(id, currentUser?.uid.toString())
                withContext(Dispatchers.Main) {
                    deletedChannelId.emit(id)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun refreshAll() {
        // Start loading all data
        loadDataList(1)
        loadDataList(2)
        loadWorldChannelList()
    }

    /**
     * Only types 1 and 2 update state, but any other type still sends a request.
     */
    fun loadDataList(type: Int, isLoadMore: Boolean = false) {
        viewModelScope.launch(Dispatchers.IO) {
            val params = CommonParamUtil.getDefaultParam()
            params["uid"] = CoreManager.getCore(IAuthCore::class.java).currentUid.toString()
            params["type"] = type.toString()
            params["pageSize"] = pageSize.toString()

            // Cursor example: if the current type 1 list ends with an item whose id is 57, the
            // request carries lastId=57. With an empty list no lastId is sent, so the server
            // receives the same parameters as on a refresh.
            if (isLoadMore) {
                val currentList = if (type == 1) typeOneList.value else typeTwoList.value
                val lastItem = currentList.lastOrNull()
                if (lastItem != null) {
                    params["lastId"] = lastItem.id.toString()
                }
            }

            try {
                val result = RoomApi.instance().getStreamerRecord(params)

                // List and flag updates are made on Main, so collectors observe them in order with
                // the Finished emission.
                withContext(Dispatchers.Main) {
                    val data = result.data
                    if (type == 1) {
                        if (isLoadMore) {
                            // A StateFlow compares values by equality, so a load-more that returns
                            // no items leaves an equal list and no update is emitted; the Finished
                            // signal still fires.
                            val newList = mutableListOf<GiftRecordItem>()
                            newList.addAll(typeOneList.value)
                            if (!data.isNullOrEmpty()){
                                newList.addAll(data)
                            }
                            typeOneList.value = newList
                        } else {
                            typeOneList.value = result.data
                        }
                        // With pageSize 20, a page of 20 items yields false, and a page of 7 items
                        // or a null page yields true.
                        typeOneHasMore = (data?.size ?: 0) < pageSize
                        typeOneFinished.emit(true)
                    } else if (type == 2) {
                        if (isLoadMore) {
                            val newList = mutableListOf<GiftRecordItem>()
                            newList.addAll(typeTwoList.value)
                            if (!data.isNullOrEmpty()){
                                newList.addAll(data)
                            }
                            typeTwoList.value = newList
                        } else {
                            typeTwoList.value = result.data
                        }
                        typeTwoHasMore = (data?.size ?: 0) < pageSize
                        typeTwoFinished.emit(true)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    if (type == 1) viewModelScope.launch { typeOneFinished.emit(true) }
                    else if (type == 2) viewModelScope.launch { typeTwoFinished.emit(true) }
                }
            }
        }
    }

    fun loadWorldChannelList(isLoadMore: Boolean = false) {
        // On a refresh startId is null, so the server is asked for the first page.
        val startId = if (isLoadMore) worldChannelList.value.lastOrNull()?.id else null
        val successFunction: (ServiceResult<List<HomeBroadcast>>) -> Unit = { serviceResult ->
            worldChannelHasMore = (serviceResult?.data?.size ?: 0) == 0
            if (!isLoadMore) {
                worldChannelList.value = serviceResult.data?.toMutableList() ?: mutableListOf()
            } else {
                val newList = mutableListOf<HomeBroadcast>()
                newList.addAll(worldChannelList.value)
                if (!serviceResult.data.isNullOrEmpty()){
                    newList.addAll(serviceResult.data!!)
                }
                worldChannelList.value = newList
            }
            viewModelScope.launch { worldChannelFinished.emit(true) }
        }
        val errorFunction: (Throwable) -> Unit = { throwable ->
            throwable.printStackTrace()
            if (!isLoadMore) {
                // A failed refresh sets the flag to true, while a failed load-more keeps its
                // earlier value.
                worldChannelHasMore = true
            }
            viewModelScope.launch { worldChannelFinished.emit(true) }
        }
        // The request runs on the IO scheduler and the callbacks run on the main thread, so the
        // state changes above happen on Main.
        RxNet.get().serverApi
            .fetchBroadcastList(lastId = startId, pageSize = worldPageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer { result ->
                    consumeSuccess(
                        successFunction,
                        result
                    )
                },
                Consumer { result ->
                    consumeError(
                        errorFunction,
                        result
                    )
                }
            )
            .addTo(compositeDisposable)
    }

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }

    companion object
}
