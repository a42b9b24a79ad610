/* Stand-in for SVGAPlayer (forked; not served by any registry): SVGAImageView, an ImageView that plays an
 * SVGADrawable and tells its SVGACallback how playback goes. The stand-in's animations have no frames, so
 * starting one finishes it at once (onFinished is posted), which lets the callers' flow go on.
 * Minified names as the tree calls them: start = y, I, b; stop = F, N, J, B, r, c, G(clear), K(clear);
 * clear = d, e, m; isAnimating = u, g; M(frame, andPlay) = step to a frame; k / p / load = parse a URL
 * (with size options) and play it, the block filling in a SVGADynamicEntity first. */
package com.opensource.svgaplayer

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import java.net.URL

open class SVGAImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {

    enum class FillMode { Backward, Forward, Clear }

    var loops = 0
    var clearsAfterStop = true
    var clearsAfterDetached = true
    var fillMode = FillMode.Forward
    var callback: SVGACallback? = null

    private var animating = false
    private var request = 0

    fun setVideoItem(videoItem: SVGAVideoEntity?) {
        setImageDrawable(videoItem?.let { SVGADrawable(it) })
    }

    fun startAnimation() {
        val drawable = drawable as? SVGADrawable ?: return
        animating = true
        callback?.onStart()
        val frames = drawable.e().frames
        post {
            // Nothing to play: the animation ends where it starts.
            if (animating && frames == 0) finish()
        }
    }

    private fun finish() {
        animating = false
        if (clearsAfterStop || fillMode == FillMode.Clear) clear()
        callback?.onFinished()
    }

    @JvmOverloads
    fun stopAnimation(clear: Boolean = clearsAfterStop) {
        if (!animating) return
        animating = false
        if (clear) clear()
        callback?.onCancel()
    }

    fun clear() {
        setImageDrawable(null)
    }

    fun release() {
        request++
        animating = false
        clear()
    }

    val isAnimating: Boolean get() = animating

    fun stepToFrame(frame: Int, andPlay: Boolean) {
        if (andPlay) startAnimation()
    }

    @JvmOverloads
    fun load(url: String?, options: SvgaParseOptions? = null, block: (SVGADynamicEntity.() -> Unit)? = null) {
        if (url.isNullOrEmpty()) return
        val id = ++request
        val completion = object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                if (id != request) return
                val dynamic = SVGADynamicEntity(context)
                block?.invoke(dynamic)
                setImageDrawable(SVGADrawable(videoItem, dynamic))
                startAnimation()
            }

            override fun onError() {}
        }
        val parser = SVGAParser.shareParser()
        if (url.startsWith("http://") || url.startsWith("https://")) {
            parser.x(URL(url), options ?: SvgaParseOptions(), completion)
        } else {
            parser.t(url, options ?: SvgaParseOptions(), completion)
        }
    }

    @JvmOverloads
    fun k(url: String?, options: SvgaParseOptions? = null, block: (SVGADynamicEntity.() -> Unit)? = null) =
        load(url, options, block)

    fun p(url: String?, options: SvgaParseOptions?) = load(url, options)

    fun y() = startAnimation()
    fun I() = startAnimation()
    fun b() = startAnimation()

    fun F() = stopAnimation()
    fun N() = stopAnimation()
    fun J() = stopAnimation()
    fun B() = stopAnimation()
    fun r() = stopAnimation()
    fun c() = stopAnimation()
    fun G(clear: Boolean) = stopAnimation(clear)
    fun K(clear: Boolean) = stopAnimation(clear)

    fun d() = clear()
    fun e() = clear()
    fun m() = clear()

    fun u() = animating
    fun g() = animating

    fun M(frame: Int, andPlay: Boolean) = stepToFrame(frame, andPlay)

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimation(clearsAfterDetached)
    }
}
