// Stand-in for the bigo SDK's LBS client (vendor SDK internals, minified name; not served). The LBS host
// is not rebuilt: this answers each request in-process on the main looper. Joining a channel gives it a
// sid (one per channel name, kept for the process), lookups answer from those sids, and the other requests
// are accepted.
package k.a.b.h.b;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import internal.sdk.core.net.lbs.Lbs;
import k.a.b.h.a.a;
import k.a.b.h.a.j_2;
import k.a.b.h.a.k_2;
import k.a.b.h.a.l_2;
import k.a.b.h.a.m;
import k.a.b.h.a.n;
import k.a.b.h.a.o;
import k.a.b.h.a.t;

public class e implements Lbs {
    public static final int OK = 200;
    public static final int NOT_FOUND = 404;

    /** The link to the LBS host. */
    public final Object a_4 = new k.a.b.a.d.h.m();

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Long> mSids = new HashMap<>();
    private long mLastSid;

    private synchronized long sidFor(String channelName) {
        Long sid = mSids.get(channelName);
        if (sid == null) {
            sid = ++mLastSid;
            mSids.put(channelName, sid);
        }
        return sid;
    }

    private synchronized Long knownSid(String channelName) {
        return mSids.get(channelName);
    }

    private <T> void answer(final b<T> cb, final T res) {
        mHandler.post(() -> cb.onRes(res));
    }

    public void a(j_2 req, b<k_2> cb) {
        k_2 res = new k_2();
        res.a = OK;
        res.c = req.b;
        res.d = req.d;
        res.f = sidFor(req.b);
        answer(cb, res);
    }

    public void a(t req, b<a> cb) {
        Long sid = knownSid(req.b);
        answer(cb, sid != null ? new a(OK, sid) : new a(NOT_FOUND, 0));
    }

    public void a(l_2 req, b<m> cb) {
        m res = new m();
        res.a = OK;
        res.d = req.b;
        answer(cb, res);
    }

    public void a(n req, b<o> cb) {
        answer(cb, new o(OK));
    }

    public void a(k.a.b.h.a.s.b req, b<k.a.b.h.a.s.a> cb) {
        answer(cb, new k.a.b.h.a.s.a(OK));
    }
}
