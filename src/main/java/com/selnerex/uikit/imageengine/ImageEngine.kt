/*
 * Abstraction for loading an image from a possibly null URL into an ImageView.
 */
package com.selnerex.uikit.imageengine

import android.content.Context
import android.widget.ImageView

interface ImageEngine {
    fun loadImage(context: Context, url: String?, imageView: ImageView)
}
