/*
 * Carries parallel lists of award images and names for a couple-privilege column and writes them
 * to a Parcel by hand. writeToParcel emits the image count, then each image's own data, then the
 * title list. ParcelCreator reads them back in that exact order, so the two must change together.
 */
package couple.privilege

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import app.loginhelper.ImageUIModel
import com.pelridor.xchat_core.bean.CpLevelConfigItemListResponse

data class CouplePrivilegeColumnUIModel(
    val imageUIModels: List<ImageUIModel>,
    val title: List<String>,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(imageUIModels.size)
        imageUIModels.forEach {
            // No type marker is written, so the reader must use ImageUIModel's creator directly.
            it.writeToParcel(dest, flags)
        }
        dest.writeStringList(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    class ParcelCreator : Parcelable.Creator<CouplePrivilegeColumnUIModel> {
        override fun createFromParcel(parcel: Parcel): CouplePrivilegeColumnUIModel {
            val size = parcel.readInt()
            val imageUIModels = ArrayList<ImageUIModel>(size)
            repeat(size) {
                imageUIModels.add(
                    parcelableCreator<ImageUIModel>().createFromParcel(parcel)
                )
            }
            // A null string list from the parcel becomes an empty list.
            val title = parcel.createStringArrayList().orEmpty()
            return CouplePrivilegeColumnUIModel(
                imageUIModels = imageUIModels,
                title = title,
            )
        }

        override fun newArray(size: Int): Array<out CouplePrivilegeColumnUIModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CouplePrivilegeColumnUIModel> = ParcelCreator()

        /**
         * Keeps images and names index-aligned: two awards give two image models from their pic
         * URLs and two names in the same order.
         */
        fun fromCpAwards(pageCpAwardConfig: List<CpLevelConfigItemListResponse.CpAward.Award>): CouplePrivilegeColumnUIModel {
            return CouplePrivilegeColumnUIModel(
                pageCpAwardConfig.map { ImageUIModel.fromUrl(it.pic) },
                pageCpAwardConfig.map { it.name },
            )
        }

    }

}
