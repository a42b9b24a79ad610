/*
 * Wraps the diagnostic flow so that a thrown Exception is logged and replaced by a final stage
 * numbered -1 carrying the message.
 */
package com.lanvovo.domain.netdiagnostics

import com.lanvovo.domain.netdiagnostics.NetworkDiagnosticTool.DiagnosticStage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

internal suspend fun NetworkDiagnosticTool.performDiagnosis(
  pingHosts: List<String>
): Flow<DiagnosticStage> {
  return flow {
    emitAll(collectDiagnosticInfo(pingHosts)
        .catch { e ->
      if (e !is Exception) throw e
      logProxy.println(
          6,
          "NetworkDiagnosticTool",
          "Diagnostics failed",
          e
      )
      emit(DiagnosticStage(-1, "Diagnostics failed: ${e.message}", emptyMap()))
    })
  }
}
