// Stand-in for an obfuscated internal class of the NetEase NIM SDK (com.netease.nimlib.p.m_2): a set of ids that keeps at most
// capacity of them, forgetting the oldest first.
package com.netease.nimlib.p;

import java.util.LinkedHashSet;

public class m_2<T> {
    private final int capacity;
    private final LinkedHashSet<T> items = new LinkedHashSet<>();

    public m_2(int capacity) {
        this.capacity = capacity;
    }

    /** Adds (or refreshes) an id. */
    public synchronized void a(T item) {
        items.remove(item);
        items.add(item);
        while (items.size() > capacity) {
            items.remove(items.iterator().next());
        }
    }

    /** Whether the id is held. */
    public synchronized boolean c(T item) {
        return items.contains(item);
    }
}
