/*
 * Bound service that exposes an AIDL stub, so its calls run in this service's process. The calls
 * show a main-thread toast, report or apply the user locale, request user info for the current
 * uid, and read a one-shot flag. The binder is created once, lazily, and the same instance is
 * returned to every client from onBind.
 */
package com.pelridor.selnerex.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import com.pelridor.selnerex.ICommonWebViewAidlInterface
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.util.LocaleUtils
import com.pelridor.xchat_framework.util.util.MmkvPrefs
import com.pelridor.xchat_framework.util.util.ToastUtils2

/**
 * DESCRIPTION：跨进程服务
 */
class CommonWebViewRemoteService : Service() {

    /**
     * NONE mode skips locking; onBind is called on the main thread.
     */
    private val binder: WebViewBinder by lazy(LazyThreadSafetyMode.NONE) { WebViewBinder(this) }

    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    class WebViewBinder(private val context: CommonWebViewRemoteService) :
        ICommonWebViewAidlInterface.Stub() {

        override fun loadUrl(content: String) {
            // Binder calls arrive on binder threads, so the toast is posted to the main looper.
            Handler(Looper.getMainLooper()).post {
                logMessage(content)
            }
        }

        override fun getContent(): String {
            // Returns a BCP 47 tag such as "en-US".
            return LocaleUtils.getUserLocale().toLanguageTag()
        }

        override fun reload() {
            CoreManager.getCore(IUserCore::class.java)
                .requestUserInfo(CoreManager.getCore(IAuthCore::class.java).currentUid)
        }

        override fun goBack() {
            LocaleUtils.applyUserLocale(context.applicationContext)
        }

        override fun submitParams(
            standardOne: Int,
            standardTwo: Long,
            standardThr: Boolean,
            standardFour: Float,
            standardFive: Double,
            standardSix: String?
        ) {
        }

        override fun isReady(): Boolean {
            // Read-and-reset: the first call after the flag is set returns true and clears it.
            // Later calls return false until something sets it again.
            val isClear = MmkvPrefs.get("webViewClear", false) as Boolean
            if (isClear) {
                MmkvPrefs.putSafely("webViewClear", false)
            }
            return isClear
        }

        override fun close() {
        }

        private fun logMessage(string: String?) {
            ToastUtils2.showShort(string)
        }
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context.applicationContext, CommonWebViewRemoteService::class.java)
        }
    }
}
