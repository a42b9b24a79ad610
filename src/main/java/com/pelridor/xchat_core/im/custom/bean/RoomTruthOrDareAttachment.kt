/*
 * Turns a custom IM attachment payload into a truth-or-dare entry. parseData passes the fastjson
 * object to the base class, then re-serializes it to text and lets Gson map it onto
 * TruthOrDareData. The nested TruthOrDareConfig carries an id, a type and one text per language,
 * and content picks the text for AppConfig.language.
 */
package com.pelridor.xchat_core.im.custom.bean

import com.alibaba.fastjson.JSONObject
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.qualerix.library_utils.log.LogUtil
import json.GsonProvider as GsonUtils
import rankinglayout.AppConfig

class RoomTruthOrDareAttachment(first: Int, second: Int) : CustomAttachment(first, second) {

    /**
     * Null until parseData runs, and replaced on each parse.
     */
    var truthOrDareData: TruthOrDareData? = null

    companion object {
        const val TYPE_TRUTH = 1
        const val TYPE_DARE = 2
    }

    override fun parseData(data: JSONObject) {
        super.parseData(data)
        LogUtil.d("wenzi", "------------>$data")
        val listType = object : TypeToken<TruthOrDareData>() {}.type
        // The fastjson object's toString yields JSON text for Gson to read. Keys with no matching
        // SerializedName are ignored, and keys missing from the payload leave their fields null.
        truthOrDareData = GsonUtils.get().fromJson(data.toString(), listType)
    }


    override fun toJson(flag: Boolean): String {
        return ""
    }


    class TruthOrDareData {

        @SerializedName("uid")
        var uid: String? = null

        @SerializedName("truthDareConfig")
        var truthDareConfig: TruthOrDareConfig? = null

    }

    class TruthOrDareConfig {
        @SerializedName("id")
        var id: String? = null

        @SerializedName("type")
        var type: Int? = null

        @SerializedName("tr")
        var tr: String? = null

        @SerializedName("en")
        var en: String? = null

        /**
         * Backticks are needed because in is a Kotlin keyword; the JSON key is still in.
         */
        @SerializedName("in")
        var `in`: String? = null

        @SerializedName("ar")
        var ar: String? = null

        @SerializedName("vi")
        var vi: String? = null

        @SerializedName("pt")
        var pt: String? = null

        // Text for the current app language, English otherwise
        val content: String?
            get() = when (AppConfig.language) {
                "en" -> en
                "in" -> `in`
                "tr" -> tr
                "ar" -> ar
                "vi" -> vi
                "pt" -> pt
                else -> en
            }
    }
}
