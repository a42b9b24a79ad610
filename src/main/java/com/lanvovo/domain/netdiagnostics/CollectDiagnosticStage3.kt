/*
 * Emits diagnostic stage 3: it starts the DNS, carrier and IP version lookups concurrently in the
 * caller's scope, awaits all three, then sends the ordered network entries and their copyable text
 * to the collector.
 */
package com.lanvovo.domain.netdiagnostics

import com.lanvovo.domain.utils.currentDnsServers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.collectStage3(
    collector: kotlinx.coroutines.flow.FlowCollector<NetworkDiagnosticTool.DiagnosticStage>,
    tool: NetworkDiagnosticTool,
) {
    val deferredDns = async { currentDnsServers(tool.connectivityManager) }
    val deferredCarrier = async { tool.getCarrierInfo() }
    val deferredIpVersion = async { tool.getIpVersion() }

    // A result that is not a List becomes null, so the DNS entry reads "Unknown".
    val dnsServers = deferredDns.await() as? List<String>
    val userCarrier = deferredCarrier.await()
    val localIpVersion = deferredIpVersion.await()

    val networkEnvInfo = linkedMapOf<String, String>().apply {
        // Servers are joined with "/", so two servers read "a/b".
        put("DNS", dnsServers?.joinToString("/") ?: "Unknown")
        put("DeviceId", tool.deviceId)
        // With no carrier the entry is left out, so the stage holds three entries instead of four.
        userCarrier?.let { put("User IP Carrier", it) }
        put("Local IP Version", localIpVersion)
    }
    val stage3CopyText = networkEnvInfo.entries.joinToString("\n", prefix = "", postfix = "\n") {
        "${it.key}: ${it.value}"
    }
    val stage3 = NetworkDiagnosticTool.DiagnosticStage(
        stageNum = 3,
        copyText = stage3CopyText,
        data = networkEnvInfo,
    )
    collector.emit(stage3)
}
