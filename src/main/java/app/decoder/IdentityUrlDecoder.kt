/*
 * Default UrlDecoder: returns every URL unchanged, ignoring width and height.
 */
package app.decoder

class IdentityUrlDecoder : UrlDecoder {
    override fun rewriteUrl(url: String, width: Int, height: Int): String = url
    override fun resolveUrl(url: String, width: Int, height: Int): String = url
}
