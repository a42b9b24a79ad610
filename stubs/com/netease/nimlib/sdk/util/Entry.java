// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk.util.Entry): a key/value pair, e.g. one chat-room queue item.
package com.netease.nimlib.sdk.util;

import java.io.Serializable;

public class Entry<K, V> implements Serializable {
    public K key;
    public V value;

    public Entry(K key, V value) {
        this.key = key;
        this.value = value;
    }
}
