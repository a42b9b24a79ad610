package com.opensource.svgaplayer

private object HttpUrlFilter : (String) -> Boolean {
    override fun invoke(url: String): Boolean {
        return url.startsWith("http://") || url.startsWith("https://")
    }
}
