/*
 * Builds a full-window bottom sheet with three swipeable pages (profile, task and member) and a
 * tab indicator kept in sync with the pager. onCreate does all setup in order. It inflates and
 * sets the content, creates the page views and hands them to the pager. It then attaches a
 * navigator built from the tab titles and binds that navigator to the pager. A click on the
 * settings icon is passed to the optional delegate, and the page-change callbacks do nothing.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog.roomdetails

import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pelridor.selnerex.R
import com.pelridor.selnerex.databinding.DialogSheetBottomRoomDetailsBinding
import com.pelridor.selnerex.home.adapter.CommonTabAdapter
import com.pelridor.selnerex.ui.widget.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import com.pelridor.selnerex.utils.DelegateFactory
import com.pelridor.xchat_core.home.TabInfo

class RoomDetailsBottomSheetDialog protected constructor() : BottomSheetDialog(null),
    ViewPager.OnPageChangeListener {
    private lateinit var binding: DialogSheetBottomRoomDetailsBinding
    private val pages = ArrayList<FrameLayout>()
    private var delegateHolder = DelegateFactory.create<RoomDetailsBottomSheetDialogDelegate>()
    var delegate by delegateHolder

    /**
     * Tab order must match the order pages are added in onCreate, because the indicator and pager
     * are linked by position: index 0 is Profile, 1 is Task and 2 is Member.
     */
    private fun createTabs(): List<TabInfo> {
        val res = ArrayList<TabInfo>()
        res.add(TabInfo(1, "Profile"))
        res.add(TabInfo(2, "Task"))
        res.add(TabInfo(3, "Member"))
        return res
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogSheetBottomRoomDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        pages.add(ProfilePageView(context))
        pages.add(TaskPageView(context))
        pages.add(MemberPageView(context))

        // The pages are copied into a new list typed as ViewGroup for the adapter.
        binding.viewPager2.adapter = (InteractiveTrackingPagersAdapter(ArrayList<ViewGroup>(pages)))
        // Using the page count as the limit keeps all three page views alive, so switching tabs
        // never rebuilds them.
        binding.viewPager2.offscreenPageLimit = pages.size
        binding.viewPager2.addOnPageChangeListener(this)

        val adapter = CommonTabAdapter(
            context,
            createTabs(),
            0
        )
        adapter.setNormalColor(R.color.color_999999)
        adapter.setSelectedColor(R.color.color_272727)
        adapter.setBackgroundColor(R.color.home_page_title_bar_background)

        val commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = adapter
        commonNavigator.isAdjustMode = true
        binding.mainIndicator.navigator = commonNavigator

        val titleContainer = commonNavigator.getTitleContainer()
        // Draws the divider only between adjacent tab titles, not before the first or after the
        // last.
        titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE

        // Links indicator and pager, so a tab tap changes the page and a swipe moves the
        // highlight.
        ViewPagerHelper.bind(binding.mainIndicator, binding.viewPager2)
        binding.viewPager2.setCurrentItem(0)

        binding.roomSettingsImageView.setOnClickListener {
            // If delegate is null, the tap is ignored.
            delegate?.onSettingsClick()
        }
    }


    override fun onPageScrolled(i: Int, v: Float, i1: Int) {
//      no-op
    }

    override fun onPageSelected(i: Int) {
        //no-op
    }

    override fun onPageScrollStateChanged(i: Int) {
        //no-op
    }

    companion object {

    }
}
