// Stand-in for the bigo SDK's priority-user-list answer (vendor SDK internals, minified name; not served).
package k.a.b.h.a;

public class o extends LbsRes {
    public o(int code) {
        a = code;
    }

    @Override
    public String toString() {
        return "SetPriorityRes{code=" + a + "}";
    }
}
