package com.selnerex.uikit.utils

import java.lang.ref.WeakReference
import kotlin.reflect.KProperty

/**
 * Delegate that holds its value only weakly, so the property does not keep the object alive.
 */
class WeakProperty<T> {
    private var reference: WeakReference<T>? = null

    /**
     * Returns null before the first assignment and after the referent is garbage collected.
     */
    operator fun getValue(
        thisRef: Any,
        property: KProperty<*>
    ): T? =
        reference?.get()

    /**
     * Each assignment replaces the old reference with a new WeakReference.
     */
    operator fun setValue(thisRef: Any, property: KProperty<*>, value: T)
            = run { reference = WeakReference(value) }

}

fun <T> weakProperty() : WeakProperty<T> = WeakProperty()
