/*
 * Routes incoming chat-room messages and member arrivals into room state and event streams.
 * handleRoomEventInCoroutine starts one coroutine per message. It sends notification messages to
 * handleNotificationEvent and custom messages to dispatchRoomEvent, which branches on the
 * attachment's first code. Those handlers update AvRoomDataManager's current room info and emit
 * RoomEventV2 values into roomChatMessageFlow. They switch to the main thread for client notices
 * and appending messages, and a member-in notice ends in chatRoomMemberIn. initialize must run
 * before any handling because it creates the scope and shared flows; release cancels that scope
 * and stops work still in flight.
 */
package com.pelridor.xchat_core.manager.imneteasemannager

import com.qualerix.library_utils.log.LogUtil
import com.netease.nimlib.sdk.NIMChatRoomSDK
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.NotificationType
import com.tencent.bugly.crashreport.CrashReport
import com.pelridor.xchat_core.bean.RoomMemberComeInfo
import com.pelridor.xchat_core.bean.initLightChatLive
import com.pelridor.xchat_core.gift.IGiftCore
import com.pelridor.xchat_core.im.avroom.IAVRoomCoreClient
import com.pelridor.xchat_core.im.custom.bean.CustomAttachment
import com.pelridor.xchat_core.im.custom.bean.GiftAttachment
import com.pelridor.xchat_core.im.custom.bean.MultiGiftAttachment
import com.pelridor.xchat_core.im.custom.bean.RoomActivitySVGABannerNoticeAttachment
import com.pelridor.xchat_core.im.custom.bean.roomhourranking.RoomHourRankingLiquidateAttachment
import com.pelridor.xchat_core.im.custom.bean.roomhourranking.RoomHourRankingUpdateAttachment
import com.pelridor.xchat_core.im.room.IIMRoomCoreClient
import com.pelridor.xchat_core.libcommon.utils.ListUtils
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.manager.IMNetEaseManager
import com.pelridor.xchat_core.manager.RtcEngineComponent
import com.pelridor.xchat_core.room.bean.RoomInfo
import com.pelridor.xchat_framework.coremanager.CoreManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.withContext
import kotlin.system.measureTimeMillis

/**
 * Unmutes the account's remote audio, then announces the member change, fetching the member from
 * the SDK first when it is not cached. The account must be a numeric string, since toInt here and
 * toLong below throw otherwise.
 */
fun IMNetEaseManager.chatRoomMemberIn(account: String, ) {
    // fetchRoomMembersByIds takes a list of ids, so the single account is wrapped in a one-element
    // list.
    val accounts: MutableList<String> = ArrayList(1)
    accounts.add(account)
    // 恢复接收该用户的音频
    RtcEngineComponent.muteRemoteAudioStream(account.toInt(), false)
    val roomInfo = AvRoomDataManager.get().currentRoomInfo
    if (roomInfo != null && !ListUtils.isListEmpty(accounts)) {
        //先获取缓存中的聊天室成员
        val cacheMember = AvRoomDataManager.get().getChatRoomMember(account)
        // A cache hit skips the network request and notifies at once.
        if (cacheMember != null) {
            noticeRoomMemberChange(true, account)
        } else {
            NIMChatRoomSDK.getChatRoomService()
                .fetchRoomMembersByIds(java.lang.String.valueOf(roomInfo.roomId), accounts)
                .setCallback(object : RequestCallback<List<ChatRoomMember?>?> {
                    // Only the first returned member is used; a null or empty result leaves both
                    // member maps unchanged and sends no change notice.
                    override fun onSuccess(members: List<ChatRoomMember?>?) {
                        if (members != null) {
                            val chatRoomMember = members.getOrNull(0)
                            if (chatRoomMember != null) {
                                // The same member is stored under its numeric id in
                                // welcomeRoomMemberList and under its string account in
                                // roomAllMemberList.
                                AvRoomDataManager.get().welcomeRoomMemberList
                                    .put(chatRoomMember.account.toLong(), chatRoomMember)
                                AvRoomDataManager.get().roomAllMemberList[chatRoomMember.account] =
                                    chatRoomMember
                                noticeRoomMemberChange(true, account)
                            }
                        }
                    }

                    // Failures and exceptions are only reported to crash reporting; clients get no
                    // change notice.
                    override fun onFailed(code: Int) {
                        CrashReport.postCatchedException(
                            Throwable(
                                "IMNetEaseManager IMNetEaseManager.chatRoomMemberIn " +
                                        Exception("Error Code : $code").localizedMessage
                            )
                        )
                    }

                    override fun onException(exception: Throwable?) {
                        CrashReport.postCatchedException(
                            Throwable(
                                "IMNetEaseManager IMNetEaseManager.chatRoomMemberIn " + exception?.localizedMessage
                            )
                        )
                    }
                })
        }
    } else {
        // Reached only when there is no current room; clients get enterError and the room id in
        // the text is null.
        val param = arrayOf<Any>(
             ("fetchRoomMembersByIds roomId: " + roomInfo?.roomId + " uid: " + account + " chatRoomMemberIn failed")
        )
        CoreManager.notifyClients(IIMRoomCoreClient::class.java, "enterError", param)
        CrashReport.postCatchedException(
            Throwable(
                "IMNetEaseManager IMNetEaseManager.chatRoomMemberIn " +
                        IllegalArgumentException(
                            ("RoomInfo is null or accounts is null, "
                                    + account
                                    + ", "
                                    + roomInfo)
                        )
            )
        )
    }
}

