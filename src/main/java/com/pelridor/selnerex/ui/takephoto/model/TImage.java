package com.pelridor.selnerex.ui.takephoto.model;

import java.io.Serializable;

/**
 * One picked or captured image. compressPath equals originalPath when no compression was done.
 */
public class TImage implements Serializable {
    private String originalPath;
    private String compressPath;
    /** Clockwise rotation from the EXIF data, in degrees. */
    private int degree;

    public TImage(String originalPath) {
        this.originalPath = originalPath;
        this.compressPath = originalPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public int getDegree() {
        return degree;
    }

    public void setDegree(int degree) {
        this.degree = degree;
    }

    @Override
    public String toString() {
        return "TImage{originalPath=" + originalPath + ", compressPath=" + compressPath + ", degree=" + degree + "}";
    }
}
