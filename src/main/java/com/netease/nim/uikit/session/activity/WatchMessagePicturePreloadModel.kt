/*
 * Carries an IM message's session id, session type and uuid as a Parcelable, so the message can be
 * identified again after being passed between components. writeToParcel writes the three fields as
 * strings, with the type stored by enum name. Creator reads them back in the same order.
 */
package com.netease.nim.uikit.session.activity

import android.os.Parcel
import android.os.Parcelable
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage

data class WatchMessagePicturePreloadModel(
    val sessionId : String,
    val sessionType : SessionTypeEnum,
    val uuid : String
) : Parcelable {

    companion object {
        /**
         * Copies only the three identifiers, not the message content.
         */
        fun init(message : IMMessage)
            = WatchMessagePicturePreloadModel(message.sessionId, message.sessionType, message.uuid)

        @JvmField
        val CREATOR: Parcelable.Creator<WatchMessagePicturePreloadModel> = Creator()
    }

    class Creator : Parcelable.Creator<WatchMessagePicturePreloadModel> {
        /**
         * The read order must match writeToParcel. A null string makes !! throw, and an unknown
         * enum name makes valueOf throw IllegalArgumentException.
         */
        override fun createFromParcel(parcel: Parcel): WatchMessagePicturePreloadModel {
            return WatchMessagePicturePreloadModel(
                parcel.readString()!!,
                SessionTypeEnum.valueOf(parcel.readString()!!),
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<WatchMessagePicturePreloadModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sessionId)
        // The type is stored by name, so renaming an enum constant breaks parcels written before
        // the rename.
        dest.writeString(sessionType.name)
        dest.writeString(uuid)
    }

}
