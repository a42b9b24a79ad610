/*
 * Shows a bottom sheet where the user picks a country from pages grouped by continent, and in
 * Session mode also a gender or a reset. onCreate inflates the views, then fetches the country
 * list, maps it to CountryItemUIModel, groups it by continent and, in the profile editor, filters
 * the groups by the user's guild. setupPages turns each group into a RecyclerView page and binds
 * the tab strip. Every choice is written straight into the shared preloadModel, and when the
 * window detaches the delegate receives that model.
 */
package com.pelridor.selnerex.ui.explore.filteroptional2.filteroptional

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.databinding.DialogSheetBottomFilterOptionalBinding as FilterSheetBinding
import app.dialog2.PresentationDialog
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.R
import com.pelridor.selnerex.utils.DrawableUtils
import com.pelridor.selnerex.utils.createEmptyWeakDelegate
import com.pelridor.selnerex.utils.forEachRadioButton
import com.pelridor.selnerex.ui.explore.filteroptional.GenderType
import app.explore.PreloadListener as FilterOptionalBottomSheetDialogDelegate
import com.pelridor.xchat_core.data.service.UserService
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.ScreenUtil2
import com.pelridor.xchat_framework.util.subscribeAndObserve
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import app.identity.ScaleView as ScalePagerTitleView

