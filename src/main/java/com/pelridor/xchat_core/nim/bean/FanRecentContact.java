/*
 * Presents a fixed one-to-one recent-contact entry for fans. Its id, preview text, time and unread
 * count are read from static AppConfig values on each call rather than stored, so changing those
 * values changes what the next call returns. Message id, sender, nickname, extension and
 * attachment are null, the type is text and the status is success. Every setter ignores its
 * argument, and setLastMsg returns false without reading the message, so nothing passed in alters
 * this object.
 */
package com.pelridor.xchat_core.nim.bean;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.Map;

import rankinglayout.AppConfig;
public class FanRecentContact implements RecentContact {

    @Override
    public String getContactId() {
        return AppConfig.getFanContactId();
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return SessionTypeEnum.P2P;
    }

    @Override
    public String getRecentMessageId() {
        return null;
    }

    @Override
    public String getFromAccount() {
        return null;
    }

    @Override
    public String getFromNick() {
        return null;
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return MsgTypeEnum.text;
    }

    @Override
    public MsgStatusEnum getMsgStatus() {
        return MsgStatusEnum.success;
    }

    @Override
    public String getContent() {
        return AppConfig.fanMessageContent;
    }

    @Override
    public long getTime() {
        return AppConfig.fanMessageTime;
    }

    @Override
    public int getUnreadCount() {
        return AppConfig.fanUnreadCount;
    }

    @Override
    public Map<String, Object> getExtension() {
        return null;
    }

    @Override
    public MsgAttachment getAttachment() {
        return null;
    }

    @Override
    public void setExtension(Map<String, Object> extension) {

    }

    @Override
    public long getTag() {
        return 0;
    }

    @Override
    public void setTag(long tag) {

    }

    @Override
    public void setMsgStatus(MsgStatusEnum msgStatus) {

    }

    /**
     * Returns false whatever message is passed, which leaves content, time and unread count tied
     * to AppConfig.
     */
    @Override
    public boolean setLastMsg(IMMessage imMessage) {
        return false;
    }
}
