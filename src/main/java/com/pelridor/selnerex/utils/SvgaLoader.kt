package com.pelridor.selnerex.utils

import android.content.Context
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.net.URL

/**
 * Loads SVGA animations from a URL with the shared parser, either handing the result to a
 * completion or playing it in an SVGAImageView. A blank or malformed URL reports onError.
 */
object SvgaLoader {

    @JvmStatic
    fun load(context: Context?, url: String?, completion: SVGAParser.ParseCompletion) {
        if (context != null) SVGAParser.d.a(context)
        val parsed = try {
            if (url.isNullOrBlank()) null else URL(url)
        } catch (e: Exception) {
            null
        }
        if (parsed == null) {
            completion.onError()
            return
        }
        SVGAParser.shareParser().decodeFromURL(parsed, completion)
    }

    /** The floating effect shown over a profile; loaded like any other animation. */
    @JvmStatic
    fun loadFloatingSvga(context: Context?, url: String?, completion: SVGAParser.ParseCompletion) =
        load(context, url, completion)

    /** Loads the animation into the view and plays it with the view's own loop count. */
    @JvmStatic
    fun load(url: String?, context: Context?, imageView: SVGAImageView) {
        load(context, url, object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                imageView.setVideoItem(videoItem)
                imageView.startAnimation()
            }

            override fun onError() {
            }
        })
    }

    @JvmStatic
    fun loadSvga(url: String?, context: Context?, imageView: SVGAImageView) = load(url, context, imageView)
}
