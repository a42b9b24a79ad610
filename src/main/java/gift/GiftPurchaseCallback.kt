package gift

/**
 * Told when a receiver in the gift sheet's member list is ticked or unticked; selectedCount is
 * the count after the change.
 */
interface GiftPurchaseCallback {
    fun onSelectChanged(position: Int, selected: Boolean, selectedCount: Int)
}
