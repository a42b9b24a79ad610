/*
 * Holds PriteRixPresenter extension functions for a live chat room: a throttled refresh of the
 * online member list, CP on-mic notices, picking one gallery image to send to the room, and
 * building lucky-gift, star-light and activity-detail chat room messages. Most of them read the
 * current room from AvRoomDataManager and return early or go on with a null room. Network work
 * runs as Rx chains registered in the presenter's compositeDisposable. Gift and activity messages
 * go to IMNetEaseManager.addMessagesImmediately, and CP notices go to IRoomCore.cpUpMic. The only
 * file-level state is the refresh throttle pair, lastRefreshTime and throttleDisposable.
 */
package com.pelridor.selnerex.ui.homepartyroom

import android.content.Context
import app.banner.FullServiceBannerCpLevelUIModel
import app.compress.LubanCompressFileEngine
import app.rank.CoupleService
import app.rank.RoomRepository
import callback.UnaryCallback
import com.qualerix.library_utils.log.LogUtil
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.pelridor.selnerex.R
import com.pelridor.selnerex.data.netease.LuckyGiftRewardNoticeMsgAttachment
import com.pelridor.xchat_core.im.custom.bean.RoomActivityDetailAttachment
import com.pelridor.xchat_core.im.custom.bean.RoomCPUpMicAttachment
import com.pelridor.xchat_core.libcommon.utils.ListUtils
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.manager.IMNetEaseManager
import com.pelridor.xchat_core.model.LuckyGiftFullBannerMessage
import com.pelridor.xchat_core.model.LuckyGiftMessage
import com.pelridor.xchat_core.room.IRoomCore
import com.pelridor.xchat_core.room.bean.RoomInfo
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.pelridor.xchat_framework.util.configure
import com.pelridor.xchat_framework.util.mapServiceResult
import com.pelridor.xchat_framework.util.subscribeAndObserve
import com.pelridor.xchat_framework.util.util.DateTimeUtils
import com.pelridor.xchat_framework.util.util.LocaleUtils
import com.pelridor.xchat_framework.util.util.OnceGuard
import com.pelridor.xchat_framework.util.util.ToastUtils2
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers as a_2
import rankinglayout.AppConfig
import io.reactivex.Observable as RewardInfoSingle
import java.io.File
import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * Starts at 0, so the first refresh after the process starts always passes the 2 s check and
 * fetches at once.
 */
private var lastRefreshTime: Long = 0L
/**
 * Non-null only while a delayed refresh is waiting; refreshOnlineList uses it to keep at most one
 * pending timer.
 */
private var throttleDisposable: Disposable? = null

/**
 * Does nothing without a current room; otherwise fetches now or defers a single fetch so that
 * bursts of calls collapse into few requests.
 */
fun PriteRixPresenter.refreshOnlineList() {
    val roomInfo = AvRoomDataManager.get().getCurrentRoomInfo() ?: return
    val currentTime = System.currentTimeMillis()
    val intervalMillis = currentTime - lastRefreshTime
    // The 2 s throttle state is file-level, so it is shared by every PriteRixPresenter instance
    // rather than held per presenter.
    if (intervalMillis > 2000) {
        // 距离上次刷新超过2秒，立即刷新
        fetchOnlineList(roomInfo)
    } else {
        // 节流：已有等待中的刷新时跳过，否则设置一个延时刷新
        if (throttleDisposable == null) {
            // This branch runs only when the elapsed time is at most 2000 ms, so coerceAtLeast
            // always yields a 2000 ms delay: for example, 500 ms elapsed still schedules the fetch
            // 2000 ms later. The roomInfo captured now is the one fetched, even if the room
            // changes meanwhile.
            throttleDisposable =
                RewardInfoSingle.timer(
                    (currentTime - lastRefreshTime).coerceAtLeast(2000),
                    TimeUnit.MILLISECONDS
                ).observeOn(a_2.io())
                    .subscribe {
                        // Cleared before fetching so that the next call inside the new window can
                        // arm a fresh timer instead of being skipped.
                        throttleDisposable = null

                        fetchOnlineList(roomInfo)
                    }
        }
    }
}

/**
 * Loads the room owner's online members, then hands them to the view and mirrors them into the
 * shared AvRoomDataManager cache.
 */
