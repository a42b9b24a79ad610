/*
 * Wraps a query string as a TaskItem. setQuery returns the same object for chaining. Since enabled
 * is never assigned here, isClearable and isActive both report true.
 */
package app.filter2

import com.pelridor.selnerex.ui.widget.indexbar.IndexBarItem as TaskItem

class FilterOption : TaskItem() {
    private val defaultValue = ""
    private var query: String? = null
    override val isClearable: Boolean get() = !enabled
    override val isActive: Boolean get() = !enabled
    private val allKey = "all"
    private var enabled = false

    override fun getQuery(): String {
        // Throws NullPointerException unless setQuery stored a non-null value first.
        return query!!
    }

    fun setQuery(query: String?): FilterOption {
        this.query = query
        return this
    }
}
