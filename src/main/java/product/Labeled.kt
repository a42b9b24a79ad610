package product

/**
 * Display label to be shown within a generic list.
 */
interface Labeled : Item{
    /**
     * display label to be shown in the generic list
     */
    val label : String
}
