/*
 * Carries one integer, messageRestriction, read from the JSON key of the same name.
 */
package com.pelridor.xchat_core.bean

import com.google.gson.annotations.SerializedName

data class UserUpdateMessageRestrictionResponse(
    @SerializedName("messageRestriction")
    val messageRestriction: Int
)
