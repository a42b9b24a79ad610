// Stand-in for the bigo SDK's register-account request (vendor SDK internals, minified name; not served).
package k.a.b.h.a;

public class h_2 {
    /** app id */
    public String b;
    /** account */
    public String c;
    /** sequence */
    public int d;
    /** client version */
    public int e;

    @Override
    public String toString() {
        return "RegisterUserAccountReq{appId=" + b + ", account=" + c + ", seq=" + d + ", version=" + e + "}";
    }
}
