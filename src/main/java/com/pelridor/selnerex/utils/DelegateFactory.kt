package com.pelridor.selnerex.utils

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A nullable property holder for `by` delegation, mostly of listener properties: it reads null
 * until set and keeps whatever was set last.
 */
class PropertyDelegate<T> : ReadWriteProperty<Any?, T?> {
    var value: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T? = value

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        this.value = value
    }
}

object DelegateFactory {
    @JvmStatic
    fun <T> create(): PropertyDelegate<T> = PropertyDelegate()

    /** The same holder, with the owner's type named too. */
    @JvmName("createFor")
    fun <R, T> create(): ReadWriteProperty<R, T?> = PropertyDelegate<T>()

    @JvmStatic
    fun <T> propertyDelegate(): PropertyDelegate<T> = PropertyDelegate()
}

fun <T> propertyDelegate(): PropertyDelegate<T> = PropertyDelegate()
