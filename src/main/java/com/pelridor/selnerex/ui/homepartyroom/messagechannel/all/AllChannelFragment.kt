/*
 * Shows the room's full message list and turns taps on parts of a message row into room actions.
 * The lifecycle overrides find AllMessageView, clear it, scroll it to the latest message and
 * release it again. onItemChildClick picks an action by the tapped view's id: image preview,
 * following the host, inviting fans, mora or pk handling, notice editing, pk task notices or a
 * welcome message. Requests go through getMvpPresenter(), and pk events go out through delegate. A
 * user-introduction delegate can be bound at any time; it is stored and passed on to the message
 * view when that view exists.
 */
package com.pelridor.selnerex.ui.homepartyroom.messagechannel.all

import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.homepartyroom.dialog.userintroduction.UserIntroductionBottomSheetDialog
import com.pelridor.selnerex.ui.homepartyroom.messagechannel.BaseChannelFragment
import com.pelridor.selnerex.ui.homepartyroom.messagechannel.ChannelPresenter
import com.pelridor.selnerex.ui.homepartyroom.messagechannel.RoomPkCallback as MessageChannelFragmentDelegate
import com.pelridor.selnerex.ui.showpreviewimage.ShowPreviewImageActivity
import com.pelridor.selnerex.ui.widget.EditRoomNoticeDialog
import com.pelridor.selnerex.utils.createEmptyWeakDelegate
import com.pelridor.xchat_core.im.custom.bean.CustomAttachment
import com.pelridor.xchat_core.im.custom.bean.RoomMoraAttachment
import com.pelridor.xchat_core.im.custom.bean.RoomNoticeAttachment
import com.pelridor.xchat_core.im.custom.bean.RoomPkFullAttachment
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager
import com.pelridor.xchat_core.libcommon.utils.ListUtils
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.praise.IPraiseCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.util.LanguageUtils
import com.pelridor.xchat_framework.util.util.ToastUtils2
import io.reactivex.rxkotlin.addTo
import rankinglayout.AppConfig
class AllChannelFragment : BaseChannelFragment(), BaseQuickAdapter.OnItemChildClickListener {
    private var messageView: AllMessageView? = null
    /**
     * Kept so onViewCreated can pass on a delegate that was bound before messageView could take
     * it.
     */
    private var userIntroductionBottomSheetDialogDelegate: UserIntroductionBottomSheetDialog.UserIntroductionDialogDelegate?
            by createEmptyWeakDelegate()
    /**
     * Receives the pk events raised by message taps; every call on it uses ?., so when it is unset
     * those taps do nothing.
     */
    var delegate: MessageChannelFragmentDelegate? by createEmptyWeakDelegate()

    override fun getLayoutId() = R.layout.fragment_room_chat_message_list_panel

    /**
     * Despite its name, this passes the message and its row index to updateMessageStatus. Invite
     * results and welcome clicks reuse it to refresh the tapped row.
     */
    fun appendMessage(chatRoomMessage: ChatRoomMessage, index: Int) {
        messageView?.updateMessageStatus(chatRoomMessage, index)
    }

    fun canScrollMessageList(direction: Int): Boolean {
        // Returns false when messageView or its list is null, because null == true is false.
        return messageView?.messageListView?.canScrollVertically(direction) == true
    }

    override fun initMessageView() {
        messageView = rootView.findViewById(R.id.all_message_channel_view)
        messageView?.setOnItemChildClickListener(this)
    }

    override fun initView() {
        messageView?.clearMessages()
    }

    override fun releaseViews() {
        // Drops the invite click listener and clears the list, so no stale rows or callbacks
        // remain after release.
        setInviteClickListener(null)
        messageView?.clearMessages()
    }

    override fun initListeners() {
        messageView?.scrollToLatest()
    }

    override fun loadData() {
        // Scrolls 200 ms after posting to the message view. Nothing is posted when messageView is
        // null.
        messageView?.postDelayed({ scrollMessagesToBottomNow() }, 200)
    }

