package product

/**
 * Object type that has a unique identifier attached to it.
 */
interface Identified : Item {
    /**
     * Unique identifier associated with this item
     */
    val id : String

    /**
     * short description about this item such that it can be shown in a generic list
     */
    val subtitle : String
}
