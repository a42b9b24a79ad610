/*
 * Holds one user photo: its id, remote URL and a local file path. It can travel as Serializable,
 * which keeps all three fields, or as a Parcel, which carries only pid and photoUrl in that order.
 */
package com.pelridor.xchat_core.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class UserPhoto implements Serializable, Parcelable {
    public static final Creator<UserPhoto> CREATOR = new Creator<UserPhoto>() {
        public UserPhoto createFromParcel(Parcel source) {
            return new UserPhoto(source);
        }

        public UserPhoto[] newArray(int size) {
            return new UserPhoto[size];
        }
    };
    private String filePath;
    private String photoUrl;
    private long pid;

    public int describeContents() {
        return 0;
    }

    public String getFilePath() {
        return this.filePath;
    }

    public String getPhotoUrl() {
        return this.photoUrl;
    }

    public long getPid() {
        return this.pid;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setPid(long pid) {
        this.pid = pid;
    }

    /**
     * Writes pid, then photoUrl, the order the Parcel constructor reads them. filePath is not
     * written, so a copy rebuilt from a Parcel has it null.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.pid);
        dest.writeString(this.photoUrl);
    }

    public UserPhoto() {
    }

    /**
     * Leaves filePath null; the three-argument form sets it as well.
     */
    public UserPhoto(long pid, String photoUrl) {
        this.pid = pid;
        this.photoUrl = photoUrl;
    }

    public UserPhoto(long pid, String photoUrl, String filePath) {
        this.pid = pid;
        this.photoUrl = photoUrl;
        this.filePath = filePath;
    }

    protected UserPhoto(Parcel in) {
        this.pid = in.readLong();
        this.photoUrl = in.readString();
    }
}
