/*
 * Holds four boolean show flags and two int day counts, and moves them between Android components
 * as a Parcelable. The protected constructor and writeToParcel must handle the six fields in the
 * same order and with the same widths: booleans as one byte each, day counts as ints. The only
 * constructor reads from a Parcel, so outside this package and its subclasses, instances come from
 * CREATOR and are then adjusted through the setters.
 */
package com.pelridor.xchat_core.home;

import android.os.Parcel;
import android.os.Parcelable;

public class InitDialogInfo implements Parcelable {
    private boolean countryShow;
    /**
     * The only constructor overwrites this from the parcel, so the zero initializer here and on
     * newDay never survives construction.
     */
    private int signInDay = 0;
    private boolean signInShow;
    private int newDay = 0;
    private boolean newShow;
    private boolean newShowV2;

    /**
     * Reads fields in exactly the order writeToParcel wrote them. A byte of 0 becomes false and
     * any other byte becomes true. Reordering either side shifts every later field and misreads
     * the rest of the parcel.
     */
    protected InitDialogInfo(Parcel in) {
        countryShow = in.readByte() != 0;
        signInDay = in.readInt();
        signInShow = in.readByte() != 0;
        newDay = in.readInt();
        newShow = in.readByte() != 0;
        newShowV2 = in.readByte() != 0;
    }

    /**
     * The framework calls createFromParcel to rebuild an instance and newArray to size typed
     * arrays when unparcelling.
     */
    public static final Creator<InitDialogInfo> CREATOR = new Creator<InitDialogInfo>() {
        @Override
        public InitDialogInfo createFromParcel(Parcel in) {
            return new InitDialogInfo(in);
        }

        @Override
        public InitDialogInfo[] newArray(int size) {
            return new InitDialogInfo[size];
        }
    };

    public int getNewDay() {
        return newDay;
    }

    public int getSignInDay() {
        return signInDay;
    }

    public boolean isCountryShow() {
        return countryShow;
    }

    public boolean isNewShow() {
        return newShow;
    }

    public boolean isNewShowV2() {
        return newShowV2;
    }

    public boolean isSignInShow() {
        return signInShow;
    }

    public void setCountryShow(boolean countryShow) {
        this.countryShow = countryShow;
    }

    public void setNewDay(int newDay) {
        this.newDay = newDay;
    }

    public void setNewShow(boolean newShow) {
        this.newShow = newShow;
    }

    public void setNewShowV2(boolean newShowV2) {
        this.newShowV2 = newShowV2;
    }

    public void setSignInDay(int signInDay) {
        this.signInDay = signInDay;
    }

    public void setSignInShow(boolean signInShow) {
        this.signInShow = signInShow;
    }

    @Override
    public int describeContents() {
        // No file descriptors are carried, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean is written as a single byte, 1 for true and 0 for false.
        dest.writeByte((byte) (countryShow ? 1 : 0));
        dest.writeInt(signInDay);
        dest.writeByte((byte) (signInShow ? 1 : 0));
        dest.writeInt(newDay);
        dest.writeByte((byte) (newShow ? 1 : 0));
        dest.writeByte((byte) (newShowV2 ? 1 : 0));
    }
}
