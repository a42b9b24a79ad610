/*
 * Gson model of an apply-list reply: a total and a nullable user list.
 */
package com.pelridor.selnerex.ui.homepartyroom.connectmicrophone

import com.google.gson.annotations.SerializedName

class MicApplyListResponse {
    @SerializedName("total")
    val total: Int = 0

    @SerializedName("applyList")
    val applyList: List<MicConnectUser>? = null
}
