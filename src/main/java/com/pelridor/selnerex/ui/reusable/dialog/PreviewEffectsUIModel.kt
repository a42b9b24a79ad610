/*
 * Describes one effect to preview: its url, a type and an optional voice url, plus mutable
 * playback flags.
 */
package com.pelridor.selnerex.ui.reusable.dialog

data class PreviewEffectsUIModel(
    val url: String,
    val type: Int = 1,
    val voiceUrl: String? = null,
) {
    /**
     * These flags are declared in the body, so they are left out of equals, hashCode, toString and
     * copy.
     */
    var looping: Boolean = false
    var autoplay: Boolean = false
    var playing: Boolean = false
    var localPath: String? = null

    companion object {
        fun createFromUrl(url: String): PreviewEffectsUIModel {
            return PreviewEffectsUIModel(url)
        }

        fun createWithType(url: String, type: Int): PreviewEffectsUIModel {
            return PreviewEffectsUIModel(url, type)
        }

        fun createWithVoice(url: String, type: Int, voiceUrl: String?): PreviewEffectsUIModel {
            return PreviewEffectsUIModel(url, type, voiceUrl)
        }
    }
}
