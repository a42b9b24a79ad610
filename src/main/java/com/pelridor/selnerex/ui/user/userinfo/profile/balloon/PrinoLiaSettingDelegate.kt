package com.pelridor.selnerex.ui.user.userinfo.profile.balloon

/**
 * The two buttons of the gift wall setting balloon.
 */
interface PrinoLiaSettingDelegate {
    fun onPrimaryAction()

    fun onSecondaryAction()
}