private fun PriteRixPresenter.fetchOnlineList(roomInfo: RoomInfo) {
    // Stamped when the request starts, not when it completes, so the 2 s window is measured from
    // the start of each fetch.
    lastRefreshTime = System.currentTimeMillis()

    RoomRepository.getInstance().fetchRoomOnlineMembers(0, roomInfo.uid)
        .subscribeAndObserve(onSuccess = { members ->
            mvpView?.getOnlineList(members)
            AvRoomDataManager.get().roomOnlineMembers.apply {
                // Clear followed by addAll replaces the cached members outright, so an empty
                // result empties the cache too.
                clear()
                addAll(members)
            }
        }, onError = {
            LogUtil.e(it.localizedMessage)
        })
            .addTo(compositeDisposable)
}

/**
 * Acts only when the event is about the current user on a mic position other than 1 and that user
 * has CP partners. One CP lookup and one notice then go out for each partner who is currently on a
 * mic.
 */
fun PriteRixPresenter.sendCpUpMicNotices(
    uid: String,
    onMicPosition: Int,
    onCpLevel: UnaryCallback<FullServiceBannerCpLevelUIModel, Unit>
) {
    if (uid == currentUserId.toString() && onMicPosition != 1) {
        currentUserInfo?.takeIf { !ListUtils.isListEmpty(it.cpList) }
            ?.run {
                val user =
                    CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo
                // Read once from the cached login user before the loop; a missing user counts as
                // banners off.
                val isFullBannerOpen = user?.isEnableRoomFullBannerStatus == true
                // Entries equal to the user's own uid are skipped, so only partners get a notice.
                for (taUid in cpList) {
                    if (taUid != this.uid.toString()) {
                        // Partners not found in the room queue, or found without a chatRoomMember,
                        // are skipped with continue, so offline partners cause no request.
                        val member =
                            AvRoomDataManager.get().getRoomQueueMemberInfoByAccount(taUid)
                                ?.chatRoomMember ?: continue
                        // Each partner gets its own request, so two partners on mic produce two
                        // separate cpUpMic messages.
                        CoupleService.getInstance()
                            .getCpGetOne(this.uid, taUid.toLong())
                            .mapServiceResult(true)
                            .map {
                                val roomInfo = AvRoomDataManager.get().currentRoomInfo
                                val roomId = roomInfo.roomId.toString()
                                // cp上麦的自定义消息
                                val message =
                                    ChatRoomMessageBuilder.createChatRoomCustomMessage(
                                        roomId,
                                        RoomCPUpMicAttachment(
                                            28,
                                            0
                                        ).apply {
                                            myNick = this@run.nick
                                            myUid = uid
                                            taNick = member.nick
                                            this.taUid = taUid
                                            cpLevel = it.cpInfo.level
                                        }
                                    )
                                // Bundles the CP result, the banner model and the ready message so
                                // the success handler needs no further lookups.
                                Triple(
                                    it,
                                    FullServiceBannerCpLevelUIModel.create(AppConfig.CP_HOME_URL, it.cpInfo),
                                    message
                                )
                            }.subscribeAndObserve(
                                onSuccess = {
                                    if (isFullBannerOpen) {
                                        // The banner callback depends on the user's full-banner
                                        // setting, but cpUpMic below is sent either way.
                                        onCpLevel.invoke(it.second)
                                    }
                                    CoreManager.getCore(IRoomCore::class.java)
                                        .cpUpMic(it.third)
                                },
                                onError = {
                                    LogUtil.e("PriteRixPresenter", it.localizedMessage)
                                }
                            )
                            .addTo(compositeDisposable)
                    }
                }
            }
    }
}

/**
 * A blocked user only gets a toast showing the remaining block time. Otherwise a single-image
 * gallery opens, with compression and preview.
 */
fun PriteRixPresenter.pickAvatar(
    context: Context,
    isBlocked: Boolean,
    blockTime: Long,
) {
    if (isBlocked) {
        ToastUtils2.showShort(
            BasicConfig.INSTANCE.appContext.getString(
                R.string.user_block_behavior_time_tips,
                DateTimeUtils.formatHours(blockTime)
            )
        )
    } else {
        PictureSelector.create(context)
            .openGallery(SelectMimeType.ofImage())
            .configure(System.currentTimeMillis())
            .setCompressEngine(LubanCompressFileEngine())
            .isPreviewImage(true)
            .isOriginalSkipCompress(false)
            .isDirectReturnSingle(true)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setMaxSelectNum(1)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // A null or empty result, or a null first entry, shows the data error toast,
                    // and nothing is sent.
                    if (result.isNullOrEmpty() || result.first() == null) {
                        ToastUtils2.showShortRes(R.string.data_error)
                    } else {
                        // With single selection and a maximum of 1, last() is the same entry as
                        // first(); its realPath must still exist on disk before
                        // sendRoomImageMessage is called.
                        val file = File(result.last().realPath)
                        if (file.exists()) {
                            sendRoomImageMessage(file)
                        } else {
                            ToastUtils2.showShortRes(R.string.avatar_error)
                        }
                    }
                }

                override fun onCancel() {}
            })
    }
}

