package product

/**
 * Object type that has a unique code attached to it.
 */
interface Coded : Item {
    /**
     * unique code associated  with this item.
     */
    val code: String

    /**
     * name of this item that should be displayed in a generic grid/list
     */
    fun name(): String
}
