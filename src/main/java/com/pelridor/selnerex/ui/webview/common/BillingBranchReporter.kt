/*
 * Reports billing purchases and registrations as Branch standard events. Each event is tagged with
 * a uid and a "yyyy-MM-dd HH:mm:ss" timestamp taken at call time. The purchase path builds a
 * commerce-product content item from the PurchaseInfo and attaches it to a PURCHASE event whose
 * revenue and currency repeat the item's price. Registration sends a bare event carrying the given
 * user's uid.
 */
@file:JvmName("BillingBranchReporter")

package com.pelridor.selnerex.ui.webview.common

import android.content.Context
import app.billing.PurchaseInfo
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.user.bean.UserInfo
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.util.DateTimeUtils
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.BRANCH_STANDARD_EVENT
import io.branch.referral.util.BranchContentSchema
import io.branch.referral.util.BranchEvent
import io.branch.referral.util.ContentMetadata
import io.branch.referral.util.CurrencyType

fun reportPurchaseDiamond(context: Context, purchaseInfo: PurchaseInfo?) {
    LogUtil.d("BillingManager", "reportPurchaseDiamond: $purchaseInfo")
    // A null purchase is logged above and then dropped, so no event is sent.
    if (purchaseInfo == null) {
        return
    }
    // Price is converted from micros, so priceAmountMicros 4990000 becomes 4.99. A currency code
    // that CurrencyType.getValue does not resolve falls back to USD.
    val universalObject = BranchUniversalObject().setTitle(purchaseInfo.title)
        .setContentMetadata(
            ContentMetadata()
                .addCustomMetadata("uid", CoreManager.getCore(IAuthCore::class.java).currentUid.toString())
                .addCustomMetadata("date", DateTimeUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"))
                .addCustomMetadata("skuDetail", purchaseInfo.originalJson)
                .setPrice(purchaseInfo.priceAmountMicros / 1000000.0, CurrencyType.getValue(purchaseInfo.priceCurrencyCode) ?: CurrencyType.USD)
                .setProductName(purchaseInfo.description)
                .setSku(purchaseInfo.purchaseId)
                .setContentSchema(BranchContentSchema.COMMERCE_PRODUCT)
        )

    // Revenue and currency are derived exactly as for the content item, so the event and its item
    // report the same amount.
    BranchEvent(BRANCH_STANDARD_EVENT.PURCHASE)
        .setCurrency(CurrencyType.getValue(purchaseInfo.priceCurrencyCode) ?: CurrencyType.USD)
        .setDescription("Customer added item to purchase")
        .addCustomDataProperty("uid", CoreManager.getCore(IAuthCore::class.java).currentUid.toString())
        .addCustomDataProperty("date", DateTimeUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"))
        .addContentItems(universalObject)
        .setRevenue(purchaseInfo.priceAmountMicros / 1000000.0)
        .logEvent(context)
}

/**
 * The uid here comes from the passed UserInfo, not from IAuthCore as in the purchase report.
 */
fun reportRegistration(context: Context, accountInfo: UserInfo) {
    BranchEvent(BRANCH_STANDARD_EVENT.COMPLETE_REGISTRATION)
        .addCustomDataProperty("uid", accountInfo.uid.toString())
        .addCustomDataProperty("date", DateTimeUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"))
        .logEvent(context)
}
