/*
 * Supplies a ViewPager with one page per ActivityPageModel, each holding a WebView that loads that
 * model's url. instantiateItem inflates the page, gives the WebView a fixed height, turns on
 * JavaScript, appends a marker to the user agent and exposes the shared bridge object to page
 * scripts, then adds the page to the container. The page view itself is returned as the key
 * object, so isViewFromObject compares by equality. destroyItem destroys that page's WebView
 * before removing the page.
 */
package com.pelridor.selnerex.ui.roomactivitypages

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.PagerAdapter

import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.webview.common.JavascriptBridge
import com.pelridor.selnerex.utils.PageWebViewClient

import pagemodels.ActivityPageModel

class RoomActivityPagesAdapter(
    private var context: Context,
    private val itemUIModels: List<ActivityPageModel>,
    private val webViewHeight: Int,
    private val jsInterface2: JavascriptBridge,
    private val parentActivity: FragmentActivity,
) : PagerAdapter() {

    /**
     * The key returned from instantiateItem is the page view, so a page matches only its own key.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Look up the WebView inside the page being removed, not the first one in the container
        val webView = (`object` as View).findViewById<View>(R.id.webview)
        (webView as? WebView)?.destroy()
        container.removeView(`object` as View)
    }

    /**
     * One page per model; an empty list gives a pager with no pages.
     */
    override fun getCount() = itemUIModels.size

    @SuppressLint("SetJavaScriptEnabled")
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemView = LayoutInflater.from(context).inflate(
            R.layout.item_activity_room_activity_pages,
            container,
            false
        )
        // The pager passes positions in 0 until getCount(), so the index stays in range.
        val item = itemUIModels[position]

        val url = item.url
        val webView = itemView.findViewById<View>(R.id.webview) as WebView
        // The layout's own height is replaced by webViewHeight, in pixels, and the params are set
        // back so the view requests a new layout.
        val layoutParams = webView.layoutParams
        layoutParams.height = webViewHeight
        webView.layoutParams = layoutParams
        webView.settings.javaScriptEnabled = true
        // The marker is joined directly to the existing user agent with no space, and is sent with
        // every request this WebView makes.
        webView.settings.userAgentString = webView.settings.userAgentString + "miaomiaooeAppAndroid"
        // Every page registers the same bridge instance, so script calls from any page reach one
        // object under the name androidJsObj.
        webView.addJavascriptInterface(jsInterface2, "androidJsObj")

        webView.webViewClient = PageWebViewClient()
        webView.loadUrl(url)
        // PagerAdapter expects instantiateItem to add the page itself; the container is not told
        // about it otherwise.
        container.addView(itemView)
        return itemView
    }

}
