package app.imagekeys

import android.content.ContentResolver
import android.net.Uri
import coil.request.k_2
import coil.util.i_2

class UriKeyer : Keyer<Uri> {
  override fun key(data: Uri, options: k_2): String {
    // Resource uris include the resource configuration, because one resource uri can resolve
    // differently per configuration.
    return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
      "$data-${i_2.k(options.g().resources.configuration)}"
    } else {
      data.toString()
    }
  }
}
