/*
 * Top-level wrappers over ResourcesCompat, imported under the alias ColorUtils, that always pass a
 * null theme. The scaled variants set the drawable's bounds to size×size or width×height from the
 * origin. A missing drawable comes back as null untouched.
 */
package com.pelridor.selnerex.utils

import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat as ColorUtils

fun getColor(resources: Resources, id: Int): Int {
    return ColorUtils.getColor(resources, id, null)
}

fun getDrawable(resources: Resources, id: Int): Drawable? {
    return ColorUtils.getDrawable(resources, id, null)
}

fun getDrawableScaled(resources: Resources, id: Int, size: Int): Drawable? {
    val drw = ColorUtils.getDrawable(resources, id, null)
    if (drw != null) drw.setBounds(0, 0, size, size)
    return drw
}

fun getDrawableBounds(resources: Resources, id: Int, width: Int, height: Int): Drawable? {
    val dr = ColorUtils.getDrawable(resources, id, null)
    if (dr != null) dr.setBounds(0, 0, width, height)
    return dr
}

typealias ResourceUtils = DrawableUtils
