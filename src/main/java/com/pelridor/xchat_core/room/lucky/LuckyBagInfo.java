/*
 * Holds one lucky-bag entry that can be passed between Android components through a Parcel and
 * shown in a multi-type list. The Parcel constructor reads fields in the exact order writeToParcel
 * writes them, so the two must change together. itemType tells the list adapter which row layout
 * to use. It defaults to the normal detail row; the header value marks a header row.
 */
package com.pelridor.xchat_core.room.lucky;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class LuckyBagInfo implements Parcelable, MultiItemEntity {
    public static final int LUCKY_BAG_DETAIL_NORMAL = 0;
    public static final int LUCKY_BAG_DETAIL_HEADER = 1;

    /**
     * Known values of bagType. The field itself is a free string, so other values are not rejected
     * here.
     */
    public static final String LUCKY_BAG_TYPE_ALL = "ALL";
    public static final String LUCKY_BAG_TYPE_ROOM = "ROOM";

    private String avatar;
    private int bagNum;
    private int bagStatus;
    private String bagType;
    private boolean hadGrab;
    private long luckyBagsId;
    private String nick;
    /**
     * bagStatus, luckyBagsId, remainSecond, roomUid, recordTime and gold have no setter in this
     * class. Inside it, only the Parcel constructor assigns them.
     */
    private int remainSecond;
    private long roomUid;
    private long totalGold;
    private long uid;
    private long recordTime;
    private int grabBagNum;
    private int gold;
    /**
     * Defaults to 0, a normal row, so only entries given setItemType(LUCKY_BAG_DETAIL_HEADER) are
     * drawn as headers.
     */
    private int itemType = LUCKY_BAG_DETAIL_NORMAL;
    public LuckyBagInfo() {}
    public String getAvatar() {
        return avatar;
    }

    public int getBagNum() {
        return bagNum;
    }

    public int getBagStatus() {
        return bagStatus;
    }

    public String getBagType() {
        return bagType;
    }

    public boolean isHadGrab() {
        return hadGrab;
    }

    public long getLuckyBagsId() {
        return luckyBagsId;
    }

    public String getNick() {
        return nick;
    }

    public int getRemainSecond() {
        return remainSecond;
    }

    public long getRoomUid() {
        return roomUid;
    }

    public long getTotalGold() {
        return totalGold;
    }

    public long getUid() {
        return uid;
    }

    public long getRecordTime() {
        return recordTime;
    }

    public int getGrabBagNum() {
        return grabBagNum;
    }

    public int getGold() {
        return gold;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBagNum(int bagNum) {
        this.bagNum = bagNum;
    }

    public void setBagType(String bagType) {
        this.bagType = bagType;
    }

    public void setHadGrab(boolean hadGrab) {
        this.hadGrab = hadGrab;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setTotalGold(long totalGold) {
        this.totalGold = totalGold;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setGrabBagNum(int grabBagNum) {
        this.grabBagNum = grabBagNum;
    }

    @Override
    public String toString() {
        // grabBagNum and gold are not included in this text, so they do not show up in log output.
        return "LuckyBagInfo{" +
                "avatar='" + avatar + '\'' +
                ", bagNum=" + bagNum +
                ", bagStatus=" + bagStatus +
                ", bagType='" + bagType + '\'' +
                ", hadGrab=" + hadGrab +
                ", luckyBagsId=" + luckyBagsId +
                ", nick='" + nick + '\'' +
                ", remainSecond=" + remainSecond +
                ", roomUid=" + roomUid +
                ", totalGold=" + totalGold +
                ", uid=" + uid +
                ", recordTime=" + recordTime +
                ", itemType=" + itemType +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written values are file descriptors or other special
        // Parcel objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.avatar);
        dest.writeInt(this.bagNum);
        dest.writeInt(this.bagStatus);
        dest.writeString(this.bagType);
        // A Parcel has no boolean write here, so the flag is stored as a byte, 1 for true and 0
        // for false. The constructor turns any nonzero byte back into true.
        dest.writeByte((byte) (this.hadGrab ? 1 : 0));
        dest.writeLong(this.luckyBagsId);
        dest.writeString(this.nick);
        dest.writeInt(this.remainSecond);
        dest.writeLong(this.roomUid);
        dest.writeLong(this.totalGold);
        dest.writeLong(this.uid);
        dest.writeLong(this.recordTime);
        dest.writeInt(this.grabBagNum);
        dest.writeInt(this.gold);
        // itemType is written last, so a list row keeps its header or normal role after a round
        // trip.
        dest.writeInt(this.itemType);
    }

    /**
     * Rebuilds an entry from a Parcel made by writeToParcel. Each read must match the type and
     * position of its write. Adding a field in one method but not the other shifts every read that
     * follows it.
     */
    protected LuckyBagInfo(Parcel in) {
        this.avatar = in.readString();
        this.bagNum = in.readInt();
        this.bagStatus = in.readInt();
        this.bagType = in.readString();
        this.hadGrab = in.readByte() != 0;
        this.luckyBagsId = in.readLong();
        this.nick = in.readString();
        this.remainSecond = in.readInt();
        this.roomUid = in.readLong();
        this.totalGold = in.readLong();
        this.uid = in.readLong();
        this.recordTime = in.readLong();
        this.grabBagNum = in.readInt();
        this.gold = in.readInt();
        this.itemType = in.readInt();
    }

    /**
     * Android looks up this CREATOR field to unparcel the class. newArray lets a Parcel build
     * typed arrays of entries.
     */
    public static final Parcelable.Creator<LuckyBagInfo> CREATOR = new Parcelable.Creator<LuckyBagInfo>() {
        @Override
        public LuckyBagInfo createFromParcel(Parcel source) {
            return new LuckyBagInfo(source);
        }

        @Override
        public LuckyBagInfo[] newArray(int size) {
            return new LuckyBagInfo[size];
        }
    };
}
