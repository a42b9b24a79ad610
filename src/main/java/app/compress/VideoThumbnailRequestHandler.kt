/*
 * Lets Picasso load a mini-kind thumbnail for URIs whose scheme is exactly "video", reading the
 * URI path as a local file path and reporting the image as loaded from disk.
 */
package app.compress

import android.media.ThumbnailUtils
import android.provider.MediaStore
import com.squareup.picasso.Picasso
import com.squareup.picasso.Request
import com.squareup.picasso.RequestHandler
import java.io.IOException

class VideoThumbnailRequestHandler : RequestHandler() {

    override fun canHandleRequest(data: Request): Boolean {
        return "video" == data.uri.scheme
    }

    @Throws(IOException::class)
    override fun load(
        request: Request,
        networkPolicy: Int
    ): RequestHandler.Result? {
        val filePath = request.uri.path
        if (filePath != null) {
            val bitmap = ThumbnailUtils.createVideoThumbnail(
                filePath, MediaStore.Images.Thumbnails.MINI_KIND
            )
            return bitmap?.let { RequestHandler.Result(it, Picasso.LoadedFrom.DISK) }
        }
        return null
    }

    companion object
}
