package app.compress

import android.media.ThumbnailUtils
import android.provider.MediaStore
import com.squareup.picasso.Picasso
import com.squareup.picasso.Request as s_2
import com.squareup.picasso.RequestHandler as u_2
import java.io.IOException

class VideoThumbnailRequestHandler : u_2() {

    override fun canHandleRequest(data: s_2): Boolean {
        // Only uris with the scheme "video" are claimed; their path is then read as a local file
        // path.
        return "video" == data.uri.scheme
    }

    @Throws(IOException::class)
    override fun load(
        request: s_2,
        networkPolicy: Int
    ): u_2.Result? {
        val filePath = request.uri.path
        if (filePath != null) {
            val bitmap = ThumbnailUtils.createVideoThumbnail(
                filePath, MediaStore.Images.Thumbnails.MINI_KIND
            )
            // A missing path or a failed thumbnail yields null rather than an error.
            return bitmap?.let { u_2.Result(it, Picasso.LoadedFrom.DISK) }
        }
        return null
    }

    companion object
}
