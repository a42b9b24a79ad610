/*
 * Glide target that turns a loaded flag bitmap into the start compound drawable of a
 * CountryIconTextView, and removes that drawable when the request is cleared.
 */
package com.pelridor.selnerex.ui.reusable.view

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

class CountryIconViewTarget(private val countryIconView: CountryIconTextView) :
    CustomViewTarget<View, Bitmap>(countryIconView) {
    /**
     * Clearing removes the drawable; failure leaves it as clearContent left it, which is none.
     */
    override fun onResourceCleared(placeholder: Drawable?) {
        countryIconView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
    }

    /**
     * A result is dropped if its activity is destroyed or the bitmap is already recycled. A
     * context that is not an Activity skips the first check. The drawable is built with the view's
     * resources so it takes the screen density.
     */
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        (countryIconView.context as? Activity)?.also { contextAct ->
            if (contextAct.isDestroyed) return
        }
        if (resource.isRecycled) return
        countryIconView.setCompoundDrawablesRelativeWithIntrinsicBounds(
            BitmapDrawable(countryIconView.resources, resource),
            null,
            null,
            null
        )
    }
}
