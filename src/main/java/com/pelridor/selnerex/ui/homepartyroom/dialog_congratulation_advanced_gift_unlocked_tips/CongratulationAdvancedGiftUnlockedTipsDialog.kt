/*
 * A dialog that also observes a lifecycle, so once it is added as an observer it dismisses itself
 * when that lifecycle stops; creation only runs the base dialog setup.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog_congratulation_advanced_gift_unlocked_tips

import android.content.Context
import android.os.Bundle
import androidx.activity.ComponentDialog
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class CongratulationAdvancedGiftUnlockedTipsDialog protected constructor(context: Context) : ComponentDialog(context),
    DefaultLifecycleObserver {

    override fun onCreate(savedInstanceState: Bundle?) {
        super<ComponentDialog>.onCreate(savedInstanceState)
    }

    // Close the dialog once the observed lifecycle stops
    override fun onStop(owner: LifecycleOwner) {
        dismiss()
    }
}
