/*
 * Mutable holder of one room member's profile and entry data, with the stealth state derived from
 * a raw byte.
 */
package com.pelridor.xchat_core.room.bean

class RoomMemberInfo {
    var nick: String? = null

    /**
     * 用户id
     */
    var uid: Long = 0

    /**
     * 用户头像
     */
    var avatar: String? = null

    /**
     * 经验等级
     */
    var experLevel = 0

    /**
     * vip等级
     */
    var vipGrade = 0

    /**
     * 用户性别
     */
    var gender = 0

    /**
     * Computed on every read, so it always follows intoRoomStealth; any value other than 1 gives
     * false.
     */
    val isIntoRoomStealth: Boolean
        get() = intoRoomStealth.toInt() == 1


    var isValid = false


    /**
     * 成员类型
     */
    var memberType = 0


    /**
     * 是否进场隐身，1表示隐身进入
     */
    var intoRoomStealth:Byte = 0
        private set

    var birth:Long = 0L

}
