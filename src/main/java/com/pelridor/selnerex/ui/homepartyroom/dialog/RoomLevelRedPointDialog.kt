/*
 * Centered popup that shows the room level red point tips layout. In onCreate it wires two views:
 * the detail view forwards to the delegate, and the confirm button closes the popup itself.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.CenterPopupView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.utils.createEmptyWeakDelegate

/**
 * Tip dialog for room level red points. Detail taps go to the delegate; confirm taps call dismiss().
 */
class RoomLevelRedPointDialog(context: Context) : CenterPopupView(context) {

    /**
     * Backing holder for the delegate property below; when no delegate is set, detail taps do
     * nothing.
     */
    private val delegateHolder = createEmptyWeakDelegate<RoomLevelRedPointDialogDelegate?>()

    var delegate: RoomLevelRedPointDialogDelegate? by delegateHolder

    override fun getImplLayoutId(): Int = R.layout.dialog_room_level_red_point_tips

    private fun handleDetailClick(view: View) {
        delegate?.onDetailClick()
    }

    private fun handleConfirmClick(view: View) {
        dismiss()
    }

    override fun onCreate() {
        super.onCreate()
        // Both lookups use safe calls, so if the layout lacks an id that view simply gets no
        // listener instead of crashing.
        findViewById<View>(R.id.tv_detail)?.setOnClickListener(this::handleDetailClick)
        findViewById<View>(R.id.btn_confirm)?.setOnClickListener(this::handleConfirmClick)
    }
}
