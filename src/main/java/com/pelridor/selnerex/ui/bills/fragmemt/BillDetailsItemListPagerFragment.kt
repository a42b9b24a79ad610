/*
 * Shows one swipeable page per bill category, with a scrollable tab strip above the pager.
 * onViewCreated attaches an empty pager adapter and registers a page callback, then fetches the
 * category list. Only when that list arrives are the tab titles, the indicator binding and one
 * IncomeBillDetailsFragment per category installed. Tab clicks set the pager's current item, and
 * pager events are forwarded to the tab indicator, so the two stay in step from either side. The
 * pending request and the page callback are released in onDestroyView, and back or the toolbar's
 * left button closes the host activity.
 */
package com.pelridor.selnerex.ui.bills.fragmemt

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import backpress.BackPressHandler
import app.bill.category.BillCategoryItemUiModel
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.fragment.BaseMvpFragment
import com.pelridor.selnerex.ui.bills.fragmemt.category.BillCategoryPresenter
import com.pelridor.selnerex.utils.ResourceUtils
import com.pelridor.xchat_core.data.service.BillService
import com.pelridor.xchat_core.libcommon.base.IMvpBaseView
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_framework.util.subscribeAndObserve
import app.databinding.FragmentBillDetailsPagerBinding
import net.lucode.hackware.magicindicator.buildins.UIUtil
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import qj.ViewPager2Helper
import listener.ItemClickListener
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.MagicIndicator
import app.identity.ScaleView as ScalePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * Bill detail pages, one tab per bill category fetched from the server.
 */
@CreatePresenter(BillCategoryPresenter::class)
class BillDetailsItemListPagerFragment : BaseMvpFragment<IMvpBaseView, BillCategoryPresenter>(),
    IMvpBaseView, ItemClickListener<BillCategoryItemUiModel>,
    BackPressHandler {

    /**
     * Kept as a field so onDestroyView can unregister the same instance that onViewCreated
     * registered.
     */
    private val pageChangeListener = PageChangeListener()

    /**
     * Relays each ViewPager2 event to the MagicIndicator unchanged, so the line under the tabs
     * follows a swipe while it is in progress, not only after it settles.
     */
    private inner class PageChangeListener : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            binding.tabIndicator.onPageScrollStateChanged(state)
        }

        override fun onPageScrolled(
            position: Int, positionOffset: Float, positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            binding.tabIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            binding.tabIndicator.onPageSelected(position)
        }
    }

    /**
     * Builds the tab strip from the category names. Its count and title indexes line up with the
     * pager pages because both come from the same list in the same order.
     */
    private class TabAdapter(
        private val titles: Array<String>, private val fragment: BillDetailsItemListPagerFragment
    ) :
        CommonNavigatorAdapter() {
        override fun getCount(): Int {
            return titles.size
        }

        override fun getIndicator(
            context: Context
        ): IPagerIndicator {
            val indicator = LinePagerIndicator(context)
            indicator.setMode(1)
            indicator.setLineHeight(UIUtil.dip2px(context, 4.0).toFloat())
            indicator.setRoundRadius(UIUtil.dip2px(context, 3.0).toFloat())
            indicator.clearAnimation()
            indicator.setColors(
                ResourceUtils.getColor(
                    context.resources, R.color.home_page_title_bar_background
                )
            )
            return indicator
        }

        /**
         * Each title is grey when unselected and darker when selected. Clicking it moves the pager
         * to that index, and the pager's callback then updates the indicator.
         */
        override fun getTitleView(
            context: Context, index: Int
        ): IPagerTitleView {
            val title = ScalePagerTitleView(context)
            title.setText(titles[index])
            title.setTextSize(15.0f)
            title.minScale = .9f
            title.setNormalColor(ResourceUtils.getColor(context.resources, R.color.color_aaaaaa_content_text))
            title.setSelectedColor(ResourceUtils.getColor(context.resources, R.color.color_ff424242))

            title.setOnClickListener {
                fragment.binding.listPager.currentItem = index
            }
            return title
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolBar.setOnLeftImgBtnClickListener { finish() }
        val adapter = PagerListAdapter(requireActivity())
        binding.listPager.adapter = adapter
        // set up the tabs
        val indicator: MagicIndicator = binding.tabIndicator
        val navigator = CommonNavigator(requireContext())
        navigator.setScrollPivotX(0.65f)
        binding.listPager.registerOnPageChangeCallback(pageChangeListener)

        // Each category is tagged with its list position, so for categories [A, B] the models
        // carry indexes 0 and 1, matching the tab and page order.
        BillService.shared.fetchBillCategoryList().map {
            return@map it.mapIndexed { index, billCategoryItem ->
                BillCategoryItemUiModel.fromBillCategoryItem(billCategoryItem, index)
            }
        }.subscribeAndObserve({ billCategoryItems ->
            navigator.setAdapter(createAdapter(billCategoryItems.map { it.categoryName }
                .toTypedArray()))
            // The navigator gets its adapter before it is handed to the indicator, so the
            // indicator builds with the fetched titles.
            indicator.setNavigator(navigator)
            ViewPager2Helper.bind(indicator, binding.listPager)
            binding.listPager.currentItem = 0
            binding.listPager.offscreenPageLimit = 1
            // Every category gets an IncomeBillDetailsFragment whatever its type, and each page
            // keeps its category model for its own requests.
            adapter.setFragments(billCategoryItems.map<BillCategoryItemUiModel, BaseBillDetailsFragment> {
                IncomeBillDetailsFragment(it)
            }.toTypedArray())
            // Replaces the limit of 1 set above with the page count. With five categories, all
            // five pages stay created and keep their loaded lists while the user swipes.
            binding.listPager.offscreenPageLimit = adapter.itemCount
        }, {
            // A failed fetch is only logged, and the tabs and pager stay empty.
            LogUtil.e("tempLog", it.localizedMessage)
        }).addTo(disposables)
    }

    /** Holds the view's requests; cleared in onDestroyView. */
    private val disposables = CompositeDisposable()

    private var _binding: FragmentBillDetailsPagerBinding? = null

    /**
     * Throws if read before createView has inflated the layout.
     */
    private val binding get() = _binding!!

    private fun createAdapter(titles: Array<String>): TabAdapter {
        return TabAdapter(titles, this)
    }

    override fun onItemClick(item: BillCategoryItemUiModel, position: Int, text: String?) {
        // Category clicks need no handling here.
    }

    override fun createView(
        inflater: LayoutInflater, container: ViewGroup
    ): View {
        return FragmentBillDetailsPagerBinding.inflate(layoutInflater).also { _binding = it }.root
    }

    companion object {

        private const val TAG = "BillDetailsItemListPagerFragment"

        const val PAGE_LIMIT = 8

        fun newInstance() = BillDetailsItemListPagerFragment()
    }

    /**
     * Returns true so the back press counts as handled once the activity is closing.
     */
    override fun onBackPressed(): Boolean {
        finish()
        return true
    }

    /** The fragment is the whole content of its activity, so closing it closes the activity. */
    override fun finish() {
        activity?.finish()
    }

    /**
     * Unregistering the callback and clearing the pending category request keeps a late response
     * from touching the views of a destroyed layout. The binding is still set at this point.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.listPager.unregisterOnPageChangeCallback(pageChangeListener)
        disposables.clear()
    }
}