    override fun onInviteFansResult(chatRoomMessage: ChatRoomMessage, index: Int) {
        appendMessage(chatRoomMessage, index)
    }

    /**
     * 滚动消息列表到最底部
     */
    private fun scrollMessagesToBottomNow() {
        // Scrolling goes through initListeners, which only calls scrollToLatest; changing
        // initListeners also changes this scroll.
        initListeners()
    }

    /**
     * 邀请粉丝排麦
     */
    private fun inviteFansUpMic(message: ChatRoomMessage, index: Int) {
        StatisticManager.get().onEvent("click_room_msg_invite_fans_confirm")
        getDialogManager()?.showProgressDialog()
        // The same row index goes with the request so the result can update that row.
        getMvpPresenter()!!.inviteFans(message, index)
    }

    /**
     * 关注房主
     */
    private fun hostFollow() {
        // Praises the room owner's uid; nothing is sent when there is no current room.
        val chatRoom = getMvpPresenter().currentRoomInfo
        if (chatRoom != null) {
            CoreManager.getCore(IPraiseCore::class.java).praise(chatRoom.uid)
        }
    }

    /**
     * 显示邀请粉丝排麦的Dialog
     */
    private fun showInviteFansDialog(message: ChatRoomMessage, index: Int) {
        StatisticManager.get().onEvent("click_room_msg_invite_fans")
        // The invite request is sent only from the dialog's confirm callback.
        getDialogManager()?.showInviteFansTipsDialog {
            inviteFansUpMic(message, index)
        }
    }

    /**
     * 处理mora pk请求的消息回调
     */
    private fun handleMoraPkClick(message: ChatRoomMessage) {
        if (message.attachment is RoomMoraAttachment) {
            val attachment = message.attachment as RoomMoraAttachment
            // Only mora attachments with second equal to 1 act on a tap. If startUser's uid equals
            // the current user id, a toast is shown and the delegate is not called.
            if (attachment.second == 1) {
                val startUser = attachment.startUser
                if (startUser != null) {
                    if (startUser.uid == getMvpPresenter()!!.currentUserId) {
                        ToastUtils2.showLong(getString(R.string.im_start_mora_error))
                        return
                    }
                    delegate?.onPkDataReceived(attachment.roomUid, attachment.fingerGuessingId, message)
                }
            }
        } else if (message.attachment is RoomPkFullAttachment) {
            val attachment = message.attachment as RoomPkFullAttachment
            // A full pk attachment reaches the delegate only while the current user is on mic;
            // otherwise only a toast is shown.
            if (AvRoomDataManager.get().isMyselfOnMic) {
                delegate?.onPkFullReceived(attachment)
            } else {
                ToastUtils2.showLong(getString(R.string.pk_up_mic))
            }
        }
    }

    /**
     * 显示编辑房间公告的Dialog
     */
    private fun showRoomNoticeEditDialog(roomNoticeAttachment: RoomNoticeAttachment) {
        StatisticManager.get().onEvent("click_room_notice_edit")
        // A null notice content opens the editor with empty text.
        val dialog = EditRoomNoticeDialog.newInstance(roomNoticeAttachment.content ?: "")
        dialog.setOnConfirmListener { editContent ->
            sendUpdateRoomNoticeRequest(editContent)
        }
        showDialog(dialog)
    }

    /**
     * 更新房间公告信息
     */
    private fun sendUpdateRoomNoticeRequest(roomNoticeContent: String?) {
        // Null or empty edits are dropped before the progress dialog, so no request is sent.
        if (roomNoticeContent.isNullOrEmpty()) return
        getDialogManager()?.showProgressDialog()
        getMvpPresenter()!!.updateRoomNotice(roomNoticeContent)
    }

    /**
     * 图片预览
     */
    private fun previewMessageImage(message: ChatRoomMessage) {
        // Taps on messages that are not images are ignored.
        if (message.msgType !== MsgTypeEnum.image) return
        ShowPreviewImageActivity.start(mContext, message)
    }

