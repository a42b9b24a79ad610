package com.pelridor.selnerex.ui.homepartyroom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.rank.RoomRepository
import backpress.BackPressHandler
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.avroom.AVRoomActivity
import com.pelridor.selnerex.ui.homepartyroom.dialog.more.MoreItem
import com.pelridor.selnerex.ui.homepartyroom.dialog.more.MoreItemListener
import com.pelridor.selnerex.ui.homepartyroom.dialog.more.RoomMenuBottomSheetDialog
import com.pelridor.selnerex.ui.homepartyroom.messagechannel.MessageChannelView
import com.pelridor.selnerex.ui.homepartyroom.view.RoomInputLayout
import com.pelridor.selnerex.ui.homepartyroom.view.VideoRoomSeatLayout
import com.pelridor.selnerex.ui.roomsetting.RoomSettingActivity
import com.pelridor.selnerex.ui.webview.common.CommonWebViewActivity
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.manager.IMNetEaseManager
import com.pelridor.xchat_core.manager.RtcEngineComponent
import com.pelridor.xchat_core.praise.IPraiseCore
import com.pelridor.xchat_core.room.bean.RoomInfo
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * The video room's screen inside AVRoomActivity; the anchor's video shows in the first seat. The
 * activity hands it the enter-room action (run once the screen is shown) and tells it when the
 * room is entered. Its bottom bar sends gifts and messages, opens the room's menu, takes a seat,
 * mutes the others; its top bar closes, shares and follows the anchor.
 */
class VideoRoomFragment : Fragment(), BackPressHandler {

    companion object {
        const val TAG = "VideoRoomFragment"

        @JvmStatic
        fun newInstance(): VideoRoomFragment = VideoRoomFragment()
    }

    /** The views of fragment_video_room that the activity and this screen reach. */
    class ViewBinding(val root: View) {
        val seatLayout: VideoRoomSeatLayout = root.findViewById(R.id.seatLayout)
        val roomTitle: TextView = root.findViewById(R.id.roomTitle)
        val onlineNumber: TextView = root.findViewById(R.id.onlineNumberTextview)
        val messageChannel: MessageChannelView = root.findViewById(R.id.messageChannelView)
        val input: RoomInputLayout = root.findViewById(R.id.input_container)
        val gift: ImageView = root.findViewById(R.id.bottomIconGift)
        val chat: ImageView = root.findViewById(R.id.bottomIconChat)
        val menu: ImageView = root.findViewById(R.id.bottomIconMenu)
        val mic: ImageView = root.findViewById(R.id.bottomIconMic)
        val mute: ImageView = root.findViewById(R.id.bottomIconMuteRemoteMic)
        val close: View = root.findViewById(R.id.roomClose)
        val share: View = root.findViewById(R.id.roomShare)
        val follow: View = root.findViewById(R.id.followRoomMaster)
    }

    var viewBinding: ViewBinding? = null
        private set

    private var onEnter: (() -> Unit)? = null
    private var entered = false

    /** Text messages and taking a seat go through the room's presenter, as in the party room. */
    private val presenter = PriteRixPresenter()

    @Volatile
    private var roomInfo: RoomInfo? = null

    fun setOnEnter(action: () -> Unit) {
        onEnter = action
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ViewBinding(inflater.inflate(R.layout.fragment_video_room, container, false))
        viewBinding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.apply {
            messageChannel.setupViews()
            input.onSendClick = { text, _ ->
                presenter.sendRoomTextMessage(text)
                input.clearInput()
            }
            gift.setOnClickListener { showGifts() }
            chat.setOnClickListener { openInput() }
            menu.setOnClickListener { showMenu() }
            mic.setOnClickListener { toggleMic() }
            mute.setOnClickListener {
                RtcEngineComponent.setRemoteMute(!RtcEngineComponent.remoteAudioMute)
                mute.isSelected = RtcEngineComponent.remoteAudioMute
            }
            close.setOnClickListener { leave() }
            share.setOnClickListener { showShare() }
            follow.setOnClickListener {
                val owner = roomInfo?.uid ?: return@setOnClickListener
                CoreManager.getCore(IPraiseCore::class.java)?.praise(owner)
                it.visibility = View.GONE
            }
        }
        // The seats change as room events: the mic button shows whether I am on one.
        disposables.add(IMNetEaseManager.get().chatRoomEventObservable.observeOn(AndroidSchedulers.mainThread()).subscribe { event ->
            if (event != null && event.event != 13) showMicState()
        })
        if (!entered) onEnter?.invoke()
    }

    /** Back asks before leaving, as the close button does. */
    override fun onBackPressed(): Boolean {
        leave()
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
        viewBinding = null
    }

