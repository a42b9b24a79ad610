/*
 * Holds the process-wide UrlDecoder; identity decoding until reassigned.
 */
package app.decoder

object UrlDecoderHolder {
    var decoder: UrlDecoder = IdentityUrlDecoder()
}
