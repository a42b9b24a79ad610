package app.hot.recommend

import com.pelridor.selnerex.ui.hot.HotItemUIModel

/**
 * List item that is shown as the "no rooms in this country" tip above the recommended rooms.
 *
 * @property _type The view type of the item.
 */
data class RecommendTitleItem(
    private val _type: Int = 1
) : HotItemUIModel {

    /**
     * The default 1 equals the adapter's title type, so this item is drawn by EmptyTipsHolder.
     */
    override fun getItemType(): Int = _type
}
