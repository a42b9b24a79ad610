package listener

/**
 * Receives what happens to the items of a list: a click or selection on an item (with the tag of
 * the clicked child view, or null for the item itself), the end of loading, and requests to
 * refresh or close. Every callback is optional; an item event arrives at whichever of the item
 * callbacks the receiver overrides.
 */
interface ItemClickListener<T> {

    fun onItemClick(item: T, position: Int, tag: String?) = onItemSelected(item, position, tag)

    fun onItemSelected(item: T, position: Int, tag: String?) = onItemAction(item, position, tag)

    fun onItemAction(item: T, position: Int, tag: String?) = onItemClicked(item, position, tag)

    fun onItemClicked(item: T, position: Int, tag: String?) = onTabSelected(item, position, tag)

    fun onTabSelected(item: T, position: Int, tag: String?) = listViewControllerOnItemSelected(item, position, tag)

    fun listViewControllerOnItemSelected(item: T, position: Int, tag: String?) {}

    /** The list finished loading a page. */
    fun onLoadFinished() {}

    /** The list became empty or stopped being empty. */
    fun updateEmptyState() {}

    /** The list asks to be loaded again from the first page. */
    fun refreshList() {}

    /** The list asks the screen holding it to close. */
    fun dismiss2() {}

    fun dismiss3() {}

    fun dismissAll() {}
}
