package com.pelridor.selnerex.ui.egg.presenter.egg

import com.pelridor.xchat_core.gift.EggGiftInfo
import com.pelridor.xchat_core.libcommon.base.IMvpBaseView

/**
 * The bean planting screen fed by PlantBeanPresenter: the gifts of a draw, the free draws left,
 * the gold a paid draw spends and the server's error messages.
 */
interface PlantBeanView : IMvpBaseView {
    fun onDrawResult(c: List<EggGiftInfo>?, isAnim: Boolean)

    fun setFreeDrawTimes(freeDrawTimes: Int)

    fun deductGold()

    fun showMessage(msg: String?)

    fun removeStatusFragment()
}
