/*
 * Receives BillingManager events: setup finished, the shared purchase list itself after each
 * update, each consume result, and a cancel notice that does nothing by default.
 */
package app.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchaseListener {

    void onBillingClientSetupFinished(BillingClient mBillingClient);

    void onPurchasesUpdated(List<Purchase> purchases);

    void onConsumeFinished(String token, BillingResult result, Purchase purchase);

    default void payCancel() {
    }

}
