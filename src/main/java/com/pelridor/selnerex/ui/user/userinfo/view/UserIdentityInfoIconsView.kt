package com.pelridor.selnerex.ui.user.userinfo.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.identity.UserIdentityInfoIconsUIModel
import com.pelridor.xchat_core.utils.ImageLoadUtils
import java.util.Calendar

/**
 * One row of the user's identity marks: level, gender and age, family name, the new-user and
 * birthday marks, the pretty number and the game level icon.
 */
class UserIdentityInfoIconsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    /** Shows the marks of [model]; [withFamily] also shows the family name when the user has one. */
    fun setIdentity(model: UserIdentityInfoIconsUIModel, withFamily: Boolean) {
        removeAllViews()
        addMark("Lv.${model.experLevel}")
        addMark((if (model.gender == 2) "\u2640" else "\u2642") + ageOf(model.birth))
        if (withFamily && !model.familyName.isNullOrEmpty()) addMark(model.familyName)
        if (model.isNewUser) addMark("NEW")
        if (model.isBirthday) addMark("\uD83C\uDF82")
        if (model.isPrettySelnerexNo) addMark(model.selnerexNo.toString())
        if (!model.gameLevelIcon.isNullOrEmpty()) {
            val icon = ImageView(context)
            addView(icon, LayoutParams(dp(20), dp(20)).apply { marginEnd = dp(4) })
            ImageLoadUtils.loadImage(context, model.gameLevelIcon, icon)
        }
    }

    private fun addMark(text: String) {
        val mark = TextView(context)
        mark.text = text
        mark.textSize = 10f
        mark.setPadding(dp(4), 0, dp(4), 0)
        addView(mark, LayoutParams(LayoutParams.WRAP_CONTENT, dp(16)).apply { marginEnd = dp(4) })
    }

    /** Whole years since [birth] (milliseconds); 0 when unknown. */
    private fun ageOf(birth: Long): Int {
        if (birth <= 0) return 0
        val now = Calendar.getInstance()
        val born = Calendar.getInstance().apply { timeInMillis = birth }
        var age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR)
        if (now.get(Calendar.DAY_OF_YEAR) < born.get(Calendar.DAY_OF_YEAR)) age--
        return maxOf(age, 0)
    }

    private fun dp(value: Int): Int = (value * resources.displayMetrics.density + 0.5f).toInt()
}
