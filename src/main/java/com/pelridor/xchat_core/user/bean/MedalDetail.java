/*
 * Parcelable detail record for one medal: text, a long time value, image and svg URLs, a grade,
 * and customization data whose digit codes are read by the is...Customize checks. All eight fields
 * travel through writeToParcel and are read back by the Parcel constructor in that same order.
 */
package com.pelridor.xchat_core.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Function:勋章详细内容
 */
public class MedalDetail implements Parcelable {

    private String detail;//内容
    private long time;//时间
    private String url;//图片
    private int grade;//佩戴时间
    private String vggUrl;//svg 地址
    private boolean hasVggPic;//是否有svggo图片
    private boolean isCustomize;//是否定制
    private String customizeContent;//定制内容:liveId:房间id; 1头像，2昵称，3id

    /**
     * Same field as isCustomize(); either getter may be used.
     */
    public boolean customize() {
        return isCustomize;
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

    public void setCustomize(boolean customize) {
        isCustomize = customize;
    }

    /**
     * Tests whether the digit appears anywhere in customizeContent, so "12" gives true here and in
     * isNickCustomize() but false in isIdCustomize(). Null content gives false for all three.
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

    public boolean isHasVggPic() {
        return hasVggPic;
    }

    public void setHasVggPic(boolean hasVggPic) {
        this.hasVggPic = hasVggPic;
    }

    public String getDetail() {
        return detail;
    }

    public long getTime() {
        return time;
    }

    public String getUrl() {
        return url;
    }

    public int getGrade() {
        return grade;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVggUrl() {
        return vggUrl;
    }

    public void setVggUrl(String vggUrl) {
        this.vggUrl = vggUrl;
    }

    /**
     * Shows only detail, time, url and grade; the svg and customization fields are left out of the
     * text.
     */
    @Override
    public String toString() {
        return "MedalDetail{" +
                "detail='" + detail + '\'' +
                ", time=" + time +
                ", url='" + url + '\'' +
                ", grade=" + grade +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Booleans are written as a single byte, 1 for true and 0 for false, between the strings.
     * Inserting or moving a field here needs the same change in the Parcel constructor, or later
     * reads shift.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.detail);
        dest.writeLong(this.time);
        dest.writeString(this.url);
        dest.writeInt(this.grade);
        dest.writeString(this.vggUrl);
        dest.writeByte(this.hasVggPic ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isCustomize ? (byte) 1 : (byte) 0);
        dest.writeString(this.customizeContent);
    }

    /**
     * Kept explicit because the Parcel constructor would otherwise remove the implicit no-arg
     * constructor.
     */
    public MedalDetail() {
    }

    /**
     * Reads detail string, time long, url string, grade int, svg url string, svg flag,
     * customize flag and customize content string, matching the order of writeToParcel.
     */
    protected MedalDetail(Parcel in) {
        this.detail = in.readString();
        this.time = in.readLong();
        this.url = in.readString();
        this.grade = in.readInt();
        this.vggUrl = in.readString();
        this.hasVggPic = in.readByte() != 0;
        this.isCustomize = in.readByte() != 0;
        this.customizeContent = in.readString();
    }

    /**
     * Static creator Android requires to unmarshal the class; newArray only allocates an array of
     * nulls.
     */
    public static final Creator<MedalDetail> CREATOR = new Creator<MedalDetail>() {
        @Override
        public MedalDetail createFromParcel(Parcel source) {
            return new MedalDetail(source);
        }

        @Override
        public MedalDetail[] newArray(int size) {
            return new MedalDetail[size];
        }
    };
}
