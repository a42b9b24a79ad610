/*
 * Lets the user pick up to 20 friends from a list loaded through FriendService and sends each one
 * a custom IM message; the "keyOfFromType" intent extra chooses which kind. The chosen friends
 * live in selectedItems, which is shared by the list mapping, both adapters and the share flow. On
 * share, totalCount is set to the number of chosen friends and one message per friend goes out
 * through the NIM MsgService. Each send callback, and each push failure in the default branch,
 * reports to onSendResult. It tallies the results and, once the tally reaches totalCount, shows a
 * summary toast and closes the screen.
 */
package com.pelridor.selnerex.ui.welviro

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.collection.ArrayMap
import app.databinding.WelviRoBinding
import app.welviro.WelviRoAdapter as LastWelviRoAdapter
import com.alibaba.fastjson.JSONObject
import com.qualerix.library_utils.log.LogUtil
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.activity.BaseActivity
import com.pelridor.selnerex.ui.widget.SharePreloadModel
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.bean.ShareFriendInfoItem
import com.pelridor.xchat_core.data.service.FriendService
import com.pelridor.xchat_core.data.service.NotificationService
import com.pelridor.xchat_core.data.service.UserService
import com.pelridor.xchat_core.im.custom.bean.CoupleSpaceInvitationNoticeAttachment
import com.pelridor.xchat_core.im.custom.bean.NoticeAttachment
import com.pelridor.xchat_core.im.custom.bean.RoomActivityInvitationNoticeAttachment
import com.pelridor.xchat_core.im.custom.bean.WelviRoNewAttachment
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.http_image.result.ServiceResult
import com.pelridor.xchat_framework.util.subscribeAndObserve
import com.pelridor.xchat_framework.util.util.ToastUtils2
import com.pelridor.xchat_framework.util.util.toast
import io.reactivex.rxkotlin.addTo
import listener.ItemClickListener

/**
 * Item taps arrive in onItemSelected; onCreate registers this activity as the click listener of
 * the WelviRoAdapter.
 */
class WelviRoActivity2 : BaseActivity(), ItemClickListener<WelviRoItemUiModel> {

    private lateinit var itemListViewWrapper: WelviRoAdapter
    private lateinit var lastWelviRoAdapter: LastWelviRoAdapter
    private var binding: WelviRoBinding? = null
    /**
     * Friends chosen so far, in tap order; onItemSelected caps it at 20, and onCreate passes the
     * same list to WelviRoAdapter.
     */
    private val selectedItems = ArrayList<WelviRoItemUiModel>()
    /**
     * Tallies for the current share round; onSendResult compares their sum with totalCount, which
     * shareToFriends sets to the selection size.
     */
    private var successCount: Int = 0
    private var failCount: Int = 0
    private var totalCount: Int = 0
    /**
     * Chooses the builder in sendShareMessages: 1 is an activity invite, 2 a couple-space invite,
     * 3 a room message with room type 6, and any other value a push followed by a room message.
     */
    private var fromType: Int = 0
    /**
     * Types 1 and 2 dereference this with !!, so those types need the "keyOfPreloadModel" extra.
     */
    private var preloadModel: SharePreloadModel? = null

    /**
     * Throws until onCreate assigns binding.
     */
    private val safeBinding: WelviRoBinding
        get() = binding!!

