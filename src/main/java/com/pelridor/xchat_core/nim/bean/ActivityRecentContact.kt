/*
 * Supplies a recent-contact entry for a one-to-one session that carries no message, with its
 * contact id read from AppConfig.getActivityContactId() on each call. Every getter returns a
 * constant or a freshly computed value, and every setter discards its argument. The object
 * therefore holds no state, and any two instances report the same values.
 */
package com.pelridor.xchat_core.nim.bean

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.RecentContact
import rankinglayout.AppConfig

class ActivityRecentContact : RecentContact {
    override fun getContactId(): String? {
        return AppConfig.getActivityContactId()
    }

    override fun getSessionType(): SessionTypeEnum {
        return SessionTypeEnum.P2P
    }

    override fun getFromAccount(): String? {
        return null
    }

    override fun getFromNick(): String? {
        return null
    }

    override fun getContent(): String {
        return ""
    }

    override fun getMsgStatus(): MsgStatusEnum {
        return MsgStatusEnum.success
    }

    override fun getAttachment(): MsgAttachment? {
        return null
    }

    /**
     * Reads the clock on each call, so two successive calls can return different times instead of
     * one fixed value.
     */
    override fun getTime(): Long {
        return System.currentTimeMillis()
    }

    override fun getTag(): Long {
        return 0
    }

    override fun getExtension(): Map<String, Any>? {
        return null
    }

    override fun getMsgType(): MsgTypeEnum {
        return MsgTypeEnum.text
    }

    override fun getRecentMessageId(): String? {
        return null
    }

    override fun getUnreadCount(): Int {
        return 0
    }

    /**
     * Always reports false and stores nothing, so the given message never changes what the getters
     * return.
     */
    override fun setLastMsg(message: IMMessage?): Boolean {
        return false
    }

    override fun setMsgStatus(mse: MsgStatusEnum?) {

    }

    override fun setTag(tag: Long) {

    }

    override fun setExtension(map: Map<String, Any>?) {

    }
}
