/*
 * A ConstraintLayout that inflates a menu row, a label with start and end icons plus a divider
 * below, and configures it from XML attributes. Construction runs applyAttributes, which inflates
 * the binding and then reads each attribute into a property. Each property's setter pushes its
 * value into the views. The six style setters each call applyStyle with all current values, so
 * changing one reapplies padding, icon spacing, text size, color and divider height together.
 */
package com.selnerex.uikit.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.layoutbinding.ReusableMenuItemBinding
import com.pelridor.selnerex.R as AppR
import com.selnerex.uikit.R

class ReusableMenuItemView @JvmOverloads
constructor(context: Context, attrs: AttributeSet?, defStyle: Int = 0)
    : ConstraintLayout(context, attrs, defStyle){
    // This is assigned as the first step of applyAttributes. The property initializers below write
    // their backing fields directly without calling the setters, so nothing touches the binding
    // before it exists.
    private lateinit var binding: ReusableMenuItemBinding


    // Setting this reruns applyStyle, which ignores the text style. The typeface is chosen only in
    // applyAttributes, from the value read there.
    var itemTextStyle: Int = 0
    set(value) {
        field = value
        applyStyle(contentMarginStart, marginEnd, itemTextSize, textColor, drawablePaddingSpacing, underlineHeight)
    }

    var drawablePaddingSpacing: Float = 0f
    set(value) {
        field = value
        applyStyle(contentMarginStart, marginEnd, itemTextSize, textColor, drawablePaddingSpacing, underlineHeight)
    }

    var contentMarginStart: Float = 0f
    set(value) {
        field = value
        applyStyle(contentMarginStart, marginEnd, itemTextSize, textColor, drawablePaddingSpacing, underlineHeight)
    }

    var marginEnd: Float = 0f
    set(value) {
        field = value
        applyStyle(contentMarginStart, marginEnd, itemTextSize, textColor, drawablePaddingSpacing, underlineHeight)
    }

    var itemTextSize: Float = 0f
    set(value) {
        field = value
        applyStyle(contentMarginStart, marginEnd, itemTextSize, textColor, drawablePaddingSpacing, underlineHeight)
    }

    // Both this and itemTextColor set the label's text color, so whichever was set last decides
    // the color.
    var textColor: Int = 0
    set(value) {
        field = value
        applyStyle(contentMarginStart, marginEnd, itemTextSize, textColor, drawablePaddingSpacing, underlineHeight)
    }

    var underlineHeight: Float = 0f
    set(value) {
        field = value
        applyStyle(contentMarginStart, marginEnd, itemTextSize, textColor, drawablePaddingSpacing, underlineHeight)
    }
    var itemText: String = "N/A"
    set(value) {
        field = value
        binding.labelText.text = field
    }

    var itemTextColor: Int = Color.BLACK
    set(value) {
        field = value
        binding.labelText.setTextColor(field)
    }

    // Both slots are rebuilt here, and the end slot reuses the current endIcon. Changing either
    // icon therefore reapplies both drawables.
    var leftIcon: Int = R.drawable.ic_baseline_image_24
    set(value) {
        field = value
        binding.labelText.setCompoundDrawablesRelativeWithIntrinsicBounds(
            ContextCompat.getDrawable(context, field),
            null,
            ContextCompat.getDrawable(context, endIcon),
            null
        )
    }

    // This starts as the same image as leftIcon's default, because the initializer copies
    // leftIcon's field value.
    var endIcon: Int = leftIcon
    set(value) {
        field = value
        binding.labelText.setCompoundDrawablesRelativeWithIntrinsicBounds(
            ContextCompat.getDrawable(context, leftIcon),
            null,
            ContextCompat.getDrawable(context, field),
            null
        )
    }

    init {
        applyAttributes(context, attrs, defStyle)
    }

    private fun applyAttributes(context: Context, attrs:AttributeSet?, defStyle: Int) {
        binding = ReusableMenuItemBinding.inflate(LayoutInflater.from(context), this@ReusableMenuItemView, true)
        val attributes = context.obtainStyledAttributes(attrs, AppR.styleable.ReusableMenuItemView, defStyle, 0)
        // leftIcon is set while endIcon still holds the default image. Setting endIcon on the next
        // line then redraws both slots with the attribute values.
        leftIcon = attributes.getResourceId(AppR.styleable.ReusableMenuItemView_left_icon, R.drawable.ic_baseline_image_24)
        endIcon = attributes.getResourceId(AppR.styleable.ReusableMenuItemView_end_icon, R.drawable.ic_baseline_image_24)
        // A missing item_text attribute yields null, which falls back to "N/A".
        itemText = attributes.getString(AppR.styleable.ReusableMenuItemView_item_text) ?: "N/A"
        val isHiddenLine = attributes.getBoolean(AppR.styleable.ReusableMenuItemView_hide_line, false)
        itemTextStyle = attributes.getInt(AppR.styleable.ReusableMenuItemView_item_text_style, Typeface.NORMAL)
        // getDimension returns pixels, so all these sizes are pixel values. The resource fallbacks
        // are converted to pixels the same way.
        contentMarginStart =  attributes.getDimension(AppR.styleable.ReusableMenuItemView_margin_start, resources.getDimension(R.dimen.margin_xlarge))
        marginEnd = attributes.getDimension(AppR.styleable.ReusableMenuItemView_margin_end, resources.getDimension(R.dimen.margin_xlarge))
        itemTextSize = attributes.getDimension(AppR.styleable.ReusableMenuItemView_item_text_size, resources.getDimension(R.dimen.bill_item_view_text_size))
        textColor = attributes.getColor(AppR.styleable.ReusableMenuItemView_item_text_color, ContextCompat.getColor(context, R.color.colorPrimaryText))
        drawablePaddingSpacing = attributes.getDimension(AppR.styleable.ReusableMenuItemView_text_margin_start, resources.getDimension(R.dimen.bill_item_view_text_size))
        underlineHeight = attributes.getDimension(AppR.styleable.ReusableMenuItemView_under_line_height, resources.getDimension(R.dimen.bill_item_view_under_line_height))
        // The TypedArray must not be read after recycle, so every attribute is read before this
        // line.
        attributes.recycle()
        // All six style values are applied once more, now that every one has been read.
        applyStyle(contentMarginStart, marginEnd, itemTextSize, textColor, drawablePaddingSpacing, underlineHeight)
        // Only 0, 1 and 2 are matched. Any other value, for example BOLD_ITALIC (3), falls back to
        // the normal typeface.
        binding.labelText.typeface = when (itemTextStyle) {
            Typeface.NORMAL -> Typeface.defaultFromStyle(Typeface.NORMAL)
            Typeface.ITALIC -> Typeface.defaultFromStyle(Typeface.ITALIC)
            Typeface.BOLD -> Typeface.defaultFromStyle(Typeface.BOLD)
            else -> Typeface.defaultFromStyle(Typeface.NORMAL)
        }
        binding.labelText.text = itemText
        // GONE removes the divider from layout entirely, so it takes no space.
        binding.dividerView.visibility = if (isHiddenLine) View.GONE else View.VISIBLE
    }

    // Text size is given in raw pixels; the underline height sets the divider's minimum height.
    private fun applyStyle(contentMarginStart: Float, marginEnd: Float, itemTextSize: Float, textColor: Int,  drawablePaddingSpacing: Float, underlineHeight: Float) {
        // setPadding takes left, top, right and bottom, so these values land on the left and right
        // sides whatever the layout direction. toInt truncates, so 24.75 becomes 24.
        binding.labelText.setPadding(contentMarginStart.toInt(), 0, marginEnd.toInt(), 0)
        binding.labelText.compoundDrawablePadding = drawablePaddingSpacing.toInt()
        binding.labelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemTextSize)
        binding.labelText.setTextColor(textColor)
        binding.dividerView.minimumHeight = underlineHeight.toInt()
    }

    companion object{

    }

}
