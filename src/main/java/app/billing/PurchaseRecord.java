/*
 * Mutable holder that pairs a Purchase with a retry count starting at 3. The class itself only
 * stores and returns both values and applies no retry logic.
 */
package app.billing;

import com.android.billingclient.api.Purchase;

public class PurchaseRecord {
    private Purchase purchase;
    private int retryCount = 3;

    public PurchaseRecord(Purchase purchase) {
        this.purchase = purchase;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public Purchase getPurchase() {
        return purchase;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setPurchase(Purchase purchase) {
        this.purchase = purchase;
    }
}
