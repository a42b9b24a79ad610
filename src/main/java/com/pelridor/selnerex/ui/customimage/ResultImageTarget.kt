/*
 * Receives the drawable loaded on the gallery-pick path and shows it in the activity's avatar
 * view. The transition argument is ignored.
 */
package com.pelridor.selnerex.ui.customimage

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class ResultImageTarget(private val activity: CustomImageActivity) : SimpleTarget<Drawable>() {

    override fun onResourceReady( resource : Drawable, transition :    Transition<in Drawable>? ) {
        activity.binding.ivAvatar.setImageDrawable(resource)
    }
}
