package com.pelridor.xchat_core.voice;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picture of a voice group post. The layout type and picture count are the post's, set on
 * each picture before the grid is drawn; only the url comes from the server.
 */
public class PictureListInfo implements Parcelable {
    private String url;
    private String layoutType;
    private int picCount;

    public PictureListInfo() {
    }

    protected PictureListInfo(Parcel in) {
        url = in.readString();
        layoutType = in.readString();
        picCount = in.readInt();
    }

    public static final Creator<PictureListInfo> CREATOR = new Creator<PictureListInfo>() {
        @Override
        public PictureListInfo createFromParcel(Parcel in) {
            return new PictureListInfo(in);
        }

        @Override
        public PictureListInfo[] newArray(int size) {
            return new PictureListInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(layoutType);
        dest.writeInt(picCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getUrl() {
        return url;
    }

    public String getLayoutType() {
        return layoutType;
    }

    public void setLayoutType(String layoutType) {
        this.layoutType = layoutType;
    }

    public int getPicCount() {
        return picCount;
    }

    public void setPicCount(int picCount) {
        this.picCount = picCount;
    }
}
