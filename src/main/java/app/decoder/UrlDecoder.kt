/*
 * Contract for mapping a URL plus target width and height to a URL.
 */
package app.decoder

interface UrlDecoder {
    fun rewriteUrl(url: String, width: Int, height: Int): String
    fun resolveUrl(url: String, width: Int, height: Int): String
}
