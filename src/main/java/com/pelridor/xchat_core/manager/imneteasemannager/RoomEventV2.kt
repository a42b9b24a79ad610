/*
 * Data-class RoomEvent whose fields, defaulting to 0 and null, are passed to the parent
 * constructor.
 */
package com.pelridor.xchat_core.manager.imneteasemannager

import com.pelridor.xchat_core.manager.RoomEvent

data class RoomEventV2(
    val _event: Int = 0,
    val extra: Any? = null
) : RoomEvent(_event, extra)
