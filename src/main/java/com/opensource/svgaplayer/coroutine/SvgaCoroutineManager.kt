/*
 * Fetches work onto background threads as coroutines that all share one parent job. launchIo runs
 * each block on the executor given to setDispatcher, or on Dispatchers.IO if none was set. Each
 * launch gets its own SupervisorJob under the shared job, so a failing block does not cancel the
 * others. Uncaught exceptions are logged and printed unless the caller passes its own handler.
 */
package com.opensource.svgaplayer.coroutine

import java.util.concurrent.ThreadPoolExecutor
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import ta.Logger

object SvgaCoroutineManager {

    private val job = Job()
    private var dispatcher: ExecutorCoroutineDispatcher? = null

    private val exceptionHandler : CoroutineExceptionHandler = LoggingExceptionHandler()
    private val scope = CoroutineScope(job)

    private class LoggingExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.instance.log(
                "SvgaCoroutineManager",
                "coroutineContext $context, error msg : ${exception.message}"
            )
            exception.printStackTrace()
        }
    }

    @JvmStatic
    fun setDispatcher(threadPoolExecutor: ThreadPoolExecutor) {
        // Only coroutines launched after this call use the new executor; ones already running keep
        // the dispatcher they started with.
        dispatcher = threadPoolExecutor.asCoroutineDispatcher()
    }

    fun launchIo(
        handleException: CoroutineExceptionHandler = exceptionHandler,
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        // The block's parent is a fresh SupervisorJob(job), so its failure stays local, but
        // cancelling job would still reach every launch.
        return scope.launch(
            (dispatcher?:Dispatchers.IO)
                .plus(handleException)
                .plus(SupervisorJob(job)),
            block = block
        )
    }
}
