/*
 * Holds the data for one level page of the couple room info pager and moves it through a Parcel by
 * hand. createItemUIModels builds one item for each level from 1 to 7 out of a CpGetOneResponse.
 * For each level it pulls configuration, awards and level lists from CoupleService and turns them
 * into the three column models. writeToParcel and the CREATOR must write and read the same fields
 * in the same order, and the nested models use their own parcel code.
 */
package couple.roominfo

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import app.couple2.CoupleIntimacyValueColumnUIModel
import app.couple4.CoupleTaskColumnUIModel
import app.loginhelper.ImageUIModel
import app.rank.CoupleService
import com.pelridor.xchat_core.bean.CpGetOneResponse
import couple.privilege.CouplePrivilegeColumnUIModel
import couple.ui.UserCoupleUIModel

data class CoupleRoomInfoItemUIModel(
    val imageUIModel: ImageUIModel,
    val currentLevel: Int,
    val likeCount: Int = 0,
    val isSelf: Boolean,
    val pageLevel: Int,
    val isEnabled: Boolean,
    val cpUid: Long,
    val uid: Long,
    val coupleIntimacyValueColumnUIModel: CoupleIntimacyValueColumnUIModel,
    val couplePrivilegeColumnUIModel: CouplePrivilegeColumnUIModel,
    val coupleTaskColumnUIModel: CoupleTaskColumnUIModel
) : Parcelable {
    /**
     * Field order here is the parcel format: createFromParcel reads back in exactly this sequence,
     * so adding or reordering a field means changing both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        imageUIModel.writeToParcel(dest, flags)
        dest.writeInt(currentLevel)
        dest.writeInt(likeCount)
        // Booleans go out as 1 or 0 and come back as true for any nonzero int.
        dest.writeInt(if (isSelf) 1 else 0)
        dest.writeInt(pageLevel)
        dest.writeInt(if (isEnabled) 1 else 0)
        dest.writeLong(cpUid)
        dest.writeLong(uid)
        coupleIntimacyValueColumnUIModel.writeToParcel(dest, flags)
        couplePrivilegeColumnUIModel.writeToParcel(dest, flags)
        coupleTaskColumnUIModel.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val TAG = "CoupleRoomInfoItemUIModel"

        @JvmField
        val CREATOR: Parcelable.Creator<CoupleRoomInfoItemUIModel> = object :
            Parcelable.Creator<CoupleRoomInfoItemUIModel> {
            override fun createFromParcel(parcel: Parcel): CoupleRoomInfoItemUIModel {
                // The image model is read through the kotlinx.parcelize creator while the three
                // column models use their own CREATOR fields; each consumes its part of the parcel
                // in turn.
                val imageUIModel = parcelableCreator<ImageUIModel>().createFromParcel(parcel)
                val currentLevel = parcel.readInt()
                val likeCount = parcel.readInt()
                val isSelf = parcel.readInt() != 0
                val pageLevel = parcel.readInt()
                val isEnabled = parcel.readInt() != 0
                val cpUid = parcel.readLong()
                val uid = parcel.readLong()
                val coupleIntimacyValueColumnUIModel =
                    CoupleIntimacyValueColumnUIModel.CREATOR.createFromParcel(parcel)
                val couplePrivilegeColumnUIModel =
                    CouplePrivilegeColumnUIModel.CREATOR.createFromParcel(parcel)
                val coupleTaskColumnUIModel =
                    CoupleTaskColumnUIModel.CREATOR.createFromParcel(parcel)
                return CoupleRoomInfoItemUIModel(
                    imageUIModel,
                    currentLevel,
                    likeCount,
                    isSelf,
                    pageLevel,
                    isEnabled,
                    cpUid,
                    uid,
                    coupleIntimacyValueColumnUIModel,
                    couplePrivilegeColumnUIModel,
                    coupleTaskColumnUIModel
                )
            }

            override fun newArray(size: Int): Array<CoupleRoomInfoItemUIModel?> {
                return arrayOfNulls(size)
            }
        }
        fun createItemUIModels(
            isSelf: Boolean,
            cpGetOneResponse: CpGetOneResponse
        ): List<CoupleRoomInfoItemUIModel> {
            // Always yields seven items, index i holding pageLevel i + 1; currentLevel, likeCount
            // and both uids are the same in all of them.
            return (1..7).map { pageLevel ->
                createItemUIModel(pageLevel, isSelf, cpGetOneResponse)
            }
        }

        private fun createItemUIModel(
            pageLevel: Int,
            isSelf: Boolean,
            response: CpGetOneResponse
        ): CoupleRoomInfoItemUIModel {
            // The level from the response is the couple's actual level; pageLevel is the level
            // this page describes, and the CoupleService lookups below all use pageLevel.
            val currentLevel = response.cpInfo.level
            val levelConfig = CoupleService.getInstance().findLevelConfig(pageLevel)
            val awardList = CoupleService.getInstance().getCpAwards(pageLevel)
            val cpLevelList = CoupleService.getInstance().getCpLevelsByLevel(pageLevel)
            val coupleIntimacyValueColumnUIModel = CoupleIntimacyValueColumnUIModel.create(
                levelConfig, cpLevelList, response.cpInfo
            )
            val couplePrivilegeColumnUIModel = CouplePrivilegeColumnUIModel.fromCpAwards(awardList)
            // The task column also receives isSelf and the whole response, not just the level
            // config.
            val coupleTaskColumnUIModel =
                CoupleTaskColumnUIModel.build(isSelf, response, levelConfig)
            // isEnabled marks pages at or below the current level: with currentLevel 3, pages 1 to
            // 3 are enabled and 4 to 7 are not, and a level of 0 leaves every page disabled.
            return CoupleRoomInfoItemUIModel(
                imageUIModel = ImageUIModel.fromResource(
                    UserCoupleUIModel.getBigLevelIcon(pageLevel)
                ),
                currentLevel = currentLevel,
                likeCount = response.likeNum,
                isSelf = isSelf,
                pageLevel = pageLevel,
                isEnabled = pageLevel <= currentLevel,
                cpUid = response.cpInfo.cpUid,
                uid = response.cpInfo.uid,
                coupleIntimacyValueColumnUIModel = coupleIntimacyValueColumnUIModel,
                couplePrivilegeColumnUIModel = couplePrivilegeColumnUIModel,
                coupleTaskColumnUIModel = coupleTaskColumnUIModel
            )
        }
    }
}
