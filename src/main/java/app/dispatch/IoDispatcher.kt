/*
 * Routes IO work onto the scheduler owned by DefaultDispatcher, so IO and default work share one
 * pool of threads. Every dispatch passes true for the fair flag. Yields differ from plain
 * dispatches only in being marked as tail dispatches.
 */
package app.dispatch

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.internal.checkParallelism
import kotlinx.coroutines.internal.namedOrThis

internal object IoDispatcher : CoroutineDispatcher() {

    override fun dispatch(context: CoroutineContext, block: Runnable) = DefaultDispatcher.dispatchInternal(block, true, tailDispatch = false)

    /**
     * Same as dispatch, except tailDispatch is true.
     */
    override fun dispatchYield(context: CoroutineContext, block: Runnable) = DefaultDispatcher.dispatchInternal(block, true, tailDispatch = true)

    override fun limitedParallelism(parallelism: Int, name: String?): CoroutineDispatcher {
        /*
         * Fast-path: if 'parallelism' >= MAX_POOL_SIZE,
         * this dispatcher itself is returned, named if a name is given.
         */
        parallelism.checkParallelism()
        return when {
            parallelism >= MAX_POOL_SIZE -> namedOrThis(name)
            else -> super.limitedParallelism(parallelism, name)
        }
    }

    override fun toString(): String = "Dispatchers.IO"
}
