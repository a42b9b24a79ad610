package com.pelridor.selnerex.ui.homepartyroom

import android.graphics.Rect
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.room.utils.DeepLinkGenProxyImpl
import backpress.BackPressHandler
import app.databinding.FragmentAvRoomGameBinding
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.audio.activity.AddMusicListActivity
import com.pelridor.selnerex.ui.avroom.AVRoomActivity
import com.pelridor.selnerex.ui.avroom.AVRoomViewModel
import com.pelridor.selnerex.ui.homepartyroom.dialog.PriteRixDialogCallback
import com.pelridor.selnerex.ui.homepartyroom.dialog.RoomExitDialogFragment
import com.pelridor.selnerex.ui.homepartyroom.dialog.RoomExitPreloadModel
import com.pelridor.selnerex.ui.homepartyroom.dialog.more.MoreItem
import com.pelridor.selnerex.ui.homepartyroom.dialog.more.MoreItemListener
import com.pelridor.selnerex.ui.homepartyroom.dialog.more.RoomMenuBottomSheetDialog
import com.pelridor.selnerex.ui.homepartyroom.dialog.more.RoomModeDialogFragment
import com.pelridor.selnerex.ui.homepartyroom.dialog.roomdetails.RoomDetailsFragment
import com.pelridor.selnerex.ui.homepartyroom.dialog.roomdetails.RoomDetailsPreloadModel
import com.pelridor.selnerex.ui.homepartyroom.dialog.userintroduction.UserIntroductionBottomSheetDialog
import com.pelridor.selnerex.ui.homepartyroom.game.GameCenterDialogFragment
import com.pelridor.selnerex.ui.homepartyroom.messagechannel.MessageChannelView
import com.pelridor.selnerex.ui.homepartyroom.onlineuserlist.RoomOnlineUserListDialog
import com.pelridor.selnerex.ui.homepartyroom.welcomeuserlist.WelcomeUserListDialog
import com.pelridor.selnerex.ui.pay.GiftBottomSheetDialogDelegate
import com.pelridor.selnerex.ui.reusable.IconNumberTextView
import com.pelridor.selnerex.ui.pay.purchasegiftlist.RoomGiftPurchaseBottomSheetDialog
import com.pelridor.selnerex.ui.pay.purchasegiftlist.RoomGiftPurchasePreloadModel
import com.pelridor.selnerex.ui.roomsetting.RoomSettingActivity
import com.pelridor.selnerex.ui.roomtopic.RoomTopicActivity
import com.pelridor.selnerex.ui.webview.common.CommonWebViewActivity
import com.pelridor.selnerex.ui.welviro.WelviRoActivity2
import com.pelridor.selnerex.ui.widget.ActionCallback
import com.pelridor.selnerex.ui.widget.ButtonItemFactory
import com.pelridor.selnerex.ui.widget.RoomContributionDialog
import com.pelridor.selnerex.ui.widget.RoomModeration
import com.pelridor.selnerex.ui.widget.ShareDialog2
import com.pelridor.selnerex.ui.widget.microview.MicrophoneSeatAdapter
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.bean.RoomMicInfo
import com.pelridor.xchat_core.bean.RoomQueueInfo
import com.pelridor.xchat_core.im.custom.bean.CustomAttachment
import com.pelridor.xchat_core.libcommon.widget.ButtonItem
import com.pelridor.xchat_core.libcommon.widget.dialog.DialogManager
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.manager.IMNetEaseManager
import com.pelridor.xchat_core.manager.RtcEngineComponent
import com.pelridor.xchat_core.manager.imneteasemannager.RoomEventV2
import com.pelridor.xchat_core.praise.IPraiseCore
import com.pelridor.xchat_core.room.bean.RoomInfo
import com.pelridor.xchat_core.room.view.IPriteRixView
import com.pelridor.xchat_core.share.IShareCore
import com.pelridor.xchat_core.share.Platform
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.util.SafeJson
import com.pelridor.xchat_framework.util.util.StringUtils3
import com.pelridor.xchat_framework.util.util.ToastUtils2
import face.FaceDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import priterix.WelcomeUserListPreloadModel
import app.melvavan.RoomOnlineUserListPreloadModel
import app.rank.GameService

/**
 * The party room's screen inside AVRoomActivity. The activity hands it the room arguments and the
 * enter-room action, and tells it when the room info is loaded and the room is entered.
 */
