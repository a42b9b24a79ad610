/*
 * Property delegate that holds its value through a WeakReference. Reading returns null once the
 * object has been collected or after null was assigned. Assigning null drops the reference rather
 * than wrapping null.
 */
package com.pelridor.selnerex.utils

import java.lang.ref.WeakReference
import kotlin.reflect.KProperty

class WeakReferenceDelegate<T>() {
    private var ref: WeakReference<T>? = null

    constructor(value: T) : this() {
        ref = WeakReference(value)
    }

    operator fun getValue(thisRef: Any, property: KProperty<*>): T? = ref?.get()

    operator fun setValue(thisRef: Any, property: KProperty<*>, value: T?) {
        this.ref = if (value == null) null else WeakReference<T>(value)
    }
}
