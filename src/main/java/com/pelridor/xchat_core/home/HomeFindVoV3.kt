/*
 * Holds one user entry as Gson reads it from JSON, with every field nullable so that a missing key
 * leaves that field null.
 */
package com.pelridor.xchat_core.home

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName matches its JSON key exactly, so renaming a Kotlin property does not change
 * how it is parsed.
 */
data class HomeFindVoV3 (
    @SerializedName("age")
    val age: Int?,
    @SerializedName("avatar")
    val avatar: String?,
    @SerializedName("country")
    val country: String?,
    @SerializedName("gender")
    val gender: Int?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("nick")
    val nick: String?,
    @SerializedName("type")
    val type: Int?,
    @SerializedName("uid")
    val uid: Int?,
    @SerializedName("userDesc")
    val userDesc: String?
) {
    companion object {
        fun fake() {
            TODO()
        }
    }
}
