/*
 * parseData keeps the raw "params" string in charmJson, takes out the hatList and femaleHatList
 * arrays, and turns every other key into a rounded Long. All three results go into
 * charmUpdateBean. packData writes charmJson back under "params" unchanged. The companion isIgnore
 * compares an MD5 of a payload with the digest stored from the call before it.
 */
package com.pelridor.xchat_core.im.custom.bean

import com.alibaba.fastjson.JSONObject
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.bean.CharmUpdateBean
import com.pelridor.xchat_framework.util.util.SafeJson
import digest.DigestUtils

class RoomCharmNotifyAttachment(type: Int, subType: Int) : CustomAttachment(type, subType) {

    var charmJson: String? = null
        /**
         * Only parseData assigns it, and packData reads it back out.
         */
        private set
    var charmUpdateBean: CharmUpdateBean? = null

    override fun packData(): JSONObject {
        val data = JSONObject()
        data.put("params", charmJson)
        LogUtil.d("CustomAttachment", charmJson)
        return data
    }

    override fun parseData(data: JSONObject) {
        charmJson = data.getString("params")
        val json = SafeJson.fromVarargs(charmJson)
        LogUtil.d("CustomAttachment", json)
        // The list is read as a string and then parsed; a null parse result leaves ml empty, and a
        // non-string element makes the cast throw.
        val male = json.getStringSafe("hatList")
        val ml = ArrayList<String>()
        val malesArray = SafeJson.parseArray(male)
        if (null != malesArray) {
            ml.addAll(malesArray.map { it as String })
        }
        // The list keys must be removed before the map below is built, otherwise they would end up
        // in values as 0.
        json.remove("hatList")
        LogUtil.d("CustomAttachment", "hatList: $ml")

        val fml = ArrayList<String>()
        val female = json.getStringSafe("femaleHatList")
        val femalesArray = SafeJson.parseArray(female)
        if (null != femalesArray) {
            fml.addAll(femalesArray.map { it as String })
        }
        json.remove("femaleHatList")
        LogUtil.d("CustomAttachment", "femaleHatList: $fml")

        // Each remaining key is read as a string and rounded to a Long. For example,
        // {"a":"3.6","b":"2.5","c":"x"} gives a=4, b=3, c=0.
        val map = json.key_names().associateWith {
            val value = json.getString(it)
            Math.round(value.toDoubleOrNull() ?: 0.0)
        }
        LogUtil.d("CustomAttachment", "valuesMap: $map $charmJson")
        charmUpdateBean = CharmUpdateBean(femaleHatList = fml, hatList = ml, values = map)
    }

    companion object {

        /**
         * Holds one digest shared by every caller, so it only catches back-to-back repeats: the
         * payloads A, B, A return false, false, false.
         */
        var md5Sum = ""

        /// 有些极度重复的消息，判断一遍
        fun isIgnore(data: String): Boolean {
            val newSum = DigestUtils.md5(data)
            if (md5Sum == newSum) {

                return true
            }
            md5Sum = newSum
            return false
        }

    }
}
