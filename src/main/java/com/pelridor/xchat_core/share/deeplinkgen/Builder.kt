/*
 * Collects share content through chained setters: title, description, bitmap, share URL, image URL
 * and local image path. build then hands the builder, together with an activity, to ShareBuilder.
 */
package com.pelridor.xchat_core.share.deeplinkgen

import android.app.Activity
import android.graphics.Bitmap

class Builder {
    @JvmField
    var title: String? = null

    @JvmField
    var desc: String? = null

    @JvmField
    var bitmap: Bitmap? = null

    @JvmField
    var shareUrl: String? = null

    @JvmField
    var imgUrl: String? = null

    @JvmField
    var imagePath: String? = null

    /**
     * Each setter accepts null and returns this, so calls can be chained before build.
     */
    fun setTitle(title: String?): Builder {
        this.title = title
        return this
    }

    fun setDesc(desc: String?): Builder {
        this.desc = desc
        return this
    }

    fun setBitmap(bitmap: Bitmap?): Builder {
        this.bitmap = bitmap
        return this
    }

    fun setShareUrl(shareUrl: String?): Builder {
        this.shareUrl = shareUrl
        return this
    }

    fun setImgUrl(imgUrl: String?): Builder {
        this.imgUrl = imgUrl
        return this
    }

    fun setImagePath(imagePath: String?): Builder {
        this.imagePath = imagePath
        return this
    }

    fun build(activity: Activity): ShareBuilder {
        return ShareBuilder(activity, this)
    }
}
