/*
 * Collects view helpers for fitting text to a view, loading an ImageUIModel into an ImageView,
 * walking radio buttons, opening the keyboard on an EditText, converting between dp and px,
 * building a StaticLayout as wide as its text, checking whether a Context is still usable, and
 * setting compound drawables and gradient text. The image loader uses isContextAlive to skip Glide
 * for a finishing or destroyed activity. The text-fit and focus helpers post their work so that it
 * runs after the view has been laid out.
 */
package com.pelridor.selnerex.utils

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.StaticLayout
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.TextUtilsCompat
import androidx.core.view.ViewCompat
import com.bumptech.glide.request.RequestOptions
import com.tencent.bugly.crashreport.CrashReport
import com.pelridor.xchat_core.GlideApp
import app.loginhelper.ImageUIModel
import java.util.Locale
import kotlin.math.ceil

/**
 * When params is null, the two-argument addView is used, which falls back to the child's own
 * layout params or the group's defaults.
 */
fun ViewGroup.addViewSafely(
    child: View,
    index: Int,
    params: ViewGroup.LayoutParams?
) {
    if (params == null) {
        addView(child, index)
    } else {
        addView(child, index, params)
    }
}

fun TextView.setTextSizeToFit(
    maxTextSize: Int,
    minTextSize: Int
) {
    // Posting waits until after layout, when width and height are known. Before layout both are 0,
    // so no size would fit.
    post {
        autoSizeText(maxTextSize, minTextSize)
    }
}

/**
 * Lowers the size by one at a time from maxSize until the wrapped text fits the view's padded
 * height. The textSize setter takes sp, so maxSize 20 and minSize 12 try 20, 19, and so on in sp.
 * If even minSize does not fit, the loop ends at minSize - 1 and the last line raises it back to
 * minSize.
 */
private fun TextView.autoSizeText(maxSize: Int, minSize: Int) {
    val backup = text.toString()

    fun TextView.canFit(width: Int, height: Int): Boolean {
        val measuredWidth = width - paddingLeft - paddingRight
        val measuredHeight = height - paddingTop - paddingBottom

        // The wrap width excludes horizontal padding, and the spacing is a multiplier of 1 with no
        // extra, so only the current paint size changes between tries.
        val layout =
            StaticLayout(backup, paint, measuredWidth, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false)

        return layout.height <= measuredHeight
    }

    var size = maxSize
    while (size >= minSize) {
        this.textSize = size.toFloat()

        if (canFit(this.width, this.height)) {
            break
        }
        size--
    }

    this.textSize = size.coerceAtLeast(minSize).toFloat()
}

/**
 * Passes straight to loadImageModel, which takes its context from the view itself.
 */
fun ImageView.loadImageWithContext(
    imageUIModel: ImageUIModel,
    context: Context?
) {
    loadImageModel(imageUIModel)
}

fun AppCompatImageView.loadImageInto(
    imageUIModel: ImageUIModel
) {
    loadImageModel(imageUIModel)
}

fun ImageView.loadImageModel(
    imageUIModel: ImageUIModel
) {
    context ?: return

    // The placeholder is shown first, even when the context turns out not to be alive, so the view
    // never keeps a stale image in that case.
    imageUIModel.placeholder?.let {
        setImageResource(it)
    }

    if (!context.isContextAlive()) {
        return
    }

    // A local resource takes precedence over imageUrl and is set directly, without Glide.
    if (imageUIModel.imageRes != null) {
        setImageResource(imageUIModel.imageRes!!)
        return
    }

    if (!imageUIModel.imageUrl.isNullOrEmpty()) {
        // Every request sets the skip-memory-cache option. A placeholder, a circle crop and a
        // priority are added only when the model supplies them.
        GlideApp.with(context)
            .load(imageUIModel.imageUrl)
            .apply {
                skipMemoryCache(imageUIModel.skipMemoryCache)
                imageUIModel.placeholder?.let {
                    placeholder(it)
                }
                if (imageUIModel.isCircle) {
                    apply(RequestOptions.circleCropTransform())
                }
                imageUIModel.priority?.also {
                    priority(it)
                }
            }.into(this)

        return
    }

    // When there is neither a resource nor a URL, the placeholder already set above is set again.
    // With no placeholder, the view keeps its previous image.
    if (imageUIModel.placeholder != null) {
        setImageResource(imageUIModel.placeholder!!)
    }
}

/**
 * Walks the children of rechargeRadioGroup and numbers only AppCompatRadioButton children, so
 * children [button, divider, button] receive indexes 0 and 1.
 */
