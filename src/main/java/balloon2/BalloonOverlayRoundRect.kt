package balloon2

/**
 * Use the round rect overlay.
 */
class BalloonOverlayRoundRect protected constructor() : BalloonOverlay() {
    /**
     * radius for the x-axis of round rect overlay.
     */
    val radiusX = 0f

    /**
     * radius for the y-axis of round rect overlay.
     */
    val radiusY = 0f

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Both radii are compared with compareTo, so NaN equals itself and -0f differs from 0f.
        return other is BalloonOverlayRoundRect &&
            radiusX.compareTo(other.radiusX) == 0 &&
            radiusY.compareTo(other.radiusY) == 0
    }

    override fun hashCode(): Int {
        // Mixes both bit patterns; instances equal under equals always give the same hash.
        return radiusX.toBits() * 31 + radiusY.toBits()
    }

    override fun toString(): String {
        return "BalloonOverlayRoundRect(radiusX=$radiusX, radiusY=$radiusY)"
    }
}
