/*
 * Rewrites a Qiniu image URL, replacing its whole query with an imageslim and imageView2 webp
 * directive sized from the size parameter.
 */
package com.pelridor.xchat_core.contrib.glide

import android.net.Uri
import com.qualerix.library_utils.log.LogUtil

class QiniuUrlProcessor : UrlProcessor {
    // 七牛的实现
    override fun processUrl(originalUrl: String): String? {
        val uri = Uri.parse(originalUrl)
        val size = uri.getQueryParameter("size")
        val parts = size.takeIf { !it.isNullOrEmpty() }?.split(",") ?: emptyList<String>()
        // For size=200,100 this yields w/200/h/100; a missing size gives 0 and 0, and a
        // non-numeric part throws NumberFormatException.
        val width = parts.getOrNull(0)?.toInt() ?: 0
        val height = parts.getOrNull(1)?.toInt() ?: 0
        val uriBuilder: Uri.Builder = uri.buildUpon().clearQuery()
        uriBuilder.encodedQuery("imageslim" + "|" + "imageView2/0/w/$width/h/$height/format/webp")


        return uriBuilder.build().toString().also { LogUtil.d("QiniuUrlProcessor",it) }
    }
}
