/*
 * Wraps a single integer game status in a data class.
 */
package com.pelridor.xchat_core.result

data class LudoGameDetails(
    val gameStatus: Int
)
