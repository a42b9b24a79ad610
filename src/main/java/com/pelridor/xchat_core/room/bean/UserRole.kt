/*
 * Holds a user's manager and official flags, nameplate, avatar and family details as read by Gson.
 * Both flags default to false, and @Parcelize generates the Parcelable code from the constructor
 * properties so it can be passed in a Bundle.
 */
package com.pelridor.xchat_core.room.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserRole(
    @SerializedName("isManager") val isManager: Boolean = false,
    @SerializedName("isOfficial") val isOfficial: Boolean = false,
    @SerializedName("nameplate") var nameplate: String?,
    @SerializedName("familyAvatar") var familyAvatar: String?,
    @SerializedName("familyName") var familyName: String?,
    @SerializedName("familyUid") var familyUid: Long?,
    @SerializedName("avatar") var avatar: String?
): Parcelable {

}
