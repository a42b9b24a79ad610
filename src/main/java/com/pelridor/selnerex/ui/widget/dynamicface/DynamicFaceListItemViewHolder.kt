/*
 * Holds the views of one face row and fills them from a FaceInfo.
 */
package com.pelridor.selnerex.ui.widget.dynamicface

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.room.face.FaceInfo
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_framework.util.config.BasicConfig
import java.io.File

class DynamicFaceListItemViewHolder(
    private val convertView: View
) : RecyclerView.ViewHolder(convertView) {

    private var lockIcon: ImageView = convertView.findViewById(R.id.iv_noble_lock)!!
    private val faceImage: ImageView = convertView.findViewById(R.id.face_image)!!
    private val faceName: TextView = convertView.findViewById(R.id.face_name)!!
    private var faceLayout: View = convertView.findViewById(R.id.face_layout)!!

    fun bind(giftInfo: FaceInfo, isUpTenLevel: Boolean) {
        // The icon comes from a local file picked by the face's iconImageIndex, and it is loaded
        // with the application context rather than the row's.
        val imgFile = File(giftInfo.getFacePath(giftInfo.iconImageIndex))
        ImageLoadUtils.loadImage(BasicConfig.INSTANCE.appContext, imgFile, faceImage)
        faceName.text = giftInfo.cnName
        // The lock shows only for noble faces when isUpTenLevel is false; a noble face with
        // isUpTenLevel true shows no lock.
        lockIcon.isVisible = giftInfo.isNobleFace && !isUpTenLevel
    }
}
