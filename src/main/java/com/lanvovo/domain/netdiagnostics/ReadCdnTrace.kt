/*
 * Fetches a URL with a GET over a Firebase Performance instrumented connection. It returns the
 * body text on HTTP 200. Any other status is logged as a warning and gives null.
 */
package com.lanvovo.domain.netdiagnostics

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

private fun NetworkDiagnosticTool.readCdnTrace(url: URL): String? {
  val conn = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
  conn?.apply {
    requestMethod = "GET"
    connectTimeout = 5000
    readTimeout = 5000
    setRequestProperty("User-Agent", "NetworkDiagnostic/1.0")
  }
  // The finally block disconnects whatever the outcome, including a failed read.
  return try { if (conn?.responseCode == HttpURLConnection.HTTP_OK) {
    conn.inputStream?.use {
      BufferedReader(InputStreamReader(it)).use {
        it.readText()
      }
    }
  } else {
    conn?.errorStream?.close()
    logProxy.w("NetworkDiagnosticTool", "Fetch CDN info failed, HTTP code: ${conn?.responseCode}", null)
    null
  } } finally {
    conn?.disconnect()
  }
}
