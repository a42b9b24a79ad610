/*
 * Creates one CoroutineScheduler from the four constructor values at initialization, and forwards
 * dispatch, yield, executor access and close to it. dispatchInternal exposes both the fair flag
 * and the tail flag, which lets IoDispatcher submit into this same pool.
 */
package app.dispatch

import java.util.concurrent.Executor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.scheduling.CoroutineScheduler

/**
 * Dispatcher backed by a [CoroutineScheduler].
 */
 open class SchedulerDispatcher(
    private val corePoolSize: Int,
    private val maxPoolSize: Int,
    private val idleWorkerKeepAliveNs: Long,
    private val schedulerName: String) :
    ExecutorCoroutineDispatcher() {

    /**
     * Built during construction and never reassigned in this class, so close shuts down the only
     * scheduler this instance has.
     */
    private var coroutineScheduler = createScheduler()

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        coroutineScheduler.dispatch(block)
    }

    override fun dispatchYield(context: CoroutineContext, block: Runnable) {
        // Differs from dispatch only by tailDispatch = true.
        coroutineScheduler.dispatch(block, tailDispatch = true)
    }

    override val executor: Executor
        get() = coroutineScheduler

    override fun close() {
        coroutineScheduler.close()
    }

    fun dispatchInternal(block: Runnable, fair: Boolean, tailDispatch: Boolean) {
        coroutineScheduler.dispatch(block, fair, tailDispatch)
    }

    private fun createScheduler() = CoroutineScheduler(corePoolSize, maxPoolSize, idleWorkerKeepAliveNs, schedulerName)
}
