/*
 * Shows a full-screen, bottom-gravity dialog with two tabs, room and world lucky bags. Each tab is
 * a child fragment in a swipeable pager driven by a MagicIndicator tab strip. A rule button swaps
 * the strip, pager and header for a rule panel, and a back button swaps them back. Both child
 * fragments report through one shared resultCallback. It forwards confirmations or errors to the
 * caller's callback only when they carry data, and it dismisses the dialog in every case. initView
 * must run before initData and initEvents, which use the bound views.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.SizeUtils as s_2
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.fragment.BaseDialogFragment
import com.pelridor.selnerex.ui.luckybag.BaseLuckyBagFragment
import com.pelridor.selnerex.ui.luckybag.BaseLuckyBagFragment.Callback
import com.pelridor.selnerex.ui.luckybag.RoomLuckyBagFragment
import com.pelridor.selnerex.ui.luckybag.WorldLuckyBagFragment
import com.pelridor.selnerex.ui.widget.magicindicator.MagicIndicator
import com.pelridor.xchat_core.home.TabInfo
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_core.utils.ResizeMode
import com.pelridor.xchat_framework.util.ScreenUtil2
import com.pelridor.xchat_framework.widget.rtlviewparger.RtlViewPager

import adapter.TabNavigatorAdapter
import app.room.ui.TabPagerAdapter
import rankinglayout.AppConfig
import com.pelridor.selnerex.ui.widget.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class RoomLuckyBagDialog : BaseDialogFragment() {
    companion object {
        fun create() = RoomLuckyBagDialog()
    }

    private lateinit var ivClose: ImageView
    private lateinit var ivRule: ImageView
    private lateinit var ivLuckyBagHeader: ImageView
    private lateinit var indicator: MagicIndicator
    private lateinit var viewPager: RtlViewPager
    private lateinit var scrollView: NestedScrollView
    private lateinit var ivRuleBack: ImageView
    private lateinit var tvRuleTitle: TextView
    private lateinit var ivRuleMedal: ImageView

    /**
     * Set by the caller through setCallback and cleared in onDestroyView; while it is null, child
     * results only dismiss the dialog.
     */
    private var callback: Callback? = null

    /**
     * Page order is room then world, matching the tab order in createTabInfos. It reads
     * resultCallback, which is set at construction, so calling this later from initData sees it.
     */
    private fun createFragments(): List<Fragment> = arrayListOf<Fragment>().apply {
        val room: BaseLuckyBagFragment = RoomLuckyBagFragment.newInstance()
        val all: BaseLuckyBagFragment = WorldLuckyBagFragment.newInstance()
        val callback = resultCallback
        all.setCallback(callback)
        room.setCallback(callback)
        add(room)
        add(all)
    }

    /**
     * Two tabs, in the same order as the pages from createFragments.
     */
    private fun createTabInfos() = arrayListOf<TabInfo>().apply {
        add(TabInfo(1, getString(R.string.room_lucky_bags)))
        add(TabInfo(2, getString(R.string.world_lucky_bags)))
    }

    /**
     * 切换福袋列表显示和规则说明界面显示
     *
     * @param enabled true，进入规则说明界面
     */
    private fun switchRuleMode(enabled: Boolean) {
        // Each list view gets GONE when enabled and each rule view VISIBLE, and the reverse when
        // disabled, so exactly one group shows. For example, switchRuleMode(true) hides the rule
        // button, strip, pager and header and shows the back button, title, scroll text and medal.
        ivRule.setVisibility(if (enabled) View.GONE else View.VISIBLE)

        indicator.setVisibility(if (enabled) View.GONE else View.VISIBLE)
        viewPager.setVisibility(if (enabled) View.GONE else View.VISIBLE)
        ivLuckyBagHeader.setVisibility(if (enabled) View.GONE else View.VISIBLE)

        ivRuleBack.setVisibility(if (enabled) View.VISIBLE else View.GONE)
        tvRuleTitle.setVisibility(if (enabled) View.VISIBLE else View.GONE)
        scrollView.setVisibility(if (enabled) View.VISIBLE else View.GONE)
        ivRuleMedal.setVisibility(if (enabled) View.VISIBLE else View.GONE)
    }

    /**
     * Must be set before a child fragment reports, or the result is dropped and the dialog only
     * dismisses.
     */
    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_lucky_bag
    }

    override fun getGravity() = Gravity.BOTTOM

    override fun initView(view: View) {
        ivClose = view.findViewById(R.id.iv_close)
        ivLuckyBagHeader = view.findViewById(R.id.iv_lucky_bag_header)
        indicator = view.findViewById(R.id.indicator_lucky_type)
        viewPager = view.findViewById(R.id.viewPager)
        ivRule = view.findViewById(R.id.explain_image_view)
        scrollView = view.findViewById(R.id.scroll_view)
        ivRuleBack = view.findViewById(R.id.iv_rule_back)
        tvRuleTitle = view.findViewById(R.id.tv_rule_title)
        ivRuleMedal = view.findViewById(R.id.iv_rule_medal)
    }

    override fun initData() {
        val context = mContext
        val infos = createTabInfos()
        val adapter = TabNavigatorAdapter(context, infos)
        // The clicked tab's value becomes the pager's current item directly.
        adapter.setOnTabClickListener { selectPage(it) }
        // Colors are passed as resource ids and sizes in pixels: 14 dp text and a 40 dp indicator
        // through dp2px.
        adapter.setNormalColor(R.color.color_fff24861)
        adapter.setSelectedColor(R.color.color_ffdba757)
        adapter.setTextSize(s_2.dp2px(14f))
        adapter.setIndicatorColor(R.color.color_ffe8044c)
        adapter.setIndicatorSize(s_2.dp2px(40f))
        adapter.setSelectedBold(true)

        val navigator = CommonNavigator(mContext)
        navigator.setAdapter(adapter)
        navigator.setAdjustTitle(true)
        // Adjust mode spreads the two tabs across the strip's width.
        navigator.setAdjustMode(true)
        navigator.setFull(true)
        indicator.setBackgroundResource(R.drawable.shape_lucky_bag_indicator_22)
        indicator.setNavigator(navigator)

        // The child fragment manager keeps the pages owned by this dialog.
        val pagerAdapter = TabPagerAdapter(childFragmentManager, createFragments())
        viewPager.setAdapter(pagerAdapter)
        ViewPagerHelper.bind(indicator, viewPager)
        // A limit of 2 covers both pages, so swiping between them keeps each alive instead of
        // recreating it.
        viewPager.setOffscreenPageLimit(2)

        // Loads the rule medal at 58 dp square, filling the view, so it is ready when rule mode
        // shows it.
        ImageLoadUtils.loadImage(
            context,
            AppConfig.RULE_MEDAL_URL,
            ResizeMode.FILL,
            ScreenUtil2.dp58Px,
            ScreenUtil2.dp58Px,
            ivRuleMedal
        )
    }

    override fun initEvents() {
        ivClose.setOnClickListener { dismiss() }
        ivRule.setOnClickListener { switchRuleMode(true) }
        ivRuleBack.setOnClickListener { switchRuleMode(false) }
        // Forwards every pager scroll, state change and selection to the indicator so the tab
        // highlight follows swipes.
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                indicator.dispatchPageScrollState(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                indicator.dispatchPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                indicator.dispatchPageSelected(position)
            }
        })
    }

    /**
     * Fills the screen in both directions.
     */
    override fun setDialogLayout(window: Window?) {
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * Drops the caller's callback along with the view, so results arriving afterwards only
     * dismiss.
     */
    override fun onDestroyView() {
        if (callback != null) {
            callback = null
        }
        super.onDestroyView()
    }

    private fun selectPage(index: Int) {
        viewPager.setCurrentItem(index)
    }

    /**
     * Shared by both child fragments. Either way the dialog is dismissed; the caller hears of a
     * result only when data came with it.
     */
    private val resultCallback = object : Callback {
        override fun onConfirm(orderId: String?, url: String?) {
            // Needs both orderId and url: with orderId "A1" and a null url, nothing is forwarded
            // and the dialog just closes.
            if (orderId.isNullOrEmpty() || url.isNullOrEmpty()) {
                dismiss()
                return
            }
            callback?.onConfirm(orderId, url)
            dismiss()
        }

        override fun onCancel(errorMsg: String?) {
            // A null or empty message closes the dialog without telling the caller.
            if (errorMsg.isNullOrEmpty()) {
                dismiss()
                return
            }
            callback?.onCancel(errorMsg)
            dismiss()
        }

    }
}
