package com.pelridor.selnerex.ui.egg.presenter.egg

import com.pelridor.xchat_core.libcommon.base.IMvpBaseView

/**
 * The plant-bean rules. A null list means the load failed.
 */
interface PlantBeanRuleView : IMvpBaseView {
    fun showRules(bean: List<String>?)
}
