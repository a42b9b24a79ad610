/*
 * Shows one privilege entry by loading the image model into the image view and setting the caption
 * text.
 */
package couple.privilege

import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.databinding.ItemCoupleSpacePrivilegeBinding
import app.loginhelper.ImageUIModel
import com.pelridor.selnerex.utils.loadImageModel

class CouplePrivilegeViewHolder(
    private val binding: ItemCoupleSpacePrivilegeBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(
        itemUIModel: ImageUIModel,
        title: String,
    ) {
        binding.imageView.loadImageModel(itemUIModel)
        binding.textView.text = title
        // If the layout uses marquee ellipsizing, selecting the text view starts the scrolling.
        binding.textView.isSelected = true
    }
}