/**
 * Handles a custom attachment by its first code. Codes 3 and 12 are gift attachments, 14 is passed
 * to the gift core, 100064 branches again on second, and 100065 forwards a banner message; any
 * other code does nothing.
 */
private suspend fun IMNetEaseManager.dispatchRoomEvent(
    message: ChatRoomMessage, roomId: String
) {
    // Messages without a CustomAttachment are ignored.
    val customAttachment = message.attachment as? CustomAttachment ?: return
    LogUtil.i("IMNetEaseManager", "dispatchRoomEvent: ${customAttachment.first} ---- ${customAttachment.second}")
    when (customAttachment.first) {
        3 -> {
            val attachment = customAttachment as? GiftAttachment ?: return
            // If the gift cannot be found by id and advancedLevel, the message is dropped and
            // nothing is appended.
            val giftRecieveInfo = attachment.giftRecieveInfo ?: return
            // 重新取一下giftInfo
            val giftInfo = CoreManager.getCore(IGiftCore::class.java).findGiftInfoByIdInSync(
                giftRecieveInfo.giftId,
                giftRecieveInfo.advancedLevel
            )
            if (giftInfo == null) return
            giftRecieveInfo.setGiftType(giftInfo.giftType)
            giftRecieveInfo.setGiftOptimizedUrl(giftInfo.giftUrl)
            // Lucky gifts are emitted as event 89 before the main-thread work, so that event can
            // arrive ahead of the appended message.
            if (giftRecieveInfo.isLuckyGift) {
                roomChatMessageFlow?.emit(RoomEventV2(89, giftRecieveInfo))
            }
            withContext(Dispatchers.Main) {
                measureTimeMillis {
                    CoreManager.getCore(IGiftCore::class.java).parseChatRoomAttachment(
                        message.attachment as CustomAttachment
                    )
                }
                var ignoreComboCount = giftRecieveInfo.ignoreComboCount
                // A combo with ignoreComboCount n appends the same message n times, so 3 gives
                // three addMessages calls. A non-combo, or a count of 0 or less, appends it once.
                if (giftRecieveInfo.isCombo && ignoreComboCount > 0) {
                    while (ignoreComboCount > 0) {
                        ignoreComboCount--
                        addMessages(message)
                    }
                } else {
                    addMessages(message)
                }
            }
        }
        12 -> {
            val attachment = customAttachment as? MultiGiftAttachment ?: return
            val info = attachment.multiGiftRecieveInfo ?: return
            val giftInfo = CoreManager.getCore(IGiftCore::class.java).findGiftInfoByIdInSync(
                info.giftId,
                info.advancedLevel
            )
            if (giftInfo == null) return
            info.setGiftType(giftInfo.giftType)
            info.setGiftOptimizedUrl(giftInfo.giftUrl)
            // Unlike code 3, this path also overwrites giftUrl with the looked-up URL.
            info.setGiftUrl(giftInfo.giftUrl)
            if (info.isLuckyGift) {
                roomChatMessageFlow?.emit(RoomEventV2(89, info))
            }
            withContext(Dispatchers.Main) {
                CoreManager.getCore(IGiftCore::class.java).parseChatRoomAttachment(
                    message.attachment as CustomAttachment
                )
                var ignoreComboCount = info.ignoreComboCount
                if (info.isCombo && ignoreComboCount > 0) {
                    while (ignoreComboCount > 0) {
                        ignoreComboCount--
                        addMessages(message)
                    }
                } else {
                    addMessages(message)
                }
            }
        }
        14 -> {
            // Only code 14 is checked against the current room's session; codes 3 and 12 are
            // handled for any session.
            if (roomId != message.sessionId) return
            withContext(Dispatchers.Main) {
                CoreManager.getCore(IGiftCore::class.java).parseChatRoomAttachment(
                    message.attachment as CustomAttachment
                )
            }
        }
        100064 -> {
            val attachment = message.attachment as? CustomAttachment
            // Second values other than 1 to 4 are ignored.
            when (attachment?.second) {
                2 -> {
                    val rankingAttachment =
                        message.attachment as? RoomHourRankingUpdateAttachment
                    // Even when the cast or its message is null, event 147 is still emitted,
                    // carrying the raw attachment.
                    rankingAttachment?.message?.let {
                        AvRoomDataManager.get().currentRoomInfo?.hourRank = it.rank
                        AvRoomDataManager.get().currentRoomInfo?.hourWater = it.water
                        AvRoomDataManager.get().currentRoomInfo?.hourDistance = it.distance
                    }
                    roomChatMessageFlow?.emit(RoomEventV2(147, message.attachment))
                }
                1 -> {
                    val rankingAttachment =
                        message.attachment as? RoomHourRankingLiquidateAttachment
                    // Code 1 keeps the new rank but resets water and distance to 0.0.
                    rankingAttachment?.message?.let {
                        AvRoomDataManager.get().currentRoomInfo?.hourRank = it.rank
                        AvRoomDataManager.get().currentRoomInfo?.hourWater = 0.0
                        AvRoomDataManager.get().currentRoomInfo?.hourDistance = 0.0
                    }
                    roomChatMessageFlow?.emit(RoomEventV2(148, message.attachment))
                }
                4 -> {
                    // Code 4 emits event 150 without a payload.
                    roomChatMessageFlow?.emit(RoomEventV2(150, null))
                }
                3 -> {
                    roomChatMessageFlow?.emit(RoomEventV2(149, message.attachment))
                }
            }
        }
        100065 -> {
            // A wrong attachment type or a null message emits nothing.
            val attachment = customAttachment as? RoomActivitySVGABannerNoticeAttachment ?: return
            val msg = attachment.message ?: return
            roomChatMessageFlow?.emit(RoomEventV2(153, msg))
        }
    }
}

