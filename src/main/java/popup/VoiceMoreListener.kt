package popup

/**
 * Told when an action is taken in the more popup of a voice group item.
 */
interface VoiceMoreListener {
    fun onAction()
}
