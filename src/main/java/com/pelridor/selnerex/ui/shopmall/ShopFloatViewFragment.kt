/*
 * Hosts four tabbed shop pages and previews a chosen item over them. A page posts an
 * EndpointConfig event on EventBus, and Event either loads a picture with Glide and drops 20
 * copies through the FallingView, or plays an SVGA animation that fades in. A Handler then hides
 * the preview: message 1001 ticks once a second and hides the falling view when the counter runs
 * out, and 1002 hides the SVGA view five seconds after it starts. readArguments registers with
 * EventBus, and onDetach clears pending messages, the SVGA view and that registration.
 */
package com.pelridor.selnerex.ui.shopmall

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.qualerix.library_utils.log.LogUtil
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.fragment.BaseMvpFragment
import com.pelridor.selnerex.ui.user.presenter.ShopPresenter
import com.pelridor.selnerex.ui.user.widget.floatview.FallingItem
import com.pelridor.selnerex.ui.user.widget.floatview.FallingView
import com.pelridor.selnerex.ui.widget.magicindicator.MagicIndicator
import com.pelridor.xchat_core.home.TabInfo
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager
import com.pelridor.xchat_core.utils.SVGUtil
import com.pelridor.xchat_framework.widget.rtlviewparger.RtlViewPager
import activitybanner.TabNavigatorAdapter
import com.pelridor.selnerex.ui.widget.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.talribex.EndpointConfig
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pager.ChannelPagerAdapter
import shop.ShopView

