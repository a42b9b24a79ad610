/*
 * Glide-backed ImageEngine, exposed as a single lazily created instance, that skips loading when
 * the context belongs to a finishing or destroyed activity.
 */
package com.selnerex.uikit.imageengine

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.selnerex.uikit.utils.ActivityUtils

class DefaultGlideEngine private constructor() : ImageEngine {

    companion object {
        /**
         * The lazy delegate builds the engine on first access, so every caller shares one
         * instance.
         */
        val instance: DefaultGlideEngine by lazy {
            DefaultGlideEngine()
        }
    }

    override fun loadImage(context: Context, url: String?, imageView: ImageView) {
        // Returns without loading when the activity is going away.
        if (!ActivityUtils.isContextAlive(context)) return
        Glide.with(context)
            .load(url)
            .into(imageView)
    }
}
