package com.pelridor.xchat_core.room.face;

import java.io.File;

/**
 * A face (animated emoji): its images are numbered files in one folder on disk; a game face
 * (dice, fingers ...) ends on one of {@code resultCount} result images.
 */
public class FaceInfo {

    private int id;
    private String cnName;
    private int faceType = FaceType.NORMAL_FACE_TYPE;
    private int iconImageIndex;
    private int resultCount;
    /**
     * Folder of the face's images on disk.
     */
    private String facePath;
    private String imagePrefix;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCnName() {
        return cnName;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public int getFaceType() {
        return faceType;
    }

    public void setFaceType(int faceType) {
        this.faceType = faceType;
    }

    public boolean isNobleFace() {
        return faceType == FaceType.VIP_FACE_TYPE;
    }

    public int getIconImageIndex() {
        return iconImageIndex;
    }

    public void setIconImageIndex(int iconImageIndex) {
        this.iconImageIndex = iconImageIndex;
    }

    public int getResultCount() {
        return resultCount;
    }

    public void setResultCount(int resultCount) {
        this.resultCount = resultCount;
    }

    public String getFacePath() {
        return facePath;
    }

    public void setFacePath(String facePath) {
        this.facePath = facePath;
    }

    public String getImagePrefix() {
        return imagePrefix;
    }

    public void setImagePrefix(String imagePrefix) {
        this.imagePrefix = imagePrefix;
    }

    /**
     * Path of the image with the index given, e.g. {folder}/{prefix}_3.png.
     */
    public String getFacePath(int index) {
        String name = (imagePrefix == null ? String.valueOf(id) : imagePrefix) + "_" + index + ".png";
        return facePath == null ? name : new File(facePath, name).getPath();
    }
}
