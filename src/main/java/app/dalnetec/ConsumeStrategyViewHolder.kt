/*
 * Binds a consume-strategy row to a text view, showing its text and its selected state.
 */
package app.dalnetec

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

class ConsumeStrategyViewHolder(private var contentView: AppCompatTextView) : RecyclerView.ViewHolder(contentView) {
    fun bind(itemUIModel: ConsumeStrategyItem, position: Int) {
        // The position goes into the view's tag and replaces any earlier tag on a recycled view.
        contentView.tag = position
        contentView.isSelected = itemUIModel.isSelected
        contentView.text = itemUIModel.content
    }
}
