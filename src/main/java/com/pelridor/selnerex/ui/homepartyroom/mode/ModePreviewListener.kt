/*
 * Glide listener for a mode preview image. A failure is only logged together with the URL. A
 * loaded drawable becomes the preview view's background only if the callback returns true at that
 * moment.
 */
package com.pelridor.selnerex.ui.homepartyroom.mode

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.qualerix.library_utils.log.LogUtil

class ModePreviewListener(
    private val url: String,
    private val callback: () -> Boolean,
    private val fragment: RoomModeDialogFragment
) : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        LogUtil.e("RoomModeDialogFragment", "loadModePreviewImage failed: ${e?.message}, url: $url")
        // Returning false lets Glide continue its normal failure handling on the target.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // Only applied while the callback still reports the preview as wanted
        if (callback()) {
            fragment.binding.modePreview.background = resource
        }
        // Returning true tells Glide the resource was handled, so Glide does not set it on the
        // target itself. When the callback returns false, the drawable is simply unused.
        return true
    }
}
