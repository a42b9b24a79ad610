/* Stand-in for SVGAPlayer (forked; not served by any registry): SVGAImageView. Playback, callbacks and the
 * minified members are in SVGAImageViewBase; here are the loads whose block fills in the SVGADynamicEntity
 * as its receiver: k / load(url or path, size options) { ... } parse and play. */
package com.opensource.svgaplayer

import android.content.Context
import android.util.AttributeSet

open class SVGAImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SVGAImageViewBase(context, attrs, defStyleAttr) {

    enum class FillMode { Forward, Clear }

    fun load(url: String?, options: SvgaParseOptions? = null, block: (SVGADynamicEntity.() -> Unit)? = null) =
        play(url, options, block)

    fun k(url: String?, options: SvgaParseOptions? = null, block: (SVGADynamicEntity.() -> Unit)? = null) =
        play(url, options, block)
}
