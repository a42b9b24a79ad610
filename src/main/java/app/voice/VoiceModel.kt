/*
 * Describes a voice clip by its id, a remote url or a local Uri, and its playback config. create
 * builds a model backed by a Uri and leaves url null.
 */
package app.voice

import android.net.Uri

data class VoiceModel(
    val id : Long,
    val url: String?,
    val uri: Uri?,
    val voiceConfig: VoiceConfig
) {

    companion object {
        fun create(id: Long, uri: Uri, voiceConfig: VoiceConfig): VoiceModel{
            return VoiceModel(id, null, uri, voiceConfig)
        }
    }

}
