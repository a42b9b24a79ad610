/*
 * Declares two constants, COMMON and USER, with no fields or methods.
 */
package com.pelridor.selnerex.utils

enum class MMKVID {
    COMMON,
    USER
}
