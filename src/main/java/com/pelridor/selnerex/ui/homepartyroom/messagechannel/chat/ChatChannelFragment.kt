/*
 * Shows the party room's chat messages in a ChatMessageView and turns taps on parts of a message
 * into actions: image preview, inviting fans, praising the room owner, sending a welcome, mora and
 * PK handling, editing the room notice and room tasks. Most actions go to the presenter, which is
 * cast to ChannelPresenter. PK and task events go to the delegate instead. The user-introduction
 * delegate can arrive before or after the view is created, so both onViewCreated and
 * attachUserIntroDelegate pass it on to the message view.
 */
package com.pelridor.selnerex.ui.homepartyroom.messagechannel.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.homepartyroom.messagechannel.BaseChannelFragment
import com.pelridor.selnerex.ui.homepartyroom.messagechannel.ChannelPresenter
import com.pelridor.selnerex.ui.homepartyroom.messagechannel.RoomPkCallback as MessageChannelFragmentDelegate
import com.pelridor.selnerex.ui.showpreviewimage.ShowPreviewImageActivity
import com.pelridor.selnerex.ui.widget.EditRoomNoticeDialog
import com.pelridor.selnerex.utils.createEmptyWeakDelegate as weak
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
import app.databinding.FragmentChatChannelBinding
import io.reactivex.rxkotlin.addTo
import rankinglayout.AppConfig
import com.pelridor.selnerex.ui.homepartyroom.dialog.userintroduction.UserIntroductionBottomSheetDialog

class ChatChannelFragment : BaseChannelFragment(), BaseQuickAdapter.OnItemChildClickListener {
    private var binding: FragmentChatChannelBinding? = null
    private var messageView: ChatMessageView? = null
    /**
     * Receives the PK and task callbacks. Every call site uses a safe call, so these clicks do
     * nothing while it is null.
     */
    var delegate: MessageChannelFragmentDelegate? by weak()
    /**
     * Kept here so it can be handed to messageView whichever of attachUserIntroDelegate or
     * onViewCreated runs last.
     */
    private var userIntroductionBottomSheetDialogDelegate: UserIntroductionBottomSheetDialog.UserIntroductionDialogDelegate? by weak()

    override fun initViews() {
        // messageView comes from mRootView rather than from binding, and stays null if the id is
        // not found, which turns every later messageView call into a no-op.
        messageView = mRootView.findViewById(R.id.all_message_channel_view)
        messageView?.setOnItemChildClickListener(this)
    }

    override fun initView() {
        messageView?.clearMessages()
    }

    override fun releaseViews() {
        setInviteClickListener(null)
        messageView?.clearMessages()
    }

    override fun initListeners() {
        messageView?.scrollToLatest()
    }

    override fun loadData() {
        // The refresh runs 200 ms after it is posted to the message view. If messageView is null,
        // nothing is scheduled.
        messageView?.postDelayed(
            {
                refreshMessageList(this@ChatChannelFragment)
            }, 200
        )
    }

