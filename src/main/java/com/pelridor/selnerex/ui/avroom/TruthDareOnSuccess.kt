/*
 * Runs the receiver callback when present; a null receiver is ignored.
 */
package com.pelridor.selnerex.ui.avroom

suspend fun (() -> Unit)?.truthDareOnSuccess() {
  this?.let { it() }
}
