/*
 * Host contract for game float views: it returns the bomb and lucky-gift combo views and
 * dismisses, hides or resets the floats and the mini window.
 */
package com.pelridor.selnerex.ui.webview.game

import com.pelridor.selnerex.ui.widget.combohitfloatview.LuckyGiftComboHitFloatView
import com.pelridor.selnerex.ui.widget.floatview.BombFloatView

interface GameFloatViewCallback {
    fun getBombFloatView(): BombFloatView?
    fun getLuckyGiftComboHitFloatView(): LuckyGiftComboHitFloatView?
    fun dismissMiniWindow()
    fun dismissGiftFloat()
    fun dismissBombFloat()
    fun hideFloatViews()
    fun resetFloatViews()
}
