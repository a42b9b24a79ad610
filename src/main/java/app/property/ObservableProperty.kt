/*
 * Abstract read-only delegate that returns the value passed to its constructor and prints it in
 * toString.
 */
package app.property

import kotlin.reflect.KProperty

abstract class ObservableProperty<V>(private var value: V) : ReadOnlyProperty<Any?, V> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): V {
        return value
    }

    override fun toString(): String {
        return "ObservableProperty(value=$value)"
    }
}
