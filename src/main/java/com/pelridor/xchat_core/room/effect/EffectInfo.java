/*
 * Describes one sound effect: an id, three name variants, an icon URL, a sound type and the
 * directory holding its files. It is Serializable, and getEffectPath joins that directory with the
 * id to locate the effect's mp3 file.
 */
package com.pelridor.xchat_core.room.effect;

import java.io.Serializable;

public class EffectInfo implements Serializable {

    private int id;
    private String name;
    private String name_ar;
    private String name_cn;
    private String icon_url;
    private int sound_type;
    private String picturesRootDirectory;

    /**
     * Builds directory + "/" + id + ".mp3"; for example, directory "/data/fx" and id 12 give
     * "/data/fx/12.mp3". If the directory was never set, the path begins with "null".
     */
    public String getEffectPath() {
        return picturesRootDirectory + "/" + getId() + ".mp3";
    }

    public String getIconUrl() {
        return icon_url;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNameAr() {
        return name_ar;
    }

    public String getNameCn() {
        return name_cn;
    }

    public String getPicturesRootDirectory() {
        return picturesRootDirectory;
    }

    public int getSoundType() {
        return sound_type;
    }

    public void setIconUrl(String url) {
        icon_url = url;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameAr(String name_ar) {
        this.name_ar = name_ar;
    }

    public void setNameCn(String name_cn) {
        this.name_cn = name_cn;
    }

    /**
     * Package-private, so only code in this package can set the directory that getEffectPath
     * builds on.
     */
    void setPicturesRootDirectory(String picturesRootDirectory) {
        this.picturesRootDirectory = picturesRootDirectory;
    }

    public void setSoundType(int type) {
        sound_type = type;
    }

    @Override
    public String toString() {
        return "EffectInfo{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", name_ar='" + name_ar + '\'' +
                ", name_cn='" + name_cn + '\'' +
                ", icon_url='" + icon_url + '\'' +
                ", sound_type=" + sound_type +
                ", picturesRootDirectory='" + picturesRootDirectory + '\'' +
                '}';
    }
}
