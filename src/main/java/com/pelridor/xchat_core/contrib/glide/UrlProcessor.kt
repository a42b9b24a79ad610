/*
 * Per-provider URL rewriter; a null result keeps the original URL in transformToWebpUrl.
 */
package com.pelridor.xchat_core.contrib.glide

interface UrlProcessor {
    fun processUrl(originalUrl: String): String?
}
