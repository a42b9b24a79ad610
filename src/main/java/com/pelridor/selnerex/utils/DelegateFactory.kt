package com.pelridor.selnerex.utils

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property holder for `by` delegation, mostly of listener properties: it reads null until set
 * and keeps whatever was set last. Declare the property nullable (or use ?.) when it may be unset.
 */
class PropertyDelegate<T> : ReadWriteProperty<Any?, T> {
    private var value: T? = null

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = value as T

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
    }
}

object DelegateFactory {
    @JvmStatic
    fun <T> create(): PropertyDelegate<T> = PropertyDelegate()

    @JvmStatic
    fun <T> propertyDelegate(): PropertyDelegate<T> = PropertyDelegate()
}

fun <T> propertyDelegate(): PropertyDelegate<T> = PropertyDelegate()
