/*
 * Serves a mixed gift banner with three item layouts. getItemViewType takes each entry's viewType,
 * onCreateHolder turns it into a super, bomb or lucky gift holder, and onBindView hands the entry
 * to that holder's bindItem. An entry with viewType 2 therefore binds through BombGiftHolder. An
 * unknown value such as 0 or 7 falls back to the lucky gift layout.
 */
package com.pelridor.selnerex.ui.explore.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.databinding.ItemExploreBannerElroRaGiftBinding
import com.pelridor.selnerex.databinding.ItemExploreBannerGiftLuckyGiftBinding
import com.pelridor.selnerex.databinding.ItemExploreBannerGiftSuperGiftBinding
import com.youth.banner.adapter.BannerAdapter
import model.ExploreBannerItem

class GiftBannerAdapter : BannerAdapter<ExploreBannerItem, RecyclerView.ViewHolder>(null) {

    override fun onBindView(
        holder: RecyclerView.ViewHolder?, data: ExploreBannerItem, position: Int, size: Int
    ) {
        // Holders of any other type are left unbound; all three types that onCreateHolder creates
        // are covered here.
        when (holder) {
            is LuckyGiftHolder -> {
                holder.bindItem(data)
            }

            is BombGiftHolder -> {
                holder.bindItem(data)
            }

            is SuperGiftHolder -> {
                holder.bindItem(data)
            }
        }
    }

    // View type 1 is a super gift, 2 a bomb gift, anything else a lucky gift
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val binding = ItemExploreBannerGiftSuperGiftBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            SuperGiftHolder(binding)
        } else if (viewType == 2) {
            val binding = ItemExploreBannerElroRaGiftBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            BombGiftHolder(binding)
        } else {
            val binding = ItemExploreBannerGiftLuckyGiftBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            LuckyGiftHolder(binding)
        }
    }

    /**
     * The type comes from the entry that getRealData returns for this position, not from the
     * position itself.
     */
    override fun getItemViewType(position: Int): Int {
        return getRealData(position).viewType
    }
}
