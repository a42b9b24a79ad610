/*
 * Gson-mapped response holding one nullable Int per room-level mission, each keyed by its JSON
 * name.
 */
package com.pelridor.xchat_core.room.bean

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so callers must handle a key that is missing from the response.
 */
data class RoomLevelMissionResponse(
        @SerializedName("send30Gift")
        val send30Gift: Int?,
        @SerializedName("send3Gift")
        val send3Gift: Int?,
        @SerializedName("send5Gift")
        val send5Gift: Int?,
        @SerializedName("stay30Minutes")
        val stay30Minutes: Int?,
        @SerializedName("stay5Minutes")
        val stay5Minutes: Int?,
        @SerializedName("week3DayStay30Minutes")
        val week3DayStay30Minutes: Int?,
        @SerializedName("week5DayStay30Minutes")
        val week5DayStay30Minutes: Int?,
        @SerializedName("week7DayStay30Minutes")
        val week7DayStay30Minutes: Int?
)
