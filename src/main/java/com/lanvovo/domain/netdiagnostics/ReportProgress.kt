/*
 * Passes a stage straight to the given progress callback.
 */
package com.lanvovo.domain.netdiagnostics

private fun reportProgress(
  onProgress: (NetworkDiagnosticTool.DiagnosticStage) -> Unit,
  stage: NetworkDiagnosticTool.DiagnosticStage
) {
  onProgress(stage)
}
