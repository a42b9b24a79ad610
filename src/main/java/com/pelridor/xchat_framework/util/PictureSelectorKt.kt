/*
 * PictureSelector helpers: configure applies one fixed setup for picking a single image, and
 * createStyle returns a fresh default style without using its receiver.
 */
package com.pelridor.xchat_framework.util

import android.content.pm.ActivityInfo
import com.luck.picture.lib.basic.PictureSelectionModel
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.style.PictureSelectorStyle
import imageengine.PictureImageEngine as ImageEngineProvider

/**
 * Camera shots are named from uid plus Sha1Utils.sha1 of the current time in milliseconds, so each
 * millisecond gives a new name; only JPEG and PNG files are listed, and one pick returns at once.
 */
fun PictureSelectionModel.configure(uid: Long): PictureSelectionModel {
    return this.setImageEngine(ImageEngineProvider.create())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .isDirectReturnSingle(true)
            .setSelectorUIStyle(PictureSelectorStyle())
            .isPreviewImage(true)
            .setImageSpanCount(3)
            .isEmptyResultReturn(true)
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .isOriginalControl(false)
            .setOutputCameraImageFileName("android${uid}_${Sha1Utils.sha1(System.currentTimeMillis().toString())}")
            .setQueryOnlyMimeType("image/jpg", "image/jpeg", "image/png")
}

fun PictureSelectorStyle.createStyle(): PictureSelectorStyle {
    return PictureSelectorStyle()
}
