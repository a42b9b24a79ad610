/*
 * Holds the price, count and identity fields that every gift item subclass passes up.
 */
package app.gift

abstract class GiftItemBase(
    val giftId: Int,
    val giftType: Int,
    val coinValue: Long,
    val quantity: Int,
    val subtotal: Long,
    val basePrice: Long ,
    val extraValue: Long,
    val advancedLevel: Int,
    val goldPrice: Int


) {
    companion object
}
