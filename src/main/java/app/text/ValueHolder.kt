/*
 * Abstract base that keeps one non-null value, private to the class.
 */
package app.text

internal abstract class ValueHolder(private val value: Any)
