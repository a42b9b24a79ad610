/*
 * Holds the state and server calls behind a live chat room screen: ludo games, turntables, barrage
 * props, room tasks, lucky-gift notices, broadcasts and mic moves. Most requests build a parameter
 * map from CommonParamUtil.getDefaultParam() and then take one of two paths. Either a
 * viewModelScope coroutine on Dispatchers.IO calls RoomApi and switches to Dispatchers.Main for
 * callbacks and toasts, or an OkHttpManager callback relays the result into a SharedFlow through
 * viewModelScope. Room identity comes from fields the screen sets (roomId, masterUid) or from
 * AvRoomDataManager's current room. Ludo calls read ludoGameInfo, which requestSudLudoGameInfo or
 * a caller must fill before join, start, invite or end requests can send a real record id. Each
 * countdown runs as a single Job whose values are published through a StateFlow, and starting one
 * cancels the run before it.
 */
package com.pelridor.selnerex.ui.avroom

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.RoomApi
import app.compress.LubanCompressFileEngine
import app.rank.RoomRepository
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.annotations.SerializedName
import com.qualerix.library_utils.log.LogUtil
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.pelridor.selnerex.R
import com.pelridor.selnerex.data.netease.LuckyGiftRewardNoticeMsgAttachment
import com.pelridor.selnerex.ui.homepartyroom.dialog.roomdetails.RoomLevelRewardList
import com.pelridor.selnerex.ui.homepartyroom.level.ExchangeResult
import com.pelridor.selnerex.ui.homepartyroom.level.RoomTaskState
import com.pelridor.selnerex.ui.ludo.LudoGameInfo
import com.pelridor.selnerex.ui.ludo.LudoListResponse
import com.pelridor.selnerex.ui.ludo.PlayerInfo
import com.pelridor.xchat_core.Constants
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil
import com.pelridor.xchat_core.libcommon.utils.WordFilterUtil
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.manager.IMNetEaseManager
import com.pelridor.xchat_core.model.LuckyGiftFullBannerMessage
import com.pelridor.xchat_core.model.LuckyGiftMessage
import com.pelridor.xchat_core.result.RoomOnlineMember
import com.pelridor.xchat_core.result.TurntableCreateInfo
import com.pelridor.xchat_core.result.TurntableDetails
import com.pelridor.xchat_core.room.bean.VideoRoomEndData
import com.pelridor.xchat_core.room.bean.VipSeatData
import com.pelridor.xchat_core.room.model.PriteRixModel
import com.pelridor.xchat_core.room.model.RoomBaseModel
import com.pelridor.xchat_core.libcommon.listener.CallBack
import com.pelridor.xchat_core.user.CommodityInfo
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_core.user.bean.UserInfo
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.http_image.result.ServiceResult
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.pelridor.xchat_framework.util.configure
import com.pelridor.xchat_framework.util.util.LocaleUtils
import com.pelridor.xchat_framework.util.util.MmkvPrefs
import com.pelridor.xchat_framework.util.util.DateTimeUtils
import com.pelridor.xchat_framework.util.util.ToastUtils2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import com.pelridor.selnerex.ui.homepartyroom.RoomUidModel

/**
 * Every viewModelScope job here, countdowns included, stops when the ViewModel is cleared. The
 * exceptions are closeLudoGame, which uses its own scope, and endSudLudoGame when the caller
 * passes a scope.
 */
class AVRoomViewModel : ViewModel() {

    /**
     * Read once when the ViewModel is built, so a later account change is not seen. This is the
     * uid sent in most requests and compared against masterUid and ludo membership.
     */
    val currentUid: Long = CoreManager.getCore(IAuthCore::class.java).currentUid

    companion object

    /**
     * Set by the screen. Requests build the roomId parameter with toString(), so while it is null
     * they send the text null.
     */
    var roomId: Long? = null

    /** Chat room id of the room entered; the finish page leaves it out of its room list. */
    var openRoomId: Long? = null

    /**
     * Only setLiveFinished and isLiveFinished touch this flag; nothing else in the class reads it.
     */
    private var liveFinished = false

    fun setLiveFinished(finished: Boolean) {
        liveFinished = finished
    }

    fun isLiveFinished() = liveFinished

    /** 房主 uid */
    var masterUid: Long? = null

    /**
     * No method here reads or writes this flag; the screen sets and reads it.
     */
    var ludoGameStarted: Boolean = false
    /**
     * Holds the running end-of-game countdown. startSudLudoEndCountdown replaces it and
     * cancelLudoAutoStart does not touch it; only cancelEndCountdown or a new start cancels it.
     */
    private var endCountdownJob: Job? = null
    private var invitationJob: Job? = null

    /**
     * These SharedFlows have no replay and no buffer. A value emitted while no collector is active
     * is dropped, so the screen must already be collecting when the requests that feed them
     * finish.
     */
    val loadingFlow = MutableSharedFlow<Boolean>()

    /**
     * When true, pickAvatar refuses to open the gallery. userBlockTime is then formatted through
     * DateTimeUtils.formatHours for the refusal toast.
     */
    var blocked: Boolean = false
    var userBlockTime: Long = 0L
    val onlineMembersFlow = MutableSharedFlow<List<RoomOnlineMember>>()
    val endDataFlow = MutableSharedFlow<VideoRoomEndData?>()
    val turntableInitFlow = MutableSharedFlow<TurntableCreateInfo?>()
    val turntableDetailsFlow = MutableSharedFlow<TurntableDetails?>()

    var roomMuted: Boolean = false

    var vipSeatData: VipSeatData? = null
    /**
     * Filled by loadBarrageList from hasFree and hasUsed. subscribed stays null until a list with
     * at least one decoration loads.
     */
    var praised: Boolean = false
    var subscribed: Boolean? = null

    var ludoGameInfo: LudoGameInfo? = null

    /**
     * Replay 0 is the same as the default, so a collector that starts late misses earlier
     * messages.
     */
    val messageFlow = MutableSharedFlow<Pair<Int?, String?>>(0)
    val noticeFlow = MutableSharedFlow<Boolean>()
    val swipeFlow = MutableSharedFlow<Boolean>()
    val textFlow = MutableSharedFlow<String>()

    /**
     * Caches the swipe guide state in three states. null means MMKV has not been read yet, so
     * checkRoomSwipeGuide loads it once; true or false answers at once.
     */
    var showRoomSwipeGuide: Boolean? = null

    val liveInfoFlow = MutableSharedFlow<LiveInfo>()
    /**
     * Taken once at construction. Other methods read cacheLoginUserInfo again each time instead of
     * using this copy.
     */
    val currentUserInfo: UserInfo? = CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo

    /**
     * Starts with one default CommodityInfo, so the list is never empty. loadBarrageList replaces
     * it with a purchase entry followed by the loaded items.
     */
    val barrageItemsFlow = MutableStateFlow<List<CommodityInfo>>(listOf(CommodityInfo()))
    /**
     * loadBarrageList overwrites this with the response price; 10 is only the value before a load
     * succeeds.
     */
    var barrageLimit: Int = 10

    /**
     * Resolved on first access and then kept, so a later owner change in AvRoomDataManager is not
     * reflected here.
     */
    val roomOwnerInfo: UserInfo? by lazy { AvRoomDataManager.get().getRoomOwnerUserInfo() }

    /**
     * -2 means no auto-start countdown is running. 10 down to 0 are the seconds shown while
     * startLudoAutoStartCountdown runs, and cancelLudoAutoStart restores -2.
     */
    val ludoCountdownFlow = MutableStateFlow(-2)

    /**
     * -1 means idle. The value runs 15 down to 0 while startSudLudoEndCountdown runs, and returns
     * to -1 when the run ends or is cancelled.
     */
    val endCountdownFlow = MutableStateFlow(-1)

    /**
     * Becomes true 3 seconds after startInvitationCountdown unless cancelled;
     * cancelInvitationCountdown puts it back to false.
     */
    val invitationFlow = MutableStateFlow(false)

    // 房间任务
    val roomLevelFlow = MutableStateFlow<RoomTaskState?>(null)

    /**
     * Holds the latest gold exchange result. Only a successful exchangeRoomTaskGold writes it, so
     * it keeps the old value after a failure.
     */
    val levelRewardFlow = MutableStateFlow<ExchangeResult?>(null)

    /**
     * Fetches the broadcast price into the process-wide Constants.SEND_BROADCASE_COST. The data is
     * stored through toString(), so a success with null data stores the text null. Errors and
     * failed answers go to textFlow.
     */
    fun loadBroadcastCost() {
        OkHttpManager.getInstance().getRequest(
            UriProvider.getBroadcasePayMoney(),
            CommonParamUtil.getDefaultParam(),
            object : OkHttpManager.MyCallBack<ServiceResult<*>>() {

                override fun onError(e: Exception) {
                    // Errors reach the screen only through textFlow, not as a toast, so they are
                    // lost if nothing is collecting it.
                    viewModelScope.launch { textFlow.emit(e.message.orEmpty()) }
                }

                override fun onResponse(data: ServiceResult<*>?) {
                    if (data != null && data.isSuccess) {
                        // A static assignment: every reader of Constants sees this value, not only
                        // this room.
                        Constants.SEND_BROADCASE_COST = data.data.toString()
                    } else {
                        viewModelScope.launch { textFlow.emit(data?.message.orEmpty()) }
                    }
                }
            }
        )

    }

