/*
 * Shows a fixed list of ranking items, building one UserListViewHolder per row and binding each by
 * position.
 */
package elrora

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ActiveRoomRankingItemBinding
import jalvilix.ItemUIModel as RankingItemUIModel

class UserListAdapter(
    private val itemUIModels: List<RankingItemUIModel>,
) : RecyclerView.Adapter<UserListViewHolder>() {

    override fun onBindViewHolder(holder: UserListViewHolder, position: Int) {
        holder.bind(itemUIModels[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserListViewHolder {
        val viewHolder = UserListViewHolder(
            ActiveRoomRankingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
        // The name text is made fully transparent once, when the holder is created, not on each
        // bind; alpha 0 keeps its space in the layout.
        viewHolder.binding.tvName.alpha = 0F
        return viewHolder
    }

    override fun getItemCount(): Int {
        return itemUIModels.size
    }

}
