/*
 * Mutable room admin profile; each property defaults to null, zero or false.
 */
package com.pelridor.xchat_core.room.bean

class RoomAdminInfo {
    var avatar: String? = null
    var birth: Long = 0
    var experLevel: Int = 0
    var gender: Int = 0
    var isValid: Boolean = false
    var nick: String? = null
    var uid: Long = 0
    var vipGrade: Int = 0
}
