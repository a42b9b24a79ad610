/*
 * Gives each API event kind a fixed integer code, from 0 to 2.
 */
package com.pelridor.selnerex.face.utils

enum class ApiEventType(val value: Int) {
    API(0),
    COST(1),
    CUSTOM(2);
}
