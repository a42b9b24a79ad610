package com.selnerex.uikit.view.draggablefloatingiconview

import com.selnerex.uikit.utils.Dimens

/**
 * 50dp plus the status bar height, or 20dp when that dimension is not found.
 */
internal class DraggableFloatingIconViewBottomViewHeight(private val view: DraggableFloatingIconView): () -> Int {
    override fun invoke(): Int {
        var result = 0
        // getIdentifier returns 0 when the dimension does not exist.
        val resourceId = view.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = view.resources.getDimensionPixelSize(resourceId)
        }
        // Status bar height plus 50dp, or 20dp plus 50dp when the id is 0.
        return Dimens.dpToPx(50) + (if (resourceId > 0) result else Dimens.dpToPx(20))
    }
}
