/*
 * Loads and holds what a user profile screen shows for the user in userInfo: medals, photos and
 * voice group entries, each exposed as a MutableStateFlow. userInfo must be assigned before any
 * load, since every request reads its uid and its setter decides isSelf, which shapes the photo
 * list. Medal pages load in viewModelScope coroutines, photos through an Rx single disposed in
 * onCleared, and voice groups through OkHttpManager. VoiceGroupCallback writes the voice group
 * list and page counter back into this model.
 */
package com.pelridor.selnerex.ui.user

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.RoomApi
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.data.service.UserService
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager
import com.pelridor.xchat_core.libcommon.net.rxnet.callback.HttpRequestCallBack
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil
import com.pelridor.xchat_core.user.bean.Medal
import com.pelridor.xchat_core.user.bean.UserInfo
import com.pelridor.xchat_core.user.bean.UserPhoto
import com.pelridor.xchat_core.voice.VoiceGroupInfo
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.subscribeAndObserve
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

class UserInfoViewModel : ViewModel() {

    /**
     * A uid equal to the signed-in uid sets isSelf to true; any other value leaves isSelf
     * unchanged.
     */
    var userInfo: UserInfo? = null
        set(value) {
            field = value
            if (value?.uid == CoreManager.getCore(IAuthCore::class.java).currentUid) {
                isSelf = true
            }
        }

    var isSelf: Boolean = false
        private set

    /**
     * Taken from the first medal page only.
     */
    var medalTotal: Int = 0

    /**
     * Lets only one loadMedalList request run at a time; each exit path of that request clears it.
     */
    var loadingMedal = false

    /**
     * Set once a page returns fewer than pageSize items.
     */
    var medalListEnd = false

    /**
     * Null until page 1 succeeds; later pages go into a fresh copy so the flow emits.
     */
    val medalList = MutableStateFlow<ArrayList<Medal>?>(null)

    val userPhotos = MutableStateFlow(arrayListOf<UserPhoto>())

    /**
     * Last voice group page loaded; VoiceGroupCallback advances it after a load-more.
     */
    var voiceGroupPage: Int = 1

    val voiceGroups = MutableStateFlow(createVoiceGroupPlaceholders(true))

    private val compositeDisposable = CompositeDisposable()

    /**
     * true gives two entries with itemType 3 and 4; false adds a third with itemType 5.
     */
    internal fun createVoiceGroupPlaceholders(ownerVisible: Boolean): List<VoiceGroupInfo> {
        return if (ownerVisible) {
            mutableListOf(VoiceGroupInfo().apply {
                itemType = 3
            }, VoiceGroupInfo().apply {
                itemType = 4
            })
        } else {
            mutableListOf(VoiceGroupInfo().apply {
                itemType = 3
            }, VoiceGroupInfo().apply {
                itemType = 4
            }, VoiceGroupInfo().apply {
                itemType = 5
            })
        }
    }

    var medalPageNum = 1
    /**
     * Also the short-page threshold that ends medal paging.
     */
    val pageSize = 9

    private fun onUserPhotosSuccess(userPhotos: List<UserPhoto>) {
        LogUtil.d("UserInfoViewModel", "loadUserPhotos:success$userPhotos")
        setUserPhotoList(userPhotos)
    }

    private fun onUserPhotosFailed(throwable: Throwable) {
        LogUtil.d("UserInfoViewModel", "loadUserPhotos:failed")
        // The signed-in user still gets the leading id -1 entry, matching what setUserPhotoList
        // builds from an empty result.
        userPhotos.value = if (isSelf) arrayListOf(UserPhoto(-1, null, null)) else arrayListOf()
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes the pending photo subscription.
        compositeDisposable.dispose()
    }

    /**
     * Posts the moment id to the voice group like endpoint; only the caller's callback sees the
     * result.
     */
    fun likeMoment(momentId: Int, callback: HttpRequestCallBack<Any>) {
        val params = CommonParamUtil.getDefaultParam().apply {
            put("momentId", momentId.toString())
        }
        OkHttpManager.getInstance().doPostRequest(
            UriProvider.getPublicVoiceGroupLike(),
            params,
            callback
        )
    }

