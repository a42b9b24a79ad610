// Stand-in for the bigo media SDK's beauty settings (vendor SDK internals, renamed package; not served):
// values per user slot and key, kept for the process.
package lib.media.core.beauty;

import java.util.concurrent.ConcurrentHashMap;

public final class BeautifySettings {
    public static final String[] keys = {
            "beauty_on", "smooth_level", "white_level", "big_eye_level", "thin_face_level",
            "facelift_secondary_level", "facelift_primary_level"
    };

    private static final BeautifySettings sInstance = new BeautifySettings();

    private final ConcurrentHashMap<String, String> mValues = new ConcurrentHashMap<>();

    private BeautifySettings() {}

    public static BeautifySettings getInstance() {
        return sInstance;
    }

    public void set(int slot, String key, String value) {
        String k = slot + "/" + key;
        if (value == null) mValues.remove(k); else mValues.put(k, value);
    }
}
