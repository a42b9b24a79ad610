/*
 * Lists three playback modes: list loop, single loop, random list.
 */
package com.pelridor.xchat_core.player.bean

enum class PlayMode {
    LIST_LOOP,
    SINGLE_LOOP,
    LIST_RANDOM
}
