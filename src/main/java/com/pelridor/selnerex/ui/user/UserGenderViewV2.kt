/*
 * Shows a gender icon and gradient background plus an age number, with the text set from userAge
 * or userBirth, whichever is set last. setUserGender does not store the gender; it only applies
 * the drawables from the companion functions, which other code can also call without a view.
 */
package com.pelridor.selnerex.ui.user

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.selnerex.uikit.view.DrawableSizeMutableTextView
import com.pelridor.selnerex.R
import com.pelridor.xchat_framework.util.ScreenUtil2
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.pelridor.xchat_framework.util.util.DateTimeUtils
import java.util.Date

class UserGenderViewV2 : DrawableSizeMutableTextView {
    var userAge = 0
        set(age) {
            field = age
            try {
                text = age.toString()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    var userBirth: Long = 0
        set(userBirth) {
            field = userBirth
            try {
                // Errors from the age calculation are printed and leave the previous text in
                // place.
                text = DateTimeUtils.getAge(Date(userBirth)).toString()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun setUserGender(gender: Int) {
        setDrawableWithSize(0, getIconDrawable(gender), ScreenUtil2.dpToPx(3), ScreenUtil2.dpToPx(3))
        setBackgroundDrawable(getBackgroundDrawable(gender))
    }

    companion object {
        /**
         * Gender 1 gives the male icon and any other value the female one; the !! throws if the
         * drawable cannot be loaded.
         */
        fun getIconDrawable(gender: Int): Drawable {
            return if (gender == 1)
                ContextCompat.getDrawable(BasicConfig.appContext, R.drawable.icon_man)!!
            else ContextCompat.getDrawable(BasicConfig.appContext, R.drawable.mate_woman)!!
        }

        /**
         * Same rule as getIconDrawable: 1 is male, and anything else is female.
         */
        fun getBackgroundDrawable(gender: Int): Drawable {
            return if (gender == 1)
                ContextCompat.getDrawable(BasicConfig.appContext, R.drawable.shape_gender_male_gradient)!!
            else ContextCompat.getDrawable(BasicConfig.appContext, R.drawable.shape_gender_female_gradient)!!
        }

    }
}
