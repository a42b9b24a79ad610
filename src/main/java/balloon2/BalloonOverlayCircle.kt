/*
 * Circle highlight overlay whose radius is fixed at 0f, with equality and hash both based on that
 * float.
 */
package balloon2

/**
 * Use the circle overlay.
 */
class BalloonOverlayCircle protected constructor() : BalloonOverlay() {
    /**
     * Radius of the circle overlay.
     */
    val radius = 0f

    /**
     * compareTo treats NaN as equal to itself and 0f as different from -0f, which matches the
     * toBits hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is BalloonOverlayCircle && radius.compareTo(other.radius) == 0
    }

    override fun hashCode(): Int {
        return radius.toBits()
    }

    override fun toString(): String {
        return "BalloonOverlayCircle(radius=$radius)"
    }
}
