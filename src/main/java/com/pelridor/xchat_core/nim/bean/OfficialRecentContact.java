/*
 * Presents a fixed one-to-one recent-contact entry whose id comes from
 * AppConfig.getOfficialContactId, with empty text, zero unread count and success status. Message
 * id, sender, nickname, extension and attachment are null. Every setter ignores its argument and
 * setLastMsg returns false, so only the id and the clock vary between calls.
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
 * 官方消息
 */

public class OfficialRecentContact implements RecentContact {

    @Override
    public String getContactId() {
        return AppConfig.getOfficialContactId();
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
        // Read from the system clock on each call, so the reported time is always the current
        // moment and two reads a few milliseconds apart give different values. The entry therefore
        // never looks older than any message received before the call.
        return System.currentTimeMillis();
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

    @Override
    public boolean setLastMsg(IMMessage imMessage) {
        return false;
    }
}
