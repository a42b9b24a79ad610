/*
 * Image view that shows the couple level icon, mapping a level number to a drawable resource
 * through UserCoupleUIModel.getLevelIcon.
 */
package com.pelridor.selnerex.ui.reusable.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import couple.ui.UserCoupleUIModel

class CoupleLevelRoomIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : AppCompatImageView(context, attrs) {

    fun showLevel(level: Int) {
        setImageResource(UserCoupleUIModel.getLevelIcon(level))
    }
}
