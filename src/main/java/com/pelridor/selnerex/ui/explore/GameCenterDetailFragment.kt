/*
 * Shows a game centre screen: a horizontally scrolling game strip above a WebView, plus a back
 * button, with the selected game opened as a dialog, a plain web page or a game that loads its
 * config and code first. The fragment's creator must set currentGame and gameList before the view
 * exists. onCreateView sets binding, onViewCreated drops the fragment when the game has no URL,
 * and the first onResume runs setupWebView, which opens the game, wires the strip and starts
 * auto-scrolling. Selection state is shared between the click listener, scrollRunnable, the scroll
 * listener and the auto-scroll coroutine. Wallet events and JavaScript bridge callbacks feed back
 * into the page through postJavascript.
 */
package com.pelridor.selnerex.ui.explore

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.egg.PlantBeansDialog
import com.pelridor.selnerex.ui.webview.baishun.BaiShunConfig
import com.pelridor.selnerex.ui.webview.game.ActiveJSInterface
import com.pelridor.selnerex.ui.webview.game.ActiveJSInterfaceDelegate
import com.pelridor.selnerex.ui.webview.game.GameType
import com.pelridor.selnerex.ui.webview.game.WebViewStatusDialog
import com.pelridor.selnerex.ui.wallet.activity.MyWalletNewActivity
import com.pelridor.selnerex.ui.widget.quavivio.QuaviVioDialog
import com.pelridor.selnerex.utils.AppWebViewClient
import com.pelridor.selnerex.utils.DrawableUtils
import com.pelridor.xchat_core.bean.GameV2ListResponseItem
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.pay.IPayCoreClient
import com.pelridor.xchat_core.pay.bean.WalletInfo
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreEvent
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.http_image.result.ServiceResult
import com.pelridor.xchat_framework.util.util.ToastUtils2
import jsbridge.BaiShunJsBridge
import api.RoomApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import backpress.BackPressHandler
import android.webkit.WebSettings

class GameCenterDetailFragment : Fragment(), BackPressHandler, ActiveJSInterfaceDelegate {
    companion object

    /**
     * Adapter position of the highlighted game, counted in the adapter's large index space rather
     * than as an index into gameList; null until a match or a click sets it.
     */
    var selectedPosition: Int? = null
    /**
     * Set by an item click and cleared once the strip comes to rest, either in scrollRunnable's
     * post or in the scroll listener.
     */
    private var autoScrollPaused = false

    /**
     * Main-thread handler used only for the delayed centring after a click; all its callbacks are
     * dropped in onDestroy.
     */
    private val handler = Handler(Looper.getMainLooper())

    private var adapter: GameListAdapter? = null


    /**
     * Runs 200 ms after a click to centre the clicked item.
     */
    private val scrollRunnable = Runnable {
        selectedPosition?.let {
            // smoothScroll到选中的item
            centerItemAt(it)
        }
        // 完成滚动后，恢复自动滚动：没有开始滚动时立即恢复，否则在滚动停止时恢复
        binding.recyclerView.post {
            if (binding.recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                autoScrollPaused = false
            }
        }
    }


    /**
     * Guards setupWebView so it runs on the first onResume only, not on every return to the
     * foreground.
     */
    private var initialized = false



    private var quaviVioDialog: QuaviVioDialog? = null

    private var plantBeansDialog: PlantBeansDialog? = null

