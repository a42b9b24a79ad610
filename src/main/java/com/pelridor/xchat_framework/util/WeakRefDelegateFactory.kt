package com.pelridor.xchat_framework.util

/**
 * Generic factory so callers can write by create<T>() for a weak property.
 */
fun <T> create(): WeakRefDelegate<T> {
    return WeakRefDelegate()
}

/**
 * The same factory for callers that name it: WeakRefDelegateFactory.create<T>().
 */
object WeakRefDelegateFactory {
    fun <T> create(): WeakRefDelegate<T> = WeakRefDelegate()
}
