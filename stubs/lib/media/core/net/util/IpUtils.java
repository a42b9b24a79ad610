// Stand-in for the bigo media SDK's IP helper (vendor SDK internals, renamed package; not served).
package lib.media.core.net.util;

public final class IpUtils {
    private IpUtils() {}

    /** Dotted form of an IPv4 address held in an int, first octet in the low byte. */
    public static String intToIp(int ip) {
        return (ip & 0xff) + "." + ((ip >> 8) & 0xff) + "." + ((ip >> 16) & 0xff) + "." + ((ip >>> 24) & 0xff);
    }
}
