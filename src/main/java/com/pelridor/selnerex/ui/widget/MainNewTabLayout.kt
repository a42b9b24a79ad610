/*
 * Shows a bottom tab bar with five icon tabs in equal columns. Each tab has a word laid over it,
 * and a background strip, a divider and unread badges on the third and fourth tabs sit above or
 * beside them. A tap goes through selectTab, which ignores the current position, repaints the
 * icons through refreshTabs and then reports the position through onTabClick. Skin state comes
 * from uiModel and hasSkin. Both are set from the saved skin at construction and replaced by
 * applySkin. hasSkin decides whether the selected icon is a skin drawable or a Lottie animation,
 * and whether icons are centred on the strip or pinned to the top. Skin subscriptions start when
 * the view is attached and are cleared when it is detached.
 */
package com.pelridor.selnerex.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.airbnb.lottie.LottieAnimationView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.reusable.skin.SkinSubscriber
import com.pelridor.selnerex.ui.reusable.skin.SkinUIModel
import io.reactivex.disposables.CompositeDisposable

class MainNewTabLayout(context: Context, attrs: AttributeSet?) : ScalableViewGroup(context, attrs), SkinSubscriber {
    /**
     * Holds the skin subscriptions; it is cleared in onDetachedFromWindow, and subscribeSkin runs
     * again on each attach.
     */
    override val skinCompositeDisposable = CompositeDisposable()
    /**
     * Receives 0..4, and only from selectTab after refreshTabs has run, so listeners see the icons
     * already updated.
     */
    var onTabClick: ((Int) -> Unit)? = null

    /**
     * 连续点击同一模块不重复触发跳转事件
     */
    var lastPosition = -1

    /**
     * Added first, so it is drawn beneath every later child. Its 55.dp height is the strip that
     * onLayout pins to the bottom edge and centres skinned icons on.
     */
    val tabSkinImageView: AppCompatImageView = AppCompatImageView(context).apply {
        layoutParams = ScalableLayoutParams(MATCH_PARENT, 55.dp)
        setBackgroundResource(R.color.white)
        addView(this)
    }

    /**
     * The 55.dp bottom margin is part of the offset onLayout measures up from the bottom, which
     * keeps this 1.dp line just above the 55.dp strip.
     */
    val divider: View = View(context).apply {
        layoutParams = ScalableLayoutParams(MATCH_PARENT, 1.dp).apply {
            bottomMargin = 55.dp
        }
        setBackgroundResource(R.drawable.bg_main_tab_divider)
        addView(this)
    }

    /**
     * All five tabs follow this pattern. The index passed to selectTab is both the column onLayout
     * places the tab in and the case refreshTabs uses for its selected look.
     */
    val homeTab = LottieAnimationView(context).apply {
        layoutParams = ScalableLayoutParams(48.dp, 48.dp.toExactlyMeasureSpec())
        addView(this)
        setOnClickListener {
            selectTab(0)
        }
    }

    val discoverTab = LottieAnimationView(context).apply {
        layoutParams = ScalableLayoutParams(48.dp, 48.dp.toExactlyMeasureSpec())
        addView(this)
        setOnClickListener {
            selectTab(1)
        }
    }

    val momentTab = LottieAnimationView(context).apply {
        layoutParams = ScalableLayoutParams(48.dp, 48.dp.toExactlyMeasureSpec())
        addView(this)
        setOnClickListener {
            selectTab(2)
        }
    }

    val messageTab = LottieAnimationView(context).apply {
        layoutParams = ScalableLayoutParams(48.dp, 48.dp.toExactlyMeasureSpec())
        addView(this)
        setOnClickListener {
            selectTab(3)
        }
    }

    val mineTab = LottieAnimationView(context).apply {
        layoutParams = ScalableLayoutParams(48.dp, 48.dp.toExactlyMeasureSpec())
        addView(this)
        setOnClickListener {
            selectTab(4)
        }
    }

