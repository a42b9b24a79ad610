/*
 * Returns the lazily resolved owner's ViewModelStore; the first call forces the Lazy, and later
 * calls reuse that owner.
 */
package com.pelridor.selnerex.ui.homepartyroom.mode

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class RoomModeDialogFragmentOwnerViewModelStore(
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
