/*
 * Property delegate that holds only a weak reference to the assigned value, so a read gives null
 * before any assignment or after the value is collected.
 */
package com.pelridor.xchat_framework.util

import java.lang.ref.WeakReference
import kotlin.reflect.KProperty

class WeakRefDelegate<T> {
    private var reference: WeakReference<T?>? = null

    operator fun getValue(thisRef: Any, property: KProperty<*>): T? {
        val ref = reference
        if (ref != null) {
            return ref.get()
        }
        return null
    }

    operator fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        reference = WeakReference<T?>(value)
    }

}
