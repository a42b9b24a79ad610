/*
 * Represents one broadcast message sent by another user from a room: the ids of the message, room
 * and room uid, the text, the sender's uid, two creation-time strings, and the sender's avatar,
 * nick, gender, selnerexNo and birth. It is a mutable bean with a public no-argument constructor
 * and setters, and it crosses Android component boundaries as a Parcelable. writeToParcel and the
 * protected Parcel constructor share one field order, and CREATOR is the entry point the platform
 * uses to call that constructor.
 */
package com.pelridor.xchat_core.home;

import android.os.Parcel;
import android.os.Parcelable;

//其它人的广播
public class HomeBroadcast implements Parcelable {

    private long id;
    private long roomId;
    private long roomUid;
    private String msg;
    private long sendUid;
    /**
     * crateTime and crateTimeStr are both plain strings; the class does no date parsing or
     * formatting, so callers get back exactly what was set.
     */
    private String crateTime;
    private String crateTimeStr;
    private String avatar;
    private String nick;
    private int gender;
    private long selnerexNo;
    private long birth;

    /**
     * Leaves numbers at 0 and strings null until the setters run.
     */
    public HomeBroadcast() {
    }

    public long getId() {
        return id;
    }

    public long getRoomId() {
        return roomId;
    }

    public String getMsg() {
        return msg;
    }

    public String getCrateTime() {
        return crateTime;
    }

    public String getCrateTimeStr() {
        return crateTimeStr;
    }

    public long getRoomUid() {
        return roomUid;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNick() {
        return nick;
    }

    /**
     * gender is an int code; the class attaches no meaning to its values.
     */
    public int getGender() {
        return gender;
    }

    public long getSendUid() {
        return sendUid;
    }

    public long getSelnerexNo() {
        return selnerexNo;
    }

    public long getBirth() {
        return birth;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setSendUid(long sendUid) {
        this.sendUid = sendUid;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setCrateTime(String crateTime) {
        this.crateTime = crateTime;
    }

    public void setCrateTimeStr(String crateTimeStr) {
        this.crateTimeStr = crateTimeStr;
    }

    public void setRoomUid(long roomUid) {
        this.roomUid = roomUid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setSelnerexNo(long selnerexNo) {
        this.selnerexNo = selnerexNo;
    }

    public void setBirth(long birth) {
        this.birth = birth;
    }

    @Override
    public String toString() {
        return "HomeBroadcast{" +
                "id=" + id +
                ", roomId=" + roomId +
                ", roomUid=" + roomUid +
                ", msg='" + msg + '\'' +
                ", sendUid=" + sendUid +
                ", crateTime=" + crateTime +
                ", crateTimeStr='" + crateTimeStr + '\'' +
                ", avatar='" + avatar + '\'' +
                ", nick='" + nick + '\'' +
                ", gender=" + gender +
                ", selnerexNo=" + selnerexNo +
                '}';
    }

    /**
     * Rebuilds instances through the protected Parcel constructor; newArray gives a null-filled
     * array of the requested size.
     */
    public static final Parcelable.Creator<HomeBroadcast> CREATOR = new Parcelable.Creator<HomeBroadcast>() {
        public HomeBroadcast createFromParcel(Parcel source) {
            return new HomeBroadcast(source);
        }

        public HomeBroadcast[] newArray(int size) {
            return new HomeBroadcast[size];
        }
    };

    /**
     * 0 means the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the wire format: three longs, msg, sendUid, three strings, nick,
     * gender as int, then selnerexNo and birth. Any change must be mirrored in the Parcel
     * constructor, or later fields read shifted bytes.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeLong(this.roomId);
        dest.writeLong(this.roomUid);
        dest.writeString(this.msg);
        dest.writeLong(this.sendUid);
        dest.writeString(this.crateTime);
        dest.writeString(this.crateTimeStr);
        dest.writeString(this.avatar);
        dest.writeString(this.nick);
        dest.writeInt(this.gender);
        dest.writeLong(this.selnerexNo);
        dest.writeLong(this.birth);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; for example, the fourth read is
     * the msg string, and reading a long there instead would misalign sendUid and every field
     * after it.
     */
    protected HomeBroadcast(Parcel in) {
        this.id = in.readLong();
        this.roomId = in.readLong();
        this.roomUid = in.readLong();
        this.msg = in.readString();
        this.sendUid = in.readLong();
        this.crateTime = in.readString();
        this.crateTimeStr = in.readString();
        this.avatar = in.readString();
        this.nick = in.readString();
        this.gender = in.readInt();
        this.selnerexNo = in.readLong();
        this.birth = in.readLong();
    }
}
