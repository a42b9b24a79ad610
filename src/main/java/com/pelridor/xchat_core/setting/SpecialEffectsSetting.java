/*
 * Parcelable holder of one flag, whether special effects are on, so the setting can be passed
 * between Android components. The flag travels as a single byte: writeToParcel writes 1 or 0, and
 * the Parcel constructor reads it back and treats any nonzero byte as true.
 */
package com.pelridor.xchat_core.setting;

import android.os.Parcel;
import android.os.Parcelable;

public class SpecialEffectsSetting implements Parcelable {

    public static final Creator<SpecialEffectsSetting> CREATOR = new Creator<SpecialEffectsSetting>() {
        @Override
        public SpecialEffectsSetting createFromParcel(Parcel in) {
            return new SpecialEffectsSetting(in);
        }

        @Override
        public SpecialEffectsSetting[] newArray(int size) {
            return new SpecialEffectsSetting[size];
        }
    };
    private boolean isOpenSpecial;

    /**
     * This is the only constructor, and it is protected, so code outside the package and
     * subclasses gets instances only through CREATOR.
     */
    protected SpecialEffectsSetting(Parcel in) {
        isOpenSpecial = in.readByte() != 0;
    }

    @Override
    public String toString() {
        return "SpecialEffectsSetting{" +
                "isOpenSpecial=" + isOpenSpecial +
                '}';
    }

    public boolean isOpenSpecial() {
        return isOpenSpecial;
    }

    public void setOpenSpecial(boolean openSpecial) {
        isOpenSpecial = openSpecial;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isOpenSpecial ? 1 : 0));
    }
}
