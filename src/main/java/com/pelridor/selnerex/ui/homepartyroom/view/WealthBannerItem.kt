package com.pelridor.selnerex.ui.homepartyroom.view

/**
 * One line of the room wealth banner: viewType 1 uses the contribution text layout, any other the
 * game text layout.
 */
data class WealthBannerItem(
    val viewType: Int,
    val text: CharSequence
)
