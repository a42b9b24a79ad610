package com.pelridor.xchat_framework.util

import com.tencent.msdk.dns.MSDKDnsResolver

/**
 * Shared by every host; an empty result is stored but resolved again on the next call.
 */
private var cachedIps: Array<String>? = null

// The first non-empty resolution is reused for all later calls.
fun MSDKDnsResolver.resolveHostIps(host: String): Array<String> {
    return cachedIps?.takeIf { it.isNotEmpty() } ?: run {
        val ipStr = MSDKDnsResolver.getInstance().getAddrByName(host)
        // Splits on ';' and drops trailing empty entries; a null result becomes an empty array.
        val strs = ipStr?.split(";".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()
                ?: arrayOf()
        cachedIps = strs
        strs
    }

}
