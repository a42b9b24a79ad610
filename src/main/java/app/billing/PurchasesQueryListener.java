package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Listener for the result of a purchases query.
 */
public interface PurchasesQueryListener {

    /**
     * This is called on the activity's UI thread with the raw result, which may be a failure.
     */
    public void onQueryFinished(BillingResult billingResult, List<Purchase> purchasesList);
}