class PriteRixRoomFragment : Fragment(), IPriteRixView, MicrophoneSeatAdapter.SeatClickListener, BackPressHandler {

    companion object {
        const val TAG = "PriteRixRoomFragment"

        /** Opens the room's gift sheet over [activity]: the room's mic members are its receivers, [member] is chosen first. */
        @JvmStatic
        fun showGiftSheet(activity: FragmentActivity, member: ChatRoomMember?, actions: GiftBottomSheetDialogDelegate) {
            val seats = AvRoomDataManager.get().mMicQueueMemberMap
            // The user's own grades, once his profile is loaded.
            val model = CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo?.let { RoomGiftPurchasePreloadModel.create(seats, member, it) }
                ?: RoomGiftPurchasePreloadModel(seats, member, 0, AvRoomDataManager.get().currentLoggedUid, 0)
            RoomGiftPurchaseBottomSheetDialog(activity, model).apply { bindDelegate(actions) }.show()
        }

        /**
         * Opens the room's share sheet over [activity]: friends open the sheet's invite page, fans are invited by
         * [inviteFans], and an outside platform gets the room through the share core.
         */
        @JvmStatic
        fun showShareSheet(activity: FragmentActivity, inviteFans: () -> Unit) {
            ShareDialog2(activity).apply {
                setShareListener(object : ShareDialog2.ShareListener {
                    override fun onPlatformSelected(platform: Platform) {
                        val info = AvRoomDataManager.get().currentRoomInfo ?: return
                        if (platform.name == Platform.Fans) inviteFans()
                        else CoreManager.getCore(IShareCore::class.java).shareRoomForOverseas(activity, platform, info.uid, info.avatar, info.title, DeepLinkGenProxyImpl())
                    }
                })
            }.show()
        }

        @JvmStatic
        fun fragmentTag(): String = TAG

        @JvmStatic
        fun getFragmentTag(): String = TAG
    }

    private var roomArgs: PriteRixRoomArgs? = null
    private var onEnterRoom: (() -> Unit)? = null
    private var entered = false

    /** The views of fragment_av_room_game; the mapper gives app.databinding.RoomFragmentBinding. */
    lateinit var binding: FragmentAvRoomGameBinding
        private set

    /** Mic up and text messages go through the party room's presenter. */
    var mvpPresenter: PriteRixPresenter? = null
        private set

    private val disposables = CompositeDisposable()

    /** The room's view model; it sends the room images. */
    private val roomViewModel: AVRoomViewModel by activityViewModels()

    /** The message channel once inflated; the welcome list hands its user taps to it. */
    private var messageChannel: MessageChannelView? = null

    fun setRoomArgs(args: PriteRixRoomArgs) {
        roomArgs = args
    }

