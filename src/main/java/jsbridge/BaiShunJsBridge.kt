package jsbridge

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import com.google.gson.Gson
import com.pelridor.selnerex.ui.webview.baishun.BaiShunConfig
import org.json.JSONObject
import rankinglayout.AppConfig

/**
 * The NativeBridge that BaiShun web games call: it hands the game its login config and passes
 * its close and recharge requests to the page host on the main thread.
 */
class BaiShunJsBridge(
    private val gameId: String,
    private val code: String,
    private val userId: String,
    private val roomId: String?
) {
    companion object {
        /** Fetched once from the server and shared by every BaiShun game. */
        var config: BaiShunConfig? = null
    }

    private val handler = Handler(Looper.getMainLooper())
    private var onPostJavascript: ((String) -> Unit)? = null
    private var onClose: (() -> Unit)? = null
    private var onRecharge: (() -> Unit)? = null

    fun setOnPostJavascript(listener: (String) -> Unit) {
        onPostJavascript = listener
    }

    fun setOnClose(listener: () -> Unit) {
        onClose = listener
    }

    fun setOnRecharge(listener: () -> Unit) {
        onRecharge = listener
    }

    /**
     * The game names in params the JS function that receives the config.
     */
    @JavascriptInterface
    fun getConfig(params: String?) {
        val callback = runCatching { JSONObject(params.orEmpty()).optString("jsCallback") }.getOrNull()
        if (callback.isNullOrEmpty()) return
        val data = mapOf(
            "appId" to config?.config?.appId,
            "appChannel" to config?.config?.channel,
            "gsp" to config?.config?.gsp,
            "gameMode" to config?.gameDataMap?.get(gameId)?.gameMode?.firstOrNull(),
            "userId" to userId,
            "code" to code,
            "roomId" to roomId.orEmpty(),
            "language" to AppConfig.LANGUAGE
        )
        onPostJavascript?.invoke("$callback(${Gson().toJson(data)})")
    }

    @JavascriptInterface
    fun destroy(params: String?) {
        handler.post { onClose?.invoke() }
    }

    @JavascriptInterface
    fun gameRecharge(params: String?) {
        handler.post { onRecharge?.invoke() }
    }
}
