/*
 * Implements TaskItem's image loading through Glide as one lazily created instance. loadImage ties
 * each request to the view's activity, so it follows that activity's lifecycle. loadBitmap uses
 * the application context and reports through a callback target. Both run the incoming url through
 * resolveUrl before loading, and pauseRequests and resumeRequests act on an activity's whole
 * request tree.
 */
package app.gift.ui

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.pelridor.xchat_core.GlideApp
import com.pelridor.xchat_framework.util.config.BasicConfig
import loader.TaskItem

class GlideImageLoader private constructor() : TaskItem() {
    companion object {
        /**
         * SYNCHRONIZED lazy: the first access from any thread creates the instance, and the
         * private constructor blocks any other.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GlideImageLoader() }
    }

    override fun loadImage(imageView: ImageView, url: String?, placeholder: Int, error: Int, width: Int, height: Int, callback: Callback?) {
        val realUrl = resolveUrl(url)

        // Only load while the view is attached to an activity
        imageView.findActivity()?.also {
            // With no activity nothing is set on the view, not even the placeholder; otherwise
            // override fixes the decode size to width × height and dontAnimate turns off the
            // transition.
            val options = RequestOptions()
            options.placeholder(placeholder)
            options.error(error)
            options.override(width, height)
            options.dontAnimate()

            GlideApp.with(it)
                    .load(realUrl)
                    .apply(options)
                    .listener(GlideRequestListener())
                    .into(imageView)
        }

    }

    override fun loadBitmap(url: String?, bitmapCallback: BitmapCallback?) {
        val realUrl = resolveUrl(url)
        // The application context keeps this request apart from any activity, so pauseRequests on
        // an activity does not pause it.
        GlideApp.with(BasicConfig.INSTANCE.appContext)
                .asBitmap()
                .load(realUrl)
                .into(BitmapLoadTarget(bitmapCallback, realUrl))
    }

    override fun pauseRequests(activity: Activity?) {
        activity?.also { GlideApp.with(it).pauseAllRequestsRecursive() }
    }

    override fun resumeRequests(activity: Activity?) {
        activity?.also { GlideApp.with(it).resumeRequestsRecursive() }
    }

    /**
     * Passes the resolved url back with each outcome; a null callback drops both results.
     */
    class BitmapLoadTarget(private val callback: BitmapCallback?, private val url: String) : SimpleTarget<Bitmap>() {
        override fun onLoadFailed(errorDrawable: Drawable?) {
            callback?.onBitmapFailed(url)
        }

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            callback?.onBitmapLoaded(url, resource)
        }

    }

    class GlideRequestListener : RequestListener<Drawable> {
        /**
         * Returning false lets Glide go on to the target's own handling, so the error or loaded
         * drawable is still set on the view.
         */
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
            return false
        }

        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            return false
        }
    }
}
