/*
 * Passes an image URL through unchanged and logs it at warning level, so URLs that skip processing
 * show up in the logs.
 */
package com.pelridor.xchat_core.contrib.glide

import com.qualerix.library_utils.log.LogUtil

class EmptyUrlProcessor: UrlProcessor {
    override fun processUrl(originalUrl: String): String? {
        return originalUrl.apply {
            LogUtil.w("EmptyUrlProcessor", originalUrl)
        }
    }
}
