/*
 * Resolves colour and drawable resource ids through ResourcesCompat and gives drawables bounds, so
 * they can be drawn without a further setBounds call. Every getDrawable overload and the
 * Resources.getColorCompat extension end in one of the two ResourcesCompat calls.
 */
package com.pelridor.selnerex.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat

/**
 * Colours and drawables read from resources without a theme. A size above 0 sets square bounds of
 * that size; 0 keeps the drawable's own size.
 */
object DrawableUtils {

    @JvmStatic
    fun getColor(resources: Resources, id: Int): Int = ResourcesCompat.getColor(resources, id, null)

    @JvmStatic
    fun getColorCompat(resources: Resources, id: Int): Int = getColor(resources, id)

    @JvmStatic
    fun getDrawable(resources: Resources, id: Int): Drawable? = ResourcesCompat.getDrawable(resources, id, null)

    @JvmStatic
    fun getDrawable(resources: Resources, id: Int, size: Int): Drawable? = getDrawableScaled(resources, id, size)

    @JvmStatic
    fun getDrawable(context: Context, id: Int): Drawable? = getDrawable(context.resources, id)

    @JvmStatic
    fun getDrawableScaled(resources: Resources, id: Int, size: Int): Drawable? {
        val drawable = getDrawable(resources, id) ?: return null
        if (size > 0) {
            // The bounds are square whatever the drawable's aspect, so a size of 48 gives
            // 0,0,48,48 and stretches a wide image.
            drawable.setBounds(0, 0, size, size)
        } else {
            // A negative size also lands here, and a drawable without an intrinsic size reports
            // -1, which gives empty bounds.
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
        return drawable
    }
}

fun Resources.getColorCompat(id: Int): Int = DrawableUtils.getColor(this, id)
