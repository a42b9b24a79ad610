package com.pelridor.xchat_core.room.face

/**
 * The faces of the init reply: a version, the zip of all images, and the faces in it.
 */
class FaceListInfo {
    var version: Int = 0
    var zipMd5: String? = null
    var zipUrl: String? = null
    var faces: List<FaceInfo>? = null
}
