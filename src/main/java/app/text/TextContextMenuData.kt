/*
 * Holds ValueHolder components and prints them one per tab-indented line inside brackets.
 */
package app.text

internal class TextContextMenuData(
    private val components: List<ValueHolder>
) {
    companion object {
        private val EMPTY_DATA = TextContextMenuData(emptyList())
    }

    override fun toString(): String = components.joinToString(
        separator = "\n\t",
        prefix = "[\n\t",
        postfix = "\n]"
    ).let {
        "TextContextMenuData(components=$it)"
    }
}
