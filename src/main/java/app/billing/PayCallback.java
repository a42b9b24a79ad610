/*
 * Outcomes of one purchase attempt, one method per result kind.
 */
package app.billing;

public interface PayCallback {

    void paySuccess(String orderId, PurchaseInfo purchaseInfo);

    void payError();

    void itemAlreadyOwned();

    void itemNotOwned();

    void currentDeviceNotSupport();
}
