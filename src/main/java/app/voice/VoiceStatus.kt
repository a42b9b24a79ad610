/*
 * Holds a snapshot of one clip's playback state. IDLE, with id -1 and state NONE, stands for no
 * clip.
 */
package app.voice

import com.pelridor.selnerex.utils.voice.VoiceStatusState

data class VoiceStatus(val id: Long,
                       val state: VoiceStatusState,
                       val progress: Float) {

    /**
     * Computed once at construction from state.
     */
    val isLoading = state == VoiceStatusState.LOADING
    val isPlaying = state == VoiceStatusState.PLAYING


    companion object {
        val IDLE = VoiceStatus(-1L, VoiceStatusState.NONE, 0f)
    }
}
