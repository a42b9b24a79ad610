package com.pelridor.selnerex.ui.hot

/**
 * Represents a tag of a room.
 */
enum class RoomTag {
    Friend,
    Sing
}
