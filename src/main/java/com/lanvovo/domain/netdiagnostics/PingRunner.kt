/*
 * Runs a ping shell command, reads its combined stdout and stderr, and reduces the output to a
 * one-line loss and average round-trip summary for the host.
 */
package com.lanvovo.domain.netdiagnostics

import java.io.BufferedReader
import java.io.InputStreamReader
import kotlin.jvm.internal.Ref

private fun NetworkDiagnosticTool.runPing(
    pingCommand: String,
    process: Ref.ObjectRef<Process?>,
    host: String,
): String {
    val pb = ProcessBuilder("/system/bin/sh", "-c", pingCommand)
    pb.redirectErrorStream(true)
    // The started process is stored in the caller's ref, so the caller can reach it while output
    // is read.
    process.element = pb.start()

    val output =
        process.element?.inputStream?.use { input ->
                BufferedReader(InputStreamReader(input)).use { reader ->
                    buildString {
                        reader.forEachLine { line -> append(line).append("\n") }
                    }
                }
            }
            ?: return "Ping $host exception: Process input stream is null"

    // waitFor comes after the whole output is read; the exit code is only logged.
    val code = process.element?.waitFor()
    logProxy.d("NetworkDiagnosticTool", "Ping $host Code: $code Output: \n$output")

    // If nothing parses, this counts as total loss with 0.0 ms, e.g. "[host] 100% loss (0.0ms)".
    val lossPercent = parsePacketLoss(output) ?: 100
    val avgRtt = parseAvgRtt(output) ?: 0.0

    val displayHost = resolveDomain(host)
    // Formatting uses the default locale, so the decimal separator can vary.
    val rttString = "%.1f".format(avgRtt)

    return "[$displayHost] $lossPercent% loss (${rttString}ms)"
}
