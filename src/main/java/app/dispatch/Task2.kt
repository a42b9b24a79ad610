package app.dispatch

internal abstract class Task2 (
    /**
     * Time at which this task was submitted.
     */
    @JvmField var submissionTime: Long,
    /**
     * Whether this task is blocking.
     */
    @JvmField var isBlocking: Boolean
) : Runnable {
    /**
     * The no-arg form uses submission time 0 and is non-blocking.
     */
    constructor() : this(0, false)
}
