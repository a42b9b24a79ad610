package com.pelridor.selnerex.ui.customimage

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.SimpleTarget as i_2
import com.bumptech.glide.request.transition.Transition as d_2

/**
 * Shows the loaded drawable in the preview avatar. The transition is ignored, and the activity is
 * held strongly.
 */
class FileImageTarget(private val activity: CustomImageActivity) : i_2<Drawable>() {

    override fun onResourceReady( resource : Drawable, transition :    d_2<in Drawable>? ) {
        activity.binding.ivAvatar.setImageDrawable(resource)
    }
}
