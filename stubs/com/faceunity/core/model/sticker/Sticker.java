// Stand-in for FaceUnity's sticker prop (com.faceunity.core.model.sticker; not served).
package com.faceunity.core.model.sticker;

import com.faceunity.core.entity.FUBundleData;
import com.faceunity.core.model.prop.Prop;

public class Sticker extends Prop {
    public Sticker(FUBundleData controlBundle) {
        super(controlBundle);
    }
}
