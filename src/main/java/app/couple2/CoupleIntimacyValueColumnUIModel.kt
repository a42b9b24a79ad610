/*
 * Holds the numbers one couple-intimacy column displays and moves them across Android Parcels.
 * create derives them from the current couple's info and the level config of the page being shown,
 * and it hands the star row to CoupleIntimacyValueStarUIModel.buildFromCpInfo. writeToParcel and
 * CREATOR then write and read the fields in one fixed order, and both must keep that order.
 */
package app.couple2

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import app.couple3.CoupleIntimacyValueStarUIModel
import com.pelridor.xchat_core.bean.CpClosestItemResponse
import com.pelridor.xchat_core.bean.CpLevelConfigItemListResponse

data class CoupleIntimacyValueColumnUIModel(
        val coupleLevel:Int = 0,
        val intimacyValue:Int = 0,
        val nextCoupleLevel:Int = coupleLevel+1,
        val diffValue:Long,
        val coupleIntimacyValueStarUIModel:CoupleIntimacyValueStarUIModel,
        val pageCoupleLevel:Int,
        val pageCpLevelConfig:CpLevelConfigItemListResponse.CpLevel,
        val points:Long,
        val isOverMaxLevel:Boolean,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match createFromParcel exactly. The star model is written inline with
     * no null marker, so it is read back through its own creator at the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(coupleLevel)
        parcel.writeInt(intimacyValue)
        parcel.writeInt(nextCoupleLevel)
        parcel.writeLong(diffValue)
        coupleIntimacyValueStarUIModel.writeToParcel(parcel, flags)
        parcel.writeInt(pageCoupleLevel)
        parcel.writeParcelable(pageCpLevelConfig, flags)
        parcel.writeLong(points)
        parcel.writeInt(if (isOverMaxLevel) 1 else 0)
    }

    companion object{
        @JvmField
        val CREATOR = object : Parcelable.Creator<CoupleIntimacyValueColumnUIModel> {

            override fun createFromParcel(parcel: Parcel): CoupleIntimacyValueColumnUIModel {
                // The readParcelable result is forced non-null, so a parcel whose config slot is
                // empty throws here instead of building a model.
                return CoupleIntimacyValueColumnUIModel(
                         coupleLevel = parcel.readInt()
                        ,intimacyValue = parcel.readInt()
                        ,nextCoupleLevel = parcel.readInt()
                        ,diffValue = parcel.readLong()
                        ,coupleIntimacyValueStarUIModel = parcelableCreator<CoupleIntimacyValueStarUIModel>().createFromParcel(parcel)
                        ,pageCoupleLevel = parcel.readInt()
                        ,pageCpLevelConfig = parcel.readParcelable<CpLevelConfigItemListResponse.CpLevel>(CoupleIntimacyValueColumnUIModel::class.java.classLoader)!!
                        ,points = parcel.readLong()
                        ,isOverMaxLevel = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<CoupleIntimacyValueColumnUIModel?> = arrayOfNulls(size)
        }


        fun create(
                pageCpLevelConfig:CpLevelConfigItemListResponse.CpLevel,
                cpLevelConfigs:List<CpLevelConfigItemListResponse.CpLevel>,
                cpInfo:CpClosestItemResponse
        ):CoupleIntimacyValueColumnUIModel{
            val coupleIntimacyValueStarUIModel = CoupleIntimacyValueStarUIModel.buildFromCpInfo(
                    pageCpLevelConfig,
                    cpLevelConfigs,
                    cpInfo
            )
            // Points still needed to fill the page level: maxPoints 1000 and points 640 give 360,
            // and points beyond the max give a negative number.
            val diffValue = (pageCpLevelConfig.maxPoints - cpInfo.points.toInt()).toLong()
            // Only level 7 or above with points at or past the page max counts as over the max
            // level, so level 7 with 999 of 1000 points is still false.
            val isOverMaxLevel = cpInfo.level >= 7 && cpInfo.points >= pageCpLevelConfig.maxPoints
            // -1 means there is no level above 7
            return CoupleIntimacyValueColumnUIModel(
                 cpInfo.level
                ,cpInfo.points.toInt()
                ,if (pageCpLevelConfig.level+1 > 7) -1 else pageCpLevelConfig.level+1
                ,diffValue
                ,coupleIntimacyValueStarUIModel
                ,pageCpLevelConfig.level
                ,pageCpLevelConfig
                ,cpInfo.points
                ,isOverMaxLevel
            )
        }

    }
}
