/*
 * Full-screen fragment that shows the room level rules page in a WebView for a given level.
 * Opening it goes through newInstance, which stores the level. The level is saved in
 * onSaveInstanceState and read back in onCreateView. onViewCreated configures the WebView,
 * attaches a JavaScript bridge and loads either the old or the new rule URL, depending on
 * AppConfig. Tapping the close icon or the root view removes the fragment with a slide-out
 * animation. Navigation inside the WebView is limited to the two rule hosts, and SSL errors cancel
 * the load. onDestroy destroys the WebView and releases the disposables.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog.roomdetails

import android.annotation.SuppressLint
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.databinding.DialogLevelRuleTipsBinding
import com.qualerix.library_utils.log.LogUtil
import com.tencent.bugly.crashreport.CrashReport
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.fragment.BaseFragment
import com.pelridor.selnerex.ui.webview.common.JSInterface2
import com.pelridor.xchat_core.common.BaseUrl
import com.pelridor.xchat_framework.util.util.LocaleUtils
import io.reactivex.disposables.CompositeDisposable
import rankinglayout.AppConfig
import backpress.BackPressHandler

class RoomLevelRuleTipsFragment : BaseFragment(), BackPressHandler {
    companion object {
        /**
         * The level lives in a field and is kept in the saved instance state, so a fragment
         * rebuilt by the system keeps it.
         */
        fun newInstance(i: Int): RoomLevelRuleTipsFragment {
            return RoomLevelRuleTipsFragment().apply {
                setLevel(i)
            }
        }

        private const val KEY_LEVEL = "level"
    }

    /**
     * Cleared and then disposed in onDestroy, after which it cannot accept new subscriptions.
     */
    private val disposables = CompositeDisposable()

    /**
     * Falls back to 1 when neither newInstance nor saved state sets the level.
     */
    private var level = 1
    /**
     * Set in onCreateView and still referenced in onDestroy to destroy the WebView.
     */
    private var binding: DialogLevelRuleTipsBinding? = null

    /**
     * The close icon and the root view both close through onBackPressed, so they share one exit
     * path and animation.
     */
    private fun handleTopBackClick(view: View) {
        onBackPressed()
    }

    private fun handleRootBackClick(view: View) {
        onBackPressed()
    }

    fun setLevel(level: Int) {
        this.level = level
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_LEVEL, level)
    }

    /**
     * Plays only the exit slide-out animation when removing itself. commitAllowingStateLoss lets
     * removal proceed after state was saved, though such a removal can be lost if the state is
     * restored. Returning true tells the caller the back press was consumed.
     */
    override fun onBackPressed(): Boolean {
        parentFragmentManager.beginTransaction().setCustomAnimations(
            R.anim.anim_none,
            R.anim.anim_bottom_out,
            R.anim.anim_none,
            R.anim.anim_none
        ).remove(this).commitAllowingStateLoss()
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Restores the saved level, keeping the current value if the key is absent.
        savedInstanceState?.let { level = it.getInt(KEY_LEVEL, level) }
        // Inflated without a parent, so the root's layout params come from the layout file alone.
        binding = DialogLevelRuleTipsBinding.inflate(
            layoutInflater,
        )
        return binding!!.root
    }

    /**
     * The WebView is destroyed here rather than when the view is destroyed, so it lives as long as
     * the fragment instance.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding?.webView?.destroy()
        disposables.clear()
        disposables.dispose()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // The user locale is applied before the page loads, presumably so the rules appear in the
        // app language.
        LocaleUtils.applyUserLocale(requireContext())
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            closeImageView.setOnClickListener(this@RoomLevelRuleTipsFragment::handleTopBackClick)
            // Taps on the root view outside other clickable children also close the fragment.
            view.setOnClickListener(this@RoomLevelRuleTipsFragment::handleRootBackClick)

            with(webView) {
                isVerticalScrollBarEnabled = true
                isHorizontalScrollBarEnabled = true
                try {
                    settings.apply {
                        javaScriptCanOpenWindowsAutomatically = true
                        setSupportMultipleWindows(true)

                        builtInZoomControls = true
                        javaScriptEnabled = true
                        // A cached copy is used whenever one exists, even a stale one; the network
                        // is used only on a cache miss.
                        cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
                        domStorageEnabled = true
                        databaseEnabled = true

                        useWideViewPort = true
                        // A fixed 100 percent text zoom ignores the system font scale setting.
                        textZoom = 100
                    }

                } catch (e: Exception) {
                    LogUtil.e("CommonWebViewActivity", "Error configuring web view", e)
                    CrashReport.postCatchedException(e)
                }
                // Configure WebView
                val jsi = JSInterface2(requireActivity())
                jsi.setPosition(1)
                // Exposes the bridge to page scripts under the global name androidJsObj.
                addJavascriptInterface(jsi, "androidJsObj")
                webViewClient = RuleWebViewClient()
                webChromeClient = RuleWebChromeClient()
                // The old rule builds its URL from BaseUrl.roomLevelTaskRuleOld(level); the new
                // rule appends the level as a query, so level 3 loads roomRule() + "?lv=3".
                if (AppConfig.useOldRoomLevelRule) {
                    loadUrl(BaseUrl.roomLevelTaskRuleOld(level))
                } else {
                    loadUrl(BaseUrl.roomRule() + "?lv=" + level)
                }
                settings.apply {
                    // The marker is appended directly to whatever agent string the WebView already
                    // reports, with no separator.
                    userAgentString += "exampleAppAndroid"
                }

                // Sets the same options as the first block again, leaving out wide viewport and
                // text zoom.
                try {
                    settings.apply {
                        javaScriptCanOpenWindowsAutomatically = true
                        setSupportMultipleWindows(true)

                        builtInZoomControls = true
                        javaScriptEnabled = true
                        cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
                        domStorageEnabled = true
                        databaseEnabled = true
                    }
                } catch (e: Exception) {
                    LogUtil.e("CommonWebViewActivity", "Error configuring web view", e)
                    CrashReport.postCatchedException(e)
                }
            }
        }
    }

    /**
     * Restricts navigation to the rule page hosts. Returning true for any other host cancels that
     * navigation, with no external handling; rule hosts fall through to the default behavior.
     */
    class RuleWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest,
        ): Boolean {
            // Links to other hosts are not loaded here; rule page hosts defer to the default.
            if (!isRuleHost(request.url)) {
                return true
            }
            return super.shouldOverrideUrlLoading(view, request)
        }

        private fun isRuleHost(url: Uri?): Boolean {
            // A missing URL or host counts as foreign and is blocked.
            val host = url?.host ?: return false
            // Only hosts are compared, so the level argument 1 has no effect on the match; any
            // path on either host is allowed.
            return host == Uri.parse(BaseUrl.roomRule()).host ||
                host == Uri.parse(BaseUrl.roomLevelTaskRuleOld(1)).host
        }

        override fun onReceivedSslError(
            view: WebView,
            handler: SslErrorHandler?,
            error: SslError?,
        ) {
            // Any SSL error cancels the load without prompting the user.
            handler?.cancel()
        }
    }

    /**
     * Both overrides only call the default implementations.
     */
    class RuleWebChromeClient : WebChromeClient() {
        override fun onReceivedTitle(
            view: WebView,
            title: String,
        ) {
            super.onReceivedTitle(view, title)
        }

        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            return super.onConsoleMessage(consoleMessage)
        }
    }
}
