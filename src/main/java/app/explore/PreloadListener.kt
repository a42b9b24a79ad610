package app.explore

import com.pelridor.selnerex.ui.explore.filteroptional2.filteroptional.FilterOptionalPreloadModel

/**
 * Receives the filter state when a FilterOptionalDialog closes.
 */
interface PreloadListener {
    fun onPreloadModel(uiModel: FilterOptionalPreloadModel)
}
