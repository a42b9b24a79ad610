/*
 * Shows a room's message channels as a vertical stack: a tab strip, a swipeable pager of three
 * channel fragments, and a welcome-tips view at the bottom. The constructor builds every child
 * view and fragment, but setupViews must be called afterwards to attach the navigator, the pager
 * adapter and the page listener. Tab clicks move the pager, and pager callbacks move the tab
 * strip. An outer container can ask canScrollAt or canScrollPage whether a vertical gesture may
 * scroll the page instead of the current message list. On detach, the listener is unregistered and
 * the fragments are removed from the host activity.
 */
package com.pelridor.selnerex.ui.homepartyroom.messagechannel

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import activitybanner.TabNavigatorAdapter
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewpager.widget.ViewPager
import com.pelridor.selnerex.ui.homepartyroom.dialog.userintroduction.UserIntroductionBottomSheetDialog
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.avroom.AVRoomActivity
import com.pelridor.selnerex.ui.homepartyroom.messagechannel.all.AllChannelFragment
import com.pelridor.selnerex.ui.homepartyroom.messagechannel.chat.ChatChannelFragment
import com.pelridor.selnerex.ui.homepartyroom.messagechannel.gift.GiftChannelFragment
import net.lucode.hackware.magicindicator.MagicIndicator
import com.pelridor.selnerex.utils.createEmptyWeakDelegate
import com.pelridor.selnerex.utils.createWeakDelegate
import com.pelridor.selnerex.utils.dpToPx
import com.pelridor.xchat_core.bean.RoomQueueInfo
import com.pelridor.xchat_core.home.TabInfo
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager
import com.pelridor.xchat_framework.util.ScreenUtil2
import com.pelridor.xchat_framework.widget.rtlviewparger.RtlViewPager
import io.reactivex.disposables.CompositeDisposable
import pelvovia.WelcomeToRoomTipsView
import pelvovia.WelcomeToRoomTipsViewDelegate
import com.pelridor.selnerex.base.adapter.BaseIndicatorAdapter as ChannelPagerAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import androidx.core.content.res.ResourcesCompat as ColorUtils

