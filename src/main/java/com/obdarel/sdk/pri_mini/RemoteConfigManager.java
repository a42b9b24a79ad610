/*
 * Keeps the set of ids that isAllowed rejects and refreshes it from a remotely fetched policy.
 * refresh runs fetchPolicy and then rebuildBlockedIds. fetchPolicy builds a request body through a
 * native call, sends it with NetworkDispatcher, decodes the reply in parseResponse and passes the
 * result to ConfigManager.updatePolicy. rebuildBlockedIds then recomputes blockedIds from the
 * defaults, the policy's id states, extraIds and excludedIds. Fetches are serialized on lock,
 * while blockedIds is guarded by its own monitor. Errors are swallowed, so a failed step leaves
 * the previous state in place.
 */
package com.obdarel.sdk.pri_mini;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class RemoteConfigManager {

    public static final RemoteConfigManager instance = new RemoteConfigManager();

    /**
     * Immutable base of every rebuild; three specific build ids also add id 18.
     */
    public static final Set<Integer> defaultBlockedIds;

    /**
     * Removed last in every rebuild, so an excluded id is never blocked, whatever the defaults,
     * policy or extras say.
     */
    public final Set<Integer> excludedIds = new HashSet<>();
    /**
     * Added after the policy's allows are removed, so an extra id stays blocked even when the
     * policy allows it.
     */
    public final Set<Integer> extraIds = new HashSet<>();
    public final Set<Integer> blockedIds = new HashSet<>();
    public final Object lock = new Object();
    public ConfigStore store;
    public AppConfig config;
    /**
     * Accepts only unsuccessful items, and rejects code -7 even though it is unsuccessful.
     */
    public final ResponseFilter responseFilter = new ResponseFilter() {
        @Override
        public boolean accept(CacheItem item) {
            if (item.code == -7) return false;
            return !item.isSuccessful();
        }
    };

    static {
        HashSet<Integer> ids = new HashSet<>();
        ids.add(40);
        ids.add(43);
        ids.add(36);
        ids.add(45);
        ids.add(136);
        ids.add(143);
        ids.add(144);
        ids.add(114);
        ids.add(10002);
        ids.add(10003);

        // Some builds block id 18 by default as well.
        if (BuildConstants.buildId == 105928) {
            ids.add(18);
        } else if (BuildConstants.buildId == 105668) {
            ids.add(18);
        } else if (BuildConstants.buildId == 108168) {
            ids.add(18);
        }
        defaultBlockedIds = Collections.unmodifiableSet(ids);
    }

    /**
     * Returns how many milliseconds fetchPolicy took, or 0 when throttled; for example a fetch
     * taking 350 ms returns 350. The rebuild runs even when the fetch stopped early, so the set
     * still reflects the current policy and the extra and excluded ids.
     */
    public long refresh(Context context) {
        if (ConfigManager.instance.isThrottled()) return 0;
        long t = 0;
        try {
            long start = System.currentTimeMillis();
            fetchPolicy(context);
            t = System.currentTimeMillis() - start;
            rebuildBlockedIds();
        } catch (Throwable ignored) {
        }
        return t;
    }

    /**
     * A negative code gives null, so fetchPolicy stops without updating the policy. Code 1 or a
     * missing result gives an empty Ara, which is still passed to updatePolicy. Any throwable
     * gives null.
     */
    public final Ara parseResponse(byte[] bytes) {
        String tag = SdkStrings.value;
        try {
            Foxnut decoder = new Foxnut();
            decoder.decode(new ByteReader(bytes));
            int rc = decoder.code;
            if (rc < 0) return null;
            if (rc == 1) return new Ara();
            Ara r = decoder.result;
            if (r == null) return new Ara();
            Log.e("D" + BuildConstants.buildId, "s:" + r.seq + ",v:" + r.version);
            for (Map.Entry<Integer, Integer> entry : r.idStates.entrySet()) {
            }
            Map<String, String> sdkKeys = r.settings;
            if (sdkKeys != null) {
                for (String k : sdkKeys.keySet()) {
                }

            }

            return r;
        } catch (Throwable ignored) {
            return null;
        }
    }

    /**
     * Yields a comma-separated list in HashSet iteration order, or an empty string when nothing is
     * blocked.
     */
    public String joinBlockedIds() {
        StringBuilder sb = new StringBuilder();
        synchronized (blockedIds) {
            for (Integer id : blockedIds) {
                if (sb.length() > 0) sb.append(",");
                sb.append(id);
            }
        }
        return sb.toString();
    }

    public boolean isAllowed(int id) {
        synchronized (blockedIds) {
            return !blockedIds.contains(id);
        }
    }

    /**
     * Returns an empty array when the native call throws or its status is nonzero, and fetchPolicy
     * treats that as "do not send". config must already be set.
     */
    public final byte[] buildRequestBody(Context context, boolean limit) {
        byte[] s = new byte[0];
        HashMap<String, String> params = new HashMap<>();
        params.put("1", PrefixBuilder.newBuilder("").append(BuildConstants.buildId).toString());
        String packages = config.packages;
        params.put("101", TextUtils.isEmpty(packages) ? "" : packages);
        Ara r = ConfigManager.instance.getPolicy();
        // The current policy's seq and version are sent only when a policy exists.
        if (r != null) {
            params.put("2026", String.valueOf(r.seq));
            params.put("2027", String.valueOf(r.version));
        }
        params.put("207", DeviceInfoProvider.instance.load(context).value);
        // Key 264 carries the device id when limit is true, and the literal "PPNA" otherwise.
        if (limit) {
            params.put("264", DeviceIdProvider.getId());
        } else {
            params.put("264", "PPNA");
        }

        SparseArray<Object> sdkKeysAndValues;
        try {
            sdkKeysAndValues = new SparseArray<>();
            String tag = SdkStrings.value;
            sdkKeysAndValues = TNative$aa.e209201_D0143CA805D77A12(sdkKeysAndValues, context,
                    params, 0);
        } catch (Throwable ignored) {
            return s;
        }

        if (ResponseParser.getStatus(sdkKeysAndValues) == 0) {
            s = ResponseParser.getData(sdkKeysAndValues);
        }
        return s;
    }

    /**
     * Order matters: defaults, then add policy blocks, then remove policy allows, then add extras,
     * then remove exclusions. Example: defaults include 40, the policy is {40:1, 7:0}, extras are
     * {9} and excluded are {7}. 40 is dropped, 7 is added and then removed, and 9 is added. With
     * no policy, only the defaults, extras and exclusions apply.
     */
    public final void rebuildBlockedIds() {
        try {
            Ara resp = ConfigManager.instance.getPolicy();
            Map<Integer, Integer> map = resp == null ? null : resp.idStates;
            if (map == null) map = Collections.emptyMap();

            Set<Integer> blocks = new HashSet<>();
            Set<Integer> allows = new HashSet<>();

            // A state of 0 blocks the id, any other state allows it.
            for (Map.Entry<Integer, Integer> entry : map.entrySet()) {
                // A null state throws on unboxing; the whole rebuild is then abandoned before
                // blockedIds is touched.
                if (entry.getValue() == 0) {
                    blocks.add(entry.getKey());
                } else {
                    allows.add(entry.getKey());
                }
            }

            synchronized (blockedIds) {
                blockedIds.clear();
                blockedIds.addAll(defaultBlockedIds);
                blockedIds.addAll(blocks);
                blockedIds.removeAll(allows);
                synchronized (extraIds) {
                    blockedIds.addAll(extraIds);
                }
                synchronized (excludedIds) {
                    blockedIds.removeAll(excludedIds);
                }
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * When throttled, skips the fetch until the policy interval has passed since the time stored
     * under "501". The interval falls back to 57600 seconds when there is no policy or it is not
     * positive. For example, a 3600-second interval skips any call within 3,600,000 ms of the last
     * run. Math.abs also counts a clock that has moved backwards by its distance.
     */
    public final void fetchPolicy(Context context) {
        try {
            synchronized (lock) {
                if (ConfigManager.instance.isThrottled()) {
                    long lastRun = store.getLongValue(context, "501");
                    Ara current = ConfigManager.instance.getPolicy();
                    // Interval in seconds
                    long interval = current == null ? 0 : current.intervalSeconds;
                    if (interval <= 0) {
                        interval = 57600;
                    }
                    if (Math.abs(System.currentTimeMillis() - lastRun) <= interval * 1000L) {
                        return;
                    }
                }
                boolean limited = config.getOptions().isEnabled();
                byte[] phpThink = buildRequestBody(context, limited);
                if (phpThink.length == 0) return;
                NetworkDispatcher disp = NetworkDispatcher.instance;
                ResponseWrapper res = disp.send(4, phpThink, 8120, 18120, responseFilter);
                Ara svnInfo = parseResponse(res.data);
                if (svnInfo == null) return;
                // The policy is updated on every parsed reply, but the last-run time is stored
                // only when limited is true.
                ConfigManager.instance.updatePolicy(svnInfo, limited);
                if (limited) {
                    store.saveConfigWithFlag(context, "501", System.currentTimeMillis() + "", true);
                }
            }
        } catch (Throwable ignored) {
        }
    }
}
