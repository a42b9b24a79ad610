/*
 * Read-only carrier for which login methods an account has linked (phone, Google, Facebook,
 * Twitter, Apple), plus its phone number and country. Within this class the fields are assigned
 * only by the Parcel constructor. writeToParcel writes them back in the same order, so an instance
 * can be passed between Android components and rebuilt through CREATOR.
 */
package com.pelridor.xchat_core.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Function:绑定登录方式信息
 */
public class BindInfo implements Parcelable {

    private String phone;//手机号码
    private String country;//国家
    private boolean bindPhone;//是否绑定手机号码
    private boolean bindGoogle;//是否绑定Google登录方式
    private boolean bindFaceBook;//是否绑定FaceBook登录方式
    private boolean bindTwitter;//是否绑定Twitter登录方式
    private boolean bindApple;//是否绑定Apple登录方式

    /**
     * Reads two strings, then five flag bytes; a byte of 0 becomes false and any other value true,
     * so the 1 written for true round-trips.
     */
    protected BindInfo(Parcel in) {
        phone = in.readString();
        country = in.readString();
        bindPhone = in.readByte() != 0;
        bindGoogle = in.readByte() != 0;
        bindFaceBook = in.readByte() != 0;
        bindTwitter = in.readByte() != 0;
        bindApple = in.readByte() != 0;
    }

    /**
     * Android looks up this static field to unmarshal the class; newArray returns an array of the
     * given size filled with nulls.
     */
    public static final Creator<BindInfo> CREATOR = new Creator<BindInfo>() {
        @Override
        public BindInfo createFromParcel(Parcel in) {
            return new BindInfo(in);
        }

        @Override
        public BindInfo[] newArray(int size) {
            return new BindInfo[size];
        }
    };

    public String getPhone() {
        return phone;
    }

    public String getCountry() {
        return country;
    }

    public boolean isBindPhone() {
        return bindPhone;
    }

    public boolean isBindGoogle() {
        return bindGoogle;
    }

    public boolean isBindFacebook() {
        return bindFaceBook;
    }

    public boolean isBindTwitter() {
        return bindTwitter;
    }

    public boolean isBindApple() {
        return bindApple;
    }

    @Override
    public String toString() {
        return "BindInfo{" +
                "phone='" + phone + '\'' +
                ", country='" + country + '\'' +
                ", bindPhone=" + bindPhone +
                ", binGoogle=" + bindGoogle +
                ", bindFaceBook=" + bindFaceBook +
                ", bindTwitter=" + bindTwitter +
                ", bindApple=" + bindApple +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order and types here must match the Parcel constructor exactly: a new field has to go in at
     * the same position in both, or every later value is read misaligned.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(phone);
        dest.writeString(country);
        dest.writeByte((byte) (bindPhone ? 1 : 0));
        dest.writeByte((byte) (bindGoogle ? 1 : 0));
        dest.writeByte((byte) (bindFaceBook ? 1 : 0));
        dest.writeByte((byte) (bindTwitter ? 1 : 0));
        dest.writeByte((byte) (bindApple ? 1 : 0));
    }
}
