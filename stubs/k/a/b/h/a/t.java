// Stand-in for the bigo SDK's sid-by-channel-name request (vendor SDK internals, minified name; not served).
package k.a.b.h.a;

public class t {
    public String b;
    public long c;
    public String d;
    public int e;
    public String f;

    @Override
    public String toString() {
        return "GetSidReq{channel=" + b + ", uid=" + c + ", appId=" + d + ", seq=" + e + "}";
    }
}
