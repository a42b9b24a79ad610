/*
 * Holds process-wide request bookkeeping behind one lazily created instance returned by a().
 * Request ids map to boxes that carry a request and a time, which callers add or update, read back
 * and remove; b() wipes these. Session ids map to sorted sets of items ordered by their f() value,
 * created on the first non-empty add and shared by later adds. Three id stores answer membership
 * queries: two m_2 objects built with 1000 and 100, and a synchronized hash set. Empty ids are
 * ignored throughout.
 */
package com.netease.nimlib.a;

import android.text.TextUtils;

import com.netease.nimlib.p.m_2;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

public class a_2 {

    private final m_2<String> a = new m_2<>(1000);
    private final m_2<String> b = new m_2<>(100);
    private final ConcurrentHashMap<String, com.netease.nimlib.a.c.a_2> c = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, SortedSet<com.netease.nimlib.a.c.b_2>> d = new ConcurrentHashMap<>();
    private Set<String> e = Collections.synchronizedSet(new HashSet<String>());

    private a_2() {
    }

    /**
     * Holder class: its static field is built the first time a() touches it, so a single instance
     * exists without explicit locking.
     */
    private static class a_3 {
        private static final a_2 a = new a_2();
    }

    public static a_2 a() {
        return a_3.a;
    }

    public void c() {
    }

    /**
     * Clears the request boxes and the session sets only; the three id stores keep their contents.
     */
    public void b() {
        c.clear();
        d.clear();
    }

    /**
     * A null request or one without an id is ignored. A known id gets its request and time
     * replaced in the existing box; otherwise a new box is stored.
     */
    public void a(com.netease.nimlib.a.b.b_2 request, long time) {
        if (request != null
                && !TextUtils.isEmpty(request.getRequestId())) {
            com.netease.nimlib.a.c.a_2 value = c.get(request.getRequestId());
            if (value != null) {
                value.a(request);
                value.a(time);
            } else {
                c.put(request.getRequestId(), new com.netease.nimlib.a.c.a_2(request, time));
            }
        }
    }

    /**
     * Returns null for an empty or unknown id, otherwise whatever the box's a() gives.
     */
    public com.netease.nimlib.a.b.b_2 b(String requestId) {
        if (TextUtils.isEmpty(requestId)) {
            return null;
        }
        com.netease.nimlib.a.c.a_2 weakBox = c.get(requestId);
        return weakBox == null ? null : weakBox.a();
    }

    /**
     * Returns 0 for an empty or unknown id, otherwise the box's stored time.
     */
    public long c(String requestId) {
        if (TextUtils.isEmpty(requestId)) {
            return 0;
        }
        com.netease.nimlib.a.c.a_2 weakBox = c.get(requestId);
        return weakBox == null ? 0 : weakBox.b();
    }

    /**
     * Only refreshes the time of an existing entry; an unknown id creates nothing.
     */
    public void a(String requestId, long time) {
        if (!TextUtils.isEmpty(requestId)) {
            com.netease.nimlib.a.c.a_2 value = c.get(requestId);
            if (value != null) {
                value.a(time);
            }
        }
    }

    public void a(String resId) {
        if (TextUtils.isEmpty(resId)) {
            return;
        }
        c.remove(resId);
    }

    /**
     * 把请求列表加入该会话的有序集合
     *
     * @param sessionId    会话id
     * @param requestItems 请求列表
     */
    public SortedSet<com.netease.nimlib.a.c.b_2> a(String sessionId, final List<com.netease.nimlib.a.c.b_2> requestItems) {
        // With no items, the current set, possibly null, is returned without creating one.
        if (TextUtils.isEmpty(sessionId)) {
            return null;
        }

        if (requestItems == null || requestItems.isEmpty()) {
            return d.get(sessionId);
        }

        SortedSet<com.netease.nimlib.a.c.b_2> requestSet = d.get(sessionId);
        if (requestSet == null) {
            // Items are ordered by f(), and the TreeSet treats equal f() values as the same
            // element, so adding items with f() of 3, 1 and 3 leaves two entries: 1 and the first
            // 3.
            requestSet = Collections.synchronizedSortedSet(new TreeSet<>((o1, o2) -> b(o1, o2)));
            // putIfAbsent settles a race: if another thread stored a set first, that set is used
            // and the new one is dropped.
            SortedSet<com.netease.nimlib.a.c.b_2> existing = d.putIfAbsent(sessionId, requestSet);
            if (existing != null) {
                requestSet = existing;
            }
        }
        requestSet.addAll(requestItems);
        return requestSet;
    }

    /**
     * 把单个请求加入该会话的有序集合
     *
     * @param sessionId 会话id
     * @param item      请求项
     */
    public SortedSet<com.netease.nimlib.a.c.b_2> a(String sessionId, final com.netease.nimlib.a.c.b_2 item) {
        if (TextUtils.isEmpty(sessionId)) {
            return null;
        }

        if (item == null) {
            return d.get(sessionId);
        }

        SortedSet<com.netease.nimlib.a.c.b_2> requestSet = d.get(sessionId);
        if (requestSet == null) {
            requestSet = Collections.synchronizedSortedSet(new TreeSet<>((o1, o2) -> a(o1, o2)));
            SortedSet<com.netease.nimlib.a.c.b_2> existing = d.putIfAbsent(sessionId, requestSet);
            if (existing != null) {
                requestSet = existing;
            }
        }

        requestSet.add(item);
        return requestSet;
    }

    /**
     * Same ordering as b(src, dst): ascending by f(), computed by subtraction.
     */
    private static int a(com.netease.nimlib.a.c.b_2 o1, com.netease.nimlib.a.c.b_2 o2) {
        return o1.f() - o2.f();
    }

    public SortedSet<com.netease.nimlib.a.c.b_2> e(String sessionId) {
        if (TextUtils.isEmpty(sessionId)) {
            return null;
        }
        return d.get(sessionId);
    }

    public void d(String sessionId) {
        if (TextUtils.isEmpty(sessionId)) {
            return;
        }
        d.remove(sessionId);
    }

    /**
     * Records the id in store b. The pairs f/g use store b, h/i use store a, and j/k/l use set e,
     * each method synchronized on this instance.
     */
    public synchronized void f(String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        b.a(id);
    }

    /**
     * Empty ids are never reported as present.
     */
    public synchronized boolean g(String id) {
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        return b.c(id);
    }

    public synchronized void h(String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        a.a(id);
    }

    public synchronized boolean i(String id) {
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        return a.c(id);
    }

    public synchronized void j(String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        e.add(id);
    }

    public synchronized boolean k(String id) {
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        return e.contains(id);
    }

    /**
     * Removes the id from e; a missing id changes nothing.
     */
    public synchronized void l(String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        e.remove(id);
    }


    private static int b(com.netease.nimlib.a.c.b_2 src, com.netease.nimlib.a.c.b_2 dst) {
        return src.f() - dst.f();
    }
}
