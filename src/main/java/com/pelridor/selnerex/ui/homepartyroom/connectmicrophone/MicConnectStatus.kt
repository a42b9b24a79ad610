/*
 * Holds a Gson-mapped mic-connect state whose status values 0 to 3 read as idle, waiting,
 * connected or closed; type is never read here.
 */
package com.pelridor.selnerex.ui.homepartyroom.connectmicrophone

import com.google.gson.annotations.SerializedName

data class MicConnectStatus(
    @SerializedName("status") private var status: Int = 0,
    @SerializedName("type") private var type: Int = 0
) {
    fun isIdle() = status == 0
    fun isWaiting() = status == 1
    fun isConnected() = status == 2
    fun isClosed() = status == 3
}