    /**
     * Requests medal page medalPageNum for userInfo's uid. A call made while one is running
     * returns at once without calling onLoadFinish, which otherwise runs on the main thread after
     * any outcome.
     */
    fun loadMedalList(onLoadFinish: (() -> Unit)? = null) {
        if (loadingMedal) return
        loadingMedal = true
        viewModelScope.launch(Dispatchers.IO) {
            val params = CommonParamUtil.getDefaultParam().apply {
                put("uid", CoreManager.getCore(IAuthCore::class.java).currentUid.toString())
                put("ticket", CoreManager.getCore(IAuthCore::class.java).ticket)
                put("operationUid", userInfo?.uid.toString())
                put("pageSize", pageSize.toString())
                put("pageNum", medalPageNum.toString())
            }
            try {
                val response = RoomApi.instance().getHaveMedalList(params)
                if (response.isSuccess) {
                    withContext(Dispatchers.Main) {
                        if (medalPageNum == 1) {
                            medalList.value = response.data.list
                            medalTotal = response.data.total
                        } else if (!response.data.list.isNullOrEmpty()) {
                            val oldList = ArrayList<Medal>()
                            oldList.addAll(medalList.value!!)
                            oldList.addAll(response.data.list!!)
                            medalList.value = oldList
                        }
                        // Example: page 1 returns 9 medals, so medalPageNum becomes 2; page 2
                        // returns 4, giving 13 in medalList and setting medalListEnd.
                        if ((response.data.list?.size ?: 0) < pageSize) {
                            medalListEnd = true
                        } else {
                            medalPageNum++
                        }
                        loadingMedal = false
                    }
                } else {
                    loadingMedal = false
                }
                withContext(Dispatchers.Main) {
                    onLoadFinish?.invoke()
                }
            } catch (e: Exception) {
                LogUtil.e("UserInfoViewModel", "getAllMedalList failed:" + e.message)
                loadingMedal = false
                withContext(Dispatchers.Main) {
                    onLoadFinish?.invoke()
                }
            }
        }
    }

    /**
     * One fixed request for the first 25 medals, separate from loadMedalList's paging;
     * onLoadFinish gets null on a failed response or exception.
     */
    fun loadMedalListForHeader(onLoadFinish: (ArrayList<Medal>?) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val params = CommonParamUtil.getDefaultParam().apply {
                put("uid", CoreManager.getCore(IAuthCore::class.java).currentUid.toString())
                put("ticket", CoreManager.getCore(IAuthCore::class.java).ticket)
                put("operationUid", userInfo?.uid.toString())
                put("pageSize", "25")
                put("pageNum", "1")
            }
            try {
                val response = RoomApi.instance().getHaveMedalList(params)
                withContext(Dispatchers.Main) {
                    if (response.isSuccess) {
                        onLoadFinish.invoke(response.data.list)
                    } else {
                        onLoadFinish.invoke(null)
                    }
                }
            } catch (e: Exception) {
                LogUtil.e("UserInfoViewModel", "loadMedalListForHeader failed:${e.message}")
                withContext(Dispatchers.Main) {
                    onLoadFinish.invoke(null)
                }
            }
        }
    }

    /**
     * Requests 9 voice group entries of userInfo's user; VoiceGroupCallback replaces or extends
     * voiceGroups depending on isLoadMore.
     */
    fun loadVoiceGroupData(
        isLoadMore: Boolean,
        onLoadFinish: ((Boolean) -> Unit)?
    ) {
        LogUtil.d("haoran", "loadVoiceGroupData start")
        val params = CommonParamUtil.getDefaultParam().apply {
            // Loading more sends voiceGroupPage + 1 without changing it, e.g. 1 sends 2; the
            // callback then moves the counter to 2.
            put("pageNum", if (isLoadMore) (voiceGroupPage + 1).toString() else voiceGroupPage.toString())
            put("pageSize", "9")
            put("queryUid", userInfo?.uid.toString())
            put("type", "2")
            put("topicId", "0")
        }
        OkHttpManager.getInstance().getRequest(
            UriProvider.getPublicVoiceGroupList(),
            params,
            VoiceGroupCallback(isLoadMore, this, onLoadFinish)
        )
    }

    fun loadUserPhotos() {
        LogUtil.d("haoran", "loadUserPhotos...")
        val single = UserService.shared.userGetUserPhoto(userInfo?.uid!!)
        compositeDisposable.add(single.subscribeAndObserve(
            { onUserPhotosSuccess(it) },
            { onUserPhotosFailed(it) }
        ))
    }

    fun getCurrentUid4(): Long {
        return CoreManager.getCore(IAuthCore::class.java).currentUid
    }

    fun markVoiceGroupsFollowed(uid: Long) {
        if (userInfo != null && uid == userInfo!!.uid) {
            // Items change in place, placeholders included, so the StateFlow keeps the same list
            // and emits nothing new.
            for (voiceGroupInfo in voiceGroups.value) {
                voiceGroupInfo.isFans = true
            }
        }
    }

    fun markVoiceGroupsUnfollowed(uid: Long) {
        if (userInfo != null && uid == userInfo!!.uid) {
            for (voiceGroupInfo in voiceGroups.value) {
                voiceGroupInfo.isFans = false
            }
        }
    }

    /**
     * The signed-in user gets a leading id -1 entry before the photos; a null list leaves only
     * that entry, or an empty list for others.
     */
    fun setUserPhotoList(list: List<UserPhoto>?) {
        LogUtil.d("UserInfoViewModel", "onUserPhotosLoad...")
        val result = ArrayList<UserPhoto>()
        if (isSelf) {
            result.add(UserPhoto(-1, null, null))
        }
        if (list != null) {
            result.addAll(list)
        }
        userPhotos.value = result
    }

}
