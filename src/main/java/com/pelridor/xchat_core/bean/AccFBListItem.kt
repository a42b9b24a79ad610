/*
 * Gson-mapped account list entry holding profile fields, where phone is the only nullable field
 * and defaults to null. fake() builds a filled-in sample entry without any server data.
 */
package com.pelridor.xchat_core.bean

import com.google.gson.annotations.SerializedName
import sample.SampleAvatars

data class AccFBListItem(
    @SerializedName("avatar")
    val avatar: String,
    @SerializedName("bindPhone")
    val bindPhone: Boolean,
    @SerializedName("selnerexNo")
    val selnerexNo: String,
    @SerializedName("gender")
    val gender: Int,
    @SerializedName("nick")
    val nick: String,
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("uid")
    val uid: Long,
    @SerializedName("country")
    val country: String
) {
    companion object {
        /**
         * nick, phone, uid and selnerexNo each read the clock, so two calls in the same
         * millisecond can give equal uids. bindPhone and gender are each 0 or 1 at random, and
         * country is fixed to "SA". random() throws if SampleAvatars.urls() is empty.
         */
        fun fake(): AccFBListItem {
            return AccFBListItem(
                avatar = SampleAvatars.urls().random(),
                bindPhone = (0..1).random() == 1,
                selnerexNo = System.currentTimeMillis().toString() + "",
                gender = (0..1).random(),
                nick = System.currentTimeMillis().toString(),
                phone = System.currentTimeMillis().toString(),
                uid = System.currentTimeMillis(),
                country = "SA"
            )
        }
    }
}
