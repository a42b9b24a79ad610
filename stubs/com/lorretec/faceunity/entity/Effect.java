// Stand-in for the FaceUnity module's effect (beauty SDK module, not served): a prop bundle (name,
// icon, file path), how many faces it tracks and its type (0 none), kept through a parcel.
package com.lorretec.faceunity.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Effect implements Parcelable {
    private final String bundleName;
    private final int iconId;
    private final String path;
    private final int maxFace;
    private final int effectType;

    public Effect(String bundleName, int iconId, String path, int maxFace, int effectType) {
        this.bundleName = bundleName;
        this.iconId = iconId;
        this.path = path;
        this.maxFace = maxFace;
        this.effectType = effectType;
    }

    protected Effect(Parcel in) {
        bundleName = in.readString();
        iconId = in.readInt();
        path = in.readString();
        maxFace = in.readInt();
        effectType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bundleName);
        dest.writeInt(iconId);
        dest.writeString(path);
        dest.writeInt(maxFace);
        dest.writeInt(effectType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Effect> CREATOR = new Creator<Effect>() {
        @Override
        public Effect createFromParcel(Parcel in) {
            return new Effect(in);
        }

        @Override
        public Effect[] newArray(int size) {
            return new Effect[size];
        }
    };

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{bundle=" + bundleName + ", path=" + path + ", maxFace=" + maxFace
                + ", type=" + effectType + "}";
    }
}
