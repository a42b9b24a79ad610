/*
 * Holds one process-wide MSDKDnsResolver that is set up once by init and handed out by getInstance
 * until release clears it. init is synchronized and builds a DnsConfig from the caller's builder,
 * adding the id and key read from ConfigValues, the timeout, and logging routed into the given
 * ILogProxy; it sets the initialized flag only after that succeeds. getInstance throws unless init
 * has completed, so callers must run init before any lookup. release returns the helper to its
 * uninitialized state so that init can run again.
 */
package com.lanvovo.domain.helper

import android.content.Context
import android.util.Log
import com.lanvovo.domain.manager.ILogProxy
import com.tencent.msdk.dns.DnsConfig
import com.tencent.msdk.dns.MSDKDnsResolver
import config.ConfigValues
import java.util.concurrent.atomic.AtomicBoolean

object DnsResolverHelper {

    private const val TAG = "DnsResolverHelper"

    /**
     * Set to true only after the resolver field is assigned, so a reader that sees true normally
     * also sees a non-null resolver.
     */
    private val isInitialized = AtomicBoolean(false)
    /**
     * Volatile so that the value written inside the synchronized init is visible to getInstance
     * callers, which read it without taking the lock.
     */
    @Volatile
    private var resolver: MSDKDnsResolver? = null

    @JvmStatic
    fun getInstance(): MSDKDnsResolver {
        // release nulls the field before it clears the flag, so a call that lands between those
        // two steps sees the flag true with no resolver and gets the first exception.
        if (isInitialized.get()) {
            return resolver ?: throw IllegalStateException("DnsResolverHelper is null after initialization.")
        } else {
            throw IllegalStateException("DnsResolverHelper not initialized. Please call init() first.")
        }
    }

    /**
     * Initialize the DnsResolverHelper
     * @param context context passed to the resolver
     * @param logProxy log printer
     * @param timeoutMillis resolution timeout in milliseconds
     * @param dnsConfigBuilder the builder for DnsConfig
     */
    @JvmStatic
    @Synchronized
    fun init(
        context: Context,
        logProxy: ILogProxy,
        timeoutMillis: Int = 5000,
        dnsConfigBuilder: DnsConfig.Builder = DnsConfig.Builder()
            .setCustomNetStack(1)
            .logLevel(logProxy.logLevel())
            .logNode { level, tag, message, throwable ->
                logProxy.println(level, tag, message, throwable)
            }
    ) {
        // Check if already initialized
        if (isInitialized.get()) {
            // A second call keeps the first configuration, and the context, builder and timeout
            // passed in are ignored.
            logProxy.println(Log.WARN, TAG, "DnsResolverHelper already initialized, skipping",null)
            return
        }

        // Any exception from building the config or initializing the library is logged and
        // rethrown as IllegalStateException, and the flag stays false so init can be retried.
        try {
            // Build DNS config
            val dnsConfig = dnsConfigBuilder.dnsId(ConfigValues.getFirstValue())
                .dnsKey(ConfigValues.getSecondValue())
                .logNode { level, tag, message, throwable ->
                    logProxy.println(level, tag, message, throwable)
                }
                .logLevel(logProxy.logLevel())
                .desHttp()
                .timeoutMills(timeoutMillis)
                .build()

            // Initialize singleton resolver
            MSDKDnsResolver.getInstance().init(context, dnsConfig)
            // The field keeps the same library singleton that was just initialized.
            resolver = MSDKDnsResolver.getInstance()

            isInitialized.set(true)
            logProxy.println(Log.INFO, TAG, "DnsResolverHelper initialized successfully",null)

        } catch (e: Exception) {
            logProxy.println(Log.ERROR, TAG, "DnsResolverHelper init failed: ${e.message}", e)
            throw IllegalStateException("DnsResolverHelper init failed", e)
        }
    }

    /**
     * Reset instance for reinitialization
     */
    @JvmStatic
    fun release() {
        // Only this helper's reference and flag are cleared, so a later init configures the
        // library singleton again with the new settings.
        resolver = null
        isInitialized.set(false)
        Log.i(TAG, "DnsResolverHelper released")
    }
}
