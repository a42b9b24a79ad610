package com.pelridor.selnerex.ui.user.userinfo

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * [invoke] returns the extras of [extrasProducer], or else the default
 * extras of the host [ComponentActivity]
 */
class UserInfoActivitySpecialInlinedViewModelsDefault3(
    private val extrasProducer: (() -> CreationExtras)?,
    private val thisViewModels: ComponentActivity
) : () -> CreationExtras {

    /**
     * A non-null producer always wins over the activity defaults. Only a null producer falls back
     * to them.
     */
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: thisViewModels.defaultViewModelCreationExtras
    }
}
