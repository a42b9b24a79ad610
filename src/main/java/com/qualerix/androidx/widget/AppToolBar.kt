/*
 * Builds a 48dp title bar in code. A back button sits at the start, the title is centred on the
 * whole bar, and an image button and a text button are both aligned to the end. The end views
 * start hidden. setRightBtnImage shows the image button, and setting a click listener on it shows
 * the placeholder image when it has none. The text button appears and disappears with its text. A
 * title can come from the layout's app:title, or failing that android:text.
 */
package com.qualerix.androidx.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.doAfterTextChanged

/**
 * The screens' title bar: a back button at the start, a centred title, and at the end an image
 * button and a text button, each hidden until it is given content (the image button also once it
 * is given a listener: with no image of its own it shows the placeholder).
 */
class AppToolBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /** A click callback that needs no view, so screens can pass this::finish. */
    fun interface OnClickListener {
        /**
         * Lets a screen pass a callback with no View argument; setOnLeftImgBtnClickListener and
         * setOnRightImgBtnClickListener wrap it in a View.OnClickListener.
         */
        fun onClick()
    }

    val ivLeft: ImageView
    val tvTitle: TextView
    val ivRight: ImageView
    val tvRightTitle: TextView

    init {
        // dp truncates the pixel value, so at density 2.0 the bar is 96 pixels and each image
        // button is 96 pixels square.
        val barHeight = dp(48)
        minimumHeight = barHeight
        ivLeft = AppCompatImageView(context).apply {
            id = View.generateViewId()
            scaleType = ImageView.ScaleType.CENTER
            setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
            contentDescription = "back"
        }
        addView(ivLeft, LayoutParams(barHeight, barHeight).apply {
            addRule(ALIGN_PARENT_START)
            addRule(CENTER_VERTICAL)
        })
        tvTitle = AppCompatTextView(context).apply {
            id = View.generateViewId()
            gravity = Gravity.CENTER
            maxLines = 1
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
            setTextColor(Color.BLACK)
        }
        addView(tvTitle, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            addRule(CENTER_IN_PARENT)
        })
        ivRight = AppCompatImageView(context).apply {
            id = View.generateViewId()
            scaleType = ImageView.ScaleType.CENTER
            visibility = View.GONE
        }
        addView(ivRight, LayoutParams(barHeight, barHeight).apply {
            addRule(ALIGN_PARENT_END)
            addRule(CENTER_VERTICAL)
        })
        tvRightTitle = AppCompatTextView(context).apply {
            id = View.generateViewId()
            gravity = Gravity.CENTER
            maxLines = 1
            setPaddingRelative(dp(12), 0, dp(12), 0)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            setTextColor(Color.BLACK)
            visibility = View.GONE
            // Shown once it has text, whether set here or on the view itself (as the shop sets it).
            doAfterTextChanged { visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE }
        }
        addView(tvRightTitle, LayoutParams(LayoutParams.WRAP_CONTENT, barHeight).apply {
            addRule(ALIGN_PARENT_END)
            addRule(CENTER_VERTICAL)
        })
        // A title given in the layout as android:text or app:title.
        attrs?.let {
            // Looks up app:title first and only falls back to android:text when it is absent.
            val title = it.getAttributeValue("http://schemas.android.com/apk/res-auto", "title")
                ?: it.getAttributeValue("http://schemas.android.com/apk/res/android", "text")
            if (title != null) setTitle(resolveText(title))
        }
    }

    private fun resolveText(value: String): CharSequence {
        // A reference reads as "@" followed by a decimal resource id, so the id is loaded as text.
        // Literal text that starts with "@" but is not a number is shown unchanged.
        if (value.startsWith("@")) {
            val id = value.substring(1).toIntOrNull()
            if (id != null && id != 0) return context.getText(id)
        }
        return value
    }

    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()

    fun setTitle(title: CharSequence?) {
        tvTitle.text = title
    }

    fun setTitle(resId: Int) {
        tvTitle.setText(resId)
    }

    fun setTitleColor(color: Int) {
        tvTitle.setTextColor(color)
    }

    fun setLeftImageResource(resId: Int) {
        ivLeft.setImageResource(resId)
    }

    /**
     * This and setOnBackBtnListener set the same view's single listener, so the later call
     * replaces the earlier one.
     */
    fun setOnLeftImgBtnClickListener(listener: OnClickListener?) {
        ivLeft.setOnClickListener(listener?.let { l -> View.OnClickListener { l.onClick() } })
    }

    fun setOnBackBtnListener(listener: View.OnClickListener?) {
        ivLeft.setOnClickListener(listener)
    }

    fun setRightBtnImage(resId: Int) {
        ivRight.setImageResource(resId)
        ivRight.visibility = View.VISIBLE
    }

    /**
     * Overrides the visibility that setRightBtnImage and setOnRightImgBtnClickListener set.
     */
    fun setRightImageBtnVisibility(visibility: Int) {
        ivRight.visibility = visibility
    }

    fun setOnRightImgBtnClickListener(listener: OnClickListener?) {
        ivRight.setOnClickListener(listener?.let { l -> View.OnClickListener { l.onClick() } })
        // Only a non-null listener brings in the placeholder, and an image that is already set is
        // kept.
        if (listener != null && ivRight.drawable == null) setRightBtnImage(com.pelridor.selnerex.R.drawable.ic_placeholder)
    }

    fun setRightBtnTitle(title: CharSequence?) {
        tvRightTitle.text = title
        // Visibility is also set here, matching the text listener in init.
        tvRightTitle.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setRightBtnTitle(resId: Int) {
        setRightBtnTitle(context.getText(resId))
    }

    fun setOnRightTitleClickListener(listener: View.OnClickListener?) {
        tvRightTitle.setOnClickListener(listener)
    }
}
