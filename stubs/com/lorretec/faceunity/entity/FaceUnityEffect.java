// Stand-in for the FaceUnity module's sticker effect (beauty SDK module, not served): an Effect for the
// FaceUnity renderer.
package com.lorretec.faceunity.entity;

import android.os.Parcel;

public class FaceUnityEffect extends Effect {
    public FaceUnityEffect(String bundleName, int iconId, String path, int maxFace, int effectType) {
        super(bundleName, iconId, path, maxFace, effectType);
    }

    protected FaceUnityEffect(Parcel in) {
        super(in);
    }

    public static final Creator<FaceUnityEffect> CREATOR = new Creator<FaceUnityEffect>() {
        @Override
        public FaceUnityEffect createFromParcel(Parcel in) {
            return new FaceUnityEffect(in);
        }

        @Override
        public FaceUnityEffect[] newArray(int size) {
            return new FaceUnityEffect[size];
        }
    };
}
