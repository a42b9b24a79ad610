/*
 * Bottom-sheet gift picker for a chat room. It loads gift lists by category from IGiftCore and
 * shows them eight per page (a four-column GridView) in a ViewPager that reuses recycled grids.
 * setMicMembers builds the receiver list from the mic queue and the tapped member, and onSendClick
 * checks package stock or noble grade before calling one of three GiftSendListener overloads:
 * single uid, mic members or whole room. Sends of gifts priced under 1500 that have a vggUrl carry
 * combo counters, which a 2000 ms CountDownTimer resets once sends stop. Wallet, recharge,
 * charge-list, room-star and gift-refresh results arrive as @CoreEvent callbacks, registered
 * between onStart and onDetachedFromWindow.
 */
package com.pelridor.selnerex.ui.pay

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.qualerix.library_utils.log.LogUtil
import com.lxj.xpopup.XPopup
import com.netease.nim.uikit.common.util.sys.ScreenUtil
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.activity.BaseActivity
import app.gift.tips.LuckyGiftTipsUIModel
import com.pelridor.selnerex.ui.pay.view.LuckyGiftTipView
import com.pelridor.selnerex.ui.user.activity.ShopActivity
import com.pelridor.selnerex.ui.wallet.activity.MyWalletNewActivity
import com.pelridor.selnerex.ui.webview.common.CommonWebViewActivity
import com.pelridor.selnerex.ui.widget.ConfirmSendGiftDialogDelegate as ConfirmSendGiftDelegate
import com.pelridor.selnerex.ui.widget.ConfirmSendGiftDialog
import com.pelridor.selnerex.ui.widget.ConfirmSendGiftUIModel as ConfirmSendGiftMessage
import com.pelridor.selnerex.ui.widget.CustomLinearLayoutManager
import com.pelridor.selnerex.ui.widget.GiftGridAdapter
import com.pelridor.selnerex.ui.widget.RoomGooglePayDialog
import com.pelridor.selnerex.ui.widget.adapter.GiftMemberAdapter
import com.pelridor.selnerex.ui.widget.adapter.GiftSortAdapter
import com.pelridor.selnerex.ui.widget.gift.PageIndicatorView
import com.pelridor.selnerex.utils.EventStatUtils
import com.pelridor.selnerex.utils.NavigationBarUtils
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.bean.RoomQueueInfo
import com.pelridor.xchat_core.gift.GiftInfo
import com.pelridor.xchat_core.gift.IGiftCore
import com.pelridor.xchat_core.gift.IGiftCoreClient
import com.pelridor.xchat_core.im.avroom.IAVRoomCore
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager
import com.pelridor.xchat_core.libcommon.utils.ListUtils
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.pay.IPayCore
import com.pelridor.xchat_core.pay.IPayCoreClient
import com.pelridor.xchat_core.pay.bean.ChargeBean
import com.pelridor.xchat_core.pay.bean.WalletInfo
import com.pelridor.xchat_core.room.bean.RoomStar
import com.pelridor.xchat_core.room.queue.bean.MicMemberInfo
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_core.user.VersionsCore
import com.pelridor.xchat_core.user.bean.UserInfo
import com.pelridor.xchat_core.utils.ImageLoadUtils
import rankinglayout.AppConfig as AppConfig2
import com.pelridor.xchat_framework.coremanager.CoreEvent as CoreClientCallback
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.util.AccountUtils as ConvertUtils
import noble.NobleUtils
import com.pelridor.xchat_framework.util.util.MmkvPrefs as PreferenceUtils
import com.pelridor.xchat_framework.util.util.StringUtils3 as StringUtils
import com.pelridor.xchat_framework.util.util.ToastUtils2 as ToastUtils
import com.pelridor.xchat_framework.util.util.toast
import com.zyyoona7.lib.EasyPopup
import java.util.HashMap

import kotlin.math.ceil

import org.json.JSONException

/**
 * targetUid is the one receiver's uid, or 0 when there is none; setMicMembers overwrites it from
 * the tapped member. The dialog is its own listener for view clicks, grid cells, category tabs and
 * the confirm dialog.
 */
