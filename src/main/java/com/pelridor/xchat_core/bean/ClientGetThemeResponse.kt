/*
 * Gson-bound theme result: ifSwitch maps to switch, beside an id and an optional zip URL, and
 * toString prints all three.
 */
package com.pelridor.xchat_core.bean

import com.google.gson.annotations.SerializedName

data class ClientGetThemeResponse(
    @SerializedName("ifSwitch")
    var switch: Boolean,
    @SerializedName("id")
    val id: Int,
    @SerializedName("zipUrl")
    val zipUrl: String?,
) {
    override fun toString(): String {
        return "ClientGetThemeResponse(switch=$switch, id=$id, zipUrl=$zipUrl)"
    }
}
