/*
 * ViewModel that launches loadLibraryContent on the IO dispatcher as soon as it is constructed;
 * the job runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
 */
package com.pelridor.selnerex.base.fragment

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
class LibraryViewModel : ViewModel() {

    init {
        loadLibraryContent()
    }

    private fun loadLibraryContent() = viewModelScope.launch(Dispatchers.IO) {
    }
}
