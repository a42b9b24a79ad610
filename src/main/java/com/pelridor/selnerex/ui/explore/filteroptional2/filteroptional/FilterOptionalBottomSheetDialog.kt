/*
 * Shows a bottom-sheet filter where the user picks a gender and a country, writing each choice
 * directly into the shared preloadModel. onCreate sets up the gender radio group, then loads the
 * country list asynchronously, groups it by continent and fills a ViewPager with one grid per
 * group, tied to a tab strip. Country taps return through onCountrySelected, which updates every
 * page and dismisses. Whatever path closes the dialog, onDetachedFromWindow hands the mutated
 * model to the delegate and drops the pending subscription.
 */
package com.pelridor.selnerex.ui.explore.filteroptional2.filteroptional

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.BaseAppCompatDialog
import com.pelridor.selnerex.databinding.DialogSheetBottomFilterOptionalBinding
import com.pelridor.selnerex.utils.DelegateFactory
import com.pelridor.selnerex.utils.DrawableUtils
import com.pelridor.selnerex.utils.ImageLoader
import com.pelridor.xchat_core.data.service.UserService
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.Dimens
import com.pelridor.xchat_framework.util.subscribeSafe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class FilterOptionalBottomSheetDialog(
    context: Context,
    val preloadModel: FilterOptionalPreloadModel
) : BaseAppCompatDialog(context, R.style.FallAnimationCommonDialog), CountrySelectListener {
    companion object {
        // 创建 Dialog 实例
        fun create(requireContext: Context, uiModel: FilterOptionalPreloadModel) =
            FilterOptionalBottomSheetDialog(requireContext, uiModel)
    }

    private lateinit var binding: DialogSheetBottomFilterOptionalBinding
    /**
     * Receives onFilterResult with preloadModel when the dialog's window detaches.
     */
    var delegate: FilterOptionalBottomSheetDialogDelegate? by DelegateFactory.create()
    /**
     * Holds the country-list subscription so it can be cleared on detach instead of reaching a
     * closed dialog.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogSheetBottomFilterOptionalBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Only the Session launch type turns on the gender column, the region label and reset;
        // other types keep the layout's own visibility.
        if (preloadModel.launchType == FilterOptionalPreloadModel.LaunchType.Session) {
            // 性别筛选
            binding.genderFilterColumnContainer.isVisible = true
            // 国家地区筛选
            binding.countryRegionLabelTextView.isVisible = true
            binding.resetButton.isVisible = true
            binding.resetButton.setOnClickListener { resetFilters() }
        }
        // Tags each radio button with the GenderType at its child position, so the buttons must
        // sit in enum declaration order; extra children would index past the enum.
        ImageLoader.forEachChildIndexed(binding.sexRadioGroup, binding.sexRadioGroup) { pos, view ->
            (view as? AppCompatRadioButton)?.tag = GenderType.values()[pos]
            // The preloaded gender is checked here, before the change listener exists, so
            // restoring it does not write back into the model.
            if (preloadModel.gender == view.tag) {
                (view as AppCompatRadioButton).isChecked = true
            }
        }
        window?.navigationBarColor = Color.WHITE
        // Every checkable child must carry a GenderType tag, or this cast fails when it is
        // checked.
        binding.sexRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            val selectedType = group.findViewById<RadioButton>(checkedId).tag as GenderType
            preloadModel.gender = selectedType
        }

        // 初始化 Pager 控件
        val viewSelectorAdapter = ViewSelectorAdapter()
        binding.viewPager.adapter = viewSelectorAdapter
        // Keeps one page on each side alive, so neighbouring grids are not rebuilt on every swipe.
        binding.viewPager.offscreenPageLimit = 1
        val tabItems = arrayOf(
            context.getString(R.string.s_1830_middle_east),
            context.getString(R.string.s_1830_asia),
            context.getString(R.string.s_1830_europe),
            context.getString(R.string.s_1830_africa),
            context.getString(R.string.s_1830_oceania)
        )
        // 是否是中东用户
        val isMiddleEast = CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo?.isMiddleEast
        // 初始化国家地区列表并分组
        val magicIndicator = binding.magicIndicator
        val commonNavigator = CommonNavigator(context)
        commonNavigator.scrollPivotX = 0.65f
        UserService.shared
            .fetchCountryListByRegion()
            .map { itemList ->
                var selectedPagePos = 0
                // Maps every country to a UI model while noting which page holds the preloaded
                // country; for example continent 3 gives page 2, and no match leaves page 0.
                val indicatorItems = itemList.map {
                    if (preloadModel.countryShort.equals(it.countryShort, ignoreCase = true)) {
                        selectedPagePos = it.continent - 1
                    }
                    CountryItemUiModel.create(it, isMiddleEast, preloadModel)
                }
                // groupBy keeps keys in order of first appearance, so page order follows the order
                // continents appear in the fetched list.
                val groupList = indicatorItems.groupBy { it.continent.toString() }
                Pair(selectedPagePos, groupList)
            }.subscribeSafe({ pair ->
                val (selectedPagePosition, listedCountryListByRegion) = pair
                // Builds one three-column RecyclerView per continent group; the group's index
                // becomes the adapter's page position used in selection callbacks.
                val views = listedCountryListByRegion.keys.mapIndexed { index, key ->
                    RecyclerView(context).apply {
                        layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
                        layoutManager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
                        isVerticalFadingEdgeEnabled = true
                        setFadingEdgeLength(Dimens.getDp12())
                        adapter = CountryItemListAdapter(
                            listedCountryListByRegion.getValue(key),
                            index,
                            preloadModel
                        ).apply {
                            setDelegate(this@FilterOptionalBottomSheetDialog)
                        }
                        setNestedScrollingEnabled(true)
                    }
                }
                viewSelectorAdapter.setViews(views)

                // 添加分组标题
                val tabTitles = listedCountryListByRegion.keys.mapIndexed { index, _ ->
                    tabItems.getOrNull(index) ?: context.getString(R.string.feed_back_others)
                }.toTypedArray()
                // The dialog is passed in so a tapped title can switch the pager.
                commonNavigator.adapter = TabAdapter(tabTitles, this@FilterOptionalBottomSheetDialog)
                magicIndicator.navigator = commonNavigator
                // Binding happens after the navigator has its adapter so the indicator follows
                // page scrolls, then the pager jumps to the preselected country's page.
                ViewPagerHelper.bind(magicIndicator, binding.viewPager)
                binding.viewPager.setCurrentItem(selectedPagePosition)
            }, {
                // On failure the error is only logged and the pager stays empty.
                LogUtil.e("tempLog", it.localizedMessage)
            })
            .addTo(disposables)
    }

    private inner class TabAdapter(
        private val tabItems: Array<String>,
        private val dialog: FilterOptionalBottomSheetDialog,
    ) : CommonNavigatorAdapter() {
        /**
         * One tab per group title, matching the number of pager pages.
         */
        override fun getCount(): Int {
            return tabItems.size
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val titleView = TabTitleView(context).apply {
                text = tabItems[index]
                setTextSize(16f)
                setNormalColor(DrawableUtils.getColor(context.resources, R.color.gray7))
                setSelectedColor(DrawableUtils.getColor(context.resources, R.color.color_ff424242))
                // Tapping a title moves the pager, which the bound indicator then follows.
                setOnClickListener {
                    dialog.binding.viewPager.currentItem = index
                }
            }
            return titleView
        }

        override fun getIndicator(context: Context): IPagerIndicator {
            val navigatorIndicator = LinePagerIndicator(context)
            // MODE_EXACTLY draws a fixed 23dp by 6dp line with 3dp rounded ends instead of
            // matching the title width.
            navigatorIndicator.mode = LinePagerIndicator.MODE_EXACTLY
            navigatorIndicator.lineHeight = UIUtil.dip2px(context, 6.0).toFloat()
            navigatorIndicator.lineWidth = UIUtil.dip2px(context, 23.0).toFloat()
            navigatorIndicator.roundRadius = UIUtil.dip2px(context, 3.0).toFloat()
            navigatorIndicator.startInterpolator = AccelerateInterpolator()
            navigatorIndicator.endInterpolator = DecelerateInterpolator(2.0f)
            navigatorIndicator.clearAnimation()
            navigatorIndicator.setColors(DrawableUtils.getColor(context.resources, R.color.colorAccent))
            return navigatorIndicator
        }
    }

    /**
     * Every page's adapter gets the same position and page pair so each can update its selection
     * state. The casts rely on every pager view being a RecyclerView holding a
     * CountryItemListAdapter, as built in onCreate.
     */
    override fun onCountrySelected(position: Int, pagePosition: Int, itemUIModel: CountryItemUiModel) {
        val adapter = binding.viewPager.adapter as ViewSelectorAdapter
        for (view in adapter.getViews()) {
            ((view as RecyclerView).adapter as CountryItemListAdapter)
                .setSelectedPosition(position, pagePosition)
        }
        preloadModel.countryShort = itemUIModel.countryShort
        preloadModel.countryName = itemUIModel.countryName
        // Dismissing detaches the window, which is where the updated model is reported to the
        // delegate.
        dismiss()
    }

    // 重置
    private fun resetFilters() {
        // 重置所有筛选回调到初始状态，并关闭对话框
        preloadModel.countryShort = null
        preloadModel.countryName = null
        preloadModel.gender = GenderType.All
        // Dismissing here reports the cleared model through onDetachedFromWindow.
        dismiss()
    }

    /**
     * Runs on every close, including outside taps, so gender changes already written into the
     * model are reported even without a country pick.
     */
    override fun onDetachedFromWindow() {
        delegate?.onFilterResult(preloadModel)
        disposables.clear()
        binding.viewPager.clearOnPageChangeListeners()
        super.onDetachedFromWindow()
    }

    /**
     * Stretches the window to full width at the bottom of the screen with a transparent decor
     * background; outside touches close it.
     */
    override fun onStart() {
        super.onStart()
        window?.decorView?.apply {
            window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
            window?.attributes?.gravity = Gravity.BOTTOM
            setBackgroundColor(Color.TRANSPARENT)
        }
        setCanceledOnTouchOutside(true)
    }
}
