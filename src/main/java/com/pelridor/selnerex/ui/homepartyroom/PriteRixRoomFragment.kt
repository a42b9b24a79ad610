package com.pelridor.selnerex.ui.homepartyroom

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.databinding.FragmentAvRoomGameBinding
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.avroom.AVRoomActivity
import com.pelridor.selnerex.ui.homepartyroom.dialog.more.RoomMenuBottomSheetDialog
import com.pelridor.selnerex.ui.homepartyroom.messagechannel.MessageChannelView
import com.pelridor.selnerex.ui.pay.purchasegiftlist.GiftPurchaseBottomSheetDialog
import com.pelridor.selnerex.ui.widget.ActionCallback
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.manager.IMNetEaseManager
import com.pelridor.xchat_core.manager.imneteasemannager.RoomEventV2
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch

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
        binding.asyncViewStub.inflate { channel, _, _ -> (channel as? MessageChannelView)?.setupViews() }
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

    /**
     * Menu button: the room's more sheet. It checks my own uid for its music item (on a mic) and
     * takes the room id for the wall of fame.
     */
    private fun showRoomMenu() {
        val roomId = AvRoomDataManager.get().currentRoomInfo?.roomId ?: return
        RoomMenuBottomSheetDialog(requireActivity(), AvRoomDataManager.get().currentLoggedUid, roomId).show()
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
        GiftPurchaseBottomSheetDialog(requireActivity(), AvRoomDataManager.get().mMicQueueMemberMap, null).show()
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
