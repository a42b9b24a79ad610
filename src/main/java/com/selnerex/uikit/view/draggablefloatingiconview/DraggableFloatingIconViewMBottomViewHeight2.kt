/*
 * Lazily gives the drag view its reserved bottom height: the platform status bar height, or 20dp
 * if that resource is absent, plus 50dp.
 */
package com.selnerex.uikit.view.draggablefloatingiconview

import com.selnerex.uikit.utils.Dimens

/**
 *
 * 状态栏高度 + 50dp
 */
internal class DraggableFloatingIconViewMBottomViewHeight2(
    private val draggableFloatingIconView: DraggableFloatingIconView,
) : () -> Int {
    override fun invoke(): Int {
        with(draggableFloatingIconView) {
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            val statusBarHeight = if (resourceId > 0) {
                resources.getDimensionPixelSize(resourceId)
            } else Dimens.dpToPx(20)
            return statusBarHeight + Dimens.dpToPx(50)
        }
    }
}
