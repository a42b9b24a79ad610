// Stand-in for FaceUnity's prop base (com.faceunity.core.model.prop; not served): an effect loaded from a bundle.
package com.faceunity.core.model.prop;

import com.faceunity.core.entity.FUBundleData;

public abstract class Prop {
    public final FUBundleData controlBundle;

    protected Prop(FUBundleData controlBundle) {
        this.controlBundle = controlBundle;
    }
}
