package com.pelridor.selnerex.ui.avroom

import android.content.Context
import com.netease.nimlib.sdk.NIMChatRoomSDK
import android.os.Bundle
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.ResponseCode
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData
import com.qualerix.library_utils.log.LogUtil
import com.tencent.bugly.crashreport.CrashReport
import com.pelridor.xchat_core.BaseMvpPresenter
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.im.avroom.IAVRoomCore
import com.pelridor.xchat_core.libcommon.listener.CallBack
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.manager.IMNetEaseManager
import com.pelridor.xchat_core.manager.RtcEngineComponent
import com.pelridor.xchat_core.room.bean.RoomEnterWithOpenRoom
import com.pelridor.xchat_core.room.bean.RoomInfo
import com.pelridor.xchat_core.room.model.AvRoomModel
import com.pelridor.xchat_core.room.model.enterWithOpenRoom
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.http_image.result.ServiceResult

/**
 * Enters the voice room: the server opens or enters it (enterRoom, verifyRoomPwd), then the
 * room's chat room and audio channel are joined (joinRoom); leaveRoom and exitRoom undo it.
 * Results reach AvRoomView.
 */
class AvRoomPresenter : BaseMvpPresenter<AvRoomView>() {

    private val model = AvRoomModel()

    /**
     * Room type of the last enter request, reused when the password is sent.
     */
    private var lastRoomType = 0

    /** The room's events (refresh, kick-out, admins, leaving ...) reach the room screen. */
    override fun onCreatePresenter(savedState: Bundle?) {
        super.onCreatePresenter(savedState)
        IMNetEaseManager.get().subscribeChatRoomEventObservable({ mvpView?.onReceiveChatRoomEvent(it) }) { compositeDisposable.add(it) }
    }

    private val currentUid: Long
        get() = CoreManager.getCore(IAuthCore::class.java).currentUid

    /**
     * Asks the server to enter (or, for the owner, open) the room. The title, covers, mic and
     * seat settings belong to opening a video live and are not sent by this request.
     */
    fun enterRoom(
        roomUid: Long, roomType: Int, roomPwd: String, reconnect: Int, title: String?,
        cover: String?, canConnectMic: Int, gifCover: String?, videoSeatMode: Int?
    ) {
        lastRoomType = roomType
        requestEnter(roomUid, roomType, roomPwd, reconnect, false)
    }

    /**
     * Enters the locked room with the password typed; on success onVerifyRoomPwdSuccess.
     */
    fun verifyRoomPwd(pwd: String, roomUid: String) {
        requestEnter(roomUid.toLongOrNull() ?: 0L, lastRoomType, pwd, 0, true)
    }

    private fun requestEnter(roomUid: Long, roomType: Int, roomPwd: String, reconnect: Int, verifying: Boolean) {
        model.enterWithOpenRoom(
            currentUid.toString(), roomUid, roomType, roomPwd, reconnect,
            object : OkHttpManager.MyCallBack<ServiceResult<RoomEnterWithOpenRoom>>() {
                override fun onError(e: Exception) {
                    mvpView?.enterRoomFail(-1, e.message)
                }

                override fun onResponse(response: ServiceResult<RoomEnterWithOpenRoom>?) {
                    val view = mvpView ?: return
                    val data = response?.data
                    when {
                        response == null -> view.enterRoomFail(-1, null)
                        // The server refused (a wrong password ...): its message shows.
                        !response.isSuccess -> view.onEnterRoomRejected(response.message)
                        data == null -> view.enterRoomFail(response.code, response.message)
                        data.isLiveEnd -> view.onRoomFinished(data)
                        // A password the room still needs (an empty one) asks for it again.
                        verifying && data.roomInfo?.isNeedPws != true -> view.onVerifyRoomPwdSuccess()
                        else -> view.onRoomInfoLoaded(data)
                    }
                }
            })
    }

    /**
     * Keeps the room entered, then joins its chat room and starts the audio engine in its
     * channel; enterRoomSuccess or onJoinRoomFailed follows.
     */
    fun joinRoom(data: RoomEnterWithOpenRoom, context: Context) {
        val roomInfo = data.roomInfo
        if (roomInfo == null) {
            mvpView?.onJoinRoomFailed("no room info")
            return
        }
        AvRoomDataManager.get().setCurrentRoomInfo(roomInfo)
        AvRoomDataManager.get().mChannelTicket = data.channelTicket
        AvRoomDataManager.get().appId = data.appId
        enterChatRoomAndChannel(data.appId, data.channelTicket, roomInfo, context)
    }

    /**
     * Joins the chat room and the audio channel again after the connection was lost.
     */
    fun reLoginRoom(appId: String, channelTicket: String, roomInfo: RoomInfo, context: Context) {
        enterChatRoomAndChannel(appId, channelTicket, roomInfo, context)
    }

    private fun enterChatRoomAndChannel(appId: String, channelTicket: String, roomInfo: RoomInfo, context: Context) {
        // The room knows the user by his nick and avatar.
        val user = CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo
        val data = EnterChatRoomData(roomInfo.roomId.toString()).apply {
            nick = user?.nick
            avatar = user?.avatar
        }
        NIMChatRoomSDK.getChatRoomService().enterChatRoom(data)
            .setCallback(object : RequestCallback<EnterChatRoomResultData> {
                override fun onSuccess(result: EnterChatRoomResultData?) {
                    IMNetEaseManager.get().onEnterChatRoom(result)
                    RtcEngineComponent.startRtcEngine(currentUid, appId, channelTicket, roomInfo, context.applicationContext)
                    IMNetEaseManager.get().joinAvRoom()
                    mvpView?.enterRoomSuccess()
                }

                override fun onFailed(code: Int) {
                    if (code == ResponseCode.RES_ECHATROOM_BLACKLIST) {
                        mvpView?.onBeBlacklisted()
                        return
                    }
                    mvpView?.onJoinRoomFailed("enter chat room failed: $code")
                }

                override fun onException(exception: Throwable?) {
                    mvpView?.onJoinRoomFailed(exception?.message)
                }
            })
    }

    /**
     * The room owner's info, read by the room's header.
     */
    fun loadRoomExtraInfo() {
        val roomInfo = currentRoomInfo ?: return
        CoreManager.getCore(IAVRoomCore::class.java)?.requestRoomOwnerInfo(roomInfo.uid.toString())
    }

    /**
     * Leaves the audio channel and the chat room but keeps the room data (the finished live).
     */
    fun leaveRoom() {
        RtcEngineComponent.leaveChannel()
        currentRoomInfo?.let { NIMChatRoomSDK.getChatRoomService().exitChatRoom(it.roomId.toString()) }
        IMNetEaseManager.get().joinAvRoomFail()
    }

    fun exitRoom() {
        exitRoom({}, { _, _ -> })
    }

    fun exitRoom(onSuccess: () -> Unit, onError: (Int, String?) -> Unit) {
        model.exitRoom(object : CallBack<String> {
            override fun onSuccess(data: String?) {
                onSuccess()
            }

            override fun onFail(code: Int, error: String?) {
                onError(code, error)
            }
        })
    }

    fun reportError(error: Throwable) {
        LogUtil.e("AvRoomPresenter", error.message)
        CrashReport.postCatchedException(error)
    }
}