    /**
     * A status of 0 counts as a failure and any other value as a success. Example with three
     * friends: results 1, 0, 1 give a sum of 3 on the third call, both counts are above zero, so
     * the mixed send_success_error toast is shown, the counts are reset and the activity finishes.
     */
    private fun onSendResult(sendStatus: Int) {
        if (sendStatus == 0) {
            failCount++
        } else {
            successCount++
        }
        if (failCount + successCount >= totalCount) {
            if (failCount > 0 && successCount > 0) {
                toast(getString(R.string.send_success_error))
            } else if (successCount > 0 && failCount == 0) {
                toast(getString(R.string.send_success_msg))
            } else if (successCount == 0) {
                toast(getString(R.string.send_success_error))
            }
            // 重置计数并关闭页面
            failCount = 0
            successCount = 0
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WelviRoBinding.inflate(layoutInflater)
        setContentView(safeBinding.root)

        // The wrapper gets the root view and the shared selectedItems list, so selection changes
        // here are visible to it.
        itemListViewWrapper = WelviRoAdapter(safeBinding.root, selectedItems).apply {
            setItemClickListener(this@WelviRoActivity2)
        }

        fromType = intent.getIntExtra("keyOfFromType", 0)
        preloadModel = intent.getParcelableExtra("keyOfPreloadModel")

        val activity = this
        safeBinding.toolBar.setOnLeftImgBtnClickListener {
            finishActivity(activity)
        }

        lastWelviRoAdapter = LastWelviRoAdapter()
        lastWelviRoAdapter.delegate = activity
        safeBinding.rankList.adapter = lastWelviRoAdapter

        binding?.shareButton?.setOnClickListener {
            onShareClicked(activity, it)
        }

        // Each friend becomes a UI model in map, before the result reaches the main-thread
        // callbacks. Friends whose uid is already selected come back pre-marked. On error the
        // message is logged and toasted; on completion the empty hint is updated.
        FriendService.shared.lastWelviRo()
            .map { mapFriendsToItems(activity, it) }
            .subscribeAndObserve(
                { applyFriendList(activity, it) },
                { onLoadError(it) },
                { onLoadComplete(activity) }
            ).addTo(disposables)
    }

    private fun finishActivity(activity: WelviRoActivity2) {
        activity.finish()
    }

    private fun onShareClicked(activity: WelviRoActivity2, view: View) {
        activity.shareToFriends()
    }

    private fun mapFriendsToItems(
        activity: WelviRoActivity2,
        it: List<ShareFriendInfoItem>
    ): List<WelviRoItemUiModel> {
        val list = ArrayList<WelviRoItemUiModel>()
        it.forEach {
            val model = WelviRoItemUiModel.create(it)
            // Scans the whole selection for each friend; for example, if uid 7 is selected and the
            // list holds 5 and 7, only 7 is marked.
            val selectedList = activity.selectedItems.filter { selected -> selected.uid == it.uid }
            model.isSelected = selectedList.isNotEmpty()
            list.add(model)
        }
        return list
    }

    private fun applyFriendList(activity: WelviRoActivity2, list: List<WelviRoItemUiModel>) {
        activity.lastWelviRoAdapter.setItems(list)
    }

    private fun onLoadError(error: Throwable) {
        LogUtil.e("PriteRixModel", error.localizedMessage)
        error.localizedMessage?.let { msg -> toast(msg) }
        safeBinding.shareText.alpha = 1f
    }

    private fun onLoadComplete(activity: WelviRoActivity2) {
        // shareText is opaque only when the adapter has no items, so it appears for an empty list
        // and after a load error.
        activity.safeBinding.shareText.alpha = if (!activity.lastWelviRoAdapter.items.isNullOrEmpty()) 0f else 1f
        activity.finishIfPreloadFinished()
    }

    private fun finishIfPreloadFinished() {
        // A null preload model counts as not finished, so the screen stays open.
        if (preloadModel?.isFinish == true) {
            finish()
        }
    }

    private fun sendShareMessages(uid: Long) {
        when (fromType) {
            1 -> sendMessage(buildActivityInviteMessage(uid, preloadModel!!))
            2 -> sendMessage(buildCoupleInviteMessage(uid, preloadModel!!))
            3 -> sendMessage(buildWelviRoMessage(uid, 6))
            else -> {
                // 默认情况
                val currentRoomInfo = AvRoomDataManager.get().currentRoomInfo ?: return
                val roomOwnerUserInfo = AvRoomDataManager.get().roomOwnerUserInfo ?: return
                // The IM message is sent only after the push request succeeds. On a push error
                // nothing is sent to that friend, and the send counts as failed.
                NotificationService.shared.requestOutsidePush(
                    currentRoomInfo.uid,
                    uid,
                    "[${getString(R.string.s_1900_follow)}]${roomOwnerUserInfo.nick}",
                    getString(R.string.s_1900_the_broadcast_has_started),
                    null, 16
                ).map { buildNotifyPair(this@WelviRoActivity2, uid, it) }
                    .subscribeAndObserve(
                        { onPushSent(this@WelviRoActivity2, it) },
                        { onPushError(it) }
                    )
                    .addTo(disposables)
                return
            }
        }
    }

    /**
     * Pairs the push result with a fresh room message that uses the default room type 3.
     */
    private fun buildNotifyPair(activity: WelviRoActivity2, uid: Long, result: ServiceResult<*>): Pair<ServiceResult<*>, IMMessage?> {
        return result to activity.buildWelviRoMessage(uid)
    }

    private fun onPushSent(activity: WelviRoActivity2, pair: Pair<*, *>) {
        // A null message is dropped inside sendMessage.
        activity.sendMessage(pair.second as IMMessage?)
        LogUtil.d("PriteRixModel", pair)
    }

    private fun onPushError(error: Throwable) {
        LogUtil.e("PriteRixModel", error.localizedMessage)
        onSendResult(0)
    }

    private fun shareToFriends() {
        // totalCount is set before any send starts, so early callbacks compare against the full
        // selection and not a partial count.
        UserService.shared.userShareReport(selectedItems.map { it.uid }.toTypedArray())
        totalCount = selectedItems.size
        selectedItems.forEach {
            sendShareMessages(it.uid)
        }
    }

    /**
     * Success reports 1 to onSendResult; failure codes and exceptions report 0.
     */
    private fun sendMessage(message: IMMessage?) {
        if (message == null) return
        NIMClient.getService(MsgService::class.java).sendMessage(message, false)
            .setCallback(object : RequestCallback<Void> {
                override fun onSuccess(param: Void?) {
                    onSendResult(1)
                }

                override fun onFailed(code: Int) {
                    onSendResult(0)
                }

                override fun onException(exception: Throwable) {
                    onSendResult(0)
                }
            })
    }

    private fun buildCoupleInviteMessage(uid: Long, sharePreloadModel: SharePreloadModel): IMMessage {
        val attachment = CoupleSpaceInvitationNoticeAttachment(
            100046,
            -1
        )
        // The map values for "uid" and "cpUid" fall back to the text "0" when the key is absent.
        attachment.uid = sharePreloadModel.map?.getOrElse("uid") { "0" } as String
        attachment.cpUid = sharePreloadModel.map?.getOrElse("cpUid") { "0" } as String
        attachment.imageUrl = preloadModel?.imageUrl
        attachment.title = preloadModel?.title
        val imageUrl = sharePreloadModel.imageUrl
        val dataMap = ArrayMap<String, String?>()
        // All preload map entries are copied first, so the "title" and "imageUrl" written next
        // replace any entries with those keys. The caller passes preloadModel itself, so the field
        // and the parameter are the same object here.
        sharePreloadModel.map?.let { dataMap.putAll(it) }
        dataMap["title"] = preloadModel?.title
        dataMap["imageUrl"] = imageUrl
        attachment.data = JSONObject(dataMap.toMap())

        return MessageBuilder.createCustomMessage(
            uid.toString(),
            SessionTypeEnum.P2P,
            attachment
        )
    }

    /**
     * Returns null when there is no current room.
     */
    private fun buildWelviRoMessage(uid: Long, roomType: Int = 3): IMMessage? {
        val noticeAttachment = WelviRoNewAttachment(
            100035,
            100035
        )
        // 房间类型
        noticeAttachment.roomType = roomType

        var roomInfo = AvRoomDataManager.get().currentRoomInfo
        if (roomInfo == null) return null
        // 房间所属用户的缓存信息
        val invitedUserInfo = CoreManager.getCore(IUserCore::class.java)
            .getCacheUserInfoByUid(roomInfo.uid)

        // 头像，默认使用站点 logo
        var inviteUserAvatar = UriProvider.JAVA_WEB_URL + "/home/images/logo.png"
        // Avatar order: the room owner's cached avatar, else the logged-in user's cached avatar,
        // else the logo URL above.
        if (invitedUserInfo == null) {
            CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo?.let {
                inviteUserAvatar = it.avatar
            }
        } else {
            inviteUserAvatar = invitedUserInfo.avatar
        }

        // 房间标题，超过 10 个字符时截断
        var title = "" + roomInfo.title
        // Example: "Evening Chat Room" has 17 characters and becomes "Evening Ch...", the first 10
        // characters plus three dots.
        if (title.length > 10) {
            title = title.substring(0, 10) + "..."
        }
        noticeAttachment.avatar =
            inviteUserAvatar
        noticeAttachment.title = title
        noticeAttachment.uid = roomInfo.uid
        // 背景与头像相同
        noticeAttachment.bg = inviteUserAvatar

        return MessageBuilder.createCustomMessage(
            uid.toString(),
            SessionTypeEnum.P2P,
            noticeAttachment
        )
    }

    // 参与 房间活动 分享
    protected fun buildActivityInviteMessage(
        uid: Long,
        sharePreloadModel: SharePreloadModel
    ): IMMessage {
        val attachment: NoticeAttachment = RoomActivityInvitationNoticeAttachment(
            263,
            263
        )
        attachment.title = sharePreloadModel.title
        attachment.desc = sharePreloadModel.description
        attachment.picUrl = sharePreloadModel.imageUrl
        // The activity URL wins unless it is null or blank, in which case the share URL is used.
        if (sharePreloadModel.activityUrl.isNullOrBlank()) {
            attachment.webUrl = sharePreloadModel.shareUrl
        } else {
            attachment.webUrl = sharePreloadModel.activityUrl
        }
        return MessageBuilder.createCustomMessage(
            uid.toString(),
            SessionTypeEnum.P2P,
            attachment
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onItemSelected(item: WelviRoItemUiModel, position: Int, action: String?) {
        // Selecting is refused once 20 friends are chosen; deselecting is always allowed.
        if (!item.isSelected) {
            if (selectedItems.size >= 20) {
                item.isSelected = false
                ToastUtils2.showShortRes(R.string.s_1840_can_only_be_shared_with_up_to_20_friends)
                return
            } else {
                item.isSelected = !item.isSelected
                selectedItems.add(item)
            }
        } else {
            item.isSelected = !item.isSelected
            selectedItems.remove(item)
        }
        // The flag is copied to the wrapper's entry with the same uid. A missing uid gives index
        // -1, getOrNull returns null and nothing is updated.
        val itemIndex = itemListViewWrapper.items?.indexOfFirst { it.uid == item.uid } ?: -1
        itemListViewWrapper.items?.getOrNull(itemIndex)?.isSelected = item.isSelected
        itemListViewWrapper.items?.getOrNull(itemIndex)?.let { itemListViewWrapper.notifyItemUpdated(it, itemIndex) }
        lastWelviRoAdapter.updateItem(item, lastWelviRoAdapter.items.indexOfFirst { it.uid == item.uid })
        // With nothing selected the button is disabled and shows the plain label; otherwise the
        // label gets a count such as "(3/20)".
        if (selectedItems.isEmpty()) {
            binding?.shareButton?.isEnabled = false
            binding?.shareButton?.text = getString(R.string.share_text)
        } else {
            binding?.shareButton?.isEnabled = true
            binding?.shareButton?.text = "${getString(R.string.share_text)}(${selectedItems.size}/20)"
        }
    }

    companion object {

        /**
         * No extras are added, so fromType stays 0 (the push branch) and preloadModel is null.
         */
        fun createIntent(context: Context): Intent =
            Intent(context, WelviRoActivity2::class.java)

    }

}