    /**
     * Dismisses any dialog from the previous game and cancels a pending game load before opening
     * currentGame, so a late network reply cannot overwrite the new game.
     */
    private fun openCurrentGame() {
        quaviVioDialog?.dismiss()
        plantBeansDialog?.dismiss()
        loadJob?.cancel()
        when (currentGame?.type) {
            13 -> {
                // Falls back to 0 when no login user is cached.
                var userId: Long = 0
                CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo?.let {
                    userId = it.uid
                }
                QuaviVioDialog.newInstance(userId)?.apply {
                    quaviVioDialog = this
                    show(this@GameCenterDetailFragment.childFragmentManager, this.javaClass.simpleName)
                }
            }

            24 -> {
                // Dismissing this dialog also closes the whole fragment through onBackPressed.
                PlantBeansDialog.create().apply {
                    plantBeansDialog = this
                    setOnDismissCallback {
                        this@GameCenterDetailFragment.onBackPressed()
                    }

                    show(this@GameCenterDetailFragment.childFragmentManager, this.javaClass.simpleName)
                }
            }

            else -> {
                currentGame?.let {
                    // bsGame == 1 needs a config and a game code before its page can load; any
                    // other game loads its URL straight away.
                    if (it.bsGame == 1) {
                        loadBaiShunGame(it)
                    } else {
                        binding.webView.apply {
                            settings.apply {
                                setSupportZoom(false)
                            }
                            loadUrl(it.getUrl(1))
                        }
                    }
                }

            }
        }
    }

    /**
     * Assigned in onCreateView; reading it before then throws, so every method that touches views
     * must run after view creation.
     */
    lateinit var binding: GameCenterView
    var currentGame: GameV2ListResponseItem? = null
    var gameList: List<GameV2ListResponseItem> = emptyList()
    /**
     * Scrolls horizontally by the distance between the item's centre and the strip's centre. For
     * example, with a strip width of 1080 the centre is 540, and an item with left 700 and width
     * 200 has its centre at 800, so it scrolls right by 260. If the position is not laid out,
     * findViewByPosition gives null and nothing happens.
     */
    private fun centerItemAt(position: Int) {
        val layoutManager =
            binding.recyclerView.layoutManager as LinearLayoutManager
        val view: View? =
            layoutManager.findViewByPosition(position)
        binding.recyclerView.post {
            if (view != null) {
                val scr_ctr_x =
                    binding.recyclerView.measuredWidth / 2

                val v_ctr_x =
                    view.left + view.measuredWidth / 2  // relative to parent

                val dx = v_ctr_x - scr_ctr_x

                // 将item移到中心位置，smoothScrollBy
                binding.recyclerView.smoothScrollBy(dx, 0)

            }
        }
    }

    /**
     * Holds the running auto-scroll coroutine so a touch or a restart can cancel it.
     */
    private var autoScrollJob: Job? = null

    private fun cancelAutoScroll() {
        autoScrollJob?.cancel()
        autoScrollJob = null
    }

    /**
     * After a 2 s wait, nudges the strip every 2 s until cancelled, and runs in lifecycleScope so
     * it ends with the fragment.
     */
    private fun startAutoScroll() {
        // Cancel any existing auto-scroll job
        val layoutManager =
            binding.recyclerView.layoutManager as LinearLayoutManager
        cancelAutoScroll()
        autoScrollJob = lifecycleScope.launch {
            withContext(Dispatchers.Default) {
                // Delay before starting the auto-scroll
                delay(2000)
            }
            while (true) {
                withContext(Dispatchers.Main) {
                    // Skips a tick only when a smooth scroll is running and a click has paused
                    // auto-scroll.
                    if (layoutManager.isSmoothScrolling && autoScrollPaused) {
                        return@withContext
                    }
                    // Get the visible range of items
                    val firstVisibleItemPosition: Int =
                        layoutManager.findFirstVisibleItemPosition()
                    val lastVisibleItemPosition: Int =
                        layoutManager.findLastVisibleItemPosition()
                    // Targets one item past the middle of the visible range. With items 10 to 14
                    // visible, 14 - (4 / 2) + 1 = 13, so the strip advances by one each tick.
                    centerItemAt(lastVisibleItemPosition - (lastVisibleItemPosition - firstVisibleItemPosition) / 2 + 1)
                }
                withContext(Dispatchers.Default) {
                    // Delay before moving to the next item
                    delay(2000)
                }
            }
        }
    }

