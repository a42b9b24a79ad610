/*
 * Bottom-anchored dialog that can be dismissed, as wide as the screen and 270 dp tall. Its content
 * is a MicConnectNotOpenView built in findPresetView.
 */
package com.pelridor.selnerex.ui.homepartyroom.connectmicrophone

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.pelridor.selnerex.base.fragment.BaseStatusDialogFragment
import com.pelridor.selnerex.utils.ScreenDimens
import com.pelridor.selnerex.utils.dpToPx

class MicConnectNotOpenDialog : BaseStatusDialogFragment() {
    override fun getWindowGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun isCancelableDefault(): Boolean {
        return true
    }

    override fun applyWindowLayout(window: Window?) {
        window?.setLayout(ScreenDimens.screenWidth, dpToPx(270))
    }

    /**
     * Assigned only in findPresetView; reading it earlier throws.
     */
    lateinit var contentView: MicConnectNotOpenView
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {

    }

    override fun findPresetView(parent: ViewGroup?): View {
        // Needs a non-null parent for its context, otherwise this throws.
        contentView = MicConnectNotOpenView(parent?.context!!)
        return contentView
    }
}
