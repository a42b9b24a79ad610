package app.compress

import android.media.ThumbnailUtils
import android.provider.MediaStore
import com.squareup.picasso.Picasso
import com.squareup.picasso.s_2
import com.squareup.picasso.u_2
import java.io.IOException

class VideoThumbnailRequestHandler : u_2() {

    override fun c(data: s_2): Boolean {
        // Only uris with the scheme "video" are claimed; their path is then read as a local file
        // path.
        return "video" == data.d.scheme
    }

    @Throws(IOException::class)
    override fun f(
        request: s_2,
        networkPolicy: Int
    ): u_2.a_2? {
        val filePath = request.d.path
        if (filePath != null) {
            val bitmap = ThumbnailUtils.createVideoThumbnail(
                filePath, MediaStore.Images.Thumbnails.MINI_KIND
            )
            // A missing path or a failed thumbnail yields null rather than an error.
            return bitmap?.let { u_2.a_2(it, Picasso.LoadedFrom.DISK) }
        }
        return null
    }

    companion object
}
