package com.pelridor.selnerex.ui.homepartyroom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.rank.RoomRepository
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.homepartyroom.view.VideoRoomSeatLayout
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.room.bean.RoomInfo

/**
 * The video room's screen inside AVRoomActivity; the anchor's video shows in the first seat. The
 * activity hands it the enter-room action (run once the screen is shown) and tells it when the
 * room is entered.
 */
class VideoRoomFragment : Fragment() {

    companion object {
        const val TAG = "VideoRoomFragment"

        @JvmStatic
        fun newInstance(): VideoRoomFragment = VideoRoomFragment()
    }

    /** The views of fragment_video_room that the activity reaches. */
    class ViewBinding(val root: View) {
        val seatLayout: VideoRoomSeatLayout = root.findViewById(R.id.seatLayout)
    }

    var viewBinding: ViewBinding? = null
        private set

    private var onEnter: (() -> Unit)? = null
    private var entered = false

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
        if (!entered) onEnter?.invoke()
    }

    override fun onDestroyView() {
        super.onDestroyView()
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

    fun onEnterRoomSuccess() {
        entered = true
        roomInfo = AvRoomDataManager.get().currentRoomInfo ?: roomInfo
        LogUtil.i(TAG, "onEnterRoomSuccess roomUid=${roomInfo?.uid} roomId=${roomInfo?.roomId}")
    }
}
