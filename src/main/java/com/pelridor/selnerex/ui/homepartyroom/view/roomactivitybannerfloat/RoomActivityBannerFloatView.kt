/*
 * Shows a floating banner whose content is a web page, and opens that page's activity target when
 * the banner is used while minimized. loadFloatLabel places the view near the bottom corner and
 * fetches a config for the room. A config with an http or https page URL makes loadActivityPage
 * build the web view and load the page. The view stays hidden until the page finishes loading.
 * After that, the base class's completion hook reads window.activityUrl from the page and passes
 * it to handleSkipAction. Each minimize request calls the page's minimizeView function and then
 * toggles between the two sizes, recomputing the margins each time.
 */
package com.pelridor.selnerex.ui.homepartyroom.view.roomactivitybannerfloat

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.selnerex.uikit.utils.Dimens
import com.gyf.immersionbar.ImmersionBar
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.avroom.AVRoomActivity
import com.pelridor.selnerex.ui.reusable.AppWebView
import com.pelridor.selnerex.ui.webview.common.CommonWebViewActivity
import com.pelridor.selnerex.ui.webview.game.GameType
import com.pelridor.selnerex.ui.webview.game.WebViewStatusDialog
import com.pelridor.selnerex.ui.webview.game.WebViewStatusDialogPreloadModel
import com.pelridor.selnerex.ui.widget.floatview.BaseFloatView
import com.pelridor.selnerex.utils.AppWebViewClient
import com.pelridor.selnerex.utils.dpToPx
import com.pelridor.selnerex.utils.dpToPxInt
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.room.bean.RoomActivityGetFloatLabelConfigResponse
import com.pelridor.xchat_framework.util.ScreenUtil2
import com.pelridor.xchat_framework.util.subscribeAndObserve
import com.pelridor.xchat_framework.util.util.LanguageUtils
import app.jsbridge.WebBridge
import app.rank.RoomRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class RoomActivityBannerFloatView(
    context: Context,
    attrs: AttributeSet?
) : BaseFloatView(context, attrs) {
    /**
     * Built lazily on first access, which happens in createWebView, so the button exists only once
     * a web view has been built.
     */
    private val minimizeView: AppCompatImageView by lazy {
        createMinimizeButton()
    }

    /**
     * Null until a config with a network URL arrives and null again after detachment; every use
     * goes through ?. so earlier calls do nothing.
     */
    private var webView: AppWebView? = null
    private val disposables = CompositeDisposable()

    /**
     * Pixel sizes: at density 3 the minimized view is 216 px square and the expanded view is 384 x
     * 480 px.
     */
    private val minimizedSize = dpToPxInt(72)
    private val expandedWidth = dpToPxInt(128)
    private val expandedHeight = dpToPxInt(160)

    /**
     * Starts true, so the first toggle minimizes; handleSkipAction acts only while this is false.
     */
    private var expanded = true

    /**
     * Reuses an existing web view; the completion set here is what later triggers reading the
     * page's activityUrl.
     */
    private fun loadActivityPage(response: RoomActivityGetFloatLabelConfigResponse) {
        if (webView == null) {
            webView = createWebView()
        }
        webView?.loadUrl(response.h5Url)
        completion = {
            evaluateActivityUrl(response)
        }
    }

    private fun evaluateActivityUrl(response: RoomActivityGetFloatLabelConfigResponse) {
        // evaluateJavascript returns the value JSON-encoded, so a string result arrives wrapped in
        // quotes.
        webView?.evaluateJavascript("(function() { return window.activityUrl; })();",
            ValueCallback {
                handleSkipAction(response, it)
            })
    }

    private fun handleSkipAction(
        response: RoomActivityGetFloatLabelConfigResponse,
        result: String
    ) {
        // Removes every double quote, not only the outer pair; for example "\"/act/page\"" becomes
        // /act/page.
        val currentUrl = result.replace("\"", "")
        // Skip actions run only in the minimized state; while expanded the result is ignored.
        if (!expanded) {
            when (response.skipType) {
                //h5
                1 -> {
                    CommonWebViewActivity.start(context, response.skipUrl)
                }
                //room
                2 -> {
                    response.skipUid?.let {
                        AVRoomActivity.launcher.launch(
                            context ,
                            it.toLong()
                        )
                    }
                }
                //dialog
                3 -> {
                    // Either early return leaves the whole method, so no dialog opens and the log
                    // line below is skipped.
                    val activity = context as? AVRoomActivity ?: return
                    val fragmentManager = activity.supportFragmentManager ?: return
                    // The page's relative path is appended to the web base URL, and the dialog is
                    // 65% of screen height; for example, 2000 px gives 1300.
                    WebViewStatusDialog.newInstance(
                        "${UriProvider.JAVA_WEB_URL}$currentUrl",
                        true,
                        WebViewStatusDialogPreloadModel.createWebPageWithHeight(
                            "${UriProvider.JAVA_WEB_URL}$currentUrl",
                            true,
                            GameType.OTHER,
                            (Dimens.screenHeight * 0.65f).toInt()
                        )
                    )
                        .show(fragmentManager, "WebViewStatusDialog")

                }
            }
            LogUtil.d("RoomActivityBannerFloatView", currentUrl)
        }
    }

    /**
     * Positions the view for its current size, then schedules the first minimize; with no web view
     * yet, only the positioning happens.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateLayoutPosition()
        postMinimize()
    }

    private fun updateLayoutPosition() {
        // Precondition: the parent must be a RelativeLayout with RelativeLayout params, or these
        // casts throw ClassCastException.
        val parent = this.parent as RelativeLayout
        val layoutParams = this.layoutParams as RelativeLayout.LayoutParams
        // Keeps the bottom edge mbottomViewHeight above the screen bottom; for example, 2340 - 480
        // - 200 gives a top margin of 1660.
        val margin =
            Dimens.screenHeight - layoutParams.height - mbottomViewHeight
        // In LTR this puts the right edge on the screen's right edge; for example, 1080 - 384
        // gives a start margin of 696.
        val horizontalFinalX =
            Dimens.screenWidth - layoutParams.width
        // In RTL the view aligns to the parent's end, with a 10px end margin.
        if (this.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
            layoutParams.marginEnd = 10
        } else {
            layoutParams.marginStart = horizontalFinalX
        }

        layoutParams.topMargin = margin
        this.layoutParams = layoutParams
        parent.invalidate()

    }

    private fun postMinimize() {
        // Waits 250 ms; when webView is null nothing is scheduled and the size stays as it is.
        webView?.postDelayed({
            evaluateMinimize()
        }, 250)
    }

    private fun evaluateMinimize() {
        // Sends the state from before the toggle, so the page receives true when the view is about
        // to shrink.
        webView?.evaluateJavascript("minimizeView($expanded)", ValueCallback {
            // The script's return value is ignored; any finished evaluation flips the size.
            toggleSize(it)
        })
    }

    private fun toggleSize(result: String) {
        expanded = !expanded
        val params = layoutParams
        if (!expanded) {
            params.width = minimizedSize
            params.height = minimizedSize
        } else {
            params.height = expandedHeight
            params.width = expandedWidth
        }
        // Reassigning the params requests a new layout at the new size.
        layoutParams = params
        // Both margins depend on the width and height, so they must be recomputed after each size
        // change to keep the view in its corner.
        updateLayoutPosition()
    }

    private fun createMinimizeButton(): AppCompatImageView {
        val minimizeView = AppCompatImageView(context)
        // Sized 24 x 22 dp and pinned to the bottom-end corner of this view.
        minimizeView.layoutParams = ConstraintLayout.LayoutParams(dpToPxInt(24), dpToPxInt(22)).apply {
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        }
        minimizeView.setBackgroundResource(R.drawable.ic_ludo_minimize)
        // A click follows the same path as attaching: the page call first, then the size toggle.
        minimizeView.setOnClickListener {
            postMinimize()
        }
        return minimizeView
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Once disposed, the composite disposes anything added to it later, so a fetch started
        // again on this instance is cancelled at once.
        disposables.dispose()
        disposables.clear()
        // Dropping the reference lets a later config load build a new web view.
        webView?.destroy()
        webView = null
    }

    companion object {
        private const val HIDDEN_VISIBILITY = View.GONE
    }

    fun loadFloatLabel(roomUid: Long) {

        // In RTL the left edge sits at x 0; otherwise the right edge meets the screen width.
        val horizontalFinalX = if (LanguageUtils.isRtl()) {
            0
        } else {
            ScreenUtil2.screenWidth - layoutParams.width
        }
        // For example, 2340 - 162 - 480 = 1698, and subtracting a 72 px status bar passes 1626.
        // The context must be an Activity for the cast below.
        val verticalFinalY =
            ScreenUtil2.screenHeight - dpToPx(54) - layoutParams.height
        updatePosition(
            horizontalFinalX,
            verticalFinalY - ImmersionBar.getStatusBarHeight(context as Activity)
        )

        // The subscription is kept in disposables so that detaching cancels a pending request.
        RoomRepository.getInstance().fetchFloatLabelConfig(roomUid)
            .subscribeAndObserve(
                { onConfigLoaded(it) },
                { onConfigError(it) }
            )
            .addTo(disposables)
    }

    private fun onConfigLoaded(response: RoomActivityGetFloatLabelConfigResponse) {

        // Only http and https URLs load; for any other value no web view is created and nothing is
        // shown.
        if (URLUtil.isNetworkUrl(response.h5Url)) {
            loadActivityPage(response)
        }
    }

    private fun onConfigError(error: Throwable) {
        LogUtil.e("RoomActivityBannerFloatView", error.localizedMessage)
    }

    private fun createWebView(): AppWebView {
        val webView = AppWebView(context)
        webView.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
        // Adding the button after the web view draws it on top of the page.
        addView(webView)
        addView(minimizeView)
        this.webView = webView
        // Returning true consumes each touch, so the web view's own touch handling never runs;
        // events go to this float view's onTouchEvent instead.
        webView.setOnTouchListener { _, event ->
            onTouchEvent(event)
            true
        }

        // Stays GONE until onPageFinished makes it visible, so nothing shows while the page is
        // loading.
        setVisibility(HIDDEN_VISIBILITY)
        val webBridge = WebBridge()
        webView.settings.builtInZoomControls = false
        webView.settings.minimumFontSize = 1
        webView.setBackgroundColor(Color.TRANSPARENT)
        val userAgent = webView.settings.userAgentString
        // The page sees the default user agent with a fixed suffix appended.
        webView.settings.userAgentString = "${userAgent}miaomiaooeAppAndroid"
        // Page scripts reach the WebBridge methods through the global name androidJsObj.
        webView.addJavascriptInterface(webBridge, "androidJsObj")
        webView.webViewClient = object : AppWebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                LogUtil.d(tag, url)

                setVisibility(VISIBLE)
                setVisibility(visibility)

            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }
        }
        webView.webChromeClient = WebChromeClient()
        return webView
    }

}
