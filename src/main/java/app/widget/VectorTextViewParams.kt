/*
 * Holds optional settings for a text view's compound drawables: a resource id or Drawable per
 * side, plus padding, icon size, tint and size resources. Every field defaults to null; side
 * fields are var, the rest val.
 */
package app.widget

import android.graphics.drawable.Drawable

data class VectorTextViewParams(
    var drawableLeftRes: Int? = null,
    var drawableRightRes: Int? = null,
    var drawableBottomRes: Int? = null,
    var drawableTopRes: Int? = null,
    var drawableLeft: Drawable? = null,
    var drawableRight: Drawable? = null,
    var drawableBottom: Drawable? = null,
    var drawableTop: Drawable? = null,
    val compoundDrawablePadding: Int? = null,
    val iconSize: Int? = null,
    val compoundDrawablePaddingRes: Int? = null,
    val tintColor: Int? = null,
    val widthRes: Int? = null,
    val heightRes: Int? = null,
    val squareSizeRes: Int? = null
)
