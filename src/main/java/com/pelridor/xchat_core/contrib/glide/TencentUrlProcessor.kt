/*
 * Rewrites a Tencent image URL into an imageMogr2 webp thumbnail sized from the size parameter,
 * leaving GIFs unchanged.
 */
package com.pelridor.xchat_core.contrib.glide

import android.net.Uri
import com.qualerix.library_utils.log.LogUtil

class TencentUrlProcessor : UrlProcessor {
    /**
     * Replaces the query with imageMogr2/thumbnail/{width}x{height}/format/webp;
     * GIF paths are returned unchanged.
     */
    override fun processUrl(originalUrl: String): String? {
        // 腾讯的实现
        val uri = Uri.parse(originalUrl)
        // Only the path is checked, ignoring case, so a.GIF?size=1,2 is returned as is; a null
        // path counts as not a GIF.
        if (uri.path?.endsWith(suffix = ".gif", ignoreCase = true)?:false) return originalUrl
        val size = uri.getQueryParameter("size")
        val parts = size.takeIf { !it.isNullOrEmpty() }?.split(",") ?: emptyList<String>()
        val width = parts.getOrNull(0)?.toInt() ?: 0
        val height = parts.getOrNull(1)?.toInt() ?: 0
        val uriBuilder: Uri.Builder = uri.buildUpon().clearQuery()
        // All other query parameters are dropped; size=300,200 becomes
        // imageMogr2/thumbnail/300x200/format/webp.
        uriBuilder.encodedQuery( "imageMogr2/thumbnail/${width}x${height}/format/webp")
        return uriBuilder.build().toString().also { LogUtil.d("TencentUrlProcessor",it) }
    }
}
