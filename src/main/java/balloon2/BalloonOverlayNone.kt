package balloon2

/**
 * Do not use the overlay.
 */
object BalloonOverlayNone : BalloonOverlay()
