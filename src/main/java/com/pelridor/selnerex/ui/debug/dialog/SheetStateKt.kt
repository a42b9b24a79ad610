/*
 * Reads and writes the float values behind the sheet's offset and height states; writing a Compose
 * state makes its readers recompose.
 */
package com.pelridor.selnerex.ui.debug.dialog

import androidx.compose.runtime.MutableFloatState

fun offsetYOf(offsetY: MutableFloatState): Float {
    return offsetY.floatValue
}

fun updateOffsetY(offsetY: MutableFloatState, value: Float) {
    offsetY.floatValue = value
}

fun bottomSheetHeightOf(bottomSheetHeight: MutableFloatState): Float {
    return bottomSheetHeight.floatValue
}
