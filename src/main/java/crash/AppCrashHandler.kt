/*
 * Handles crash callbacks from Bugly by logging whether the crash is native (type 2) or not, then
 * logging the message and stack and flushing the log to disk.
 */
package crash

import com.qualerix.library_utils.log.LogUtil
import com.tencent.bugly.crashreport.CrashReport

/**
 * 闪退捕获回调 BuglyCallBack
 *
 */
class AppCrashHandler : CrashReport.CrashHandleCallback() {
  @Synchronized
  override fun onCrashHandleStart(
    crashType: Int,
    errorType: String,
    errorMessage: String,
    errorStack: String
  ): Map<String, String>? {
    // crash type 2 is a native crash
    if (2 == crashType) {
      LogUtil.i("XChatApplication", "native crash occur")
    } else {
      LogUtil.i("XChatApplication", "crash occur")
    }
    val logString = String.format("%s \n %s", errorMessage, errorStack)
    LogUtil.e("XChatApplication", logString)
    // Flushes at once, because the process may end right after this callback and buffered log
    // lines would be lost.
    LogUtil.flushToDisk()
    // Returning null supplies no extra key-value data.
    return null
  }


  @Synchronized
  override fun onCrashHandleStart2GetExtraDatas(
    crashType: Int,
    errorType: String,
    errorMessage: String,
    errorStack: String
  ): ByteArray? {
    return null
  }
}