/**
 * Turns a full-banner payload into a type-999 notice attachment tagged with the device language
 * and posts it as a chat room message.
 */
fun PriteRixPresenter.sendLuckyGiftFullBanner(luckyGiftFullBannerMessage: LuckyGiftFullBannerMessage) {
    val attachment =
        LuckyGiftRewardNoticeMsgAttachment(999, -1)
    attachment.nick = luckyGiftFullBannerMessage.nick
    attachment.amount = luckyGiftFullBannerMessage.outputGold
    attachment.proportion = luckyGiftFullBannerMessage.proportion
    attachment.giftName = luckyGiftFullBannerMessage.giftName
    attachment.giftNum = luckyGiftFullBannerMessage.giftNum
    attachment.language = LocaleUtils.getSystemLanguageType().getTypeKey()
    val roomInfo = AvRoomDataManager.get().currentRoomInfo
    // With no current room, the null roomId is turned into the text "null" by toString(), and that
    // text is used as the room id.
    val roomId = roomInfo?.roomId.toString()
    // 礼物消息
    val msg = ChatRoomMessageBuilder.createChatRoomCustomMessage(
        roomId,
        attachment
    )
    msg.attachment = attachment
    // The sender is set to the winner's uid, so the message shows as coming from the winner rather
    // than from the local user.
    msg.fromAccount = luckyGiftFullBannerMessage.uid.toString()
    IMNetEaseManager.get().addMessagesImmediately(msg)
}

/**
 * Posts only when proportion is below 250 and the cached user exists with lucky-gift notices
 * enabled. For example, proportion 100 won by the local user posts two messages: effect -1 for
 * everyone, then effect 0 for the winner.
 */
fun PriteRixPresenter.sendLuckyGiftNotice(luckyGiftMessage: LuckyGiftMessage) {
    if (luckyGiftMessage.getProportion() < 250) {
        val user = CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo
        if (user == null) {
            return
        }
        if (!user.isEnableLuckyGiftNotice) {
            return
        }
        sendLuckyGiftNoticeMessage(luckyGiftMessage, -1)
        if (AvRoomDataManager.get().isMyself(luckyGiftMessage.getUid())) {
            // 本人中奖
            sendLuckyGiftNoticeMessage(
                luckyGiftMessage,
                0
            )
        }
    }
}

/**
 * Shared builder for the type-998 notices; effectType is passed straight through as the
 * attachment's second constructor argument.
 */
private fun sendLuckyGiftNoticeMessage(
    luckyGiftMessage: LuckyGiftMessage,
    effectType: Int
) {
    val attachment = LuckyGiftRewardNoticeMsgAttachment(
        998,
        effectType
    )
    attachment.nick = luckyGiftMessage.getNick()
    attachment.amount = luckyGiftMessage.getOutputGold()
    attachment.proportion = luckyGiftMessage.getProportion()
    attachment.giftName = luckyGiftMessage.getGiftName()
    attachment.giftNum = luckyGiftMessage.getGiftNum()
    attachment.language = LocaleUtils.getSystemLanguageType().getTypeKey()
    val roomInfo = AvRoomDataManager.get().getCurrentRoomInfo()
    // 礼物消息
    val imMessage =
        ChatRoomMessageBuilder.createChatRoomCustomMessage(
            roomInfo?.roomId.toString(),
            attachment
        )
    imMessage.setAttachment(attachment)
    imMessage.setFromAccount(luckyGiftMessage.getUid())
    IMNetEaseManager.get().addMessagesImmediately(imMessage)
}

/**
 * Matches sendLuckyGiftFullBanner field for field, except that starLight is set to true.
 */
