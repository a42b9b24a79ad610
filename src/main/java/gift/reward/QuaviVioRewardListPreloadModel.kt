/*
 * Builds the setup the reward list dialog needs before it loads anything. It holds the uid, the
 * header and item background drawables for the chosen egg type, and the type's API code, which
 * RewardListAdapter later sends with its fetch.
 */
package gift.reward

import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.quavivio.QuaviVioDialog

data class QuaviVioRewardListPreloadModel(
    val uid: Long,
    val backgroundDrawableResId: Int,
    val itemBackgroundDrawableResId: Int,
    val eggType: Int,
) {
    companion object {
        /**
         * Only GOLDEN gets the golden drawables, and every other type falls through to the sliver
         * pair. So a type that is not GOLDEN gets bg_pound_sliver_reward and
         * bg_item_pound_sliver_egg_reward, while eggType is still taken from that type's own
         * apiCode.
         */
        fun create(uid: Long, quaviVioType: QuaviVioDialog.QuaviVioType): QuaviVioRewardListPreloadModel {
            val backgroundDrawableResId: Int
            val itemBackgroundDrawableResId: Int
            if (quaviVioType == QuaviVioDialog.QuaviVioType.GOLDEN) {
                backgroundDrawableResId = R.drawable.bg_pound_golden_reward
                itemBackgroundDrawableResId = R.drawable.bg_item_pound_golden_egg_reward
            } else {
                backgroundDrawableResId = R.drawable.bg_pound_sliver_reward
                itemBackgroundDrawableResId = R.drawable.bg_item_pound_sliver_egg_reward
            }
            return QuaviVioRewardListPreloadModel(
                uid,
                backgroundDrawableResId,
                itemBackgroundDrawableResId,
                quaviVioType.apiCode
            )
        }
    }
}
