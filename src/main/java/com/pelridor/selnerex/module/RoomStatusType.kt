/*
 * Room states carried by RoomService's status relay, whose starting value is NONE.
 */
package com.pelridor.selnerex.module

enum class RoomStatusType {
    NONE,
    REFRESH
}
