/*
 * Holds room member IDs in two nullable lists, admin and member.
 */
package com.pelridor.xchat_core.result

class RoomMemberResult {
    /**
     * 管理和群主
     */
    var admin: List<Long>? = null

    /**
     * 普通用户
     */
    var member: List<Long>? = null
}