    /**
     * The tabs' words (positions 0..4), each laid over its tab. They take no clicks, so a tap reaches
     * the tab below; refreshTabs selects the word of the selected tab, which turns white.
     */
    val tabTextViews: List<AppCompatTextView> = listOf(
        R.string.main_tab_home, R.string.main_tab_explore, R.string.main_tab_moments,
        R.string.main_tab_messages, R.string.main_tab_me
    ).map { word ->
        AppCompatTextView(context).apply {
            // This size only feeds measuring; onLayout gives each word the exact bounds of its
            // tab.
            layoutParams = ScalableLayoutParams(48.dp, 48.dp)
            gravity = Gravity.CENTER
            maxLines = 1
            textSize = 10f
            // Lists the selected state before the empty fallback state, because a ColorStateList
            // uses the first matching entry; reversed, the fallback colour would always win.
            setTextColor(ColorStateList(arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()), intArrayOf(Color.WHITE, Color.parseColor("#FF212121"))))
            setText(word)
            addView(this)
        }
    }

    /**
     * Hidden until setMomentTabNum gets a positive count. Its width wraps the text, with a 16.dp
     * minimum, so "99+" widens it.
     */
    val momentNumTextView: AppCompatTextView = AppCompatTextView(context).apply {
        layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 16.dp)
        setBackgroundResource(R.drawable.bg_msg_number)
        gravity = Gravity.CENTER
        minimumWidth = 16.dp
        setPadding(3.dp, 0, 3.dp, 0)
        setTextColor(Color.WHITE)
        textSize = 12f
        visibility = View.GONE
        addView(this)
    }

    val msgNumTextView: AppCompatTextView = AppCompatTextView(context).apply {
        layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 16.dp)
        setBackgroundResource(R.drawable.bg_msg_number)
        gravity = Gravity.CENTER
        minimumWidth = 16.dp
        setPadding(3.dp, 0, 3.dp, 0)
        setTextColor(Color.WHITE)
        visibility = View.GONE
        textSize = 12f
        addView(this)
    }

    /**
     * Always equals uiModel.tabBackgroundFile != null, because it is set together with uiModel
     * here and in applySkin.
     */
    var hasSkin = false
    /**
     * Loading the saved skin up front lets the first layout and icons match the skin before any
     * subscription delivers a model.
     */
    var uiModel: SkinUIModel = SkinUIModel.FACTORY.fromPreloadModel(SkinSubscriber.loadSavedSkin()).also { hasSkin = it.tabBackgroundFile != null }

    override fun applySkin(uiModel: SkinUIModel) {
        this.uiModel = uiModel
        hasSkin = uiModel.tabBackgroundFile != null
        // Repaints icons from the new model with the current selection. While lastPosition is
        // still -1, no tab gets the selected look.
        refreshTabs(lastPosition)
        if (hasSkin) {
            tabSkinImageView.setBackgroundDrawable(uiModel.tabBackgroundFile)
            divider.visibility = GONE
        } else {
            tabSkinImageView.setBackgroundResource(R.color.white)
            divider.visibility = VISIBLE
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        subscribeSkin()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // clear disposes the subscriptions but leaves the container usable, so a later attach can
        // subscribe again.
        skinCompositeDisposable.clear()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Pins the strip to the bottom. The tabs, words and badges below read its measured and
        // laid-out position.
        tabSkinImageView.layout(0, measuredHeight - tabSkinImageView.measuredHeight)
        divider.layout(0, measuredHeight - divider.getMeasuredHeightWithMargin())
        // Splits the width into five columns, and each tab is centred in column i at average/2 -
        // width/2 + i*average. Example: width 1000 and tab width 100 give average 200, home left
        // 50 and mine left 850. Integer division drops any remainder at the right edge.
        val average = measuredWidth / 5
        homeTab.layout(
            average / 2 - homeTab.measuredWidth / 2 + 0,
            if (hasSkin) homeTab.alignCenterY(tabSkinImageView) else 0,
            isRtl()
        )
        discoverTab.layout(
            average / 2 - discoverTab.measuredWidth / 2 + average,
            if (hasSkin) discoverTab.alignCenterY(tabSkinImageView) else 0,
            isRtl()
        )
        momentTab.layout(
            average / 2 - momentTab.measuredWidth / 2 + 2 * average,
            if (hasSkin) momentTab.alignCenterY(tabSkinImageView) else 0,
            isRtl()
        )
        messageTab.layout(
            average / 2 - messageTab.measuredWidth / 2 + 3 * average,
            if (hasSkin) messageTab.alignCenterY(tabSkinImageView) else 0,
            isRtl()
        )
        mineTab.layout(
            average / 2 - mineTab.measuredWidth / 2 + 4 * average,
            if (hasSkin) mineTab.alignCenterY(tabSkinImageView) else 0,
            isRtl()
        )
        // Must run after the five tabs are laid out, since each word copies its tab's final
        // bounds; zip pairs them by index.
        listOf(homeTab, discoverTab, momentTab, messageTab, mineTab).zip(tabTextViews).forEach { (tab, word) ->
            word.layout(tab.left, tab.top, tab.right, tab.bottom)
        }
        // 角标位置依赖各模块的布局结果
        momentNumTextView.layout(
            momentTab.right - momentNumTextView.measuredWidth / 2 - 4.dp,
            if (hasSkin) momentTab.top else tabSkinImageView.top + 4.dp
        )
        // With a skin, the badge top is the tab's top. Without one, it sits 4.dp below the strip's
        // top edge. Horizontally, the badge's centre sits 4.dp left of the tab's right edge.
        msgNumTextView.layout(
            messageTab.right - msgNumTextView.measuredWidth / 2 - 4.dp,
            if (hasSkin) messageTab.top else tabSkinImageView.top + 4.dp
        )
    }

    /**
     * Every child is measured here because onLayout positions them from their measured sizes; a
     * child left out would lay out with zero size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        autoMeasure(tabSkinImageView)
        autoMeasure(divider)
        autoMeasure(homeTab)
        autoMeasure(discoverTab)
        autoMeasure(momentTab)
        autoMeasure(messageTab)
        autoMeasure(mineTab)
        tabTextViews.forEach { autoMeasure(it) }
        autoMeasure(momentNumTextView)
        autoMeasure(msgNumTextView)
    }

    /**
     * Example: with lastPosition 2, selectTab(2) does nothing. selectTab(3) stores 3, repaints and
     * calls onTabClick(3).
     */
    fun selectTab(position: Int) {
        if (lastPosition != position) {
            lastPosition = position
            refreshTabs(position)
            onTabClick?.invoke(position)
        }
    }

    // 空实现，暂无处理
    fun updateState(enabled: Boolean) {}

    /**
     * Resets all five icons to their first drawable, then restyles only the given position. Any
     * value outside 0..4, such as -1, leaves every tab and word unselected.
     */
    fun refreshTabs(position: Int) {
        homeTab.setImageDrawable(uiModel.tabHomeIconFiles.first)
        discoverTab.setImageDrawable(uiModel.tabExploreIconFiles.first)
        momentTab.setImageDrawable(uiModel.tabDynamicIconFiles.first)
        messageTab.setImageDrawable(uiModel.tabMessageIconFiles.first)
        mineTab.setImageDrawable(uiModel.tabMeIconFiles.first)
        tabTextViews.forEachIndexed { index, word -> word.isSelected = index == position }
        // A skinned selection swaps in the second drawable of that tab's pair. Without a skin, the
        // selected tab loads a Lottie file from the app assets and plays it over the reset icon.
        if (hasSkin) {
            when (position) {
                0 -> {
                    homeTab.setImageDrawable(uiModel.tabHomeIconFiles.second)
                }
                1 -> {
                    discoverTab.setImageDrawable(uiModel.tabExploreIconFiles.second)
                }
                2 -> {
                    momentTab.setImageDrawable(uiModel.tabDynamicIconFiles.second)
                }
                3 -> {
                    messageTab.setImageDrawable(uiModel.tabMessageIconFiles.second)
                }
                4 -> {
                    mineTab.setImageDrawable(uiModel.tabMeIconFiles.second)
                }
            }
        } else {
            when (position) {
                0 -> {
                    homeTab.setAnimation("main-tab-home.json")
                    homeTab.playAnimation()
                }
                1 -> {
                    discoverTab.setAnimation("main-tab-discover.json")
                    discoverTab.playAnimation()
                }
                2 -> {
                    momentTab.setAnimation("main-tab-moment.json")
                    momentTab.playAnimation()
                }
                3 -> {
                    messageTab.setAnimation("main-tab-msg.json")
                    messageTab.playAnimation()
                }
                4 -> {
                    mineTab.setAnimation("main-tab-mine.json")
                    mineTab.playAnimation()
                }
            }
        }
    }

    /**
     * 广场未读数
     */
    fun setMomentTabNum(num: Int) {
        // Zero or negative hides the badge but still sets its text. Counts above 99 show "99+", so
        // 150 reads "99+" while 42 reads "42".
        momentNumTextView.visibility = if (num > 0) VISIBLE else GONE
        momentNumTextView.text = if (num > 99) "99+" else num.toString()
    }

    /**
     * 消息未读数
     */
    fun setMsgNum(msgNum: Int) {
        msgNumTextView.visibility = if (msgNum > 0) VISIBLE else GONE
        msgNumTextView.text = if (msgNum > 99) "99+" else msgNum.toString()
    }

}
