/* Stand-in for the Xiaomi GetApps store's install-referrer API (com.miui.referrer, not served by Maven Central): the
 * referrer that the store reports. This machine has no Xiaomi store, so none is ever handed out. */
package com.miui.referrer.api;

public class GetAppsReferrerDetails {
    private String installReferrer;
    private String installVersion;
    private long clickSeconds;
    private long installSeconds;

    public String getInstallReferrer() {
        return installReferrer;
    }

    public String getInstallVersion() {
        return installVersion;
    }

    public long getReferrerClickTimestampSeconds() {
        return clickSeconds;
    }

    public long getReferrerClickTimestampServerSeconds() {
        return clickSeconds;
    }

    public long getInstallBeginTimestampSeconds() {
        return installSeconds;
    }

    public long getInstallBeginTimestampServerSeconds() {
        return installSeconds;
    }
}
