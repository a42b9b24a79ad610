// Stand-in for the bigo SDK's IP helper (vendor SDK internals, not served): IPv4 addresses held in ints
// (first octet in the low byte) in dotted form.
package base.common.net.util;

import java.util.ArrayList;
import java.util.List;

public final class IpUtils {
    private IpUtils() {}

    public static String intToIp(int ip) {
        return (ip & 0xff) + "." + ((ip >> 8) & 0xff) + "." + ((ip >> 16) & 0xff) + "." + ((ip >>> 24) & 0xff);
    }

    public static List<String> toIpStrings(List<?> ips) {
        List<String> out = new ArrayList<>();
        if (ips == null) return out;
        for (Object ip : ips) {
            out.add(ip instanceof Number ? intToIp(((Number) ip).intValue()) : String.valueOf(ip));
        }
        return out;
    }

    public static String toLogString(List<?> ips) {
        return toIpStrings(ips).toString();
    }
}
