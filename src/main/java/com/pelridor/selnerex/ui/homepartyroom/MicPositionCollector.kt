/*
 * Takes mic-position room events and, on the main thread, refreshes the speaking wave of matching
 * seats that are not showing video.
 */
package com.pelridor.selnerex.ui.homepartyroom

import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.manager.RoomEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class MicPositionCollector(private val fragment: VideoRoomFragment) : FlowCollector<RoomEvent> {

    override suspend fun emit(value: RoomEvent) {
        handleMicPositions(value)
    }

    private suspend fun handleMicPositions(event: RoomEvent) {
        // 第二项大于 10 时，按第三项（uid）找到麦上用户，并刷新非视频麦位的说话波纹
        event.micPositionList.forEach { (_, position, micUid) ->
            if (position > 10) {
                // Each listed user's uid is converted to Int before comparing with the event's
                // uid, and the first match wins.
                val micInfo = AvRoomDataManager.get().mVideoMicUserList.firstOrNull { it.uid.toInt() == micUid }
                if (micInfo != null) {
                    // The seat is looked up by the position stored on the user record, not by the
                    // event's position value.
                    val seatView = fragment.binding.micSeatLayout.getSeatView(micInfo.position)
                    // Only an explicit false passes this check.
                    if (seatView != null && seatView.getVideo() == false) {
                        // Only the view calls switch to Main, and the loop carries on in the
                        // caller's context after each one.
                        withContext(Dispatchers.Main) {
                            // With no wave URL, the wave gets a color level from vipGrade;
                            // otherwise the wave at that URL is played.
                            if (micInfo.waveUrl.isNullOrEmpty()) {
                                seatView.speakingWaveView.setWaveColorLevel(micInfo.vipGrade)
                            } else {
                                seatView.speakingWaveView.playWave(micInfo.waveUrl!!)
                            }
                        }
                    }
                }
            }
        }
    }
}
