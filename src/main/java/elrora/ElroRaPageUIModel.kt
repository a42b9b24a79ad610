/*
 * Builds one pager page from one response item plus the shared preload snapshot. The grade is
 * checked against the already exploded level: pages at or below it show as exploded with full
 * progress. The page matching the current level shows the preloaded progress, and the rest show
 * zero. Room ids and progress-bar values are copied from the preload unchanged, so every page gets
 * the same ones.
 */
package elrora

import app.loginhelper.ImageUIModel
import com.pelridor.xchat_core.bean.DutyRocketInfoResponse

data class ElroRaPageUIModel(
    val title: String,
    val isBomb: Boolean,
    val itemType: Int,
    val roomId: Int,
    val grade: Byte,
    val roomUid: Long,
    val top1PrizeImageUIModel: ImageUIModel,
    val prizeImageUIModels: List<ElroRaPrizesUIModel.ItemUIModel>,
    val progress: Float,
    val progressBarMaxValue: Long,
    val progressBarCurrentValue: Long
) {

    companion object {
        fun fromResponseItem(
            tabItemUIModel: DutyRocketInfoResponse.DutyRocketInfoResponseItem,
            preloadModel: ElroRaPreloadModel
        ): ElroRaPageUIModel {
            val isBomb = tabItemUIModel.grade <= preloadModel.everExplosionLevel.toByte()
            val roomId = preloadModel.roomId
            val grade = tabItemUIModel.grade
            val roomUid = preloadModel.roomUid
            val top1ImageUIModel = ImageUIModel.fromUrl(tabItemUIModel.icon)
            val prizeImages =
                tabItemUIModel.awardList.map { ElroRaPrizesUIModel.ItemUIModel.fromAward(it) }
            // Example with everExplosionLevel 1, currentBomblevel 2 and progress 0.004: grade 1
            // gives 1.0, grade 2 gives 0.01 (raised to the 0.01 floor), and grade 3 gives 0.0.
            val progress = if (isBomb) 1.0f else {
                if (preloadModel.currentBomblevel == tabItemUIModel.grade) {
                    if (preloadModel.progress < 0.01) {
                        0.01f
                    } else {
                        preloadModel.progress
                    }
                } else 0.0f
            }
            val progressBarCurrentValue = preloadModel.progressBarCurrentValue
            val progressBarMaxValue = preloadModel.progressBarMaxValue
            return ElroRaPageUIModel(
                "",
                isBomb,
                1,
                roomId,
                grade,
                roomUid,
                top1ImageUIModel,
                prizeImages,
                progress,
                progressBarMaxValue,
                progressBarCurrentValue
            )
        }
    }

}
