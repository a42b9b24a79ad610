/*
 * Carries the text, image and links for sharing an activity, plus a finish flag and an optional
 * string map, and lets them cross component or process boundaries as a Parcelable. The companion
 * factories copy the fields out of an ActivityShareToThirdPlatform, with or without a map.
 * writeToParcel and SharePreloadModelCreator.createFromParcel form a pair: the reader consumes
 * values in exactly the order the writer emits them, so a field added to one must be added at the
 * same position in the other.
 */
package com.pelridor.selnerex.ui.widget

import android.os.Parcel
import android.os.Parcelable
import androidx.collection.ArrayMap
import com.google.gson.annotations.SerializedName
import com.pelridor.xchat_core.bean.ActivityShareToThirdPlatform

data class SharePreloadModel(
    @SerializedName("description")
    val description: String?,
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("shareUrl")
    val shareUrl: String?,
    @SerializedName("activityUrl")
    val activityUrl: String?,
    val isFinish: Boolean = false,
    var map: Map<String, String>? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SharePreloadModel> = SharePreloadModelCreator()

        fun fromActivityShare(
            activityShareToThirdPlatform: ActivityShareToThirdPlatform,
            isFinish: Boolean
        ): SharePreloadModel {
            val title = activityShareToThirdPlatform.title
            val description = activityShareToThirdPlatform.description
            val imageUrl = activityShareToThirdPlatform.imageUrl
            val shareUrl = activityShareToThirdPlatform.shareUrl
            val activityUrl = activityShareToThirdPlatform.activityUrl
            // No map argument is passed here, so map stays null and writeToParcel later emits only
            // the 0 flag for it.
            return SharePreloadModel(description, imageUrl, title, shareUrl, activityUrl, isFinish)
        }
        fun fromActivityShareWithMap(
            activityShareToThirdPlatform: ActivityShareToThirdPlatform,
            isFinish: Boolean,
            map: ArrayMap<String, String>
        ): SharePreloadModel {
            val title = activityShareToThirdPlatform.title
            val description = activityShareToThirdPlatform.description
            val imageUrl = activityShareToThirdPlatform.imageUrl
            val shareUrl = activityShareToThirdPlatform.shareUrl
            val activityUrl = activityShareToThirdPlatform.activityUrl
            return SharePreloadModel(description, imageUrl, title, shareUrl, activityUrl, isFinish, map)
        }
    }

    class SharePreloadModelCreator : Parcelable.Creator<SharePreloadModel> {
        override fun createFromParcel(parcel: Parcel): SharePreloadModel {
            return SharePreloadModel(
                description = parcel.readString(),
                imageUrl = parcel.readString(),
                title = parcel.readString(),
                shareUrl = parcel.readString(),
                activityUrl = parcel.readString(),
                isFinish = parcel.readInt() != 0,
                map = if (parcel.readInt() != 0) {
                    // The flag read just before this says a map follows. Next comes its size, then
                    // that many key and value string pairs, which are collected into a
                    // LinkedHashMap sized to the count so entries keep their written order.
                    @Suppress("UNCHECKED_CAST")
                    val map = parcel.readInt().run {
                        val map = LinkedHashMap<String?, String?>(this)
                        repeat(this) {
                            map[parcel.readString()] = parcel.readString()
                        }
                        map
                    } as Map<String, String>
                    map
                } else null
            )
        }

        override fun newArray(size: Int): Array<SharePreloadModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(description)
            writeString(imageUrl)
            writeString(title)
            writeString(shareUrl)
            writeString(activityUrl)
            writeInt(
                if (isFinish) {
                    1
                } else {
                    0
                }
            )

            // The map is encoded as a presence flag, then its size, then alternating key and value
            // strings; for example {"a"="1"} becomes 1, 1, "a", "1", and null becomes a single 0.
            if (map == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // map is a var, so the compiler cannot smart-cast it after the null check, and a
                // safe call is used instead.
                map?.let { map ->
                    this.writeInt(map.count())
                    map.forEach { (key, value) ->
                        this.writeString(key)
                        this.writeString(value)
                    }
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
