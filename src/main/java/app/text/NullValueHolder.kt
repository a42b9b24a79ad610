/*
 * A single shared ValueHolder whose value is a fresh Any instance.
 */
package app.text

internal object NullValueHolder : ValueHolder(Any())
