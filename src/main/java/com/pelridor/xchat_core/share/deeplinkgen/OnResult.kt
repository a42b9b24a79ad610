/*
 * Single-method callback interface that hands a result of type T back to its caller.
 */
package com.pelridor.xchat_core.share.deeplinkgen

interface OnResult<T> {

    fun onResult(result: T)
}
