/*
 * Resolves host names for OkHttp through MSDKDnsResolver and turns each returned address string
 * other than "0" into an InetAddress. When the resolver returns nothing, or none of its strings
 * parse, the failure is sent to CrashReport. The lookup then falls back to the system resolver, so
 * callers get its result or its UnknownHostException instead of an empty list.
 */
package com.pelridor.xchat_core.libcommon.net.rxnet.interceptor

import com.qualerix.library_utils.log.LogUtil
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.msdk.dns.MSDKDnsResolver
import com.pelridor.xchat_framework.util.resolveHostIps
import okhttp3.Dns
import java.net.InetAddress
import java.net.UnknownHostException

internal class OKHttpDns : Dns {
    companion object {
        const val TAG = "OKHttpDns"
    }
    @Throws(UnknownHostException::class)
    override fun lookup(hostname: String): List<InetAddress> {
        LogUtil.d(TAG, "hostname: $hostname, http.proxyHost: " + System.getProperty("http.proxyHost") + ", http.proxyPort: " + System.getProperty("http.proxyPort"))
        val ips: Array<String> = MSDKDnsResolver.getInstance().resolveHostIps(hostname)
        if (ips.isEmpty()) {
            LogUtil.e(TAG, "hostname: $hostname ips: $ips, lookup: ipArr is empty, ipArr: ${ips.joinToString(", ")}")
            CrashReport.postCatchedException(IllegalArgumentException("inetAddressList is empty"))
            return Dns.SYSTEM.lookup(hostname)
        }
        val inetAddressList = mutableListOf<InetAddress>()
        for (ip in ips) {
            // Entries equal to "0" are skipped. A string that fails to parse is reported and
            // dropped, so one bad entry does not discard the others.
            if ("0" != ip) {
                try {
                    inetAddressList.add(InetAddress.getByName(ip))
                } catch (e: UnknownHostException) {
                    CrashReport.postCatchedException(e)
                    LogUtil.e(TAG, "hostname: $hostname ips: $ips, lookup: ipArr is empty, ipArr: ${ips.joinToString(", ")}, UnknownHostException: $ip ${e.localizedMessage}")
                }
            }
        }
        // Reached when every entry was "0" or failed to parse, e.g. ["0", "0"].
        if (inetAddressList.isEmpty()) {
            CrashReport.postCatchedException(IllegalArgumentException("inetAddressList is empty"))
            return Dns.SYSTEM.lookup(hostname)
        }
        return inetAddressList
    }
}
