/*
 * Sends the accumulated text and the same map instance, not a copy, to the result callback.
 */
package com.lanvovo.domain.netdiagnostics

import java.util.LinkedHashMap

private fun ((String, Map<String, String>?) -> Unit).reportDiagnosisResult(
    fullResult: StringBuilder,
    fullMap: LinkedHashMap<String, String>,
) {
    this(fullResult.toString(), fullMap)
}
