/*
 * Source-only annotation whose constants number the face kinds: normal 1, VIP 2, character 3.
 */
package com.pelridor.xchat_core.room.face;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface FaceType {

    int NORMAL_FACE_TYPE = 0x01;
    int VIP_FACE_TYPE = 0x02;
    int CHARACTER_FACE_TYPE = 0x03;

}