    /**
     * Posts onto the WebView's queue so the script runs on the main thread, whatever thread the
     * caller is on.
     */
    private fun postJavascript(js: String) {
        binding.webView.post {
            binding.webView.loadUrl("javascript:$js")
        }
    }

    private var loadJob: Job? = null

    /**
     * 百顺游戏
     */
    private fun loadBaiShunGame(item: GameV2ListResponseItem) {

        val uid: String =
            CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo?.uid.toString()
        val targetGameId = item.gameId
        val targetType: Int = item.type
        binding.webView.settings.apply {
            setDefaultTextEncodingName("UTF-8")
            allowFileAccess = true
            // Serves cached resources even when they are stale and uses the network only on a
            // cache miss.
            cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            domStorageEnabled = true
            databaseEnabled = true
            databasePath = requireContext().filesDir.absolutePath
            setSupportZoom(true)
            mediaPlaybackRequiresUserGesture = false
        }

        // Bound to the view lifecycle and cancelled by openCurrentGame and onDestroy.
        loadJob = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
            val params = CommonParamUtil.getDefaultParam()
            params["uid"] = uid
            var configResult: ServiceResult<BaiShunConfig>? = null
            // The config is kept in a shared static, so it is requested only while it is still
            // null; a failed request leaves it null for the next attempt.
            if (BaiShunJsBridge.config == null) {
                try {
                    configResult = RoomApi.getApi().getBaiShunConfig(params)

                    if (configResult!!.isSuccess) {
                        BaiShunJsBridge.config = configResult.data
                    }
                } catch (e: Exception) {
                    // 失败时由下面的配置检查统一提示
                }
            }
            // One check covers a thrown request, a failed reply and a reply without an appId. The
            // toast shows the server message when there was a reply and otherwise shows "config is
            // null".
            if (BaiShunJsBridge.config?.config?.appId == null) {
                withContext(Dispatchers.Main) {
                    LogUtil.d(
                        WebViewStatusDialog.TAG,
                        "requestConfigForBaiShun failed ${configResult?.message}"
                    )

                    ToastUtils2.showShort(configResult?.message ?: "config is null")
                }
                return@launch
            }


            try {
                // Adds to the same params map already holding uid.
                params["gameId"] = targetGameId.toString()
                val result = RoomApi.getApi().getBsGameCode(params)
                withContext(Dispatchers.Main) {
                    // The reply may arrive after the fragment has been removed, so views are
                    // touched only while it is still added.
                    if (!isAdded) {
                        return@withContext
                    }
                    // Drops the reply if the user has switched games meanwhile, comparing both
                    // type and gameId with the values captured at the start.
                    if (currentGame == null || currentGame?.type != targetType || currentGame?.gameId != targetGameId) {
                        return@withContext
                    }
                    if (result.isSuccess) {
                        val code = result.data.code.toString()
                        binding.webView.apply {
                            // Removes any bridge left by an earlier game so the page sees only the
                            // one for this game and code.
                            removeJavascriptInterface("NativeBridge")
                            addJavascriptInterface(
                                BaiShunJsBridge(
                                    targetGameId.toString(),
                                    code,
                                    uid,
                                    null
                                ).apply {
                                    setOnPostJavascript {
                                        postJavascript(it)
                                    }

                                    setOnClose {
                                        onBackPressed()
                                    }

                                    setOnRecharge {
                                        this@GameCenterDetailFragment.context?.let {
                                            MyWalletNewActivity.start(
                                                it
                                            )
                                        }

                                    }
                                }, "NativeBridge"
                            )
                            // Loaded only after the bridge is in place, so the page can reach
                            // NativeBridge.
                            loadUrl(item.getUrl(1))

                        }

                    } else {
                        ToastUtils2.showShort(result.message)
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    if (!isAdded) {
                        return@withContext
                    }
                    ToastUtils2.showShort(e.message ?: "")
                }
            }

        }

    }

