// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk.Observer): receives pushed events.
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
