/*
 * Parcelable model of a medal: its text, images, state flags, type, grade and pit, plus
 * customization data. getUrlMin falls back to url, and the three is...Customize checks read digit
 * codes out of customizeContent. writeToParcel and the Parcel constructor use one shared field
 * order.
 */
package com.pelridor.xchat_core.user.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * Function:勋章
 */
public class Medal implements Parcelable {
    private String details;//说明
    private int id;//ID
    private String name;//名字
    private boolean state;//是否点亮
    private int type;//类型:是否内部勋章
    private String url;//勋章图片
    private String urlMin;//缩略图
    private int grade;//0为永久勋章，非0为有期限(时间)
    private int pit;//勋章的唯一标识
    private boolean have; // 对应用户是否拥有该勋章
    private String vggUrl;//svg 地址
    private boolean hasVggPic;//是否有svggo图片
    private boolean isCustomize;//是否是定制的
    private String customizeContent;//定制的内容:liveId:房间id; 1头像，2昵称，3id

    public String getDetails() {
        return details;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isState() {
        return state;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Lazily fills urlMin from url when it is null or empty and keeps that value. For example,
     * urlMin "" with url "m.png" returns "m.png" and stores it, so a later setUrl no longer
     * changes what this returns. If url is also empty, the check repeats on every call.
     */
    public String getUrlMin() {
        if (TextUtils.isEmpty(urlMin)) {
            urlMin = url;
        }
        return urlMin;
    }

    public int getGrade() {
        return grade;
    }

    public int getPit() {
        return pit;
    }

    public boolean isHave() {
        return have;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setHave(boolean have) {
        this.have = have;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPit(int pit) {
        this.pit = pit;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUrlMin(String urlMin) {
        this.urlMin = urlMin;
    }

    public String getVggUrl() {
        return vggUrl;
    }

    public void setVggUrl(String vggUrl) {
        this.vggUrl = vggUrl;
    }

    public boolean isHasVggPic() {
        return hasVggPic;
    }

    /**
     * Returns the same field as isCustomize(), so the two getters are interchangeable.
     */
    public boolean customize() {
        return isCustomize;
    }

    public void setCustomize(boolean customize) {
        isCustomize = customize;
    }

    public boolean isCustomize() {
        return isCustomize;
    }

    public String getCustomizeContent() {
        return customizeContent;
    }

    public void setCustomizeContent(String customizeContent) {
        this.customizeContent = customizeContent;
    }

    /**
     * Substring test on customizeContent where any occurrence of the digit counts: "13" makes both
     * this and isIdCustomize() true while isNickCustomize() stays false. Null content gives false.
     */
    public boolean isHeadCustomize() {
        return customizeContent != null && customizeContent.contains("1");
    }

    public boolean isNickCustomize() {
        return customizeContent != null && customizeContent.contains("2");
    }

    public boolean isIdCustomize() {
        return customizeContent != null && customizeContent.contains("3");
    }

    /**
     * Prints the first ten fields in declaration order; the svg and customization fields are not
     * included.
     */
    @Override
    public String toString() {
        return "Medal{" +
                "details='" + details + '\'' +
                ", id=" + id +
                ", name='" + name + '\'' +
                ", state=" + state +
                ", type=" + type +
                ", url='" + url + '\'' +
                ", urlMin='" + urlMin + '\'' +
                ", grade=" + grade +
                ", pit=" + pit +
                ", have=" + have +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the raw urlMin field, not getUrlMin(), so an empty urlMin is sent empty unless the
     * getter has already replaced it. Booleans go as one byte, 1 or 0, and the order must match
     * the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.details);
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeByte(this.state ? (byte) 1 : (byte) 0);
        dest.writeInt(this.type);
        dest.writeString(this.url);
        dest.writeString(this.urlMin);
        dest.writeInt(this.grade);
        dest.writeInt(this.pit);
        dest.writeByte(this.have ? (byte) 1 : (byte) 0);
    }

    /**
     * Needed because declaring the Parcel constructor removes the implicit no-arg one.
     */
    public Medal() {
    }

    /**
     * Reads in writeToParcel's order; a nonzero flag byte becomes true.
     */
    protected Medal(Parcel in) {
        this.details = in.readString();
        this.id = in.readInt();
        this.name = in.readString();
        this.state = in.readByte() != 0;
        this.type = in.readInt();
        this.url = in.readString();
        this.urlMin = in.readString();
        this.grade = in.readInt();
        this.pit = in.readInt();
        this.have = in.readByte() != 0;
    }

    /**
     * Entry point Android uses to rebuild a Medal from a Parcel; newArray gives an array of nulls.
     */
    public static final Creator<Medal> CREATOR = new Creator<Medal>() {
        @Override
        public Medal createFromParcel(Parcel source) {
            return new Medal(source);
        }

        @Override
        public Medal[] newArray(int size) {
            return new Medal[size];
        }
    };
}
