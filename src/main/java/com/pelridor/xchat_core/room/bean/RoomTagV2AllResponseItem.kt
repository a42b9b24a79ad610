/*
 * Describes one room tag read by Gson from fields such as nameA, nameCn and name, and picks which
 * name to show from the system language. The companion's fake() builds a sample list whose values
 * all come from the clock and the image URL provider.
 */
package com.pelridor.xchat_core.room.bean

import com.google.gson.annotations.SerializedName
import com.pelridor.xchat_framework.util.LanguageType
import com.pelridor.xchat_framework.util.util.LocaleUtils
import provider.ImageUrlProvider

data class RoomTagV2AllResponseItem(
    @SerializedName("id") var id: Long,
    @SerializedName("language") var language: String,
    @SerializedName("pict") var pict: String,
    @SerializedName("nameA") var tagAr: String,
    @SerializedName("nameCn") var tagZh: String,
    @SerializedName("name") var tagEn: String,
    @SerializedName("title") var title: String
) {




    /**
     * Returns the Arabic name for AR, the Chinese name for CN, and the English name for every
     * other language type, so any further language falls back to English.
     */
    val tagNameI18n: String
        get() {
            val systemLanguageType = LocaleUtils.getSystemLanguageType()
            if (systemLanguageType === LanguageType.AR){
                return tagAr
            }
            if (systemLanguageType === LanguageType.CN){
                return tagZh
            }

            return tagEn
        }

   companion object {

        fun fake(): List<RoomTagV2AllResponseItem> {
            val tagList: MutableList<RoomTagV2AllResponseItem> = ArrayList(10)
            // The range 0..20 includes both ends, so 21 items are added; the list grows past its
            // starting capacity of 10. The picture uses the provider's image URL, and the !!
            // throws if that URL is null.
            for (i in 0..20) {
                val roomTagInfo = RoomTagV2AllResponseItem(
                    System.currentTimeMillis(),
                    "",
                    ImageUrlProvider.getInstance().imageUrl!!,
                    System.currentTimeMillis().toString(),
                    System.currentTimeMillis().toString(),
                    System.currentTimeMillis().toString(),
                    System.currentTimeMillis().toString(),
                )
                tagList.add(roomTagInfo)
            }
            return tagList
        }
    }

}
