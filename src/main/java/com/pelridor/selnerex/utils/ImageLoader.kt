package com.pelridor.selnerex.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.loginhelper.ImageUIModel
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import java.util.Locale

/**
 * Small view helpers of the screens: image loading through Glide, view scaling, compound
 * drawables and a few measures.
 *
 * A model may be a url String, a drawable resource id, a Uri, a File, a Drawable, a Bitmap or an
 * ImageUIModel; null or an empty url clears the view.
 */
object ImageLoader {

    @JvmStatic
    fun load(view: ImageView, model: Any?) = loadImage(view, model)

    @JvmStatic
    fun loadImage(view: ImageView, model: Any?) = loadImage(view, model, view.context)

    @JvmStatic
    fun loadImage(view: ImageView, model: Any?, context: Context) = into(view, model, context, null)

    /** Loads the avatar cropped to a circle. */
    @JvmStatic
    fun loadAvatar(view: ImageView, model: Any?) = into(view, model, view.context, RequestOptions.circleCropTransform())

    @JvmStatic
    fun loadGiftImage(view: ImageView, model: Any?) = loadImage(view, model)

    @JvmStatic
    fun loadGameIcon(view: ImageView, model: Any?) = loadImage(view, model)

    private fun into(view: ImageView, model: Any?, context: Context, options: RequestOptions?) {
        if (model == null || (model is CharSequence && TextUtils.isEmpty(model))) {
            Glide.with(context).clear(view)
            view.setImageDrawable(null)
            return
        }
        if (model is ImageUIModel) return view.loadImageModel(model)
        val request = Glide.with(context).load(if (model is CharSequence) model.toString() else model)
        (if (options != null) request.apply(options) else request).into(view)
    }

    /** Scales the view about its centre. */
    @JvmStatic
    fun setScale(view: View?, scale: Float) {
        view ?: return
        view.scaleX = scale
        view.scaleY = scale
    }

    /**
     * Shows the drawable on the view: as the image of an ImageView, above the text of a TextView,
     * else as the background.
     */
    @JvmStatic
    fun setDrawable(view: View?, drawable: Drawable?) {
        when (view) {
            null -> return
            is ImageView -> view.setImageDrawable(drawable)
            is TextView -> view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawable, null, null)
            else -> view.background = drawable
        }
    }

    /** Sets the text and paints it with a left-to-right gradient of the colours. */
    @JvmStatic
    fun setGradientText(view: TextView, textRes: Int, colors: IntArray) {
        view.setText(textRes)
        val width = view.paint.measureText(view.text.toString())
        view.paint.shader = if (colors.size < 2 || width <= 0f) null else
            LinearGradient(0f, 0f, width, 0f, colors, null, Shader.TileMode.CLAMP)
        view.invalidate()
    }

    @JvmStatic
    fun dpToPx(dp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), Resources.getSystem().displayMetrics).toInt()

    @JvmStatic
    fun isRtl(): Boolean = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL

    /** Calls [action] with the index and view of each child of [parent]; a null parent has none. */
    @JvmStatic
    fun forEachChildIndexed(parent: ViewGroup?, owner: ViewGroup?, action: (Int, View) -> Unit) {
        val group = parent ?: owner ?: return
        for (i in 0 until group.childCount) action(i, group.getChildAt(i))
    }
}
