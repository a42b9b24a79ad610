/*
 * Callback contract that hands a chosen share Platform and its RoomMenuUIModel to a listener.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog.roommenu

import com.pelridor.xchat_core.share.Platform

interface PlatformSelectListener {
    fun onPlatformSelected(platform: Platform, roomInfo: RoomMenuUIModel)
}
