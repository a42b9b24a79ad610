/*
 * Holds the room task state as read by Gson; each SerializedName matches its property name. Every
 * parameter has a default, so the class gets a no-argument constructor and JSON without a key
 * keeps that default.
 */
package com.pelridor.selnerex.ui.homepartyroom.level

import com.google.gson.annotations.SerializedName

data class RoomTaskState(
    @SerializedName("exploreStatus")
    val exploreStatus: Int = 0,
    @SerializedName("currentExp")
    val currentExp: Long = 0,
    @SerializedName("gearExp")
    val gearExp: Map<String, Long> = emptyMap(),
    @SerializedName("currentPieces")
    val currentPieces: Map<String, Int> = emptyMap(),
    @SerializedName("claimStatus")
    val claimStatus: Map<String, Int> = mutableMapOf(),
    @SerializedName("dayCountdown")
    val dayCountdown: Long = 0,
    @SerializedName("lastPieces")
    val lastPieces: Map<String, Int> = emptyMap(),
    @SerializedName("gearGold")
    val gearGold: Map<String, Long> = emptyMap()
)