    /**
     * Fetches the current user's own room when no room info is there yet. It blocks, so it runs
     * off the main thread; a failed fetch is only logged.
     */
    fun ensureRoomLoaded() {
        roomInfo = AvRoomDataManager.get().currentRoomInfo ?: roomInfo ?: runCatching {
            RoomRepository.instance.fetchUserRoom(AvRoomDataManager.get().getCurrentLoggedUid()).blockingGet()
        }.onFailure { LogUtil.e(TAG, "ensureRoomLoaded failed: ${it.message}") }.getOrNull()
    }

    /** The room is entered: its title, the number inside, the mic and the follow button show its state. */
    fun onEnterRoomSuccess() {
        entered = true
        roomInfo = AvRoomDataManager.get().currentRoomInfo ?: roomInfo
        LogUtil.i(TAG, "onEnterRoomSuccess roomUid=${roomInfo?.uid} roomId=${roomInfo?.roomId}")
        val info = roomInfo ?: return
        viewBinding?.apply {
            roomTitle.text = info.title
            onlineNumber.text = info.onlineNum.toString()
            follow.visibility = if (info.isFollowed || AvRoomDataManager.get().isRoomOwner) View.GONE else View.VISIBLE
        }
        // The gift sheet takes the host, its receiver, from the cached profiles: a miss fetches it.
        CoreManager.getCore(IUserCore::class.java).getCacheUserInfoByUid(info.uid)
        showMicState()
    }

    private fun showMicState() {
        val onMic = AvRoomDataManager.get().isOnMic(AvRoomDataManager.get().currentLoggedUid)
        viewBinding?.mic?.setImageResource(if (onMic) R.drawable.icon_room_open_mic else R.drawable.icon_room_close_mic)
    }

    private fun openInput() {
        viewBinding?.input?.apply {
            visibility = View.VISIBLE
            openInput()
        }
    }

    /** The room's gift sheet, as the party room opens it; the sheet holds its sends weakly, so they are kept here. */
    private fun showGifts() = PriteRixRoomFragment.showGiftSheet(requireActivity(), null, giftActions)

    private val giftActions by lazy { RoomGiftActions(requireActivity(), disposables) }

    private val disposables = CompositeDisposable()

    /** Mic: down when on a seat, else up on a free one (the anchor's is -1). */
    private fun toggleMic() {
        val uid = AvRoomDataManager.get().currentLoggedUid
        if (AvRoomDataManager.get().isOnMic(uid)) {
            IMNetEaseManager.get().downMicroPhoneBySdk(AvRoomDataManager.get().getMicPosition(uid), null)
        } else {
            val owner = AvRoomDataManager.get().isRoomOwner
            presenter.upMic(if (owner) -1 else AvRoomDataManager.get().findFreePosition(), uid.toString(), owner)
        }
    }

    private fun showShare() = PriteRixRoomFragment.showShareSheet(requireActivity()) { presenter.inviteFansEnterRoom() }

    /** Close: asks first, then leaves the room. */
    private fun leave() {
        ExitVideoRoomDialogFragment().apply {
            setOnExitListener {
                dismiss()
                (activity as? AVRoomActivity)?.exitRoom2()
            }
        }.show(childFragmentManager, "ExitVideoRoomDialogFragment")
    }

    private fun showMenu() {
        val roomId = AvRoomDataManager.get().currentRoomInfo?.roomId ?: return
        RoomMenuBottomSheetDialog(requireActivity(), AvRoomDataManager.get().currentLoggedUid, roomId).apply { setListener(menuActions) }.show()
    }

    /** The menu's items that the video room has; the party room's own (music, images, modes ...) it lacks. */
    private val menuActions = object : MoreItemListener {
        override fun onItemClick(item: MoreItem) { item.getUrl()?.let { CommonWebViewActivity.start(requireContext(), it) } }
        override fun onLeaveClick() = leave()
        override fun onMuteClick() = viewBinding?.mute?.performClick().let { }
        override fun onSettingsClick() = RoomSettingActivity.start(requireContext())
        override fun onInviteClick() {}
        override fun onRefreshClick() = onEnterRoomSuccess()
        override fun onRoomNoticeClick() {}
        override fun onGiftClick() = showGifts()
        override fun onCloseClick() = leave()
        override fun onTopClick() {}
        override fun onFavoriteClick() = viewBinding?.follow?.performClick().let { }
        override fun onReportClick() {}
        override fun onShareClick() = showShare()
        override fun onHistoryClick() {}
        override fun onRankClick() {}
        override fun onHostClick() {}
        override fun onMusicClick() {}
        override fun onSendImageClick() {}
        override fun onSendEffectClick() {}
        override fun onWelcomeClick() {}
        override fun onRoomModeClick() {}
        override fun onMessageClick() = openInput()
    }
}
