package com.pelridor.selnerex.ui.egg.presenter.egg

import com.pelridor.xchat_core.gift.EggGiftInfo
import com.pelridor.xchat_core.libcommon.base.IMvpBaseView

/**
 * Screens fed by PlantRewardListPresenter: the prize list (showRewardList) and the user's prize
 * records, page by page (onRewardsLoaded). Each screen takes the one it shows. Null means the
 * load failed or gave nothing.
 */
interface PlantRewardView : IMvpBaseView {
    fun showRewardList(list: List<EggGiftInfo>?) {}

    fun onRewardsLoaded(rewards: List<EggGiftInfo>?) {}
}
