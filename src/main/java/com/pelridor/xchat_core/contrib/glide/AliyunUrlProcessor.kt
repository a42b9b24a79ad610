/*
 * Rewrites an image URL into an OSS processing request: it reads the size query parameter, drops
 * every query parameter, and asks for webp output, resized only when both dimensions are known.
 */
package com.pelridor.xchat_core.contrib.glide

import android.net.Uri

import com.qualerix.library_utils.log.LogUtil

class AliyunUrlProcessor: UrlProcessor {
    override fun processUrl(originalUrl: String): String? {
        val uri = Uri.parse(originalUrl)
        val size = uri.getQueryParameter("size")
        // For example, size="300,200" gives 300 to 200, while a missing, empty or one-part value
        // leaves a zero, so "300" gives 300 to 0.
        val (width, height) = if (size.isNullOrEmpty()) {
            0 to 0
        } else {
            val components = size.split(",")
            (components.getOrNull(0)?.toInt() ?: 0) to (components.getOrNull(1)?.toInt() ?: 0)
        }
        val builder = uri.buildUpon().clearQuery()
        // Resizing needs both dimensions to be positive, so 300 to 0 only converts the image to
        // webp.
        if (width > 0 && height > 0) {
            builder.encodedQuery("x-oss-process=image/resize,w_${width},h_${height}/format,webp")
        } else {
            builder.encodedQuery("x-oss-process=image/format,webp")
        }
        return builder.build().toString().apply {
            LogUtil.d("AliyunUrlProcessor", this)
        }
    }
}
