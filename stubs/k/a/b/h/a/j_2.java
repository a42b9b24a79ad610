// Stand-in for the bigo SDK's join-channel request (vendor SDK internals, minified name; not served).
package k.a.b.h.a;

import java.util.HashMap;
import java.util.Map;

public class j_2 {
    public String b;
    public String c;
    public long d;
    public short e;
    public String f;
    public int g;
    public int h;
    public int i;
    public String j;
    public final Map<Integer, String> k = new HashMap<>();

    @Override
    public String toString() {
        return "JoinChannelReq{channel=" + b + ", uid=" + d + ", flags=" + e + ", appId=" + f + ", seq=" + g
                + ", version=" + h + ", roomType=" + i + ", country=" + j + ", extras=" + k + "}";
    }
}
