package app.hot.recommend

import com.pelridor.selnerex.ui.hot.HotItemUIModel

/**
 * List item that is shown as the recommend title above the recommended rooms.
 *
 * @property _type The view type of the item.
 */
data class RecommendLabelItem(
    private val _type: Int = 2
) : HotItemUIModel {

    /**
     * The default 2 equals the adapter's label type, so this item is drawn by
     * RecommendTitleHolder.
     */
    override fun getItemType(): Int = _type

    override fun toString(): String = "RecommendLabelItemUIModel(_type=$_type)"
}
