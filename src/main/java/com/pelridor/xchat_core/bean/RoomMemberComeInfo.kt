/*
 * Extension functions that fill a RoomMemberComeInfo in place and return the same object. One sets
 * random test values. The other reads a chat-room member-entry notification message: the
 * attachment gives nick and uid, and the sender extension map gives profile, vehicle, VIP, medal,
 * birthday, CP and video fields. getBooleanEx is the fallback when a flag arrives as a number
 * instead of a Boolean.
 */
package com.pelridor.xchat_core.bean

import com.qualerix.library_utils.log.LogUtil
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment
import com.pelridor.xchat_framework.util.util.AccountUtils

private const val TAG = "RoomMemberComeInfo"

/**
 * Overwrites only vipLevel (0..8), nickName (current millis as text), carName (null about half the
 * time) and experLevel (0 or 1). Every other field keeps its value.
 */
fun RoomMemberComeInfo.fake(): RoomMemberComeInfo {
    vipLevel = (0..8).random()
    nickName = System.currentTimeMillis().toString()
    carName = if ((0..1).random() == 1) {
        "car-name"
    } else {
        null
    }
    experLevel = (0..1).random()
    return this
}

/**
 * True only when the key maps to a non-zero Int. For example, 1 or -2 give true, while 0, a
 * missing key, or "1" stored as a String give false.
 */
fun getBooleanEx(map: Map<String, Any>, key: String): Boolean {
    val target = map[key]
    return null != target && target is Int && target != 0
}

/**
 * nickName and uid are always overwritten. Extension fields are set only when senderExtension is
 * non-null; otherwise they keep their previous values.
 */
fun RoomMemberComeInfo.initLightChatLive(chatRoomMessage: ChatRoomMessage): RoomMemberComeInfo {
    val extensionMap = chatRoomMessage.chatRoomMessageExtension?.senderExtension
    //此为发送方成员进入聊天室消息
    val attachment =
        chatRoomMessage.attachment as ChatRoomNotificationAttachment
    nickName = attachment.operatorNick
    uid = AccountUtils.toUid(attachment.operator)
    if (extensionMap != null) {
        // A missing key falls back to the default after the elvis operator. A present value of
        // another type makes the hard cast throw, and that exception leaves this method.
        avatar = (extensionMap["avatar"] ?: "") as String
        experLevel = (extensionMap["experLevel"] ?: 0) as Int
        carName = (extensionMap["user_car_name"] ?: "") as String
        carImgUrl = (extensionMap["user_car"] ?: "") as String
        carVoiceUrl = (extensionMap["carVoiceUrl"] ?: "") as String
        // vipGradeV2 wins when present. For example, {vipGradeV2:3, vipGrade:5} gives 3, and
        // {vipGrade:5} gives 5.
        vipLevel = (extensionMap["vipGradeV2"] as Int?)
            ?: ((extensionMap["vipGrade"] ?: 0) as Int)
        // If the flag arrives as a number, the Boolean cast throws. The catch logs it and rereads
        // the flag via getBooleanEx, so 1 becomes true.
        isHasPrettySelnerexNo = try {
            (extensionMap["userPrettyNo"] ?: false) as Boolean
        } catch (e: Exception) {
            LogUtil.e(TAG, "get USER_PRETTY_NO error:${e.message}")
            getBooleanEx(extensionMap, "userPrettyNo")
        }
        medalUrl =
            (extensionMap["userMedal"] ?: listOf<String>()) as List<String>
        bubbleUrl = (extensionMap["bubbleUrl"] ?: "") as String
        waveUrl = (extensionMap["waveUrl"] ?: "") as String
        // A missing key counts as no birthday (default 0). A non-Int value gives false.
        val birthdayInt = (extensionMap["birthday"] ?: 0) as? Int
        isBirthday = birthdayInt != null && birthdayInt == 1
        cpAvatar = (extensionMap["cpAvatar"] ?: "") as String
        isCpCar = try {
            (extensionMap["cpCar"] ?: false) as Boolean
        } catch (e: Exception) {
            LogUtil.e(TAG, "get CP_CAR error:${e.message}")
            getBooleanEx(extensionMap, "cpCar")
        }
        isVideo = try {
            (extensionMap["isVideo"] ?: false) as Boolean
        } catch (e: Exception) {
            LogUtil.e(TAG, "get IS_VIDEO error:${e.message}")
            getBooleanEx(extensionMap, "isVideo")
        }
        videoUrl = (extensionMap["videoUrl"] ?: "") as String
        headCustomize = (extensionMap["headCustomize"] ?: 0) as Int
        headCustomizeContent = (extensionMap["headCustomizeContent"] ?: "") as String
        carCustomize = (extensionMap["carCustomize"] ?: 0) as Int
        carCustomizeContent = (extensionMap["carCustomizeContent"] ?: "") as String
        showId = (extensionMap["showId"] ?: "") as String
        isCpCar2 = (extensionMap["isCpCar2"] ?: false) as Boolean
        cpCar2Avatar = (extensionMap["cpCar2Avatar"] ?: "") as String
        cpCar2Nick = (extensionMap["cpCar2Nick"] ?: "") as String
        // The value is read from the key cpCar2ErbanId, which differs from the field name.
        cpCar2SelnerexNo = (extensionMap["cpCar2ErbanId"] ?: "") as String
        cpCar2CustomizeContent =
            (extensionMap["cpCar2CustomizeContent"] ?: "") as String
    }
    return this

}
