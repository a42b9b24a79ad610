/*
 * Carries the state of a room turntable round inside a custom IM attachment. Both directions go
 * through one TurntableDetails: packData copies ten of its fields into a fastjson object, and
 * parseData builds a fresh TurntableDetails from whichever keys are present. parseData also reads
 * isActive and nick, which packData does not write, so those two are lost on a pack-then-parse
 * round trip.
 */
package com.pelridor.xchat_core.im.custom.bean

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.TypeReference
import com.pelridor.xchat_core.result.TurntableDetails
import com.pelridor.xchat_core.user.bean.TurntableUserInfo

class RoomTurntableAttachment(type: Int, subType: Int) : CustomAttachment(type, subType) {

    /**
     * 转盘详情
     */
    var turntableDetails: TurntableDetails = TurntableDetails()

    override fun packData(): JSONObject? {
        val jsonObject = JSONObject()
        jsonObject["initiatorUid"] = turntableDetails.initiatorUid //发起者
        jsonObject["run"] = turntableDetails.isRun //是否转动
        jsonObject["avatar"] = turntableDetails.avatar //发起者相关信息
        jsonObject["people"] = turntableDetails.people //参与人数
        jsonObject["pond"] = turntableDetails.pond
        jsonObject["totalPeople"] = turntableDetails.totalPeople
        jsonObject["gold"] = turntableDetails.gold
        jsonObject["participate"] = turntableDetails.participate
        jsonObject["uid"] = turntableDetails.uid
        jsonObject["roomUid"] = turntableDetails.roomUid

        return jsonObject
    }

    override fun parseData(data: JSONObject) {


        // A new instance on each parse, so keys missing from this payload fall back to
        // TurntableDetails defaults instead of keeping values from an earlier message.
        turntableDetails = TurntableDetails()
        if (data.containsKey("initiatorUid")) {//发起者
            // getLongValue gives 0 when the key holds null, so a present but null initiatorUid
            // becomes 0.
            turntableDetails.initiatorUid = data.getLongValue("initiatorUid")
        }

        if (data.containsKey("run")) {//是否转动
            turntableDetails.isRun = data.getBooleanValue("run")
        }

        if (data.containsKey("isActive")) {
            turntableDetails.isActive = data.getBooleanValue("isActive")
        }

        //people
        if (data.containsKey("people")) {//参与人数
            // getIntValue likewise turns a null value into 0.
            turntableDetails.people = data.getIntValue("people")
        }

        if (data.containsKey("pond")) {
            turntableDetails.pond = data.getIntValue("pond")
        }

        if (data.containsKey("totalPeople")) {
            turntableDetails.totalPeople = data.getIntValue("totalPeople")
        }

        if (data.containsKey("gold")) {
            turntableDetails.gold = data.getIntValue("gold")
        }

        if (data.containsKey("participate")) {
            // The array is written back to text and parsed with a TypeReference, so the generic
            // element type survives erasure and each entry becomes a TurntableUserInfo.
            val array = JSON.parseObject(data.getJSONArray("participate").toJSONString(),
                    object : TypeReference<List<TurntableUserInfo>>() {

                    })
            turntableDetails.participate = array
        }

        //userid
        if (data.containsKey("uid")) {
            turntableDetails.uid = data.getLongValue("uid")
        }

        if (data.containsKey("avatar")) {
            turntableDetails.avatar = data.getString("avatar")
        }

        if (data.containsKey("nick")) {
            turntableDetails.nick = data.getString("nick")
        }

        if (data.containsKey("roomUid")) {
            turntableDetails.roomUid = data.getLongValue("roomUid")
        }

    }

}
