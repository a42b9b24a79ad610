/*
 * Image loader built on Glide, reached through one lazily created instance because the constructor
 * is private. The a override loads into an ImageView with a placeholder, an error image, a fixed
 * size and no animation. The b override loads a bitmap and reports it through BitmapTarget, and e
 * and f pause and resume an activity's requests.
 */
package com.pelridor.selnerex.ui.user.widget

import android.app.Activity
import android.widget.ImageView
import com.bumptech.glide.request.RequestOptions
import com.pelridor.xchat_core.GlideApp
import com.pelridor.xchat_framework.util.config.BasicConfig

class GlideImagesLoader private constructor() : j0.b() {

    override fun a(
        imageView: ImageView,
        path: String?,
        loadingResId: Int,
        failResId: Int,
        width: Int,
        height: Int,
        delegate: j0.b.a?
    ) {
        val resource = d(path)
        // When c yields null, nothing is loaded.
        val activity = c(imageView) ?: return
        val options = RequestOptions()
        options.placeholder(loadingResId)
        options.error(failResId)
        options.override(width, height)
        options.dontAnimate()
        GlideApp.with(activity)
            .load(resource)
            .apply(options)
            .listener(ImageRequestListener())
            .into(imageView)
    }

    override fun b(path: String?, delegate: j0.b.b?) {
        val resource = d(path)
        // The application context keeps this load independent of any screen's lifecycle.
        GlideApp.with(BasicConfig.INSTANCE.appContext)
            .asBitmap()
            .load(resource)
            .into(BitmapTarget(delegate, resource))
    }

    override fun e(activity: Activity?) {
        GlideApp.with(activity ?: return).pauseAllRequestsRecursive()
    }

    override fun f(activity: Activity?) {
        GlideApp.with(activity ?: return).resumeRequestsRecursive()
    }

    companion object {
        /**
         * SYNCHRONIZED makes only one instance get created, even on first access from several
         * threads.
         */
        val instance: GlideImagesLoader by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            GlideImagesLoader()
        }
    }
}
