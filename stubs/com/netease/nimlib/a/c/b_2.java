// Stand-in for an obfuscated internal class of the NetEase NIM SDK (com.netease.nimlib.a.c.b_2): an item of a session's ordered request set.
package com.netease.nimlib.a.c;

public interface b_2 {
    /** Position of the item in its session's order. */
    int f();
}
