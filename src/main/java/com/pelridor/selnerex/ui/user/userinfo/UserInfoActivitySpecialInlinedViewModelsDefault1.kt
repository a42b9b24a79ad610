package com.pelridor.selnerex.ui.user.userinfo

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * [invoke] returns the default factory provided by
 * the host [ComponentActivity]
 */
class UserInfoActivitySpecialInlinedViewModelsDefault1(private val thisViewModels: ComponentActivity) :
    () -> ViewModelProvider.Factory {

    /**
     * The factory is read on each call, not captured when this object is built.
     */
    override fun invoke(): ViewModelProvider.Factory = thisViewModels.defaultViewModelProviderFactory
}
