/*
 * Presents a fixed one-to-one recent-contact entry whose id and time come from AppConfig on each
 * call, with empty text and zero unread count. Message id, sender, nickname, extension and
 * attachment are null, the type is text and the status is success.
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
/**
 * 小秘书
 */

public class SecretaryRecentContact implements RecentContact {

    @Override
    public String getContactId() {
        return AppConfig.getSecretaryContactId();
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
        return "";
    }

    @Override
    public long getTime() {
        // Unlike content and unread count, the time is not constant: it tracks the static
        // AppConfig.secretaryMessageTime, so writing that field moves this entry's time without
        // creating a new object.
        return AppConfig.secretaryMessageTime;
    }

    @Override
    public int getUnreadCount() {
        return 0;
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
     * Returns false and ignores imMessage, like every setter here, so incoming messages never
     * change the empty content or the zero unread count.
     */
    @Override
    public boolean setLastMsg(IMMessage imMessage) {
        return false;
    }
}
