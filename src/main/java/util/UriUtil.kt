/*
 * Classifies a string as a local file reference or an HTTP(S) URL; null input yields false from
 * both checks.
 */
package util

import android.net.Uri
import java.io.File
import java.util.Locale

object UriUtil {

    fun isLocalFile(uriString: String?): Boolean {
        if (uriString == null) return false
        // An existing path on disk counts as local even without a scheme; otherwise only the file
        // and content schemes do, in any letter case.
        val file = runCatching { File(uriString) }.getOrNull()
        if (file?.exists() == true) return true
        val uri = runCatching { Uri.parse(uriString) }.getOrNull() ?: return false
        val scheme = uri.scheme?.lowercase(Locale.ROOT)
        return scheme == "file" || scheme == "content"
    }

    fun isHttpUrl(uriString: String?): Boolean {
        if (uriString == null) return false
        // Only the http and https schemes qualify, in any letter case; strings without a scheme
        // return false.
        val uri = runCatching { Uri.parse(uriString) }.getOrNull() ?: return false
        val scheme = uri.scheme?.lowercase(Locale.ROOT)
        return scheme == "http" || scheme == "https"
    }
}
