/*
 * Runs a party room's microphone-connect queue: it reads the user's own connect status, requests
 * or cancels a slot, accepts, rejects, mutes or removes queued users, and switches whether the
 * room allows connecting at all. Each network method builds a parameter map from the default
 * parameters plus the cached login user, the current room and the auth ticket, then runs the
 * request on the IO dispatcher. Most of them call a video endpoint when the room is in video seat
 * mode and an audio endpoint otherwise. Results land in three shared state flows, covering the
 * applicant list, the total count and the switch state. Exceptions are printed and not rethrown.
 */
package com.pelridor.selnerex.ui.homepartyroom.connectmicrophone

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.RoomApi
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_core.user.bean.UserInfo
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.util.ToastUtils2.showToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The UI observes the three flows exposed at the bottom, and its actions call the methods that
 * change them.
 */
class MicConnectViewModel : ViewModel() {

    /**
     * The list is always replaced with a new value and never changed in place. Because of that,
     * each change yields a different list for collectors.
     */
    private val _micConnectList = MutableStateFlow<List<MicConnectUser>>(emptyList())
    /**
     * This holds the server's total from list responses. updateMicConnectState and
     * removeMicConnectByUid leave it unchanged.
     */
    private val _connectCount = MutableStateFlow<Int>(0)
    /**
     * The value is read from the room info on first access only. It is true only when
     * isCanConnectMic equals 1, so a missing room info gives false. After that, only
     * toggleMicConnectSwitch changes it.
     */
    private val _canConnectMicState by lazy { MutableStateFlow(AvRoomDataManager.get().currentRoomInfo?.isCanConnectMic == 1) }
    /**
     * This is a plain field, not a flow. It is set true after a successful apply and false after a
     * successful cancel.
     */
    private var _micConnecting = false
    /**
     * The value is read once, when the view model is built. If it is null, every "uid" parameter
     * becomes the text "null", because toString on a null value returns that text.
     */
    private var userInfo = CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo
    /**
     * This blocks overlapping status requests. It is cleared on both the success and the exception
     * path.
     */
    private var statusLoading = false

    /**
     * If a request is already running, the call returns without ever invoking onFinished. A failed
     * or thrown request passes a default MicConnectStatus instead of server data.
     */
    fun getMyMicrophoneConnectStatus(onFinished: (MicConnectStatus) -> Unit) {
        if (!statusLoading) {
            statusLoading = true
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    val paramMap = CommonParamUtil.getDefaultParam().apply {
                        put("uid", userInfo?.uid.toString())
                        put("roomId", AvRoomDataManager.get().currentRoomInfo?.roomId.toString())
                        put("ticket", CoreManager.getCore(IAuthCore::class.java).ticket)
                        put("multi", "1")
                    }
                    // This compares videoSeatMode with 1 directly, while the other methods call
                    // isVideoSeatMode1.
                    val serviceResult = if (AvRoomDataManager.get().currentRoomInfo?.videoSeatMode == 1) {
                        RoomApi.api.getVideoMyMicStatus(paramMap)
                    } else {
                        RoomApi.api.getMyMicStatus(paramMap)
                    }
                    // The flag is cleared on the IO thread before the switch to Main, so a new
                    // request can start before this callback runs.
                    statusLoading = false
                    withContext(Dispatchers.Main) {
                        if (serviceResult.isSuccess) {
                            onFinished.invoke((serviceResult.data))
                        } else {
                            onFinished.invoke((MicConnectStatus()))
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    statusLoading = false
                    withContext(Dispatchers.Main) {
                        onFinished.invoke((MicConnectStatus()))
                    }
                }
            }
        }
    }

