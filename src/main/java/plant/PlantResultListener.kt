package plant

/**
 * Hears the plant result dialog: its confirm button, which plants again, and its dismissal.
 */
interface PlantResultListener {
    fun onRetry()

    fun onConfirm() = onRetry()

    fun onDismiss()
}
