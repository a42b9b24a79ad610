package com.pelridor.selnerex.ui.egg.presenter.egg

import com.pelridor.xchat_core.libcommon.base.IMvpBaseView

/**
 * The plant-bean ranking list. A null bean means the load failed.
 */
interface PlantRankView : IMvpBaseView {
    fun showRankList(bean: PlantRankListBean?)
}
