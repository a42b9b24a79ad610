/*
 * Specialises the gift cell for celebrity mode. After the parent bind, it resizes the image, the
 * name and price text and the coin icon, choosing either the large first-slot set or the smaller
 * cell set. It then shows a rank badge, checking ranks 1 to 3 first and isCelebrityMine after
 * that. The badge is hidden while filtering or when no case matches.
 */
package gift2

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.pay.giftpurchasableview.PurchaseCondition
import com.pelridor.xchat_core.gift.GiftInfo
import com.selnerex.uikit.utils.Dimens

class CelebrityGiftViewHolder(itemView: View) : GiftViewHolder(itemView) {

    /**
     * Every path after the size branch either sets an image and shows this view or clears it and
     * hides it, so a recycled cell does not keep an old badge.
     */
    private val rankView = itemView.findViewById<AppCompatImageView>(R.id.celebrityGiftRank)

    override fun bind(
            giftInfo: GiftInfo,
            purchaseCondition: PurchaseCondition,
            isSlot1: Boolean,
            useLargeSize: Boolean,
            isFiltering: Boolean
    ) {
        // The parent bind runs first, so the sizes and badge set below are applied last.
        super.bind(giftInfo, purchaseCondition, isSlot1, useLargeSize, isFiltering)

        // Without the large size the parent's layout stands and the rank badge is left untouched.
        if (!useLargeSize) {
            return
        }
        if (isSlot1) {
            getGiftImage().updateLayoutParams {
                width = Dimens.dpToPx(130)
                height = Dimens.dpToPx(130)
            }
            getGiftName().textSize = 14f
            getGiftGold().textSize = 12f
            // If getDrawable returns null, let still runs with null and the price text ends up
            // with no start icon.
            ContextCompat.getDrawable(getGiftGold().context, R.drawable.ic_room_mode_purchase_item_coin)?.apply {
                setBounds(0, 0, Dimens.dpToPx(12), Dimens.dpToPx(12))
            }.let { getGiftGold().setCompoundDrawablesRelative(it, null, null, null) }
        } else {
            getGiftImage().updateLayoutParams {
                width = Dimens.dpToPx(48)
                height = Dimens.dpToPx(48)
            }
            getGiftName().textSize = 10f
            getGiftGold().textSize = 8f
            // Clears the start drawable before the smaller coin is set.
            getGiftGold().setCompoundDrawablesRelative(null, null, null, null)
            ContextCompat.getDrawable(getGiftGold().context, R.drawable.ic_room_mode_purchase_item_coin)?.apply {
                setBounds(0, 0, Dimens.dpToPx(8), Dimens.dpToPx(8))
            }.let { getGiftGold().setCompoundDrawablesRelative(it, null, null, null) }
        }

        if (isFiltering) {
            rankView.setImageDrawable(null)
            rankView.visibility = View.GONE
            return
        }

        // Ranks 1 to 3 take precedence over isCelebrityMine: rank 2 with isCelebrityMine true
        // shows the no2 badge, while rank 4 with it true shows the mine badge.
        val rankResId = when {
            giftInfo.celebrityRank == 1 -> R.drawable.ic_celebrity_gift_no1
            giftInfo.celebrityRank == 2 -> R.drawable.ic_celebrity_gift_no2
            giftInfo.celebrityRank == 3 -> R.drawable.ic_celebrity_gift_no3
            giftInfo.isCelebrityMine -> R.drawable.ic_celebrity_gift_mine
            else -> null
        }

        // Clearing the drawable as well as hiding the view drops the previous item's image from a
        // recycled cell.
        if (rankResId == null) {
            rankView.setImageDrawable(null)
            rankView.visibility = View.GONE
            return
        }

        rankView.setImageResource(rankResId)
        rankView.visibility = View.VISIBLE
    }
}
