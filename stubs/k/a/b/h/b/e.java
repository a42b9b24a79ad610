// Stand-in for the bigo SDK's LBS client (vendor SDK internals, minified name; not served). The LBS host
// is not rebuilt: this answers each request in-process on the main looper. Joining a channel gives it a
// sid (one per channel name, kept for the process), lookups answer from those sids, and the other requests
// are accepted. User accounts registered here get a uid (one per account, kept for the process) and
// are looked up by uid or account.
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
    private final Map<String, Long> mUidByAccount = new HashMap<>();
    private final Map<Long, String> mAccountByUid = new HashMap<>();
    private long mLastUid;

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

    private synchronized long uidFor(String account) {
        Long uid = mUidByAccount.get(account);
        if (uid == null) {
            uid = ++mLastUid;
            mUidByAccount.put(account, uid);
            mAccountByUid.put(uid, account);
        }
        return uid;
    }

    private synchronized String accountOf(long uid) {
        return mAccountByUid.get(uid);
    }

    private synchronized Long uidOf(String account) {
        return mUidByAccount.get(account);
    }

    /** Registers an account: answers its uid. */
    public void a(k.a.b.h.a.h_2 req, b<k.a.b.h.a.i_2> cb) {
        k.a.b.h.a.i_2 res = new k.a.b.h.a.i_2();
        if (req.c == null || req.c.isEmpty()) {
            res.a = NOT_FOUND;
        } else {
            res.a = OK;
            res.c = uidFor(req.c);
            res.d = req.c;
        }
        answer(cb, res);
    }

    /** Looks up the account of a uid. */
    public void a(k.a.b.h.a.b req, b<k.a.b.h.a.c> cb) {
        k.a.b.h.a.c res = new k.a.b.h.a.c();
        String account = accountOf(req.b);
        res.a = account != null ? OK : NOT_FOUND;
        res.c = req.b;
        res.e = account;
        answer(cb, res);
    }

    /** Looks up the uid of an account. */
    public void a(k.a.b.h.a.d req, b<k.a.b.h.a.e> cb) {
        k.a.b.h.a.e res = new k.a.b.h.a.e();
        Long uid = req.c == null ? null : uidOf(req.c);
        res.a = uid != null ? OK : NOT_FOUND;
        res.d = req.c;
        res.e = uid != null ? uid : 0;
        answer(cb, res);
    }

    /** Looks up the accounts of several uids: answers those registered. */
    public void a(k.a.b.h.a.f_2 req, b<k.a.b.h.a.g_2> cb) {
        k.a.b.h.a.g_2 res = new k.a.b.h.a.g_2();
        res.a = OK;
        for (Long uid : req.c) {
            if (uid == null) continue;
            String account = accountOf(uid);
            if (account != null) res.d.add(new sg.bigo.opensdk.api.struct.UserInfo(uid, account));
        }
        answer(cb, res);
    }
}
