/*
 * Delegate contract where getValue supplies a V for a property of a receiver of type T.
 */
package app.property

import kotlin.reflect.KProperty

interface ReadOnlyProperty<T, out V> {
    operator fun getValue(thisRef: T, property: KProperty<*>): V
}