fun RadioGroup.forEachRadioButton(
    rechargeRadioGroup: RadioGroup,
    each: (index: Int, radio: AppCompatRadioButton) -> Unit
) {
    var index = 0

    for (i in 0 until rechargeRadioGroup.childCount) {
        rechargeRadioGroup.getChildAt(i).also {
            if (it is AppCompatRadioButton) {
                each(index++, it)
            }
        }
    }
}

/**
 * The field is made focusable, visible and enabled before the post, because requestFocus does
 * nothing on a view that is not focusable or not visible.
 */
fun EditText.focusEditText() {

    isFocusable = true
    isFocusableInTouchMode = true

    visibility = View.VISIBLE
    isEnabled = true
    isCursorVisible = true

    post { this.requestFocusOnUiThread() }
}

/**
 * This runs only when the view's context is itself an Activity. For any other context, neither
 * focus nor the keyboard is requested.
 */
private fun EditText.requestFocusOnUiThread() {
    (this.context as? Activity)?.runOnUiThread {
        this.showSoftInput()
    }
}

private fun EditText.showSoftInput() {
    requestFocus()

    val imm = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    // SHOW_FORCED toggles the keyboard, so a call made while the keyboard is already showing can
    // hide it.
    imm?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
}

/**
 * Uses the same truncating formula as ScreenDimens.dpToPx, and dpToPxInt below is identical: 3 dp
 * at density 1.5 gives 4.5, which becomes 4.
 */
fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

/**
 * The JvmName stops this extension from clashing on the JVM with the top-level function of the
 * same name and signature.
 */
@JvmName("intDpToPx")
fun Int.dpToPx(): Int = dpToPx(this)

/**
 * The result truncates: 5 px at density 2.0 gives 2.
 */
fun pxToDp(px: Int): Int = (px / Resources.getSystem().displayMetrics.density).toInt()

fun dpToPxInt(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

@JvmName("intDpToPxInt")
fun Int.dpToPxInt(): Int = dpToPxInt(this)

/**
 * The direction comes from the default locale, not from any view's layout direction.
 */
fun isRtlLayout(): Boolean {
    return TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL
}

/**
 * The width is the ceiling of the text's desired width, so lines do not wrap except at explicit
 * breaks, and the direction is forced to LTR. Any failure is reported to Bugly and null is
 * returned, so callers must handle null.
 */
fun createStaticLayout(text: String, textPaint: TextPaint): StaticLayout? {
    return try {
        StaticLayout.Builder.obtain(text, 0, text.length, textPaint, ceil(Layout.getDesiredWidth(text, textPaint)).toInt())
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(0f, 1f)
                .setTextDirection(TextDirectionHeuristics.LTR)
                .setIncludePad(true)
                .build()
    } catch (throwable: Throwable) {
        CrashReport.postCatchedException(throwable)
        null
    }
}

/**
 * Only an Activity can be judged finished. Any other non-null Context, such as the application
 * context, counts as alive.
 */
fun Context?.isContextAlive(): Boolean {
    if (this == null) {
        return false
    }

    if (this is Activity) {
        if (isDestroyed || isFinishing) {
            return false
        }
    }
    return true
}

fun View.setUniformScale(scale: Float) {
    scaleX = scale
    scaleY = scale
}

/**
 * A value of 0 means no resource, and it clears all four drawables. Otherwise the start slot is
 * set and the other three are cleared.
 */
fun AppCompatTextView.setCompoundDrawableStartRes(drawableRes: Int) {
    if (drawableRes == 0) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        return
    }
    val drawable = ResourcesCompat.getDrawable(resources, drawableRes, null)
    setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
}

/**
 * Sets the end slot and clears the start, top and bottom slots.
 */
fun AppCompatTextView.setCompoundDrawableEnd(drawable: Drawable?) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)
}

fun AppCompatTextView.setCompoundDrawableStart(drawable: Drawable?) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
}

/**
 * Uses the absolute setter rather than the relative one, and clears the other three slots.
 */
fun AppCompatTextView.setCompoundDrawableTop(drawable: Drawable?) {
    setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
}

/**
 * The gradient runs vertically from y 0 to one text size. Null positions spread the colors evenly,
 * and CLAMP repeats the edge colors beyond that range. LinearGradient needs at least two colors.
 * The shader stays on the paint for any later text.
 */
fun TextView.setGradientText(textRes: Int, colors: IntArray) {
    val text = this.context.resources.getText(textRes)
    this.text = text
    val gradient = LinearGradient(/* x0 = */ 0f,
                                  /* y0 = */ 0f,
                                  /* x1 = */ 0f,
                                  /* y1 = */ paint.textSize,
                                  colors,
                                  null,
                                  Shader.TileMode.CLAMP)
    this.paint.shader = gradient
}
