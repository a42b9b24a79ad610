/*
 * Pings all hosts in parallel, and awaitAll returns the results in the same order as the input
 * list.
 */
package com.lanvovo.domain.netdiagnostics

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

private suspend fun NetworkDiagnosticTool.pingHostsConcurrently(hosts: List<String>): List<String> =
    coroutineScope { hosts.map { async { pingHostChecked(it) } }.awaitAll() }
