// Stand-in for the bigo SDK's LBS link (vendor SDK internals, minified name; not served): tracks whether
// the link is open. No LBS host stands behind it.
package k.a.b.a.d.h;

public class m {

    public static class Link {
        private boolean mOpen;

        public boolean a() {
            return mOpen;
        }

        public void a(ConnectReq req) {
            mOpen = true;
        }
    }

    public static class ConnectReq {
        public final byte reason;

        ConnectReq(byte reason) {
            this.reason = reason;
        }
    }

    public static class ReqFactory {
        public ConnectReq a(byte reason) {
            return new ConnectReq(reason);
        }
    }

    public final Link b_3 = new Link();
    public final ReqFactory g = new ReqFactory();

    /** Prepares the link; nothing to prepare here. */
    public void b() {
    }
}
