package com.pelridor.selnerex.ui.homepartyroom

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.FragmentAvRoomGameBinding
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.audio.activity.AddMusicListActivity
import com.pelridor.selnerex.ui.avroom.AVRoomActivity
import com.pelridor.selnerex.ui.avroom.AVRoomViewModel
import com.pelridor.selnerex.ui.homepartyroom.dialog.more.MoreItem
import com.pelridor.selnerex.ui.homepartyroom.dialog.more.MoreItemListener
import com.pelridor.selnerex.ui.homepartyroom.dialog.more.RoomMenuBottomSheetDialog
import com.pelridor.selnerex.ui.homepartyroom.dialog.more.RoomModeDialogFragment
import com.pelridor.selnerex.ui.homepartyroom.messagechannel.MessageChannelView
import com.pelridor.selnerex.ui.homepartyroom.welcomeuserlist.WelcomeUserListDialog
import com.pelridor.selnerex.ui.pay.GiftBottomSheetDialogDelegate
import com.pelridor.selnerex.ui.pay.purchasegiftlist.GiftPurchaseBottomSheetDialog
import com.pelridor.selnerex.ui.roomsetting.RoomSettingActivity
import com.pelridor.selnerex.ui.roomtopic.RoomTopicActivity
import com.pelridor.selnerex.ui.wallet.activity.MyWalletNewActivity
import com.pelridor.selnerex.ui.webview.common.CommonWebViewActivity
import com.pelridor.selnerex.ui.welviro.WelviRoActivity2
import com.pelridor.selnerex.ui.widget.ActionCallback
import com.pelridor.selnerex.ui.widget.RoomModeration
import com.pelridor.selnerex.ui.widget.ShareDialog2
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.data.service.GiftService
import com.pelridor.xchat_core.gift.GiftInfo
import com.pelridor.xchat_core.gift.IGiftCore
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.manager.IMNetEaseManager
import com.pelridor.xchat_core.manager.imneteasemannager.RoomEventV2
import com.pelridor.xchat_core.praise.IPraiseCore
import com.pelridor.xchat_core.room.queue.bean.MicMemberInfo
import com.pelridor.xchat_framework.coremanager.CoreManager
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import priterix.WelcomeUserListPreloadModel

/**
 * The party room's screen inside AVRoomActivity. The activity hands it the room arguments and the
 * enter-room action, and tells it when the room info is loaded and the room is entered.
 */
class PriteRixRoomFragment : Fragment() {

