/*
 * Parcelable profile of one user in a match: the user's own uid, nick, avatar, age, gender, region
 * and distance, the matched partner's uid and avatar, and flags and counters such as isLove,
 * isNew, residueDegree and messageRestriction. Callers fill it through setters or rebuild it from
 * a Parcel via CREATOR. writeToParcel and the Parcel constructor share one fixed field order.
 */
package com.pelridor.xchat_core.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MateUserInfo implements Parcelable {

    private int age;
    private String avatar;
    private String distance;
    private int gender;
    private boolean isLove;
    private String matchingAvatar;
    private long matchingUid;
    private String region;
    private long uid;
    private String nick;
    private boolean isNew;
    private int residueDegree;
    /**
     * Starts at 0 for a new instance; apart from this initializer, only setMessageRestriction
     * changes it.
     */
    private int messageRestriction = 0;

    public int getAge() {
        return age;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getDistance() {
        return distance;
    }

    public int getGender() {
        return gender;
    }

    public String getMatchingAvatar() {
        return matchingAvatar;
    }

    public long getMatchingUid() {
        return matchingUid;
    }

    public String getRegion() {
        return region;
    }

    public long getUid() {
        return uid;
    }

    public boolean isLove() {
        return isLove;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setLove(boolean love) {
        isLove = love;
    }

    public void setMatchingAvatar(String matchingAvatar) {
        this.matchingAvatar = matchingAvatar;
    }

    public void setMatchingUid(long matchingUid) {
        this.matchingUid = matchingUid;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getNick() {
        return nick;
    }

    public boolean isNew() {
        return isNew;
    }

    /**
     * Writes isNew; the parameter is called aNew because new is a Java keyword.
     */
    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public int getResidueDegree() {
        return residueDegree;
    }

    public void setResidueDegree(int residueDegree) {
        this.residueDegree = residueDegree;
    }

    public int getMessageRestriction() {
        return messageRestriction;
    }

    public void setMessageRestriction(int messageRestriction) {
        this.messageRestriction = messageRestriction;
    }

    /**
     * Lists every field in declaration order; strings are quoted, so nick null gives nick='null',
     * while age 20 prints as age=20.
     */
    @Override
    public String toString() {
        return "MateUserInfo{" +
                "age=" + age +
                ", avatar='" + avatar + '\'' +
                ", distance='" + distance + '\'' +
                ", gender='" + gender + '\'' +
                ", isLove=" + isLove +
                ", matchingAvatar='" + matchingAvatar + '\'' +
                ", matchingUid=" + matchingUid +
                ", region='" + region + '\'' +
                ", uid=" + uid +
                ", nick='" + nick + '\'' +
                ", isNew=" + isNew +
                ", residueDegree=" + residueDegree +
                ", messageRestriction=" + messageRestriction +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes twelve values: ints with writeInt, strings with writeString, the two longs with
     * writeLong, and isLove and isNew as one byte each (1 or 0). The Parcel constructor reads them
     * back in this exact order, so any reordering or insertion must be mirrored there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.age);
        dest.writeString(this.avatar);
        dest.writeString(this.distance);
        dest.writeInt(this.gender);
        dest.writeByte(this.isLove ? (byte) 1 : (byte) 0);
        dest.writeString(this.matchingAvatar);
        dest.writeLong(this.matchingUid);
        dest.writeString(this.region);
        dest.writeLong(this.uid);
        dest.writeString(this.nick);
        dest.writeByte(this.isNew ? (byte) 1 : (byte) 0);
        dest.writeInt(this.residueDegree);
    }

    /**
     * Explicit because the Parcel constructor below would otherwise leave the class without a
     * no-arg constructor for new MateUserInfo().
     */
    public MateUserInfo() {
    }

    /**
     * Reads the values in writeToParcel's order; a flag byte of 0 gives false and anything else
     * true.
     */
    protected MateUserInfo(Parcel in) {
        this.age = in.readInt();
        this.avatar = in.readString();
        this.distance = in.readString();
        this.gender = in.readInt();
        this.isLove = in.readByte() != 0;
        this.matchingAvatar = in.readString();
        this.matchingUid = in.readLong();
        this.region = in.readString();
        this.uid = in.readLong();
        this.nick = in.readString();
        this.isNew = in.readByte() != 0;
        this.residueDegree = in.readInt();
    }

    /**
     * Android's unmarshalling entry point; newArray returns an array of the requested size holding
     * only nulls.
     */
    public static final Creator<MateUserInfo> CREATOR = new Creator<MateUserInfo>() {
        @Override
        public MateUserInfo createFromParcel(Parcel source) {
            return new MateUserInfo(source);
        }

        @Override
        public MateUserInfo[] newArray(int size) {
            return new MateUserInfo[size];
        }
    };
}
