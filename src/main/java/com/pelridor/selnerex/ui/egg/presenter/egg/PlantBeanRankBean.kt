/*
 * One row of the ranks list in PlantRankListBean; every field has an empty or zero default.
 */
package com.pelridor.selnerex.ui.egg.presenter.egg

import java.io.Serializable

data class PlantBeanRankBean(
    val avatar: String = "",
    val selnerexNo: String = "",
    val nick: String = "",
    val rank: String = "",
    val score: Double = 0.00,
    val uid: Long = 0,
    val experLevel: String = "",
    val charmLevel: String = ""
) : Serializable {

}
