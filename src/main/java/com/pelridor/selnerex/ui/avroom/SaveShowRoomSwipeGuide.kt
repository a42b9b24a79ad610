/*
 * Stores false under the room swipe guide key in MMKV.
 */
package com.pelridor.selnerex.ui.avroom

import com.pelridor.xchat_framework.util.util.MmkvPrefs

fun saveShowRoomSwipeGuide() {
    MmkvPrefs.putSafely("key_show_room_swipe_guide", false)
}
