package com.pelridor.selnerex.ui.user.userinfo.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.identity.UserIdentityInfoIconsUIModel
import com.pelridor.selnerex.R
import com.pelridor.selnerex.databinding.ViewUserIdentityInfoIconsBinding

/**
 * The identity icons next to a user's name: family badge, gender and age, level and id, and the
 * new-user mark.
 */
class UserIdentityInfoIconsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    private val binding = ViewUserIdentityInfoIconsBinding.inflate(LayoutInflater.from(context), this, true)

    /** showId shows the user's number in the level row. */
    fun setIdentity(model: UserIdentityInfoIconsUIModel, showId: Boolean) {
        val familyName = model.familyName
        if (familyName.isNullOrEmpty()) {
            binding.familyView.visibility = GONE
        } else {
            binding.familyView.visibility = VISIBLE
            binding.familyView.setType(model.nameplate)
            binding.familyView.bind(familyName, model.familyUid)
        }
        binding.genderView.userGender = model.gender
        binding.genderView.userBirth = model.birth
        binding.levelView.setExperLevel(model.experLevel)
        binding.levelView.setGameLevelIcon(model.gameLevelIcon)
        binding.levelView.setBirthdayMedal(model.isBirthday)
        if (showId) {
            binding.levelView.showIdText(model.selnerexNo, model.isPrettySelnerexNo, true)
        } else {
            binding.levelView.hideIdText(model.isPrettySelnerexNo, true)
        }
        binding.iconImage.setImageResource(R.drawable.new_user_msg_icon)
        binding.iconImage.visibility = if (model.isNewUser) VISIBLE else GONE
    }
}
