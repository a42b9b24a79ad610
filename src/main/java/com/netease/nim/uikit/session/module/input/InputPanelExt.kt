/*
 * Opens the image picker from the input panel and turns the chosen images into PhotoInfo entries,
 * handing them to the panel's first action as an activity result Intent. Picking is limited to
 * images, up to 9, in a 3-column portrait grid with camera capture allowed. Nothing is returned
 * here; all the work happens in the result callback.
 */
package com.netease.nim.uikit.session.module.input

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle
import com.netease.nim.uikit.R
import com.netease.nim.uikit.common.media.picker.model.PhotoInfo
import com.pelridor.xchat_framework.util.Sha1Utils
import com.pelridor.xchat_framework.util.createStyle
import com.pelridor.xchat_framework.util.util.ToastUtils2
import imageengine.PictureImageEngine

fun InputPanel.pictureSelector() {
    val context = container.activity as Activity
    // Camera shots are named android_ plus the SHA-1 of the current millisecond time, giving each
    // capture a time-based name.
    PictureSelector.create(context)
        .openGallery(SelectMimeType.ofImage())
        .setImageEngine(PictureImageEngine.create())
        .setSelectorUIStyle(PictureSelectorStyle().createStyle())
        .isDirectReturnSingle(true)
        .isWithSelectVideoImage(false)
        .isPreviewImage(true)
        .setSelectorUIStyle(PictureSelectorStyle().createStyle())
        .setImageSpanCount(3)
        .isEmptyResultReturn(true)
        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        .isOriginalControl(false)
        .setOutputCameraImageFileName("android_${Sha1Utils.sha1("${System.currentTimeMillis()}")}")
        .isDisplayCamera(true)
        .setMaxSelectNum(9)
        .isPreviewImage(true)
        .forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onCancel() {
            }

            override fun onResult(result: ArrayList<LocalMedia>) {
                if (result.isNotEmpty()) {
                    val bundle = Bundle()
                    val photoList = ArrayList<PhotoInfo>()
                    val originalPhotoList: MutableList<String?> = result.mapTo(ArrayList(result.size), { it.originalPath })
                    for (localMedia in result) {
                        val photoInfo = PhotoInfo()
                        // The compressed path is preferred; if compressPath is null, realPath is
                        // used for both filePath and absolutePath.
                        photoInfo.filePath = localMedia.compressPath ?: localMedia.realPath
                        photoInfo.absolutePath = localMedia.compressPath ?: localMedia.realPath
                        photoInfo.isChoose = true
                        photoInfo.imageId = localMedia.id.toInt()
                        photoList.add(photoInfo)
                    }
                    val originPhotoList = originalPhotoList.toMutableList()
                    val data = Intent().also {
                        it.putExtra("from_local", true)
                        // photo_list carries the PhotoInfo list, and is_original is fixed to
                        // false.
                        it.putExtra("photo_list", photoList)
                        it.putExtra("is_original", false)
                    }
                    // Only the first action, if there is one, receives the result, with request
                    // code 4 and RESULT_OK; with no actions the selection is dropped.
                    actions.getOrNull(0)?.onActivityResult(4, Activity.RESULT_OK, data)
                } else {
                    // An empty selection shows the data error toast instead of forwarding an
                    // Intent.
                    ToastUtils2.showLongRes(R.string.data_error)
                }
            }

        })
}
