/*
 * Holds a mutable width and height pair, both zero by default.
 */
package com.pelridor.selnerex.ui.widget

internal data class PathSize(
    var width: Int = 0,
    var height: Int = 0
)
