/*
 * Parcelable set of matching preferences: gender, region and an inMatch value. Setters build one
 * by hand, and a Parcel round trip passes it between components.
 */
package com.pelridor.xchat_core.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MateConfig implements Parcelable{

    private int gender;
    private String region;
    private int inMatch;

    /**
     * Declaring the Parcel constructor removes Java's implicit no-arg one, so plain new
     * MateConfig() calls rely on this explicit constructor.
     */
    public MateConfig() {
    }

    protected MateConfig(Parcel in) {
        gender = in.readInt();
        region = in.readString();
        inMatch = in.readInt();
    }

    public static final Creator<MateConfig> CREATOR = new Creator<MateConfig>() {
        @Override
        public MateConfig createFromParcel(Parcel in) {
            return new MateConfig(in);
        }

        @Override
        public MateConfig[] newArray(int size) {
            return new MateConfig[size];
        }
    };

    public int getGender() {
        return gender;
    }

    public int getInMatch() {
        return inMatch;
    }

    public String getRegion() {
        return region;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setInMatch(int inMatch) {
        this.inMatch = inMatch;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes int, String, int; the Parcel constructor reads in the same order, so both must change
     * together.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(gender);
        parcel.writeString(region);
        parcel.writeInt(inMatch);
    }
}
