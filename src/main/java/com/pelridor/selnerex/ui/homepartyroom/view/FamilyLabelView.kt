/*
 * Auto-scrolling text view whose bindRoomInfo accepts room data and a label flag but changes
 * nothing.
 */
package com.pelridor.selnerex.ui.homepartyroom.view

import android.content.Context
import android.util.AttributeSet
import com.pelridor.selnerex.ui.widget.AutoScrollTextView
import com.pelridor.xchat_core.room.bean.RoomInfo

class FamilyLabelView(context: Context, attrs: AttributeSet?) : AutoScrollTextView(context, attrs) {
    fun bindRoomInfo(uiModel: RoomInfo, showLabel: Boolean) {
        // no-op
    }
}
