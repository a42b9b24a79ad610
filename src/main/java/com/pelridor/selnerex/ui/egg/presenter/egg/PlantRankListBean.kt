/*
 * Wraps the ranks list for a rank request, empty by default.
 */
package com.pelridor.selnerex.ui.egg.presenter.egg

import java.io.Serializable

data class PlantRankListBean(
        val ranks: List<PlantBeanRankBean> = arrayListOf()
) : Serializable {

}