    fun setOnEnterRoom(action: () -> Unit) {
        onEnterRoom = action
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAvRoomGameBinding.inflate(inflater)
        mvpPresenter = PriteRixPresenter().also { it.attachMvpView(this) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.bottomView.setBottomViewListener(bottomActions)
        binding.microphoneSeatsLayout.microphoneSeatsItemDelegate = this
        binding.microphoneSeatsLayout.microphoneSeatsAdapter?.setSeatClickListener(this)
        binding.roomInputLayout.onSendClick = { text, _ ->
            mvpPresenter?.sendRoomTextMessage(text)
            binding.roomInputLayout.clearInput()
        }
        view.findViewById<View>(R.id.room_close_image_view)?.setOnClickListener { (activity as? AVRoomActivity)?.exitRoom2() }
        view.findViewById<View>(R.id.room_more_image_view)?.setOnClickListener { showRoomMenu() }
        // The header's wealth opens the room's contribution ranking.
        binding.includedBinding.contributionView.setOnClickListener { menuActions.onRankClick() }
        view.findViewById<View>(R.id.room_online_num_text_view)?.setOnClickListener { showOnlineMembers() }
        // The header's room level: the room's details on their task page (its level and tasks).
        view.findViewById<View>(R.id.room_level_view)?.setOnClickListener { showRoomDetails(1) }
        binding.asyncViewStub.inflate { channel, _, _ -> (channel as? MessageChannelView)?.also { messageChannel = it }?.setupViews() }
        // Mic queue changes come as room events; the volume event (13) is left to the seats' own wave.
        // A gift in the room changes the charms of the seats.
        disposables.add(IMNetEaseManager.get().chatRoomEventObservable.observeOn(AndroidSchedulers.mainThread()).subscribe { event ->
            if (event != null && event.event != 13) refreshMicState()
            if (event?.event == IMNetEaseManager.EVENT_ROOM_INFO_UPDATE) onRoomInfoUpdated()
            // Who is inside: the header's count, the online list and the welcome list read it.
            if (event?.event == IMNetEaseManager.EVENT_MEMBER_IN || event?.event == IMNetEaseManager.EVENT_MEMBER_EXIT) loadOnlineMembers()
            val gift = (event?.chatRoomMessage?.attachment as? CustomAttachment)?.first
            if (gift == 3 || gift == 12) loadCharms()
        })
        viewLifecycleOwner.lifecycleScope.launch {
            IMNetEaseManager.get().roomChatMessageFlow?.collect(RoomEventEmitter(this@PriteRixRoomFragment))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            roomViewModel.onlineMembersFlow.collect { view?.findViewById<IconNumberTextView>(R.id.room_online_num_text_view)?.setNumber(it.size) }
        }
        // The room is entered once the screen is ready to show it.
        if (!entered) onEnterRoom?.invoke()
    }

    override fun onDestroyView() {
        disposables.clear()
        mvpPresenter?.detachMvpView()
        super.onDestroyView()
    }

    fun onRoomInfoUpdated() {
        val roomInfo = AvRoomDataManager.get().currentRoomInfo
        LogUtil.i(TAG, "onRoomInfoUpdated roomUid=${roomArgs?.roomUid} roomId=${roomInfo?.roomId}")
        if (view == null) return
        // The room's header: its name (a renamed room shows its new one) and its wealth.
        requireView().findViewById<TextView>(R.id.room_title_text_view)?.text = roomInfo?.title
        roomInfo?.let { binding.includedBinding.contributionView.updateWealth(StringUtils3.formatLongCount(it.totalWealth), StringUtils3.formatLongCount(it.gameInWealth)) }
        binding.microphoneSeatsLayout.onSwitchRoom()
        refreshMicState()
    }

    /** Rebinds the mic seats from the room's mic queue and sets the mic button to my own seat. */
    fun refreshMicState() {
        if (view == null) return
        binding.microphoneSeatsLayout.microphoneSeatsAdapter?.notifyAllSeatsChanged()
        val onMic = AvRoomDataManager.get().isOnMic(AvRoomDataManager.get().currentLoggedUid)
        binding.bottomView.setMicBtnEnable(true)
        binding.bottomView.setMicBtnOpen(onMic)
        binding.bottomView.setRemoteMuteOpen(RtcEngineComponent.remoteAudioMute)
    }

    fun handleRoomEvent(event: RoomEventV2) {
        if (event.event != 13) refreshMicState()
    }

    /** The bottom bar's buttons. */
    private val bottomActions = object : ActionCallback {
        override fun onStart() = showGameCenter() // game
        override fun onPause() = showRoomMenu()    // menu
        override fun onStop() = showFaces()        // face
        override fun onReset() = onShowGiftDialog() // gift
        override fun onRelease() = toggleRemoteMute() // remote mute
        override fun onClick() = toggleMic()       // mic
        override fun onDismiss() {                 // message: the text input
            binding.roomInputLayout.visibility = View.VISIBLE
            binding.roomInputLayout.openInput()
        }
    }

    /** The more sheet's items; the sheet holds it weakly, so the fragment keeps it. */
    private val menuActions = object : MoreItemListener {
        override fun onItemClick(item: MoreItem) { item.getUrl()?.let { CommonWebViewActivity.start(requireContext(), it) } }
        override fun onLeaveClick() { (activity as? AVRoomActivity)?.exitRoom2() }
        override fun onMuteClick() = toggleRemoteMute()
        override fun onSettingsClick() = RoomSettingActivity.start(requireContext())
        override fun onInviteClick() = startActivity(WelviRoActivity2.createIntent(requireContext()))
        override fun onRefreshClick() = onRoomInfoUpdated()
        override fun onRoomNoticeClick() = RoomTopicActivity.start(requireContext())
        override fun onGiftClick() = onShowGiftDialog()
        override fun onCloseClick() { (activity as? AVRoomActivity)?.exitRoom2() }
        override fun onTopClick() {}               // waits on a room top screen the build lacks
        override fun onFavoriteClick() { CoreManager.getCore(IPraiseCore::class.java)?.praise(AvRoomDataManager.get().currentRoomInfo?.uid ?: return) }
        // 2 reports the room, as the room settings' report does.
        override fun onReportClick() = RoomModeration.createUserReportItem(requireActivity(), getString(R.string.report_room), 2).mClickListener.onClick()
        override fun onShareClick() = showShareSheet(requireActivity()) { mvpPresenter?.inviteFansEnterRoom() }
        override fun onHistoryClick() {}           // waits on a room history screen the build lacks
        override fun onRankClick() = RoomContributionDialog.newInstance().showDialog(childFragmentManager)
        override fun onHostClick() {}              // no item of the sheet has this type (3): the sheet builds none, and nothing names a host screen
        override fun onMusicClick() = AddMusicListActivity.start(requireActivity())
        override fun onSendImageClick() = roomViewModel.pickAvatar(requireActivity())
        override fun onSendEffectClick() = showFaces() // the input panel's effects: the room's faces
        override fun onWelcomeClick() {
            val info = AvRoomDataManager.get().currentRoomInfo ?: return
            WelcomeUserListDialog.newInstance(WelcomeUserListPreloadModel(getString(R.string.s_1900_welcome), 1, info.roomId, info.uid, AvRoomDataManager.get().isOpenScreen, 0))
                .apply { memberSelectListener = messageChannel ?: return }.showInFragmentManager(childFragmentManager)
        }
        override fun onRoomModeClick() { (activity as? AVRoomActivity)?.showDialogFragment(RoomModeDialogFragment()) }
        override fun onMessageClick() = bottomActions.onDismiss()
    }

    /** Back: the room's exit dialog (exit, keep the room running minimised, or the room it recommends). */
    override fun onBackPressed(): Boolean {
        RoomExitDialogFragment().apply {
            listener = RoomExitPreloadModel.create(roomViewModel.ludoGameInfo?.isStarting() == true)
            delegate = exitActions
        }.show(childFragmentManager, "RoomExitDialogFragment")
        return true
    }

    /** The exit dialog holds its delegate weakly, so the fragment keeps it. */
    private val exitActions = object : PriteRixDialogCallback {
        override fun onSelected(id: Long) = AVRoomActivity.start(requireContext(), id)

        /** Minimised: the room runs on (its chat room and voice) while the main screen shows its back-to-room view. */
        override fun onCancel() {
            AvRoomDataManager.get().setMinimize(true)
            activity?.finish()
        }
    }

    /**
     * Menu button: the room's more sheet. It checks my own uid for its music item (on a mic) and
     * takes the room id for the wall of fame.
     */
    private fun showRoomMenu() {
        val roomId = AvRoomDataManager.get().currentRoomInfo?.roomId ?: return
        RoomMenuBottomSheetDialog(requireActivity(), AvRoomDataManager.get().currentLoggedUid, roomId).apply { setListener(menuActions) }.show()
    }

    /**
     * The room's details (profile, tasks, activities, members) at [page], over the room in the room
     * screen's container, where the details remove themselves and the screen's back reaches them.
     */
    private fun showRoomDetails(page: Int) {
        val info = AvRoomDataManager.get().currentRoomInfo ?: return
        val model = RoomDetailsPreloadModel.create(info, page, CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo)
        parentFragmentManager.beginTransaction().setCustomAnimations(R.anim.anim_bottom_in, R.anim.anim_none)
            .add(R.id.main_container, RoomDetailsFragment.create(model)).commitAllowingStateLoss()
    }

    /** Game button: the room's game centre; a picked game opens its page. */
    private fun showGameCenter() {
        GameCenterDialogFragment().apply {
            gameSelectedListener = { game -> CommonWebViewActivity.start(requireContext(), game.prodUrl) }
        }.show(childFragmentManager, "GameCenterDialogFragment")
    }

    /** Face button: the faces sheet; a face picked is sent to the room by the face core. */
    private fun showFaces() = FaceDialog(true, requireContext()).show()

    /** Remote mute: the room's other voices off or on again; the button shows which. */
    private fun toggleRemoteMute() {
        RtcEngineComponent.setRemoteMute(!RtcEngineComponent.remoteAudioMute)
        binding.bottomView.setRemoteMuteOpen(RtcEngineComponent.remoteAudioMute)
    }

    /** Mic button: down when on a mic, else up on a free one (the owner's seat is -1). */
    private fun toggleMic() {
        val uid = AvRoomDataManager.get().currentLoggedUid
        if (AvRoomDataManager.get().isOnMic(uid)) {
            IMNetEaseManager.get().downMicroPhoneBySdk(AvRoomDataManager.get().getMicPosition(uid), null)
        } else {
            val owner = AvRoomDataManager.get().isRoomOwner
            mvpPresenter?.upMic(if (owner) -1 else AvRoomDataManager.get().findFreePosition(), uid.toString(), owner)
        }
    }

    fun onEnterRoomSuccess() {
        entered = true
        LogUtil.i(TAG, "onEnterRoomSuccess roomUid=${roomArgs?.roomUid}")
        onRoomInfoUpdated()
        loadCharms()
        loadOnlineMembers()
        GameService.instance.loadGameList() // the more sheet's games and web items (the room's daily task, VIP)
    }

    /**
     * The room's online members, kept where the room's sends read them (an all-mic blind box goes only to a room that
     * has them): their number in the header, which opens their list; the welcome list keeps those still inside.
     */
    private fun loadOnlineMembers() {
        roomViewModel.masterUid = AvRoomDataManager.get().currentRoomInfo?.uid ?: return
        roomViewModel.fetchUserRelation()
    }

    private fun showOnlineMembers() {
        val info = AvRoomDataManager.get().currentRoomInfo ?: return
        RoomOnlineUserListDialog.newInstance(RoomOnlineUserListPreloadModel(getString(R.string.room_online_members), 0, info.roomId, info.uid, AvRoomDataManager.get().isOpenScreen))
            .apply { setUserIntroductionDelegate(userCardActions) }.showIn(childFragmentManager)
    }

    private fun loadCharms() {
        AvRoomDataManager.get().currentRoomInfo?.let { mvpPresenter?.loadRoomCharmList(it.uid) }
    }

    fun onShowGiftDialog() = onShowGiftDialog(null)

    /** The room's gift sheet, with [member] chosen as the receiver when one is given. */
    fun onShowGiftDialog(member: ChatRoomMember?) {
        LogUtil.i(TAG, "onShowGiftDialog roomUid=${roomArgs?.roomUid}")
        showGiftSheet(requireActivity(), member, giftActions)
    }

    /** The sheet holds its delegate weakly, so the fragment keeps it. */
    private val giftActions by lazy { RoomGiftActions(requireActivity(), disposables) }

    /** The charms of the seats' members: shown when the room shows charms, and updated on each seat. */
    override fun onGetRoomCharmList(data: SafeJson?) {
        if (view == null) return
        binding.microphoneSeatsLayout.setShowCharm(AvRoomDataManager.get().currentRoomInfo?.charmOpen == 1)
        binding.microphoneSeatsLayout.updateCharmList(data)
        binding.microphoneSeatsLayout.microphoneSeatsAdapter?.notifyAllSeatsChanged()
    }

    /**
     * Called by the welcome-tips guide when its step is done, to go on with the room's next
     * guide step: step 1 is the welcome list, which shows its own guide on its first row.
     */
    fun showGuideStep(step: Int) {
        LogUtil.i(TAG, "showGuideStep step=$step roomUid=${roomArgs?.roomUid}")
        if (step == 1) menuActions.onWelcomeClick()
    }

    // ---- the seats ----

    /** A tap on the avatar of a taken seat: the member's card. */
    override fun onSeatClick(seatIndex: Int) {
        mvpPresenter?.showMicUserDialog(seatIndex)
    }

    /** A tap on an empty seat: the owner and admins choose what to do with it, the others take it. */
    override fun onSeatInvite(seatIndex: Int) {
        val manager = AvRoomDataManager.get().isRoomOwner || AvRoomDataManager.get().isRoomAdmin
        val info = AvRoomDataManager.get().getRoomQueueMemberInfoByMicPosition(seatIndex) ?: return
        if (manager) {
            showOwnerClickDialog(info.roomMicInfo, seatIndex, 0, AvRoomDataManager.get().isRoomAdmin)
        } else if (!info.roomMicInfo.isMicLock) {
            takeSeat(seatIndex)
        }
    }

    /** A tap on a locked seat: the owner and admins may unlock it. */
    override fun onSeatLongPress(seatIndex: Int) {
        if (AvRoomDataManager.get().isRoomOwner || AvRoomDataManager.get().isRoomAdmin) onSeatInvite(seatIndex)
    }

    private fun takeSeat(position: Int) {
        val uid = AvRoomDataManager.get().currentLoggedUid
        if (AvRoomDataManager.get().isOnMic(uid)) {
            IMNetEaseManager.get().downMicroPhoneBySdk(AvRoomDataManager.get().getMicPosition(uid), uid.toString(), 0) { mvpPresenter?.upMic(position, uid.toString(), false) }
        } else {
            mvpPresenter?.upMic(position, uid.toString(), AvRoomDataManager.get().isRoomOwner)
        }
    }

    override fun showUserDialog(micPosition: Int, managerType: ChatRoomMember, mCurrentRoomInfo: RoomInfo, mCurrentMicInfo: RoomMicInfo) {
        val account = managerType.account?.toLongOrNull() ?: return
        UserIntroductionBottomSheetDialog(requireContext(), account, managerType).apply {
            setUiDelegate(userCardActions)
            show()
            bindMemberState(micPosition, managerType, mCurrentRoomInfo, mCurrentMicInfo)
        }
    }

    /** The owner's or an admin's choices for an empty seat: take it, lock or unlock it, mute or unmute it. */
    override fun showOwnerClickDialog(roomMicInfo: RoomMicInfo, micPosition: Int, micUid: Long, isMicMemberNotNull: Boolean) {
        val presenter = mvpPresenter ?: return
        val roomUid = AvRoomDataManager.get().currentRoomInfo?.uid ?: return
        val items = mutableListOf<ButtonItem>()
        if (!roomMicInfo.isMicLock) items += ButtonItemFactory.createItem(getString(R.string.seat_take)) { takeSeat(micPosition) }
        items += if (roomMicInfo.isMicLock) ButtonItemFactory.createItem(getString(R.string.seat_unlock)) { presenter.unlockMicPhone(micPosition) }
        else ButtonItemFactory.createItem(getString(R.string.seat_lock)) { presenter.lockMicPhone(micPosition, roomUid) }
        items += if (roomMicInfo.isMicMute) ButtonItemFactory.createItem(getString(R.string.seat_unmute)) { presenter.openMicPhone(micPosition) }
        else ButtonItemFactory.createItem(getString(R.string.seat_mute)) { presenter.closeMicPhone(micPosition) }
        DialogManager(requireContext()).showCommonPopupDialog(items, getString(R.string.cancel))
    }

    override fun showErrorMsg(code: Int, message: String?) = toast(message)

    override fun toast(text: String?) {
        if (!text.isNullOrEmpty()) ToastUtils2.showToast(text)
    }

    override fun toast(resId: Int) = toast(getString(resId))

    override fun finish() {
        activity?.finish()
    }

    override fun dismissDialog() {}

    /** The member card's actions that belong to the room: gifts, a mention, and a seat's mute. */
    private val userCardActions = object : UserIntroductionBottomSheetDialog.UserIntroductionDialogDelegate {
        override fun sendGiftToMicMember(mMicQueueMemberMap: SparseArray<RoomQueueInfo>?, chatRoomMember: ChatRoomMember?) = onShowGiftDialog(chatRoomMember)

        override fun sendGiftToUser(uid: Long, nick: String?, avatar: String?) =
            onShowGiftDialog(ChatRoomMember().apply { account = uid.toString(); this.nick = nick; this.avatar = avatar })

        override fun atUser(uid: Long, nick: String?) {
            bottomActions.onDismiss()
            binding.roomInputLayout.inputEdittext.setText("@$nick ")
        }

        override fun muteMic(micPosition: Int) {
            mvpPresenter?.closeMicPhone(micPosition)
        }

        override fun unmuteMic(micPosition: Int) {
            mvpPresenter?.openMicPhone(micPosition)
        }
    }

    /**
     * False when a view of the room under the touch point can still scroll in the drag direction,
     * so the drag belongs to that view and not to the room switch.
     */
    fun canSwipeRoom(rawX: Float, rawY: Float, swipeUp: Boolean): Boolean {
        val root = view ?: return true
        return !canScrollAt(root, rawX.toInt(), rawY.toInt(), if (swipeUp) 1 else -1)
    }

    private fun canScrollAt(view: View, x: Int, y: Int, direction: Int): Boolean {
        if (view.visibility != View.VISIBLE) return false
        val rect = Rect()
        if (!view.getGlobalVisibleRect(rect) || !rect.contains(x, y)) return false
        if (view.canScrollVertically(direction)) return true
        if (view is ViewGroup) {
            for (i in view.childCount - 1 downTo 0) {
                if (canScrollAt(view.getChildAt(i), x, y, direction)) return true
            }
        }
        return false
    }
}