    /**
     * Must run after binding exists and after currentGame and gameList are set; onResume calls it
     * once.
     */
    fun setupWebView() {
        binding.webView.setBackgroundColor(
            DrawableUtils.getColor(
                resources,
                R.color.transparent
            )
        )
        val core = CoreManager.getCore(IUserCore::class.java)
        val userId = core.cacheLoginUserInfo?.uid
        // Gets the cached user id as a string, or an empty string when no user is cached.
        val jsInterface = ActiveJSInterface(null, userId?.toString().orEmpty()).apply {
            delegate = this@GameCenterDetailFragment
            setRoomId(AvRoomDataManager.get().roomId4GameCenter.toString())
            fragment = this@GameCenterDetailFragment
        }

        // 设置支持缩放，关闭或隐藏缩放器
        binding.webView.apply {
            settings.setSupportZoom(false)
            settings.setBuiltInZoomControls(false)
            // 将图片调整到适合WebView的大小
            // 设置UserAgent
            settings.setUseWideViewPort(true)
            // Appends a fixed token to the default agent string with no separator.
            settings.setUserAgentString(settings.userAgentString + "miaomiaooeAppAndroid")
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        // file:// 页面不可读取其他本地文件或跨域访问
        binding.webView.settings.allowFileAccessFromFileURLs = false
        binding.webView.settings.allowUniversalAccessFromFileURLs = false

        // Opens the game before the bridge, clients and strip are wired.
        openCurrentGame()

        binding.webView.addJavascriptInterface(
            jsInterface,
            GameType.OTHER.javascriptInterface
        )
        binding.webView.webViewClient = GameWebViewClient()
        binding.webView.webChromeClient = WebChromeClient()

        adapter = GameListAdapter(gameList, this)
        adapter?.setOnItemClickListener { item, position ->
            if (item.type == currentGame?.type && item.gameId == currentGame?.gameId && item.type != 13 && item.type != 24) {
                return@setOnItemClickListener
            }
            currentGame = item
            binding.webView.run {
                // Clears the old page body so it does not stay visible while the next game loads.
                loadUrl("javascript:document.body.innerHTML='';")
            }
            currentGame?.let {
                openCurrentGame()
                autoScrollPaused = true
                // Rebinds both the new and the old selection so their highlight state updates.
                adapter?.notifyItemChanged(position)
                // 刷新之前选中的item
                selectedPosition?.let {
                    adapter?.notifyItemChanged(it)
                }
                selectedPosition = position
                handler.removeCallbacks(scrollRunnable)
                // Any pending centre is replaced, and the 200 ms delay lets the changed items
                // rebind before the selection is centred. autoScrollPaused is cleared once
                // the centring scroll settles.
                handler.postDelayed(scrollRunnable, 200)
            }
        }

        // 设置adapter
        binding.recyclerView.adapter = adapter

        // Chooses the first shown position from the middle of the integer range, so the strip can
        // be scrolled both ways.
        val firstPosition = adapter?.let {
            val centerItemIndex = Int.MAX_VALUE / 2
            if (currentGame == null) {
                centerItemIndex
            } else {
                // The search covers one full lap from the centre, so the first position whose game
                // type and id match the current game is selected and shown first.
                for (i in centerItemIndex..centerItemIndex + gameList.size) {
                    // Maps an adapter position back to a list index. With 5 games, Int.MAX_VALUE /
                    // 2 % 5 is 3, so the current game at index 0 is found at the centre index plus
                    // 2.
                    val game = gameList[i % gameList.size]
                    if (game.type == currentGame?.type && game.gameId == currentGame?.gameId) {
                        selectedPosition = i
                        return@let i
                    }
                }
                centerItemIndex
            }
        } ?: 0

        // When currentGame matches no game, scrolls to the middle index and leaves
        // selectedPosition unset.
        binding.recyclerView.scrollToPosition(firstPosition)

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Ends the pause after any scroll comes to rest, including one that scrollRunnable
                // started.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    autoScrollPaused = false
                }
            }
        })

        // 设置响应触摸事件, 阻止自动滚动
        binding.recyclerView.setOnTouchListener { _, ev ->
            when {
                // Lifting the finger restarts auto-scroll, with its 2 s start delay.
                ev?.action == MotionEvent.ACTION_UP -> {
                    startAutoScroll()
                }

                ev?.action == MotionEvent.ACTION_MOVE -> {
                    cancelAutoScroll()
                }
            }
            // Returns false so the RecyclerView still receives and handles the touch.
            false
        }

        startAutoScroll()
    }

    /**
     * Removes this fragment with an exit animation and always reports the back press as handled.
     */
    override fun onBackPressed(): Boolean {
        activity?.supportFragmentManager
            ?.beginTransaction()
            ?.setCustomAnimations(0, R.anim.anim_right_out)
            ?.remove(this)
            ?.commit()

        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers with CoreManager so @CoreEvent methods such as onGetWalletInfo receive events;
        // onDestroy unregisters.
        CoreManager.bindClient(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Requires a non-null container, so the fragment must be added into a view group.
        return GameCenterView(container!!.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            binding = this
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        CoreManager.removeClient(this)
        loadJob?.cancel()
        handler.removeCallbacksAndMessages(null)
        // Detaches and destroys the WebView only while it still has a parent.
        val parent = binding.webView.parent
        if (parent != null) {
            (parent as ViewGroup).removeView(binding.webView)
            binding.webView.destroy()
        }
    }

    private var walletInfo: WalletInfo? = null

    /**
     * The first call only stores the wallet. Later calls push walletUpdate to the page when the
     * gold count changes while a bsGame == 1 game is open. For example, a change from 100 to 80
     * posts the update. A null wallet is ignored.
     */
    @CoreEvent(coreClientClass = IPayCoreClient::class)
    fun onGetWalletInfo(walletInfo: WalletInfo?) {
        walletInfo?.let {
            if (currentGame?.bsGame == 1 && this.walletInfo != null) {
                if (this.walletInfo?.goldNum != it.goldNum) {
                    val userId: String =
                        CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo?.uid.toString()
                    LogUtil.d(
                        WebViewStatusDialog.TAG,
                        "walletUpdate"
                    )
                    postJavascript(
                        "walletUpdate(${
                            Gson().toJson(
                                mapOf(
                                    "userId" to userId
                                )
                            )
                        })"
                    )
                }
            }
            // Stored even when no script is posted, so the next change is measured against the
            // latest value.
            this.walletInfo = it
        }
    }

    override fun onResume() {
        super.onResume()
        if (!initialized) {
            initialized = true
            setupWebView()
        }
    }

    /**
     * Only logs; the screen is not minimized.
     */
    override fun minimizeWindow() {
        LogUtil.d("GameCenter", "onMiniWindow")
    }

    /**
     * These delegate callbacks are left empty here.
     */
    override fun closeGame() {
    }

    override fun onUserKicked(uid: Long) {
    }

    override fun showNotOnMicTip() {
    }

    /**
     * Returns null when the fragment is detached; any other host type makes the cast throw.
     */
    override fun getHostActivity(): AppCompatActivity? {
        return activity as AppCompatActivity?
    }

    override fun openGiftPanel() {
    }

    override fun openBombPanel() {
    }

    /**
     * Used by the bridge to open the wallet screen.
     */
    override fun openPaymentPanel() {
        context?.let { MyWalletNewActivity.start(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A game with no URL closes the fragment at once and skips the back button wiring.
        if (currentGame?.getUrl().isNullOrEmpty()) {
            onBackPressed()
            return
        }
        binding.backButton.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Passes page start and finish events straight to AppWebViewClient without changing them.
     */
    class GameWebViewClient : AppWebViewClient() {

        override fun onPageStarted(view: WebView, url: String, bitmap: Bitmap?) {
            super.onPageStarted(view, url, bitmap)
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
        }
    }
}
