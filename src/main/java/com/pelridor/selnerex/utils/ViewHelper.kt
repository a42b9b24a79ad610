package com.pelridor.selnerex.utils

import android.view.View

/**
 * The refused-tap cue under the names its callers use; each one shakes the view.
 */
object ViewHelper {

    @JvmStatic
    fun shake(view: View) = ViewShakeUtils.shake(view)

    @JvmStatic
    fun tremblingView(view: View) = ViewShakeUtils.shake(view)

    @JvmStatic
    fun applyEffect(view: View) = ViewShakeUtils.shake(view)

    @JvmStatic
    fun highlightView(view: View) = ViewShakeUtils.shake(view)

    @JvmStatic
    fun highlight(view: View) = ViewShakeUtils.shake(view)

    @JvmStatic
    fun hideKeyboard(view: View) = ViewShakeUtils.shake(view)
}
