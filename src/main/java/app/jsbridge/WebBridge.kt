/*
 * Exposes read-only session, region, language and device values to JavaScript running in a
 * WebView, with each method marked by Android's JavascriptInterface annotation so the page can
 * call it once this object is registered. Each value is fetched from the shared auth core, login
 * cache or app config at the moment of the call, so the page always sees current values rather
 * than a snapshot.
 */
package app.jsbridge

import android.webkit.JavascriptInterface
import com.pelridor.xchat_core.DemoCache
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.libcommon.utils.DeviceUuidFactory
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.config.BasicConfig
import rankinglayout.AppConfig

class WebBridge {
    private var position: Int = 0


    @JavascriptInterface
    fun getUid(): String {
       // The numeric uid is turned into text because values handed across this bridge are read as
       // strings on the page.
       return CoreManager.getCore<IAuthCore>(IAuthCore::class.java).currentUid.toString()
    }

    @JavascriptInterface
    fun getTicket(): String {
        return CoreManager.getCore<IAuthCore>(IAuthCore::class.java).ticket
    }

    @JavascriptInterface
    fun getToken(): String? {
        // Reads the stored login info on every call, so this returns null when nothing is cached
        // or the cached info has no token.
        val loginInfo = DemoCache.readLoginInfo(BasicConfig.INSTANCE.appContext)
        return loginInfo?.token
    }

    @JavascriptInterface
    fun getArea(): String {
        return AppConfig.region
    }

    @JavascriptInterface
    fun getDeviceId(): String {
        return DeviceUuidFactory.getDeviceId(BasicConfig.INSTANCE.appContext)
    }

    @JavascriptInterface
    fun getLanguage(): String {
        return AppConfig.LANGUAGE
    }

    @JavascriptInterface
    fun getPosition(): String {
        // The position is reported as decimal text and starts at 0.
        return position.toString()
    }

    @JavascriptInterface
    fun openRoom(uid: String) {
        // Intentionally does nothing.
    }

    companion object {
        private val TAG = WebBridge::class.java.simpleName
    }


}
