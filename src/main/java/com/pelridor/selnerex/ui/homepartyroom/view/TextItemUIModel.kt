/*
 * Text plus count for one list item; the empty companion lets extensions attach to it.
 */
package com.pelridor.selnerex.ui.homepartyroom.view

class TextItemUIModel(
    var text: String,
    val count: Int
) {
    companion object
}
