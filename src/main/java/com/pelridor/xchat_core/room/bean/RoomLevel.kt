/*
 * Holds a room's gold-based level progress and box state, filled by Gson from the keyed JSON
 * fields and passed between Android components as a Parcelable. writeToParcel writes the fields in
 * constructor order, and each nullable field is written after an int flag (0 for null, 1 for
 * present). Creator.createFromParcel reads them back in that same order, so any field change must
 * be made in both places at once. The companion CREATOR field is the entry point the Parcelable
 * framework uses to rebuild instances.
 */
package com.pelridor.xchat_core.room.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RoomLevel(
        @SerializedName("currentGoldValue")
        val currentGoldValue: Long = 0,
        @SerializedName("currentLevel")
        val currentLevel: Int?,
        @SerializedName("currentLevelGoldFrom")
        val currentLevelGoldFrom: Long?,
        @SerializedName("currentLevelGoldTo")
        val currentLevelGoldTo: Long = 0,
        @SerializedName("nextLevelDiffGoldValue")
        val nextLevelDiffGoldValue: Long?,
        @SerializedName("boxLevel")
        var boxLevel: Int? = null,
        @SerializedName("boxStatus")
        val boxStatus: Int? = null
) : Parcelable {
    /**
     * Each nullable field costs one int flag plus its value, or just the flag when null. For
     * example, currentLevel = 3 writes 1 then 3, while a null currentLevel writes only 0, so the
     * reader must skip the value after a 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(currentGoldValue)
        if (currentLevel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(currentLevel)
        }
        if (currentLevelGoldFrom == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(currentLevelGoldFrom)
        }
        dest.writeLong(currentLevelGoldTo)
        if (nextLevelDiffGoldValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(nextLevelDiffGoldValue)
        }
        if (boxLevel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // boxLevel is a var, so Kotlin cannot smart-cast it after the null check, hence the
            // !!.
            dest.writeInt(boxLevel!!)
        }
        if (boxStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(boxStatus)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RoomLevel> {
        override fun createFromParcel(parcel: Parcel): RoomLevel {
            // Kotlin evaluates arguments left to right, so the reads run in constructor order and
            // match the write order above.
            return RoomLevel( parcel.readLong(),parcel.readInt().let {
                when (it) {
                    // Only a 0 flag means null; any other flag value causes the following value to
                    // be read.
                    0 -> null
                    else -> {
                        parcel.readInt()
                    }
                }
            },parcel.readInt().let {
                when (it) {
                    0 -> null
                    else -> {
                        parcel.readLong()
                    }
                }
            },parcel.readLong(),parcel.readInt().let {
                when (it) {
                    0 -> null
                    else -> {
                        parcel.readLong()
                    }
                }
            },parcel.readInt().let {
                when (it) {
                    0 -> null
                    else -> {
                        parcel.readInt()
                    }
                }
            },parcel.readInt().let {
                when (it) {
                    0 -> null
                    else -> {
                        parcel.readInt()
                    }
                }
            }
            )
        }

        /**
         * Returns an array of nulls for the framework to fill with createFromParcel results.
         */
        override fun newArray(size: Int): Array<RoomLevel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoomLevel> = Creator()
    }
}
