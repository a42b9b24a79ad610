/*
 * Parcelable recommended-user entry whose fields are all boxed types, so each may be null when
 * built with setters. writeToParcel flattens every boxed value to a primitive, writing 0 or false
 * for null, and the protected Parcel constructor reads them back in the same order. An instance
 * rebuilt through CREATOR therefore never has null in its numeric or flag fields, while its string
 * fields keep null.
 */
package com.pelridor.xchat_core.result;

import android.os.Parcel;
import android.os.Parcelable;

public class NewRecommend implements Parcelable {

    /**
     * Boxed so an unset value is null; getters return it as it is, and unboxing a null result
     * throws NullPointerException.
     */
    private Long uid;
    private Long selnerexNo;
    private String avatar;
    private String nick;
    private Byte gender;
    private Double totalNum;
    private Integer nobleId;
    private String nobleName;
    private Byte rankHide;
    private Boolean hasPrettyNo;
    private Integer experLevel;
    private Integer charmLevel;
    private Integer vipGrade;
    private String country;

    /**
     * Leaves every field null until setters run.
     */
    public NewRecommend() {
    }

    @Override
    public String toString() {
        return "NewRecommend{" +
                "uid=" + uid +
                ", selnerexNo=" + selnerexNo +
                ", avatar='" + avatar + '\'' +
                ", nick='" + nick + '\'' +
                ", gender=" + gender +
                ", totalNum=" + totalNum +
                ", nobleId=" + nobleId +
                ", nobleName='" + nobleName + '\'' +
                ", rankHide=" + rankHide +
                ", hasPrettyNo=" + hasPrettyNo +
                ", experLevel=" + experLevel +
                ", charmLevel=" + charmLevel +
                ", vipGrade=" + vipGrade +
                ", country='" + country + '\'' +
                '}';
    }

    public Long getUid() {
        return uid;
    }

    public Long getSelnerexNo() {
        return selnerexNo;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNick() {
        return nick;
    }

    public Byte getGender() {
        return gender;
    }

    public Double getTotalNum() {
        return totalNum;
    }

    public Integer getNobleId() {
        return nobleId;
    }

    public String getNobleName() {
        return nobleName;
    }

    public Byte getRankHide() {
        return rankHide;
    }

    public Boolean getHasPrettyNo() {
        return hasPrettyNo;
    }

    public Integer getExperLevel() {
        return experLevel;
    }

    public Integer getCharmLevel() {
        return charmLevel;
    }

    public Integer getVipGrade() {
        return vipGrade;
    }

    public String getCountry() {
        return country;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public void setSelnerexNo(Long selnerexNo) {
        this.selnerexNo = selnerexNo;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setGender(Byte gender) {
        this.gender = gender;
    }

    public void setTotalNum(Double totalNum) {
        this.totalNum = totalNum;
    }

    public void setNobleId(Integer nobleId) {
        this.nobleId = nobleId;
    }

    public void setNobleName(String nobleName) {
        this.nobleName = nobleName;
    }

    public void setRankHide(Byte rankHide) {
        this.rankHide = rankHide;
    }

    public void setHasPrettyNo(Boolean hasPrettyNo) {
        this.hasPrettyNo = hasPrettyNo;
    }

    public void setExperLevel(Integer experLevel) {
        this.experLevel = experLevel;
    }

    public void setCharmLevel(Integer charmLevel) {
        this.charmLevel = charmLevel;
    }

    public void setVipGrade(Integer vipGrade) {
        this.vipGrade = vipGrade;
    }

    public void setCountry(String country) {
        this.country = country;
    }


    /**
     * Android uses CREATOR to rebuild instances through the Parcel constructor and to allocate
     * arrays; the Parcelable contract fixes the name CREATOR.
     */
    public static final Creator<NewRecommend> CREATOR = new Creator<NewRecommend>() {
        @Override
        public NewRecommend createFromParcel(Parcel source) {
            return new NewRecommend(source);
        }

        @Override
        public NewRecommend[] newArray(int size) {
            return new NewRecommend[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order defines the format that the Parcel constructor reads, so any field added,
     * removed or reordered must change in both places at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null number is written as zero: a null uid goes out as 0L and comes back as Long 0, so
        // after unparcelling null cannot be told apart from a real zero.
        dest.writeLong(this.uid != null ? this.uid : 0L);
        dest.writeLong(this.selnerexNo != null ? this.selnerexNo : 0L);
        dest.writeString(this.avatar);
        dest.writeString(this.nick);
        dest.writeByte(this.gender != null ? this.gender : (byte) 0);
        dest.writeDouble(this.totalNum != null ? this.totalNum : 0d);
        dest.writeInt(this.nobleId != null ? this.nobleId : 0);
        dest.writeString(this.nobleName);
        dest.writeInt(this.rankHide != null ? (int) this.rankHide : 0);
        // A null or false hasPrettyNo is written as 0 and read back as false; only TRUE is written
        // as 1.
        dest.writeByte(Boolean.TRUE.equals(this.hasPrettyNo) ? (byte) 1 : (byte) 0);
        dest.writeInt(this.experLevel != null ? this.experLevel : 0);
        dest.writeInt(this.charmLevel != null ? this.charmLevel : 0);
        dest.writeInt(this.vipGrade != null ? this.vipGrade : 0);
        // Strings are written directly; Parcel.writeString accepts null and readString returns it,
        // so avatar, nick, nobleName and country can come back as null.
        dest.writeString(this.country);
    }


    /**
     * Reads the fields in write order and autoboxes each primitive, so no numeric or flag field is
     * null afterwards.
     */
    protected NewRecommend(Parcel in) {
        this.uid = in.readLong();
        this.selnerexNo = in.readLong();
        this.avatar = in.readString();
        this.nick = in.readString();
        this.gender = in.readByte();
        this.totalNum = in.readDouble();
        this.nobleId = in.readInt();
        this.nobleName = in.readString();
        this.rankHide = in.readByte();
        this.hasPrettyNo = in.readByte() != 0;
        this.experLevel = in.readInt();
        this.charmLevel = in.readInt();
        this.vipGrade = in.readInt();
        this.country = in.readString();
    }
}
