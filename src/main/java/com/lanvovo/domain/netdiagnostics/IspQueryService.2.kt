package com.lanvovo.domain.netdiagnostics

import org.json.JSONObject

internal fun isJson(s: String?): Boolean {
    if (s.isNullOrBlank()) return false
    val t = s.trim()
    // Only JSON objects pass; arrays and bare values return false.
    return (t.startsWith("{") && t.endsWith("}")) &&
            runCatching { JSONObject(t) }.isSuccess
}
