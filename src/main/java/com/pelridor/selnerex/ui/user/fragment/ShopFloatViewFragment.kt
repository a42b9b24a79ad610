/*
 * Shows a four-tab shop screen whose pages are sort fragments, and plays overlay effects driven by
 * EventBus messages. newInstance stores a key in the arguments, and readArguments reads it back
 * and registers the fragment for events. initTabs then pairs each tab with a sort fragment for the
 * same key and binds the indicator to the pager. An event either drops image items through the
 * falling view, which a one-second countdown on the main handler hides again, or fades in an SVGA
 * animation that the same handler hides five seconds later.
 */
package com.pelridor.selnerex.ui.user.fragment

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.qualerix.library_utils.log.LogUtil
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.adapter.BaseIndicatorAdapter
import com.pelridor.selnerex.base.fragment.BaseMvpFragment
import com.pelridor.selnerex.home.adapter.CommonTabAdapter
import com.pelridor.selnerex.module.EventMessage
import com.pelridor.selnerex.ui.user.widget.floatview.FallingView
import com.pelridor.selnerex.ui.user.widget.floatview.FallingItem as FloatView
import com.pelridor.selnerex.ui.user.presenter.FloatViewPresenter
import com.pelridor.selnerex.ui.user.view.FloatViewView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import com.pelridor.selnerex.ui.widget.magicindicator.MagicIndicator
import com.pelridor.selnerex.ui.widget.magicindicator.ViewPagerHelper
import com.pelridor.selnerex.utils.SvgaLoader
import com.pelridor.xchat_core.home.TabInfo
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager
import com.pelridor.xchat_framework.widget.rtlviewparger.RtlViewPager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@CreatePresenter(FloatViewPresenter::class)
class ShopFloatViewFragment : BaseMvpFragment<FloatViewView, FloatViewPresenter>(), FloatViewView, CommonTabAdapter.TabClickListener {

    /**
     * Key read from the arguments and passed to every sort fragment; stays 0 when readArguments
     * gets no bundle.
     */
    private var argKey: Long = 0

    companion object {

        @JvmStatic
        fun newInstance(key: Long): ShopFloatViewFragment {
            // The "key" entry written here is the one readArguments reads back.
            val b: Bundle = Bundle()
            b.putLong("key", key)
            val f = ShopFloatViewFragment()
            f.arguments = b
            return f
        }
    }

    private lateinit var mMagicIndicator: MagicIndicator
    private lateinit var mViewPager: RtlViewPager

    private lateinit var fallingView: FallingView
    private lateinit var svgaImageview: SVGAImageView
    /**
     * Ticks left before the falling view is hidden; each image event resets it to 10.
     */
    private var remainingSeconds = 10

