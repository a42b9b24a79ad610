package com.pelridor.xchat_core.manager;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.pelridor.xchat_core.room.bean.RoomInfo;

import java.util.List;

import kotlin.Triple;

/**
 * <p> Event of the room the user is in, sent through IMNetEaseManager's chatRoomEventObservable</p>
 * {@link #getEvent()} tells the kind (e.g. 13 speaking volumes, 20 leave, 22/23 VIP guest added or
 * removed, 48 sound effect finished, 86/87 RTC token errors, 88 RTC role change); the other fields
 * hold what the kind carries. Setters return the event, so one can be built in one expression.
 */
public class RoomEvent {

    public static final int ROOM_VIP_GUEST_ADD = 22;
    public static final int ROOM_VIP_GUEST_REMOVE = 23;

    private int event;
    /**
     * What the event carries besides its kind; RoomEventV2 exposes it as its own property.
     */
    private final Object extra;
    private String account;
    private int code;
    private int soundId;
    private int roomType;
    private boolean initiative;
    private boolean showMsg = true;
    private String eggTitle;
    private String eggUrl;
    private RoomInfo roomInfo;
    private ChatRoomMessage chatRoomMessage;
    private ChatRoomKickOutEvent reason;
    private List<Triple<Integer, Integer, Integer>> micPositionList;

    public RoomEvent() {
        this(0, null);
    }

    public RoomEvent(int event, Object extra) {
        this.event = event;
        this.extra = extra;
    }

    /**
     * The extra; not named getExtra, which RoomEventV2's own extra property already declares.
     */
    public Object _getExtra() {
        return extra;
    }

    public int getEvent() {
        return event;
    }

    public RoomEvent setEvent(int event) {
        this.event = event;
        return this;
    }

    /**
     * Account (uid as text) of the member the event is about.
     */
    public String getAccount() {
        return account;
    }

    public RoomEvent setAccount(String account) {
        this.account = account;
        return this;
    }

    public int getCode() {
        return code;
    }

    public RoomEvent setCode(int code) {
        this.code = code;
        return this;
    }

    public int getSoundId() {
        return soundId;
    }

    public RoomEvent setSoundId(int soundId) {
        this.soundId = soundId;
        return this;
    }

    public int getRoomType() {
        return roomType;
    }

    public RoomEvent setRoomType(int roomType) {
        this.roomType = roomType;
        return this;
    }

    /**
     * Whether the member did it himself (e.g. quit being a VIP guest) rather than being made to.
     */
    public boolean isInitiative() {
        return initiative;
    }

    public RoomEvent setInitiative(boolean initiative) {
        this.initiative = initiative;
        return this;
    }

    public boolean isShowMsg() {
        return showMsg;
    }

    public RoomEvent setShowMsg(boolean showMsg) {
        this.showMsg = showMsg;
        return this;
    }

    public String getEggTitle() {
        return eggTitle;
    }

    public RoomEvent setEggTitle(String eggTitle) {
        this.eggTitle = eggTitle;
        return this;
    }

    public String getEggUrl() {
        return eggUrl;
    }

    public RoomEvent setEggUrl(String eggUrl) {
        this.eggUrl = eggUrl;
        return this;
    }

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    public RoomEvent setRoomInfo(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
        return this;
    }

    public ChatRoomMessage getChatRoomMessage() {
        return chatRoomMessage;
    }

    public RoomEvent setChatRoomMessage(ChatRoomMessage chatRoomMessage) {
        this.chatRoomMessage = chatRoomMessage;
        return this;
    }

    public ChatRoomKickOutEvent getReason() {
        return reason;
    }

    public RoomEvent setReason(ChatRoomKickOutEvent reason) {
        this.reason = reason;
        return this;
    }

    /**
     * Speakers of event 13: (mic position, volume, uid) each.
     */
    public List<Triple<Integer, Integer, Integer>> getMicPositionList() {
        return micPositionList;
    }

    public RoomEvent setMicPositionList(List<Triple<Integer, Integer, Integer>> micPositionList) {
        this.micPositionList = micPositionList;
        return this;
    }

    @Override
    public String toString() {
        return "RoomEvent{event=" + event + ", account='" + account + "', code=" + code + '}';
    }
}
