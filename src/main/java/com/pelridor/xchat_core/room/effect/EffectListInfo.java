/*
 * Holds a versioned sound effect list together with the URL and MD5 of a zip archive, as one
 * Serializable object. The list lives in the field sounds but is reached through getEffects and
 * setEffects.
 */
package com.pelridor.xchat_core.room.effect;

import java.io.Serializable;
import java.util.List;

public class EffectListInfo implements Serializable {

    private int version;
    private String zipMd5;
    private String zipUrl;
    private List<EffectInfo> sounds;

    /**
     * Returns the stored list itself, so changes made by a caller show up here; null until set.
     */
    public List<EffectInfo> getEffects() {
        return sounds;
    }

    public int getVersion() {
        return version;
    }

    public String getZipMd5() {
        return zipMd5;
    }

    public String getZipUrl() {
        return zipUrl;
    }

    public void setEffects(List<EffectInfo> effects) {
        sounds = effects;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setZipMd5(String zipMd5) {
        this.zipMd5 = zipMd5;
    }

    public void setZipUrl(String zipUrl) {
        this.zipUrl = zipUrl;
    }

    @Override
    public String toString() {
        return "EffectListInfo{" +
                "sounds=" + sounds +
                ", version=" + version +
                ", zipMd5='" + zipMd5 + '\'' +
                ", zipUrl='" + zipUrl + '\'' +
                '}';
    }
}
