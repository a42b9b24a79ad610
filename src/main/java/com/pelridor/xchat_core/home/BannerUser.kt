/*
 * Holds six nullable strings for one banner entry so it can pass between Android components as a
 * Parcel or through Java serialization. The parcel stores values by position only, so
 * writeToParcel and createFromParcel must keep the same field order.
 */
package com.pelridor.xchat_core.home

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class BannerUser(
        val selneRexNo: String?,
        var avatar: String?,
        var avatarKey: String?,
        var idKey: String?,
        val giftKey: String?,
        val gift: String?
) : Parcelable, Serializable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes fields in constructor order; changing this order without the same change in
     * createFromParcel would shift each value into the wrong property.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(selneRexNo)
        dest.writeString(avatar)
        dest.writeString(avatarKey)
        dest.writeString(idKey)
        dest.writeString(giftKey)
        dest.writeString(gift)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BannerUser> {
            override fun createFromParcel(parcel: Parcel): BannerUser {
                return BannerUser(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<BannerUser?> {
                return arrayOfNulls(size)
            }
        }
    }

}
