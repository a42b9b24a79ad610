/*
 * The shop screen shows seven item categories as tabs over a view pager. onCreate reads the target
 * uid and nick from the intent and builds the page fragments in the same order as the titles list.
 * It then picks a start tab from the give type. When the shop belongs to the current user, or no
 * positive uid is given, it also adds a "mine" button and a one-time banner. A shared purchase
 * relay is observed on the main thread, and each start event is checked against VIP status and
 * wallet balance before the item page's callback is answered. onResume requests wallet data for
 * the logged-in user, and the @CoreEvent handler refreshes the balance bar. The activity registers
 * with CoreManager after subscribing and unregisters in onDestroy.
 */
package com.pelridor.selnerex.ui.shopmall

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.databinding.ActivityShopMallBinding
import app.vip.VipDialog
import androidx.core.content.res.ResourcesCompat as ColorUtils
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.activity.BaseMvpActivity
import com.pelridor.selnerex.ui.purchasedgoodslist.PurchasedGoodsListActivity
import com.pelridor.selnerex.ui.shopmall.view.WalletBalanceUIModel
import com.pelridor.selnerex.ui.user.presenter.ShopPresenter
import com.pelridor.selnerex.ui.wallet.activity.MyWalletNewActivity
import com.pelridor.selnerex.utils.UserOperateReporter
import com.pelridor.xchat_core.data.service.PurchaseEvent
import com.pelridor.xchat_core.data.service.PurchaseService
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.pay.IPayCore
import com.pelridor.xchat_core.pay.IPayCoreClient
import com.pelridor.xchat_core.pay.bean.WalletInfo
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreEvent
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.ScreenUtil2
import com.pelridor.xchat_framework.util.mainThreadScheduler
import com.pelridor.xchat_framework.util.util.ToastUtils2
import io.reactivex.rxkotlin.addTo
import activitybanner.TabNavigatorAdapter.OnTabSelectListener
import rankinglayout.AppConfig
import shop.ShopView

@CreatePresenter(ShopPresenter::class)
class ShopMallActivity : BaseMvpActivity<ShopView, ShopPresenter>(), ShopView, OnTabSelectListener {

    companion object Launcher {

        /**
         * These extra keys must match the ones onCreate reads: the uid goes under "key" and the
         * nick under "user_avatar".
         */
        fun start(context: Context, uid: Long, nick: String?, giveType: String?) {
            val intent = Intent(context, ShopMallActivity::class.java)
            intent.putExtra("key", uid)
            intent.putExtra("user_avatar", nick)
            intent.putExtra("give_type", giveType)
            context.startActivity(intent)
        }

        /**
         * No uid is passed here, so onCreate reads -1 and treats the visit as the user's own shop,
         * with the mine button shown.
         */
        fun startWithGiveType(context: Context, giveType: String?) {
            val intent = Intent(context, ShopMallActivity::class.java)
            intent.putExtra("give_type", giveType)
            context.startActivity(intent)
        }
    }

    /**
     * Tab taps need no handling here because tabLayout is bound directly to the view pager in
     * onCreate.
     */
    override fun onTabSelected(i: Int) {}

    /**
     * Lazy, so getString runs only once the activity is created. The order must match fragmentList
     * in onCreate, because FragmentAdapter.getPageTitle indexes this list by page position.
     */
    private val titles: ArrayList<String> by lazy { createTitles() }

    private lateinit var binding: ActivityShopMallBinding

    /**
     * Stays -1 when the intent has no uid. It may be replaced by the uid from the cached user
     * info.
     */
    private var targetUid = 0L

