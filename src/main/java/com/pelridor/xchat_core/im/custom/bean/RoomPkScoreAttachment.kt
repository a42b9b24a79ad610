/*
 * Holds a live PK score update: a uid, the left and right scores, and the contribution rank of
 * each side. packData writes all five under keys with the same names. parseData reads each one
 * only when its key is present, so a missing key leaves the earlier value in place.
 */
package com.pelridor.xchat_core.im.custom.bean

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.TypeReference

/**
 * room pk score
 *
 */
class RoomPkScoreAttachment(first: Int, second: Int) :
    CustomAttachment(first, second) {
    //左边贡献榜
    var leftRank: List<Map<String, String>> = ArrayList()
    var rightRank: List<Map<String, String>> = ArrayList()//（右边贡献榜）


    var uid: Long = 0
    var rightScore: Int = 0
    var leftScore: Int = 0

    override fun packData(): JSONObject {
        val data = JSONObject()
        data["uid"] = uid
        data["rightScore"] = rightScore
        data["leftScore"] = leftScore
        data["leftRank"] = leftRank
        data["rightRank"] = rightRank
        return data
    }

    override fun parseData(data: JSONObject) {
        if (data.containsKey("uid")) {
            uid = data.getLong("uid")
        }
        if (data.containsKey("rightScore")) {
            rightScore = data.getIntValue("rightScore")
        }
        if (data.containsKey("leftScore")) {
            leftScore = data.getIntValue("leftScore")
        }
        if (data.containsKey("leftRank")) {
            // The array is turned back into JSON text and parsed as a list of string-to-string
            // maps, which replaces the old list rather than merging into it.
            leftRank = JSON.parseObject(data.getJSONArray("leftRank").toJSONString(),
                object : TypeReference<List<Map<String, String>>>() {})
        }
        if (data.containsKey("rightRank")) {
            rightRank = JSON.parseObject(data.getJSONArray("rightRank").toJSONString(),
                object : TypeReference<List<Map<String, String>>>() {})
        }
    }

    /**
     * The rank lists are not shown here.
     */
    override fun toString(): String {
        return "RoomPkScoreAttachment{" +
                "uid=" + uid +
                ", rightScore=" + rightScore +
                ", leftScore=" + leftScore +
                '}'.toString()
    }
}
