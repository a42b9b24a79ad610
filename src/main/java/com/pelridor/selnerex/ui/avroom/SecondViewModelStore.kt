/*
 * Returns the activity's own view model store, so view models resolved through it live as long as
 * the activity.
 */
package com.pelridor.selnerex.ui.avroom

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class SecondViewModelStore(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
