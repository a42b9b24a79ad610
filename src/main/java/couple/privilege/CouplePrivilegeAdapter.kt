/*
 * Feeds a RecyclerView from one CouplePrivilegeColumnUIModel. Each row inflates a privilege item
 * layout and binds the image and title at the same position. The row count comes from the image
 * list.
 */
package couple.privilege

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.databinding.ItemCoupleSpacePrivilegeBinding

class CouplePrivilegeAdapter(
    private val uiModel: CouplePrivilegeColumnUIModel
) : RecyclerView.Adapter<CouplePrivilegeViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CouplePrivilegeViewHolder {
        val binding = ItemCoupleSpacePrivilegeBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CouplePrivilegeViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: CouplePrivilegeViewHolder,
        position: Int,
    ) {
        // Indexes title by the image position, so title needs at least as many entries as
        // imageUIModels or binding throws IndexOutOfBoundsException.
        holder.bind(uiModel.imageUIModels[position], uiModel.title[position].orEmpty())
    }

    override fun getItemCount(): Int {
        return uiModel.imageUIModels.size
    }

}
