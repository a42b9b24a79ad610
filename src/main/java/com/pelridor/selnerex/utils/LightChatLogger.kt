package com.pelridor.selnerex.utils

import com.qualerix.library_utils.log.LogUtil
import com.tencent.bugly.crashreport.CrashReport

fun logDebug(vararg args: Any) {
    LogUtil.d("LightChat", args.joinToString(" "))
}

fun logError(vararg args: Any) {
    LogUtil.e("LightChat", args.joinToString(" "))
    CrashReport.postCatchedException(Throwable("LightChat: ${args.joinToString(" ")}"))
}
