package com.pelridor.selnerex.ui.widget.indexbar

/**
 * An entry of the list that an IndexBar indexes. IndexBar.setSourceData fills indexPinyin (the
 * sort key) and indexTag (the letter of the entry's section) from getQuery().
 */
abstract class IndexBarItem {
    var indexPinyin: String = ""
    var indexTag: String = ""

    /**
     * Whether the query is turned into pinyin; otherwise it is upper-cased as it is.
     */
    open val isActive: Boolean get() = true

    /**
     * Whether a section header is drawn above the first entry of the section.
     */
    open val isClearable: Boolean get() = true

    abstract fun getQuery(): String
}
