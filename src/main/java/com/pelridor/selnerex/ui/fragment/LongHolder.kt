/*
 * Open base class holding one private, mutable Long that defaults to zero.
 */
package com.pelridor.selnerex.ui.fragment

open class LongHolder(private var value: Long = 0L) {
}
