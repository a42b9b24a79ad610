/*
 * Parcelable user entry for fan and friend lists, carrying identity, profile, level, online and
 * time fields plus a nullable friend flag. The Gson annotation binds vipGradeV2 to its JSON key,
 * and getRealVipGrade merges the two VIP grades. writeToParcel and the protected Parcel
 * constructor must handle the fields in the same order, and CREATOR is how Android rebuilds an
 * instance from a Parcel.
 */
package com.pelridor.xchat_core.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FansFriendsItem implements Parcelable {

    private long uid;
    private String nick;
    private String avatar;
    private boolean valid;
    private String roomBack;
    private int type;
    private int gender;
    private int operatorStatus;
    private String title;
    private int experLevel;
    private int vipGrade;
    /**
     * No setter assigns it; within this class only the Parcel constructor does, so otherwise it
     * stays 0 unless deserialization fills it from the annotated key.
     */
    @SerializedName("vipGradeV2")
    private int vipGradeV2;
    private boolean onLine;
    private long time;
    /**
     * Boxed so that null can mean not set, but a Parcel round trip does not keep null; see
     * writeToParcel.
     */
    private Boolean isFriend;

    public FansFriendsItem() {
    }

    /**
     * Omits vipGradeV2, so the logged VIP grade can differ from getRealVipGrade.
     */
    @Override
    public String toString() {
        return "NewFans{" +
                "uid=" + uid +
                ", nick='" + nick + '\'' +
                ", avatar='" + avatar + '\'' +
                ", valid=" + valid +
                ", roomBack='" + roomBack + '\'' +
                ", type=" + type +
                ", gender=" + gender +
                ", operatorStatus=" + operatorStatus +
                ", title='" + title + '\'' +
                ", experLevel=" + experLevel +
                ", vipGrade=" + vipGrade +
                ", onLine=" + onLine +
                ", time=" + time +
                ", isFriend=" + isFriend +
                '}';
    }

    public long getUid() {
        return uid;
    }

    public String getNick() {
        return nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getRoomBack() {
        return roomBack;
    }

    public int getType() {
        return type;
    }

    public int getGender() {
        return gender;
    }

    public int getOperatorStatus() {
        return operatorStatus;
    }

    public String getTitle() {
        return title;
    }

    public int getExperLevel() {
        return experLevel;
    }

    public int getVipGrade() {
        return vipGrade;
    }

    /**
     * Takes the larger of the two grades: vipGrade 3 with vipGradeV2 5 gives 5, and vipGrade 4
     * with vipGradeV2 0 gives 4; on a tie the shared value is returned.
     */
    public int getRealVipGrade() {
        return vipGradeV2 > vipGrade ? vipGradeV2 : vipGrade;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public void setRoomBack(String roomBack) {
        this.roomBack = roomBack;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setOperatorStatus(int operatorStatus) {
        this.operatorStatus = operatorStatus;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setExperLevel(int experLevel) {
        this.experLevel = experLevel;
    }

    public void setVipGrade(int vipGrade) {
        this.vipGrade = vipGrade;
    }

    public boolean isOnLine() {
        return onLine;
    }

    public void setOnLine(boolean onLine) {
        this.onLine = onLine;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Returns the boxed flag, which stays null until setFriend passes a value; unboxing a null
     * result into a boolean throws NullPointerException.
     */
    public Boolean isFriend() {
        return isFriend;
    }

    public void setFriend(Boolean friend) {
        isFriend = friend;
    }

    /**
     * Android calls createFromParcel to rebuild an item through the Parcel constructor and
     * newArray to allocate typed arrays; the Parcelable contract requires the field name CREATOR.
     */
    public static final Creator<FansFriendsItem> CREATOR = new Creator<FansFriendsItem>() {
        @Override
        public FansFriendsItem createFromParcel(Parcel source) {
            return new FansFriendsItem(source);
        }

        @Override
        public FansFriendsItem[] newArray(int size) {
            return new FansFriendsItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the format: the Parcel constructor reads the same types in the same
     * order, so adding, removing or reordering a field means changing both together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.uid);
        dest.writeString(this.nick);
        dest.writeString(this.avatar);
        // Each boolean goes out as one byte, 1 for true and 0 for false, and is read back by
        // comparing it with 0.
        dest.writeByte(this.valid ? (byte) 1 : (byte) 0);
        dest.writeString(this.roomBack);
        dest.writeInt(this.type);
        dest.writeInt(this.gender);
        dest.writeInt(this.operatorStatus);
        dest.writeString(this.title);
        dest.writeInt(this.experLevel);
        dest.writeInt(this.vipGrade);
        dest.writeInt(this.vipGradeV2);
        dest.writeByte(this.onLine ? (byte) 1 : (byte) 0);
        dest.writeLong(this.time);
        // Null and false are both written as 0, so an item whose isFriend was null comes back from
        // the Parcel as false, not null.
        dest.writeByte(Boolean.TRUE.equals(this.isFriend) ? (byte) 1 : (byte) 0);
    }


    /**
     * Reads in exactly the order writeToParcel wrote; a mismatch would shift every later field.
     */
    protected FansFriendsItem(Parcel in) {
        this.uid = in.readLong();
        this.nick = in.readString();
        this.avatar = in.readString();
        this.valid = in.readByte() != 0;
        this.roomBack = in.readString();
        this.type = in.readInt();
        this.gender = in.readInt();
        this.operatorStatus = in.readInt();
        this.title = in.readString();
        this.experLevel = in.readInt();
        this.vipGrade = in.readInt();
        this.vipGradeV2 = in.readInt();
        this.onLine = in.readByte() != 0;
        this.time = in.readLong();
        this.isFriend = in.readByte() != 0;
    }
}
