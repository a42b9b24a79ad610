/*
 * Holds an hourly rank reply parsed by Gson: a countdown, the current time, previous and current
 * rank lists, and the caller's own entry.
 */
package com.pelridor.xchat_core.room.bean

import com.google.gson.annotations.SerializedName

data class RoomHourRankResponse(@SerializedName("countdown") var countdown : Long,
                                @SerializedName("lastRanks") var lastRanks: List<LastRank>,
                                @SerializedName("me") var me : Me,
                                @SerializedName("now") var now : Long,
                                @SerializedName("ranks") var ranks : List<Rank>)
