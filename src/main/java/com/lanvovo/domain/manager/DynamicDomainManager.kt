/*
 * Keeps one shared instance that fetches a domain configuration over HTTPS, publishes the outcome
 * as a state flow, and offers DNS lookup and TCP reachability helpers. Builder.build fills the
 * singleton's credentials, client and logger and must run before refreshDomain, because the
 * request reads those lateinit fields. refreshDomain sets Loading, then on an IO coroutine runs
 * requestDomainConfig, which calls fetchDomainConfig and httpGet and maps the parsed ApiResponse
 * to Success or Error. ipArr caches resolver results per host under a lock, and lookupAndCheck
 * keeps only resolved addresses that accept a TCP connection on PORT.
 */
package com.lanvovo.domain.manager

import android.content.Context
import android.util.Log
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import com.lanvovo.domain.helper.DnsResolverHelper
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import java.net.UnknownHostException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

class DynamicDomainManager private constructor() : CoroutineScope {

    private val job = SupervisorJob()
    private val gson = Gson()
    /**
     * appId, psw and version are sent as the query parameters of every config request; reading
     * them before Builder.build throws UninitializedPropertyAccessException.
     */
    private lateinit var appId: String
    private lateinit var psw: String
    private lateinit var version: String
    private var iLogProxy: ILogProxy? = null
    private lateinit var httpClient: OkHttpClient

    // DNS cache for resolved hostname -> IP mapping with timestamp
    private val dnsCache = mutableMapOf<String, Pair<Long, List<String>>>()

