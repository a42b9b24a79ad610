/*
 * Presents a stateless recent-contact entry for a one-to-one session with no message, whose
 * contact id is read from AppConfig.getGameContactId() on every call. As a data class, its
 * equality and hashing depend only on uid. uid defaults to that same call when no argument is
 * given, but none of the getters read it.
 */
package com.pelridor.xchat_core.nim.bean

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.RecentContact
import rankinglayout.AppConfig

data class GameRecentContact(val uid: String = AppConfig.getGameContactId()) : RecentContact {
    override fun getTag(): Long = 0

    override fun getUnreadCount(): Int = 0

    override fun getContactId(): String? = AppConfig.getGameContactId()

    override fun getFromNick(): String? = null

    override fun getAttachment(): MsgAttachment? = null

    override fun getSessionType(): SessionTypeEnum = SessionTypeEnum.P2P

    override fun getMsgType(): MsgTypeEnum = MsgTypeEnum.text

    /**
     * Computed from the clock per call, so the reported time keeps moving.
     */
    override fun getTime(): Long = System.currentTimeMillis()

    override fun getExtension(): Map<String, Any>? = null

    /**
     * Returns false and keeps nothing, so setters and this call leave every getter unchanged.
     */
    override fun setLastMsg(message: IMMessage?): Boolean = false

    override fun setTag(tag: Long) {
    }

    override fun getFromAccount(): String? = null

    override fun getContent(): String = ""

    override fun setMsgStatus(mse: MsgStatusEnum?) {

    }

    override fun getMsgStatus(): MsgStatusEnum = MsgStatusEnum.success

    override fun setExtension(map: Map<String, Any>?) {
    }

    override fun getRecentMessageId(): String? = null
}
