/*
 * Holds the playback options for a voice clip, here only whether it loops.
 */
package app.voice

data class VoiceConfig(
    val isLooping : Boolean
) {
    companion object {
        fun create(looping : Boolean): VoiceConfig {
            return VoiceConfig(looping)
        }
    }
}
