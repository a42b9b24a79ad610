package com.pelridor.selnerex.ui.user.userinfo

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * [invoke] returns the store provided by
 * the host [ComponentActivity]
 */
class UserInfoActivitySpecialInlinedViewModelsDefault2(private val thisViewModels: ComponentActivity) :
    () -> ViewModelStore {

    /**
     * The store is read on each call. The activity throws if it is not yet attached to its
     * application.
     */
    override fun invoke(): ViewModelStore = thisViewModels.viewModelStore
}
