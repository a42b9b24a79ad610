/*
 * Parcelable carrier for a room's online-user list parameters: title, type, roomId, roomUid and
 * isOpenScreen. Parcelling is hand-written, so writeToParcel and ParcelCreator.createFromParcel
 * must keep the same field order (string, int, long, long, int) or values are read into the wrong
 * fields.
 */
package app.melvavan

import android.os.Parcel
import android.os.Parcelable

data class RoomOnlineUserListPreloadModel(
    val title: String?,
    val type: Int,
    val roomId: Long,
    val roomUid: Long,
    val isOpenScreen: Boolean
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoomOnlineUserListPreloadModel> = ParcelCreator()

        /**
         * Takes a non-null title, although the property and the parcel path both allow null.
         */
        fun create(title: String, type: Int, roomId: Long, roomUid: Long, isOpenScreen: Boolean): RoomOnlineUserListPreloadModel = RoomOnlineUserListPreloadModel(title, type, roomId, roomUid, isOpenScreen)
    }

    class ParcelCreator : Parcelable.Creator<RoomOnlineUserListPreloadModel> {
        override fun createFromParcel(parcel: Parcel): RoomOnlineUserListPreloadModel {
            return RoomOnlineUserListPreloadModel(
                parcel.readString(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<RoomOnlineUserListPreloadModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeInt(type)
        dest.writeLong(roomId)
        dest.writeLong(roomUid)
        dest.writeInt(if (isOpenScreen) 1 else 0)
    }
}
