// Stand-in for Tencent HTTPDNS's log sink (com.tencent.msdk.dns; not served).
package com.tencent.msdk.dns;

public interface ILogNode {
    void println(int priority, String tag, String msg, Throwable tr);
}
