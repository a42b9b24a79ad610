/*
 * Collects a diagnostic flow: each emitted stage appends its text to a shared buffer, merges its
 * map into a shared map, then goes to the progress callback.
 */
package com.lanvovo.domain.netdiagnostics

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import java.util.LinkedHashMap

private class DiagnosisStageCollector(
    private val fullResult: StringBuilder,
    private val fullMap: LinkedHashMap<String, String>,
    private val onProgress: (NetworkDiagnosticTool.DiagnosticStage) -> Unit,
) : FlowCollector<NetworkDiagnosticTool.DiagnosticStage> {
    override suspend fun emit(stage: NetworkDiagnosticTool.DiagnosticStage) {
        fullResult.append(stage.result).append("\n")
        fullMap.putAll(stage.map)
        // Only the callback is switched to the main dispatcher; the buffer and map are updated on
        // the emitting coroutine.
        withContext(Dispatchers.Main) { onProgress(stage) }
    }
}