@CreatePresenter(ShopPresenter::class)
class ShopFloatViewFragment : BaseMvpFragment<ShopView, ShopPresenter>(), ShopView,
    TabNavigatorAdapter.OnTabSelectListener {

    companion object {
        /**
         * The key is stored under "key". readArguments reads it back, and initiate passes it to
         * every page.
         */
        fun newInstance(key: Long): ShopFloatViewFragment {
            val arguments = Bundle().apply {
                putLong("key", key)
            }
            val fragment = ShopFloatViewFragment()
            fragment.arguments = arguments
            return fragment
        }
    }
    private var bundleKey: Long = 0
    private lateinit var indicator: MagicIndicator
    private lateinit var viewPager: RtlViewPager
    private lateinit var fallingView: FallingView
    private lateinit var svgaImageView: SVGAImageView
    /**
     * Seconds left in the falling preview. Each picture event resets it to 10, and each 1001
     * message counts it down by one.
     */
    private var time = 10


    /**
     * Handler() with no looper argument binds to the looper of the thread that builds the
     * fragment, so its messages run there and can touch views.
     */
    @SuppressLint("HandlerLeak")
    private val handler = object : Handler(){
        @SuppressLint("SetTextI18n")
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Trace from a reset to 10: the message at 0 s leaves 9 and reschedules, and so on
            // each second. The message at 9 s reaches 0 and hides the view without rescheduling,
            // so the preview shows for about nine seconds.
            if (msg.what == 1001){
                fallingView.visibility = View.VISIBLE
                time--;
                if (time <= 0){
                    fallingView.visibility = View.GONE
                } else {
                    sendEmptyMessageDelayed(1001, 1000)
                }

            }else if(msg.what == 1002){
                svgaImageView.visibility = View.GONE
            }
        }
    }

    override fun initViews() {
        indicator = mView.findViewById(R.id.car_indicator)
        viewPager = mView.findViewById(R.id.car_viewpager)
        fallingView = mView.findViewById(R.id.falling_view)
        svgaImageView = mView.findViewById(R.id.svga_image_view)
        // With exactly four pages, a limit of 4 keeps every page alive instead of rebuilding it on
        // each swipe.
        viewPager.offscreenPageLimit = 4
    }

    override fun readArguments(bundle: Bundle?) {
        bundle?.let {
            bundleKey = it.getLong("key")
            // EventBus throws if the same subscriber registers twice, so the check guards against
            // a repeated readArguments. Registration only happens when a bundle is present, which
            // newInstance always supplies.
            if (!EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().register(this)
        }

    }

    /**
     * Delivered on the main thread, so it can change views directly. Events whose base matches
     * neither branch are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Throws(Exception::class)
    fun Event(messageEvent: EndpointConfig) {
        if (messageEvent.base == "ShopFloatViewPic"){
            LogUtil.d("ShopFloatView:", messageEvent.url)
            // Removing any pending 1001 before posting a new one keeps a single countdown running.
            // Two chains would each decrement time and end the preview twice as fast.
            time = 10
            handler.removeMessages(1001)
            handler.sendEmptyMessageDelayed(1001, 0)
            Glide.with(this).load(messageEvent.url).into(object : SimpleTarget<Drawable>(){
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    // Drawables without an intrinsic size report -1 here. They are skipped, so no
                    // items are added for them.
                    if (resource.intrinsicWidth > 0){
                        val item = FallingItem.Builder(resource)
                            .setSpeed(3, true)
                            .setSize(150, 150, true)
                            .setMotion(5, true, true)
                            .build()
                        // Twenty copies of the same drawable are added to the falling view.
                        fallingView.addFallingItems(item, 20)
                    }
                }

            })

        }else if (messageEvent.base == "ShopFloatViewSvg"){
            // Only the falling view is hidden here. A running 1001 countdown is not removed and
            // keeps its own schedule.
            fallingView.visibility = View.GONE
            SVGUtil.playSvg(messageEvent.url, object : SVGAParser.ParseCompletion{
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    svgaImageView.setImageDrawable(SVGADrawable(videoItem, null))
                    svgaImageView.startAnimation()
                    svgaImageView.visibility = View.VISIBLE
                    // Fades the SVGA view in from alpha 0 to 1 over 800 ms.
                    ObjectAnimator.ofFloat(
                        svgaImageView, "alpha",
                        0f, 1f
                    ).setDuration(800)
                        .apply {
                            interpolator = AccelerateDecelerateInterpolator()
                            start()
                        }

                    // Restarting the 1002 timer gives each new animation its full five seconds
                    // before it is hidden.
                    handler.removeMessages(1002)
                    handler.sendEmptyMessageDelayed(1002, 5000)
                }

                override fun onError() {

                }

            })
        }
    }

    /**
     * Indexes 0, 1 and 2 get their own statistics event. Index 3, or any other value, is logged as
     * the level event. After logging, the pager is switched to that index.
     */
    override fun onTabSelected(index: Int) {
        val eventId =
            if (index == 0) {
                "click_shop_room_bg_news"
            } else if (index == 1) {
                "click_shop_room_bg_active"
            } else if (index == 2) {
                "click_shop_room_bg_vip"
            } else {
                "click_shop_room_bg_level"
            }
        StatisticManager.get().onEvent(eventId)
        viewPager.currentItem = index
    }

    // The shop pages close together with the shop screen.
    override fun finish() {
        activity?.finish()
    }

    /**
     * Tabs and pages are added in the same order, so tab i shows page i, which uses sort type i +
     * 1 (tab 0 is type 1, tab 3 is type 4).
     */
    override fun initiate() {
        val tabInfos = ArrayList<TabInfo>(4)
        tabInfos.add(TabInfo(1, getString(R.string.newest)))
        tabInfos.add(TabInfo(2, getString(R.string.shop_title_active)))
        tabInfos.add(TabInfo(3, getString(R.string.room_noble_gift)))
        tabInfos.add(TabInfo(4, getString(R.string.shop_title_grade)))
        val fragments = ArrayList<Fragment>(4)
        fragments.add(ShopFloatViewSortFragment.newInstance(bundleKey,1))
        fragments.add(ShopFloatViewSortFragment.newInstance(bundleKey,2))
        fragments.add(ShopFloatViewSortFragment.newInstance(bundleKey,3))
        fragments.add(ShopFloatViewSortFragment.newInstance(bundleKey,4))
        val tabNavigatorAdapter = TabNavigatorAdapter(mContext, tabInfos, 0)
        tabNavigatorAdapter.setNormalColor(
            ResourcesCompat.getColor(
                this.requireContext().resources, R.color.color_999999, null
            )
        )
        tabNavigatorAdapter.selectedColor = ResourcesCompat.getColor(
            this.requireContext().resources,
            R.color.color_272727, null
        )
        tabNavigatorAdapter.setIndicatorColor(R.color.home_page_title_bar_background)
        tabNavigatorAdapter.setOnTabClickListener(this)
        tabNavigatorAdapter.setTextSize(15)
        val commonNavigator = CommonNavigator(mContext)
        commonNavigator.setAdapter(tabNavigatorAdapter)
        // Adjust mode spreads the four titles across the full width rather than letting them
        // scroll.
        commonNavigator.setAdjustMode(true)
        commonNavigator.setFull(true)
        indicator.navigator = commonNavigator
        val titleContainer: LinearLayout = commonNavigator.titleContainer
        titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE

        // The pages are created through childFragmentManager, so they belong to this fragment and
        // are attached and destroyed with it.
        viewPager.adapter = ChannelPagerAdapter(childFragmentManager, fragments)
        // Binding makes the indicator follow pager swipes. Tab clicks reach the pager through
        // onTabSelected.
        ViewPagerHelper.bind(indicator, viewPager)
    }

    override fun onDetach() {
        super.onDetach()
        // Passing null removes every pending 1001 and 1002, so no view update runs after detach.
        handler.removeCallbacksAndMessages(null)
        svgaImageView.setImageDrawable(null)
        svgaImageView.stopAnimation()
        svgaImageView.setCallback(null)
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }

    override fun getLayoutId(): Int = R.layout.fragment_shop_car


}
