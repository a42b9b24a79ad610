// Stand-in for FaceUnity's effect bundle reference (com.faceunity.core.entity; not served): the bundle's path.
package com.faceunity.core.entity;

public class FUBundleData {
    public final String path;

    public FUBundleData(String path) {
        this.path = path;
    }
}