class MessageChannelView(context: Context, attr: AttributeSet?)
    : LinearLayoutCompat(context, attr), TabNavigatorAdapter.OnTabSelectListener, WelcomeToRoomTipsViewDelegate, UserIntroductionBottomSheetDialog.UserIntroductionDialogDelegate {

    companion object

    private val magicIndicator: MagicIndicator
    private val viewPager: RtlViewPager
    private val tabs: List<TabInfo>
    private val channelFragments: MutableList<BaseChannelFragment>
    private val messageInputView: WelcomeToRoomTipsView
    /**
     * Nullable at use: every call goes through ?. so a missing delegate drops the event silently.
     */
    var delegate by createEmptyWeakDelegate<MessageChannelViewDelegate>()
    private val tabAdapter: TabNavigatorAdapter
    private val compositeDisposable = CompositeDisposable()
    private val pageChangeListener: ViewPager.OnPageChangeListener

    /**
     * The cast runs at construction, so inflating this view in any context that is not an
     * AVRoomActivity throws ClassCastException.
     */
    val activity by createWeakDelegate(context as AVRoomActivity)


    init {
        // ArrayList.add(index) throws when the index exceeds the current size, so the three
        // inserts below work only if ALL, CHAT and GIFT have ordinals 0, 1 and 2 and are added in
        // that order.
        channelFragments = ArrayList(ChannelType.values().size)

        channelFragments.add(ChannelType.ALL.ordinal, AllChannelFragment())
        channelFragments.add(ChannelType.CHAT.ordinal, ChatChannelFragment())
        channelFragments.add(ChannelType.GIFT.ordinal, GiftChannelFragment())

        magicIndicator = MagicIndicator(context)

        // The tab strip is a fixed 30dp tall.
        magicIndicator.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtil2.dpToPx(30)).apply {
            marginStart = 7.dpToPx()
        }

        viewPager = RtlViewPager(context).apply {
            id = R.id.rtl_view_pager
            // A height of 0 with weight 1 gives the pager all vertical space left after the tab
            // strip and the tips view.
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, 0).apply {
                marginStart = 7.dpToPx()
                weight = 1f
            }
        }
        // Tab order must match the fragment order above, because onTabSelected passes the tab
        // position straight through as the pager index.
        tabs = ArrayList<TabInfo>().apply {
            //公屏
            add(TabInfo(1, context.getString(R.string.room_all_message)))
            //聊天
            add(TabInfo(1, context.getString(R.string.chat_room)))
            //礼物
            add(TabInfo(1, context.getString(R.string.room_gift_message)))
        }

        tabAdapter = TabNavigatorAdapter(context, tabs, 0).apply {
            normalColor = ColorUtils.getColor(resources, R.color.color_aaaaaa, null)
            selectedColor = ColorUtils.getColor(resources, R.color.common_color_11, null)
            indicatorColor = R.color.common_color_11
            setOnTabClickListener(this@MessageChannelView)
            setTextSize(14)
        }



        addView(magicIndicator)
        addView(viewPager)
        messageInputView = WelcomeToRoomTipsView(context).apply {
            delegate = this@MessageChannelView
        }
        addView(messageInputView)
        // Vertical orientation stacks the children in the order they were added: tabs, pager, then
        // tips.
        orientation = LinearLayoutCompat.VERTICAL


        // Keeps the tab indicator in sync with the pager
        pageChangeListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                magicIndicator.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                magicIndicator.onPageSelected(position)
            }

        }
    }

    fun getCompositeDisposable(): CompositeDisposable {
        return compositeDisposable
    }

    /**
     * Returns true when the visible channel's list cannot scroll further in the given direction,
     * so the outer page may take the gesture. For example, with toBottom true the direction is 1;
     * if the ALL list is already at its bottom, canScrollMessageList(1) is false and this returns
     * true. A pager index matching no channel also returns true.
     */
    fun canScrollPage(toBottom: Boolean): Boolean {
        val direction = if (toBottom) 1 else -1

        return if (viewPager.currentItem == ChannelType.ALL.ordinal) {
            !getFragment<AllChannelFragment>(ChannelType.ALL).canScrollMessageList(direction)
        } else if (viewPager.currentItem == ChannelType.CHAT.ordinal) {
            !getFragment<ChatChannelFragment>(ChannelType.CHAT).canScrollMessageList(direction)
        } else if (viewPager.currentItem == ChannelType.GIFT.ordinal) {
            !getFragment<GiftChannelFragment>(ChannelType.GIFT).canMessageListScroll(direction)
        } else {
            true
        }
    }

    fun canScrollAt(x: Float, y: Float, toBottom: Boolean): Boolean {
        // A touch outside this view never blocks the outer scroll.
        if (!isTouchInside(x, y)) return true

        return canScrollPage(toBottom)
    }

    fun notifyFragments() {
        channelFragments.forEach {
            it.notifyDataSetChanged()
        }
    }

    fun refreshFragments() {
        notifyFragments()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> getFragment(channelType: ChannelType): T {
        return channelFragments[channelType.ordinal] as T
    }

    fun setupViews() {
        // If the weak activity reference is already cleared, the adapter receives a null fragment
        // manager.
        val supportFragmentManager = activity?.supportFragmentManager

        val commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = tabAdapter
        commonNavigator.isAdjustMode = false
        commonNavigator.setFull(true)
        magicIndicator.navigator = commonNavigator
        commonNavigator.titleContainer.showDividers = LinearLayoutCompat.SHOW_DIVIDER_MIDDLE
        // With three pages, a limit of 3 keeps every channel fragment alive, so swiping between
        // tabs never destroys a page's list.
        viewPager.offscreenPageLimit = 3
        viewPager.adapter = ChannelPagerAdapter(supportFragmentManager, channelFragments)

        // Registered here rather than in init; onDetachedFromWindow removes the same listener
        // object.
        viewPager.addOnPageChangeListener(pageChangeListener)

        messageInputView.subscribeRoomEvents()
    }

    /**
     * Forwards to every fragment in channel order, whether or not its page is visible.
     */
    fun dispatchStart() {
        channelFragments.forEach {
            it.initListeners()
        }
    }

    fun dispatchStop() {
        channelFragments.forEach {
            it.loadData()
        }
    }

    /**
     * x and y must be screen coordinates (for example MotionEvent raw values), because they are
     * compared with getLocationOnScreen. The edges are inclusive: a view at screen top 500 with
     * height 300 accepts any y from 500 to 800.
     */
    fun isTouchInside(x: Float, y: Float): Boolean {
        if (!isShown) return false

        val location = IntArray(2)
        getLocationOnScreen(location)

        val left = location[0]
        val top = location[1]
        val right = left + width
        val bottom = top + height

        return x >= left && x <= right && y >= top && y <= bottom
    }

    /**
     * Only the all-messages tab (0) and the gifts tab (2) log a statistics event; the chat tab (1)
     * only switches pages.
     */
    override fun onTabSelected(position: Int) {
        viewPager.currentItem = position
        when (position) {
            0 -> {
                StatisticManager.get().onEvent("click_room_all_message")
            }
            2 -> {
                StatisticManager.get().onEvent("click_room_gift_message")
            }
        }
    }

    /**
     * Each removal is committed with commitAllowingStateLoss so it does not throw if the activity
     * has already saved its state. The removal is skipped when the activity reference is gone.
     */
    override fun onDetachedFromWindow() {
        viewPager.removeOnPageChangeListener(pageChangeListener)
        channelFragments.forEach {
            activity?.supportFragmentManager?.beginTransaction()?.remove(it)?.commitAllowingStateLoss()
        }
        super.onDetachedFromWindow()
    }

    override fun onTipUserClicked(user: Any?) {
        // The clicked user is ignored and the delegate always receives 0.
        delegate?.messageChannelViewDelegateDidWelcomeToRoomTipsViewPressed(0)
    }

    override fun onTipActionClicked(nick: String?, uid: String) {
        delegate?.handleRoomTip(nick, uid)
    }

    override fun muteMic(mic: Int) {

    }

    override fun unmuteMic(mic: Int) {

    }

    override fun sendGiftToMicMember(micList: SparseArray<RoomQueueInfo>?, chatRoomMember: ChatRoomMember?) {

    }

    override fun sendGiftToUser(uid: Long, nick: String?, micMember: String?) {

    }

    override fun atUser(uid: Long, nick: String?) {

    }

}