    override fun onInviteFansResult(chatRoomMessage: ChatRoomMessage, position: Int) {
        // Invite results reuse addMessageToList, which updates the status of the item at the given
        // position rather than adding a new item.
        addMessageToList(chatRoomMessage, position)
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        return FragmentChatChannelBinding.inflate(layoutInflater).also { binding = it }.root
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Positions past the end of the adapter's data are ignored. The cast below assumes every
        // entry is a ChatRoomMessage.
        if (position >= adapter.data.size) return
        val item = adapter.data[position] as ChatRoomMessage
        when (view.id) {
            R.id.content_image_view -> previewImageMessage(item)
            R.id.invite_fans_text_view -> showInviteFansDialog(item, position)
            R.id.follow_container -> praiseRoomOwner()
            R.id.welcome_text_view -> sendWelcomeMessage(item, position)
            R.id.mora_pk_text_view -> handleMoraPkMessage(item)
            // The notice attachment is read from the tapped view's tag, not from the message item.
            R.id.notice_image_view -> showRoomNoticeEditor(view.tag as RoomNoticeAttachment)
            R.id.room_task_to_complete_details_text_view -> {
                // Task taps are ignored while the room is minimized. A first value of 1000 calls
                // onPkFinished, 1001 calls onPkReset, and any other value does nothing.
                if (!AvRoomDataManager.get().isMinimize) {
                    val attachment = item.attachment as CustomAttachment
                    if (attachment.first == 1000) {
                        notifyDelegateTask()
                    } else if (attachment.first == 1001) {
                        openRoomTask()
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Forwards a delegate that was attached before the view existed.
        userIntroductionBottomSheetDialogDelegate?.let { messageView?.setUserInfoDialogBtnClickListener(it) }
    }

    private fun refreshMessageList(self: ChatChannelFragment) {
        // A refresh amounts to scrolling the message view to the newest message.
        self.initListeners()
    }

    fun attachUserIntroDelegate(listener: UserIntroductionBottomSheetDialog.UserIntroductionDialogDelegate?) {
        userIntroductionBottomSheetDialogDelegate = listener
        // If messageView is not found yet, onViewCreated forwards the listener later.
        userIntroductionBottomSheetDialogDelegate?.let { messageView?.setUserInfoDialogBtnClickListener(it) }
    }

    private fun notifyDelegateTask() {
        delegate?.onPkFinished()
    }

    private fun openRoomTask() {
        delegate?.onPkReset()
    }

    private fun previewImageMessage(message: ChatRoomMessage) {
        // Taps on messages that are not images are ignored.
        if (message.msgType != MsgTypeEnum.image) return
        ShowPreviewImageActivity.start(mContext, message)
    }

    override fun addMessageToList(chatRoomMessage: ChatRoomMessage, position: Int) {
        messageView?.updateMessageStatus(chatRoomMessage, position)
    }

    fun canScrollMessageList(direction: Int): Boolean {
        // Returns false when the view or its list is missing. Direction follows
        // canScrollVertically: negative checks upward, positive checks downward.
        val messageList = messageView?.messageListView ?: return false
        return messageList.canScrollVertically(direction)
    }

    private fun praiseRoomOwner() {
        // The praise is sent only when the presenter reports a current room, and it targets that
        // room's uid.
        getMvpPresenter().getCurrentRoomInfo()?.let {
            CoreManager.getCore(IPraiseCore::class.java).praise(it.uid)
        }
    }

    /**
     * 显示邀请粉丝弹窗
     */
    private fun showInviteFansDialog(message: ChatRoomMessage, position: Int) {
        StatisticManager.get().onEvent("click_room_msg_invite_fans")
        getDialogManager()?.showInviteFansTipsDialog {
            // The invite is sent only from the dialog's confirm callback, after the confirm event
            // is logged.
            confirmInviteFans(this@ChatChannelFragment, message, position)
        }
    }

    /**
     * 确认邀请粉丝
     */
    private fun confirmInviteFans(self: ChatChannelFragment, message: ChatRoomMessage, position: Int) {
        StatisticManager.get().onEvent("click_room_msg_invite_fans_confirm")
        // The progress dialog is shown before the presenter call.
        self.getDialogManager()?.showProgressDialog()
        (self.getMvpPresenter()!! as ChannelPresenter).inviteFans(message, position)
    }

    /**
     * 发送欢迎消息
     */
    private fun sendWelcomeMessage(message: ChatRoomMessage, position: Int) {
        StatisticManager.get().onEvent("click_room_msg_welcome")
        // The tapped message's status is updated before anything else, even when the room check
        // below fails.
        addMessageToList(message, position)
        val notificationAttachment = message.attachment as ChatRoomNotificationAttachment
        val targetNickList = notificationAttachment.targetNicks
        // The first target nick is used, or an empty string when the list is empty.
        val nickname = if (ListUtils.isNotEmpty(targetNickList)) targetNickList[0] else ""
        val currentRoomInfo = (getMvpPresenter()!! as ChannelPresenter).getCurrentRoomInfo()
        if (currentRoomInfo != null && currentRoomInfo.isScreen) {
            var text = "@${nickname} "
            // Example: nickname Ann gives "@Ann ", or " Ann@ " when the layout runs right to left.
            if (LanguageUtils.isRightToLeft()) {
                text = " ${nickname}@ "
            }
            // The mention fields are set just before sendTextMessage, and atNickname is cleared
            // right after; atNicknameText is left as it is.
            AppConfig.atNickname = nickname
            AppConfig.atNicknameText = text
            val welcoming = getString(R.string.welcome_to_the_room)
            val disposable = (getMvpPresenter()!! as ChannelPresenter).sendTextMessage(welcoming)
            // The send is tracked in the composite disposable when there is one; otherwise it is
            // not tracked here.
            getCompositeDisposable()?.let { bag ->
                disposable?.addTo(bag)
            }
            AppConfig.atNickname = ""
        } else {
            ToastUtils2.showLong(getString(R.string.at_user_send_error))
        }
    }

    /**
     * 处理猜拳和PK消息的点击
     */
    private fun handleMoraPkMessage(message: ChatRoomMessage) {
        if (message.attachment is RoomMoraAttachment) {
            val attachment = message.attachment as RoomMoraAttachment
            // Only mora messages whose second value is 1 react. A null startUser does nothing, and
            // the user who started the game gets an error toast instead.
            if (attachment.second == 1) {
                attachment.startUser?.let {
                    if (it.uid == (getMvpPresenter()!! as ChannelPresenter).getCurrentUserId()) {
                        ToastUtils2.showLong(getString(R.string.im_start_mora_error))
                        return
                    }
                    delegate?.onPkDataReceived(attachment.roomUid, attachment.fingerGuessingId, message)
                }
            }
        } else if (message.attachment is RoomPkFullAttachment) {
            val attachment = message.attachment as RoomPkFullAttachment
            // A full PK is passed on only when the current user is on the mic.
            if (AvRoomDataManager.get().isMyselfOnMic) {
                delegate?.onPkFullReceived(attachment)
            } else {
                ToastUtils2.showLong(getString(R.string.pk_up_mic))
            }
        }
    }

    /**
     * 编辑房间公告
     */
    private fun showRoomNoticeEditor(attachment: RoomNoticeAttachment) {
        StatisticManager.get().onEvent("click_room_notice_edit")
        // A null notice content becomes an empty prefill.
        val editRoomDialog = EditRoomNoticeDialog.newInstance(attachment.content ?: "")
        editRoomDialog.setOnConfirmListener {
            submitRoomNotice(this, it)
        }
        showDialog(editRoomDialog)
    }

    private fun submitRoomNotice(self: ChatChannelFragment, roomNotice: String?) {
        // Null or empty notices are dropped without showing the progress dialog.
        if (!roomNotice.isNullOrEmpty()) {
            self.getDialogManager()?.showProgressDialog()
            (self.getMvpPresenter()!! as ChannelPresenter).updateRoomNotice(roomNotice)
        }
    }
}
