/*
 * A single callback that a face list uses to report the tapped face; FaceDialog implements it to
 * send that face.
 */
package face

import com.pelridor.xchat_core.room.face.FaceInfo

interface FaceSelectListener {
    fun onFaceSelected(item: FaceInfo)
}