    /**
     * The flows and the callback are updated only when the request succeeds and the data is a
     * MicApplyListResponse. In every other case the old state stays and onFinished is never
     * called.
     */
    fun fetchMicConnectList(onFinished: ((List<MicConnectUser>) -> Unit)? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val paramMap = CommonParamUtil.getDefaultParam().apply {
                    put("uid", userInfo?.uid.toString())
                    put("roomUid", AvRoomDataManager.get().currentRoomInfo?.uid.toString())
                    put("roomType", "6")
                    put("ticket", CoreManager.getCore(IAuthCore::class.java).ticket)
                }
                val result = if (AvRoomDataManager.get().isVideoSeatMode1()) {
                    RoomApi.api.getVideoList(paramMap)
                } else {
                    RoomApi.api.getConnectMicList(paramMap)
                }
                withContext(Dispatchers.Main) {
                    when {
                        result.isSuccess -> { // 成功获取列表
                            val data = result.data
                            if (data is MicApplyListResponse) {
                                // A null applyList is treated as an empty list, so the UI shows no
                                // applicants instead of keeping stale entries.
                                val list = data.applyList ?: emptyList()
                                // The callback runs before the flows are updated, so it cannot
                                // read the new list from micConnectListFlow yet.
                                onFinished?.invoke(list)
                                _micConnectList.value = list
                                _connectCount.value = data.total
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The request asks for the opposite of the local state, for example true sends "0". A failure
     * leaves the state as it was and shows no toast.
     */
    fun toggleMicConnectSwitch() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val paramMap = CommonParamUtil.getDefaultParam().apply {
                    put("uid", userInfo?.uid.toString())
                    put("roomType", "6")
                    // request the opposite of the current switch state
                    put(
                        "isCanConnectMic",
                        if (_canConnectMicState.value) "0" else "1"
                    )
                }
                val result = RoomApi.api.setRoomConnectMic(paramMap)
                withContext(Dispatchers.Main) {
                    when {
                        result.isSuccess -> { // 成功开关互动
                            // The local value is flipped, not read back from the server. If the
                            // switch changed elsewhere meanwhile, the local value can disagree
                            // with the server.
                            _canConnectMicState.value = !_canConnectMicState.value
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The mute argument is sent unchanged as "type", and targetUid is sent as "targetMic". On
     * failure, the server's errorMessage is shown as a toast if there is one.
     */
    fun muteUser(targetUid: Int, mute: Int, onSuccess: (() -> Unit)?  = null) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val paramMap = CommonParamUtil.getDefaultParam().apply {
                    put("uid", userInfo?.uid.toString())
                    put("roomId", AvRoomDataManager.get().currentRoomInfo?.roomId.toString())
                    put("roomUid", AvRoomDataManager.get().currentRoomInfo?.uid.toString())
                    put("ticket", CoreManager.getCore(IAuthCore::class.java).ticket)
                    put("targetMic", targetUid.toString())
                    put("type", mute.toString())
                }
                val result = if (AvRoomDataManager.get().isVideoSeatMode1()) {
                    RoomApi.api.operateVideoMic(paramMap)
                } else {
                    RoomApi.api.operateConnectMic(paramMap)
                }
                if (result.isSuccess) {
                    withContext(Dispatchers.Main) {
                        onSuccess?.invoke()
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        result.errorMessage?.let { showToast(it) }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * A caller can pass its own scope, so this request does not have to be cancelled along with
     * viewModelScope.
     */
    fun quitMicConnect(tgUid: Int, customScope: CoroutineScope? = null) {
        (customScope ?: viewModelScope).launch(Dispatchers.IO) {
            try {
                val paramMap = CommonParamUtil.getDefaultParam().apply {
                    put("uid", userInfo?.uid.toString())
                    put("roomId", AvRoomDataManager.get().currentRoomInfo?.roomId.toString())
                    put("roomUid", AvRoomDataManager.get().currentRoomInfo?.uid.toString())
                    put("ticket", CoreManager.getCore(IAuthCore::class.java).ticket)
                    put("targetMic", tgUid.toString())
                }
                val result = if (AvRoomDataManager.get().isVideoSeatMode1()) {
                    RoomApi.api.quitVideo(paramMap)
                } else {
                    RoomApi.api.quitConnectMic(paramMap)
                }
                when {
                    result.isSuccess -> { // 成功下麦
                        // The refresh is always launched in viewModelScope, even when customScope
                        // was given.
                        fetchMicConnectList()
                    }
                    else -> { // 失败
                        withContext(Dispatchers.Main) {
                            result.errorMessage?.let { showToast(it) }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Matching entries are replaced by updated copies, so the new list differs from the previous
     * one and the flow emits it. Every matching uid is updated.
     */
    fun updateMicConnectState(uid: Int, position: Int) {
        // This runs at once on the caller's thread, with no network call.
        val userList: MutableList<MicConnectUser> = mutableListOf()
        _micConnectList.value.forEach {
            if (it.uid == uid) {
                // The entry is cloned so the old object is never mutated. For example, updating
                // uid 7 to position 2 in [A(5), B(7)] gives [A, copy of B with position 2 and
                // score 0].
                userList.add(it.clone().apply { setScore(0L); this.position = position })
            } else {
                userList.add(it)
            }
        }
        _micConnectList.value = userList
    }

    /**
     * On success the server returns the new applicant list, and it replaces the local one
     * directly, with no separate fetch.
     */
    fun rejectMicConnect(tgUid: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val paramMap = CommonParamUtil.getDefaultParam().apply {
                    put("uid", userInfo?.uid.toString())
                    put("roomId", AvRoomDataManager.get().currentRoomInfo?.roomId.toString())
                    put("ticket", CoreManager.getCore(IAuthCore::class.java).ticket)
                    put("tgUid", tgUid.toString())
                }
                val result = if (AvRoomDataManager.get().isVideoSeatMode1()) {
                    RoomApi.api.rejectVideo(paramMap)
                } else {
                    RoomApi.api.rejectConnectMic(paramMap)
                }
                when {
                    // The cast to MicApplyListResponse? throws if data is a different non-null
                    // type. The catch below then swallows that error and the state is left
                    // unchanged.
                    result.isSuccess -> { // 成功拒绝
                        (result.data as MicApplyListResponse?)?.applyList?.let { _micConnectList.value = it }
                        (result.data as MicApplyListResponse?)?.let { _connectCount.value = it.total }
                    }

                    else -> { // 失败
                        withContext(Dispatchers.Main) {
                            result.errorMessage?.let { showToast(it) }

                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The parameter map is built outside the try, so an exception while building it is not caught
     * here.
     */
    fun applyMicrophoneConnect(
        type: Int,
        onSuccess: (() -> Unit)?
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val paramMap = CommonParamUtil.getDefaultParam().apply {
                put("uid", userInfo?.uid.toString())
                put("roomId", AvRoomDataManager.get().currentRoomInfo?.roomId.toString())
                put("type", type.toString())
                put("ticket", CoreManager.getCore(IAuthCore::class.java).ticket)
                put("multi", "1")
            }
            try {
                val result = if (AvRoomDataManager.get().isVideoSeatMode1()) {
                    RoomApi.api.applyVideo(paramMap)
                } else {
                    RoomApi.api.applyConnectMic(paramMap)
                }
                when {
                    result.isSuccess -> { // 成功申请排麦
                        // The flag is set and onSuccess is called on the IO dispatcher, not on
                        // Main as the toast path is.
                        setMicConnecting(true)
                        onSuccess?.invoke()
                    }

                    else -> { // 失败
                        withContext(Dispatchers.Main) {
                            result.errorMessage?.let { showToast(it) }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * onFinished runs on Main after success, failure and exception alike. The connecting flag is
     * cleared only on success.
     */
    fun cancelMicrophoneConnect(onFinished: (() -> Unit)?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val paramMap = CommonParamUtil.getDefaultParam().apply {
                    put("uid", userInfo?.uid.toString())
                    put("roomId", AvRoomDataManager.get().currentRoomInfo?.roomId.toString())
                    put("ticket", CoreManager.getCore(IAuthCore::class.java).ticket)
                }
                val result = if (AvRoomDataManager.get().isVideoSeatMode1()) {
                    RoomApi.api.cancelVideoApply(paramMap)
                } else {
                    RoomApi.api.cancelConnectMic(paramMap)
                }
                if (result.isSuccess) {
                    setMicConnecting(false)
                }
                withContext(Dispatchers.Main) {
                    onFinished?.invoke()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    onFinished?.invoke()
                }
            }
        }
    }

    /**
     * Only the local flag changes here. Nothing observes it and no request is sent.
     */
    fun setMicConnecting(status: Boolean) {
        _micConnecting = status
    }

    fun getMicConnecting(): Boolean = _micConnecting

    /**
     * On success this updates the list and the count from the response, the same way
     * rejectMicConnect does.
     */
    fun acceptMicConnect(tgUid: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val paramMap = CommonParamUtil.getDefaultParam().apply {
                    put("uid", userInfo?.uid.toString())
                    put("roomId", AvRoomDataManager.get().currentRoomInfo?.roomId.toString())
                    put("ticket", CoreManager.getCore(IAuthCore::class.java).ticket)
                    put("tgUid", tgUid.toString())
                    put("multi", "1")
                }
                val result = if (AvRoomDataManager.get().isVideoSeatMode1()) {
                    RoomApi.api.agreeVideo(paramMap)
                } else {
                    RoomApi.api.agreeConnectMic(paramMap)
                }
                if (result.isSuccess) {
                    (result.data as MicApplyListResponse?)?.applyList?.let { _micConnectList.value = it }
                    (result.data as MicApplyListResponse?)?.let { _connectCount.value = it.total }
                } else {
                    withContext(Dispatchers.Main) {
                        result.errorMessage?.let { showToast(it) }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * This removes every entry with a matching uid, on the local list only. The count flow is not
     * changed.
     */
    fun removeMicConnectByUid(uid: Int) {
        _micConnectList.value = _micConnectList.value.filterNot { it.uid == uid }
    }

    /**
     * Both the list and the count are cleared, so observers see an empty queue with a total of 0.
     */
    fun resetMicConnectList() {
        _micConnectList.value = emptyList()
        _connectCount.value = 0
    }

    /**
     * This returns the user captured when the view model was built, not the current login user.
     */
    fun getUserInfo(): UserInfo? = userInfo

    /**
     * These getters hand out the mutable flows themselves, so callers can also write to the state.
     */
    val micConnectListFlow: MutableStateFlow<List<MicConnectUser>> get() = _micConnectList
    val canConnectMicFlow: MutableStateFlow<Boolean> get() = _canConnectMicState
    val connectCount: MutableStateFlow<Int> get() = _connectCount
}
