/*
 * Defines the lookup contract plus a shared GET helper and isJson check; implementations fetch,
 * validate, then parse, turning every failure into null.
 */
package com.lanvovo.domain.netdiagnostics

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.URL
import java.nio.charset.Charset
import javax.net.ssl.HttpsURLConnection
import org.json.JSONObject

/**
 * ISP query service for getting ISP and location info
 */
interface IspQueryService {
    suspend fun fetchIspInfo(ip: String): IspInfo?

    /**
     * Perform an HTTP GET request and return the raw response body as [String],
     * or null if any error occurs.
     */
    suspend fun requestUrl(url: String): String? {
        return try {
            val u = URL(url)
            // Casting to HttpsURLConnection makes a non-https URL throw here, which the outer
            // catch turns into null.
            val conn = FirebasePerfUrlConnection.instrument(u.openConnection()) as HttpsURLConnection
            conn.requestMethod = "GET"
            conn.connectTimeout = 5000
            conn.readTimeout = 5000
            conn.useCaches = false

            val body = try {
                conn.inputStream.use { inputStream ->
                BufferedReader(InputStreamReader(inputStream, Charset.forName("UTF-8"))).use { reader ->
                    val sb = StringBuilder()
                    // Lines are appended without separators, so line breaks in the body are
                    // dropped.
                    reader.readLines().forEach { line ->
                        sb.append(line)
                    }
                    sb.toString()
                }
                }
            } finally {
                // Disconnect runs even when reading throws.
                conn.disconnect()
            }
            body
        } catch (e: Throwable) {
            null
        }
    }
}

/**
 * Accepts only trimmed text wrapped in braces that JSONObject also parses, so arrays, blank or
 * null input give false.
 */
internal fun isJson(s: String?): Boolean {
    if (s.isNullOrBlank()) return false
    val t = s.trim()
    return (t.startsWith("{") && t.endsWith("}")) &&
            runCatching { JSONObject(t) }.isSuccess
}
