/*
 * Subtitle row model; item type 1 makes the adapter render it as a bold title.
 */
package roomlabel

import com.pelridor.selnerex.ui.hot.HotItemUIModel

data class SubtitleItemUIModel(val content: String) : HotItemUIModel {

    override fun getItemType(): Int = 1
}
