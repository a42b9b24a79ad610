/*
 * Singleton resize modes that hold a mode string and a mutable target size, used to rewrite an
 * image URL's query into a size parameter; each mode is one shared object, so a size set by one
 * caller is seen by all.
 */
package com.pelridor.xchat_core.utils

import android.net.Uri

/**
 * desc：处理图片大小
 */
sealed class ResizeMode(
    val mode: String,
    var width: Int,
    var height: Int,
    val limit: Int = 1
) {
    object LFIT : ResizeMode("m_lfit", 0, 0)
    object MFIT : ResizeMode("m_mfit", 0, 0)
    object FILL : ResizeMode("m_fill", 0, 0)
    object FIXED : ResizeMode("m_fixed", 0, 0)
    object PAD : ResizeMode("m_pad", 0, 0)
    object Default : ResizeMode("m_fixed", 0, 0)

    /**
     * Drops every existing query parameter: a.png?x=1 with 100 and 200 becomes a.png?size=100,200,
     * and a null url gives an empty string.
     */
    fun getUrl(url: String?, width: Int, height: Int): String {
        if (url == null) return ""
        return Uri.parse(url).buildUpon()
            .clearQuery()
            .encodedQuery("size=${width},${height}")
            .build().toString()
    }

    fun getUrl(url: String?): String = getUrl(
        url,
        width,
        height
    )
}
