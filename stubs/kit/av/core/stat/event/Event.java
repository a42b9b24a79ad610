// Stand-in for the bigo SDK's statistics event (vendor SDK internals, not served): a type
// (1 user, 2 sdk, 3 device, 4 statistic), a code and named values, as the statistics manager reads them.
package kit.av.core.stat.event;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class Event {
    public final int eventType;
    public final int eventCode;
    protected final Map<String, Object> values = new LinkedHashMap<>();

    protected Event(int eventType, int eventCode) {
        this.eventType = eventType;
        this.eventCode = eventCode;
    }

    public Event put(String key, Object value) {
        values.put(key, value);
        return this;
    }

    private Number number(String key) {
        Object v = values.get(key);
        if (v instanceof Number) return (Number) v;
        if (v instanceof Boolean) return ((Boolean) v) ? 1 : 0;
        if (v instanceof String) {
            try {
                return Long.parseLong((String) v);
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    public int getInt(String key) {
        return number(key).intValue();
    }

    public long getLong(String key) {
        return number(key).longValue();
    }

    public long getLongValue(String key) {
        return number(key).longValue();
    }

    public short getShort(String key) {
        return number(key).shortValue();
    }

    public byte getByte(String key) {
        return number(key).byteValue();
    }

    public boolean getBoolean(String key) {
        Object v = values.get(key);
        if (v instanceof Boolean) return (Boolean) v;
        return number(key).intValue() != 0;
    }

    /** A boolean value as 1 or 0. */
    public byte getBoolByte(String key) {
        return (byte) (getBoolean(key) ? 1 : 0);
    }

    public String getString(String key) {
        Object v = values.get(key);
        return v == null ? "" : String.valueOf(v);
    }

    /** A list of IPv4 addresses (ints) or other numbers; empty when not set. */
    @SuppressWarnings("unchecked")
    public List<Integer> getList(String key) {
        Object v = values.get(key);
        return v instanceof List ? (List<Integer>) v : Collections.<Integer>emptyList();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{type=" + eventType + ", code=" + eventCode + ", " + values + "}";
    }
}
