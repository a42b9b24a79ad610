/*
 * Result holder with two nullable RoomBackground lists, background and floatingList, both null
 * until set.
 */
package com.pelridor.xchat_core.result

import com.pelridor.xchat_core.user.bean.RoomBackground

/**
 * @decs: 我的房间背景
 */
class MyRoomBackgroundResult {
    var background: List<RoomBackground>? = null
    var floatingList: List<RoomBackground>? = null
}
