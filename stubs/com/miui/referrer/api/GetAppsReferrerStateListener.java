/* Stand-in for the Xiaomi GetApps store's install-referrer API (com.miui.referrer, not served by Maven Central), which
 * the AppsFlyer SDK calls when it starts. This machine has no Xiaomi store: see GetAppsReferrerClient. */
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