    private fun sendWelcomeMessage(message: ChatRoomMessage, index: Int) {
        StatisticManager.get().onEvent("click_room_msg_welcome")
        // The tapped row is refreshed first, even if the room check below stops the send.
        appendMessage(message, index)
        // The attachment must be a ChatRoomNotificationAttachment. The first target nick is used,
        // or an empty nick when the list is empty.
        val targetNicks = (message.attachment as ChatRoomNotificationAttachment).targetNicks
        val nick = if (ListUtils.isNotEmpty(targetNicks)) {
            targetNicks[0]
        } else ""

        val presenter = getMvpPresenter() as ChannelPresenter?
        presenter?.currentRoomInfo?.let {
            // When isScreen is false, a toast is shown and nothing is sent. With no presenter or
            // room, nothing happens after the row update.
            if (!it.isScreen) {
                ToastUtils2.showLong(getString(R.string.at_user_send_error))
                return
            }
            val atContent = "@${nick} "
            // 从右到左的语言把@放在昵称后面
            val speakNick = if (LanguageUtils.isRtlLanguage()) " ${nick}@ " else atContent
            AppConfig.atUserNick = nick
            AppConfig.atUserContent = speakNick
            val content = getString(R.string.welcome_to_the_room)
            // The two @ fields are set just before the send, and only atUserNick is cleared once
            // the call returns. The send is kept for disposal only when disposables exist.
            val disposable = getMvpPresenter()!!.sendTextMessage(content)
            getCompositeDisposable()?.let { d ->
                disposable?.addTo(d)
            }
            AppConfig.atUserNick = ""
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Ignores positions past the adapter's data, so a tap on a row that is gone does nothing.
        if (position >= adapter.data.size) {
            return
        }
        val message = adapter.data[position] as ChatRoomMessage
        when (view.id) {
            // 预览image
            R.id.content_image_view -> previewMessageImage(message)
            // 关注房主
            R.id.follow_container -> hostFollow()
            // 邀请粉丝排麦
            R.id.invite_fans_text_view -> showInviteFansDialog(message, position)
            R.id.mora_pk_text_view -> handleMoraPkClick(message)
            // The notice attachment comes from the view's tag, not from the message, so the row
            // must set that tag.
            R.id.notice_image_view -> showRoomNoticeEditDialog(view.tag as RoomNoticeAttachment)
            R.id.room_task_to_complete_details_text_view -> {
                // Ignored while the room is minimized. First value 1000 reports the pk as
                // finished, 1001 resets it, and other values do nothing.
                if (!AvRoomDataManager.get().isMinimize) {
                    val attachment =
                        message.attachment as CustomAttachment
                    when (attachment.first) {
                        1000 -> notifyPkFinished()
                        1001 -> notifyPkReset()
                    }
                }
            }
            R.id.welcome_text_view -> sendWelcomeMessage(message, position)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passes on a delegate that bindUserIntroductionDelegate stored before the message view
        // was available.
        if (userIntroductionBottomSheetDialogDelegate != null) {
            messageView?.setUserInfoDialogBtnClickListener(userIntroductionBottomSheetDialogDelegate)
        }
    }

    fun bindUserIntroductionDelegate(
        userMiniCardShowDelegate: UserIntroductionBottomSheetDialog.UserIntroductionDialogDelegate?
    ) {
        // A null value is stored but not passed on, so the view keeps any listener it already had.
        this.userIntroductionBottomSheetDialogDelegate = userMiniCardShowDelegate
        userIntroductionBottomSheetDialogDelegate?.let {
            messageView?.setUserInfoDialogBtnClickListener(it)
        }
    }

    /**
     * Like notifyPkReset, this only forwards to delegate and does nothing when no delegate is set.
     */
    private fun notifyPkFinished() {
        delegate?.onPkFinished()
    }

    private fun notifyPkReset() {
        delegate?.onPkReset()
    }
}
