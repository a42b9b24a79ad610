/*
 * Share content for an activity, mapped by Gson with every field nullable and made Parcelable by
 * hand. @Keep keeps the class and its members through code shrinking.
 */
package com.pelridor.xchat_core.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ActivityShareToThirdPlatform(
    @SerializedName("description")
    val description: String?,
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("shareUrl")
    val shareUrl: String?,
    @SerializedName("activityUrl")
    val activityUrl: String?
) : Parcelable {
    /**
     * Writes the five strings in constructor order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(imageUrl)
        parcel.writeString(title)
        parcel.writeString(shareUrl)
        parcel.writeString(activityUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActivityShareToThirdPlatform> {
        override fun createFromParcel(parcel: Parcel): ActivityShareToThirdPlatform {
            // Reads the values by position, so the order must match writeToParcel. Swapping either
            // side would move, for example, a title into imageUrl.
            return ActivityShareToThirdPlatform(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ActivityShareToThirdPlatform?> {
            return arrayOfNulls(size)
        }
    }
}
