/*
 * In production builds, this code fetches a domain configuration in the background and, when the
 * current API or web base URL cannot be resolved, switches to the first reachable candidate from
 * that configuration. initialize starts it: it builds a DynamicDomainManager over its own OkHttp
 * client, requests a refresh and collects the result flow. Every Success it collects is stored in
 * configResult and starts startCheck, and every Error waits 30 seconds before refreshing again.
 * startCheck probes UriProvider.JAVA_WEB_URL and then UriProvider.GAME_WEB_URL, and it persists
 * any replacement with MmkvPrefs. All work runs in the one IO-dispatcher scope held here, so
 * public calls return at once.
 */
package com.pelridor.selnerex.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.util.Log
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.fenrovio.mobile.XChatApplication
import com.lanvovo.domain.httpdns.OKHttpDns
import com.lanvovo.domain.manager.DomainConfigResult
import com.lanvovo.domain.manager.DynamicDomainManager
import com.lanvovo.domain.manager.ILogProxy
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.libcommon.net.rxnet.RxNet
import com.pelridor.xchat_framework.util.util.MmkvPrefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import java.net.UnknownHostException

object DomainChecker {

    /**
     * Holds the latest successful config, written by the collector in initialize; startCheck does
     * nothing while this is null or not a Success.
     */
    private var configResult: DomainConfigResult? = null

    /**
     * Nothing here cancels this scope, so launched jobs, including the endless flow collection,
     * live as long as the process.
     */
    private var scope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    // Only an unresolvable host counts as unreachable; every other outcome is treated as reachable.
    private fun probeDomain(url: String): Boolean {
        // When there is no internet-capable network, returning true keeps the current domain
        // rather than switching away only because the device is offline.
        if (!isNetworkAvailable()) {
            LogUtil.i("DomainChecker", "Network unavailable: $url")
            return true
        }

        try {
            // A fresh client with default settings for each probe, so probes use OkHttp's system
            // DNS rather than the client built in initialize.
            val client = OkHttpClient().newBuilder().build()

            val request = Request.Builder().url(url).build()

            // The call is wrapped for Firebase Performance monitoring; use closes the response,
            // and a 200 returns true directly from inside the block.
            FirebasePerfOkHttpClient.execute(client.newCall(request)).use { response ->
                if (response.code == 200) {
                    LogUtil.i("DomainChecker", "Network:success:$url")
                    return true
                }
            }
        } catch (e: Exception) {
            LogUtil.i("DomainChecker", "Network:error:$url $e")
            if (e is UnknownHostException) {
                return false
            }
        }
        return true
    }

    private fun startCheck() {
        scope.launch {
            try {
                LogUtil.i("DomainChecker", "startCheck...")

                if (configResult is DomainConfigResult.Success) {
                    var currentDomain = UriProvider.JAVA_WEB_URL
                    // Candidates are tried in config order only when the current API domain fails;
                    // the first reachable one wins and the loop stops.
                    if (!probeDomain(currentDomain)) {
                        val domains = (configResult as DomainConfigResult.Success).data.domain
                        for (i in 0 until domains.size) {
                            // Column 0 of each row supplies the API base URL; a short row throws,
                            // which is caught below and ends this whole check.
                            val testDomain = domains[i][0]

                            val normalizedDomain = if (testDomain.endsWith("/")) {
                                testDomain.substring(0, testDomain.length - 1)
                            } else {
                                testDomain
                            }

                            if (probeDomain(normalizedDomain)) {
                                LogUtil.i("DomainChecker", "switch api domain: $normalizedDomain")
                                // The new domain is saved under key_api_domain, set on
                                // UriProvider, and pushed into RxNet so later requests use it.
                                MmkvPrefs.putSafely("key_api_domain", normalizedDomain)
                                UriProvider.JAVA_WEB_URL = normalizedDomain
                                RxNet.get().refreshBaseUrl()
                                break
                            }
                        }
                    }

                    // The web domain is checked on its own, even after an API switch, using column
                    // 2 of each row.
                    currentDomain = UriProvider.GAME_WEB_URL
                    if (!probeDomain(currentDomain)) {
                        val domains = (configResult as DomainConfigResult.Success).data.domain
                        for (i in 0 until domains.size) {
                            val testDomain = domains[i][2]

                            val normalizedDomain = if (testDomain.endsWith("/")) {
                                testDomain.substring(0, testDomain.length - 1)
                            } else {
                                testDomain
                            }

                            if (probeDomain(normalizedDomain)) {
                                LogUtil.i("DomainChecker", "switch web domain: $normalizedDomain")
                                // Unlike the API branch, no RxNet refresh follows; only
                                // key_res_domain and UriProvider.GAME_WEB_URL change.
                                MmkvPrefs.putSafely("key_res_domain", normalizedDomain)
                                UriProvider.GAME_WEB_URL = normalizedDomain
                                break
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Any failure, such as a malformed row, skips the remaining checks for this run;
                // the next collected Success starts a new one.
                LogUtil.i("DomainChecker", "unknown error: $e")
            }
        }
    }

    fun initialize() {
        // Outside production nothing is launched, so configResult stays null and startCheck is
        // never called.
        if (!UriProvider.isProductEnvironment) {
            LogUtil.i("DomainChecker", "end initialize...")
            return
        }
        scope.launch {
            // The config fetch uses OKHttpDns with preferHttpDns enabled, a different client from
            // the ones probeDomain builds.
            val dns = OKHttpDns.Builder()
                    .preferHttpDns(true)
                    .build()

            val client = OkHttpClient.Builder()
                    .dns(dns)
                    .build()

            val domainManager = DynamicDomainManager.Builder()
                    .setOkHttpClient(client)
                    .setPassword("YOUR_DOMAIN_PASSWORD")
                    .setVersion("1")
                    .setLogProxy(object : ILogProxy {
                        // Dropping these messages means only this object's own LogUtil lines
                        // record the progress of the refresh.
                        override fun println(level: Int, tag: String, message: String?, throwable: Throwable?) {
                            // Domain manager logs are discarded
                        }

                        override fun logLevel() = Log.ERROR
                    })
                    .addBackupIps(listOf("203.0.113.1", "203.0.113.2", "203.0.113.3"))
                    .build(XChatApplication.application)

            LogUtil.i("DomainChecker", "start refreshDomain")
            domainManager.refreshDomain()
            // collect suspends while the flow is active, so this coroutine does not end; any state
            // other than Success or Error is ignored.
            domainManager.domainResultStateFlow.collect {
                when (it) {
                    is DomainConfigResult.Success -> {
                        LogUtil.i("DomainChecker", "refreshDomain success: ${it.data.domain}")
                        configResult = it
                        // Each Success launches a separate check job, and this collector does not
                        // wait for it to finish.
                        startCheck()
                    }
                    is DomainConfigResult.Error -> {
                        LogUtil.i("DomainChecker", "refreshDomain error: ${it.message}")
                        LogUtil.i("DomainChecker", "refreshDomain: after 30s retry")
                        // The delay suspends only this collector, so no new values are handled
                        // during the 30 s before the retry.
                        delay(30000)
                        LogUtil.i("DomainChecker", "refreshDomain: retry...")
                        domainManager.refreshDomain()
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * This is public and is also called by probeDomain before each request; it is false when there
     * is no active network, its capabilities are null, or it lacks internet capability.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = XChatApplication.application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network: Network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
    }
}
