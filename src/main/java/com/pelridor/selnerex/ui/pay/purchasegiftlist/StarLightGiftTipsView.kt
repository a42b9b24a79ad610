package com.pelridor.selnerex.ui.pay.purchasegiftlist

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.pelridor.selnerex.R

/**
 * Tip bar of the gift sheet, shown while a star light gift is selected; the sheet opens the bill
 * details when it is tapped.
 */
class StarLightGiftTipsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    init {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        text = context.getString(R.string.star_light_gift)
    }
}
