/*
 * Fills one list row from an ItemUIModel by loading the avatar through loadImageModel and setting
 * the row's two text views from the model's nickname and date.
 */
package app.talneno

import app.databinding.ItemCoupleSpaceLikeBinding
import com.pelridor.selnerex.utils.loadImageModel
import recycler.BaseViewHolder2

// 定义 ItemViewHolder 类，继承自 BaseViewHolder2，用于显示 ItemUIModel 对象
class ItemViewHolder(val binding: ItemCoupleSpaceLikeBinding) : BaseViewHolder2(binding.root) {
    fun bind(itemUIModel: ItemUIModel) {
        binding.avatarImage.loadImageModel(itemUIModel.imageUIModel)
        binding.timeText.text = itemUIModel.nickname
        binding.nameText.text = itemUIModel.date
    }
}
