// Stand-in for FaceUnity's face beauty effect (com.faceunity.core.model.facebeauty; not served): keeps the
// values it is given. The library's setter names where known (setBlurIntensity, setColorIntensity,
// setCheekThinningIntensity, setEyeEnlargingIntensity, setFilterName, addPropertyMode); the others keep the
// minified names the app calls them by.
package com.faceunity.core.model.facebeauty;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import com.faceunity.core.entity.FUBundleData;
import com.faceunity.core.enumeration.FUFaceBeautyMultiModePropertyEnum;
import com.faceunity.core.enumeration.FUFaceBeautyPropertyModeEnum;

public class FaceBeauty {
    public final FUBundleData controlBundle;
    private final Map<String, Object> params = new LinkedHashMap<>();
    private final Map<FUFaceBeautyMultiModePropertyEnum, FUFaceBeautyPropertyModeEnum> modes =
            new EnumMap<>(FUFaceBeautyMultiModePropertyEnum.class);

    public FaceBeauty(FUBundleData controlBundle) {
        this.controlBundle = controlBundle;
    }

    private synchronized void set(String key, Object value) {
        params.put(key, value);
    }

    /** Blur (skin smoothing) intensity. */
    public void setBlurIntensity(double v) { set("blur_intensity", v); }

    /** Whitening (colour) intensity. */
    public void setColorIntensity(double v) { set("color_intensity", v); }

    /** Cheek thinning intensity. */
    public void setCheekThinningIntensity(double v) { set("cheek_thinning", v); }

    /** Eye enlarging intensity. */
    public void setEyeEnlargingIntensity(double v) { set("eye_enlarging", v); }

    /** Filter name. */
    public void setFilterName(String name) { set("filter_name", name); }

    public void o(int v) { set("o", v); }

    public void v(double v) { set("v", v); }

    public void A(double v) { set("A", v); }

    public void B(double v) { set("B", v); }

    public void u(double v) { set("u", v); }

    public void q(double v) { set("q", v); }

    public void r(double v) { set("r", v); }

    public void x(double v) { set("x", v); }

    public void y(double v) { set("y", v); }

    public void z(double v) { set("z", v); }

    /** Sets the algorithm mode of a multi-mode property. */
    public synchronized void addPropertyMode(FUFaceBeautyMultiModePropertyEnum property, FUFaceBeautyPropertyModeEnum mode) {
        modes.put(property, mode);
    }
}
