/*
 * Settings for a ping, with defaults of 128 for time to live and 1000 ms for the timeout. The
 * setters clamp values below these floors.
 */
package com.pelridor.xchat_core.utils.pingutil;

public class PingOptions {

    private int timeToLive = 128;
    private int timeoutMillis = 1000;

    public int getTimeToLive() {
        return timeToLive;
    }

    public int getTimeoutMillis() {
        return timeoutMillis;
    }

    public void setTimeToLive(int timeToLive) {
        // Values below 1 become 1. For example, 0 gives 1.
        this.timeToLive = Math.max(timeToLive, 1);
    }

    public void setTimeoutMillis(int timeoutMillis) {
        // The timeout never goes below 1000 ms. For example, 500 gives 1000, and 3000 stays 3000.
        this.timeoutMillis = Math.max(timeoutMillis, 1000);
    }
}
