/*
 * Scales the image to the drawable's bitmap size without filtering, truncating each Double size,
 * so 40.9 becomes 40; a size below 1 makes createScaledBitmap throw.
 */
package com.github.velvevex.loadingbutton.animatedDrawables

import android.graphics.Bitmap
import callback.VoidCallback

internal class ReadyImageCallback(
    private val image: Bitmap,
    private val drawable: CircularRevealAnimatedDrawable
) : VoidCallback<Bitmap> {
    override fun invoke(): Bitmap =
        Bitmap.createScaledBitmap(
            image,
            drawable.getBitmapWidth().toInt(),
            drawable.getBitmapHeight().toInt(),
            false
        )
}