class FilterOptionalDialog(context: Context, private var preloadModel: FilterOptionalPreloadModel) :
    PresentationDialog(context, R.style.FallAnimationCommonDialog), ItemSelectListener {

    private lateinit var binding: FilterSheetBinding
    /**
     * Gets the final preloadModel from onDetachedFromWindow, whether the sheet closed through a
     * pick, a reset or an outside tap.
     */
    var delegate: FilterOptionalBottomSheetDialogDelegate? by createEmptyWeakDelegate()

    companion object {
        fun newInstance(
            requireContext: Context,
            uiModel: FilterOptionalPreloadModel
        ): FilterOptionalDialog {
            return FilterOptionalDialog(requireContext, uiModel)
        }
    }

    /**
     * Called by each page's CountryItemListAdapter (see setupPages). It pushes the same selection
     * to every page, passing lv2Position first and lv1Position second, so the other pages can
     * update their selected state. It then stores the country in preloadModel, and dismiss leads
     * on to onDetachedFromWindow. The casts hold because setupPages makes every page a
     * RecyclerView with a CountryItemListAdapter.
     */
    override fun onItemSelected(lv1Position: Int, lv2Position: Int, itemUIModel: CountryItemUIModel) {
        val adapter = binding.viewPager.adapter as ViewSelectorAdapter
        adapter.views.forEach { view ->
            val recyclerView = view as RecyclerView
            val knAdapter = recyclerView.adapter as CountryItemListAdapter
            knAdapter.setSelectedPosition(lv2Position, lv1Position)
        }
        preloadModel.countryAbbr = itemUIModel.countryAbbr
        preloadModel.countryName = itemUIModel.countryName
        dismiss()
    }

    private fun createTitleAdapter(ss: Array<String>) = FilterTitleAdapter(ss)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so it must be assigned here before onItemSelected or
        // onDetachedFromWindow read it.
        binding = FilterSheetBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Only Session mode reveals the gender column, the recommend text and the reset button.
        // Other modes keep the layout's default visibility.
        if (preloadModel.launchType == FilterOptionalPreloadModel.LaunchType.Session) {
            binding.genderFilterColumnContainer.visibility = View.VISIBLE
            binding.recommendTextView.visibility = View.VISIBLE
            binding.resetButton.visibility = View.VISIBLE
            binding.resetButton.setOnClickListener {
                onCloseClick(it)
            }
        }

        // The radio buttons are tagged and pre-checked before the listener is attached on the next
        // lines, so restoring the saved gender does not call onSexChecked.
        binding.sexRadioGroup.forEachRadioButton(binding.sexRadioGroup) { index, view ->
            bindSexButton(index, view)
        }
        window?.navigationBarColor = Color.WHITE

        binding.sexRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            onSexChecked(group, checkedId)
        }

        val pagerAdapter = ViewSelectorAdapter()
        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.offscreenPageLimit = 1

        // Indexed by continent number minus one (see setupPages): continent 1 maps to the first
        // title and continent 5 to the last.
        val titles = arrayOf(
            context.getString(R.string.s_1830_middle_east),
            context.getString(R.string.s_1830_asia),
            context.getString(R.string.s_1830_europe),
            context.getString(R.string.s_1830_africa),
            context.getString(R.string.s_1830_oceania)
        )

        val cacheLoginUserInfo = CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo
        // May be null. It is read once and passed unchanged to the factory for every item.
        val isMiddleEast = cacheLoginUserInfo?.isMiddleEast

        val indicator = binding.magicIndicator
        val navigator = CommonNavigator(context)
        navigator.setScrollPivotX(0.65F)

        UserService.shared.fetchCountryListByRegion()
            .map { list ->
                val cacheLoginUserInfo = CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo
                var defaultPagePosition = 0
                // If several countries match the abbreviation, the last one wins. groupBy keeps
                // keys in first-appearance order, so pages follow the order of the fetched list,
                // not the continent numbers.
                val uiModels = list.map {
                    if (preloadModel.countryAbbr.equals(it.countryShort, ignoreCase = true)) {
                        // Holds the matching continent until the grouped pages are known, then
                        // becomes that group's page index.
                        defaultPagePosition = it.continent
                    }
                    CountryItemUIModel.factory.from(it, isMiddleEast, preloadModel)
                }.groupBy { it.continent.toString() }
                    // In the profile editor a guild in continent "1" only keeps group "1", any other guild drops it
                    .filter {
                        val guild = cacheLoginUserInfo?.guild
                        if (preloadModel.isInUserInfoModifyActivity && guild != null) {
                            // A guild with no continent keeps every group, as do all launches
                            // outside the profile editor and users without a guild.
                            if (guild.continent != null) {
                                if ("1" == guild.continent){
                                    it.key == "1"
                                }else {
                                    if (it.key == "1"){
                                        false
                                    }else{
                                        true
                                    }
                                }
                            }else{
                                true
                            }
                        } else {
                            true
                        }
                    }

                // The continent is turned into a page index. For example, a match in continent 3
                // with keys ["1","3","4"] gives page 1. With no match, "0" is not a key, so
                // indexOf gives -1, which becomes 0. A match whose group was filtered out also
                // ends up on page 0.
                Pair(uiModels.keys.indexOf(defaultPagePosition.toString()).coerceAtLeast(0), uiModels)
            }
            .subscribeAndObserve(
                onSuccess = { pair ->
                    setupPages(pagerAdapter, navigator, indicator, titles, pair)
                },
                onError = ::logError
            )
            .addTo(disposables)
    }

    /**
     * Clearing the disposables drops a fetch that is still pending, so setupPages cannot run after
     * the window is gone.
     */
    override fun onDetachedFromWindow() {
        delegate?.onPreloadModel(preloadModel)
        disposables.clear()
        binding.viewPager.clearOnPageChangeListeners()
        super.onDetachedFromWindow()
    }

    override fun onStart() {
        super.onStart()
        window?.decorView?.apply {
            // The sheet spans the full width and sits at the bottom. Colour
            // 0 makes the decor view transparent.
            window?.attributes?.width = MATCH_PARENT
            window?.attributes?.gravity = Gravity.BOTTOM
            setBackgroundColor(0)
        }
        // An outside tap cancels and dismisses the sheet. The country and gender already written
        // to preloadModel are kept.
        setCanceledOnTouchOutside(true)
    }

    /**
     * A failed fetch is only logged. The sheet stays open with no country pages.
     */
    private fun logError(error: Throwable) {
        LogUtil.e("tempLog", error.localizedMessage)
    }

    /**
     * Creates one three-column RecyclerView page per group. The group's index is given to the
     * adapter as its page position, so the tabs, pages and adapters share one order.
     */
    private fun setupPages(
        pagerAdapter: ViewSelectorAdapter,
        navigator: CommonNavigator,
        indicator: MagicIndicator,
        titles: Array<String>,
        pair: Pair<Int, Map<String, List<CountryItemUIModel>>>
    ) {
        val defaultPagePosition = pair.first
        val groups = pair.second

        pagerAdapter.views = groups.keys.mapIndexed { index, groupKey ->
            RecyclerView(context).apply {
                layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
                layoutManager = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
                isVerticalFadingEdgeEnabled = true
                setFadingEdgeLength(ScreenUtil2.dp12Px)
                // getValue cannot miss here, because the key comes from groups.keys.
                adapter = CountryItemListAdapter(groups.getValue(groupKey), index, preloadModel).also {
                    it.delegate = this@FilterOptionalDialog
                }
                isNestedScrollingEnabled = true
            }
        }

        navigator.setAdapter(createTitleAdapter(groups.keys.map {
            // Keys come from Int.toString, so toInt always parses them. For example, "2" gives
            // titles[1], while "0" or "7" fall outside the array and show the "others" string.
            titles.getOrNull(it.toInt() - 1) ?: context.getString(R.string.feed_back_others)
        }.toTypedArray()))
        indicator.setNavigator(navigator)
        ViewPagerHelper.bind(indicator, binding.viewPager)
        // Set last, once the pages and indicator exist, so the opening page is the one for the
        // preselected country.
        binding.viewPager.currentItem = defaultPagePosition
    }

    private fun onCloseClick(view: View) {
        resetAndDismiss()
    }

    /**
     * The button at position index gets GenderType.values()[index] as its tag, so the button order
     * must match the enum order. Any extra button would throw here.
     */
    private fun bindSexButton(index: Int, childView: View) {
        (childView as? AppCompatRadioButton)?.tag = GenderType.values()[index]
        if (preloadModel.genderType == childView.tag) {
            (childView as AppCompatRadioButton).isChecked = true
        }
    }

    /**
     * Reads the tag set by bindSexButton. The new gender is written to the model at once, with no
     * separate confirm step.
     */
    private fun onSexChecked(group: RadioGroup, checkedId: Int) {
        val newGender = group.findViewById<RadioButton>(checkedId).tag as GenderType
        preloadModel.genderType = newGender
    }

    /**
     * Clears the country and sets gender back to All. onDetachedFromWindow then hands this cleared
     * model to the delegate.
     */
    private fun resetAndDismiss() {
        preloadModel.countryAbbr = null
        preloadModel.countryName = null
        preloadModel.genderType = GenderType.All
        dismiss()
    }

    /**
     * One tab per title. setupPages builds the titles from groups.keys, so tab i matches page i.
     */
    inner class FilterTitleAdapter(private val titles: Array<String>): CommonNavigatorAdapter() {
        override fun getCount(): Int {
            return titles.size
        }

        /**
         * Draws a fixed-width bar 23 dp wide and 6 dp tall. A 3 dp radius is half the height, so
         * both ends are fully rounded.
         */
        override fun getIndicator(context: Context): IPagerIndicator {
            val indicator = LinePagerIndicator(context)
            indicator.setMode(LinePagerIndicator.MODE_EXACTLY)
            indicator.setLineHeight(UIUtil.dip2px(context, 6.0).toFloat())
            indicator.setLineWidth(UIUtil.dip2px(context, 23.0).toFloat())
            indicator.setRoundRadius(UIUtil.dip2px(context, 3.0).toFloat())
            indicator.setStartInterpolator(AccelerateInterpolator())
            indicator.setEndInterpolator(DecelerateInterpolator(2.0f))
            indicator.clearAnimation()
            indicator.setColors(DrawableUtils.getColor(context.resources, R.color.colorAccent))
            return indicator
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val view = ScalePagerTitleView(context)
            view.setText(titles[index])
            view.textSize = 16.0F
            view.setNormalColor(DrawableUtils.getColor(context.resources, R.color.gray7))
            view.setSelectedColor(DrawableUtils.getColor(context.resources, R.color.color_ff424242))
            // The click only moves the pager. ViewPagerHelper.bind keeps the indicator in step
            // with the page change.
            view.setOnClickListener {
                binding.viewPager.currentItem = index
            }
            return view
        }

    }
}
