/*
 * Shows an inflated layout that holds an icon and a label taken from XML attributes. A separate
 * image view carries a selection highlight, which setCheck turns on or off.
 */
package com.pelridor.selnerex.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.CheckboxFaceuBinding
import com.pelridor.selnerex.R

class FaceuCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = CheckboxFaceuBinding.inflate(LayoutInflater.from(context), this, true)

    private var icon: Drawable? = null
    private var text: String? = ""

    private var checked = false

    init {
        val typeArray = context.obtainStyledAttributes(
            attrs, R.styleable.FaceuCheckBox, defStyleAttr, 0
        )
        // Attributes are read by position in the FaceuCheckBox styleable: the drawable at index 1
        // and the string at index 2. A missing string leaves text null, and the label then shows
        // as empty.
        icon = typeArray.getDrawable(1)
        text = typeArray.getString(2)

        binding.secondImageView.setImageDrawable(icon)
        binding.textView.text = text ?: ""
        typeArray.recycle()
    }

    fun setCheck(check: Boolean) {
        checked = check
        if (check) {
            binding.firstImageView.setImageResource(R.drawable.bg_beauty_item_selected)
        } else {
            binding.firstImageView.setImageDrawable(null)
        }
    }
}
