// Stand-in for Tencent HTTPDNS's service settings (com.tencent.msdk.dns; not served): keeps the user id.
package com.tencent.msdk.dns;

public final class DnsService {
    private static volatile String sUserId;

    private DnsService() {}

    public static void setUserId(String userId) {
        sUserId = userId;
    }
}
