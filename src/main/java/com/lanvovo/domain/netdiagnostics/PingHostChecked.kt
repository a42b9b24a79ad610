/*
 * Returns an "Invalid host" message without pinging when validateHost rejects the host.
 */
package com.lanvovo.domain.netdiagnostics

internal suspend fun NetworkDiagnosticTool.pingHostChecked(host: String): String {
    if (!validateHost(host)) {
        return "Invalid host: $host"
    }
    return performPing(host)
}