    companion object {
        const val TAG = "PriteRixRoomFragment"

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
        mvpPresenter = PriteRixPresenter()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.bottomView.setBottomViewListener(bottomActions)
        binding.roomInputLayout.onSendClick = { text, _ ->
            mvpPresenter?.sendRoomTextMessage(text)
            binding.roomInputLayout.clearInput()
        }
        view.findViewById<View>(R.id.room_close_image_view)?.setOnClickListener { (activity as? AVRoomActivity)?.exitRoom2() }
        binding.asyncViewStub.inflate { channel, _, _ -> (channel as? MessageChannelView)?.also { messageChannel = it }?.setupViews() }
        // Mic queue changes come as room events; the volume event (13) is left to the seats' own wave.
        disposables.add(IMNetEaseManager.get().chatRoomEventObservable.subscribe { event ->
            if (event != null && event.event != 13) refreshMicState()
        })
        viewLifecycleOwner.lifecycleScope.launch {
            IMNetEaseManager.get().roomChatMessageFlow?.collect(RoomEventEmitter(this@PriteRixRoomFragment))
        }
        // The room is entered once the screen is ready to show it.
        if (!entered) onEnterRoom?.invoke()
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    fun onRoomInfoUpdated() {
        val roomInfo = AvRoomDataManager.get().currentRoomInfo
        LogUtil.i(TAG, "onRoomInfoUpdated roomUid=${roomArgs?.roomUid} roomId=${roomInfo?.roomId}")
        if (view == null) return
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
    }

    fun handleRoomEvent(event: RoomEventV2) {
        if (event.event != 13) refreshMicState()
    }

    /** The bottom bar's buttons. */
    private val bottomActions = object : ActionCallback {
        override fun onStart() {}                  // game
        override fun onPause() = showRoomMenu()    // menu
        override fun onStop() {}                   // face
        override fun onReset() = onShowGiftDialog() // gift
        override fun onRelease() {}                // remote mute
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
        override fun onMuteClick() {}              // waits on the room's remote mute (the bottom bar's is empty too)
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
        override fun onShareClick() = ShareDialog2(requireActivity()).show()
        override fun onHistoryClick() {}           // waits on a room history screen the build lacks
        override fun onRankClick() {}              // waits on RoomContributionDialog (out of the build)
        override fun onHostClick() {}              // waits on a host screen the build lacks
        override fun onMusicClick() = AddMusicListActivity.start(requireActivity())
        override fun onSendImageClick() = roomViewModel.pickAvatar(requireActivity())
        override fun onSendEffectClick() {}        // waits on the room's effect panel (the bottom bar's face is empty too)
        override fun onWelcomeClick() {
            val info = AvRoomDataManager.get().currentRoomInfo ?: return
            WelcomeUserListDialog.newInstance(WelcomeUserListPreloadModel(getString(R.string.s_1900_welcome), 1, info.roomId, info.uid, AvRoomDataManager.get().isOpenScreen, 0))
                .apply { memberSelectListener = messageChannel ?: return }.showInFragmentManager(childFragmentManager)
        }
        override fun onRoomModeClick() { (activity as? AVRoomActivity)?.showDialogFragment(RoomModeDialogFragment()) }
        override fun onMessageClick() = bottomActions.onDismiss()
    }

    /**
     * Menu button: the room's more sheet. It checks my own uid for its music item (on a mic) and
     * takes the room id for the wall of fame.
     */
    private fun showRoomMenu() {
        val roomId = AvRoomDataManager.get().currentRoomInfo?.roomId ?: return
        RoomMenuBottomSheetDialog(requireActivity(), AvRoomDataManager.get().currentLoggedUid, roomId).apply { setListener(menuActions) }.show()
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
    }

    fun onShowGiftDialog() {
        LogUtil.i(TAG, "onShowGiftDialog roomUid=${roomArgs?.roomUid}")
        GiftPurchaseBottomSheetDialog(requireActivity(), AvRoomDataManager.get().mMicQueueMemberMap, null).apply { bindDelegate(giftActions) }.show()
    }

    /**
     * The gift sheet's sends, through the gift core; the sheet holds it weakly, so the fragment keeps
     * it. x/y/typeId are the combo id, count and click count. A single gift is marked 1 for the room
     * owner and 3 for another member, as the room's blind box sends mark theirs.
     */
    private val giftActions = object : GiftBottomSheetDialogDelegate {
        private fun level(gift: GiftInfo) = GiftService.shared.currentAdvancedGiftDataMap[gift.giftId]?.advancedLevel ?: 0

        override fun onSendGiftBtnClick(giftInfo: GiftInfo?, targetUserId: Long, sendNum: Int, xValue: Long, yValue: Long, typeId: Long) {
            val gift = giftInfo ?: return
            val type = if (targetUserId == AvRoomDataManager.get().currentRoomInfo?.uid) 1 else 3
            CoreManager.getCore(IGiftCore::class.java).sendRoomGift(type, gift, gift.giftId, gift.giftType, targetUserId,
                xValue, sendNum, gift.goldPrice, yValue, typeId, 0L, level(gift), disposables, null)
        }

        override fun onSendMultiMicroGiftBtnClick(giftInfo: GiftInfo?, checkUidList: List<MicMemberInfo>?, sendTotal: Int, sendNum: Int, xValue: Long, yValue: Long, typeId: Long) {
            val gift = giftInfo ?: return
            val members = checkUidList.orEmpty().filter { it.isSelect }
            CoreManager.getCore(IGiftCore::class.java).sendRoomMultiGift(gift.giftId, gift.giftType, members.joinToString(",") { it.uid.toString() },
                members.size, xValue, sendNum, gift.goldPrice, yValue, typeId, 0L, level(gift), disposables, null)
        }

        override fun onSendAllMicroGiftBtnClick(giftInfo: GiftInfo?, checkUidList: List<MicMemberInfo>?, sendTotal: Int, sendNum: Int, xValue: Long, yValue: Long, typeId: Long) =
            onSendMultiMicroGiftBtnClick(giftInfo, checkUidList, sendTotal, sendNum, xValue, yValue, typeId)

        override fun onSendGiftBtnClick(giftInfo: GiftInfo?, sendNum: Int, numIndex: Int, targetUserId: Long, xValue: Long, yValue: Long) {} // whole room: waits on a room-wide send the gift core lacks
        override fun onSendSingleBlindBoxGiftBtnClick(giftInfo: GiftInfo?, targetUserId: Long, sendNum: Int, xValue: Long, yValue: Long, typeId: Long) {} // blind boxes: the room variant of the sheet (out of the build) sends them
        override fun onSendMultiBlindBoxGiftBtnClick(giftInfo: GiftInfo?, numTag: String?, sendTotal: Int, sendNum: Int, xValue: Long, yValue: Long, typeId: Long) {}
        override fun onNeedCharge() = MyWalletNewActivity.start(requireContext())
        override fun onBalanceTextviewClick(context: Context?) = MyWalletNewActivity.start(requireContext())
        override fun onShowWebView(url: String?) { CommonWebViewActivity.start(requireContext(), url ?: return) }
    }


    /**
     * Called by the welcome-tips guide when its step is done, to go on with the room's next
     * guide step.
     */
    fun showGuideStep(step: Int) {
        LogUtil.i(TAG, "showGuideStep step=$step roomUid=${roomArgs?.roomUid}")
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
