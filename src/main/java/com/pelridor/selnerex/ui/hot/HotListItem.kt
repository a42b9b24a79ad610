package com.pelridor.selnerex.ui.hot

/**
 * An item of the generic room and user lists. The list wrappers use itemType as the view type;
 * items without a type of their own use 0.
 */
interface HotListItem {
    val itemType: Int
        get() = 0
}
