/*
 * Wraps a Google Play BillingClient to connect, read owned in-app purchases, look up one product
 * and launch its purchase flow, and consume purchases. Each public entry point goes through
 * runWhenConnected, which either runs the work at once or first calls startSetup and runs it only
 * after a successful connection. The connected flag is the shared state that makes that choice.
 * Billing callbacks are passed to the held Activity's UI thread before PayCallback,
 * PurchasesQueryListener or PurchaseListener is called, so without a live Activity those results
 * are dropped. Purchase updates go through PurchasesUpdatedHandler into a purchases list that both
 * objects share, and destroy tears all of this down.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.qualerix.library_utils.log.LogUtil;
import com.pelridor.xchat_framework.util.util.StringUtils3;
import com.pelridor.xchat_framework.util.util.ToastUtils2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ok.MainThreadHelper;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ConsumeParams;

public class BillingManager {
    private static final String TAG = "BillingManager";

    /**
     * Set to null by destroy. Only queryInAppPurchases and processPurchaseQuery check it before
     * use.
     */
    private BillingClient billingClient;
    /**
     * True only between a successful onBillingSetupFinished and the next disconnect callback.
     * runWhenConnected reads it to choose between running now and connecting first.
     */
    private boolean connected;
    private PurchasesUpdatedHandler purchaseHandler;

    /**
     * Weak so the manager does not keep a screen alive. It is null when the manager is built from
     * a non-Activity context, and then every runOnUiThread call drops its work.
     */
    private WeakReference<Activity> activityRef;
    private final Context appContext;
    private PurchaseListener listener;
    /**
     * The same list object is held by purchaseHandler, which appends to it. processPurchaseQuery
     * clears it before a query result is replayed through the handler.
     */
    private final List<Purchase> purchases = new ArrayList<>();
    /**
     * Holds the tokens passed to consume. The set is created lazily and never emptied, so each
     * token is sent for consuming at most once per manager.
     */
    private Set<String> pendingConsumeTokens;

    public BillingManager(final Context act, PurchaseListener listener) {
        LogUtil.d(TAG, "Creating Billing client.");
        // Only an Activity can launch a billing flow or host UI-thread callbacks, so it is kept
        // apart from the application context that builds the client.
        Activity activity = act instanceof  Activity ? (Activity) act : null;
        if (activity != null) {
            this.activityRef = new WeakReference<>(activity);
            appContext = activity.getApplicationContext();
        } else {
            this.activityRef = null;
            appContext = act.getApplicationContext();
        }

        this.listener = listener;
        // Purchase results from the client go to this handler, not to BillingManager, and the
        // handler fills the shared purchases list.
        this.purchaseHandler = new PurchasesUpdatedHandler(listener, purchases);
        billingClient = BillingClient.newBuilder(appContext)
                .setListener(purchaseHandler)
                .enablePendingPurchases()
                .build();

        LogUtil.d(TAG, "Starting setup.");
        // The constructor connects at once. On success it tells the listener and loads owned
        // in-app purchases with a null query listener, so only processPurchaseQuery sees that
        // first result.
        startSetup(new Runnable() {
            @Override
            public void run() {
                if (BillingManager.this.listener == null || billingClient == null) {
                    ToastUtils2.showShort("google pay init error");
                    return;
                }
                // Notifying the listener that billing client is ready
                BillingManager.this.listener.onBillingClientSetupFinished(billingClient);
                // IAB is fully set up. Now, query all inventory.
                LogUtil.d(TAG, "Setup successful. Querying inventory.");
                queryInventory(null);
            }
        });
    }

    /**
     * The client must be connected for this call; consume routes it through runWhenConnected.
     */
    private void consumePurchase(Purchase purchase, ConsumeResponseListener consumeListener) {
        ConsumeParams consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();
        billingClient.consumeAsync(consumeParams, consumeListener);
    }

    private void launchInAppFlow(SkuDetails skuDetails, String encryptMsg, String orderId, PayCallback payCallback) {
        // The SKU is sent with encryptMsg as the account id and orderId as the profile id, then
        // the launch response is mapped to one PayCallback method.
        LogUtil.d(TAG, "Launching in-app purchase flow. Replace old SKU? " + false);
        BillingFlowParams purchaseParams = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails)
                .setObfuscatedAccountId(encryptMsg)
                .setObfuscatedProfileId(orderId)
                .build();
        final Activity activity = getActivity();
        // launchBillingFlow needs a live Activity. Without one the flow is skipped and payCallback
        // is never called.
        if (isActivityUnusable(activity)) {
            LogUtil.w(TAG, "Cannot launch billing flow. Activity reference is null or finishing.");
            return;
        }
        BillingResult responseCode = billingClient.launchBillingFlow(activity, purchaseParams);
        if (payCallback != null) {
            LogUtil.d(TAG, "launchBillingFlow result responseCode(): " + responseCode.getResponseCode());
            // OK here means only that the flow opened, and paySuccess is sent at that point; the
            // purchase result itself arrives later through PurchasesUpdatedHandler. USER_CANCELED
            // reports nothing, and any code not listed counts as payError.
            switch (responseCode.getResponseCode()) {
                case 0: // OK
                    payCallback.paySuccess(orderId, PurchaseInfo.Factory.fromSkuDetails(skuDetails));
                    break;
                case 6: // ERROR
                    payCallback.payError();
                    break;
                case 1: // USER_CANCELED: nothing to report here
                    break;
                case 8: // ITEM_NOT_OWNED
                    payCallback.itemNotOwned();
                    break;
                case 7: // ITEM_ALREADY_OWNED
                    payCallback.itemAlreadyOwned();
                    break;
                case -2: // FEATURE_NOT_SUPPORTED
                    payCallback.currentDeviceNotSupport();
                    break;
                default:
                    payCallback.payError();
                    break;
            }
        }
    }

    /**
     * Works like launchInAppFlow, but the ProductDetails is wrapped in a one-element
     * ProductDetailsParams list. Any exception is logged and swallowed, so payCallback may then
     * hear nothing.
     */
    private void launchProductDetailsFlow(ProductDetails productDetails, String encryptMsg, String orderId, PayCallback payCallback) {
        try {
            LogUtil.d(TAG, "initiatePurchaseFlowV6 Launching in-app purchase flow. Replace old ProductDetails? " + false);
            LogUtil.d(TAG, "initiatePurchaseFlowV6 getOfferToken: " + productDetails.getProductId());

            List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>();
            productDetailsParamsList.add(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(productDetails)
                            .build()
            );
            LogUtil.d(TAG, "initiatePurchaseFlowV6 BillingFlowParams build");
            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productDetailsParamsList)
                    .setObfuscatedAccountId(encryptMsg)
                    .setObfuscatedProfileId(orderId)
                    .build();
            LogUtil.d(TAG, "initiatePurchaseFlowV6 billingFlowParams: " + billingFlowParams);

            final Activity activity = getActivity();
            if (isActivityUnusable(activity)) {
                LogUtil.w(TAG, "Cannot launch billing flow V6. Activity reference is null or finishing.");
                return;
            }
            BillingResult responseCode = billingClient.launchBillingFlow(activity, billingFlowParams);
            if (payCallback != null) {
                LogUtil.d(TAG, "initiatePurchaseFlowV6 launchBillingFlow result responseCode(): " + responseCode);
                switch (responseCode.getResponseCode()) {
                    case 0: // OK
                        payCallback.paySuccess(orderId, PurchaseInfo.Factory.fromPurchase(productDetails));
                        break;
                    case 6: // ERROR
                        payCallback.payError();
                        break;
                    case 1: // USER_CANCELED: nothing to report here
                        break;
                    case 8: // ITEM_NOT_OWNED
                        payCallback.itemNotOwned();
                        break;
                    case 7: // ITEM_ALREADY_OWNED
                        payCallback.itemAlreadyOwned();
                        break;
                    case -2: // FEATURE_NOT_SUPPORTED
                        payCallback.currentDeviceNotSupport();
                        break;
                    default:
                        payCallback.payError();
                        break;
                }
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "initiatePurchaseFlowV6 catch failed: " + e.getLocalizedMessage());
        }
    }

    /**
     * Reports the result of a purchases query to the listener and processes it.
     */
    private void handleQueryPurchasesResult(PurchasesQueryListener listener, BillingResult billingResult, List purchasesList, long start) {
        // A null listener, as in the constructor's first query, only skips the report; the result
        // is still processed.
        if (null != listener) {
            listener.onQueryFinished(billingResult, purchasesList);
        }
        LogUtil.i(TAG, "Querying purchases elapsed time: " + (System.currentTimeMillis() - start) + "ms");
        if (billingResult.getResponseCode() == 0) {
            LogUtil.i(TAG, "Skipped subscription purchases query since they are not supported");
        } else {
            LogUtil.e(TAG, "queryPurchases() got an error response code: " + billingResult.getResponseCode());
        }
        // Runs after the listener has been told, whatever the response code was;
        // processPurchaseQuery then ignores any result that is not OK.
        processPurchaseQuery(billingResult, purchasesList);
    }

    private void dispatchQueryResult(PurchasesQueryListener listener, BillingResult billingResult, List purchasesList, long start) {
        runOnUiThread(() -> handleQueryPurchasesResult(listener, billingResult, purchasesList, start));
    }

    private void postQueryResult(PurchasesQueryListener listener, long start, BillingResult billingResult, List purchasesList) {
        // Query results take two hops: first they are posted to the main-thread handler, then they
        // pass through runOnUiThread, which drops them if no usable Activity is held.
        MainThreadHelper.handler().post(() -> dispatchQueryResult(listener, billingResult, purchasesList, start));
    }

    private void queryInAppPurchases(PurchasesQueryListener listener) {
        if (billingClient != null) {
            final long start = System.currentTimeMillis();
            // Only the inapp purchase type is queried; subscriptions are never read here.
            billingClient.queryPurchasesAsync("inapp",
                    (billingResult, purchasesList) -> postQueryResult(listener, start, billingResult, purchasesList));
        }
    }

    /**
     * Runs on the UI thread. An OK result with an empty list shows the debug message, if there is
     * one, as a toast and then calls payError. Otherwise only the first product is launched, once
     * connected. Other codes map to the same callbacks as in launchInAppFlow.
     */
    private void handleProductDetailsResult(PayCallback listener, int responseCode, List productDetails, BillingResult queryRet,
                                            String encryptMsg, String orderId) {
        if (listener != null) {
            switch (responseCode) {
                case 0: // OK
                    if (productDetails.isEmpty()) {
                        if (StringUtils3.isNotEmpty(queryRet.getDebugMessage())) {
                            ToastUtils2.showLong(queryRet.getDebugMessage());
                        }
                        listener.payError();
                    } else {
                        launchProductFlowWhenReady((ProductDetails) productDetails.get(0), encryptMsg, orderId, listener);
                    }
                    break;
                case 6: // ERROR
                    listener.payError();
                    break;
                case 1: // USER_CANCELED: nothing to report here
                    break;
                case 8: // ITEM_NOT_OWNED
                    listener.itemNotOwned();
                    break;
                case 7: // ITEM_ALREADY_OWNED
                    listener.itemAlreadyOwned();
                    break;
                case -2: // FEATURE_NOT_SUPPORTED
                    listener.currentDeviceNotSupport();
                    break;
                default:
                    listener.payError();
                    break;
            }
        }
    }

    private void handleProductDetailsResponse(PayCallback listener, String encryptMsg, String orderId,
                                              BillingResult queryRet, List productDetails) {
        // The response code is read here, on the callback thread, and captured for the UI-thread
        // step.
        final int responseCode = queryRet.getResponseCode();
        LogUtil.i(TAG, "initiatePurchaseFlowV6 billingResult: " + queryRet +  ", productDetailsList: " + productDetails.size());
        runOnUiThread(() -> handleProductDetailsResult(listener, responseCode, productDetails, queryRet, encryptMsg, orderId));
    }

    private void handleSkuDetailsResult(PayCallback listener, int responseCode, List skuDetails, String encryptMsg, String orderId) {
        if (listener != null) {
            switch (responseCode) {
                case 0: // OK
                    // A null list and an empty list both end in payError.
                    if (skuDetails == null || skuDetails.size() <= 0) {
                        listener.payError();
                    } else {
                        launchSkuFlowWhenReady((SkuDetails) skuDetails.get(0), encryptMsg, orderId, listener);
                    }
                    break;
                case 6: // ERROR
                    listener.payError();
                    break;
                case 1: // USER_CANCELED: nothing to report here
                    break;
                case 8: // ITEM_NOT_OWNED
                    listener.itemNotOwned();
                    break;
                case 7: // ITEM_ALREADY_OWNED
                    listener.itemAlreadyOwned();
                    break;
                case -2: // FEATURE_NOT_SUPPORTED
                    listener.currentDeviceNotSupport();
                    break;
                default:
                    listener.payError();
                    break;
            }
        }
    }

    private void handleSkuDetailsResponse(PayCallback listener, String encryptMsg, String orderId,
                                          BillingResult queryRet, List skuDetails) {
        final int responseCode = queryRet.getResponseCode();
        LogUtil.i(TAG, "initiatePurchaseFlow billingResult.getResponseCode(): " + responseCode + ", " + queryRet.getDebugMessage());
        runOnUiThread(() -> handleSkuDetailsResult(listener, responseCode, skuDetails, encryptMsg, orderId));
    }

    /**
     * Picks the lookup by the feature check below. Response 0 selects queryProductDetailsAsync
     * with type inapp; any other response selects querySkuDetailsAsync with the caller's
     * productType. In both paths orderId is the product id searched for, and loginId is what the
     * later steps receive as orderId and set as the profile id.
     */
    private void queryAndLaunchPurchase(String orderId, PayCallback listener,
                                        String encryptMsg, String loginId, String productType) {
        // "fff" is the product details feature type
        BillingResult ret = billingClient.isFeatureSupported("fff");
        int responseCode = ret.getResponseCode();
        LogUtil.w(TAG, "billind-client FeatureType.PRODUCT_DETAILS: " + responseCode);
        if (responseCode == 0) {
            // Query the purchase async
            QueryProductDetailsParams.Product orderItem = QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(orderId)
                    .setProductType("inapp")
                    .build();
            List<QueryProductDetailsParams.Product> orderList = new ArrayList<>();
            orderList.add(orderItem);

            QueryProductDetailsParams queryProductDetailsParams =
                    QueryProductDetailsParams.newBuilder()
                            .setProductList(orderList)
                            .build();
            LogUtil.i(TAG, "initiatePurchaseFlowV6 billingResult.getResponseCode(): " + orderId);
            billingClient.queryProductDetailsAsync(queryProductDetailsParams, (billingResult, productDetailsList) -> {
                handleProductDetailsResponse(listener, encryptMsg, loginId, billingResult, productDetailsList);
            });
        } else {
            List<String> skuList = new ArrayList<>(1);
            skuList.add(orderId);
            SkuDetailsParams.Builder skuParams = SkuDetailsParams.newBuilder().setSkusList(skuList).setType(productType);

            // Query the purchase async
            billingClient.querySkuDetailsAsync(skuParams.build(), (billingResult, skuDetails) -> {
                handleSkuDetailsResponse(listener, encryptMsg, loginId, billingResult, skuDetails);
            });
        }
    }

    /**
     * Handle a result from querying of purchases and report an updated list to the listener
     */
    private void processPurchaseQuery(BillingResult result, List<Purchase> purchases) {
        // A null client, as after destroy, or a result that is not OK leaves the stored list
        // untouched.
        if ((null == billingClient) || (result.getResponseCode() != 0)) {
            LogUtil.w(TAG, "Billing client was null or result code (" + result.getResponseCode() + ") was bad - quitting");
            return;
        }
        LogUtil.d(TAG, "Query inventory was successful.");
        // Replace the stored purchases with the new list and notify the listener
        this.purchases.clear();
        // Replaying the result through the handler refills the shared list from empty and notifies
        // the listener, as long as the handler's listener is still reachable. For example, two
        // stored purchases plus a query returning one leaves one.
        purchaseHandler.onPurchasesUpdated(result, purchases);
    }

    /**
     * Drops the runnable silently when the Activity is missing, finishing or destroyed.
     */
    private void runOnUiThread(Runnable runnable) {
        Activity activity = getActivity();
        if (isActivityUnusable(activity)) return;
        activity.runOnUiThread(runnable);
    }

    /**
     * Runs the work synchronously when connected. Otherwise it opens a new connection and runs the
     * work only if setup succeeds; a failed setup shows a toast and the work is lost. Each call
     * made while disconnected starts its own connection attempt.
     */
    private void runWhenConnected(Runnable runnable) {
        if (connected) {
            runnable.run();
        } else {
            // Not connected: set up the connection first, then run.
            startSetup(runnable);
        }
    }

    private Activity getActivity() {
        if (activityRef == null) return null;
        return activityRef.get();
    }

    private void launchSkuFlowWhenReady(SkuDetails skuDetails, String encryptMsg, String orderId, PayCallback payCallback) {
        // The connection can drop between the details query and the launch, so the launch goes
        // through runWhenConnected again.
        runWhenConnected(() -> launchInAppFlow(skuDetails, encryptMsg, orderId, payCallback));
    }

    private void launchProductFlowWhenReady(ProductDetails productDetails, String encryptMsg, String orderId, PayCallback payCallback) {
        runWhenConnected(() -> launchProductDetailsFlow(productDetails, encryptMsg, orderId, payCallback));
    }

    private boolean isActivityUnusable(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    private void notifyConsumeFinished(String token, BillingResult result, Purchase purchase) {
        // A local copy keeps destroy from nulling the field between the check and the call.
        PurchaseListener listener = this.listener;
        if (listener != null) {
            listener.onConsumeFinished(token, result, purchase);
        }
    }

    private void postConsumeFinished(Purchase purchase, BillingResult result, String token) {
        runOnUiThread(() -> notifyConsumeFinished(token, result, purchase));
    }

    /**
     * Queries the in-app purchases and reports them to the given listener.
     */
    public void queryInventory(final PurchasesQueryListener listener) {
        // A null listener is allowed; results then only update the shared list through
        // processPurchaseQuery.
        runWhenConnected(() -> queryInAppPurchases(listener));
    }

    /**
     * Looks up the product and launches the purchase flow for it.
     */
    public void launchPurchaseFlow(String productType, String orderId, String encryptMsg, String loginId, PayCallback listener) {
        // This only logs; the lookup is still deferred by runWhenConnected.
        if (!connected) {
            LogUtil.d(TAG, "服务没有连接!");
        }
        runWhenConnected(() -> queryAndLaunchPurchase(orderId, listener, encryptMsg, loginId, productType));
    }

    /**
     * executeOnSuccess may be null. It runs inside the setup callback, and only when the response
     * code is 0.
     */
    public void startSetup(Runnable executeOnSuccess) {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                LogUtil.d(TAG, "Setup finished. Response code: " + billingResult.getResponseCode());

                if (billingResult.getResponseCode() == 0) {
                    connected = true;
                    if (executeOnSuccess != null) {
                        executeOnSuccess.run();
                    }
                } else {
                    ToastUtils2.showShort(billingResult.getDebugMessage());
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                LogUtil.w(TAG, "Setup ServiceDisconnected");
                // Nothing reconnects here; the next runWhenConnected call starts a new setup.
                connected = false;
            }
        });
    }

    /**
     * Consumes the purchase once; repeated calls for the same token are skipped.
     */
    public void consume(final Purchase purchase) {
        // The first call only creates the set; the duplicate check is skipped because the set is
        // still empty.
        if (pendingConsumeTokens == null) {
            pendingConsumeTokens = new HashSet<>();
        } else if (pendingConsumeTokens.contains(purchase.getPurchaseToken())) {
            LogUtil.i(TAG, "Token was already scheduled to be consumed - skipping...");
            return;
        }

        // The token is recorded before consuming is attempted. A failed consume, or a setup that
        // never succeeds, therefore still blocks later calls for the same token.
        pendingConsumeTokens.add(purchase.getPurchaseToken());
        // Generating Consume Response listener
        final ConsumeResponseListener onConsumeListener =
                (billingResult, outToken) -> postConsumeFinished(purchase, billingResult, outToken);
        // Creating a runnable from the request to use it inside our connection retry policy below
        runWhenConnected(() -> consumePurchase(purchase, onConsumeListener));
    }

    /**
     * Clean up the manager.
     */
    public void destroy() {
        LogUtil.d(TAG, "Destroying the manager.");
        // After destroy, the client, handler, listener and Activity reference are all null.
        // pendingConsumeTokens is kept.
        if (billingClient != null) {
            billingClient.endConnection();
            billingClient = null;
        }
        if (purchaseHandler != null) {
            // release clears the handler's listener reference and the shared list, which is the
            // same object as purchases.
            purchaseHandler.release();
            purchaseHandler = null;
        }
        if (listener != null) {
            listener = null;
        }
        purchases.clear();
        if (activityRef != null) {
            activityRef.clear();
            activityRef = null;
        }
    }
}
