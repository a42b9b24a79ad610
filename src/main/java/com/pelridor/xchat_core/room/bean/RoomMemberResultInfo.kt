/*
 * Groups a member-count pair with three member collections: vipRoom, a single myRoom entry, and
 * adminRoom. The three nested bean classes declare the same fields but are separate types, so code
 * cannot treat them as one type, and a field change must be repeated in each class. The
 * collections and myRoom default to null, so callers must null-check them before use.
 */
package com.pelridor.xchat_core.room.bean

class RoomMemberResultInfo {
    /**
     * 最大值
     */
    var maxMember = 0

    /**
     * 当前值
     */
    var newMember = 0

    /**
     * Null until set; it stays null rather than becoming empty when absent.
     */
    var vipRoom: List<VipRoomBean>? = null

    /**
     * A single object rather than a list, unlike the other two groups.
     */
    var myRoom: MyRoomBean? = null

    var adminRoom: List<AdminRoomBean>? = null
    /**
     * Its fields match MyRoomBean and AdminRoomBean, but it shares no type with them.
     */
    class VipRoomBean {
        /**
         * 用户id
         */
        var uid: Long = 0

        /**
         * 昵称
         */
        var nick: String? = null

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
         * 是否在线 true 在线 ，false 不在线
         */
        var isOnLine = false


        var isValid = false

        var birth: Long = 0L

    }

    class MyRoomBean {
        /**
         * 用户id
         */
        var uid: Long = 0

        /**
         * 昵称
         */
        var nick: String? = null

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
         * 是否在线 true 在线 ，false 不在线
         */
        var isOnLine = false

        var isValid = false

        /**
         * The declared Long type makes the 0 literal a Long, matching birth in VipRoomBean.
         */
        var birth: Long = 0
    }

    class AdminRoomBean {
        /**
         * 用户id
         */
        var uid: Long = 0

        /**
         * 昵称
         */
        var nick: String? = null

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
         * 是否在线 true 在线 ，false 不在线
         */
        var isOnLine = false

        var isValid = false

        var birth: Long = 0

    }
}
