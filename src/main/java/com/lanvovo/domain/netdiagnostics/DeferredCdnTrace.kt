package com.lanvovo.domain.netdiagnostics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

// Starts fetching the CDN trace from the tool's private trace URL.
internal fun CoroutineScope.deferredCdnTrace(tool: NetworkDiagnosticTool): Deferred<String> =
    async { tool.fetchCdnTrace(tool.privateCdnTraceUrl) }
