// Stand-in for the bigo SDK's protocol marshalling helper (vendor SDK internals, minified name; not
// served). Strings carry a 2-byte length, byte arrays and lists a 4-byte length/count, in the buffer's order.
package z.z.z.y;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.concurrent.atomic.AtomicInteger;

import k.a.b.e.a;
import sg.bigo.opensdk.proto.InvalidProtocolData;

public final class m {
    private static final AtomicInteger sSeq = new AtomicInteger();

    private m() {}

    /** Next request sequence number. */
    public static int b() {
        return sSeq.incrementAndGet();
    }

    /** Writes a string. */
    public static ByteBuffer a(ByteBuffer out, String s) {
        byte[] bytes = s == null ? new byte[0] : s.getBytes(StandardCharsets.UTF_8);
        out.putShort((short) bytes.length);
        out.put(bytes);
        return out;
    }

    /** Size of a written string. */
    public static int e(String s) {
        return 2 + (s == null ? 0 : s.getBytes(StandardCharsets.UTF_8).length);
    }

    /** Reads a string. */
    public static String a(ByteBuffer in) {
        int len = in.getShort() & 0xffff;
        byte[] bytes = new byte[len];
        in.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /** Writes a byte array. */
    public static ByteBuffer a(ByteBuffer out, byte[] bytes) {
        if (bytes == null) {
            out.putInt(0);
        } else {
            out.putInt(bytes.length);
            out.put(bytes);
        }
        return out;
    }

    /** Size of a written byte array. */
    public static int a(byte[] bytes) {
        return 4 + (bytes == null ? 0 : bytes.length);
    }

    /** Reads a byte array. */
    public static byte[] b(ByteBuffer in) {
        int len = in.getInt();
        byte[] bytes = new byte[len];
        in.get(bytes);
        return bytes;
    }

    /** Writes a list of items. */
    public static <T extends a> ByteBuffer b(ByteBuffer out, Collection<T> items, Class<T> clazz) {
        if (items == null) {
            out.putInt(0);
            return out;
        }
        out.putInt(items.size());
        for (T item : items) {
            item.marshall(out);
        }
        return out;
    }

    /** Size of a written list. */
    public static int a(Collection<? extends a> items) {
        int size = 4;
        if (items != null) {
            for (a item : items) {
                size += item.size();
            }
        }
        return size;
    }

    /** Reads a list of items into the given collection. */
    public static <T extends a> void a(ByteBuffer in, Collection<T> into, Class<T> clazz) {
        int count = in.getInt();
        for (int i = 0; i < count; i++) {
            try {
                T item = clazz.getDeclaredConstructor().newInstance();
                item.unmarshall(in);
                into.add(item);
            } catch (InvalidProtocolData e) {
                throw new IllegalStateException(e);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("cannot create " + clazz, e);
            }
        }
    }

    /** Formats IPv4 addresses (one int each, first octet in the low byte) for logs. */
    public static String a(int[] ips) {
        if (ips == null) return "[]";
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < ips.length; i++) {
            if (i > 0) sb.append(',');
            int ip = ips[i];
            sb.append(ip & 0xff).append('.').append((ip >> 8) & 0xff).append('.')
                    .append((ip >> 16) & 0xff).append('.').append((ip >>> 24) & 0xff);
        }
        return sb.append(']').toString();
    }
}
