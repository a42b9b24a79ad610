// Stand-in for an obfuscated internal class of the NetEase NIM SDK (com.netease.nimlib.a.c.a_2): holds a request, weakly, with a time.
package com.netease.nimlib.a.c;

import com.netease.nimlib.a.b.b_2;

import java.lang.ref.WeakReference;

public class a_2 {
    private WeakReference<b_2> request;
    private long time;

    public a_2(b_2 request, long time) {
        this.request = new WeakReference<>(request);
        this.time = time;
    }

    public void a(b_2 request) {
        this.request = new WeakReference<>(request);
    }

    public void a(long time) {
        this.time = time;
    }

    /** The request, or null once nothing else holds it. */
    public b_2 a() {
        return request.get();
    }

    public long b() {
        return time;
    }
}
