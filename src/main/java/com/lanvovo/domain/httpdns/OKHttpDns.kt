/*
 * Resolves hostnames for OkHttp by asking both HTTPDNS, through the resolver held by
 * DnsResolverHelper, and the system resolver, then merging the two answers with the preferred
 * source first. lookup checks a per-host in-memory cache first and stores non-empty merged results
 * with a timestamp that expires after the configured duration. When the JVM proxy properties are
 * set, lookup uses the system resolver directly and skips all of this. Instances come only from
 * Builder. An HTTPDNS failure, including DnsResolverHelper not being initialized yet, is logged
 * and treated as an empty answer.
 */
package com.lanvovo.domain.httpdns

import android.util.Log
import com.lanvovo.domain.helper.DnsResolverHelper
import com.lanvovo.domain.manager.ILogProxy
import okhttp3.Dns
import java.net.InetAddress
import java.util.concurrent.ConcurrentHashMap

/**
 * OkHttp DNS combining HTTPDNS and system DNS
 *
 * @param cacheDuration DNS Cache validation duration, unit milliseconds
 * @param preferHttpDns Whether to prioritize HTTPDNS over system DNS
 * @param iLogProxy Log printer, default is null to not print logs
 */
open class OKHttpDns private constructor(
    private val cacheDuration: Long,
    private val preferHttpDns: Boolean,
    private val iLogProxy: ILogProxy? = null
) : Dns {

    /**
     * Maps each hostname to its resolved addresses and the wall-clock time in milliseconds when
     * they were stored. A stale entry is overwritten on the next successful lookup, not removed.
     */
    private val dnsCache = ConcurrentHashMap<String, Pair<List<InetAddress>, Long>>()

    companion object {
        private const val DEFAULT_CACHE_DURATION = 30 * 60 * 1000L  // Default cache valid for 30 minutes
        private const val DEFAULT_PREFER_HTTP_DNS = true  // Default prefers HTTPDNS
        private const val TAG = "OKHttpDns"
    }

    /**
     * Options left unset keep the companion defaults: 30 minutes of caching, HTTPDNS preferred,
     * and no logging.
     */
    class Builder {
        private var cacheDuration = DEFAULT_CACHE_DURATION
        private var preferHttpDns = DEFAULT_PREFER_HTTP_DNS
        private var iLogProxy: ILogProxy? = null

        fun cacheDuration(cacheDuration: Long) = apply { this.cacheDuration = cacheDuration }
        fun preferHttpDns(preferHttpDns: Boolean) = apply { this.preferHttpDns = preferHttpDns }
        fun logProxy(logProxy: ILogProxy) = apply { iLogProxy = logProxy }
        fun build() = OKHttpDns(cacheDuration, preferHttpDns, iLogProxy)
    }

    override fun lookup(hostname: String): List<InetAddress> {
        // Both properties must be present; the proxy path returns system DNS results without
        // reading or writing the cache.
        val proxyHost = System.getProperty("http.proxyHost")
        val proxyPort = System.getProperty("http.proxyPort")

        if (proxyHost != null && proxyPort != null) {
            return Dns.SYSTEM.lookup(hostname)
        }

        // Check cache
        dnsCache[hostname]?.let { (addresses, timestamp) ->
            if (System.currentTimeMillis() - timestamp < cacheDuration) {
                iLogProxy?.println(Log.WARN, TAG, "Using cached result for: $hostname",null)
                return addresses
            }
        }

        // Get DNS resolution results
        val primaryCandidates = tryPrimaryDns(hostname)
        // Both sources are queried on every cache miss, not only when the primary fails, so a miss
        // costs two lookups in sequence.
        val fallbackCandidates = tryFallbackDns(hostname)
        val finalCandidates = mergeDnsResults(primaryCandidates, fallbackCandidates)

        // Cache the results
        if (finalCandidates.isNotEmpty()) {
            dnsCache[hostname] = Pair(finalCandidates, System.currentTimeMillis())
            iLogProxy?.println(
                Log.INFO,
                TAG,
                "Resolved $hostname with merged DNS candidates. primary=${primaryCandidates.map { it.hostAddress }}, fallback=${fallbackCandidates.map { it.hostAddress }}, merged=${finalCandidates.map { it.hostAddress }}",
                null
            )
            return finalCandidates
        }

        // An empty result is returned rather than thrown and is not cached, so the next lookup for
        // this host queries both sources again.
        return emptyList()
    }

    /**
     * Prefer primary DNS to resolve
     */
    private fun tryPrimaryDns(hostname: String): List<InetAddress> {
        return if (preferHttpDns) {
            tryHttpDns(hostname)
        } else {
            trySystemDns(hostname)
        }
    }

    /**
     * Get fallback results, which are merged with the primary ones
     */
    private fun tryFallbackDns(hostname: String): List<InetAddress> {
        return if (preferHttpDns) {
            // Primary is HTTPDNS, try system DNS
            trySystemDns(hostname)
        } else {
            // Primary is System DNS, try HTTPDNS
            tryHttpDns(hostname)
        }
    }

    private fun mergeDnsResults(primary: List<InetAddress>, fallback: List<InetAddress>): List<InetAddress> {
        if (primary.isEmpty()) return fallback
        if (fallback.isEmpty()) return primary

        val merged = ArrayList<InetAddress>()
        val seen = LinkedHashSet<String>()

        fun append(result: List<InetAddress>) {
            for (ip in result) {
                // An address with no text form is skipped.
                val normalized = ip.hostAddress ?: continue
                if (seen.add(normalized)) {
                    merged.add(ip)
                }
            }
        }

        append(primary)
        append(fallback)
        return merged
    }

    private fun tryHttpDns(hostname: String): List<InetAddress> {
        try {
            // This throws when the helper is not initialized, and the outer catch turns that into
            // an empty list.
            val resolver = DnsResolverHelper.getInstance()
            val ipStr = resolver.getAddrByName(hostname)
            
            if (ipStr.isNullOrEmpty()) {
                return emptyList()
            }
            
            // The reply is split on semicolons, and empty parts and the literal "0" are dropped.
            val ips = ipStr.split(";").filter { 
                it.isNotEmpty() && it != "0" 
            }
            
            if (ips.isEmpty()) {
                iLogProxy?.println(Log.ERROR,TAG, "Empty IP array for $hostname from HTTPDNS",null)
                return emptyList()
            }

            val addresses = ips.mapNotNull { ip ->
                try {
                    // Given an address literal, this parses the text instead of doing another name
                    // lookup; entries that fail to parse are logged and skipped.
                    InetAddress.getByName(ip)
                } catch (e: Exception) {
                    iLogProxy?.println(Log.ERROR,TAG, "Invalid IP: $ip",e)
                    null
                }
            }

            if (addresses.isEmpty()) {
                iLogProxy?.println(Log.ERROR,TAG, "No valid IPs found for $hostname from HTTPDNS",null)
                return emptyList()
            }

            return addresses

        } catch (e: Exception) {
            iLogProxy?.println(Log.ERROR,TAG, "HTTPDNS exception for $hostname",e)
            return emptyList()
        }
    }

    private fun trySystemDns(hostname: String): List<InetAddress> {
        return try {
            // Exceptions such as UnknownHostException are caught so that one failing source does
            // not discard the other source's answer during merging.
            Dns.SYSTEM.lookup(hostname)
        } catch (e: Exception) {
            iLogProxy?.println(Log.ERROR,TAG, "System DNS exception for $hostname",e)
            emptyList()
        }
    }

    /**
     * Clear cache
     */
    fun clearCache() {
        try {
            dnsCache.clear()
            iLogProxy?.println(Log.INFO,TAG, "DNS cache cleared",null)
        } catch (e: Exception) {
            iLogProxy?.println(Log.ERROR,TAG, "Error clearing cache",e)
        }
    }

    /**
     * Get cache size
     */
    fun getCacheSize(): Int = dnsCache.size

    /**
     * Preload DNS
     */
    fun preloadDns(hostnames: List<String>) {
        // Each host goes through lookup on the calling thread, so fresh results fill the cache and
        // entries still valid are left as they are; a failure for one host is logged and the
        // remaining hosts are still tried.
        hostnames.forEach { hostname ->
            try {
                lookup(hostname)
            } catch (e: Exception) {
                iLogProxy?.println(Log.ERROR,TAG, "Preload failed for $hostname",e)
            }
        }
    }
}
