// Stand-in for FaceUnity's beauty property algorithm modes (com.faceunity.core.enumeration; not served).
package com.faceunity.core.enumeration;

public enum FUFaceBeautyPropertyModeEnum {
    MODE2,
    MODE3
}
