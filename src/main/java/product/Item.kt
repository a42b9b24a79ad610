package product

/**
 * Object type that can be shown within a generic list or grid.
 */
interface Item
