/*
 * Emits diagnostic stage 1: it awaits the tool's app info, stores package and version name as
 * ordered labelled entries, and sends them with a copyable text form to the collector.
 */
package com.lanvovo.domain.netdiagnostics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.collectStage1(
    collector: kotlinx.coroutines.flow.FlowCollector<NetworkDiagnosticTool.DiagnosticStage>,
    tool: NetworkDiagnosticTool,
) {
    val deferredAppInfo = async { tool.getAppInfo() }
    val (packageName, versionName) = deferredAppInfo.await()

    val appInfo = linkedMapOf(
        "App Name" to packageName,
        "App Version" to versionName,
    )
    // Each entry becomes "key: value" on its own line, with a trailing newline, e.g. "App Name:
    // a\nApp Version: 1.0\n".
    val stage1CopyText = appInfo.entries.joinToString("\n", prefix = "", postfix = "\n") {
        "${it.key}: ${it.value}"
    }
    val stage1 = NetworkDiagnosticTool.DiagnosticStage(
        stageNum = 1,
        copyText = stage1CopyText,
        data = appInfo,
    )
    collector.emit(stage1)
}
