/*
 * Derives the dialog background, the row background and the API egg type from a QuaviVioType, and
 * bundles them with a user id for QuaviVioRewardListDialog.
 */
package quavivio.reward

import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.quavivio.QuaviVioDialog.QuaviVioType
import com.pelridor.xchat_core.bean.UserGiftPurseEggScreenListResponse

/**
 * The dialog applies backgroundDrawableResId to its root layout and passes uid and apiEggType to
 * the adapter as its userId and egg type.
 */
data class RecordListPreloadModel(
    val uid: Long,
    val backgroundDrawableResId: Int,
    val itemBackgroundDrawableResId: Int,
    @UserGiftPurseEggScreenListResponse.Companion.ApiEggType
    val apiEggType: Int,
) {

    companion object Factory {
        fun create(
            uid: Long,
            quaviVioType: QuaviVioType,
        ): RecordListPreloadModel {
            // Only GOLDEN gets the golden drawables; every other type falls back to the silver
            // ones, both here and for the row background below.
            val backgroundDrawableResId =
                if (quaviVioType == QuaviVioType.GOLDEN) {
                    R.drawable.bg_pound_golden_reward
                } else {
                    R.drawable.bg_pound_sliver_reward
                }

            val itemBackgroundDrawableResId =
                if (quaviVioType == QuaviVioType.GOLDEN) {
                    R.drawable.bg_item_pound_golden_egg_reward
                } else {
                    R.drawable.bg_item_pound_sliver_egg_reward
                }

            // apiEggType is the value the adapter passes to fetchQuaviVioRecordGiftList.
            return RecordListPreloadModel(
                uid = uid,
                backgroundDrawableResId = backgroundDrawableResId,
                itemBackgroundDrawableResId = itemBackgroundDrawableResId,
                apiEggType = quaviVioType.apiCode,
            )
        }
    }
}
