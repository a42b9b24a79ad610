/*
 * Gson-mapped guild record where gid is required at construction, while avatar, continent, name
 * and region are nullable mutable fields filled from JSON keys of the same names.
 */
package com.pelridor.xchat_core.user.bean

import com.google.gson.annotations.SerializedName

data class Guild(
    @SerializedName("gid")
    val gid: String,

) {
    @SerializedName("avatar")
    var avatar: String? = null

    @SerializedName("continent")
    var continent: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("region")
    var region: String? = null

    /**
     * Continent codes are kept as strings, matching the String type of the continent field.
     */
    companion object {
        const val CONTINET_MIDDLE_EAST:String = "1"
        const val CONTINET_ASIA:String = "2"
        const val CONTINET_EUROPE:String = "3"
        const val CONTINET_AFRICA:String = "4"
        const val CONTINET_OCEANIA:String = "5"
    }
}
