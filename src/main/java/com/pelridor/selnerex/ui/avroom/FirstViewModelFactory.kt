/*
 * Hands out the activity's default view model factory on each call, so lookups use the activity's
 * standard creation.
 */
package com.pelridor.selnerex.ui.avroom

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class FirstViewModelFactory(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
