// Stand-in for an obfuscated internal class of the NetEase NIM SDK (com.netease.nimlib.a.b.b_2): a request that carries an id.
package com.netease.nimlib.a.b;

public interface b_2 {
    String getRequestId();
}
