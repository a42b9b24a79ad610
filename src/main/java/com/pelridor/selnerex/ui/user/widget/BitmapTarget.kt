/*
 * Glide bitmap target that passes the url along with the result to an optional delegate: failures
 * go to b, loaded bitmaps to a, and both are dropped when the delegate is null.
 */
package com.pelridor.selnerex.ui.user.widget

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class BitmapTarget(
    private val delegate: j0.b.b?,
    private val url: String
) : SimpleTarget<Bitmap>() {

    override fun onLoadFailed(errorDrawable: Drawable?) {
        delegate?.b(url)
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        delegate?.a(url, resource)
    }
}