class GiftBottomSheetDialog(
    activity: Activity,
    private var targetUid: Long
) : BottomSheetDialog(activity, R.style.GiftBottomSheetDialog), View.OnClickListener,
    AdapterView.OnItemClickListener, BaseQuickAdapter.OnItemClickListener, ConfirmSendGiftDelegate {

    /**
     * Builds the receiver list before onCreate runs, so setupPanels first runs without views.
     * pagerAdapter and memberAdapter are still null then, so the tab switch and adapter updates
     * are skipped. initViews later calls setupPanels again.
     */
    constructor(activity: Activity, micQueueMemberMap: SparseArray<RoomQueueInfo>, chatRoomMember: ChatRoomMember?) : this(activity, 0L) {
        setMicMembers(micQueueMemberMap, chatRoomMember)

    }

    /**
     * Tab ids stored in currentTab. They are not the category row's positions:
     * onItemClick(BaseQuickAdapter) and updateSortSelection map between the two. For example, row
     * position 1 is TYPE_LUCKY. TYPE_PACKAGE has no row position and is opened from the gift bag
     * button.
     */
    companion object {
        const val TYPE_PACKAGE = 1
        const val TYPE_COMMON = 2
        const val TYPE_VIP = 3
        const val TYPE_SPECIAL = 4
        const val TYPE_CELEBRITY = 5
        const val TYPE_COUNTRY = 6
        const val TYPE_STORE = 7
        const val TYPE_LUCKY = 8
    }

    /**
     * GridViews that destroyItem took off the pager wait here. instantiateItem reuses them,
     * keeping their adapter and click listener.
     */
    private var recycledGridViews = mutableListOf<GridView>()
    /**
     * Live page grids keyed by page index as a string. onItemClick looks up the previously tapped
     * page here to redraw it so its old highlight clears.
     */
    private val gridViewsByPage = HashMap<String, GridView>()
    private var storeGifts: List<GiftInfo>? = null
    private var luckyGifts: List<GiftInfo>? = null
    /**
     * Sum of userGiftPurseNum over packageGifts, recomputed by updateGiftCountButton for the bag
     * button label.
     */
    private var totalGiftCount = 0
    private var starListContainer: View? = null
    private var allMemberTextView: TextView? = null
    private var memberRecyclerView: RecyclerView? = null
    private var marketHeaderContainer: View? = null
    private var rangeOptionImageView: ImageView? = null
    private var constellationTipTextView: TextView? = null
    private var constellationSelectImageView: ImageView? = null
    private var constellationContainer: FrameLayout? = null
    private var firstCircleImageView: ImageView? = null
    private var secondCircleImageView: ImageView? = null
    private var thirdCircleImageView: ImageView? = null
    private var guidePackageContainer: RelativeLayout? = null
    private var finishGuideButton: AppCompatButton? = null
    private var giftPager: ViewPager? = null
    private var pageIndicator: PageIndicatorView? = null
    private var pagerAdapter: GiftPagerAdapter? = null
    private var giftBagButton: AppCompatButton? = null
    private var balanceTextView: AppCompatTextView? = null
    private var sendTextView: AppCompatTextView? = null
    private var giftNumberTextView: TextView? = null
    private var firstRechargeImageView: ImageView? = null
    private var roomStar: RoomStar? = null
    /**
     * selectedIndex is the highlight that grid adapters read through getSelectedIndex.
     * selectedPosition is the absolute index into the current tab's list. Both are cell + page * 8
     * after a tap.
     */
    private var selectedIndex = 0
    /**
     * Page of the previous grid tap, so that page can be redrawn when a tap lands on another page.
     */
    private var lastPage = 0
    private val activity: Activity = activity
    private var sortAdapter: GiftSortAdapter? = null
    private var commonGifts: List<GiftInfo>? = null
    private var vipGifts: List<GiftInfo>? = null
    private var specialGifts: List<GiftInfo>? = null
    private var celebrityGifts: List<GiftInfo>? = null
    private var countryGifts: List<GiftInfo>? = null
    /**
     * Quantity picked in the number popup, default 1. It is checked against package stock and
     * passed to every send.
     */
    private var giftCount = 1
    private var lastGiftId: Long = 0
    private var currentGiftId: Long = 0
    private var chargeBeans: MutableList<ChargeBean> = mutableListOf()
    /**
     * 0 means no combo is running; the next combo-eligible send then starts a new combo.
     */
    private var sendStartTime = 0L
    private var comboAmount = 1L
    private var comboHits = 1L
    /**
     * Created in init and restarted on every combo send. When it finishes, resetComboState runs.
     */
    private var comboTimer: CountDownTimer? = null
    /**
     * Receiver candidates built by setMicMembers. Selection lives in each entry's isSelect flag,
     * and several methods edit these entries, or the list itself, in place.
     */
    private var micMembers: MutableList<MicMemberInfo>? = null
    private var chatRoomMember: ChatRoomMember? = null
    private var singleGiftMode = false
    /**
     * Set only after initViews in onCreate. It guards view access in paths that can run before the
     * layout exists.
     */
    private var created = false
    private var memberAdapter: GiftMemberAdapter? = null
    /**
     * 0 sends to selected members; 1 sends to the whole room through sendRoomGift with chooseMode
     * 1.
     */
    private var targetMode = 0
    private var numberPopup: EasyPopup? = null
    private var targetPopup: EasyPopup? = null
    private var selectedGift: GiftInfo? = null
    private var selectedPosition = 0
    private var currentTab: Int = TYPE_COMMON
    private var packageGifts: List<GiftInfo>? = null
    private var firstRechargeShown = false
    /**
     * Gifts priced at or above this need confirmation before a mic send. Default 2000; a "micGold"
     * entry in the version config replaces it.
     */
    private var micGoldThreshold = 2000
    private var sendListener: GiftSendListener? = null
    /**
     * Balance last shown. onWalletInfoUpdate compares against it to detect an increase.
     */
    private var shownGoldNum: Double? = null

    init {
        // Starts the 2000 ms countdown (100 ms ticks) at construction. Its finish only resets
        // combo state, so an expiry before any send changes nothing visible.
        comboTimer = ComboCountdown(2000, 100).also { it.start() }
    }

    /**
     * Runs once from onCreate after setContentView. It binds views and fills each category list
     * from IGiftCore. It opens the common tab with its first gift selected, shows the cached
     * balance, and sends the room-star and charge-list requests, whose results come back through
     * callbacks.
     */
    @SuppressLint("StringFormatMatches")
    private fun initViews() {
        giftPager = findViewById(R.id.gift_purchase_menu_rtl_view_pager)
        pageIndicator = findViewById(R.id.page_indicator_view)
        balanceTextView = findViewById(R.id.balance_text_view)
        giftNumberTextView = findViewById(R.id.gift_number_text_view)
        firstCircleImageView = findViewById(R.id.first_circle_image_view)
        secondCircleImageView = findViewById(R.id.second_circle_image_view)
        thirdCircleImageView = findViewById(R.id.third_circle_image_view)
        marketHeaderContainer = findViewById(R.id.gift_market_header_menu_container)
        rangeOptionImageView = findViewById(R.id.gift_receiver_range_option_menu_image_view)
        starListContainer = findViewById(R.id.star_list_container)
        memberRecyclerView = findViewById(R.id.gift_receiver_recycler_view)
        allMemberTextView = findViewById(R.id.all_member_text_view)
        constellationTipTextView = findViewById(R.id.constellation_tips_text_view)
        constellationSelectImageView = findViewById(R.id.constellation_select_image_view)
        constellationContainer = findViewById(R.id.constellation_container)
        guidePackageContainer = findViewById(R.id.guide_package_container)
        finishGuideButton = findViewById(R.id.finish_guide_button)
        firstRechargeImageView = findViewById(R.id.first_recharge_image_view)
        giftBagButton = findViewById(R.id.gift_bag_button)
        sendTextView = findViewById(R.id.send_text_view)
        val rootLayout = findViewById<LinearLayout>(R.id.root_container)
        balanceTextView!!.setOnClickListener(this)
        sendTextView!!.setOnClickListener(this)
        giftBagButton!!.setOnClickListener(this)
        rangeOptionImageView!!.setOnClickListener(this)
        starListContainer!!.setOnClickListener(this)
        firstRechargeImageView!!.setOnClickListener(this)
        giftNumberTextView!!.setOnClickListener(this)
        // Category row. Its item positions reach onItemClick(BaseQuickAdapter), which maps them to
        // tab ids.
        val categoryRecyclerView = findViewById<RecyclerView>(R.id.gift_category_recycler_view)!!
        categoryRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val tabs = context.resources.getStringArray(R.array.gift_item).toList()
        sortAdapter = GiftSortAdapter().apply { onItemClickListener = this@GiftBottomSheetDialog }
        categoryRecyclerView.adapter = sortAdapter
        sortAdapter!!.setNewData(tabs)
        categoryRecyclerView.setHasFixedSize(true)
        // Snapshots of each category at open time; reloadGiftPages refetches the current tab
        // whenever tabs switch.
        commonGifts = CoreManager.getCore(IGiftCore::class.java).getGiftInfosByType(TYPE_COMMON)
        vipGifts = CoreManager.getCore(IGiftCore::class.java).getGiftInfosByType(TYPE_VIP)
        countryGifts = CoreManager.getCore(IGiftCore::class.java).getGiftInfosByType(4)
        specialGifts = CoreManager.getCore(IGiftCore::class.java).getGiftInfosByType(6)
        celebrityGifts = CoreManager.getCore(IGiftCore::class.java).getGiftInfosByType(TYPE_CELEBRITY)
        packageGifts = CoreManager.getCore(IGiftCore::class.java).getGiftInfosByType(TYPE_PACKAGE)
        luckyGifts = CoreManager.getCore(IGiftCore::class.java).getGiftInfosByType(TYPE_LUCKY)
        storeGifts = CoreManager.getCore(IGiftCore::class.java).buildStoreGiftList()
        // Eight gifts per page: 17 common gifts give ceil(17 / 8) = 3 indicator pages. A null or
        // empty list gives 0.
        val pageCount = ceil((commonGifts?.size ?: 0).toFloat() / 8f).toInt()
        pageIndicator!!.setPageCount(pageCount)
        pagerAdapter = GiftPagerAdapter(this)
        giftPager!!.adapter = pagerAdapter
        // Keeps at most the current page and one on each side alive, so gridViewsByPage holds up
        // to three grids.
        giftPager!!.offscreenPageLimit = 1
        // The listener only moves the indicator dot; the selection stays on whatever gift was last
        // tapped.
        giftPager!!.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                pageIndicator!!.setSelectedPage(position)
            }
        })

        // Only the first gift is selected; selectedIndex is already 0, so the highlight matches.
        commonGifts?.let {
            if (it.isNotEmpty()) {
                selectGift(it[0])
            }
        }
        pagerAdapter!!.setGifts(commonGifts!!)
        pagerAdapter!!.notifyDataSetChanged()
        // The cached wallet may be null. In that case the balance text stays unset until
        // onGetWalletInfo delivers one.
        val walletInfo = CoreManager.getCore(IPayCore::class.java).currentWalletInfo
        if (walletInfo != null) {
            shownGoldNum = walletInfo.goldNum.toDouble()
            balanceTextView!!.text = context.getString(R.string.gold_num_text, ConvertUtils.formatNumber(walletInfo.goldNum).toString())
        }
        // Single gift mode hides the receiver header and skips the member row. The root layout
        // then uses the single-mode height.
        marketHeaderContainer!!.visibility = if (!singleGiftMode) View.VISIBLE else View.GONE
        if (singleGiftMode && rootLayout != null && rootLayout.layoutParams != null) {
            val params = rootLayout.layoutParams
            params.height = context.resources.getDimension(
                if (singleGiftMode) R.dimen.dialog_single_gift_height else R.dimen.dialog_gift_height
            ).toInt()
            rootLayout.layoutParams = params
        }
        // The member adapter exists only in multi-receiver mode. setupPanels is called again here
        // so the selection is applied to the adapter created just above.
        if (!singleGiftMode) {
            memberRecyclerView!!.layoutManager = CustomLinearLayoutManager(context, 0, false)
            memberAdapter = GiftMemberAdapter()
            memberRecyclerView!!.adapter = memberAdapter
            setupPanels()
        }
        CoreManager.getCore(IGiftCore::class.java).requestRoomStar()
        CoreManager.getCore(IGiftCore::class.java).getCharListBean()
        showGuideOverlay()
        // A non-int "micGold" throws JSONException; it is printed, and the 2000 default or last
        // value stays.
        val config = CoreManager.getCore(VersionsCore::class.java).configData
        if (config != null && config.has("micGold")) {
            try {
                micGoldThreshold = config.getInt("micGold")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        // Sets the bag button label from package stock right after the views are bound.
        updateGiftCountButton()
    }

    /**
     * Resets to member mode, applies the default selection, requests wallet and first-recharge
     * status, and rebuilds both popups. It runs from setMicMembers and from initViews, so it may
     * run twice, creating the popups each time. If the package tab is already current, it reloads
     * that tab.
     */
    private fun setupPanels() {
        targetMode = 0
        updateMemberTabVisibility()
        // true prefers targetUid: with a tapped member, only the selected count is recomputed
        // instead of toggling selection.
        refreshMemberList(true)
        requestWalletInfo()
        requestFirstRechargeStatus()
        initPopups()
        if (currentTab == TYPE_PACKAGE) {
            switchTab(TYPE_PACKAGE)
        }
    }

    /**
     * Two EasyPopup menus: receiver range (all mic or whole room) and quantity. Every item routes
     * to onClick. Dismissing the range popup resets its arrow icon.
     */
    private fun initPopups() {
        targetPopup = EasyPopup(context).apply {
            setContentView(R.layout.dialog_gift_choice)
            setWidth(ScreenUtil.dip2px(165f))
            setFocusAndOutsideEnable(true)
            createPopup()
        }
        targetPopup?.getView<View>(R.id.tv_to_all_mic)?.setOnClickListener(this)
        targetPopup?.getView<View>(R.id.tv_to_all_people)?.setOnClickListener(this)
        targetPopup?.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                applyRangeIcon(false)
            }
        })
        numberPopup = EasyPopup(context).apply {
            setContentView(R.layout.dialog_gift_number)
            setWidth(ScreenUtil.dip2px(62f))
            setFocusAndOutsideEnable(true)
            createPopup()
        }
        numberPopup?.getView<View>(R.id.number_1)?.setOnClickListener(this)
        numberPopup?.getView<View>(R.id.number_10)?.setOnClickListener(this)
        numberPopup?.getView<View>(R.id.number_38)?.setOnClickListener(this)
        numberPopup?.getView<View>(R.id.number_66)?.setOnClickListener(this)
        numberPopup?.getView<View>(R.id.number_188)?.setOnClickListener(this)
        numberPopup?.getView<View>(R.id.number_520)?.setOnClickListener(this)
        numberPopup?.getView<View>(R.id.number_1314)?.setOnClickListener(this)
    }

    /**
     * Records the tab even before the pager exists. Once the pager exists, selection resets to the
     * first gift on the first page and the tab's list is reloaded from IGiftCore.
     */
    private fun switchTab(tab: Int) {
        currentTab = tab
        if (pagerAdapter == null) {
            return
        }
        selectedPosition = 0
        selectedIndex = selectedPosition
        pageIndicator!!.setSelectedPage(0)
        reloadGiftPages()
        // Jumps without animation so no intermediate page is built with the new list.
        giftPager!!.setCurrentItem(0, false)
    }

    /**
     * While refreshPending is true, getItemPosition returns POSITION_NONE for every page, so
     * notifyDataSetChanged rebuilds all live grids against the new list. The flag is cleared
     * afterwards, so later notifications rebuild only the current page.
     */
    private fun reloadGiftPages() {
        pagerAdapter!!.setRefreshPending(true)
        when (currentTab) {
            TYPE_PACKAGE -> {
                // Asks IGiftCore to refresh package gifts, then reads whatever list it holds at
                // this moment.
                CoreManager.getCore(IGiftCore::class.java).requestGiftInfos()
                packageGifts = CoreManager.getCore(IGiftCore::class.java).getGiftInfosByType(TYPE_PACKAGE)
                updateGiftList(packageGifts!!)
            }

            TYPE_COMMON -> {
                commonGifts = CoreManager.getCore(IGiftCore::class.java).getGiftInfosByType(TYPE_COMMON)
                updateGiftList(commonGifts!!)
            }

            TYPE_VIP -> {
                vipGifts = CoreManager.getCore(IGiftCore::class.java).getGiftInfosByType(TYPE_VIP)
                updateGiftList(vipGifts!!)
            }

            TYPE_SPECIAL -> {
                specialGifts = CoreManager.getCore(IGiftCore::class.java).getGiftInfosByType(6)
                updateGiftList(specialGifts!!)
            }

            TYPE_CELEBRITY -> {
                celebrityGifts = CoreManager.getCore(IGiftCore::class.java).getGiftInfosByType(TYPE_CELEBRITY)
                updateGiftList(celebrityGifts!!)
            }

            TYPE_COUNTRY -> {
                countryGifts = CoreManager.getCore(IGiftCore::class.java).getGiftInfosByType(4)
                updateGiftList(countryGifts!!)
            }

            TYPE_STORE -> {
                storeGifts = CoreManager.getCore(IGiftCore::class.java).buildStoreGiftList()
                updateGiftList(storeGifts!!)
            }

            TYPE_LUCKY -> {
                luckyGifts = CoreManager.getCore(IGiftCore::class.java).getGiftInfosByType(TYPE_LUCKY)
                updateGiftList(luckyGifts!!)
            }

            else -> {}
        }
        // Must follow updateGiftList so the rebuilt pages see the new list and page count.
        pagerAdapter!!.notifyDataSetChanged()
        pagerAdapter!!.setRefreshPending(false)
        // The bag label follows packageGifts, which only the package branch refetches.
        updateGiftCountButton()
    }

    /**
     * Pages over its own gifts list, which setGifts fills. Each page is a four-column GridView
     * whose GiftGridAdapter receives this list, a start index of page * 8, and getSelectedIndex
     * for the highlight.
     */
    private inner class GiftPagerAdapter(private val itemClickListener: AdapterView.OnItemClickListener) : PagerAdapter() {
        private val gifts = mutableListOf<GiftInfo>()
        private var refreshPending = false

        fun getGifts(): MutableList<GiftInfo> = gifts

        /**
         * Example: 9 gifts give ceil(9 / 8) = 2 pages; the second page shows one gift.
         */
        override fun getCount(): Int {
            return ceil(gifts.size.toFloat() / 8f).toInt()
        }

        /**
         * The page object returned by instantiateItem is the GridView itself.
         */
        override fun isViewFromObject(view: View, any: Any): Boolean = view === any

        /**
         * Keeps the same list object, clearing and refilling it rather than replacing it.
         */
        fun setGifts(newGifts: List<GiftInfo>) {
            gifts.clear()
            gifts.addAll(newGifts)
        }

        /**
         * Detaches the grid, drops its page key and queues it for reuse by instantiateItem.
         */
        override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
            val gridView = any as GridView
            container.removeView(gridView)
            gridViewsByPage.remove(position.toString())
            recycledGridViews.add(gridView)
        }

        /**
         * Reuses the oldest recycled grid and only moves its start index; otherwise it creates a
         * grid with the click listener and a new adapter. Example: page 2 starts at index 16.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): GridView {
            val gridView: GridView
            if (recycledGridViews.isNotEmpty()) {
                gridView = recycledGridViews[0]
                recycledGridViews.removeAt(0)
                (gridView.adapter as GiftGridAdapter).setStartIndex(position * 8)
            } else {
                gridView = GridView(context)
                gridView.onItemClickListener = itemClickListener
                gridView.adapter = GiftGridAdapter(context, this@GiftBottomSheetDialog::getSelectedIndex, gifts, position * 8)
                gridView.numColumns = 4
                gridView.gravity = Gravity.CENTER
            }
            // The tag holds the page index that getItemPosition compares with the pager's current
            // item.
            gridView.tag = position
            gridViewsByPage[position.toString()] = gridView
            container.addView(gridView)
            return gridView
        }

        /**
         * -2 is PagerAdapter.POSITION_NONE (destroy and recreate) and -1 is POSITION_UNCHANGED.
         * The current page is rebuilt on every notifyDataSetChanged so a new highlight shows.
         * Other pages are rebuilt only while refreshPending is set.
         */
        override fun getItemPosition(any: Any): Int {
            val view = any as View
            return if (giftPager!!.currentItem == view.tag as Int || refreshPending) -2 else -1
        }

        fun setRefreshPending(refreshPending: Boolean) {
            this.refreshPending = refreshPending
        }
    }

    /**
     * Copies the stock count from IGiftCore's record of the selected gift's id into selectedGift.
     * It copies only when that record is a package gift; otherwise selectedGift keeps its count.
     */
    private fun refreshUserGiftPurse() {
        val gift = selectedGift ?: return
        val updated = CoreManager.getCore(IGiftCore::class.java).findGiftInfoById(gift.giftId)
        if (updated != null && updated.giftType == TYPE_PACKAGE) {
            gift.userGiftPurseNum = updated.userGiftPurseNum
        }
    }

    /**
     * Without a tapped member, selection toggles between all and none. With one and useTarget
     * true, it only recounts. With one and useTarget false, it toggles. The adapter then gets
     * micMembers either way.
     */
    private fun refreshMemberList(useTarget: Boolean) {
        if (singleGiftMode) {
            return
        }
        if (chatRoomMember == null) {
            toggleMemberSelection(useTarget)
        } else if (useTarget) {
            updateMemberSelectCount()
        } else {
            toggleMemberSelection(useTarget)
        }
        memberAdapter?.setNewData(micMembers)
    }

    /**
     * With a target uid, the count is 1 when that uid is in micMembers, whether or not its flag is
     * set. Otherwise it is the number of entries with isSelect set.
     */
    private fun updateMemberSelectCount() {
        var selected = 0
        if (ListUtils.isNotEmpty(micMembers) && micMembers != null) {
            if (targetUid > 0) {
                if (micMembers!!.any { it.uid == targetUid }) {
                    selected = 1
                }
            } else {
                for (member in micMembers!!) {
                    if (member.isSelect) {
                        selected++
                    }
                }
            }
        }
        memberAdapter?.selectedCount = selected
    }

    /**
     * Passes the whole micMembers list, with its isSelect flags, using chooseMode 0. Combo
     * counters are sent only for gifts under 1500 gold with a non-empty vggUrl; other sends pass
     * zeros.
     */
    private fun sendGiftToMics() {
        val gift = selectedGift ?: return
        val members = micMembers
        if (members == null || members.isEmpty()) {
            return
        }
        if (gift.goldPrice < 1500 && !StringUtils.isEmpty(gift.vggUrl)) {
            currentGiftId = gift.giftId.toLong()
            recordComboSend()
            // sendListener must be set; onSendClick returns early when it is null.
            sendListener!!.onSendGiftBtnClick(gift, members, 0, giftCount, sendStartTime, comboAmount, comboHits)
        } else {
            sendListener!!.onSendGiftBtnClick(gift, members, 0, giftCount, 0, 0, 0)
        }
    }

    /**
     * If exactly one member is selected, the gift goes straight to that uid. Otherwise it goes to
     * the mics when the price is below micGoldThreshold or the "sendGiftTips" preference is true.
     * Otherwise a confirmation dialog opens, and its onConfirm calls sendGiftToMics.
     */
    @SuppressLint("StringFormatMatches")
    private fun checkPriceAndSend() {
        val gift = selectedGift ?: return
        if (memberAdapter!!.hasSelection()) {
            // The first entry is only a starting value; targetId is used only when exactly one
            // flag is set, and by then it holds that member's uid.
            val first = memberAdapter!!.data[0] as MicMemberInfo
            var targetId = first.uid
            var count = 0
            for (i in micMembers!!.indices) {
                val member = micMembers!![i]
                if (member.isSelect) {
                    count++
                    targetId = member.uid
                }
            }
            if (count == 1) {
                sendGiftToUid(targetId)
                return
            }
        }
        // With the 2000 default, a 1999 gift goes out at once; a 2000 gift checks the preference
        // first.
        if (gift.goldPrice < micGoldThreshold) {
            sendGiftToMics()
            return
        }
        val shouldConfirm = PreferenceUtils.get(context, "sendGiftTips", false) as Boolean
        if (shouldConfirm) {
            sendGiftToMics()
            return
        }
        // Confirmation text gets the gift name and price as a string.
        val message = ConfirmSendGiftMessage.create(gift.giftName, "" + gift.goldPrice)
        val dialog = ConfirmSendGiftDialog(activity, message)
        dialog.delegate = this
        val builder = XPopup.Builder(activity)
        builder.dismissOnTouchOutside(true)
        builder.asCustom(dialog)
        dialog.show()
        StatisticManager.get().onEvent("confirm_send_gift_dialog_show")
    }

    /**
     * Whole-room send: no member list, chooseMode 1, same combo rule as the other send paths.
     */
    private fun sendRoomGift() {
        val gift = selectedGift ?: return
        if (gift.goldPrice < 1500 && StringUtils.isNotEmpty(gift.vggUrl)) {
            currentGiftId = gift.giftId.toLong()
            recordComboSend()
            sendListener!!.onSendGiftBtnClick(gift, giftCount, 1, sendStartTime, comboAmount, comboHits)
        } else {
            sendListener!!.onSendGiftBtnClick(gift, giftCount, 1, 0, 0, 0)
        }
    }

    /**
     * The order matters: stock or noble checks first, then whole-room mode, then an empty receiver
     * list, then the selection cases. Each failing check shows a toast and stops; two of them also
     * dismiss the dialog.
     */
    private fun onSendClick() {
        if (sendListener == null || selectedGift == null) {
            return
        }
        val gift = selectedGift!!
        var canSend = true
        if (currentTab == TYPE_PACKAGE) {
            refreshUserGiftPurse()
            // A single target with stock 5 and quantity 10 is refused. For mic sends, stock 20,
            // quantity 10 and three selected members need 30, so that send is refused too.
            if (targetUid > 0 && gift.userGiftPurseNum < giftCount) {
                canSend = false
            } else if (!ListUtils.isListEmpty(micMembers)) {
                var total = 0
                for (member in micMembers!!) {
                    if (member.isSelect) {
                        total++
                    }
                }
                if (gift.userGiftPurseNum < giftCount * total) {
                    canSend = false
                }
            }
        } else if (currentTab == TYPE_VIP) {
            val user = CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo
            // A missing cached user passes. A user whose vipGrade is below the gift's nobleId gets
            // a toast naming the required noble level.
            if (user != null && user.vipGrade < gift.nobleId) {
                val nobleLevel = NobleUtils.getNobleName(gift.nobleId)
                ToastUtils.show(context.getString(R.string.noble_send_error, nobleLevel))
                return
            }
        }
        if (!canSend) {
            ToastUtils.show(context.getString(R.string.room_num_gift_error))
            return
        }
        // Whole-room mode skips all member selection logic.
        if (targetMode != 0) {
            sendRoomGift()
            return
        }
        // With no member entries, single gift mode sends to targetUid; otherwise the user is told
        // nobody is on mic and the dialog closes.
        if (memberAdapter == null || !ListUtils.isNotEmpty(memberAdapter!!.data)) {
            if (singleGiftMode) {
                sendGiftToUid(targetUid)
            } else {
                ToastUtils.show(context.resources.getString(R.string.no_people_on_mic))
                dismiss()
            }
            return
        }
        if (memberAdapter!!.hasSelection()) {
            // Removes the sender's own entry from micMembers in place, so later sends from this
            // dialog no longer include it.
            removeSelfFromMembers(micMembers!!)
            if (memberAdapter!!.hasSingleSelection()) {
                val single = memberAdapter!!.data[0] as MicMemberInfo
                // micPosition -2 marks the off-mic member that addMemberAt inserted. A single
                // selection of that entry is sent directly to its uid.
                if (single.micPosition < -1) {
                    sendGiftToUid(single.uid)
                    return
                }
                checkPriceAndSend()
                return
            }
            checkPriceAndSend()
        } else {
            // When the adapter reports no selection, the isSelect flags are scanned and one
            // single-uid send goes out per selected member.
            var hasSelected = false
            for (i in micMembers!!.indices) {
                val member = micMembers!![i]
                if (member.isSelect) {
                    hasSelected = true
                    sendGiftToUid(member.uid)
                }
            }
            if (!hasSelected) {
                ToastUtils.show(context.resources.getString(R.string.no_select_send_gift_people))
                dismiss()
            }
        }
    }

    /**
     * Examples: total stock 150 shows "99+", 0 shows the plain package label, 42 shows "42".
     * Nothing changes while packageGifts is null.
     */
    private fun updateGiftCountButton() {
        val gifts = packageGifts ?: return
        totalGiftCount = 0
        for (gift in gifts) {
            totalGiftCount += gift.userGiftPurseNum
        }
        if (totalGiftCount > 99) {
            giftBagButton!!.text = HtmlCompat.fromHtml(
                context.getString(R.string.package_gift_num, "99+"),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        } else if (totalGiftCount <= 0) {
            giftBagButton!!.text = context.getString(R.string.room_package_gift)
        } else {
            giftBagButton!!.text = HtmlCompat.fromHtml(
                context.getString(R.string.package_gift_num, totalGiftCount.toString()),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        }
    }

    /**
     * If the charge list is loaded, the pay dialog opens with the first-recharge flag. Otherwise
     * only a request goes out; onGetCharListBean fills chargeBeans, so a later tap can open the
     * dialog.
     */
    private fun showRechargeDialog() {
        if (chargeBeans.isNotEmpty()) {
            val dialog = RoomGooglePayDialog(activity, chargeBeans, firstRechargeShown)
            XPopup.Builder(activity).asCustom(dialog)
            dialog.show()
            StatisticManager.get().onEvent("room_charge_dialog_show")
        } else {
            CoreManager.getCore(IGiftCore::class.java).getCharListBean()
        }
    }

    /**
     * Dismissing first lets repeated taps re-anchor the popup. The icon flips to expanded, and the
     * popup's dismiss listener flips it back.
     */
    private fun showRangePopup() {
        targetPopup?.apply {
            dismiss()
            showAtAnchorView(rangeOptionImageView!!, 2, 2, -20, 20)
        }
        applyRangeIcon(true)
    }

    private fun showNumberPopup() {
        numberPopup?.apply {
            dismiss()
            showAtAnchorView(giftNumberTextView!!, 4, 0, 0, 5)
        }
    }

    /**
     * The text must parse as an Int or toInt throws; each quantity item passes a string resource.
     */
    private fun setGiftNumber(text: String) {
        giftCount = text.toInt()
        giftNumberTextView!!.text = giftCount.toString()
        numberPopup!!.dismiss()
    }

    // Continues the combo while the same gift is sent one at a time, otherwise starts a new one.
    private fun recordComboSend() {
        // Restarting the countdown on each combo send keeps the combo alive while sends arrive
        // less than 2000 ms apart.
        comboTimer?.cancel()
        comboTimer?.start()
        // Example: gift A sent once three times within 2 s gives hits and amounts of 1/1, 2/2,
        // then 3/3. A quantity of 10 starts a new combo every time, with hits and amount both 10.
        if (sendStartTime == 0L || currentGiftId != lastGiftId || giftCount != 1) {
            lastGiftId = currentGiftId
            comboHits = giftCount.toLong()
            comboAmount = comboHits
            sendStartTime = System.currentTimeMillis()
        } else {
            comboHits++
            comboAmount += giftCount
        }
    }

    /**
     * Called when the countdown finishes and when the window detaches. A zero start time makes the
     * next combo send start fresh.
     */
    private fun resetComboState() {
        comboTimer?.cancel()
        sendStartTime = 0
        currentGiftId = 0
        lastGiftId = 0
        comboAmount = 1
        comboHits = 1
    }

    /**
     * Does nothing when the package tab is already open. Otherwise it also highlights the bag
     * button through updateSortSelection.
     */
    private fun onGiftBagClick() {
        if (currentTab == TYPE_PACKAGE) {
            return
        }
        // The first bag visit hides the guide and clears the shared flag, so showGuideOverlay
        // stops showing it.
        if (AppConfig2.showPackageGuide) {
            EventStatUtils.report(9, 2)
            guidePackageContainer!!.visibility = View.GONE
            AppConfig2.showPackageGuide = false
        }
        StatisticManager.get().onEvent("click_gift_package")
        switchTab(TYPE_PACKAGE)
        updateSortSelection(TYPE_PACKAGE)
    }

    /**
     * Before onCreate the views are null, so nothing changes. Mode 0 shows the member row, mode 1
     * shows the all-member text, and any other mode shows both.
     */
    private fun updateMemberTabVisibility() {
        if (created) {
            allMemberTextView!!.visibility = if (targetMode == 0) View.GONE else View.VISIBLE
            memberRecyclerView!!.visibility = if (targetMode == 1) View.GONE else View.VISIBLE
        }
    }

    /**
     * If the adapter reports all selected, everything is cleared; otherwise selectMembers runs
     * with the given preference.
     */
    private fun toggleMemberSelection(select: Boolean) {
        val allSelected = memberAdapter?.isAllSelected ?: false
        if (allSelected) {
            clearMicSelection()
        } else {
            selectMembers(select)
        }
    }

    /**
     * With select true and a target uid, only the target's flag is set, and other flags keep their
     * values. The adapter is told not all are selected, with a count of 1 or 0. Otherwise every
     * flag is set and the adapter is told all are selected.
     */
    private fun selectMembers(select: Boolean) {
        if (micMembers == null || ListUtils.isListEmpty(micMembers)) {
            return
        }
        if (select && targetUid > 0) {
            val target = micMembers!!.find { it.uid == targetUid }
            val count = if (target != null) 1 else 0
            target?.isSelect = true
            memberAdapter?.selectAll(false)
            memberAdapter?.selectedCount = count
        } else {
            for (member in micMembers!!) {
                member.isSelect = true
            }
            memberAdapter?.selectAll(true)
        }
    }

    /**
     * Clears every isSelect flag and the adapter's all-selected state.
     */
    private fun clearMicSelection() {
        if (ListUtils.isNotEmpty(micMembers)) {
            for (member in micMembers!!) {
                if (member.isSelect) {
                    member.isSelect = false
                }
            }
        }
        memberAdapter?.selectAll(false)
    }

    // Without a known room owner this counts as seated, so no owner entry gets added.
    private fun isRoomOwnerSeated(): Boolean {
        val roomOwner = CoreManager.getCore(IAVRoomCore::class.java).roomOwner
        if (roomOwner != null) {
            // The owner counts as seated only when mic position -1 holds a member whose account
            // equals the owner's uid as text.
            val info = AvRoomDataManager.get().getRoomQueueMemberInfoByMicPosition(-1)
            if (info != null && info.chatRoomMember?.account == roomOwner.uid.toString()) {
                return true
            }
            return false
        }
        return true
    }

    /**
     * Switching to mode 0 toggles member selection. Switching to mode 1 clears it, since
     * whole-room sends ignore members.
     */
    private fun switchTargetMode(mode: Int) {
        targetPopup!!.onDismiss()
        targetMode = mode
        updateMemberTabVisibility()
        if (mode == 0) {
            refreshMemberList(false)
        } else if (mode == 1) {
            clearMicSelection()
        }
    }

    private fun applyRangeIcon(expanded: Boolean) {
        rangeOptionImageView!!.setImageResource(if (expanded) R.drawable.ic_gift_transform_expand else R.drawable.ic_gift_transform_normal)
    }

    /**
     * Clears the selection flags in micMembers before closing. Any exception while dismissing is
     * caught and printed rather than thrown.
     */
    override fun dismiss() {
        try {
            clearMicSelection()
            super.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun requestFirstRechargeStatus() {
        CoreManager.getCore(IPayCore::class.java).getFirstRechargeStatus()
    }

    /**
     * Ignored before onCreate. Status 2 hides the first-recharge badge; any other value shows it.
     * firstRechargeShown is later passed to RoomGooglePayDialog.
     */
    @CoreClientCallback(coreClientClass = IPayCoreClient::class)
    fun getReChargeStatus(status: Int) {
        if (!created) {
            return
        }
        if (status != 2) {
            firstRechargeImageView!!.visibility = View.VISIBLE
            firstRechargeShown = true
        } else {
            firstRechargeImageView!!.visibility = View.GONE
            firstRechargeShown = false
        }
    }

    /**
     * The result arrives through onGetWalletInfo.
     */
    private fun requestWalletInfo() {
        val uid = CoreManager.getCore(IAuthCore::class.java).currentUid
        CoreManager.getCore(IPayCore::class.java).getWalletInfo(uid)
    }

    /**
     * One handler for the dialog's own views and for the items inside both popups.
     */
    @SuppressLint("NonConstantResourceId")
    override fun onClick(view: View) {
        when (view.id) {
            R.id.gift_number_text_view -> showNumberPopup()
            R.id.tv_to_all_mic -> switchTargetMode(0)
            R.id.tv_to_all_people -> switchTargetMode(1)
            R.id.gift_receiver_range_option_menu_image_view -> showRangePopup()
            R.id.star_list_container -> {
                roomStar?.let {
                    CommonWebViewActivity.start(context, it.weekGiftRankUrl)
                }
            }

            R.id.send_text_view -> onSendClick()
            R.id.balance_text_view -> {
                if ("google".equals("google", ignoreCase = true)) {
                    showRechargeDialog()
                    StatisticManager.get().onEvent("click_room_charge_dialog")
                } else {
                    sendListener?.onRechargeBtnClick()
                    dismiss()
                    StatisticManager.get().onEvent("click_room_charge_dialog")
                }
            }

            R.id.gift_bag_button -> onGiftBagClick()
            // Each quantity item logs an event and then sets giftCount from its string resource.
            R.id.number_1 -> {
                StatisticManager.get().onEvent("click_gift_num_one")
                setGiftNumber(context.getString(R.string.gift_number_1))
            }

            R.id.number_10 -> {
                StatisticManager.get().onEvent("click_gift_num_ten")
                setGiftNumber(context.getString(R.string.gift_number_7))
            }

            R.id.number_38 -> {
                StatisticManager.get().onEvent("click_gift_num_thirty_eight")
                setGiftNumber(context.getString(R.string.gift_number_17))
            }

            R.id.number_66 -> {
                StatisticManager.get().onEvent("click_gift_num_sixty_six")
                setGiftNumber(context.getString(R.string.gift_number_77))
            }

            R.id.number_188 -> {
                StatisticManager.get().onEvent("click_gift_num_eighty_eight")
                setGiftNumber(context.getString(R.string.gift_number_177))
            }

            R.id.number_520 -> {
                StatisticManager.get().onEvent("click_gift_num_five_tow_zero")
                setGiftNumber(context.getString(R.string.gift_number_777))
            }

            R.id.number_1314 -> {
                StatisticManager.get().onEvent("click_gift_num_one_third_one_four")
                setGiftNumber(context.getString(R.string.gift_number_1777))
            }

            R.id.first_recharge_image_view -> {
                if ("google".equals("google", ignoreCase = true)) {
                    showRechargeDialog()
                } else {
                    MyWalletNewActivity.start(context)
                    dismiss()
                }
            }
        }
    }

    /**
     * The content view must be set before initViews binds views; created is set only after
     * binding. The peek height is the layout height plus any navigation bar, for example 400 + 48
     * = 448 px.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(true)
        setContentView(R.layout.dialog_bottom_gift)
        initViews()
        created = true
        val bottomSheet = findViewById<FrameLayout>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.skipCollapsed = false
            val sheetBehavior = BottomSheetBehavior.from(bottomSheet)
            val peekHeight = context.resources.getDimension(
                if (singleGiftMode) R.dimen.dialog_single_gift_height else R.dimen.dialog_gift_height
            ).toInt()
            val navigationBarHeight = if (NavigationBarUtils.hasNavigationBar(context)) NavigationBarUtils.getNavigationBarHeight(context) else 0
            sheetBehavior.peekHeight = peekHeight + navigationBarHeight
        }
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getRealMetrics(DisplayMetrics())
        val window = window!!
        val lp = window.attributes
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT for both width and height.
        lp.width = -1
        lp.height = -1
        window.attributes = lp
    }

    override fun onStart() {
        super.onStart()
        CoreManager.addClient(this)
        memberAdapter?.setNewData(micMembers)
        memberAdapter?.selectAll(true)
    }

    /**
     * Unregisters callbacks and drops any running combo when the sheet leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        resetComboState()
        CoreManager.removeClient(this)
    }

    /**
     * Stores the balance so onWalletInfoUpdate has a value to compare with.
     */
    @CoreClientCallback(coreClientClass = IPayCoreClient::class)
    fun onGetWalletInfo(walletInfo: WalletInfo?) {
        if (walletInfo != null) {
            shownGoldNum = walletInfo.goldNum.toDouble()
            balanceTextView!!.text = context.getString(R.string.gold_num_text, ConvertUtils.formatNumber(walletInfo.goldNum).toString())
        }
    }

    /**
     * A higher balance hides the first-recharge badge. For example, shown 100 and new 150 hides
     * it. With nothing shown yet, the old value equals the new one, so the badge stays.
     */
    @CoreClientCallback(coreClientClass = IPayCoreClient::class)
    fun onWalletInfoUpdate(walletInfo: WalletInfo?) {
        if (walletInfo != null) {
            val newBalance = walletInfo.goldNum
            val oldBalance = shownGoldNum ?: newBalance.toDouble()
            if (newBalance > oldBalance) {
                firstRechargeImageView!!.visibility = View.GONE
                firstRechargeShown = false
            }
            balanceTextView!!.text = context.getString(R.string.gold_num_text, ConvertUtils.formatNumber(walletInfo.goldNum).toString())
            shownGoldNum = newBalance.toDouble()
            LogUtil.d("RoomGooglePayDialog", newBalance)
        }
    }

    /**
     * Replaces the cached charge options that showRechargeDialog uses.
     */
    @CoreClientCallback(coreClientClass = IGiftCoreClient::class)
    fun onGetCharListBean(chargeList: List<ChargeBean>) {
        LogUtil.d("ChargeBean", "onGetCharListBean$chargeList")
        chargeBeans.clear()
        chargeBeans.addAll(chargeList)
    }

    /**
     * Refreshes the selected gift's stock and requests fresh gift data. On the package tab, a gift
     * whose stock is 0 or less leaves the list and the tab reloads; otherwise only the current
     * page redraws. The bag label is updated either way.
     */
    @CoreClientCallback(coreClientClass = IGiftCoreClient::class)
    fun refreshFreeGift() {
        val gift = selectedGift ?: return
        refreshUserGiftPurse()
        CoreManager.getCore(IGiftCore::class.java).requestGiftInfos()
        if (currentTab != TYPE_PACKAGE) {
            return
        }
        if (gift.userGiftPurseNum <= 0) {
            val gifts = pagerAdapter!!.getGifts()
            gifts.remove(gift)
            switchTab(TYPE_PACKAGE)
        } else {
            pagerAdapter!!.notifyDataSetChanged()
        }
        updateGiftCountButton()
    }

    @CoreClientCallback(coreClientClass = IGiftCoreClient::class)
    fun onGiftPastDue() {
        (activity as BaseActivity).toast(context.resources.getString(R.string.gift_expired))
    }

    /**
     * The absolute index is cell + page * 8; for example, cell 5 on page 1 is index 13. The
     * current page redraws through getItemPosition, and the previous page's grid is refreshed
     * directly.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        val currentPage = giftPager!!.currentItem
        selectedPosition = position + currentPage * 8
        selectedIndex = selectedPosition
        pagerAdapter!!.notifyDataSetChanged()
        if (lastPage != currentPage) {
            val lastView = gridViewsByPage[lastPage.toString()]
            if (lastView != null) {
                (lastView.adapter as GiftGridAdapter).notifyDataSetChanged()
            }
        }
        lastPage = currentPage
        // On the store tab a tap does not select a gift: it opens a shortcut and closes the
        // dialog.
        when (currentTab) {
            TYPE_PACKAGE -> selectGift(packageGifts!![selectedPosition])
            TYPE_COMMON -> selectGift(commonGifts!![selectedPosition])
            TYPE_VIP -> selectGift(vipGifts!![selectedPosition])
            TYPE_SPECIAL -> selectGift(specialGifts!![selectedPosition])
            TYPE_CELEBRITY -> selectGift(celebrityGifts!![selectedPosition])
            TYPE_COUNTRY -> selectGift(countryGifts!![selectedPosition])
            TYPE_STORE -> {
                handleGiftShortcut(selectedPosition)
                dismiss()
            }

            TYPE_LUCKY -> selectGift(luckyGifts!![selectedPosition])
        }
        // The constellation tip follows selectedGift, which stays unchanged after a store tap.
        selectedGift?.let { updateConstellationTip(it) }
    }

    /**
     * Besides storing the gift, this rebinds the lucky-gift tip view, passing whether the gift is
     * a lucky gift.
     */
    private fun selectGift(gift: GiftInfo) {
        selectedGift = gift
        findViewById<LuckyGiftTipView>(R.id.luckyGiftTipsView)!!.bind(LuckyGiftTipsUIModel.fromGiftInfo(gift), gift.isLuckyGift)
    }

    /**
     * Gift ids 723 to 735 inclusive show the tip with the gift name and image; any other id hides
     * it.
     */
    private fun updateConstellationTip(gift: GiftInfo) {
        if (gift.giftId in 723..735) {
            constellationContainer!!.visibility = View.VISIBLE
            constellationTipTextView!!.isSelected = true
            constellationTipTextView!!.text = context.getString(R.string.send_constellation_gift_tips, gift.giftName) + "\t\t\t"
            ImageLoadUtils.loadImage(context, gift.giftUrl, constellationSelectImageView)
        } else {
            constellationTipTextView!!.isSelected = false
            constellationContainer!!.visibility = View.GONE
        }
    }

    /**
     * Single-receiver send with the same combo rule as the mic and room paths.
     */
    private fun sendGiftToUid(uid: Long) {
        val gift = selectedGift ?: return
        if (gift.goldPrice < 1500 && !StringUtils.isEmpty(gift.vggUrl)) {
            currentGiftId = gift.giftId.toLong()
            recordComboSend()
            sendListener!!.onSendGiftBtnClick(gift, uid, giftCount, sendStartTime, comboAmount, comboHits)
        } else {
            sendListener!!.onSendGiftBtnClick(gift, uid, giftCount, 0, 0, 0)
        }
    }

    /**
     * Removes, in place, every entry whose uid equals the current login uid.
     */
    private fun removeSelfFromMembers(list: MutableList<MicMemberInfo>) {
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            val member = iterator.next()
            if (member.uid == CoreManager.getCore(IAuthCore::class.java).currentUid) {
                iterator.remove()
            }
        }
    }

    /**
     * Nothing happens when the config hides the room star. Otherwise the container shows only for
     * a non-null star, and up to three avatars load from its list.
     */
    @CoreClientCallback(coreClientClass = IGiftCoreClient::class)
    fun onRequestRoomStart(star: RoomStar?) {
        if (AppConfig2.shouldHideRoomStar()) {
            return
        }
        roomStar = star
        starListContainer!!.visibility = if (star == null) View.GONE else View.VISIBLE
        if (star == null) {
            return
        }
        if ((star.list?.size ?: 0) > 0) {
            ImageLoadUtils.loadImage(context.applicationContext, (star.list!![0] as UserInfo).avatar, firstCircleImageView)
        }
        if ((star.list?.size ?: 0) > 1) {
            ImageLoadUtils.loadImage(context.applicationContext, (star.list!![1] as UserInfo).avatar, secondCircleImageView)
        }
        if ((star.list?.size ?: 0) > 2) {
            ImageLoadUtils.loadImage(context.applicationContext, (star.list!![2] as UserInfo).avatar, thirdCircleImageView)
        }
    }

    /**
     * Maps a category-row position to a tab id. Position 3 keeps the TYPE_CELEBRITY default, and
     * every position from 6 up opens the store tab.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        if (sortAdapter == null || ListUtils.isListEmpty(sortAdapter!!.data)) {
            return
        }
        var type = TYPE_CELEBRITY
        when (position) {
            0 -> type = TYPE_COMMON
            1 -> type = TYPE_LUCKY
            2 -> {
                StatisticManager.get().onEvent("click_gift_vip")
                type = TYPE_VIP
            }

            3 -> StatisticManager.get().onEvent("click_gift_celebrity")
            4 -> {
                StatisticManager.get().onEvent("click_gift_special")
                type = TYPE_SPECIAL
            }

            5 -> {
                StatisticManager.get().onEvent("click_gift_country")
                type = TYPE_COUNTRY
            }

            else -> {
                StatisticManager.get().onEvent("click_gift_store")
                type = TYPE_STORE
            }
        }
        switchTab(type)
        updateSortSelection(type)
    }

    /**
     * Reverse of the row mapping. TYPE_PACKAGE maps to -1 (no row item) and selects the bag button
     * instead.
     */
    private fun updateSortSelection(tab: Int) {
        giftBagButton!!.isSelected = tab == TYPE_PACKAGE
        sortAdapter!!.setSelectedIndex(when (tab) {
            TYPE_SPECIAL -> 4
            TYPE_COUNTRY -> 5
            TYPE_COMMON -> 0
            TYPE_CELEBRITY -> 3
            TYPE_VIP -> 2
            TYPE_STORE -> 6
            TYPE_LUCKY -> 1
            else -> -1
        })
    }

    /**
     * Position 0 opens the shop with "car" and position 2 with "roomBg"; other positions add no
     * extra.
     */
    private fun openShop(position: Int) {
        val intent = Intent(context, ShopActivity::class.java)
        if (position == 0 || position == 2) {
            intent.putExtra("give_type", if (position == 0) "car" else "roomBg")
        }
        context.startActivity(intent)
    }

    /**
     * Store cells 0 to 2 open the shop and cell 3 opens the VIP web page. Other cells do nothing,
     * though the caller still dismisses.
     */
    private fun handleGiftShortcut(index: Int) {
        when (index) {
            0, 1, 2 -> openShop(index)
            3 -> {
                StatisticManager.get().onEvent("in_vip_page")
                CommonWebViewActivity.start(context, UriProvider.getVipPager())
            }
        }
    }

    /**
     * Passed to each GiftGridAdapter as a function reference, so grids read the current highlight
     * when they redraw.
     */
    fun getSelectedIndex(): Int = selectedIndex

    /**
     * Both the overlay and its button report the same event, hide the guide and clear the shared
     * flag.
     */
    fun showGuideOverlay() {
        if (AppConfig2.showPackageGuide) {
            guidePackageContainer!!.visibility = View.VISIBLE
            guidePackageContainer!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    EventStatUtils.report(9, 1)
                    guidePackageContainer!!.visibility = View.GONE
                    AppConfig2.showPackageGuide = false
                }
            })
            finishGuideButton!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    EventStatUtils.report(9, 1)
                    guidePackageContainer!!.visibility = View.GONE
                    AppConfig2.showPackageGuide = false
                }
            })
        }
    }

    /**
     * Must be called before the dialog is created: initViews and refreshMemberList read this flag,
     * and initViews reads it only once.
     */
    fun setSingleGiftMode(singleMode: Boolean) {
        singleGiftMode = singleMode
    }

    /**
     * Called only after isRoomOwnerSeated returned false, which needs a non-null room owner. The
     * owner goes first at mic position -1 and is selected when there is no tapped member or the
     * tapped member is the owner.
     */
    private fun addRoomOwnerMember(list: MutableList<MicMemberInfo>, chatRoomMember: ChatRoomMember?) {
        val roomOwner = CoreManager.getCore(IAVRoomCore::class.java).roomOwner
        val info = MicMemberInfo()
        info.isRoomOwner = true
        info.nick = roomOwner.nick
        info.avatar = roomOwner.avatar
        info.micPosition = -1
        info.uid = roomOwner.uid
        list.add(0, info)
        if (chatRoomMember == null) {
            info.isSelect = true
        } else if (AvRoomDataManager.get().isRoomOwner(chatRoomMember.account)) {
            info.isSelect = true
        }
    }

    /**
     * Adds the tapped member only if it is neither the room owner nor on mic. It gets micPosition
     * -2 and is pre-selected.
     */
    private fun addMemberAt(list: MutableList<MicMemberInfo>, chatRoomMember: ChatRoomMember?, index: Int) {
        var info: MicMemberInfo? = null
        if (chatRoomMember != null && !AvRoomDataManager.get().isRoomOwner(chatRoomMember.account) &&
            !AvRoomDataManager.get().isOnMic(chatRoomMember.account)
        ) {
            info = MicMemberInfo()
            info.isSelect = true
            info.micPosition = -2
            info.nick = chatRoomMember.nick
            info.avatar = chatRoomMember.avatar
            info.uid = chatRoomMember.account.toLong()
        }
        if (info != null) {
            list.add(index, info)
        }
    }

    /**
     * Rebuilds micMembers from the mic queue, pre-selecting the tapped member or, with none, the
     * room owner. It inserts the owner and the off-mic tapped member where they are missing, then
     * reruns setupPanels.
     */
    fun setMicMembers(micQueueMemberMap: SparseArray<RoomQueueInfo>, chatRoomMember: ChatRoomMember?) {
        this.chatRoomMember = chatRoomMember
        targetUid = chatRoomMember?.account?.toLong() ?: 0
        val list = mutableListOf<MicMemberInfo>()
        val size = micQueueMemberMap.size()
        // SparseArray keys iterate in ascending order, so the seat at key -1 comes before the
        // other seats.
        for (i in 0..<size) {
            val key = micQueueMemberMap.keyAt(i)
            val queueInfo = micQueueMemberMap[key]
            // Seats with no member, a missing account, nick or avatar, or an account for which
            // isOwner is true are skipped.
            val member = queueInfo.chatRoomMember ?: continue
            val account = member.account
            if (TextUtils.isEmpty(account) || TextUtils.isEmpty(member.nick) || TextUtils.isEmpty(member.avatar)) {
                continue
            }
            if (AvRoomDataManager.get().isOwner(account)) {
                continue
            }
            val info = MicMemberInfo()
            if (chatRoomMember == null) {
                if (AvRoomDataManager.get().isRoomOwner(account)) {
                    info.isSelect = true
                }
            } else if (chatRoomMember.account == account) {
                info.isSelect = true
            }
            info.nick = member.nick
            info.avatar = member.avatar
            info.micPosition = key
            info.uid = ConvertUtils.toLong(account)
            list.add(info)
            // When the owner's seat is found, the off-mic tapped member is inserted at index 1.
            if (AvRoomDataManager.get().isRoomOwner(account)) {
                info.isRoomOwner = true
                addMemberAt(list, chatRoomMember, 1)
            }
        }
        // When isRoomOwner() is true, only the tapped member is added, at index 1, or at 0 if the
        // list is empty. Otherwise an unseated owner is added at 0, followed by the tapped member.
        if (AvRoomDataManager.get().isRoomOwner()) {
            addMemberAt(list, chatRoomMember, if (!ListUtils.isListEmpty(list)) 1 else 0)
        } else if (!isRoomOwnerSeated()) {
            addRoomOwnerMember(list, chatRoomMember)
            addMemberAt(list, chatRoomMember, 1)
        }
        micMembers = list
        setupPanels()
    }

    /**
     * Clamps the selection to the list: selectedPosition 10 with 4 gifts selects index 3. An empty
     * list leaves selectedGift as it was.
     */
    private fun updateGiftList(gifts: List<GiftInfo>) {
        val pageCount = ceil(gifts.size.toFloat() / 8f).toInt()
        pageIndicator!!.setPageCount(pageCount)
        pagerAdapter!!.setGifts(gifts)
        if (ListUtils.isNotEmpty(gifts)) {
            if (selectedPosition >= gifts.size) {
                selectGift(gifts[gifts.size - 1])
                selectedIndex = gifts.size - 1
            } else {
                selectGift(gifts[selectedPosition])
                selectedIndex = selectedPosition
            }
        }
    }

    /**
     * Without a listener, onSendClick returns before sending.
     */
    fun setSendListener(listener: GiftSendListener?) {
        sendListener = listener
    }

    /**
     * Ticks do nothing; only expiry matters, when it clears the combo.
     */
    private inner class ComboCountdown(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {}
        override fun onFinish() {
            resetComboState()
        }
    }

    /**
     * Every combo-capable overload receives comboAmount in comboFromId and comboHits in
     * comboEndId, or zeros for sends that do not qualify.
     */
    interface GiftSendListener {
        fun onSendGiftBtnClick(
            gift: GiftInfo,
            getCurrentMicMember: List<MicMemberInfo>?,
            chooseMode: Int,
            num: Int,
            comboStartTime: Long,
            comboFromId: Long,
            comboEndId: Long
        )

        fun onSendGiftBtnClick(
            gift: GiftInfo,
            giftNum: Int,
            chooseMode: Int,
            comboStartTime: Long,
            comboFromId: Long,
            comboEndId: Long
        )

        fun onSendGiftBtnClick(
            gift: GiftInfo,
            targetUid: Long,
            giftNum: Int,
            comboStartTime: Long,
            comboFromId: Long,
            comboEndId: Long
        )

        fun onRechargeBtnClick()
    }

    /**
     * Reached only from the confirmation dialog, which opens for a gift priced at or above
     * micGoldThreshold when there is no single selection.
     */
    override fun onConfirm() {
        sendGiftToMics()
    }
}
