// Stand-in for the bigo SDK's media-server request (vendor SDK internals, minified name; not served).
package k.a.b.h.a;

public class l_2 {
    public long b;
    public long c;
    public int d;
    public String f;

    @Override
    public String toString() {
        return "RegetMediaServerReq{sid=" + b + ", uid=" + c + ", type=" + d + ", appId=" + f + "}";
    }
}
