/*
 * Turns each page model into a pager page with its own WebView. The WebView is sized to a fixed
 * height and loads the page's address, with JavaScript on and the shared interface object
 * attached. When the pager drops a page, its WebView is destroyed.
 */
package app.roomactivity

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.PagerAdapter
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.webview.common.JSInterface2
import com.pelridor.selnerex.utils.AppWebViewClient

class ActivityPagesAdapter(
        private var context: Context,
        private val itemUIModels: List<ActivityPageModel>,
        private val height: Int,
        private val jsInterface2: JSInterface2,
        private val parentActivity: FragmentActivity) : PagerAdapter() {

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        ((obj as? View)?.findViewById<View>(R.id.webview) as? WebView)?.destroy()
        container.removeView(obj as View)
    }

    override fun getCount(): Int = itemUIModels.size

    @SuppressLint("SetJavaScriptEnabled")
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(context).inflate(R.layout.item_activity_room_activity_pages, container, false)
        val data = itemUIModels[position]
        val webview = view.findViewById<WebView>(R.id.webview)
        // Every page gets the same height, which is passed into the constructor.
        webview.layoutParams = webview.layoutParams.apply {
            height = this@ActivityPagesAdapter.height
        }
        webview.settings.javaScriptEnabled = true
        // The suffix is appended to the existing user agent with no separator.
        webview.settings.userAgentString += "miaomiaooeAppAndroid"
        // Page scripts reach the interface under this name. Every page shares the same instance.
        webview.addJavascriptInterface(jsInterface2, "androidJsObj")
        webview.webViewClient = AppWebViewClient()
        webview.loadUrl(data.weburl)
        container.addView(view)
        return view
    }

    /**
     * instantiateItem returns the page view itself as its key, so a plain equality check matches
     * them.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

}
