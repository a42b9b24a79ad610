// Stand-in for the bigo SDK's publish-stream-url request (vendor SDK internals, minified name; not served).
package k.a.b.h.a.s;

public class b {
    public String b;
    public String c;
    public long d;
    public long e;
    public String f;
    public int g;
    /** 1 add, 2 remove */
    public int h;
    public String i;
    public int j;

    @Override
    public String toString() {
        return "SetPublishStreamUrlReq{appId=" + b + ", channel=" + c + ", uid=" + d + ", sid=" + e
                + ", op=" + h + ", url=" + i + "}";
    }
}