    companion object {
        private const val DEFAULT_HOST = "config-host.example"
        private const val PROTOCOL = "https"
        private const val PORT = 30561
        
        private const val ROUTE = "domain/get"
        
        // DNS cache expiration time (5 minutes)
        private const val CACHE_EXPIRATION_MS = 300000L

        const val TAG = "DomainManager"

        // Volatile plus the synchronized re-check in getInstance means that racing first calls
        // create only one instance.
        @Volatile
        private var INSTANCE: DynamicDomainManager? = null

        fun getInstance(): DynamicDomainManager {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: DynamicDomainManager().also { INSTANCE = it }
            }
        }
    }

    /**
     * Starts as Idle, becomes Loading when refreshDomain is called, and ends as the Success or
     * Error that requestDomainConfig returns.
     */
    private val _domainResultStateFlow = MutableStateFlow<DomainConfigResult>(DomainConfigResult.Idle)
    val domainResultStateFlow: StateFlow<DomainConfigResult> = _domainResultStateFlow

    private val _domainStateFlow = MutableStateFlow<Data?>(null)

    private var domainData: Data? = null

    /**
     * The SupervisorJob keeps one failed refresh from cancelling the scope, and Dispatchers.IO
     * moves the blocking HTTP call off the caller's thread.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.IO

    /**
     * Never throws: a null response, a non-200 body code, missing data or any exception each
     * becomes an Error with a message.
     */
    private fun requestDomainConfig(): DomainConfigResult {
        return try {
            // The hostname is resolved by the HTTP client's DNS during the config fetch below.
            iLogProxy?.println(Log.DEBUG, TAG,"Requesting domain config via hostname only; DNS resolution is delegated to OKHttpDns", null)

            val response = fetchDomainConfig()

            // httpGet returns null for an HTTP failure status, a missing body or any exception, so
            // all of these arrive here as one case.
            if (response == null) {
                DomainConfigResult.Error("Failed to obtain domain configuration: No response from server")
            } else if (response.code == 200) {
                val data = response.data
                if (data != null) {
                    domainData = data
                    _domainStateFlow.value = data
                    DomainConfigResult.Success(data)
                } else {
                    DomainConfigResult.Error("Failed to obtain domain configuration: Response data is empty")
                }
            } else {
                DomainConfigResult.Error(
                    "Failed to obtain domain configuration: ${response.message}, Error code: ${response.code}")
            }
        } catch (e: Exception) {
            iLogProxy?.println(Log.ERROR, TAG, "Exception occurred while requesting domain configuration", e)
            DomainConfigResult.Error("Exception occurred while obtaining domain configuration: ${e.message}")
        }
    }

    /**
     * Holds settings until build copies them into the shared instance; a second build overwrites
     * the earlier values.
     */
    class Builder {
        private var password: String? = null
        private var version: String? = null
        private var logProxy: ILogProxy? = null
        private var okHttpClient: OkHttpClient? = null

        /**
         * Only returns the builder; the list is not stored anywhere.
         */
        @Deprecated("Has no effect")
        fun addBackupIps(ips: List<String>): Builder= apply {
        }

        fun setPassword(password: String): Builder = apply {
            require(password.isNotBlank()) { "Password cannot be empty" }
            this.password = password
        }


        fun setVersion(version: String): Builder = apply {
            require(version.isNotBlank()) { "Version cannot be empty" }
            this.version = version
        }


        fun setLogProxy(logProxy: ILogProxy): Builder = apply {
            this.logProxy = logProxy
        }

        fun setOkHttpClient(client: OkHttpClient): Builder = apply {
            this.okHttpClient = client
        }

        /**
         * Each checkNotNull throws IllegalStateException when its setter was not called. The
         * fields checked before a failure have already been written to the singleton.
         */
        fun build(appContext: Context): DynamicDomainManager {
            val instance = getInstance()
            instance.appId = appContext.packageName
            instance.psw = checkNotNull(password) { "Password must be set" }
            instance.version = checkNotNull(version) { "Version must be set" }
            val proxy = checkNotNull(this.logProxy) { "LogProxy must be set" }
            instance.httpClient = checkNotNull(okHttpClient) { "okHttpClient must be set" }
            instance.iLogProxy = proxy

            // Initialize DnsResolverHelper
            DnsResolverHelper.init(appContext, proxy)

            // Confirms that every field the request needs is now set; it throws
            // IllegalArgumentException if one is missing.
            instance.ensureInitialized()
            return instance
        }
    }

    private fun fetchDomainConfig(): ApiResponse? {
        // The scheme, host, port and route all come from the companion constants, so every request
        // goes to the same endpoint.
        val target = "$PROTOCOL://$DEFAULT_HOST:$PORT/$ROUTE"
        iLogProxy?.println(Log.DEBUG, TAG, "fetchDomainConfig: $target", null)
        return httpGet(target, mapOf("app" to appId, "psw" to psw, "version" to version))
    }

    private fun httpGet(url: String, params: Map<String, String>): ApiResponse? {
        return try {
            // A malformed URL makes toHttpUrl throw IllegalArgumentException, which the catch
            // below turns into a null result.
            val urlBuilder = url.toHttpUrl().newBuilder()
            params.forEach { (key, value) -> urlBuilder.addQueryParameter(key, value) }
            val httpUrl = urlBuilder.build()

            val request = Request.Builder()
                .url(httpUrl)
                .addHeader("Content-Type", "application/json")
                .addHeader("Os", "Android")
                .build()

            // Query parameters carry the password, so only the base URL is logged
            iLogProxy?.println(Log.INFO, TAG, "httpGet request URL: $url", null)

            // This is a synchronous, blocking call, so it must run on a background thread, as
            // refreshDomain's IO coroutine does.
            val response = FirebasePerfOkHttpClient.execute(httpClient.newCall(request))
            // The return null inside use exits httpGet and still closes the response.
            response.use { res ->
                if (!res.isSuccessful) {
                    iLogProxy?.println(Log.ERROR, TAG, "HTTP-GET request failed, response code: ${res.code}", null)
                    return null
                }

                val responseBody = res.body
                if (responseBody == null) return null
                // Turns escaped quotes back into plain quotes and drops the quotes around
                // brackets, so that a quoted array such as "ips":"[\"a\"]" parses as "ips":["a"].
                val responseBodyStr = responseBody.string().replace("\\\"","\"").replace("\"[","[").replace("]\"","]")
                iLogProxy?.println(Log.DEBUG, TAG, "httpGet response raw JSON: $responseBodyStr", null)

                // Malformed JSON makes Gson throw JsonSyntaxException, which is caught below and
                // gives null.
                gson.fromJson(responseBodyStr, ApiResponse::class.java)
            }
        } catch (e: Exception) {
            iLogProxy?.println(Log.ERROR, TAG, "HTTP-GET request failed: ${e.message}", e)
            null
        }
    }

    /**
     * After the job is cancelled, refreshDomain on this object no longer runs its coroutine, and
     * the next getInstance creates a new, unconfigured instance.
     */
    fun destroy() {
        job.cancel()
        INSTANCE = null
    }

    /**
     * require throws IllegalArgumentException naming the first field that is missing.
     */
    fun ensureInitialized() {
        require(::httpClient.isInitialized) { "httpClient must be set" }
        require(::appId.isInitialized) { "appId must be set" }
        require(::psw.isInitialized) { "Password must be set" }
        require(::version.isInitialized) { "Version must be set" }
        requireNotNull(iLogProxy) { "LogProxy must be set" }
    }

    /**
     * The whole lookup, including the resolver call, runs under the dnsCache lock, so concurrent
     * callers wait for each other. An entry is reused for less than 300000 ms: stored at t=0, it
     * is returned at t=299999 and refreshed at t=300000.
     */
    fun ipArr(host: String,useCache: Boolean = false): List<String> {
        synchronized(dnsCache) {
            val currentTime = System.currentTimeMillis()
            
            // Check cache if useCache is true
            if (useCache) {
                val cacheData = dnsCache[host]
                if (cacheData != null && (currentTime - cacheData.first) < CACHE_EXPIRATION_MS) {
                    // Cache hit and not expired
                    iLogProxy?.println(Log.DEBUG, TAG, "DNS cache hit for host: $host (useCache=true), IPs: ${cacheData.second}",null)
                    return cacheData.second
                }
                // Cache miss or expired, fall through to fetch new IPs
                iLogProxy?.println(Log.DEBUG, TAG, "DNS cache miss/expired for host: $host (useCache=true), refreshing...",null)
            } else {
                // useCache is false, always fetch fresh data and update cache
                iLogProxy?.println(Log.DEBUG, TAG, "Forcing DNS refresh for host: $host (useCache=false)",null)
            }
            
            // Fetch new IPs from DNS resolver
            val strIpArr = DnsResolverHelper.getInstance().getAddrByName(host)
            val ipList = strIpArr?.let {
                Regex(";").split(it).filter { ip -> ip != "0" }
            } ?: emptyList()
            
            // Update cache with new data when the lookup returned addresses
            if (ipList.isNotEmpty()) dnsCache[host] = Pair(currentTime, ipList)
            iLogProxy?.println(Log.DEBUG, TAG, "DNS cache updated for host: $host, IPs: $ipList",null)
            
            return ipList
        }
    }

    /**
     * Checks whether the given host is reachable by attempting a quick TCP connection
     * to the endpoint port ([PORT]) the domain config lives on.
     */
    fun isReachable(host: String?, timeout: Int = 3000): Boolean {
        // A null or empty host returns false without opening a socket.
        if (host.isNullOrEmpty()) return false

        return try {
            // connect waits up to timeout milliseconds and throws on a refusal or timeout, and use
            // closes the socket on either path.
            Socket().use { socket ->
                socket.connect(InetSocketAddress(host, PORT), timeout)
                true
            }
        } catch (e: Exception) {
            iLogProxy?.println(Log.DEBUG,TAG, "TCP reachability check failed for $host:$PORT — ${e.message}",null)
            false
        }
    }

    /**
     * Resolves the name with the system resolver, then probes each address one at a time, so the
     * call can block for up to three seconds per address.
     */
    fun lookupAndCheck(
        hostname: String
    ): List<InetAddress> {
        val array = mutableListOf<InetAddress>()
        val resolved = try {
            InetAddress.getAllByName(hostname)
                .map {
                    iLogProxy?.println(Log.DEBUG, TAG, "lookup: ${it.hostAddress}", null)
                    it
                } // log each IP as it's resolved
        } catch (e: NullPointerException) {
            iLogProxy?.println(Log.ERROR, TAG, "Broken system behavior for DNS lookup of $hostname", e)
            emptyList()
        } catch (e: UnknownHostException) {
            iLogProxy?.println(Log.ERROR, TAG, "Broken system behavior for DNS lookup of $hostname", e)
            emptyList()
        } catch (e: Exception) {
            iLogProxy?.println(Log.ERROR, TAG, "Broken system behavior for DNS lookup of $hostname", e)
            emptyList()
        }

        resolved.forEach {
            // Null entries are skipped; the order of the resolved addresses is kept in the result.
            it?.let { address ->
                if (isReachable(address.hostAddress)) {
                    iLogProxy?.println(Log.DEBUG,TAG,"IP is reachable: ${address.hostAddress}",null)
                    array.add(address)
                } else {
                    iLogProxy?.println(Log.DEBUG, TAG, "IP is not reachable: ${address.hostAddress}", null)
                }
            }
        }
        return array
    }

    /**
     * Loading is set synchronously before the coroutine starts. Overlapping calls run in parallel,
     * and the one that finishes last sets the final state.
     */
    fun refreshDomain() {
        _domainResultStateFlow.value = DomainConfigResult.Loading

        launch {
            try {
                val result = requestDomainConfig()
                _domainResultStateFlow.value = result
            } catch (e: Exception) {
                iLogProxy?.println(Log.ERROR, TAG, "Failed to refresh domain", e)
                _domainResultStateFlow.value = DomainConfigResult.Error("Failed to refresh domain: ${e.message}")
            }
        }
    }
}
