/*
 * Shows a user's gender as an icon and gradient background next to a number that is either a given
 * age or an age worked out from a birth time. Setting userGender swaps the icon and background.
 * userAge and userBirth each overwrite the text, so whichever of the two is set last wins.
 */
package com.pelridor.selnerex.ui.user

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.pelridor.selnerex.R
import com.pelridor.xchat_framework.util.ScreenUtil2
import com.pelridor.xchat_framework.util.util.DateTimeUtils
import java.util.Date

class UserGenderView(context: Context, attributeSet: AttributeSet?) :
    AppCompatTextView(context, attributeSet) {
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
                // Date takes userBirth as epoch milliseconds; a failure in the age calculation is
                // printed and the old text stays.
                text = DateTimeUtils.getAge(Date(userBirth)).toString()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    /**
     * One dp of vertical padding, used above and below the text in init.
     */
    private val padding = ScreenUtil2.dpToPx(1)
    var userGender = 1
        set(gender) {
            field = gender
            // Only 1 selects the male icon and background; any other value gets the female ones.
            if (field == 1) {
                setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_man, 0, 0, 0)
                setBackgroundResource(R.drawable.shape_gender_male_gradient)
            } else {
                setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.mate_woman, 0, 0, 0)
                setBackgroundResource(R.drawable.shape_gender_female_gradient)
            }
        }

    init {
        setTextColor(Color.WHITE)
        setTextSize(12f)
        gravity = Gravity.CENTER_VERTICAL
        includeFontPadding = false
        setPaddingRelative(ScreenUtil2.dp5Px, padding, ScreenUtil2.dp5Px, padding)
        compoundDrawablePadding = ScreenUtil2.dp5Px
        // userGender is still 1 here, so this branch runs and the setter gives the male icon and
        // background as the default look.
        if (userGender == 1) {
            userGender = 1
            setBackgroundResource(R.drawable.shape_gender_male_gradient)
        } else {
            userGender = 0
            setBackgroundResource(R.drawable.shape_gender_female_gradient)
        }
        try {
            // userBirth is still 0 at construction, so no age text is set until a setter runs.
            if (userBirth != 0L) {
                text = DateTimeUtils.getAge(Date(userBirth)).toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
