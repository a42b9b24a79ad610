/*
 * Keys a file by its path, plus its last-modified time when useLastModified is true.
 */
package app.imagekeys

import coil.request.Options
import java.io.File

class FileKeyer(private val useLastModified: Boolean) : Keyer<File> {
  override fun key(data: File, options: Options): String {
    return if (useLastModified) {
      "${data.path}:${data.lastModified()}"
    } else {
      data.path
    }
  }
}
