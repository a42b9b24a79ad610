/*
 * Holds one activity entry, made of an image, a jump URL and an optional tag URL, and makes it
 * Parcelable by hand. Entries come from an ActionDialogInfo, with the image placeholder replaced,
 * or from generateMockItems for sample data. CREATOR rebuilds an entry by reading the fields in
 * the same order that writeToParcel writes them.
 */
package com.pelridor.selnerex.ui.homepartyroom.view

import android.os.Parcel
import android.os.Parcelable
import app.loginhelper.ImageUIModel
import com.pelridor.selnerex.R
import com.pelridor.selnerex.utils.SampleLists
import com.pelridor.xchat_core.redpacket.ActionDialogInfo
import kotlin.random.Random

data class ActivitiesItemUIModel(
    val imageUIModel: ImageUIModel,
    val skipUrl: String,
    val tagUrl: String?
) : Parcelable {
    /**
     * The write order image, skipUrl, tagUrl must match the reads in createFromParcel, or the
     * fields come back shifted.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(imageUIModel, flags)
        dest.writeString(skipUrl)
        dest.writeString(tagUrl)
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * 0..10 is inclusive, so this yields 11 items.
         */
        fun generateMockItems(): List<ActivitiesItemUIModel> = (0..10).map {
            ActivitiesItemUIModel(
                imageUIModel = ImageUIModel.random(),
                skipUrl = SampleLists.urls().random(Random.Default),
                tagUrl = ImageUIModel.random().imageUrl
            )
        }

        fun fromActionDialogInfo(activitiesDialogInfo: ActionDialogInfo) : ActivitiesItemUIModel {
            val imageUIModel = ImageUIModel.fromUrlWithAvatarPlaceholder(activitiesDialogInfo.alertWinPic).apply {
                placeholder = R.drawable.content_empty
            }
            return ActivitiesItemUIModel(imageUIModel, activitiesDialogInfo.skipUrl, activitiesDialogInfo.tagUrl)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<ActivitiesItemUIModel> {
            // A null image or skipUrl in the parcel throws on !!; only tagUrl may come back null.
            override fun createFromParcel(parcel: Parcel): ActivitiesItemUIModel = ActivitiesItemUIModel(
                parcel.readParcelable(ImageUIModel::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readString()
            )

            override fun newArray(size: Int): Array<ActivitiesItemUIModel?> = arrayOfNulls(size)
        }
    }
}
