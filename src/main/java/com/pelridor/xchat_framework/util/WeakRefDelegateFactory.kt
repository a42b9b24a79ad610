package com.pelridor.xchat_framework.util

/**
 * Generic factory so callers can write by create<T>() for a weak property.
 */
fun <T> create(): WeakRefDelegate<T> {
    return WeakRefDelegate()
}
