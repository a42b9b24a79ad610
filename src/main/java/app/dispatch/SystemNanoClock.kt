package app.dispatch

/**
 * The clock that uses [System.nanoTime].
 */
internal object SystemNanoClock : NanoClock() {
    /**
     * Monotonic time for measuring intervals, not wall-clock time.
     */
    override val nanoTime: Long
        get() = System.nanoTime()
}
