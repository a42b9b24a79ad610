/*
 * Binds a UrlDecoder to a fixed width and height, so that rewriting a URL becomes a one-argument
 * function call.
 */
package com.opensource.svgaplayer

import app.decoder.UrlDecoder

private class UrlRewriter(
    private val urlDecoder: UrlDecoder,
    private val width: Int,
    private val height: Int,
) : (String) -> String {
    override fun invoke(url: String): String {
        return urlDecoder.rewriteUrl(url, width, height)
    }
}
