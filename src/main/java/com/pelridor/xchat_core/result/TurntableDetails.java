/*
 * Holds one room's turntable game as a serializable bean: who started it, the room, whether the
 * wheel is turning and whether the game is active, how many have joined against the total, the
 * stake, the pot and the joined members. It only stores values. Nothing here ties people to
 * totalPeople, pond to gold, or participate to people, so whatever fills the bean must keep them
 * consistent.
 */
package com.pelridor.xchat_core.result;

import com.pelridor.xchat_core.user.bean.TurntableUserInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <p> The room's turntable game: who started it, the stake, the pot and who joined</p>
 */
public class TurntableDetails implements Serializable {

    /**
     * Who started the game, with his nick and avatar.
     */
    private long initiatorUid;
    private long uid;
    private String nick;
    private String avatar;
    /**
     * Room the game runs in, stored separately from the starter's uid.
     */
    private long roomUid;
    /**
     * Whether the wheel is turning.
     */
    private boolean isRun;
    /**
     * A separate flag from isRun; no code here links the two, so a game can be active with the
     * wheel still.
     */
    private boolean isActive;
    /**
     * Members joined so far, of {@link #totalPeople}.
     */
    private int people;
    /**
     * Read together with people: people 3 and totalPeople 6 means three of six places are taken.
     */
    private int totalPeople;
    /**
     * Gold each member pays to join, and the pot so far.
     */
    private int gold;
    private int pond;
    /**
     * Starts as an empty list so a new bean never holds null here.
     */
    private List<TurntableUserInfo> participate = new ArrayList<>();

    public long getInitiatorUid() {
        return initiatorUid;
    }

    public void setInitiatorUid(long initiatorUid) {
        this.initiatorUid = initiatorUid;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public long getRoomUid() {
        return roomUid;
    }

    public void setRoomUid(long roomUid) {
        this.roomUid = roomUid;
    }

    public boolean isRun() {
        return isRun;
    }

    public void setRun(boolean run) {
        isRun = run;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public int getPeople() {
        return people;
    }

    public void setPeople(int people) {
        this.people = people;
    }

    public int getTotalPeople() {
        return totalPeople;
    }

    public void setTotalPeople(int totalPeople) {
        this.totalPeople = totalPeople;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public int getPond() {
        return pond;
    }

    public void setPond(int pond) {
        this.pond = pond;
    }

    public List<TurntableUserInfo> getParticipate() {
        // A null set through setParticipate reads back as a fresh empty list that is not stored,
        // so callers can iterate without a null check, but anything added to that list is lost.
        return participate == null ? new ArrayList<TurntableUserInfo>() : participate;
    }

    public void setParticipate(List<TurntableUserInfo> participate) {
        this.participate = participate;
    }
}
