package balloon2

/**
 * Overlay of the target view to be highlighted.
 */
sealed class BalloonOverlay
