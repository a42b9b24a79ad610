/*
 * Feeds contributor frame-and-avatar pairs to a list, one HeadWearAvatarItemBinding row per pair,
 * each bound through RankingViewHolder.
 */
package app.ranking2

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.databinding.HeadWearAvatarItemBinding
import app.loginhelper.ImageUIModel

class RankingAdapter(private val items: List<Pair<Int, ImageUIModel>>?) : RecyclerView.Adapter<RankingViewHolder>() {

    /**
     * A null list shows no rows; onBindViewHolder also skips positions outside the list.
     */
    override fun getItemCount(): Int = items?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankingViewHolder {
        return RankingViewHolder(
            HeadWearAvatarItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: RankingViewHolder, position: Int) {
        items?.getOrNull(position)?.also {
            holder.bindItem(it)
        }
    }
}
