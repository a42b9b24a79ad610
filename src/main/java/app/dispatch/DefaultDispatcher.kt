/*
 * Serves as the single shared scheduler-backed dispatcher. Any parallelism request at or above
 * CORE_POOL_SIZE returns this dispatcher itself, named when a name is given. Smaller requests fall
 * through to the base limiting, and closing always throws.
 */
package app.dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.internal.checkParallelism
import kotlinx.coroutines.internal.namedOrThis

object DefaultDispatcher : SchedulerDispatcher(
    CORE_POOL_SIZE, MAX_POOL_SIZE,
    IDLE_KEEP_ALIVE_NS, SCHEDULER_NAME) {

    override fun limitedParallelism(parallelism: Int, name: String?): CoroutineDispatcher {
        parallelism.checkParallelism()
        return when {
            parallelism >= CORE_POOL_SIZE -> namedOrThis(name)
            else -> super.limitedParallelism(parallelism, name)
        }
    }

    override fun close() {
        throw UnsupportedOperationException("Dispatchers.Default cannot be closed")
    }

    override fun toString(): String = "Dispatchers.Default"
}
