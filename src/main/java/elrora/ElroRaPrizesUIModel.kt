/*
 * Holds an optional list of prize items for display; each item pairs an image model with a coin
 * amount and can be built from an award response. Items implement Parcelable by hand:
 * writeToParcel writes the image model first and then the coin int, and the creator reads them
 * back in that same order, so both sides must change together.
 */
package elrora

import android.os.Parcel
import android.os.Parcelable
import app.loginhelper.ImageUIModel
import kotlinx.parcelize.parcelableCreator
import com.pelridor.xchat_core.bean.DutyRocketInfoResponse

data class ElroRaPrizesUIModel(val imageUIModels: List<ItemUIModel>? = null) {

    /**
     * coin defaults to 0 when it is not given.
     */
    data class ItemUIModel(val imageUIModel: ImageUIModel, val coin: Int = 0) : Parcelable {


        companion object {

            fun fromAward(award: DutyRocketInfoResponse.DutyRocketInfoResponseItem.Award): ItemUIModel {
                return ItemUIModel(imageUIModel = ImageUIModel.fromUrl(award.icon), coin = award.coin)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<ItemUIModel> = ItemUIModelCreator()
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                imageUIModel.writeToParcel(dest, flags)
                writeInt(coin)
            }
        }

        class ItemUIModelCreator : Parcelable.Creator<ItemUIModel> {

            override fun newArray(size: Int): Array<ItemUIModel?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): ItemUIModel {
                return with(parcel) {
                    ItemUIModel(
                        imageUIModel = parcelableCreator<ImageUIModel>().createFromParcel(parcel),
                        coin = readInt(),
                    )
                }
            }
        }
    }

    companion object ElroRaPrizesCompanion {

        /**
         * Wraps the given list as is: an empty list gives a non-null empty list, unlike the
         * default null.
         */
        fun create(prizeImageUIModels: List<ItemUIModel>): ElroRaPrizesUIModel {
            return ElroRaPrizesUIModel(
                imageUIModels = prizeImageUIModels
            )
        }

    }
}
