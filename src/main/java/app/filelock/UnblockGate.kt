/*
 * Counts open blocks and, once closed, refuses new ones, waits until every block is released, then
 * runs closeAction once.
 */
package app.filelock

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Used to coordinate unblock and [close] events.
 */
internal class UnblockGate(
    private val closeAction: () -> Unit
) {
    private val blockCount = AtomicInteger(0)
    private val isClosed: Boolean
        get() = closed.get()
    private val closed = AtomicBoolean(false)
    /**
     * Checks and increments under the same monitor close uses, so no block can start after closed
     * is set.
     */
    fun tryBlock(): Boolean {
        synchronized(this) {
            if (!isClosed) {
                blockCount.incrementAndGet()
                return true
            }
        }
        return false
    }

    /**
     * Closes this gate and also perform closeAction.
     */
    fun close() {
        synchronized(this) {
            // Only the first close goes on; later calls return at once without waiting.
            if (!closed.compareAndSet(false, true)) return
        }
        // Spins without sleeping until each tryBlock has a matching unblock.
        while (blockCount.get() != 0) {
            // just wait
        }
        closeAction.invoke()
    }

    fun unblock() = synchronized(this) {
        blockCount.decrementAndGet()
        // The decrement happens first, so an extra unblock leaves the count negative and throws
        // IllegalStateException.
        check(blockCount.get() >= 0) {
            "Unbalanced call to unblock() detected."
        }
    }
}
