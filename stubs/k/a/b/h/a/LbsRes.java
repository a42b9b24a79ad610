// Shared base of the stand-in LBS answers below (bigo SDK internals): a result code, 200 meaning success.
package k.a.b.h.a;

public class LbsRes {
    public int a;

    public boolean a() {
        return a == 200;
    }
}
