/*
 * Turns Play Billing product metadata into one flat value, whether it arrives as the newer
 * ProductDetails or the older SkuDetails. Both factories in the Factory companion fill the same
 * constructor in the same order, so callers can treat the two sources alike. Only the
 * ProductDetails path has to supply fallbacks, for when no one-time offer is present.
 */
package app.billing

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.SkuDetails

data class PurchaseInfo(
    val purchaseId: String,
    val priceCurrencyCode: String,
    val type: String,
    val title: String,
    val description: String,
    val priceAmountMicros: Long,
    val originalJson: String,
    val price: String
) {
    /**
     * Lists every property, originalJson included, so logged output carries the full raw payload.
     */
    override fun toString(): String {
        return "PurchaseInfo(purchaseId='$purchaseId', priceCurrencyCode='$priceCurrencyCode', type='$type', " +
            "title='$title', description='$description', priceAmountMicros=$priceAmountMicros, " +
            "originalJson='$originalJson', price='$price')"
    }

    companion object Factory {
        /**
         * Price fields come only from the one-time offer. When it is null, the currency and
         * formatted price become "N/A" and the micros become -1, so price math must check for -1
         * first.
         */
        fun fromPurchase(purchaseRawItem: ProductDetails): PurchaseInfo {
            val productDetail = purchaseRawItem.oneTimePurchaseOfferDetails

            val currencyISOCode = productDetail?.priceCurrencyCode ?: "N/A"
            val formattedPrice = productDetail?.formattedPrice ?: "N/A"
            val productType = purchaseRawItem.productType
            val productTitle = purchaseRawItem.title
            val productDescription = purchaseRawItem.description
            val priceAmountMicros = productDetail?.priceAmountMicros ?: -1L
            // Taken from toString(), whereas fromSkuDetails copies SkuDetails.originalJson
            // directly.
            val originalJson = purchaseRawItem.toString()
            val productId = purchaseRawItem.productId
            return PurchaseInfo(
                productId,
                currencyISOCode,
                productType,
                productTitle,
                productDescription,
                priceAmountMicros,
                originalJson,
                formattedPrice
            )
        }

        /**
         * Each field maps one-to-one with no fallback values.
         */
        fun fromSkuDetails(purchaseRawItem: SkuDetails): PurchaseInfo {
            val productId = purchaseRawItem.sku
            val currencyISOCode = purchaseRawItem.priceCurrencyCode
            val formattedPrice = purchaseRawItem.price
            val productTitle = purchaseRawItem.title
            val productDescription = purchaseRawItem.description
            val priceAmountMicros = purchaseRawItem.priceAmountMicros
            val originalJson = purchaseRawItem.originalJson
            val productType = purchaseRawItem.type
            return PurchaseInfo(
                productId,
                currencyISOCode,
                productType,
                productTitle,
                productDescription,
                priceAmountMicros,
                originalJson,
                formattedPrice
            )
        }
    }
}
