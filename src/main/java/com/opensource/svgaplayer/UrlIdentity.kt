/*
 * Returns its URL argument unchanged, passing null through.
 */
package com.opensource.svgaplayer

import java.net.URL

private object UrlIdentity : (URL?) -> URL? {
    override fun invoke(url: URL?): URL? {
        return url
    }
}
