/*
 * Holds the xlog settings: query interval, cache lifetime, upload and stat URLs, and an on/off
 * switch. Defaults are set at construction, and updateFromJson overrides them from a JSON string.
 * It runs once in init and can be called again later. The isChina flag chooses between regional
 * URLs. Parsing stops at the first exception, so fields updated before it keep their new values.
 */
package sg.bigo.opensdk.log

import java.util.concurrent.TimeUnit

import org.json.JSONObject

import sdk.core.base.log.LOG_TAG
import sdk.core.base.log.LocalXLogUrl
import sdk.core.logging.SdkLog

import sg.bigo.opensdk.utils.Log

class XLogConfig(defaultConfig: String?, val isChina: Boolean) {

    var remoteXLogUrl: RemoteXLogUrl? = null
        private set
    var localXLogUrl: LocalXLogUrl
    var queryIntervalMs = DEFAULT_QUERY_INTERVAL_MS
    var xlogBfsUrl = ""
        private set
    var xlogBfsCnUrl = ""
        private set
    var keepAliveSeconds = DEFAULT_KEEP_ALIVE_SECONDS
    var xlogEnable = true
    // 统计url
    var statHttpUrl: String? = null

    init {
        Log.i(LOG_TAG, "XLogSetting init defaultConfig : $defaultConfig")
        localXLogUrl = LocalXLogUrl(isChina)
        // A null or empty config skips parsing, so every field keeps its default and remoteXLogUrl
        // stays null.
        updateFromJson(defaultConfig)
    }

    fun updateFromJson(json: String?) {
        if (!json.isNullOrEmpty()) {
            try {
                val jsonObject = JSONObject(json)
                // The server value is in seconds, so 1800 becomes 1800000 ms; only a positive
                // result replaces the current interval.
                jsonObject.optLong("xlog_query_interval", 0L).times(1000).apply {
                    if (this > 0) {
                        queryIntervalMs = this
                    }
                }
                remoteXLogUrl = RemoteXLogUrl(
                    jsonObject.optString("xlog_http_url_cn"),
                    jsonObject.optString("xlog_http_url"),
                    isChina
                )
                xlogBfsUrl = jsonObject.optString("xlog_bfs_url")
                xlogBfsCnUrl = jsonObject.optString("xlog_bfs_url_cn")
                // A cache of 3 days becomes 259200 seconds; zero, missing or negative values keep
                // the previous lifetime.
                jsonObject.optLong("xlog_cache_day", 0L).let {
                    TimeUnit.DAYS.toSeconds(it).apply {
                        if (this > 0) {
                            keepAliveSeconds = this
                        }
                    }
                }
                // A missing key counts as 1, so logging stays enabled unless the value is present
                // and not 1.
                xlogEnable = jsonObject.optInt("xlog_enable", 1) == 1
                statHttpUrl = jsonObject.optString("stat_http_url")
            } catch (e: Exception) {
                Log.e(LOG_TAG, "XLogSetting parse error", e)
            }
        }
        Log.i(LOG_TAG, "XLogConfig after update : $this")
    }

    override fun toString(): String {
        return "XLogSetting[isChina : " +
                "$isChina, remoteXLogUrl : $remoteXLogUrl, loaclXLogUrl : $localXLogUrl, xlogBfsUrl : $xlogBfsUrl" +
                ", xlogBfsCnUrl : $xlogBfsCnUrl" +
                " keeAliveTime : $keepAliveSeconds, isXlogEnable : $xlogEnable, " +
                "statHttpUrl ： $statHttpUrl]"
    }

    class RemoteXLogUrl (cnUrl: String?, url: String?, isChina: Boolean) {
        /**
         * The region is chosen once at construction; both URLs come from optString.
         */
        val xLogUrl = if (isChina) cnUrl else url

        override fun toString(): String {
            return "RemoteXLogUrl[xLogUrl : $xLogUrl]"
        }
    }

    companion object {
        val DEFAULT_QUERY_INTERVAL_MS = TimeUnit.HOURS.toMillis(1)
        val DEFAULT_KEEP_ALIVE_SECONDS = TimeUnit.DAYS.toSeconds(7)

        /**
         * Built lazily from an empty config, so it holds only defaults with isChina false, and the
         * warning is logged once, on first access.
         */
        val DEF_CONFIG: XLogConfig by lazy {
            val config = XLogConfig("", false)
            SdkLog.w(LOG_TAG, "error, resolvedLogConfig is null")
            config
        }
    }
}
