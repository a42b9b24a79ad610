package com.pelridor.xchat_core.pay.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One reward of the first-recharge offer: its picture and how many are given. Parcelable, as the
 * list is handed to the reward dialog in its arguments.
 */
public class ChargeAwardInfo implements Parcelable {

    private String url;
    private int num;

    public ChargeAwardInfo() {
    }

    protected ChargeAwardInfo(Parcel in) {
        url = in.readString();
        num = in.readInt();
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeInt(num);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ChargeAwardInfo> CREATOR = new Creator<ChargeAwardInfo>() {
        @Override
        public ChargeAwardInfo createFromParcel(Parcel in) {
            return new ChargeAwardInfo(in);
        }

        @Override
        public ChargeAwardInfo[] newArray(int size) {
            return new ChargeAwardInfo[size];
        }
    };
}