    /** 取消 ludo 自动开始倒计时 */
    fun cancelAutoStartCountdown() {
        // Same effect as stopAutoStartCountdown: the auto-start job is cancelled and
        // ludoCountdownFlow goes back to -2.
        cancelLudoAutoStart()
    }

    fun stopAutoStartCountdown() {
        cancelLudoAutoStart()
    }

    private var ludoAutoStartJob: Job? = null

    /**
     * Changes mode, chess count and optional prop of the current ludo record. recordId comes from
     * ludoGameInfo and is the text null when no game info is loaded, and prop is sent only when
     * non-empty. A failed result is toasted on the main thread, while exceptions are only logged.
     */
    fun updateSudLudoGame(mode: Int, chessNum: Int, prop: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val param = CommonParamUtil.getDefaultParam()
                param["uid"] = currentUid.toString()
                param["roomId"] = roomId.toString()
                param["gameMark"] = "game.ludo"
                param["recordId"] = ludoGameInfo?.recordId.toString()
                param["mode"] = mode.toString()
                param["chessNum"] = chessNum.toString()
                if (!prop.isNullOrEmpty()) {
                    param["prop"] = prop
                }
                val result = RoomApi.instance().updateSudGame(param)
                if (result.isSuccess) {
                    LogUtil.d("AVRoomViewModel", "startSudLudoGame success:${result.data}")
                } else {
                    LogUtil.d(
                        "AVRoomViewModel",
                        "startSudLudoGame error:${result.code} ${result.message}"
                    )
                    // 在主线程调用UI回调
                    withContext(Dispatchers.Main) {
                        ToastUtils2.showLong(result.message)
                    }
                }
            } catch (e: Exception) {
                LogUtil.d("AVRoomViewModel", "startSudLudoGame error:${e.message}")
            }
        }
    }

    /** 从相册选择一张图片发送到房间 */
    fun pickAvatar(activity: Context) {
        // A blocked user gets the block-time toast and the picker never opens.
        if (blocked) {
            ToastUtils2.show(
                BasicConfig.INSTANCE.appContext
                    .getString(R.string.user_block_behavior_time_tips, DateTimeUtils.formatHours(userBlockTime))
            )
            return
        }
        // Opens an image-only picker with selection mode 1 and at most one item. Preview is on,
        // and the result is compressed through LubanCompressFileEngine rather than returned as the
        // original.
        PictureSelector.create(activity).openGallery(SelectMimeType.ofImage())
            .configure(System.currentTimeMillis())
            .setCompressEngine(LubanCompressFileEngine())
            .isPreviewImage(true).isOriginalSkipCompress(false).isDirectReturnSingle(true)
            .setSelectionMode(1).setMaxSelectNum(1)
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: ArrayList<LocalMedia?>?) {
                    // A null list, an empty list or a null first item all count as a data error,
                    // and nothing is sent.
                    if (result == null || result.isEmpty() || result.first() == null) {
                        ToastUtils2.showShortRes(R.string.data_error)
                        return
                    }
                    // The file is located through realPath. If it no longer exists, the
                    // avatar_error toast shows and nothing is sent.
                    val file = File((result.first() as LocalMedia).realPath)
                    if (file.exists()) sendRoomImage(file) else ToastUtils2.showShortRes(R.string.avatar_error)
                }

                override fun onCancel() {}
            })
    }

    /**
     * Sets the VIP seat count of the room that AvRoomDataManager holds as current. onComplete runs
     * only on failure, with the server message or the exception text; a successful update calls
     * nothing.
     */
    fun updateVipSeat(vipCount: Int, onComplete: ((String) -> Unit)?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val param = CommonParamUtil.getDefaultParam()
                param["uid"] = CoreManager.getCore(IAuthCore::class.java).currentUid.toString()
                param["roomId"] = AvRoomDataManager.get().currentRoomInfo?.roomId.toString()
                param["vipCount"] = vipCount.toString()
                val result = RoomApi.instance().updateRoom(param)
                if (!result.isSuccess) {
                    withContext(Dispatchers.Main) { onComplete?.invoke(result.message.orEmpty()) }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { onComplete?.invoke(e.message.orEmpty()) }
            }
        }
    }


    /**
     * Collects chat room accounts of the mic queue in map order. Entries whose member or account
     * is null or empty are skipped, so the result can be shorter than the map.
     */
    fun getMicQueueAccounts(): List<String> {
        val micList = AvRoomDataManager.get().mMicQueueMemberMap
        val accountList = mutableListOf<String>()
        for (i in 0 until micList.size()) {
            micList.keyAt(i)
            val info = micList.valueAt(i)
            if (info?.chatRoomMember?.account.isNullOrEmpty()) continue
            // The !! operators cannot fail here, because the check above already skipped every
            // null or empty case.
            accountList.add(info!!.chatRoomMember!!.account!!)
        }
        return accountList
    }

    /**
     * Starts the auto-start countdown once the table is full. A 2-chess game needs exactly 2
     * users, and any other chessNum, a missing baseConf included, needs exactly 4. For example
     * chessNum 4 with 3 users does nothing, and a table that is not ready does not cancel a
     * countdown already running.
     */
    fun checkLudoGameReady() {
        val ludoGame = ludoGameInfo ?: return
        val isReady = if (ludoGame.baseConf?.chessNum == 2) {
            ludoGame.userList?.size == 2
        } else {
            ludoGame.userList?.size == 4
        }
        if (isReady) {
            startLudoAutoStartCountdown()
        }
    }

    /** 消费弹幕道具 */
    fun useRoomBarrage(barrageId: String, onSuccess: (() -> Unit)? = null) {
        // Consumes one barrage prop by id. On the main thread, success runs onSuccess and failure
        // toasts the server message; exceptions are only logged and run neither.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val param = CommonParamUtil.getDefaultParam()
                param["uid"] = CoreManager.getCore(IAuthCore::class.java).currentUid.toString()
                param["barrageId"] = barrageId
                val result = RoomApi.instance().useBarrageDecoration(param)
                withContext(Dispatchers.Main) {
                    if (result.isSuccess) onSuccess?.invoke() else ToastUtils2.showLong(result.message)
                }
            } catch (e: Exception) {
                LogUtil.i("AVRoomViewModel", "useRoomBarrage error:${e.message}")
            }
        }
    }

    fun requestFollowState() {
        // Skipped when the current user is the room owner. A null masterUid still sends the
        // request, with isLikeUid set to the text null.
        if (currentUid != masterUid) {
            val param = CommonParamUtil.getDefaultParam()
            param["uid"] = currentUid.toString()
            param["isLikeUid"] = masterUid.toString()
            OkHttpManager.getInstance().getRequest(UriProvider.isLike(), param,
                object : OkHttpManager.MyCallBack<ServiceResult<Boolean>>() {
                    override fun onError(e: Exception) = Unit
                    override fun onResponse(response: ServiceResult<Boolean>?) {
                        if (response?.isSuccess == true) {
                            // Only a successful answer emits and keeps the follow state, and a
                            // null data counts as false. Errors and failed answers are ignored.
                            // loadingFlow also carries the praise result from praiseMaster.
                            viewModelScope.launch { FollowMasterStateEmit(this@AVRoomViewModel, response.data == true).run() }
                        }
                    }
                })
        }
    }

    /** 拉取房间在线成员并同步到 AvRoomDataManager */
    fun fetchUserRelation() {
        // Nothing happens while masterUid is null. The request gets 0L and the owner uid. On the
        // main thread the result is emitted to onlineMembersFlow and also replaces
        // AvRoomDataManager's shared roomOnlineMembers list.
        masterUid?.let { uid ->
            RoomRepository.instance.fetchRoomOnlineMembers(0L, uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result ->
                        viewModelScope.launch { onlineMembersFlow.emit(result) }
                        // clear followed by addAll replaces the shared list in place, so code
                        // holding that list object sees the new members.
                        AvRoomDataManager.get().roomOnlineMembers.clear()
                        AvRoomDataManager.get().roomOnlineMembers.addAll(result)
                    },
                    { e -> LogUtil.d("AVRoomViewModel", e.message) }
                )
        }
    }

    /**
     * Asks for the live duration of the owner's room. Any response with non-null data is emitted,
     * because the success flag is not checked; errors are only logged and empty answers dropped.
     */
    fun requestLiveInfo() {
        val param = CommonParamUtil.getDefaultParam()
        param["uid"] = masterUid.toString()
        param["roomId"] = roomId.toString()
        OkHttpManager.getInstance().getRequest(UriProvider.getLiveTime(), param,
            object : OkHttpManager.MyCallBack<ServiceResult<LiveInfo>>() {
                override fun onError(e: Exception?) {
                    LogUtil.d("AVRoomViewModel", "request liveTime failed :${e?.message}")
                }

                override fun onResponse(response: ServiceResult<LiveInfo>?) {
                    viewModelScope.launch { response?.data?.let { liveInfoFlow.emit(it) } }
                }
            })
    }

    /**
     * Changes the seat mode of the room that AvRoomDataManager holds as current, not of roomId.
     * Success runs onSuccess; a failed result or an exception runs onError with its message, both
     * on the main thread.
     */
    fun requestUpdateVideoSeatMode(seatType: Int, onError: (String) -> Unit, onSuccess: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val param = CommonParamUtil.getDefaultParam()
                param["uid"] = CoreManager.getCore(IAuthCore::class.java).currentUid.toString()
                param["roomId"] = AvRoomDataManager.get().currentRoomInfo?.roomId.toString()
                param["seatType"] = seatType.toString()
                val result = RoomApi.instance().updateRoom(param)
                withContext(Dispatchers.Main) {
                    if (result.isSuccess) onSuccess() else onError(result.message.orEmpty())
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { onError(e.message.orEmpty()) }
            }
        }
    }

    /** 结束视频直播 */
    fun requestVideoRoomEnd() {
        // Only a successful answer emits to endDataFlow, and its data may be null. A failed answer
        // emits nothing, and a transport error shows a toast.
        val param = CommonParamUtil.getDefaultParam()
        param["uid"] = currentUid.toString()
        param["roomId"] = roomId.toString()
        OkHttpManager.getInstance().doPostRequest(UriProvider.getEndLive(), param,
            object : OkHttpManager.MyCallBack<ServiceResult<VideoRoomEndData?>>() {
                override fun onError(e: Exception) {
                    ToastUtils.showShort(e.message)
                }

                override fun onResponse(data: ServiceResult<VideoRoomEndData?>?) {
                    if (data != null && data.isSuccess) {
                        viewModelScope.launch { endDataFlow.emit(data.data) }
                    }
                }
            })
    }

    /** 发送房间弹幕 */
    fun sendRoomBarrage(content: String, vipGuard: Int, onSuccess: (() -> Unit)? = null, onInsufficientGold: (() -> Unit)? = null) {
        // Any unsuccessful result, whatever its code, runs onInsufficientGold. Exceptions are only
        // logged and run neither callback.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val param = CommonParamUtil.getDefaultParam()
                param["uid"] = CoreManager.getCore(IAuthCore::class.java).currentUid.toString()
                param["roomId"] = AvRoomDataManager.get().currentRoomInfo?.roomId.toString()
                param["content"] = content
                param["vipGuard"] = vipGuard.toString()
                val result = RoomApi.instance().sendBarrage(param)
                withContext(Dispatchers.Main) {
                    if (result.isSuccess) onSuccess?.invoke() else onInsufficientGold?.invoke()
                }
            } catch (e: Exception) {
                LogUtil.i("AVRoomViewModel", "roomBarrageSend error:${e.message}")
            }
        }
    }

    /**
     * Loads charm values for roomId and the current room type. onSuccess gets the data map,
     * possibly null, only for a successful answer; failures and exceptions are only logged under
     * roomdev.
     */
    fun fetchRoomCharm(onSuccess: (Map<String?, Any?>?) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val param = CommonParamUtil.getDefaultParam()
            param["roomId"] = roomId.toString()
            param["roomType"] = AvRoomDataManager.get().currentRoomType.toString()
            try {
                val result = RoomApi.instance().getRoomCharm(param)
                if (!result.isSuccess) {
                    LogUtil.d("roomdev", "getRoomCharm:${result.code} ${result.message}")
                } else {
                    withContext(Dispatchers.Main) { onSuccess.invoke(result.data) }
                    LogUtil.d("roomdev", "getRoomCharm success=${result.data?.toString()}")
                }
            } catch (e: Exception) {
                LogUtil.d("roomdev", "getRoomCharm failed=${e.message}")
            }
        }
    }

    /**
     * Claims a room task reward of the given type for the user's own room, since roomUid is sent
     * as the current uid. After success, fetchRoomExploreState refreshes roomLevelFlow, so
     * onSuccess runs before the new state arrives.
     */
    fun collectRoomTask(type: Int, onError: (String) -> Unit, onSuccess: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val param = CommonParamUtil.getDefaultParam()
            param["uid"] = currentUid.toString()
            param["roomUid"] = currentUid.toString()
            param["type"] = type.toString()
            try {
                val result = RoomApi.instance().collectExploreFragments(param)
                withContext(Dispatchers.Main) {
                    if (result.isSuccess) {
                        onSuccess()
                        fetchRoomExploreState()
                    } else {
                        onError(result.message.orEmpty())
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { onError(e.message.orEmpty()) }
            }
        }
    }

    /** 获取房间任务状态 */
    fun fetchRoomExploreState(): Job = viewModelScope.launch(Dispatchers.IO) {
        val param = CommonParamUtil.getDefaultParam()
        param["uid"] = currentUid.toString()
        param["roomUid"] = currentUid.toString()
        try {
            val result = RoomApi.instance().getExploreState(param)
            withContext(Dispatchers.Main) {
                if (result.isSuccess) roomLevelFlow.value = result.data
            }
        } catch (e: Exception) {
            LogUtil.d("AVRoomViewModel", "getRoomExploreState error:${e.message}")
        }
    }

    /**
     * Exchanges task progress for gold in the user's own room. The result lands in
     * levelRewardFlow, and failures or exceptions leave it unchanged.
     */
    fun exchangeRoomTaskGold() {
        viewModelScope.launch(Dispatchers.IO) {
            val param = CommonParamUtil.getDefaultParam()
            param["uid"] = currentUid.toString()
            param["roomUid"] = currentUid.toString()
            try {
                val result = RoomApi.instance().exchangeGold(param)
                withContext(Dispatchers.Main) {
                    if (result.isSuccess) levelRewardFlow.value = result.data
                }
            } catch (e: Exception) {
                LogUtil.i("AVRoomViewModel", "roomTaskExchangeGold error:${e.message}")
            }
        }
    }

    /** 隐藏房间滑动引导 */
    fun hideRoomSwipeGuide() {
        // The in-memory flag changes first, so checkRoomSwipeGuide answers false at once, even
        // before the MMKV write on the IO thread finishes.
        showRoomSwipeGuide = false
        viewModelScope.launch(Dispatchers.IO) { MmkvPrefs.put("key_show_room_swipe_guide", false) }
    }

    /** 发送房间广播 */
    fun sendRoomBroadcast(msg: String) {
        // Returns quietly when no room is current. The text passes through WordFilterUtil with
        // FILTER_TYPE_2 before it is posted under msg, with the room owner uid and room type.
        val currentRoomInfo = AvRoomDataManager.get().currentRoomInfo ?: return
        val content = WordFilterUtil.wordFilter(msg, WordFilterUtil.FILTER_TYPE_2)
        val param = CommonParamUtil.getDefaultParam()
        param["roomUid"] = currentRoomInfo.uid.toString()
        param["msg"] = content
        param["sendUid"] = currentUid.toString()
        param["roomType"] = currentRoomInfo.type.toString()
        OkHttpManager.getInstance().doPostRequest(UriProvider.sendBroadcast(), param,
            object : OkHttpManager.MyCallBack<ServiceResult<*>>() {
                override fun onError(e: Exception) {
                    viewModelScope.launch { textFlow.emit(e.message.orEmpty()) }
                }

                override fun onResponse(data: ServiceResult<*>?) {
                    if (data != null && data.isSuccess) {
                        ToastUtils2.showLong(BasicConfig.INSTANCE.appContext.getString(R.string.broadcast_send_broadcast))
                    } else {
                        viewModelScope.launch { textFlow.emit(data?.message.orEmpty()) }
                    }
                }
            })
    }

    /** 发送图片消息 */
    fun sendRoomImage(file: File?) {
        // Without a current room nothing is sent. On success the sent message is also passed to
        // addMessagesImmediately; failures are only logged.
        val info = AvRoomDataManager.get().currentRoomInfo ?: return
        val apiCall = IMNetEaseManager.get().sendImageMsg(info.roomId, file)
        apiCall.subscribe { chatRoomMessage: ChatRoomMessage, throwable: Throwable? ->
            if (throwable == null) {
                IMNetEaseManager.get().addMessagesImmediately(chatRoomMessage)
                LogUtil.d("AVRoomViewModel", "发送房间图片信息成功:$chatRoomMessage")
            } else {
                LogUtil.e("AVRoomViewModel", "发送房间图片信息失败:${throwable.message}")
            }
        }
    }

    /** 幸运礼物飘屏消息插入公屏 */
    fun sendLuckyGiftFullBanner(luckyGiftFullBannerMessage: LuckyGiftFullBannerMessage) {
        // Builds a lucky-gift banner attachment from the banner fields and the system language. No
        // send call is made here: the message goes straight to addMessagesImmediately, with the
        // winner uid as fromAccount.
        val msgAttachment = LuckyGiftRewardNoticeMsgAttachment(999, -1)
        msgAttachment.nick = luckyGiftFullBannerMessage.nick
        msgAttachment.amount = luckyGiftFullBannerMessage.outputGold
        msgAttachment.proportion = luckyGiftFullBannerMessage.proportion
        msgAttachment.giftName = luckyGiftFullBannerMessage.giftName
        msgAttachment.giftNum = luckyGiftFullBannerMessage.giftNum
        msgAttachment.language = LocaleUtils.getSystemLanguageType().typeKey
        val currentRoomInfo = AvRoomDataManager.get().currentRoomInfo
        // Without a current room, the room id passed to the builder is the text null.
        val message = ChatRoomMessageBuilder.createChatRoomCustomMessage(
            currentRoomInfo?.roomId?.toString() ?: "null", msgAttachment
        )
        message.attachment = msgAttachment
        message.fromAccount = luckyGiftFullBannerMessage.uid.toString()
        IMNetEaseManager.get().addMessagesImmediately(message)
    }

    /** 幸运礼物中奖通知插入公屏 */
    fun notifyLuckyGift(luckyGiftMessage: LuckyGiftMessage) {
        // Local helper shared by both notices below; the two calls differ only in showType.
        fun sendLuckyGiftNotice(message: LuckyGiftMessage, showType: Int) {
            val msgAttachment = LuckyGiftRewardNoticeMsgAttachment(998, showType)
            msgAttachment.nick = message.nick
            msgAttachment.amount = message.outputGold
            msgAttachment.proportion = message.proportion
            msgAttachment.giftName = message.giftName
            msgAttachment.giftNum = message.giftNum
            msgAttachment.language = LocaleUtils.getSystemLanguageType().typeKey
            val currentRoomInfo = AvRoomDataManager.get().currentRoomInfo
            val chatRoomMessage = ChatRoomMessageBuilder.createChatRoomCustomMessage(
                currentRoomInfo?.roomId?.toString() ?: "null", msgAttachment
            )
            chatRoomMessage.attachment = msgAttachment
            chatRoomMessage.fromAccount = message.uid
            IMNetEaseManager.get().addMessagesImmediately(chatRoomMessage)
        }

        // Only wins below a proportion of 250 make notices, and only when the logged-in user has
        // lucky-gift notices on. One notice with showType -1 is added, plus a second with showType
        // 0 when the winner is the current user. A proportion of 300 adds none; 100 won by the
        // user adds two.
        if (luckyGiftMessage.proportion < 250.0) {
            val userInfo = CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo
            if (userInfo != null && userInfo.isEnableLuckyGiftNotice) {
                sendLuckyGiftNotice(luckyGiftMessage, -1)
                if (AvRoomDataManager.get().isMyself(luckyGiftMessage.uid)) {
                    sendLuckyGiftNotice(luckyGiftMessage, 0)
                }
            }
        }
    }

    /** 检查/加载 房间滑动引导状态 */
    fun checkRoomSwipeGuide(onResult: (Boolean) -> Unit) {
        // A cached value answers synchronously on the calling thread. Otherwise MMKV is read once
        // on IO with true as default, the result is cached, and the answer comes on the main
        // thread.
        showRoomSwipeGuide?.let { onResult.invoke(it); return }
        viewModelScope.launch(Dispatchers.IO) {
            val saved = MmkvPrefs.get("key_show_room_swipe_guide", true) as Boolean
            showRoomSwipeGuide = saved
            withContext(Dispatchers.Main) { onResult.invoke(saved) }
        }
    }

    /** 星光幸运礼物飘屏消息插入公屏 */
    fun sendStarLightBanner(luckyGiftFullBannerMessage: LuckyGiftFullBannerMessage) {
        // Differs from sendLuckyGiftFullBanner only in setting isStarLight before the message is
        // built.
        val msgAttachment = LuckyGiftRewardNoticeMsgAttachment(999, -1)
        msgAttachment.nick = luckyGiftFullBannerMessage.nick
        msgAttachment.amount = luckyGiftFullBannerMessage.outputGold
        msgAttachment.proportion = luckyGiftFullBannerMessage.proportion
        msgAttachment.giftName = luckyGiftFullBannerMessage.giftName
        msgAttachment.giftNum = luckyGiftFullBannerMessage.giftNum
        msgAttachment.language = LocaleUtils.getSystemLanguageType().typeKey
        msgAttachment.isStarLight = true
        val currentRoomInfo = AvRoomDataManager.get().currentRoomInfo
        val message = ChatRoomMessageBuilder.createChatRoomCustomMessage(
            currentRoomInfo?.roomId?.toString() ?: "null", msgAttachment
        )
        message.attachment = msgAttachment
        message.fromAccount = luckyGiftFullBannerMessage.uid.toString()
        IMNetEaseManager.get().addMessagesImmediately(message)
    }

    /** Ludo 历史记录 */
    fun fetchSudLudoGameHistory(
        pageNum: Int,
        onSuccess: ((LudoListResponse?) -> Unit)? = null,
        onFail: ((String) -> Unit)? = null
    ) {
        // Pages through ludo history ten records at a time; pageNum is passed through unchanged.
        // onSuccess or onFail runs on the main thread, and onFail also gets the exception message.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val param = CommonParamUtil.getDefaultParam()
                param["uid"] = currentUid.toString()
                param["roomId"] = roomId.toString()
                param["gameMark"] = "game.ludo"
                param["pageSize"] = "10"
                param["pageNum"] = pageNum.toString()
                val result = RoomApi.instance().getSudHistoryList(param)
                if (result.isSuccess) {
                    LogUtil.d("AVRoomViewModel", "inviteSudLudoGame success:${result.data}")
                    withContext(Dispatchers.Main) { onSuccess?.invoke(result.data) }
                } else {
                    LogUtil.d(
                        "AVRoomViewModel",
                        "inviteSudLudoGame error:${result.code} ${result.message}"
                    )
                    withContext(Dispatchers.Main) { onFail?.invoke(result.message.orEmpty()) }
                }
            } catch (e: Exception) {
                LogUtil.d("AVRoomViewModel", "inviteSudLudoGame error:${e.message}")
                withContext(Dispatchers.Main) { onFail?.invoke(e.message.orEmpty()) }
            }
        }
    }

    /**
     * Unlike notifyLuckyGift, there is no proportion threshold and no notice setting check. A
     * single star-light notice with showType 0 is always added.
     */
    fun sendStarLightGift(luckyGiftMessage: LuckyGiftMessage) {
        val msgAttachment = LuckyGiftRewardNoticeMsgAttachment(998, 0)
        msgAttachment.nick = luckyGiftMessage.nick
        msgAttachment.amount = luckyGiftMessage.outputGold
        msgAttachment.proportion = luckyGiftMessage.proportion
        msgAttachment.giftName = luckyGiftMessage.giftName
        msgAttachment.giftNum = luckyGiftMessage.giftNum
        msgAttachment.language = LocaleUtils.getSystemLanguageType().typeKey
        msgAttachment.isStarLight = true
        val currentRoomInfo = AvRoomDataManager.get().currentRoomInfo
        val message = ChatRoomMessageBuilder.createChatRoomCustomMessage(
            currentRoomInfo?.roomId?.toString() ?: "null", msgAttachment
        )
        message.attachment = msgAttachment
        message.fromAccount = luckyGiftMessage.uid
        IMNetEaseManager.get().addMessagesImmediately(message)
    }

    fun sendTextMessage(msg: String?) {
        // Null or empty text is ignored, as is a call with no current room. A sent message is also
        // passed to addMessagesImmediately.
        if (TextUtils.isEmpty(msg)) return
        val info = AvRoomDataManager.get().currentRoomInfo ?: return
        val apiCall = IMNetEaseManager.get().sendTextMsg(info.roomId, msg)
        apiCall.subscribe { chatRoomMessage: ChatRoomMessage, throwable: Throwable? ->
            if (throwable != null) {
                LogUtil.d("AVRoomViewModel", "发送房间信息失败:${throwable.message}")
            } else {
                IMNetEaseManager.get().addMessagesImmediately(chatRoomMessage)
                LogUtil.e("AVRoomViewModel", "发送房间信息成功:$chatRoomMessage")
            }
        }
    }

    /**
     * Loads this room's ludo game, optionally for targetUid, and keeps only the first entry, so an
     * empty or null list sets ludoGameInfo to null. The field is written on the IO thread before
     * onSuccess runs on main. A failed answer leaves the old value and does not call onSuccess.
     */
    fun requestSudLudoGameInfo(uid: Long? = null, onSuccess: ((LudoGameInfo?) -> Unit)? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val param = CommonParamUtil.getDefaultParam()
                param["uid"] = currentUid.toString()
                param["roomId"] = roomId.toString()
                param["gameMark"] = "game.ludo"
                if (uid != null) param["targetUid"] = uid.toString()
                val result = RoomApi.instance().getSudGameInfo(param)
                if (result.isSuccess) {
                    ludoGameInfo = result.data?.firstOrNull()
                    withContext(Dispatchers.Main) { onSuccess?.invoke(ludoGameInfo) }
                } else {
                    LogUtil.d("AVRoomViewModel", "getSudLudoGameInfo error:${result.code} ${result.message}")
                }
            } catch (e: Exception) {
                LogUtil.d("AVRoomViewModel", "getSudLudoGameInfo error:${e.message}")
            }
        }
    }

    /** 获取转盘信息 */
    fun requestTurntableInfo() {
        // Emits the turntable details, or null for a failed, empty or missing answer, so observers
        // can clear the turntable. Transport errors go to textFlow instead.
        val roomInfo = AvRoomDataManager.get().currentRoomInfo ?: return
        val param = CommonParamUtil.getDefaultParam()
        param["roomUid"] = roomInfo.uid.toString()
        param["roomId"] = roomInfo.roomId.toString()
        param["roomType"] = roomInfo.type.toString()
        OkHttpManager.getInstance().getRequest(UriProvider.getTurntableInfo(), param,
            object : OkHttpManager.MyCallBack<ServiceResult<TurntableDetails?>>() {
                override fun onError(e: Exception) {
                    viewModelScope.launch { textFlow.emit(e.message.orEmpty()) }
                }

                override fun onResponse(data: ServiceResult<TurntableDetails?>?) {
                    if (data == null || !data.isSuccess || data.data == null) {
                        viewModelScope.launch { turntableDetailsFlow.emit(null) }
                    } else {
                        viewModelScope.launch { turntableDetailsFlow.emit(data.data) }
                    }
                }
            })
    }

    /**
     * Loads turntable setup data into turntableInitFlow. A failed or empty answer shows a toast of
     * the message, which reads null when the response or message is missing.
     */
    fun requestTurntableInitInfo() {
        val roomInfo = AvRoomDataManager.get().currentRoomInfo ?: return
        val param = CommonParamUtil.getDefaultParam()
        param["roomUid"] = roomInfo.uid.toString()
        param["roomType"] = roomInfo.type.toString()
        OkHttpManager.getInstance().getRequest(UriProvider.getTurntableInit(), param,
            object : OkHttpManager.MyCallBack<ServiceResult<TurntableCreateInfo?>>() {
                override fun onError(e: Exception) {
                    viewModelScope.launch { textFlow.emit(e.message.orEmpty()) }
                }

                override fun onResponse(data: ServiceResult<TurntableCreateInfo?>?) {
                    if (data == null || !data.isSuccess || data.data == null) {
                        ToastUtils2.showLong(data?.message.toString())
                    } else {
                        viewModelScope.launch { turntableInitFlow.emit(data.data) }
                    }
                }
            })
    }

    /**
     * Lists online members of the owner's room for the ludo invite picker. A success with null
     * data is handled as a failure and goes to onFail.
     */
    fun fetchUsersForLudoInvite(onSuccess: ((List<PlayerInfo?>?) -> Unit)?, onFail: ((String) -> Unit)?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val param = CommonParamUtil.getDefaultParam()
                param["uid"] = currentUid.toString()
                param["roomUid"] = masterUid.toString()
                param["roomType"] = AvRoomDataManager.get().currentRoomType.toString()
                val result = RoomApi.instance().getOnlineMembers(param)
                if (result.isSuccess && result.data != null) {
                    LogUtil.d("AVRoomViewModel", "roomOnlineMembers success:${result.data}")
                    withContext(Dispatchers.Main) { onSuccess?.invoke(result.data) }
                } else {
                    LogUtil.d(
                        "AVRoomViewModel",
                        "roomOnlineMembers error:${result.code} ${result.message}"
                    )
                    withContext(Dispatchers.Main) { onFail?.invoke(result.message.orEmpty()) }
                }
            } catch (e: Exception) {
                LogUtil.d("AVRoomViewModel", "roomOnlineMembers error:${e.message}")
                withContext(Dispatchers.Main) { onFail?.invoke(e.message.orEmpty()) }
            }
        }
    }

    /**
     * Creates a turntable in the current room. gold goes under gold, minGold under people and
     * quickStart as true or false under sign. Success emits the new details; any other answer or
     * error goes to textFlow.
     */
    fun addTurntable(gold: Int, minGold: Int, quickStart: Boolean) {
        val roomInfo = AvRoomDataManager.get().currentRoomInfo ?: return
        val param = CommonParamUtil.getDefaultParam()
        param["gold"] = gold.toString()
        param["sign"] = quickStart.toString()
        param["people"] = minGold.toString()
        param["roomUid"] = roomInfo.uid.toString()
        param["roomId"] = roomInfo.roomId.toString()
        param["roomType"] = roomInfo.type.toString()
        OkHttpManager.getInstance().doPostRequest(UriProvider.addTurntable(), param,
            object : OkHttpManager.MyCallBack<ServiceResult<TurntableDetails?>>() {
                override fun onError(e: Exception) {
                    viewModelScope.launch { textFlow.emit(e.message.orEmpty()) }
                }

                override fun onResponse(response: ServiceResult<TurntableDetails?>?) {
                    if (response == null || !response.isSuccess || response.data == null) {
                        viewModelScope.launch { textFlow.emit(response?.message.orEmpty()) }
                    } else {
                        viewModelScope.launch { turntableDetailsFlow.emit(response.data) }
                    }
                }
            })
    }

    /**
     * Buys a barrage prop. onFail receives the server result code so the caller can branch on it;
     * exceptions are only logged.
     */
    fun purchaseBarrage(barrageId: String, onSuccess: (() -> Unit)?, onFail: ((Int) -> Unit)?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val param = CommonParamUtil.getDefaultParam()
                param["uid"] = CoreManager.getCore(IAuthCore::class.java).currentUid.toString()
                param["barrageId"] = barrageId
                val result = RoomApi.instance().getBarrageDecorationPurse(param)
                withContext(Dispatchers.Main) {
                    if (result.isSuccess) onSuccess?.invoke() else onFail?.invoke(result.code)
                }
            } catch (e: Exception) {
                LogUtil.i("AVRoomViewModel", "barragePurse error:${e.message}")
            }
        }
    }

    fun closeLudoGame() {
        // A new CoroutineScope is used instead of viewModelScope, so the close request keeps
        // running after the ViewModel is cleared. forceClose is always 1.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val param = CommonParamUtil.getDefaultParam()
                param["uid"] = currentUid.toString()
                param["roomId"] = roomId.toString()
                param["gameMark"] = "game.ludo"
                param["recordId"] = ludoGameInfo?.recordId.toString()
                param["forceClose"] = "1"
                val result = RoomApi.instance().closeSudGame(param)
                if (result.isSuccess) {
                    LogUtil.d("AVRoomViewModel", "closeSudLudoGame success:${result.data}")
                } else {
                    LogUtil.d(
                        "AVRoomViewModel",
                        "closeSudLudoGame error:${result.code} ${result.message}"
                    )
                }
            } catch (e: Exception) {
                LogUtil.d("AVRoomViewModel", "closeSudLudoGame error:${e.message}")
            }
        }
    }

    /**
     * A recordId of 0 counts as no game, the same as missing info.
     */
    fun hasLudoGame(): Boolean {
        val info = ludoGameInfo
        return info != null && info.recordId != 0L
    }

    fun cancelInvitationCountdown() {
        // Cancelling before the 3 seconds pass keeps invitationFlow from turning true.
        invitationJob?.cancel()
        invitationFlow.value = false
    }

    /**
     * A successful close emits null details so observers drop the turntable. Failures and errors
     * go to textFlow.
     */
    fun requestCloseTurntable() {
        val roomInfo = AvRoomDataManager.get().currentRoomInfo ?: return
        val param = CommonParamUtil.getDefaultParam()
        param["roomUid"] = roomInfo.uid.toString()
        param["roomId"] = roomInfo.roomId.toString()
        param["roomType"] = roomInfo.type.toString()
        OkHttpManager.getInstance().doPostRequest(UriProvider.closeTurntable(), param,
            object : OkHttpManager.MyCallBack<ServiceResult<TurntableDetails?>>() {
                override fun onError(e: Exception) {
                    viewModelScope.launch { textFlow.emit(e.message.orEmpty()) }
                }

                override fun onResponse(response: ServiceResult<TurntableDetails?>?) {
                    if (response == null || !response.isSuccess || response.data == null) {
                        viewModelScope.launch { textFlow.emit(response?.message.orEmpty()) }
                    } else {
                        viewModelScope.launch { turntableDetailsFlow.emit(null) }
                    }
                }
            })
    }

    /**
     * False whenever no game info is loaded; otherwise LudoGameInfo.containsUser decides for the
     * current uid.
     */
    fun isLudoGameOwner(): Boolean {
        return ludoGameInfo?.containsUser(currentUid) ?: false
    }

    /**
     * Sends a notification with fixed type 1 and sub 1. The room owner uid serves as both roomUid
     * and targetUid, or the text null without a current room. Success is only logged, and a failed
     * result is toasted.
     */
    fun sendCommonNotification() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val param = CommonParamUtil.getDefaultParam()
                param["operatorUid"] = currentUid.toString()
                param["roomUid"] = (AvRoomDataManager.get().currentRoomInfo?.uid ?: "null").toString()
                param["roomType"] = AvRoomDataManager.get().currentRoomType.toString()
                param["type"] = "1"
                param["sub"] = "1"
                param["targetUid"] = (AvRoomDataManager.get().currentRoomInfo?.uid ?: "null").toString()
                val result = RoomApi.instance().sendOfficialNotification(param)
                if (result.isSuccess) {
                    // 在主线程调用UI回调
                    withContext(Dispatchers.Main) {
                        LogUtil.d("AVRoomViewModel", "commonNotification success")
                    }
                } else {
                    // 在主线程调用UI回调
                    withContext(Dispatchers.Main) {
                        ToastUtils2.showLong(result.message)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // 在主线程调用UI回调
                withContext(Dispatchers.Main) {
                    LogUtil.d("AVRoomViewModel", "commonNotification failed")
                }
            }
        }
    }

    /**
     * Asks the server to invite the user's fans to the current room; the result is only logged.
     */
    fun inviteFans() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val param = CommonParamUtil.getDefaultParam()
                param["uid"] = CoreManager.getCore(IAuthCore::class.java).currentUid.toString()
                param["roomUid"] = AvRoomDataManager.get().currentRoomInfo?.uid.toString()
                val result = RoomApi.instance().inviteFans(param)
                LogUtil.d("AVRoomViewModel", "inviteFansEnterRoom:${result.code} ${result.message}")
            } catch (e: Exception) {
                LogUtil.d("AVRoomViewModel", "inviteFansEnterRoom error:${e.message}")
            }
        }
    }

    fun createSudLudoGame(
        mode: Int, playerNum: Int, lastRecordId: String?, prop: String, breakLaw: Int, onSuccess: (() -> Unit)?
    ) {
        // This check runs on the calling thread before any request. Only classic or crown mode
        // rooms may create a ludo game; others get a toast and no request is made.
        val roomInfo = AvRoomDataManager.get().currentRoomInfo ?: return
        if (!roomInfo.isClassicMode && !roomInfo.isCrownMode) {
            ToastUtils2.showLong(
                BasicConfig.INSTANCE.appContext
                    .getString(R.string.ludo_room_mode_not_support_tips)
            )
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val param = CommonParamUtil.getDefaultParam()
                param["uid"] = currentUid.toString()
                param["roomId"] = roomId.toString()
                param["gameMark"] = "game.ludo"
                param["mode"] = mode.toString()
                param["chessNum"] = playerNum.toString()
                // The creator always joins the new game. breakLaw is sent under quickNext.
                param["selfJoin"] = "1"
                param["quickNext"] = breakLaw.toString()
                // prop is sent only when non-empty, and lastRecordId only when neither null nor
                // empty.
                if (prop.isNotEmpty()) {
                    param["prop"] = prop
                }
                if (!lastRecordId.isNullOrEmpty()) {
                    param["lastRecordId"] = lastRecordId
                }
                val result = RoomApi.instance().createSudGame(param)
                if (result.isSuccess) {
                    LogUtil.d("AVRoomViewModel", "createSudLudoGame success")
                    // 在主线程调用UI回调
                    withContext(Dispatchers.Main) {
                        onSuccess?.invoke()
                    }
                } else {
                    LogUtil.d(
                        "AVRoomViewModel",
                        "createSudLudoGame error:${result.code} ${result.message}"
                    )
                    // 在主线程调用UI回调
                    withContext(Dispatchers.Main) {
                        ToastUtils2.showLong(result.message)
                    }
                }
            } catch (e: Exception) {
                LogUtil.d("AVRoomViewModel", "createSudLudoGame error:${e.message}")
            }
        }
    }

    /**
     * Invites targetUid into the loaded ludo record. Without game info, recordId is sent as the
     * text null.
     */
    fun inviteSudLudoGame(targetUid: String, onSuccess: (() -> Unit)?, onFail: ((String) -> Unit)?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val param = CommonParamUtil.getDefaultParam()
                param["uid"] = currentUid.toString()
                param["roomId"] = roomId.toString()
                param["gameMark"] = "game.ludo"
                param["recordId"] = ludoGameInfo?.recordId.toString()
                param["targetUid"] = targetUid
                val result = RoomApi.instance().inviteSudGame(param)
                if (result.isSuccess) {
                    LogUtil.d("AVRoomViewModel", "inviteSudLudoGame success:${result.data}")
                    // 在主线程调用UI回调
                    withContext(Dispatchers.Main) {
                        onSuccess?.invoke()
                    }
                } else {
                    LogUtil.d(
                        "AVRoomViewModel",
                        "inviteSudLudoGame error:${result.code} ${result.message}"
                    )
                    // 在主线程调用UI回调
                    withContext(Dispatchers.Main) {
                        onFail?.invoke(result.message.orEmpty())
                    }
                }
            } catch (e: Exception) {
                LogUtil.d("AVRoomViewModel", "inviteSudLudoGame error:${e.message}")
                // 在主线程调用UI回调
                withContext(Dispatchers.Main) {
                    onFail?.invoke(e.message.orEmpty())
                }
            }
        }
    }

    /**
     * Asks to move a VIP off a mic. oldUid, position and oldPosition are added only when present
     * and not negative: oldPos -1 with newPos 3 sends only position 3. The result is only logged.
     */
    fun downOldVipMic(uid: Long?, oldPos: Int?, newPos: Int?) {
        viewModelScope.launch(Dispatchers.IO) {
            LogUtil.d("roomdev", "downOldVipMic")
            val param = CommonParamUtil.getDefaultParam()
            param["roomType"] = AvRoomDataManager.get().currentRoomType.toString()
            param["uid"] = currentUid.toString()
            param["roomId"] = roomId.toString()
            if (uid != null) param["oldUid"] = uid.toString()
            if (newPos != null && newPos >= 0) param["position"] = newPos.toString()
            if (oldPos != null && oldPos >= 0) param["oldPosition"] = oldPos.toString()
            try {
                val result = RoomApi.instance().downOldVipMic(param)
                if (result.isSuccess) {
                    LogUtil.d("roomdev", "downOldVipMic success")
                } else {
                    LogUtil.d("roomdev", "downOldVipMic error:${result.code} ${result.message}")
                }
            } catch (e: Exception) {
                LogUtil.d("roomdev", "downOldVipMic error:${e.message}")
            }
        }
    }

    /**
     * Starts the loaded ludo record, either when called directly or when the auto-start countdown
     * ends. Failed results are toasted, exceptions only logged.
     */
    fun startSudLudoGame() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val param = CommonParamUtil.getDefaultParam()
                param["uid"] = currentUid.toString()
                param["roomId"] = roomId.toString()
                param["gameMark"] = "game.ludo"
                param["recordId"] = ludoGameInfo?.recordId.toString()
                val result = RoomApi.instance().startSudGame(param)
                if (result.isSuccess) {
                    LogUtil.d("AVRoomViewModel", "startSudLudoGame success:${result.data}")
                } else {
                    LogUtil.d(
                        "AVRoomViewModel",
                        "startSudLudoGame error:${result.code} ${result.message}"
                    )
                    // 在主线程调用UI回调
                    withContext(Dispatchers.Main) {
                        ToastUtils2.showLong(result.message)
                    }
                }
            } catch (e: Exception) {
                LogUtil.d("AVRoomViewModel", "startSudLudoGame error:${e.message}")
            }
        }
    }

    /**
     * A targetUid of null or 0 sends currentUid as the target. Passing scope runs the request
     * there instead of in viewModelScope, so it is not cancelled with this ViewModel.
     */
    fun endSudLudoGame(targetUid: Long? = null, scope: CoroutineScope? = null) {
        (scope ?: viewModelScope).launch(Dispatchers.IO) {
            try {
                val param = CommonParamUtil.getDefaultParam()
                param["uid"] = currentUid.toString()
                param["roomId"] = roomId.toString()
                param["gameMark"] = "game.ludo"
                param["recordId"] = ludoGameInfo?.recordId.toString()
                param["targetUid"] =
                    if (targetUid == null || targetUid == 0L) currentUid.toString() else targetUid.toString()
                val result = RoomApi.instance().endSudGame(param)
                if (result.isSuccess) {
                    LogUtil.d("AVRoomViewModel", "endSudLudoGame success:${result.data}")
                } else {
                    LogUtil.d(
                        "AVRoomViewModel",
                        "endSudLudoGame error:${result.code} ${result.message}"
                    )
                }
            } catch (e: Exception) {
                LogUtil.d("AVRoomViewModel", "endSudLudoGame error:${e.message}")
            }
        }
    }

    /**
     * False without game info; otherwise LudoGameInfo.isLeader decides for the current uid.
     */
    fun isLudoPlayer(): Boolean {
        return ludoGameInfo?.isLeader(currentUid) ?: false
    }

    fun startSudLudoEndCountdown() {
        // Cancels any earlier run and then counts 15 to 0 in one-second steps, about 16 seconds,
        // before setting -1. The value 15 is written twice: once here at once and once by the
        // first loop pass.
        endCountdownJob?.cancel()
        endCountdownFlow.value = 15
        endCountdownJob = viewModelScope.launch(Dispatchers.IO) {
            var remaining = 15
            while (remaining >= 0) {
                // 在主线程调用UI回调
                withContext(Dispatchers.Main) {
                    endCountdownFlow.value = remaining
                }
                delay(1000)
                remaining--
            }
            // 在主线程调用UI回调
            withContext(Dispatchers.Main) {
                endCountdownFlow.value = -1
            }
        }
    }

    fun isCurrentUser(uid: Long?): Boolean {
        // A null uid never matches the current user.
        return uid != null && currentUid == uid
    }

    fun isMasterUser(): Boolean {
        // A null masterUid never matches, so this stays false until the screen sets it.
        return currentUid == masterUid
    }

    fun startInvitationCountdown() {
        // Each call restarts the 3-second wait. invitationFlow drops to false at once and turns
        // true only if no newer call or cancel comes first.
        invitationJob?.cancel()
        invitationJob = viewModelScope.launch(Dispatchers.IO) {
            invitationFlow.value = false
            delay(3000)
            // Only the true value is written on Main; the false reset above runs on the IO thread.
            withContext(Dispatchers.Main) {
                invitationFlow.value = true
            }
        }
    }

    /**
     * Loads the next rooms to swipe to and drops the current roomUid from them. A success with
     * null data passes null to onSuccess; for uids 5, 8, 5 and roomUid 5 the result is [8].
     */
    fun fetchNextRoomList(roomUid: Long, onSuccess: (List<Long>?) -> Unit, onError: (String) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val param = CommonParamUtil.getDefaultParam()
            param["uid"] = currentUid.toString()
            param["roomUid"] = roomUid.toString()
            try {
                val result = RoomApi.instance().getNextRoomUids(param)
                withContext(Dispatchers.Main) {
                    if (result.isSuccess) {
                        onSuccess(result.data?.map { it.roomUid }?.filter { it != roomUid })
                    } else {
                        onError(result.message.orEmpty())
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { onError(e.message.orEmpty()) }
            }
        }
    }

    fun startTruthOrDare(uidList: List<String>) {
        // The playing flag in AvRoomDataManager is set before the request and stays set whatever
        // the request returns. uidList is joined with commas, so 1 and 2 become 1,2.
        AvRoomDataManager.get().isTruthOrDarePlaying = true
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val param = CommonParamUtil.getDefaultParam()
                param["uid"] = CoreManager.getCore(IAuthCore::class.java).currentUid.toString()
                param["roomId"] = AvRoomDataManager.get().currentRoomInfo?.roomId.toString()
                param["uids"] = uidList.joinToString(",")
                val result = RoomApi.instance().beginTruthDare(param)
                LogUtil.d("AVRoomViewModel", "startTruthOrDare:${result.code} ${result.message}")
            } catch (e: Exception) {
                LogUtil.d("AVRoomViewModel", "startTruthOrDare error:${e.message}")
            }
        }
    }

    fun truthDareOperate(
        type: Int,
        position: Int? = null,
        content: String? = null,
        onSuccess: (() -> Unit)? = null,
        onFail: (() -> Unit)? = null
    ) {
        // Sends a truth-or-dare action. position and content are only sent when not null. onFail
        // also runs, with no message, after an exception.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val param = CommonParamUtil.getDefaultParam()
                param["uid"] = CoreManager.getCore(IAuthCore::class.java).currentUid.toString()
                param["roomId"] = AvRoomDataManager.get().currentRoomInfo?.roomId.toString()
                param["type"] = type.toString()
                if (position != null) param["position"] = position.toString()
                if (content != null) param["content"] = content
                val result = RoomApi.instance().operateTruthDare(param)
                withContext(Dispatchers.Main) {
                    if (result.isSuccess) onSuccess?.invoke() else onFail?.invoke()
                }
            } catch (e: Exception) {
                LogUtil.d("AVRoomViewModel", "truthDareOperate error:${e.message}")
                withContext(Dispatchers.Main) { onFail?.invoke() }
            }
        }
    }

    fun fetchRoomLevelReward(onSuccess: (RoomLevelRewardList?) -> Unit, onError: (String) -> Unit) {
        // Loads reward icons for room levels. onSuccess may get null data, and onError gets the
        // message of a failed answer or exception.
        viewModelScope.launch(Dispatchers.IO) {
            val param = CommonParamUtil.getDefaultParam()
            param["uid"] = currentUid.toString()
            try {
                val result = RoomApi.instance().getRoomLevelRewardIcons(param)
                withContext(Dispatchers.Main) {
                    if (result.isSuccess) onSuccess(result.data) else onError(result.message.orEmpty())
                }
            } catch (e: Exception) {
                LogUtil.i("AVRoomViewModel", "fetchRoomLevelReward error:${e.message}")
                withContext(Dispatchers.Main) { onError(e.message.orEmpty()) }
            }
        }
    }

    /** 加入 Ludo 游戏 */
    fun joinSudLudoGame() {
        // Joins the record held in ludoGameInfo. Failed results are toasted, exceptions only
        // logged.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val param = CommonParamUtil.getDefaultParam()
                param["uid"] = currentUid.toString()
                param["roomId"] = roomId.toString()
                param["gameMark"] = "game.ludo"
                param["recordId"] = ludoGameInfo?.recordId.toString()
                val result = RoomApi.instance().joinSudGame(param)
                if (result.isSuccess) {
                    LogUtil.d("AVRoomViewModel", "joinSudLudoGame success:${result.data}")
                } else {
                    LogUtil.d(
                        "AVRoomViewModel",
                        "joinSudLudoGame error:${result.code} ${result.message}"
                    )
                    // 在主线程调用UI回调
                    withContext(Dispatchers.Main) {
                        ToastUtils2.showLong(result.message)
                    }
                }
            } catch (e: Exception) {
                LogUtil.e("AVRoomViewModel", "joinSudLudoGame error:${e.message}")
            }
        }
    }

    /** 开始转盘 */
    fun startTurntable() {
        // Success calls requestTurntableInfo, so the refreshed details come from that request
        // rather than from this response. A transport error both toasts and emits to textFlow.
        val roomInfo = AvRoomDataManager.get().currentRoomInfo ?: return
        val param = CommonParamUtil.getDefaultParam()
        param["roomUid"] = roomInfo.uid.toString()
        param["roomId"] = roomInfo.roomId.toString()
        param["roomType"] = roomInfo.type.toString()
        OkHttpManager.getInstance().doPostRequest(UriProvider.startTurntable(), param,
            object : OkHttpManager.MyCallBack<ServiceResult<TurntableDetails?>>() {
                override fun onError(e: Exception) {
                    ToastUtils2.showLong(e.message)
                    viewModelScope.launch { textFlow.emit(e.message.orEmpty()) }
                }

                override fun onResponse(response: ServiceResult<TurntableDetails?>?) {
                    if (response != null && response.isSuccess && response.data != null) {
                        // The launch defers the refresh onto the main dispatcher and skips it if
                        // the ViewModel has been cleared.
                        viewModelScope.launch { requestTurntableInfo() }
                    } else {
                        viewModelScope.launch { textFlow.emit(response?.message.orEmpty()) }
                    }
                }
            })
    }

    /** 加入转盘 */
    fun joinTurntable() {
        // Joining counts as done only when details come back, and those are emitted. Everything
        // else goes to textFlow.
        val roomInfo = AvRoomDataManager.get().currentRoomInfo ?: return
        val param = CommonParamUtil.getDefaultParam()
        param["roomUid"] = roomInfo.uid.toString()
        param["roomId"] = roomInfo.roomId.toString()
        param["roomType"] = roomInfo.type.toString()
        OkHttpManager.getInstance().doPostRequest(UriProvider.joinTurntable(), param,
            object : OkHttpManager.MyCallBack<ServiceResult<TurntableDetails?>>() {
                override fun onError(e: Exception) {
                    viewModelScope.launch { textFlow.emit(e.message.orEmpty()) }
                }

                override fun onResponse(response: ServiceResult<TurntableDetails?>?) {
                    if (response != null && response.isSuccess && response.data != null) {
                        viewModelScope.launch { turntableDetailsFlow.emit(response.data) }
                    } else {
                        viewModelScope.launch { textFlow.emit(response?.message.orEmpty()) }
                    }
                }
            })
    }

    fun cancelLudoAutoStart() {
        // With no job, the ?. call skips the cancel, and the flow still resets to -2.
        ludoAutoStartJob?.cancel()
        ludoCountdownFlow.value = -2
    }

    /** 加载弹幕列表 */
    fun loadBarrageList() {
        // Loads up to 50 barrage items from page 1. Only a success with a non-empty decoration
        // list changes state; otherwise the previous list and flags stay.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val param = CommonParamUtil.getDefaultParam()
                param["uid"] =
                    CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo?.uid?.toString()
                        ?: "null"
                param["pageSize"] = "50"
                param["pageNum"] = "1"
                val result = RoomApi.instance().getBarrageDecorationRoomList(param)
                val data = result.data
                if (result.isSuccess && data != null && !data.decorationList.isNullOrEmpty()) {
                    // Fields are copied as they come: hasFree into praised, hasUsed into
                    // subscribed and price into barrageLimit.
                    praised = data.hasFree
                    subscribed = data.hasUsed
                    barrageLimit = data.price
                    // 首项为购买入口
                    val items = mutableListOf(
                        CommodityInfo().apply {
                            isPurse = 1
                            carId = -1
                        }
                    )
                    // One timestamp is taken for all items, and each countdown is added to it as
                    // milliseconds. A countdown of 60000 therefore expires 60 seconds after this
                    // load.
                    val now = System.currentTimeMillis()
                    data.decorationList?.forEach { item ->
                        item.expiredTime = now + item.countdown
                        items.add(item)
                    }
                    // A StateFlow value may be set from the IO thread; collectors get the new list
                    // on their own dispatcher.
                    barrageItemsFlow.value = items
                } else {
                    LogUtil.i(
                        "AVRoomViewModel",
                        "loadBarrageList error:${result.code} ${result.message}"
                    )
                }
            } catch (e: Exception) {
                LogUtil.i("AVRoomViewModel", "loadBarrageList error:${e.message}")
            }
        }
    }

    /**
     * Gson fills this from the liveTime field of the requestLiveInfo answer.
     */
    data class LiveInfo(@SerializedName("liveTime") val liveTime: Long)

    fun cancelEndCountdown() {
        /**
         * Stops the end countdown and forces the idle value -1, even if the job had already
         * finished.
         */
        endCountdownJob?.cancel()
        endCountdownFlow.value = -1
    }

    /** 启动10秒自动开始倒计时 */
    private fun startLudoAutoStartCountdown() {
        // The old job is cancelled first, so only one countdown drives ludoCountdownFlow. After 0
        // is shown and one more second passes, startSudLudoGame runs; cancelling earlier prevents
        // the start.
        ludoAutoStartJob?.cancel()
        ludoCountdownFlow.value = 10
        ludoAutoStartJob = viewModelScope.launch(Dispatchers.IO) {
            var remaining = 10
            while (remaining >= 0) {
                // 在主线程调用UI回调
                withContext(Dispatchers.Main) {
                    // Collectors see 10, 9 and so on down to 0, with about a second between
                    // values.
                    ludoCountdownFlow.value = remaining
                }
                delay(1000)
                remaining--
            }
            // 在主线程调用UI回调
            withContext(Dispatchers.Main) {
                // startSudLudoGame launches its own IO coroutine, so switching to Main here only
                // decides where that launch is issued.
                startSudLudoGame()
            }
        }
    }

    fun leaveMicrophone() {
        // Passes index -1 to the same upMicroPhone path that changeMicPosition uses.
        changeMicPosition(-1)
    }

    fun praiseMaster(isPraise: Boolean) {
        // type is 1 when isPraise is true and 2 otherwise. The login ticket is sent along with the
        // current uid and the owner uid.
        val params = CommonParamUtil.getDefaultParam().apply {
            this["ticket"] = CoreManager.getCore(IAuthCore::class.java).ticket
            this["uid"] = currentUid.toString()
            this["type"] = if (isPraise) "1" else "2"
            this["likedUid"] = masterUid.toString()
        }
        OkHttpManager.getInstance().doPostRequest(UriProvider.praise(), params,
            object : OkHttpManager.MyCallBack<ServiceResult<*>>() {
                override fun onError(e: Exception) {
                    ToastUtils.showShort(e.message)
                }

                override fun onResponse(response: ServiceResult<*>?) {
                    viewModelScope.launch {
                        // The praise state is kept and emitted on loadingFlow only on success.
                        // Network errors show a toast instead.
                        if (response?.isSuccess == true) FollowMasterStateEmit(this@AVRoomViewModel, isPraise).run()
                    }
                }
            })
    }

    fun changeMicPosition(index: Int) {
        // Passes index to PriteRixModel.upMicroPhone for the current user. currentRoomInfo is
        // unwrapped with !!, so calling this with no current room throws NullPointerException. The
        // outcome is only logged by UpMicCallback.
        val roomModel: RoomBaseModel = PriteRixModel()
        roomModel.upMicroPhone(
            index, currentUid.toString(), AvRoomDataManager.get().currentRoomInfo!!.roomId
                .toString(), false, UpMicCallback(), false
        )
    }

    /**
     * 上麦结果回调，仅记录日志
     */
    class UpMicCallback : CallBack<String> {
        /**
         * Both outcomes are logged only; the caller of changeMicPosition is never told.
         */
        override fun onSuccess(data: String) {
            LogUtil.i(TAG, "up mic successful")
        }

        override fun onFail(i: Int, error: String) {
            LogUtil.i(TAG, "up mic failed：$error")
        }

        /**
         * Set when the callback object is built, so it is ready before either method can run.
         */
        private val TAG = "AVRoomViewModel"
    }

    /**
     * 关闭转盘成功
     *
     * @property model [AVRoomViewModel]
     */
    internal class CloseTurntableSuccess(
        private val model: AVRoomViewModel
    ) {

        suspend fun invoke() {
            // Emits true on noticeFlow. As a suspend function it must be called from a coroutine,
            // and with no collector the value is dropped.
            model.noticeFlow.emit(true)
        }
    }

    /**
     * 关闭转盘结果
     *
     * @property model    [AVRoomViewModel]
     * @property response 关闭结果
     */
    internal class CloseTurntableMessage(
        private val model: AVRoomViewModel,
        private val response: ServiceResult<TurntableDetails>?
    ) {

        suspend fun invoke() {
            // toString() turns a missing response or message into the text null.
            model.textFlow.emit(response?.message.toString())
        }
    }

    /**
     * 通用通知操作，成功
     */
    internal class CommonNotificationSuccess {

        fun invoke() {
            ToastUtils2.showLong(BasicConfig.INSTANCE.appContext.getString(R.string.s_1780_the_operation_succeeded))
        }
    }

    /**
     * 通用通知操作，失败
     *
     * @property result 结果
     */
    internal class CommonNotificationFailure(
        private val result: ServiceResult<Any>
    ) {

        fun invoke() {
            // Falls back to the room_operate_fail string when the server gave no message.
            ToastUtils2.showLong(result.message ?: BasicConfig.INSTANCE.appContext.getString(R.string.room_operate_fail))
        }
    }

    /**
     * 通用通知操作，失败
     */
    internal class CommonNotificationDefaultFailure {

        fun invoke() {
            ToastUtils2.showLong(BasicConfig.INSTANCE.appContext.getString(R.string.room_operate_fail))
        }
    }

    /**
     * SUD LUDO创建成功
     *
     * @property onSuccess 成功回调
     */
    internal class CreateSudLudoGameSuccess(
        private val onSuccess: (() -> Unit)?
    ) {

        fun invoke() {
            onSuccess?.invoke()
        }
    }

    /**
     * SUD LUDO创建失败
     *
     * @property result 创建结果
     */
    internal class CreateSudLudoGameFailure(
        private val result: ServiceResult<Any>
    ) {

        fun invoke() {
            // An empty or missing message shows no toast at all.
            val message = result.message
            if (!message.isNullOrEmpty()) {
                ToastUtils2.showLong(message)
            }
        }
    }

    /**
     * 获取下一批房间列表，成功时只保留大于 0 且不是当前房间的 uid
     *
     * @property result    请求结果
     * @property onSuccess 成功回调
     * @property onError   失败回调
     * @property roomUid   当前房间 uid
     */
    internal class FetchNextRoomListSuccess(
        private val result: ServiceResult<List<RoomUidModel>>,
        private val onSuccess: (List<Long>) -> Unit,
        private val onError: (String?) -> Unit,
        private val roomUid: Long
    ) {

        fun invoke() {
            // Unlike fetchNextRoomList, this also drops uids of 0 or less, and it passes an empty
            // list, never null, when data is missing. For uids 0, 5, 7 with roomUid 5 the result
            // is [7].
            if (result.isSuccess) {
                val roomUids: MutableList<Long> = ArrayList()
                val data = result.data
                if (data != null) {
                    for (model in data) {
                        val uid = model.roomUid
                        if (uid <= 0 || uid == roomUid) continue
                        roomUids.add(uid)
                    }
                }
                onSuccess.invoke(roomUids)
            } else {
                onError.invoke(result.message)
            }
        }
    }

    /**
     * 获取下一批房间列表，失败
     *
     * @property onError 失败回调
     * @property e       异常
     */
    internal class FetchNextRoomListFailure(
        private val onError: (String?) -> Unit,
        private val e: Exception
    ) {

        fun invoke() {
            // The exception message may be null, which the String? callback accepts.
            onError.invoke(e.message)
        }
    }
}
