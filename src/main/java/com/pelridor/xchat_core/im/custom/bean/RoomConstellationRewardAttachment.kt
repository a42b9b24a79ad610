/*
 * Each value is stored as a JSON string inside the payload: reward under "reward" and the
 * fullService list under "content". packData serializes both with the private Gson, and parseData
 * reverses that step.
 */
package com.pelridor.xchat_core.im.custom.bean

import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelridor.xchat_core.nim.bean.CustomFullService
import com.pelridor.xchat_core.room.constellation.ConstellationReward
import com.pelridor.xchat_framework.util.util.StringUtils3

class RoomConstellationRewardAttachment(type: Int, subType: Int) :
        CustomAttachment(type, subType) {

    var reward: ConstellationReward? = null
    /**
     * parseData appends to this list and never clears it, so parsing twice on one instance
     * duplicates the entries.
     */
    var fullService: MutableList<CustomFullService> = mutableListOf()
    private val gson = Gson()

    override fun packData(): JSONObject {
        val data = JSONObject()
        // A null reward is written as the string "null", and parseData reads that back as null.
        data.put("reward", gson.toJson(reward))
        data.put("content", gson.toJson(fullService))
        return data
    }

    override fun parseData(data: JSONObject) {
        // There are three cases: a missing key leaves reward as it was, an empty string gives a
        // default ConstellationReward(), and anything else is parsed.
        if (data.containsKey("reward")) {
            val reward = data.getString("reward")
            this.reward = if (StringUtils3.isNotEmpty(reward)) {
                gson.fromJson(reward, ConstellationReward::class.java)
            } else {
                ConstellationReward()
            }
        }
        if (data.containsKey("content")) {
            val customFullService = data.getString("content")
            if (StringUtils3.isNotEmpty(customFullService)) {
                // The TypeToken supplies the element type that List<CustomFullService>::class
                // cannot carry.
                fullService.addAll(gson.fromJson(customFullService, object :
                        TypeToken<List<CustomFullService>>() {}.type))
            }
        }
    }

}
