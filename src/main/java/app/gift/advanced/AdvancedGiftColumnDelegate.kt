/*
 * Callback that receives the gift id when an advanced gift column is tapped.
 */
package app.gift.advanced

interface AdvancedGiftColumnDelegate {
    fun onAwardClick(giftId: Int);
}
