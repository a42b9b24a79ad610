/*
 * Rate-limits repeated actions per key. Each key gets its own entry that remembers when an action
 * last passed, and calls within the interval count as throttled.
 */
package com.pelridor.selnerex.utils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class ClickThrottler {

    private class ThrottleEntry {
        private int intervalMillis;
        private long lastTime = 0;

        public ThrottleEntry(int intervalMillis) {
            this.intervalMillis = intervalMillis;
        }

        public boolean isTooFrequent() {
            long curTime = Calendar.getInstance().getTimeInMillis();
            // The gap must be strictly greater than the interval, so with 1000 ms a call exactly
            // 1000 ms later is still throttled; throttled calls leave lastTime unchanged.
            if (curTime - lastTime > intervalMillis) {
                lastTime = curTime;
                return false;
            } else {
                return true;
            }
        }
    }

    private final Map<String, ThrottleEntry> entries = new HashMap<>();

    public boolean isThrottled(Object sign) {
        return isThrottledWithInterval(sign == null ? Thread.currentThread().getStackTrace()[2].getMethodName() : sign, 1000);
    }

    public boolean isThrottledWithInterval(Object sign, int intervalMillis) {
        String tag = sign == null ? Thread.currentThread().getStackTrace()[2].getMethodName() : sign.toString();
        // The interval only takes effect the first time a key is seen.
        if (entries.get(tag) == null) entries.put(tag, new ThrottleEntry(intervalMillis));
        return entries.get(tag).isTooFrequent();
    }


}
