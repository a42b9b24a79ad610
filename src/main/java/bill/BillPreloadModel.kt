/*
 * Carries a bill category's id, title and position between Android components by flattening them
 * into a Parcel and rebuilding them in the same field order, and it can be built from a category
 * UI model.
 */
package bill

import app.bill.category.BillCategoryItemUiModel as BillCategoryItemUIModel
import android.os.Parcel
import android.os.Parcelable

data class BillPreloadModel constructor(
    val id: Int,
    val title: String,
    val position: Int
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The write order (id, title, position) must match the read order in createFromParcel, or the
     * fields come back shifted.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.id)
        dest.writeString(this.title)
        dest.writeInt(this.position)
    }


    class ParcelCreator : Parcelable.Creator<BillPreloadModel> {

        override fun createFromParcel(parcel: Parcel): BillPreloadModel {
            return BillPreloadModel(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<BillPreloadModel?> {
            return arrayOfNulls(size)
        }

    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BillPreloadModel> = ParcelCreator()

        fun create(billCategoryItemUIModel: BillCategoryItemUIModel): BillPreloadModel {
            return BillPreloadModel(
                billCategoryItemUIModel.id,
                billCategoryItemUIModel.categoryName,
                billCategoryItemUIModel.position
            )
        }
    }
}
