/*
 * Sends the exception message to the result callback with a null map to mark failure.
 */
package com.lanvovo.domain.netdiagnostics

private fun ((String, Map<String, String>?) -> Unit).reportDiagnosisFailure(e: Exception) {
    this("Diagnostics failed: ${e.message}", null)
}
