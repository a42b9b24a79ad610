/*
 * Describes one country as read from JSON and passed between Android components as a Parcelable.
 * Each aliased field accepts several JSON key spellings through Gson alternates. Read-only
 * properties expose those fields under shorter names. A country name is chosen in one of two ways:
 * getNameOfI18N follows the device's system language, while getName follows a locale string
 * supplied by the caller. Both choose among the Arabic, Chinese and default English names.
 */
package com.pelridor.xchat_core.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.pelridor.xchat_core.behaviortype.SmsAuthType
import com.pelridor.xchat_framework.util.LanguageType
import com.pelridor.xchat_framework.util.util.LocaleUtils
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only primary-constructor properties, so pinYin and the alias getters are not
 * part of the parcel.
 */
@Parcelize
open class ClientCountryV2Item(
        /**
         * 洲
         */
        @SerializedName("continent") val continent: Int,
        /**
         * 国家码
         */
        @SerializedName(value = "aliasCode", alternate = ["countryCode", "code"]) val countryCode: String,
        /**
         * 国旗
         */
        @SerializedName(value = "aliasNationFlagStr", alternate = ["countryIcon", "nationFlagStr"]) val countryIcon: String,
        /**
         * 国家id
         */
        @SerializedName("countryId") val countryId: Long,
        /**
         * 国家语言
         */
        @SerializedName("countryLanguage") val countryLanguage: Int,
        /**
         * 国家名
         */
        @SerializedName(value = "aliasName", alternate = ["countryName", "name"]) val countryName: String,
        /**
         * 阿拉伯国家名
         */
        @SerializedName(value = "aliasNameAr", alternate = ["countryNameAr", "nameAr"]) val countryNameAr: String,
        /**
         * 中文国家名
         */
        @SerializedName(value = "aliasNameCn", alternate = ["countryNameCn", "nameCn"]) val countryNameCn: String,
        /**
         * 国家缩写
         */
        @SerializedName(value = "aliasAbbreviation", alternate = ["countryShort", "abbreviation"]) val countryShort: String,
        /**
         * 是否热门
         */
        @SerializedName("isHot") val isHot: Boolean,
        /**
         * 区域
         */
        @SerializedName("region") var region: Int,

        /**
         * 短信相关参数
         * */
        @SerializedName("smsChannel")
        @SmsAuthType
        var smsChannel: Int
) : Parcelable {

        /**
         * Each alias getter returns its constructor field unchanged, so reading code or
         * countryCode gives the same value.
         */
        val code: String
                get() {
                        return countryCode
                }

        val nationFlagStr: String
                get(){
                        return countryIcon
                }

        val name: String
                get() {
                        return countryName
                }

        val nameAr: String
                get() {
                        return countryNameAr
                }

        val nameCn: String
                get() {
                        return countryNameCn
                }

        val abbreviation: String
                get() {
                        return countryShort
                }

        /**
         * This is set outside the constructor, starts as null, and is neither parcelled nor named
         * in the JSON mapping.
         */
        var pinYin: String? = null

        /**
         * The system language is checked against Arabic first, then Chinese; any other language
         * returns countryName. Being open, this can be overridden by subclasses.
         */
        open fun getNameOfI18N(): String {
                return if (LanguageType.AR == LocaleUtils.getSystemLanguageType()) countryNameAr //阿拉伯
                else if (LanguageType.CN == LocaleUtils.getSystemLanguageType()) countryNameCn //中文
                else countryName //默认英文
        }

        /**
         * 对外输出的方法
         */
        fun getName(localStr: String?): String {
                // localStr must not be null, because the !! throws on null. Matching ignores case,
                // so "ZH" picks countryNameCn, while "zh-CN" or "en" fall through to countryName.
                return if ("zh".equals(localStr!!, true)) countryNameCn //中文
                else if ("ar".equals(localStr, true)) countryNameAr //阿拉伯
                else countryName //默认英文
        }

        companion object {
                const val ALL_COUNTRY = "all"

                /**
                 * Fake数据
                 */
                fun fake(): MutableList<ClientCountryV2Item> {
                        // Each call returns a new empty mutable list.
                        return mutableListOf()
                }
        }
}