    /**
     * Handles two messages on one handler: 1001 is the falling-view countdown tick and 1002 hides
     * the SVGA view.
     */
    @SuppressLint("HandlerLeak")
    private val countdownHandler = object : Handler() {
        @SuppressLint("SetTextI18n")
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1001 -> {
                    fallingView.visibility = View.VISIBLE
                    // Each tick re-shows the view and counts down. From 10, ticks run at about 0 s
                    // through 9 s, and the tenth brings the count to 0 and hides the view, so it
                    // shows for about nine seconds.
                    remainingSeconds--
                    if (remainingSeconds <= 0) {
                        fallingView.visibility = View.GONE
                    } else {
                        sendEmptyMessageDelayed(1001, 1000)
                    }
                }
                1002 -> {
                    svgaImageview.visibility = View.GONE
                }
            }

        }
    }
    /**
     * Delivered on the main thread, so both branches can touch views and post to the handler
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun Event(messageEvent: EventMessage) {
        when (messageEvent.type) {
            "ShopFloatViewPic" -> {
                LogUtil.d("ShopFloatView:", messageEvent.content)
                remainingSeconds = 10
                // Pending ticks are cleared before the new chain starts. Otherwise a second event
                // would run two chains that each decrement, and the view would hide twice as fast.
                countdownHandler.removeMessages(1001)
                countdownHandler.sendEmptyMessageDelayed(1001, 0)
                // Glide.with(this) ties the load to this fragment's lifecycle, so it is cancelled
                // if the fragment is destroyed first.
                Glide.with(this).load(messageEvent.content).into(object : SimpleTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        val builder = FloatView.Builder(resource)
                        builder.setSpeed(3, true)
                        builder.setSize(150, 150, true)
                        builder.setMotion(5, true, true)
                        val floatView = builder.build()
                        // Twenty falling items are added, all sharing the one loaded drawable.
                        fallingView.addFallingItems(floatView, 20)
                    }
                })
            }
            "ShopFloatViewSvg" -> {
                fallingView.visibility = View.GONE
                SvgaLoader.load(context, messageEvent.content, object : SVGAParser.ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        val drawable = SVGADrawable(videoItem)
                        svgaImageview.setImageDrawable(drawable)
                        svgaImageview.startAnimation()
                        svgaImageview.visibility = View.VISIBLE
                        // Fades the SVGA view from transparent to opaque over 800 ms while it
                        // plays.
                        val alphaAnimator = ObjectAnimator.ofFloat(svgaImageview, "alpha", 0F, 1F).setDuration(800)
                        alphaAnimator.interpolator = AccelerateDecelerateInterpolator()
                        alphaAnimator.start()
                        // Restarting the 1002 timer gives each newly loaded animation its own full
                        // five seconds before it is hidden.
                        countdownHandler.removeMessages(1002)
                        countdownHandler.sendEmptyMessageDelayed(1002, 5000)
                    }

                    override fun onError() {
                    }

                })
            }
        }
    }

    override fun initTabs() {
        // Tab positions 0–3 line up with sort types 1–4 and with the statistics events in
        // onTabSelected. These three lists must keep the same order.
        val types = mutableListOf(
                TabInfo(1, getString(R.string.newest)),
                TabInfo(2, getString(R.string.find_activity)),
                TabInfo(3, getString(R.string.room_noble_gift)),
                TabInfo(4, getString(R.string.shop_title_grade))
        )
        val fragments = mutableListOf(
                ShopFloatViewSortFragment.newInstance(argKey, 1),
                ShopFloatViewSortFragment.newInstance(argKey, 2),
                ShopFloatViewSortFragment.newInstance(argKey, 3),
                ShopFloatViewSortFragment.newInstance(argKey, 4)
        )
        val adapter = CommonTabAdapter(mContext, types, 0)
        adapter.setNormalColor(R.color.color_999999)
        adapter.setSelectedColor(R.color.color_272727)
        adapter.setBackgroundColor(R.color.home_page_title_bar_background)
        adapter.setTabClickListener(this)
        adapter.setTextSize(15)
        val navigator = CommonNavigator(mContext)
        navigator.adapter = adapter
        navigator.isAdjustMode = true
        navigator.isFull = true
        mMagicIndicator.navigator = navigator
        // Set after the navigator is attached to the indicator, because CommonNavigator builds its
        // title container on attach.
        navigator.titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE

        val indicatorAdapter = BaseIndicatorAdapter(childFragmentManager, fragments)
        mViewPager.adapter = indicatorAdapter

        //绑定ViewPager
        ViewPagerHelper.bind(mMagicIndicator, mViewPager)
    }

    override fun initViews() {
        mMagicIndicator = mView.findViewById<MagicIndicator>(R.id.car_indicator)
        mViewPager = mView.findViewById<RtlViewPager>(R.id.car_viewpager)
        fallingView = mView.findViewById<FallingView>(R.id.falling_view)
        svgaImageview = mView.findViewById<SVGAImageView>(R.id.svga_image_view)
        // A limit of 4 with only four pages keeps every sort fragment alive while swiping.
        mViewPager.offscreenPageLimit = 4
    }

    /**
     * Removing all handler messages stops a pending tick or hide from touching the views once the
     * fragment has left its host.
     */
    override fun onDetach() {
        super.onDetach()
        countdownHandler.removeCallbacksAndMessages(null)
        svgaImageview.setImageDrawable(null)
        svgaImageview.stopAnimation()
        svgaImageview.setCallback(null)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_shop_car
    }

    override fun readArguments(arguments: Bundle?) {
        val bundle = arguments ?: return
        argKey = bundle.getLong("key", 0)
        // The registration check means a repeated readArguments call does not register twice;
        // EventBus rejects a double registration. A null bundle returns before this point, so no
        // events are received.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Called on a tab click. It logs a statistics event and then moves the pager. Position 3 and
     * any higher value fall into the last branch.
     */
    override fun onTabSelected(position: Int) {
        when (position) {
            0 -> StatisticManager.get().onEvent("click_shop_room_bg_news")
            1 -> StatisticManager.get().onEvent("click_shop_room_bg_active")
            2 -> StatisticManager.get().onEvent("click_shop_room_bg_vip")
            else -> StatisticManager.get().onEvent("click_shop_room_bg_level")
        }
        mViewPager.currentItem = position

    }

    /**
     * Only defers to the superclass; the handler and SVGA cleanup happens in onDetach.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
