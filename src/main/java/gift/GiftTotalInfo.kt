/*
 * Holds the giftTotal count that Gson fills from the JSON key giftTotal. It stays 0 when the key
 * is missing and is exposed read-only.
 */
package gift

import com.google.gson.annotations.SerializedName

class GiftTotalInfo {
    @SerializedName("giftTotal")
    private var giftTotal = 0

    fun getGiftTotal(): Int {
        return giftTotal
    }
}
