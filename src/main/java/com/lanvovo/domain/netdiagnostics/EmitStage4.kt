/*
 * Produces the fourth diagnostic stage. The CDN trace fetch runs concurrently while the public IP
 * and then its ISP details are looked up. One stage is then emitted with a text summary and the
 * labelled map.
 */
package com.lanvovo.domain.netdiagnostics

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

private suspend fun NetworkDiagnosticTool.emitStage4(
  flow: kotlinx.coroutines.flow.FlowCollector<NetworkDiagnosticTool.DiagnosticStage>
) {
  coroutineScope {
    val deferredCdnTrace = async { fetchCdnTrace() }

    val publicIp = fetchPublicIp()
    logProxy.println(3, "NetworkDiagnosticTool", "Public IP: $publicIp", null)

    val ispInfo = getIspInfo(publicIp)
    logProxy.println(3, "NetworkDiagnosticTool", "ISP Name: ${ispInfo?.formattedString()}", null)

    val cdnTraceInfo = deferredCdnTrace.await()

    val info: MutableMap<String, String> = mutableMapOf()
    ispInfo?.let {
      info["ISP Info"] = it.formattedString()
    } ?: info.put("ISP Info", "Failed to fetch ISP info")
    cdnTraceInfo?.let { info.put("CDN Trace Info", it) }

    val details = info.entries.joinToString("\n", postfix = "\n") { (key, value) ->
      "$key: $value"
    }
    flow.emit(NetworkDiagnosticTool.DiagnosticStage(4, details, info))
  }
}
