/*
 * Holds one face row. It looks up the row's child views once when the holder is created, then bind
 * fills in the icon, the name and the lock badge for each face shown. The icon is read from a
 * local file whose path comes from the face's data.
 */
package face

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.room.face.FaceInfo
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_framework.util.config.BasicConfig
import java.io.File

internal class FaceViewHolder(convertView: View) :
    RecyclerView.ViewHolder(convertView) {

    private val rootView = convertView

    private var lockIcon: ImageView = convertView.findViewById<ImageView>(R.id.iv_noble_lock)

    private val faceImage: ImageView = convertView.findViewById<ImageView>(R.id.face_image)

    private val faceName: TextView = convertView.findViewById<TextView>(R.id.face_name)

    private var faceLayout: View = convertView.findViewById<View>(R.id.face_layout)

    fun bind(giftInfo: FaceInfo, unlocked: Boolean) {
        // Builds the file from the face's path at its iconImageIndex. It loads with the
        // application context, so the request does not depend on the row's own context.
        ImageLoadUtils.loadImage(
            BasicConfig.INSTANCE.appContext,
            File(giftInfo.getFacePath(giftInfo.iconImageIndex)),
            faceImage
        )
        faceName.text = giftInfo.cnName
        // Set to one state or the other on every bind because rows are reused. A noble face with
        // unlocked false shows the lock; every non-noble face hides it.
        lockIcon.visibility = if(giftInfo.isNobleFace && !unlocked) View.VISIBLE else View.GONE
    }
}
