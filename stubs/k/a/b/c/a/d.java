// Stand-in for the bigo SDK's statistics event (vendor SDK internals, minified name; not served): an
// event id with named values.
package k.a.b.c.a;

import java.util.LinkedHashMap;
import java.util.Map;

public class d {
    public final int eventId;
    public final Map<String, Object> values = new LinkedHashMap<>();

    public d(int eventId) {
        this.eventId = eventId;
    }

    public d a(String key, Object value) {
        values.put(key, value);
        return this;
    }

    @Override
    public String toString() {
        return "StatEvent{" + eventId + ", " + values + "}";
    }
}
