/*
 * Carries one room background item: its display and price data, ownership and use flags, remaining
 * time, and optional animation or video URLs. It can pass between Android components as a Parcel,
 * where writeToParcel and the Parcel constructor walk the same fields in the same order. Only part
 * of the state crosses that boundary: name, picUrl, goldPrice, isPurse, daysRemaining, vggUrl and
 * the video fields are not written, so a copy rebuilt from a Parcel holds defaults for them. The
 * two price getters fall back on each other when one boxed price is null.
 */
package com.pelridor.xchat_core.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RoomBackground implements Parcelable {
    public static final int BG_TYPE_1 = 1;
    public static final int BG_TYPE_2 = 2;
    public static final int BG_TYPE_3 = 3;
    public static final int BG_TYPE_4 = -1;
    public static final int BG_TYPE_5 = -2;
    public static final Creator<RoomBackground> CREATOR = new Creator<RoomBackground>() {
        public RoomBackground createFromParcel(Parcel source) {
            return new RoomBackground(source);
        }

        public RoomBackground[] newArray(int size) {
            return new RoomBackground[size];
        }
    };
    private int backgroundType;
    private int day;
    private int daysRemaining;
    private long effectiveTime;
    /**
     * Boxed so that null can mean "not set". getGoldPrice and getPrice use that null check to
     * choose which of the two prices to report.
     */
    private Float goldPrice;
    private int grade;
    private int hornType;
    /**
     * Stays at -1 until setId or a Parcel supplies a real id.
     */
    private int id = -1;
    private boolean isPurchase;
    private int isPurse;
    private boolean isUse;
    private boolean isVip;
    private int localBgId;
    private String name;
    private Float price;
    private String url;
    private String picUrl;
    private boolean state;
    private int remainingDay;
    private String vggUrl;

    public int getDaysRemaining() {
        return this.daysRemaining;
    }

    public void setDaysRemaining(int daysRemaining) {
        this.daysRemaining = daysRemaining;
    }

    public void setVggUrl(String vggUrl) {
        this.vggUrl = vggUrl;
    }

    public String getVggUrl() {
        return this.vggUrl;
    }

    public int describeContents() {
        return 0;
    }

    public int getBackgroundType() {
        return this.backgroundType;
    }

    public int getDay() {
        return this.day;
    }

    public long getEffectiveTime() {
        return this.effectiveTime;
    }

    /**
     * Reports goldPrice, or price when goldPrice was never set. For example, with only
     * setPrice(12.5f) called, this returns 12.5.
     */
    public float getGoldPrice() {
        return this.goldPrice == null ? this.price.floatValue() : this.goldPrice.floatValue();
    }

    public int getGrade() {
        return this.grade;
    }

    public int getHornType() {
        return this.hornType;
    }

    public int getId() {
        return this.id;
    }

    public int getIsPurse() {
        return this.isPurse;
    }

    public int getLocalBgId() {
        return this.localBgId;
    }

    public String getName() {
        return this.name;
    }

    public String getPicUrl() {
        return this.picUrl;
    }

    /**
     * Mirrors getGoldPrice: price first, goldPrice when price is null. After only
     * setGoldPrice(3f), both getters return 3.
     */
    public float getPrice() {
        return this.price == null ? this.goldPrice.floatValue() : this.price.floatValue();
    }

    public String getUrl() {
        return this.url;
    }

    public boolean isPurchase() {
        return this.isPurchase;
    }

    public boolean isState() {
        return this.state;
    }

    public int getRemainingDay() {
        return this.remainingDay;
    }

    public void setRemainingDay(int remainingDay) {
        this.remainingDay = remainingDay;
    }

    public boolean isUse() {
        return this.isUse;
    }

    public boolean isVip() {
        return this.isVip;
    }

    public void setBackgroundType(int backgroundType) {
        this.backgroundType = backgroundType;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setEffectiveTime(long effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public void setGoldPrice(float goldPrice) {
        this.goldPrice = Float.valueOf(goldPrice);
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setHornType(int hornType) {
        this.hornType = hornType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsPurse(int isPurse) {
        this.isPurse = isPurse;
    }

    public void setLocalBgId(int localBgId) {
        this.localBgId = localBgId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setPrice(float price) {
        this.price = Float.valueOf(price);
    }

    public void setPurchase(boolean purchase) {
        this.isPurchase = purchase;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUse(boolean use) {
        this.isUse = use;
    }

    public void setVip(boolean vip) {
        this.isVip = vip;
    }

    public String toString() {
        return "RoomBackground{id=" + this.id + ", url='" + this.url + '\'' + ", isPurchase=" + this.isPurchase + ", state=" + this.state + ", isVip=" + this.isVip + ", backgroundType=" + this.backgroundType + ", grade=" + this.grade + ", price=" + this.price + ", day=" + this.day + ", effectiveTime=" + this.effectiveTime + ", localBgId=" + this.localBgId + ", isUse=" + this.isUse + ", hornType=" + this.hornType + ", remainingDay=" + this.remainingDay + '}';
    }

    /**
     * The Parcel constructor reads fields in this same order, so adding, removing or moving a
     * field here needs the same change there, or every later value is read from the wrong bytes.
     * Booleans travel as one byte each: 1 for true, 0 for false.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.url);
        dest.writeByte(this.isPurchase ? (byte) 1 : (byte) 0);
        dest.writeByte(this.state ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isVip ? (byte) 1 : (byte) 0);
        dest.writeInt(this.backgroundType);
        dest.writeInt(this.grade);
        // This uses getPrice(), so a null price falls back to goldPrice.
        dest.writeFloat(getPrice());
        dest.writeInt(this.day);
        dest.writeLong(this.effectiveTime);
        dest.writeInt(this.localBgId);
        dest.writeByte(this.isUse ? (byte) 1 : (byte) 0);
        dest.writeInt(this.hornType);
        dest.writeInt(this.remainingDay);
    }

    /**
     * Sets only the video fields. Every other field keeps its declared default, including id at -1
     * and both prices null.
     */
    public RoomBackground() {
        this.isVideo = false;
        this.videoUrl = null;
    }

    /**
     * Price is always boxed here, so a rebuilt object has a non-null price, while goldPrice stays
     * null and getGoldPrice falls back to price.
     */
    protected RoomBackground(Parcel in) {
        this.isVideo = false;
        this.videoUrl = null;
        // Any nonzero byte gives true and only 0 clears the flag, the same rule the other boolean
        // reads apply with != 0.
        boolean inUse = true;
        this.id = in.readInt();
        this.url = in.readString();
        this.isPurchase = in.readByte() != (byte) 0;
        this.state = in.readByte() != (byte) 0;
        this.isVip = in.readByte() != (byte) 0;
        this.backgroundType = in.readInt();
        this.grade = in.readInt();
        this.price = Float.valueOf(in.readFloat());
        this.day = in.readInt();
        this.effectiveTime = in.readLong();
        this.localBgId = in.readInt();
        if (in.readByte() == (byte) 0) {
            inUse = false;
        }
        this.isUse = inUse;
        this.hornType = in.readInt();
        this.remainingDay = in.readInt();
    }

    public String getVideoUrl() {
        return this.videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public boolean isVideo() {
        return this.isVideo;
    }

    public void setVideo(boolean video) {
        this.isVideo = video;
    }

    /**
     * Declared below the methods but set in both constructors. Neither field is written to or read
     * from a Parcel.
     */
    private boolean isVideo;
    private String videoUrl;
}
