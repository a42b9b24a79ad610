/*
 * Lists small prize images for an optional model. A null model or null image list yields zero
 * items.
 */
package elrora

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemElroRaPrizeSmallBinding
import com.pelridor.selnerex.R

class PrizeImageAdapter(private val model: ElroRaPrizesUIModel?) :
    RecyclerView.Adapter<ElroRaPrizeViewHolder>() {

    override fun onBindViewHolder(holder: ElroRaPrizeViewHolder, position: Int) {
        holder.itemView.setTag(R.id.id_item_position, position)
        // The null-safe chain binds nothing when the model or list is absent. getItemCount keeps
        // position within the list's range.
        model?.imageUIModels?.get(position)?.let(holder::bind)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ElroRaPrizeViewHolder {
        val binding: ItemElroRaPrizeSmallBinding = ItemElroRaPrizeSmallBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ElroRaPrizeViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return model?.imageUIModels?.size ?: 0
    }
}
