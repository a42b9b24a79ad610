package com.pelridor.selnerex.utils

import android.widget.ImageView
import app.loginhelper.ImageUIModel
import com.pelridor.selnerex.R

/**
 * Loads [ImageUIModel]s into image views for the Java-style callers (see loadImageModel in
 * ViewExtensionsKt). A null model clears the view; a null avatar model shows the default avatar.
 */
object ImageLoaderUtils {

    @JvmStatic
    fun loadImageModel(imageView: ImageView, imageUIModel: ImageUIModel?) {
        if (imageUIModel == null) {
            imageView.setImageDrawable(null)
            return
        }
        imageView.loadImageModel(imageUIModel)
    }

    @JvmStatic
    fun loadImageInto(imageView: ImageView, imageUIModel: ImageUIModel?) = loadImageModel(imageView, imageUIModel)

    @JvmStatic
    fun loadImageAvatar(imageView: ImageView, imageUIModel: ImageUIModel?) {
        if (imageUIModel == null) {
            imageView.setImageResource(R.drawable.ic_no_avatar)
            return
        }
        imageView.loadImageModel(imageUIModel)
    }

    @JvmStatic
    fun dpToPx(dp: Int): Int = com.pelridor.selnerex.utils.dpToPx(dp)
}
