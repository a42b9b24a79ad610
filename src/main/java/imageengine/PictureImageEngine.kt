/*
 * Implements the picture selector's ImageEngine by handing each load to Glide, and create returns
 * a new instance on every call. Each load first checks ActivityUtils.isContextAlive and returns
 * without starting a request when it is false. Pause and resume go straight to Glide for the
 * context without that check.
 */
package imageengine

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.luck.picture.lib.engine.ImageEngine
import com.selnerex.uikit.utils.ActivityUtils

/**
 * The picture selector's image loader, on Glide.
 */
class PictureImageEngine private constructor() : ImageEngine {

    companion object {
        @JvmStatic
        fun create(): PictureImageEngine = PictureImageEngine()
    }

    override fun loadImage(context: Context, url: String?, imageView: ImageView) {
        if (!ActivityUtils.isContextAlive(context)) return
        Glide.with(context).load(url).into(imageView)
    }

    override fun loadImage(context: Context, imageView: ImageView, url: String?, maxWidth: Int, maxHeight: Int) {
        if (!ActivityUtils.isContextAlive(context)) return
        // override makes Glide size the image to maxWidth by maxHeight pixels instead of the
        // view's measured size.
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView)
    }

    override fun loadAlbumCover(context: Context, url: String?, imageView: ImageView) {
        if (!ActivityUtils.isContextAlive(context)) return
        // asBitmap decodes only a still bitmap, so an animated source shows a single frame.
        Glide.with(context).asBitmap().load(url).centerCrop().into(imageView)
    }

    override fun loadGridImage(context: Context, url: String?, imageView: ImageView) {
        if (!ActivityUtils.isContextAlive(context)) return
        Glide.with(context).load(url).centerCrop().into(imageView)
    }

    override fun pauseRequests(context: Context) {
        Glide.with(context).pauseRequests()
    }

    override fun resumeRequests(context: Context) {
        Glide.with(context).resumeRequests()
    }
}
