/*
 * Keys a URI by its string form; android.resource URIs also get uiMode's night-mode bits, so day
 * and night versions differ.
 */
package app.imagekeys

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import coil.request.Options

class UriKeyer : Keyer<Uri> {
  override fun key(data: Uri, options: Options): String {
    return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
      "$data-${options.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK}"
    } else {
      data.toString()
    }
  }
}
