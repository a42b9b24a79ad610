/*
 * Carries a welcome-user list screen's title, type, room id, room uid, open-screen flag and
 * fromType across a Parcel. writeToParcel and CREATOR must keep the same field order, or fields
 * are read into the wrong properties.
 */
package priterix

import android.os.Parcel
import android.os.Parcelable

data class WelcomeUserListPreloadModel(
    val title: String?,
    val type: Int,
    val roomId: Long,
    val roomUid: Long,
    val isOpenScreen: Boolean,
    val fromType: Byte
) : Parcelable {

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeInt(type)
        writeLong(roomId)
        writeLong(roomUid)
        // The boolean is stored as 1 or 0. It is read back as true for any nonzero value.
        writeInt(if (isOpenScreen) 1 else 0)
        writeByte(fromType)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<WelcomeUserListPreloadModel> {
            // Fields are read in the order writeToParcel wrote them. A null title round-trips as
            // null.
            override fun createFromParcel(parcel: Parcel) = WelcomeUserListPreloadModel(
                title = parcel.readString(),
                type = parcel.readInt(),
                roomId = parcel.readLong(),
                roomUid = parcel.readLong(),
                isOpenScreen = parcel.readInt() != 0,
                fromType = parcel.readByte(),
            )

            override fun newArray(size: Int) = arrayOfNulls<WelcomeUserListPreloadModel>(size)
        }

        /**
         * Unlike the constructor, this factory requires a non-null title.
         */
        fun create(
            title: String,
            type: Int,
            roomId: Long,
            roomUid: Long,
            isOpenScreen: Boolean,
            fromType: Byte
        ) = WelcomeUserListPreloadModel(
            title, type, roomId, roomUid, isOpenScreen, fromType,
        )
    }
}
