// Stand-in for the bigo SDK's publish-stream-url answer (vendor SDK internals, minified name; not served).
package k.a.b.h.a.s;

public class a extends k.a.b.h.a.LbsRes {
    public a(int code) {
        a = code;
    }

    @Override
    public String toString() {
        return "SetPublishStreamUrlRes{code=" + a + "}";
    }
}
