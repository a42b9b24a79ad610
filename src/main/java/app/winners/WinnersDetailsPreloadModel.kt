/*
 * Copies the room, grade, prize and bombing-progress fields of an ElroRaPageUIModel into a
 * Parcelable value so they can be passed in a Bundle. isBombing is true only while progress is
 * strictly above zero, so zero or negative progress means no bombing.
 */
package app.winners

import android.os.Parcelable
import elrora.ElroRaPageUIModel
import elrora.ElroRaPrizesUIModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class WinnersDetailsPreloadModel(
    /**
     * 房间ID
     */
    val roomId: Int,
    val roomUid: Long,
    /**
     * 公告等级
     */
    val grade: Byte,
    /**
     * 奖品
     */
    val prizeImageUIModels: List<ElroRaPrizesUIModel.ItemUIModel>,
    /**
     * 轰炸进度
     */
    val progress: Float,
    /**
     * 轰炸进度条最大值
     */
    val progressBarMaxValue: Long,
    /**
     * 轰炸进度条当前值
     */
    val progressBarCurrentValue: Long,
) : Parcelable {

    companion object {
        /**
         * Field-for-field copy, with the prize list passed on as the same reference.
         */
        fun fromElroRaPage(elroRaPageUIModel: ElroRaPageUIModel): WinnersDetailsPreloadModel {
            return WinnersDetailsPreloadModel(
                roomId = elroRaPageUIModel.roomId,
                roomUid = elroRaPageUIModel.roomUid,
                grade = elroRaPageUIModel.grade,
                prizeImageUIModels = elroRaPageUIModel.prizeImageUIModels,
                progress = elroRaPageUIModel.progress,
                progressBarMaxValue = elroRaPageUIModel.progressBarMaxValue,
                progressBarCurrentValue = elroRaPageUIModel.progressBarCurrentValue,
            )
        }
    }

    /**
     * 是否正处于轰炸中
     */
    fun isBombing() = progress > 0
}
