package com.pelridor.xchat_core.libcommon.net.statistic;

import com.qualerix.library_utils.log.LogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Records the app's statistics events. Events are written to the log with the current user id and
 * user properties; params put with {@link #putParams} go with the next {@link #onEventWithParams}.
 */
public class StatisticManager {
    private static final String TAG = "StatisticManager";
    private static final StatisticManager INSTANCE = new StatisticManager();

    private final Map<String, String> pendingParams = new HashMap<>();
    private final Map<String, String> userProperties = new HashMap<>();
    private long userId;

    public static StatisticManager get() {
        return INSTANCE;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserProperty(String name, String value) {
        synchronized (userProperties) {
            userProperties.put(name, value);
        }
    }

    public void onEvent(String eventId) {
        onEvent(eventId, null);
    }

    public void onEvent(String eventId, Map<String, String> params) {
        Map<String, String> props;
        synchronized (userProperties) {
            props = new HashMap<>(userProperties);
        }
        LogUtil.d(TAG, "event " + eventId + " uid=" + userId + " params=" + params + " user=" + props);
    }

    /** Adds one param for the next {@link #onEventWithParams}; calls chain. */
    public StatisticManager putParams(String key, String value) {
        synchronized (pendingParams) {
            pendingParams.put(key, value);
        }
        return this;
    }

    /** Sends the event with the params put so far and clears them. */
    public void onEventWithParams(String eventId) {
        Map<String, String> params;
        synchronized (pendingParams) {
            params = new HashMap<>(pendingParams);
            pendingParams.clear();
        }
        onEvent(eventId, params);
    }
}