    private fun createTitles(): ArrayList<String> {
        return arrayListOf(
            getString(R.string.headwear),
            getString(R.string.car),
            getString(R.string.room_background_title),
            getString(R.string.float_view_shop),
            getString(R.string.s_1730_bubble),
            getString(R.string.s_1730_wave),
            getString(R.string.barrage),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShopMallBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        binding.toolBar.setOnLeftImgBtnClickListener {
            finish()
        }
        // -1 means no target user, and only positive ids are looked up in the user cache below.
        targetUid = intent.getLongExtra("key", -1)
        val targetNick = intent.getStringExtra("user_avatar")
        var targetNiki = ""
        if (targetUid > 0) {
            // On a cache hit, the cached nick becomes targetNiki and the cached uid overwrites
            // targetUid. A miss leaves targetNiki empty.
            targetNiki = CoreManager.getCore(IUserCore::class.java).getCacheUserInfoByUid(targetUid,true)?.run {
                targetUid = this.uid
                this.nick ?: ""
            } ?: ""
        }
        val giveType = intent.getStringExtra("give_type")
        val fragmentList = ArrayList<Fragment>()
        // The page order is headwear, car, room background, float view, bubble, wave, barrage. The
        // give-type switch below relies on car being index 1 and room background index 2.
        fragmentList.add(ShopCarFragment.newInstance(targetUid,targetNick, "/headwear", "headwear", true,targetNiki))
        fragmentList.add(ShopCarFragment.newInstance(targetUid,targetNick, "/giftCar", "car", true,targetNiki))
        fragmentList.add(ShopRoomBgFragment.newInstance(targetUid))
        fragmentList.add(ShopFloatViewFragment.newInstance(targetUid))
        fragmentList.add(ShopCarFragment.newInstance(targetUid,targetNick, "/bubble", "bubble", false,targetNiki))
        fragmentList.add(ShopCarFragment.newInstance(targetUid,targetNick, "/wave", "wave", false,targetNiki))
        fragmentList.add(ShopCarFragment.newInstance(targetUid,targetNick, "/barrage/decoration", "barrage", false,targetNiki))

        binding.viewPager.adapter = FragmentAdapter(fragmentList, this, supportFragmentManager)
        // Keeps up to three pages on each side of the current one in memory, so nearby swipes do
        // not recreate them.
        binding.viewPager.offscreenPageLimit = 3
        binding.tabLayout.setViewPager(binding.viewPager)

        // Any other give type, including null, leaves the first (headwear) tab selected.
        when (giveType) {
            "car" -> {
                // 默认选中"座驾"tab.
                binding.tabLayout.currentTab = 1
                binding.viewPager.currentItem = 1
            }
            "roomBg" -> {
                // 默认选中"房间背景"tab.
                binding.tabLayout.currentTab = 2
                binding.viewPager.currentItem = 2
            }
        }
        // Own shop only: either the room manager reports targetUid as the current user, or no
        // positive uid was given.
        if (AvRoomDataManager.get().isMyself(targetUid) || targetUid <= 0) {
            // Gives the right title a fixed dp24 height, centred vertically at the end edge of the
            // toolbar.
            binding.toolBar.tvRightTitle.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, ScreenUtil2.dp24Px).apply {
                addRule(RelativeLayout.CENTER_VERTICAL)
                addRule(RelativeLayout.ALIGN_PARENT_END)
                marginEnd = ScreenUtil2.dp5Px
            }
            binding.toolBar.tvRightTitle.background = ContextCompat.getDrawable(this, R.drawable.shape_green_round_line_10)
            binding.toolBar.tvRightTitle.includeFontPadding = false
            binding.toolBar.tvRightTitle.setPaddingRelative(ScreenUtil2.dp24Px, 0, ScreenUtil2.dp24Px, 0)
            binding.toolBar.tvRightTitle.text = getString(R.string.shop_mine)
            binding.toolBar.tvRightTitle.setTextColor(ColorUtils.getColor(binding.toolBar.tvRightTitle.resources, R.color.color_03C99F, null))
            binding.toolBar.tvRightTitle.setOnClickListener {
                startActivity(Intent(this, PurchasedGoodsListActivity::class.java))
                if (AppConfig.shopBannerVisible) {
                    // 记录我的按钮点击事件
                    UserOperateReporter.reportUserOperate(8, 2)
                    // 点击"我的"按钮发生以下两点的其中一点, 日后都不再显示入口
                    binding.secondRelativeLayout.visibility = View.GONE
                    AppConfig.shopBannerVisible = false
                }
            }

            // Both the banner area and its button dismiss it the same way: report, hide
            // secondRelativeLayout and clear the flag. A later check of the flag then skips the
            // banner.
            if (AppConfig.shopBannerVisible) {
                binding.secondRelativeLayout.visibility = View.VISIBLE
                binding.relativeLayout.setOnClickListener {
                    UserOperateReporter.reportUserOperate(8, 1)
                    binding.secondRelativeLayout.visibility = View.GONE
                    AppConfig.shopBannerVisible = false
                }
                binding.button.setOnClickListener {
                    UserOperateReporter.reportUserOperate(8, 1)
                    binding.secondRelativeLayout.visibility = View.GONE
                    AppConfig.shopBannerVisible = false
                }
            }
        }

        subscribeShoppingEvents()
    }

