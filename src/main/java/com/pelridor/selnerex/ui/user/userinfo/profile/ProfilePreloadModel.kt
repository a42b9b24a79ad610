/*
 * Carries a UserInfo and a user id across a Parcel. UserInfo is written as a Serializable and the
 * id as a long, and CREATOR rebuilds the pair by reading them back in the same order.
 */
package com.pelridor.selnerex.ui.user.userinfo.profile

import android.os.Parcel
import android.os.Parcelable

import com.pelridor.xchat_core.user.bean.UserInfo

data class ProfilePreloadModel(
        var userInfo: UserInfo,
        var userId: Long
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfilePreloadModel> = ProfilePreloadModelCreator()
        fun create(userInfo: UserInfo, userId: Long) = ProfilePreloadModel(userInfo, userId)
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(userInfo)
        parcel.writeLong(userId)
    }

    class ProfilePreloadModelCreator : Parcelable.Creator<ProfilePreloadModel> {
        /**
         * The reads must follow the order used in writeToParcel: the Serializable first, then the
         * long.
         */
        override fun createFromParcel(parcel: Parcel) =
                ProfilePreloadModel(
                        (parcel.readSerializable() as UserInfo),
                        parcel.readLong()
                )

        override fun newArray(size: Int) = arrayOfNulls<ProfilePreloadModel>(size)
    }

}
