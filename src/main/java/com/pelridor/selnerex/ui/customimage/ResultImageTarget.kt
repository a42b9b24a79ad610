package com.pelridor.selnerex.ui.customimage

import android.graphics.drawable.Drawable
import d6.i_2
import e6.d_2

/**
 * Shows the loaded drawable in the preview avatar. The transition is ignored, and the activity is
 * held strongly.
 */
class ResultImageTarget(private val activity: CustomImageActivity) : i_2<Drawable>() {

    override fun onResourceReady( resource : Drawable, transition :    d_2<in Drawable>? ) {
        activity.binding.ivAvatar.setImageDrawable(resource)
    }
}