    /**
     * Each relay item destructures into an event, the item detail and a callback. Only STARTUP
     * events are acted on, and any other event is ignored.
     */
    private fun subscribeShoppingEvents() {
        // dispatch event
        val disposable = PurchaseService.shared
            .shoppingEventRelay
            .observeOn(mainThreadScheduler)
            .subscribe(
                { (event, detail, callback) ->
                    val walletInfo = CoreManager.getCore(IPayCore::class.java).getCurrentWalletInfo()
                    // A missing wallet counts as a balance of 0, so any item with a positive price
                    // then opens the top-up dialog.
                    val balance = walletInfo?.goldNum?.toFloat() ?: 0f
                    val userInfo = CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo!!
                    if (event == PurchaseEvent.STARTUP) {
                        // VIP与非VIP
                        if (detail?.isVip == true && (userInfo.isVipIdentity.not())) {
                            VipDialog.create(this).show()
                        } else if (balance.compareTo(detail?.price ?: 0f) == -1) {
                            dialogManager?.showOkCancelDialog(getString(R.string.no_money_tip), true) {
                                // 去充值
                                openWallet(this)
                            }
                        } else {
                            // Only this branch invokes the callback. When the VIP or balance check
                            // blocks, the pending purchase gets no reply.
                            callback?.invoke(0)
                        }
                    }
                },
                { e -> logError(e) }
            )
        // The subscription's lifetime follows the mCompositeDisposable container.
        disposable.addTo(mCompositeDisposable)
        // Registers this activity so onGetWalletInfo receives pay-core wallet events. This is
        // undone in onDestroy.
        CoreManager.bindClient(this)
    }

    private fun logError(e: Throwable) {
        ToastUtils2.showLong(e.localizedMessage)
    }

    private fun openWallet(activity: ShopMallActivity) {
        MyWalletNewActivity.start(activity)
    }

    /**
     * Serves the prebuilt fragment list and takes titles from the activity by the same index, so
     * both lists must keep the same length and order.
     */
    private class FragmentAdapter(private val fragments: List<Fragment>, private val activity: ShopMallActivity, fm: FragmentManager)
        : FragmentPagerAdapter(fm) {

        override fun getItem(i: Int): Fragment {
            return fragments[i]
        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            return activity.titles[position]
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        CoreManager.removeClient(this)
        // Stops the SVGA animation, clears it and drops its callback, so nothing fires into the
        // destroyed activity.
        binding.svgaImageView.stopAnimation()
        binding.svgaImageView.clear()
        binding.svgaImageView.callback = null
    }

    @CoreEvent(coreClientClass = IPayCoreClient::class)
    fun onGetWalletInfo(walletInfo: WalletInfo?) {
        // A null wallet info leaves the balance bar as it was.
        if (walletInfo != null) {
            binding.walletBalanceBar.bindUiModel(WalletBalanceUIModel.fromWalletInfo(walletInfo))
        }
    }

    override fun onResume() {
        super.onResume()
        // Falls back to 0 when no login user is cached. The presenter decides whether that uid
        // counts as the current user.
        val uid = CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo?.uid ?: 0L
        if (mvpPresenter?.isMySelf(uid) == true) {
            // Asks the pay core for fresh wallet data, then fills the bar at once from the current
            // cached wallet info. Newer data is applied by onGetWalletInfo when that event
            // arrives.
            CoreManager.getCore(IPayCore::class.java).getWalletInfo(uid)
            binding.walletBalanceBar.bindUiModel(WalletBalanceUIModel.fromWalletInfo(CoreManager.getCore(IPayCore::class.java).getCurrentWalletInfo()))
        }
    }

    /**
     * position follows the page order built in onCreate; for example, 2 opens room backgrounds.
     */
    fun selectPage(position: Int) {
        binding.viewPager.currentItem = position
    }

}