/**
 * Turns a member-in notification for the current room into a member-come event, client notices,
 * message delivery and a member-list update.
 */
private suspend fun IMNetEaseManager.handleNotificationEvent(
    message: ChatRoomMessage, roomId: String, roomInfo: RoomInfo?
) {
    val notiAttachment = message.attachment as? NotificationAttachment ?: return

    // Notifications of other types, or from other sessions, are ignored.
    if (roomId != message.sessionId || notiAttachment.type != NotificationType.ChatRoomMemberIn) {
        return
    }

    // 过滤收到的联播房间欢迎信息
    val recExt = message.chatRoomMessageExtension.senderExtension
    if ("PUBLIC_CHAT_ROOM" == recExt?.get("PUBLIC_CHAT_ROOM")) return

    // The cast relies on member-in notifications using ChatRoomNotificationAttachment.
    val att = message.attachment as ChatRoomNotificationAttachment
    val senderExtension = message.chatRoomMessageExtension.senderExtension

    val roomMember = RoomMemberComeInfo().initLightChatLive(message)
    if (roomInfo != null) {
        // The online count is only incremented locally, once for each notice handled.
        roomInfo.onlineNum += 1
    }
    AvRoomDataManager.get().addMemberComeInfo(roomMember)
    roomChatMessageFlow?.emit(RoomEventV2(34, roomMember))

    // 确保处理欢迎语和更新数据在主线程执行
    withContext(Dispatchers.Main) {
        CoreManager.notifyClients(IAVRoomCoreClient::class.java, "onUserChatRoomIn")
        val roomOwner = AvRoomDataManager.get().isRoomOwner(att.getOperator())
        if (!roomOwner) {
            // Stealth holds only when the extension value equals 1; a missing key defaults to 0,
            // so the user is announced. The room owner is always announced regardless of stealth.
            val intoRoomStealth = (((senderExtension?.get("intoRoomStealth")) ?: 0) == 1)
            if (!intoRoomStealth) {
                CoreManager.notifyClients(IAVRoomCoreClient::class.java, "dealUserComeMsg")
            }
        } else {
            CoreManager.notifyClients(IAVRoomCoreClient::class.java, "dealUserComeMsg")
        }

        // Only the first target account is then passed to chatRoomMemberIn; an empty or null
        // target list skips the member update.
        noticeReceiverMessageImmediately(message)

        // 更新房间成员列表
        att.getTargets()?.firstOrNull()?.let { acc ->
            chatRoomMemberIn(acc)
        }
    }
}

