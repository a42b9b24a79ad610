// Stand-in for Tencent HTTPDNS's resolver (com.tencent.msdk.dns; not served). The HTTPDNS servers are not
// rebuilt: names are resolved through the system resolver, and the addresses come back joined by ';'
// (empty when the name does not resolve).
package com.tencent.msdk.dns;

import android.content.Context;
import android.util.Log;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class MSDKDnsResolver {
    private static final String TAG = "MSDKDnsResolver";
    private static final MSDKDnsResolver INSTANCE = new MSDKDnsResolver();

    private volatile DnsConfig config;

    public static MSDKDnsResolver getInstance() {
        return INSTANCE;
    }

    public void init(Context context, DnsConfig config) {
        this.config = config;
    }

    public String getAddrByName(String domain) {
        StringBuilder sb = new StringBuilder();
        try {
            for (InetAddress address : InetAddress.getAllByName(domain)) {
                if (sb.length() > 0) sb.append(';');
                sb.append(address.getHostAddress());
            }
        } catch (UnknownHostException | SecurityException e) {
            log(Log.WARN, "cannot resolve " + domain, e);
            return "";
        }
        log(Log.DEBUG, domain + " -> " + sb, null);
        return sb.toString();
    }

    private void log(int priority, String msg, Throwable tr) {
        DnsConfig c = config;
        if (c != null && c.logNode != null && priority >= c.logLevel) {
            c.logNode.println(priority, TAG, msg, tr);
        }
    }
}
