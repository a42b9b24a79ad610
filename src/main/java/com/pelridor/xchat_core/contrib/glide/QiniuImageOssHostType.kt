/*
 * Maps an image host type to its base URL; IMG is the only entry.
 */
package com.pelridor.xchat_core.contrib.glide

enum class QiniuImageOssHostType(val host: String?) {
    IMG("https://img.imagecdn.example"),
}
