package com.pelridor.selnerex.ui.level

import android.content.Context
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.user.bean.UserInfo
import com.pelridor.xchat_core.utils.ImageLoadUtils

/**
 * Header of the user level list: the game level header's layout, filled from the user's own
 * level and the gold still needed for the next one.
 */
class UserLevelHeaderView(context: Context) : UserLevelProgressView(context) {

    fun setOnHelpClickListener(listener: () -> Unit) {
        levelDescriptionHelp.setOnClickListener { listener() }
    }

    /** levelPercent is the share of the current level already done, 0 to 1. */
    fun bindUserLevel(userInfo: UserInfo?, leftGoldNum: String, levelPercent: Float) {
        userInfo?.let {
            ImageLoadUtils.loadAvatar(context, it.avatar, avatar, true)
            currentLevel.text = "Lv.${it.experLevel}"
            nextLevel.text = "Lv.${it.experLevel + 1}"
        }
        upgradeTips.text = context.getString(R.string.my_level_still_need_x_exp_to_upgrade, leftGoldNum)
        progressBar.max = 100
        progressBar.progress = (levelPercent * 100).toInt()
    }
}
