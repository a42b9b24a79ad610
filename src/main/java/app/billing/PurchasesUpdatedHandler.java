/*
 * Appends each successful purchase update to a list shared with BillingManager, then passes the
 * whole list, not only the new entries, to a weakly held PurchaseListener. BillingManager also
 * calls onPurchasesUpdated directly after a query, clearing the list first, so the list then
 * matches that query. release empties both the reference and the list.
 */
package app.billing;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.lang.ref.WeakReference;
import java.util.List;

import com.android.billingclient.api.PurchasesUpdatedListener;

/**
 * Forwards purchase updates from the billing client to the listener.
 */
class PurchasesUpdatedHandler implements PurchasesUpdatedListener {
    private static final String TAG = "BillingManager";

    /**
     * Once the listener is garbage collected, updates are dropped and the list is not changed.
     */
    private final WeakReference<PurchaseListener> listenerRef;

    /**
     * The same object as BillingManager's purchases, so additions made here show up there.
     */
    private final List<Purchase> purchases;

    public PurchasesUpdatedHandler(PurchaseListener listener, List<Purchase> purchases) {
        listenerRef = new WeakReference<>(listener);
        this.purchases = purchases;
    }

    private void addPurchase(Purchase purchase) {
        purchases.add(purchase);
    }

    /**
     * Adds the updated purchases to the shared list and notifies the listener,
     * or reports a cancel when the update failed.
     */
    @Override
    public void onPurchasesUpdated(BillingResult resultCode, List<Purchase> newPurchases) {
        PurchaseListener listener = this.listenerRef.get();
        if (listener == null) {
            Log.w(TAG, "onPurchasesUpdated() listener already GC'd, skipping.");
            return;
        }

        if (resultCode.getResponseCode() == 0) {
            // A null list on success still notifies the listener, with the list unchanged.
            if (newPurchases != null) {
                for (Purchase purchase : newPurchases) {
                    addPurchase(purchase);
                }
            }
            listener.onPurchasesUpdated(purchases);
        } else if (resultCode.getResponseCode() == 1) {
            Log.i(TAG, "onPurchasesUpdated() - user cancelled the purchase flow - skipping");
            listener.payCancel();
        } else {
            Log.w(TAG, "onPurchasesUpdated() got unknown resultCode: " + resultCode.getResponseCode());
            listener.payCancel();
        }
    }

    void release() {
        this.listenerRef.clear();
        this.purchases.clear();
    }
}
