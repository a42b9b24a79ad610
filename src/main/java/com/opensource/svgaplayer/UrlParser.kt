/*
 * Percent-decodes the string as UTF-8, or keeps the raw text if decoding fails, then builds a URL.
 * It returns null when the result is not a valid URL.
 */
package com.opensource.svgaplayer

import java.net.URL
import java.net.URLDecoder

private object UrlParser : (String) -> URL? {
    override fun invoke(url: String): URL? {
        var result = url
        try {
            // Decoding also turns "+" into a space.
            result = URLDecoder.decode(result, "UTF-8")
        } catch (e: Exception) {
        }
        return try {
            URL(result)
        } catch (e: Exception) {
            null
        }
    }
}