/**
 * True for member-in notifications and for custom codes 3, 12, 14, 100064 and 100065, the same
 * cases the two handlers act on. The handlers can still return early for such a message, for
 * example when a gift is not found.
 */
fun IMNetEaseManager.isProcessed(customAttachment: ChatRoomMessage): Boolean =
    (((customAttachment.attachment is NotificationAttachment && (customAttachment.attachment as NotificationAttachment).type == NotificationType.ChatRoomMemberIn)) || (customAttachment.attachment is CustomAttachment && ((customAttachment.attachment as CustomAttachment).first == 100064 || (customAttachment.attachment as CustomAttachment).first == 14 || (customAttachment.attachment as CustomAttachment).first == 12 || (customAttachment.attachment as CustomAttachment).first == 3 || (customAttachment.attachment as CustomAttachment).first == 100065)))

/**
 * Returns at once when no room is set. Each call launches its own coroutine on the scope's Default
 * dispatcher, so messages may be processed concurrently and out of arrival order.
 */
fun IMNetEaseManager.handleRoomEventInCoroutine(chatRoomMessage: ChatRoomMessage) {
    //房间未初始化
    if (AvRoomDataManager.get().currentRoomInfo == null) return
    flow<Unit> {
        // The room is read again inside the coroutine because it may change before the coroutine
        // runs. A null room gives roomId "", which fails the session checks for any non-empty
        // sessionId.
        val roomInfo = AvRoomDataManager.get().currentRoomInfo
        val roomId = roomInfo?.roomId?.toString() ?: ""

        when (chatRoomMessage.msgType) {
            MsgTypeEnum.notification -> {
                handleNotificationEvent(chatRoomMessage, roomId, roomInfo)
            }
            MsgTypeEnum.custom -> {
                dispatchRoomEvent(chatRoomMessage, roomId)
            }

            else -> {}
        }
    }.launchIn(coroutineScope)
}
fun IMNetEaseManager.initialize() {
    // Work starts off the main thread; the handlers switch to Main themselves for client notices
    // and message appends.
    coroutineScope = CoroutineScope(Dispatchers.Default)
    // With no replay and 128 extra slots, emit never suspends. When slow collectors leave 128
    // values undelivered, the oldest is dropped to make room, and values emitted with no
    // collectors are simply lost.
    roomChatMessageFlow = MutableSharedFlow(
        extraBufferCapacity = 128,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    microVolumeEventFlow = MutableSharedFlow(
        extraBufferCapacity = 128,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
}

fun IMNetEaseManager.release() {
    // After cancel the scope launches nothing more; initialize must run again to create a new
    // scope and flows.
    coroutineScope.cancel()
}
