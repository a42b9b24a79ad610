/*
 * Banner adapter that mixes three gift-record layouts. getItemViewType reads the record's sub
 * field, onCreateHolder turns that number into a holder class, and onBindView sends each record to
 * whichever holder class it receives. Adding a layout means changing all three methods together.
 */
package app.explore.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemExploreBannerElroRaGiftBinding
import app.databinding.ItemExploreBannerGiftLuckyGiftBinding
import com.pelridor.selnerex.databinding.ItemExploreBannerGiftSuperGiftBinding
import records.GiftRecordItem
import com.youth.banner.adapter.BannerAdapter

class ExploreMultiAdapter : BannerAdapter<GiftRecordItem, RecyclerView.ViewHolder>(null) {

    override fun onBindView(
        holder: RecyclerView.ViewHolder?,
        data: GiftRecordItem,
        position: Int,
        size: Int
    ) {
        // The checks go by holder class, so their order does not matter. A holder of any other
        // class is left unbound.
        if (holder is LuckyGiftHolder) {
            holder.bind(data)
        } else if (holder is RankItemHolder) {
            holder.bind(data)
        } else if (holder is ExploreItemHolder) {
            holder.bind(data)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Uses getRealData so the type comes from the record itself rather than from the banner's
        // raw page position.
        return getRealData(position).sub
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Mapping of sub: 1 gives ExploreItemHolder, 2 gives RankItemHolder, and any other value,
        // including 0 or an unknown code, falls through to LuckyGiftHolder.
        return when (viewType) {
            1 -> {
                //超级礼物
                val superGiftHolder = ItemExploreBannerGiftSuperGiftBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                return ExploreItemHolder(superGiftHolder)
            }

            2 -> {
                //超级火箭
                val rankItemHolder = ItemExploreBannerElroRaGiftBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return RankItemHolder(rankItemHolder)
            }


            else -> {
                //幸运大奖
                val luckyHolder = ItemExploreBannerGiftLuckyGiftBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return LuckyGiftHolder(luckyHolder)
            }
        }
    }
}
