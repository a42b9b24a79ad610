/*
 * Runs a staged network diagnosis on Android and reports each stage as it finishes. A singleton
 * owns one IO coroutine scope. performDiagnosisAsync cancels any running pass, then collects the
 * flow from collectDiagnosticInfo. That flow runs in a fixed order: start marker, app info, device
 * and network basics, network details, CDN trace with ISP, pings, and completion. Each stage's
 * text is appended to one report and its map is merged into one result map. Both go to onComplete
 * on the main thread, or an error map if an exception escapes. Hosts are filtered by validateHost
 * before any shell ping command is built.
 */
package com.lanvovo.domain.netdiagnostics

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.telephony.TelephonyManager
import android.util.Log
import androidx.annotation.IntDef
import androidx.core.content.ContextCompat
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.lanvovo.domain.helper.DnsResolverHelper
import com.lanvovo.domain.manager.ILogProxy
import com.lanvovo.domain.utils.NetworkUtils
import com.lanvovo.domain.utils.pingutil.IPTools
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Matcher
import java.util.regex.Pattern
import javax.net.ssl.HttpsURLConnection
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

/**
 * Constructed only through getInstance, which passes the application context and the host names
 * taken from the supplied URLs.
 */
class NetworkDiagnosticTool private constructor(
    private val context: Context,
    internal val logProxy: ILogProxy,
    private val privateCdnTraceUrl: URL,
    private val defaultPingHosts: List<String>, // 默认 ping 目标（可被覆盖）
    private val deviceId: String // 从调用者传入
) {

    companion object {
        const val TAG = "NetworkDiagnosticTool"

        /**
         * Volatile so the unsynchronized first null check in getInstance sees an instance
         * published by another thread.
         */
        @Volatile
        private var INSTANCE: NetworkDiagnosticTool? = null

        /**
         * Tried strictly in this order by fetchPublicIp. A body that is not a bare IPv4 or IPv6
         * address is treated like a failure, and the next service is tried.
         */
        private val apiUrls = listOf(
            "https://checkip.amazonaws.com",
            "https://ifconfig.me/ip",
            "https://ipinfo.io/ip"
        )

        /**
         * Once an instance exists, its arguments are ignored and the first instance is returned.
         * The exceptions are that deviceId is still checked and DnsResolverHelper is initialised
         * again on every call.
         */
        fun getInstance(
            context: Context,
            deviceId: String,
            logProxy: ILogProxy,
            defaultPingHosts: List<URL>,
            privateCdnTraceUrl: URL
        ): NetworkDiagnosticTool {
            // 参数验证
            require(deviceId.isNotEmpty()) { "Device ID cannot be null or empty" }
            val hostsStr: List<String> = defaultPingHosts.map { it.host }
            DnsResolverHelper.init(context, logProxy)
            // Double-checked locking: the second null check inside synchronized stops two racing
            // first callers from each building an instance.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: NetworkDiagnosticTool(
                    context.applicationContext, logProxy, privateCdnTraceUrl,
                    hostsStr, deviceId
                ).also { INSTANCE = it }
            }
        }
    }

    // 系统服务需在 getInstance 时传入 context，这里统一初始化
    private val connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Used by getCarrierInfo to read the network operator name.
     */
    private val telephonyManager: TelephonyManager =
        context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

    /**
     * SupervisorJob keeps a failed child from cancelling the scope, so later performDiagnosisAsync
     * calls can still launch until release cancels it.
     */
    private val diagnosticScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * One progress event: stage is one of the constants below, result is human-readable text
     * appended to the report, and map holds key/value pairs merged into the final result map.
     */
    data class DiagnosticStage(val stage: Int, val result: String, val map: Map<String, String>) {
        companion object {
            // Start collecting diagnostic data
            const val STAGE_START_COLLECTING = 0

            // Stage 1 - Collecting diagnostic data: app info and fingerprint
            const val STAGE_APP_INFO_AND_FINGERPRINT = 1

            // Stage 2 - Collecting diagnostic data: device model, system version, system language, time,
            // network type, network proxy, network using vpn, network status
            const val STAGE_DEVICE_AND_NETWORK_BASICS = 2

            // Stage 3 - Collecting diagnostic data: network details
            const val STAGE_NETWORK_DETAILS = 3

            // Stage 4 - Collecting diagnostic data: cdn trace and ISP information
            const val STAGE_CDN_TRACE_AND_ISP = 4

            // Stage 5 - Collecting diagnostic data: ping tests
            const val STAGE_PING_TESTS = 5

            // Stage 6 - Collecting diagnostic data: Diagnosis Complete
            const val STAGE_DIAGNOSIS_COMPLETE = 6

            // Error
            const val STAGE_ERROR = -1
        }

        // Lint-only constraint for Int values annotated with StageDef; SOURCE retention means it
        // does not exist at runtime.
        @IntDef(
            STAGE_START_COLLECTING,
            STAGE_APP_INFO_AND_FINGERPRINT,
            STAGE_DEVICE_AND_NETWORK_BASICS,
            STAGE_NETWORK_DETAILS,
            STAGE_CDN_TRACE_AND_ISP,
            STAGE_PING_TESTS,
            STAGE_DIAGNOSIS_COMPLETE,
            STAGE_ERROR
        )
        @Retention(AnnotationRetention.SOURCE)
        annotation class StageDef
    }

    /**
     * ISP 查询服务列表 - 多个免费 API
     */
    val ispQueryServices: List<IspQueryService> = listOf(
        IpapicoIspQueryService(),
        GeojsIspQueryService(),
        IpwhoisIspQueryService(),
        IpinfoIspQueryService(),
        IpsbIspQueryService(),
    )


    // 以 Flow 形式收集所有阶段数据
    private fun collectDiagnosticInfo(pingHosts: List<String>): Flow<DiagnosticStage> =
        flow {
            // Literal 0 is STAGE_START_COLLECTING.
            emit(DiagnosticStage(0, "Collection Information", emptyMap()))
            //collect app info
            coroutineScope {
                // App 基本信息收集
                val appInfoDeferred = async { collectAppInfo(this@flow, this@NetworkDiagnosticTool) }
                // Awaited inside coroutineScope so the app-info stage finishes before the basics
                // below are gathered, which keeps the emitted stages in order. The helper is
                // handed the flow collector and this tool.
                appInfoDeferred.await()
            }

            // 网络基础信息收集
            val basicMap = linkedMapOf<String, String>()
            // A linked map so the joined text lists entries in insertion order.
            basicMap["Device Model"] = Build.MANUFACTURER + " " + Build.MODEL
            basicMap["System Version"] = Build.VERSION.RELEASE + "(" + Build.VERSION.SDK_INT + ")"
            val systemLanguage = Locale.getDefault().toString()
            basicMap["System Language"] = systemLanguage
            // Produces "yyyy-MM-dd HH:mm:ss/long zone name/short zone name". Both names come from
            // the default time zone, the short one without daylight saving.
            basicMap["Time"] =
                getCurrentTime() + "/" + Calendar.getInstance()
                    .getTimeZone().displayName + "/" + TimeZone.getDefault()
                    .getDisplayName(false, TimeZone.SHORT)
            basicMap["Network Type"] = NetworkUtils.getNetworkType(context).toString()
            basicMap["Network Behind Proxy"] = NetworkUtils.isBehindProxy().toString()
            basicMap["Network Using VPN"] = NetworkUtils.isUsingVPN(context).toString()
            // Availability is encoded as "1" or "0" rather than true/false, unlike the proxy and
            // VPN flags.
            basicMap["Network Status"] =
                if (NetworkUtils.isNetworkAvailable(context)) "1" else "0"
            // One formatted line per entry, plus a trailing newline after the last.
            val basicResult = basicMap.entries.joinToString(separator = "\n", postfix = "\n") {
                formatStage2Entry(it)
            }

            emit(DiagnosticStage(DiagnosticStage.STAGE_DEVICE_AND_NETWORK_BASICS, basicResult, basicMap))

            // 网络连接信息收集
            coroutineScope {
                // Same await pattern as the app-info stage, so network details are emitted before
                // the CDN and ISP stage starts.
                val networkDetailsDeferred = async { collectNetworkDetails(this@flow, this@NetworkDiagnosticTool) }
                networkDetailsDeferred.await()
            }

            // CDN Trace 和 ISP 信息收集
            coroutineScope {
                    // The CDN and ISP helper likewise receives the collector and this tool, and
                    // finishes before pings start.
                    val cdnTraceAndIspDeferred = async {
                        collectCdnAndIsp(this@flow, this@NetworkDiagnosticTool)
                    }
                    cdnTraceAndIspDeferred.await()
                }

            // 阶段 5：Ping 测试
            val pingResults = performPingTestsConcurrent(pingHosts)

            val pingMap = linkedMapOf<String, String>()
            val resultBuilder = StringBuilder()
            // Results are paired with this filtered list rather than pingHosts. performPing
            // returns null only for invalid hosts, and performPingTestsConcurrent drops those
            // nulls while keeping order. For ["a.com", "bad host", "b.com"], two results come
            // back, and index 1 pairs with "b.com".
            val pingedHosts = pingHosts.filter { validateHost(it) }
            for (i in pingResults.indices) {
                // Pairs each result with the valid host at the same index.
                val s = pingedHosts.getOrNull(i)
                // The map key uses the index, so two entries for the same host stay distinct, e.g.
                // "PING 0[addr]" and "PING 1[addr]".
                val dest = "PING " + i + "[" + DnsResolverHelper.getInstance()
                    .getAddrByName(s) + "]"
                val status = DnsResolverHelper.getInstance().getAddrByName(s)
                // The report text uses the host name instead of the index.
                resultBuilder.append("PING " + s + "[" + status + "]\n" + pingResults[i] + "\n")
                pingMap.put(dest, pingResults[i])
            }
            val pingResult: String = resultBuilder.toString()

            emit(DiagnosticStage(DiagnosticStage.STAGE_PING_TESTS, pingResult, pingMap))

            // 阶段 6：完成
            emit(
                DiagnosticStage(
                    DiagnosticStage.STAGE_DIAGNOSIS_COMPLETE, "Diagnosis Complete", emptyMap<String, String>()
                )
            )
        }.flowOn(Dispatchers.IO)

    /**
     * Any Throwable, including a missing package or label failure, yields the fixed "Unknown" pair
     * instead of failing the diagnosis.
     */
    private suspend fun getAppInfo(): Pair<String, String> = withContext(Dispatchers.IO) {
        try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            val applicationLabel =
                context.packageManager.getApplicationLabel(context.applicationInfo).toString()
            val versionName = packageInfo.versionName ?: "Unknown"
            Pair(applicationLabel, versionName)
        } catch (t: Throwable) {
            Pair("Unknown App", "Unknown Version")
        }
    }

    /**
     * Returns the trimmed body or null. withTimeout caps the whole request at 5 s, while connect
     * and read are each limited to 2 s.
     */
    private suspend fun fetchCdnTrace(url: URL): String? = withContext(Dispatchers.IO) {
        // Held in a Ref so the finally block can disconnect a connection assigned inside the
        // timeout lambda.
        val connection = Ref.ObjectRef<HttpURLConnection?>()
        try {
            withTimeout(5000L) {
                connection.element = url.openConnection() as HttpURLConnection
                connection.element?.apply {
                    connectTimeout = 2000
                    readTimeout = 2000
                    requestMethod = "GET"
                }
                val reader = BufferedReader(InputStreamReader((connection.element)?.getInputStream()))
                val sb = StringBuilder()
                var line: String?
                while ((reader.readLine().also { line = it }) != null) {
                    sb.append(line).append("\n")
                }
                reader.close()
                // The predicate trims spaces and all control characters at both ends, including
                // the trailing newline added per line.
                sb.toString().trim { it <= ' ' }
            }
        } catch (e: TimeoutCancellationException) {
            logProxy.println(Log.WARN, TAG, "Fetch CDN info timeout", e)
            null
        } catch (e: Exception) {
            logProxy.println(Log.WARN, TAG, "Fetch CDN info failed", e)
            null
        } finally {
            connection.element?.disconnect()
        }
    }

    /**
     * Returns the first valid address from apiUrls, or null once every service has failed; one
     * service's error never stops the loop.
     */
    private suspend fun fetchPublicIp(): String? = withContext(Dispatchers.IO) {
        // 顺序逐个尝试，直到成功
        for (url in apiUrls) {
            var connection: HttpsURLConnection? = null
            try {
                val urlObj = URL(url)
                val rawConn = urlObj.openConnection()
                // The cast assumes an HTTPS URL, which holds for every entry in apiUrls.
                connection = FirebasePerfUrlConnection.instrument(rawConn) as HttpsURLConnection

                connection.apply {
                    requestMethod = "GET"
                    connectTimeout = 5000
                    readTimeout = 5000
                    setRequestProperty("User-Agent", "AndroidApp/1.0")
                }

                // A non-200 response falls through to the next service without logging.
                if (connection.responseCode == HttpsURLConnection.HTTP_OK) {
                    val ip = connection.inputStream.use { stream ->
                        BufferedReader(InputStreamReader(stream)).use { reader ->
                            reader.readText().trim()
                        }
                    }
                    if (IPTools.isIPv4Address(ip) || IPTools.isIPv6Address(ip)) {
                        logProxy.d(TAG, "Public IP fetched from $url: $ip")
                        return@withContext ip
                    }
                }
            } catch (e: Exception) {
                // 记录日志，不抛出异常
                logProxy.println(Log.ERROR, TAG, "PublicIp Failed from $url: ${e.message}", e)
            } finally {
                connection?.disconnect() // 确保释放连接
            }
        }

        // 所有尝试都失败
        logProxy.w(TAG, "Failed to fetch public IP from all services")
        null
    }


    /**
     * Three outcomes: the operator name; an explanatory string when the permission is missing or
     * an exception occurs; or null when permission is granted but the name is empty.
     */
    private suspend fun getCarrierInfo(): String? = withContext(Dispatchers.IO) {
        try {
            if (ContextCompat.checkSelfPermission(
                    context, android.Manifest.permission.READ_PHONE_STATE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                val carrierName = telephonyManager.networkOperatorName
                if (carrierName.isNotEmpty()) {
                    return@withContext carrierName
                }
            } else {
                var CARRIER_INFO_GET_FAILED = "READ_PHONE_STATE permission not granted"
                logProxy.w(TAG, CARRIER_INFO_GET_FAILED)
                return@withContext CARRIER_INFO_GET_FAILED
            }
        } catch (exception: Exception) {
            logProxy.e(TAG, "Get carrier info failed", exception)
            return@withContext "Get carrier info failed"
        }
        null
    }

    private fun getCurrentTime(): String {
        // A new SimpleDateFormat per call because the class is not thread-safe. Locale.US keeps
        // the digits ASCII.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        return sdf.format(Date())
    }

    private suspend fun getIpVersion(): String = withContext(Dispatchers.IO) {
        try {
            java.net.Socket().use { socket ->
                socket.connect(
                    java.net.InetSocketAddress("8.8.8.8", 53), 3000
                )
                val localAddress = socket.localAddress
                return@withContext when (localAddress) {
                    is Inet4Address -> "IPv4"
                    is Inet6Address -> "IPv6"
                    else -> "Unknown"
                }
            }
        } catch (e: Exception) {
            logProxy.e(TAG, "connect DNS:8.8.8.8 Get IP version failed", e)
            return@withContext "Unknown"
        }
    }

    /**
     * 使用公共框架获取 ISP 信息
     *
     * @param ip IP地址
     * @return ISP信息
     */
    private suspend fun getIspInfo(ip: String): IspInfo = withContext(Dispatchers.IO) {
        // Lookup is delegated to IspQueryFramework with the services listed above, forwarding its
        // debug and error messages to logProxy under TAG.
        IspQueryFramework.queryIspInfo(ip, ispQueryServices,
            "NetworkDiagnosticTool",
            onLogDebug = { message ->
                logProxy.d(TAG, message)
            },
            onLogError = { message, e ->
                logProxy.e(TAG, message, e)
            }
        )
    }


    /**
     * Patterns are tried in order and the first match wins. For "round-trip min/avg/max =
     * 10.1/12.3/15.0 ms", the second pattern captures 12.3. No match, or a non-numeric capture,
     * gives null.
     */
    private fun parseAvgRtt(pingOutput: String): Double? {
        val patterns = arrayOf(
            Pattern.compile("rtt.*?=.*?/.*?/(.*?)/.*?ms"),
            Pattern.compile("min/avg/max\\s*=\\s*[\\d.]+/([\\d.]+)/[\\d.]+"),
            Pattern.compile("平均 = ([\\d.]+)ms")
        )
        for (pattern in patterns) {
            val matcher = pattern.matcher(pingOutput)
            if (matcher.find()) {
                return matcher.group(1)?.toDoubleOrNull()
            }
        }
        return null
    }

    /**
     * For "3 packets transmitted, 2 received, 33% packet loss", returns 33; output without that
     * phrase gives null.
     */
    private fun parsePacketLoss(pingOutput: String): Int? {
        val pattern = Pattern.compile("(\\d+)% packet loss")
        val matcher: Matcher = pattern.matcher(pingOutput)
        if (matcher.find()) {
            return matcher.group(1)?.toIntOrNull()
        }
        return null
    }

    // pingHosts 参数允许外部指定 ping 目标
    fun performDiagnosisAsync(
        pingHosts: List<String> = defaultPingHosts,
        onProgress: (DiagnosticStage) -> Unit,
        onComplete: (String?, Map<String, String>?) -> Unit
    ) {
        // Cancels any diagnosis still running before starting a new one, so only the latest call's
        // callbacks should keep receiving stages.
        diagnosticScope.coroutineContext.cancelChildren()
        diagnosticScope.launch {
            val resultBuilder = StringBuilder()
            val resultMap = linkedMapOf<String, String>()
            try {
                // Stages are collected in emission order. onProgress runs on the collecting
                // coroutine rather than on Main, and later map keys overwrite earlier ones with
                // the same name.
                flow { emitAll(collectDiagnosticInfo(pingHosts)) }.flowOn(Dispatchers.IO).collect { stage ->
                    resultBuilder.append(stage.result).append("\n")
                    onProgress(stage)
                    resultMap.putAll(stage.map)
                }
                // onComplete is switched to the main thread; onProgress is not.
                withContext(Dispatchers.Main) {
                    onComplete(resultBuilder.toString(),resultMap)
                }
            } catch (e: Exception) {
                logProxy.println(Log.ERROR, TAG, "Diagnostics failed: " + e.message, e)
                withContext(Dispatchers.Main) {
                    onComplete(null, mapOf<String, String>("error" to "${e.message}"))
                }
            }
        }
    }

    /**
     * After this the scope is cancelled for good. Clearing INSTANCE makes the next getInstance
     * build a fresh tool with a new scope.
     */
    fun release() {
        diagnosticScope.cancel()
        INSTANCE = null
    }


    /**
     * Returns the textual address of the first resolution result, or null if lookup fails.
     */
    private fun resolveDomain(domain: String): String? {
        return try {
            val address = InetAddress.getByName(domain)
            address.hostAddress
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 验证主机名是否合法用于ping操作仅允许域名和IP地址，不允许URL
     *
     * @param host 待验证的主机名
     * @return true如果主机名合法，false如果包含URL或其他不安全字符
     */
    private fun validateHost(host: String): Boolean {// 只允许字母、数字、点和连字符，防止命令注入
        // Only letters, digits, dots and hyphens are allowed, so the host stays one token in the
        // exec command string. The empty string fails because of the + quantifier.
        return host.matches("^[a-zA-Z0-9.-]+$".toRegex())
    }

    /**
     * Returns null only for an invalid host. Timeouts and errors return descriptive strings, which
     * keeps the result-to-host pairing in collectDiagnosticInfo intact.
     */
    private suspend fun performPing(host: String): String? = withContext(Dispatchers.IO) {
        if (!validateHost(host)) {
            null
        } else {
            // Held in a Ref so finally can destroy a process started inside the try.
            val process = Ref.ObjectRef<java.lang.Process?>()
            try {
// 根据IP类型选择命令
                var parts = "ping -c 3 " + host
                // This may trigger a DNS lookup; an IPv6 result switches to ping6. A lookup
                // failure goes to the generic catch.
                val ip = InetAddress.getByName(host)
                if (ip is Inet6Address) {
                    parts = "ping6 -c 3 " + host
                }
                process.element = Runtime.getRuntime().exec(parts)
                // Output is read in a child coroutine so the 5 s timeout below can abandon a ping
                // that never finishes.
                val reading = async {
                    runCatching {
                        process.element!!.getInputStream().bufferedReader().readText()
                    }
                }
                withTimeout(5000L) {
                    val output = reading.await().getOrThrow()
                    output
                }
            } catch (e: TimeoutCancellationException) {
                logProxy.e(TAG, "Ping " + host + " timeout", e)
                "Ping " + host + " timeout"
            } catch (e: Exception) {
                logProxy.e(TAG, "Ping " + host + " exception", e)
                "Ping " + host + " exception: " + e.message
            } finally {
                // Destroying the process also ends the stream read left blocked by a timeout.
                process.element?.destroy()
            }
        }
    }

    // 采集 ping 数据
    private suspend fun performPingTestsConcurrent(hosts: List<String>): List<String> {
        // Every host is pinged in parallel, so the stage takes roughly as long as the slowest
        // ping, not the sum.
        return withContext(Dispatchers.IO) {
            coroutineScope {
                val deferredList = hosts.map { host ->
                    async { performPing(host) }
                }
                // awaitAll preserves input order; filterNotNull drops only entries for hosts
                // rejected by validateHost.
                deferredList.awaitAll().filterNotNull()
            }
        }
    }
}
