/*
 * Full-screen activity that shows one web page inside a LudoWebPageView. The companion helpers put
 * the address in the "WEB_URL" extra and, for the rule and record pages only, a title in
 * "WEB_TITLE". onCreate reads both extras, hides the title bar and back button and makes the web
 * view transparent when there is no title, configures the WebView, registers JSInterface2 as
 * "androidJsObj", sets the Ludo clients and loads the address. onDestroy detaches and destroys the
 * web view, but only if the binding was created.
 */
package com.pelridor.selnerex.ui.ludo

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.webview.common.JSInterface2
import com.pelridor.xchat_core.common.BaseUrl

class LudoWebActivity : AppCompatActivity() {

    //URL
    private var webUrl: String = ""
    //标题
    private var webTitle: String = ""
    //View
    lateinit var binding: LudoWebPageView


    companion object {

        /** 隐藏 */
        const val VISIBILITY_GONE = View.GONE

        /** 跳转规则页面 */
        fun startRuleActivity(context: Context) {
            val intent = Intent(context, LudoWebActivity::class.java)
            // The extra keys must match the strings that onCreate reads.
            intent.putExtra("WEB_URL", BaseUrl.ludoRule())
            intent.putExtra("WEB_TITLE", context.getString(R.string.ludo_web_title_main_rules))
            context.startActivity(intent)
        }


        /** 跳转模式规则页面 */
        fun startModeRuleActivity(context: Context,type: Int) {
            val intent = Intent(context, LudoWebActivity::class.java)
            // No title is passed, so this page opens without a title bar and over a transparent
            // web view.
            intent.putExtra("WEB_URL", BaseUrl.ludoModeRule(type))
            context.startActivity(intent)
        }


        /** 跳转道具规则页面 */
        fun startPropRuleActivity(context: Context) {
            val intent = Intent(context, LudoWebActivity::class.java)
            intent.putExtra("WEB_URL", BaseUrl.ludoPropRuleRule())
            context.startActivity(intent)
        }

        /** 跳转游戏记录页面 */
        fun startRecordsActivity(context: Context) {
            val intent = Intent(context, LudoWebActivity::class.java)
            intent.putExtra("WEB_URL", BaseUrl.ludoRecords())
            intent.putExtra("WEB_TITLE", context.getString(R.string.ludo_web_title_record))
            context.startActivity(intent)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //沉浸式状态栏处理
        ImmersionBar.with(this)
                .transparentBar()
                .statusBarDarkFont(false)
                .hideBar(BarHide.FLAG_SHOW_BAR)
                .fullScreen(true)
                .init()
        //URL
        webUrl = intent.getStringExtra("WEB_URL") ?: return
        // A missing title becomes an empty string, which selects the no-title layout below.
        webTitle = intent.getStringExtra("WEB_TITLE") ?: ""
        //页面视图
        binding = LudoWebPageView(this)
        //默认背景
        if (webTitle.isEmpty()) {
            binding.titleBackground.visibility = VISIBILITY_GONE
            binding.title.visibility = VISIBILITY_GONE
            binding.back.visibility = VISIBILITY_GONE
            // Transparent, so the page shows the activity's background behind it instead of the
            // title layout's default background.
            binding.webView.setBackgroundColor(Color.TRANSPARENT)
        }
        //页面视图
        setContentView(binding)
        //标题栏
        binding.title.text = webTitle
        // The function reference fits View.OnClickListener because onBackClick takes a View and
        // returns Unit.
        binding.back.setOnClickListener(::onBackClick)
        //WebView 滚动条
        binding.webView.isVerticalScrollBarEnabled = true
        binding.webView.isHorizontalScrollBarEnabled = true
        // Any exception from the settings is logged and set aside, and the interface, clients and
        // page load below still run.
        try {
            val webSettings = binding.webView.settings
            // Together with the next line, this lets page script ask to open new windows.
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true)
            webSettings.setSupportMultipleWindows(true)
            //缩放按钮
            webSettings.builtInZoomControls = true
            //启用JavaScript
            webSettings.javaScriptEnabled = true
            //网页内容的宽度是否可大于WebView控件的宽度
            webSettings.useWideViewPort = true
            //缓存
            webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
            //启用数据库存储
            webSettings.databaseEnabled = true
            //支持存储
            webSettings.domStorageEnabled = true
            //WebView缩放大小100%
            webSettings.textZoom = 100
        } catch (e: Exception) {
            LogUtil.e("LudoWebFragment", "Error configuring web view", e)
        }
        //JS调用Android
        val js = JSInterface2(this)
        js.setPosition(1)
        // Page script reaches the interface object through the global name "androidJsObj".
        binding.webView.addJavascriptInterface(js, "androidJsObj")
        //WebViewClient
        binding.webView.webViewClient = LudoWebViewClient()
        //WebChromeClient
        binding.webView.webChromeClient = LudoWebChromeClient()
        //加载地址
        binding.webView.loadUrl(webUrl)
        //设置Ua
        val webSettings2 = binding.webView.settings
        // The token is appended with no separator to the default user agent, and this runs after
        // loadUrl has been called.
        webSettings2.userAgentString = webSettings2.userAgentString + "miaomiaooeAppAndroid"
    }

    private fun onBackClick(view: View?) {
        // The back button does the same as the system back action.
        onBackPressed()
    }


    override fun onDestroy() {
        super.onDestroy()
        //未传入地址时页面视图未创建
        if (!::binding.isInitialized) return
        // The WebView is taken out of the view hierarchy first, because WebView.destroy is meant
        // to run on a detached view.
        binding.removeView(binding.webView)
        binding.webView.destroy()
    }


}
