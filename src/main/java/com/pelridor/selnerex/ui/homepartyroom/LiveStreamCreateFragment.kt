/*
 * Shows a start screen with two mode tabs, a cover image and an editable title, backed by a view
 * model. The view model holds the selected mode, the user's room info for each mode and an
 * optional chosen cover. Both room infos are requested when the view is created, and one combined
 * flow redraws the tabs, title and cover whenever any of them changes. Start reads the same state
 * directly to build the launch intent.
 */
package com.pelridor.selnerex.ui.homepartyroom

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.room.bean.RoomInfo
import com.pelridor.xchat_core.utils.ImageLoadUtils
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * Opens the current user's own room from AVRoomActivity, as a party room (mode 3) or a video room
 * (mode 6). Start hands the room back to the host activity as a new intent carrying the extras
 * that its onNewIntent reads.
 */
class LiveStreamCreateFragment : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance(): LiveStreamCreateFragment = LiveStreamCreateFragment()
    }

    /**
     * Scoped to this fragment rather than the host activity, so its mode, room infos and cover go
     * away with the fragment.
     */
    private val viewModel: LiveStreamCreateViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_live_stream_create, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val partyTab = view.findViewById<ImageView>(R.id.live_stream_create_party_tab)
        val videoTab = view.findViewById<ImageView>(R.id.live_stream_create_video_tab)
        val coverView = view.findViewById<ImageView>(R.id.live_stream_create_cover)
        val titleView = view.findViewById<EditText>(R.id.live_stream_create_title)
        // Closing finishes the whole host activity, not just this fragment.
        view.findViewById<View>(R.id.live_stream_create_close).setOnClickListener { activity?.finish() }
        partyTab.setOnClickListener { viewModel.switchToVideoMode() }
        videoTab.setOnClickListener { viewModel.switchToAlternateMode() }
        view.findViewById<View>(R.id.live_stream_create_start).setOnClickListener {
            startRoom(titleView.text.toString())
        }

        // The user's own room of each type; the one of the selected mode fills the title and cover.
        viewModel.requestRoomInfo(3)
        // Both types are requested up front, so switching tabs only changes which stored info the
        // combined flow picks.
        viewModel.requestRoomInfo(6)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED. It restarts each time the
            // view returns to that state and applies the latest values again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Emits once all three flows have a value, then on any change. Mode 6 picks the
                // video info and any other mode picks the audio info, so mode 3 shows the audio
                // room's title.
                combine(viewModel.getModeState(), viewModel.getAudioRoomInfo(), viewModel.getVideoRoomInfo()) { mode, audio, video ->
                    mode to (if (mode == 6) video else audio)
                }.collect { (mode, info) ->
                    partyTab.isSelected = mode == 3
                    videoTab.isSelected = mode == 6
                    // Each emission overwrites the field, so a change of mode or of either room
                    // info replaces typed text, and a null info empties it.
                    titleView.setText(info?.title)
                    // A cover chosen in the view model takes priority over the room's avatar.
                    ImageLoadUtils.loadImage(requireContext(), viewModel.getCoverUrl() ?: info?.avatar, coverView)
                }
            }
        }
    }

    private fun selectedRoomInfo(): RoomInfo? {
        // Makes the same mode-based choice as the collector, so Start uses the room shown on
        // screen.
        return if (viewModel.getModeState().value == 6) viewModel.getVideoRoomInfo().value else viewModel.getAudioRoomInfo().value
    }

    private fun startRoom(title: String) {
        val host = activity ?: return
        // Targets the host's own class. With SINGLE_TOP, an instance already on top receives the
        // intent instead of a new one being created. The title comes from the field's current
        // text, and the GIF flag is sent as 1 or 0.
        val intent = Intent(host, host.javaClass)
            .putExtra("ROOM_UID", AvRoomDataManager.get().getCurrentLoggedUid())
            .putExtra("ROOM_TYPE", viewModel.getModeState().value)
            .putExtra("extra_key_room_title", title)
            .putExtra("extra_key_room_cover", viewModel.getCoverUrl() ?: selectedRoomInfo()?.avatar)
            .putExtra("extra_key_room_cover_is_gif", if (viewModel.getCoverFlag()) 1 else 0)
            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
    }
}
