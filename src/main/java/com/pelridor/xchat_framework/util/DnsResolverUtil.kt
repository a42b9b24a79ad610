package com.pelridor.xchat_framework.util

import com.tencent.msdk.dns.MSDKDnsResolver

/**
 * Holds the result for the last resolved host; an empty result is stored but resolved again on the next call.
 */
private var cachedIps: Pair<String, Array<String>>? = null

// A non-empty resolution is reused for later calls with the same host.
fun MSDKDnsResolver.resolveHostIps(host: String): Array<String> {
    return cachedIps?.takeIf { it.first == host && it.second.isNotEmpty() }?.second ?: run {
        val ipStr = MSDKDnsResolver.getInstance().getAddrByName(host)
        // Splits on ';' and drops trailing empty entries; a null result becomes an empty array.
        val strs = ipStr?.split(";".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()
                ?: arrayOf()
        cachedIps = host to strs
        strs
    }

}
