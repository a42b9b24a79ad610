/*
 * Helpers that bind a ThreadLocal value into a coroutine context and read the thread id.
 */
package app.filelock

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.asContextElement

fun <T> ThreadLocal<T>.withThreadLocal(value: T): CoroutineContext.Element =
    asContextElement(value)

internal inline fun currentThreadId() =
    Thread.currentThread().id
