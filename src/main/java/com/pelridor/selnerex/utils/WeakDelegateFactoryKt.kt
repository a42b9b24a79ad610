/*
 * Two factories for WeakReferenceDelegate, one starting empty and one already holding a value,
 * meant for use with Kotlin's by delegation.
 */
package com.pelridor.selnerex.utils

fun <T> createEmptyWeakDelegate(): WeakReferenceDelegate<T> {
    return WeakReferenceDelegate<T>()
}

fun <T> createWeakDelegate(v: T): WeakReferenceDelegate<T> {
    return WeakReferenceDelegate(v)
}
