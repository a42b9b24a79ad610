package app.voice.popup

/** Told when the user has reported the moment from the more popup, so the host can drop it from the list. */
interface VoiceMoreEasyPopupWindowDelegate {
    fun onReportSubmitted()
}