fun PriteRixPresenter.sendStarLightFullBanner(luckyGiftFullBannerMessage: LuckyGiftFullBannerMessage) {
    val attachment =
        LuckyGiftRewardNoticeMsgAttachment(999, -1)
    attachment.nick = luckyGiftFullBannerMessage.nick
    attachment.amount = luckyGiftFullBannerMessage.outputGold
    attachment.proportion = luckyGiftFullBannerMessage.proportion
    attachment.giftName = luckyGiftFullBannerMessage.giftName
    attachment.giftNum = luckyGiftFullBannerMessage.giftNum
    attachment.language = LocaleUtils.getSystemLanguageType().getTypeKey()
    attachment.starLight = true
    val roomInfo = AvRoomDataManager.get().currentRoomInfo
    val roomId = roomInfo?.roomId.toString()
    // 礼物消息
    val msg = ChatRoomMessageBuilder.createChatRoomCustomMessage(
        roomId,
        attachment
    )
    msg.attachment = attachment
    msg.fromAccount = luckyGiftFullBannerMessage.uid.toString()
    IMNetEaseManager.get().addMessagesImmediately(msg)
}

/**
 * Unlike sendLuckyGiftNotice, it applies no proportion threshold and no user-setting check, and it
 * always posts exactly one notice with effect 0 and starLight set to true.
 */
fun PriteRixPresenter.sendStarLightNotice(luckyGiftMessage: LuckyGiftMessage) {
    val attachment = LuckyGiftRewardNoticeMsgAttachment(
        998,
        0,
    )
    attachment.nick = luckyGiftMessage.getNick()
    attachment.amount = luckyGiftMessage.getOutputGold()
    attachment.proportion = luckyGiftMessage.getProportion()
    attachment.giftName = luckyGiftMessage.getGiftName()
    attachment.giftNum = luckyGiftMessage.getGiftNum()
    attachment.language = LocaleUtils.getSystemLanguageType().getTypeKey()
    attachment.starLight = true
    val roomInfo = AvRoomDataManager.get().getCurrentRoomInfo()
    // 礼物消息
    val imMessage =
        ChatRoomMessageBuilder.createChatRoomCustomMessage(
            roomInfo?.roomId.toString(),
            attachment
        )
    imMessage.setAttachment(attachment)
    imMessage.setFromAccount(luckyGiftMessage.getUid())
    IMNetEaseManager.get().addMessagesImmediately(imMessage)
}

/**
 * Needs a current room. It fetches banner activities for the room owner and the current user,
 * wraps the first one in a chat room message, and passes it on for the once-only check.
 */
fun PriteRixPresenter.sendRoomActivityDetail() {
    val sendUid = AvRoomDataManager.get().getCurrentRoomInfo()?.uid ?: return
    // The current room is read a second time, so both the owner uid and the roomId must be
    // non-null for the request to start.
    val roomId = AvRoomDataManager.get().getCurrentRoomInfo()?.roomId ?: return

    RoomRepository.getInstance().fetchBannerActivities(sendUid, currentUserId, false)
        .mapServiceResult(true)
        .map {
            RoomActivityDetailAttachment()
                .apply {
                    first = 100063
                    second = -1
                    // An empty list makes first() throw; RxJava routes that to onError, so the
                    // error is only logged and nothing is posted.
                    activityBannerBean = it.first()
                }.run {
                    val message =
                        ChatRoomMessageBuilder.createChatRoomCustomMessage(
                            "$roomId",
                            this
                        )
                    message.attachment = this
                    message
                }
        }
        .subscribeAndObserve(onSuccess = {
            sendActivityBeginningTips(roomId, it)
        }, onError = {
            LogUtil.e(it.localizedMessage)
        })
        .addTo(compositeDisposable)
}

/**
 * Posts nothing when the attachment carries no banner bean.
 */
private fun sendActivityBeginningTips(roomId: Long, it: ChatRoomMessage) {
    val bean =
        (it.attachment as RoomActivityDetailAttachment).activityBannerBean ?: return
    // The key combines room and banner owner: room 42 with banner uid 7 gives
    // "sendRoomActivityBeginningTips_42_7". The message is posted only when OnceGuard.tryAcquire
    // grants that key.
    val key = "sendRoomActivityBeginningTips_" + roomId + "_" + bean.uid
    if (OnceGuard.tryAcquire(key)) {
        // 消息
        IMNetEaseManager.get().addMessagesImmediately(it)
    }
}
