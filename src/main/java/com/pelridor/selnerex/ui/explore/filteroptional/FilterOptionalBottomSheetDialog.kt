/*
 * Shows a full-screen bottom sheet where the user picks a gender and a country, editing a
 * FilterUiModel that is passed to the delegate when the dialog's window detaches. onCreate
 * inflates the layout, links the radio buttons to GenderType values and loads the country list on
 * an io thread. The list then arrives on the main thread in setupCountryList, which adds an "all"
 * entry, sorts the list through buildCountryItems, and connects the adapter, index bar and section
 * decorations to the shared countryItems list. Choosing a country or pressing reset changes
 * uiModel and then dismisses, and the detach callback reports the model that results.
 */
package com.pelridor.selnerex.ui.explore.filteroptional

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.promeg.pinyinhelper.Pinyin
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.qualerix.library_utils.log.LogUtil
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration
import com.pelridor.selnerex.R
import com.pelridor.selnerex.databinding.DialogSheetBottomFilterOptionalBinding
import com.pelridor.selnerex.ui.login.CountryIndexItem
import com.pelridor.selnerex.ui.login.adapter.SelectCountryAdapter
import com.pelridor.selnerex.ui.widget.indexbar.RtlSuspensionDecoration
import com.pelridor.selnerex.utils.ColorUtil
import com.pelridor.selnerex.utils.CountryUtils
import com.pelridor.selnerex.utils.NullSafeDelegate
import com.pelridor.selnerex.utils.forEachIndexed
import com.pelridor.xchat_core.user.bean.CountryRegionInfo
import com.pelridor.xchat_framework.util.util.LanguageUtils as RtlUtil
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale

/**
 * optional filter UI
 *
 * @see com.pelridor.selnerex.ui.explore.filteroptional.FilterUiModel to see which filters be defined
 *
 */
class FilterOptionalBottomSheetDialog(
    context: Context, uiModel: FilterUiModel
): BottomSheetDialog(context, R.style.FilterOptionalBottomSheetDialog) {
    companion object Factory {
        fun create(requireContext: Context, uiModel: FilterUiModel): FilterOptionalBottomSheetDialog {
            return FilterOptionalBottomSheetDialog(requireContext, uiModel)
        }
    }

    /**
     * Assigned in onCreate, and the lazy view accessors below read it, so touching them before
     * onCreate throws.
     */
    private lateinit var binding: DialogSheetBottomFilterOptionalBinding

    /**
     * Read from outside, written only here: resetFilter swaps in a new object, while the gender
     * listener and selectCountry change the current one in place.
     */
    var uiModel: FilterUiModel = uiModel
        private set

    private var delegate: FilterDelegate? by NullSafeDelegate()

    private val indexBar by lazy {
        binding.indexBar
    }

    private val recyclerView: RecyclerView by lazy {
        binding.recyclerView
    }

    private lateinit var layoutManager: LinearLayoutManager

    /**
     * Filled by buildCountryItems and shared with the index bar and the section decoration, so its
     * entry i has to describe row i of the adapter.
     */
    private val countryItems = mutableListOf<CountryIndexItem>()
    private var adapter: SelectCountryAdapter? = null

    /**
     * The old model object is left untouched; only the field points to a new one with
     * GenderType.All and no country, which onDetachedFromWindow then reports.
     */
    private fun resetFilter() {
        uiModel = FilterUiModel.create(GenderType.All, null)
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DialogSheetBottomFilterOptionalBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Stretches the dialog window to the whole screen in both directions.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // Only hides the row; the radio buttons are still tagged and listened to below.
        binding.genderFilterColumnContainer.isVisible = uiModel.isGenderFilterAvailable()
        binding.resetButton.setOnClickListener {
            resetFilter()
        }

        // Tag each radio button with its gender type and check the currently selected one
        binding.sexRadioGroup.forEachIndexed(binding.sexRadioGroup) { index, view ->
            (view as? AppCompatRadioButton)?.tag = GenderType.values()[index]
            // Tags come from the child index, so child 0 gets All, child 1 Male and child 2
            // Female. Any non-radio child still uses up an index.
            if (uiModel.selectedGenderType == view.tag) {
                (view as AppCompatRadioButton).isChecked = true
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window?.navigationBarColor = Color.WHITE
        }


        // The checked button's tag is cast to GenderType, so this depends on every button in the
        // group having been tagged in the loop above.
        binding.sexRadioGroup.setOnCheckedChangeListener { radioGroup, i ->
            uiModel.selectedGenderType = radioGroup.findViewById<RadioButton>(i).tag as GenderType
        }

        adapter = SelectCountryAdapter()
        layoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = layoutManager
        adapter?.setOnItemClickListener { baseQuickAdapter, view, position ->
            selectCountry(baseQuickAdapter.getItem(position) as CountryRegionInfo)
        }

        // The list is read on an io thread and handed to setupCountryList on the main thread;
        // onDetachedFromWindow disposes the subscription.
        disposable = Single.create<List<CountryRegionInfo>> { it.onSuccess(CountryUtils.getCountryList(context)) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { t ->
                setupCountryList(t as ArrayList<CountryRegionInfo>)
            }

        binding.recyclerView.isNestedScrollingEnabled = true
        binding.recyclerView.setHasFixedSize(true)
    }

    /**
     * Runs on any detach, including swipe-away or back, and reports whatever uiModel holds at that
     * moment, before the load is disposed.
     */
    override fun onDetachedFromWindow() {
        getFilterDelegate()?.onFilterUpdate(uiModel)
        super.onDetachedFromWindow()
        disposable?.dispose()
    }

    fun setFilterDelegate(delegate: FilterDelegate?) {
        this.delegate = delegate
    }

    fun getFilterDelegate(): FilterDelegate? {
        return delegate
    }

    private var disposable: Disposable? = null

    /**
     * Stores the abbreviation, not the display name; the dismiss that follows triggers the report
     * to the delegate.
     */
    private fun selectCountry(country: CountryRegionInfo) {
        uiModel.selectedCountry = country.abbreviation
        dismiss()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setupCountryList(countryInfoList: MutableList<CountryRegionInfo>) {
        if (countryInfoList.isNotEmpty()) {
            // The "all" entry is added only when it is not already first. It is then sorted with
            // the others by its localized name, so it does not stay pinned to the top.
            if ("all" != countryInfoList[0].abbreviation) {
                val firstCountry = CountryRegionInfo().apply {
                    name = context.getString(R.string.all_country)
                    // Copies the name so Chinese mode, which reads nameCn, shows the same
                    // localized text.
                    nameCn = name
                    abbreviation = "all"
                }
                countryInfoList.add(0, firstCountry)
            }

            // RTL layouts choose mode 0, a "zh" locale chooses 1, and any other locale chooses 2;
            // modes 0 and 2 behave the same in buildCountryItems.
            val locale = Locale.getDefault()
            if (RtlUtil.isRtl()) {
                buildCountryItems(countryInfoList, 0)
            } else {
                if ("zh" == locale.language) {
                    buildCountryItems(countryInfoList, 1)
                } else {
                    buildCountryItems(countryInfoList, 2)
                }
            }

            // The list is added only after buildCountryItems has sorted it in place, so adapter
            // rows line up with the renamed countryItems.
            adapter?.addData(countryInfoList)
            recyclerView.adapter = adapter
            adapter?.notifyDataSetChanged()

            // The index bar scrolls the layoutManager to the position of whichever index is
            // touched in countryItems and shows the pressed letter in the balloon view.
            indexBar
                .setPressedShowTextView(binding.balloonTextView)
                .setNeedRealIndex(true)
                .setLayoutManager(layoutManager)
                .setSourceData(countryItems)
                .invalidate()
            // RTL layouts get RtlSuspensionDecoration with 12sp title text, a 22dp title height
            // and the list background color.
            if (RtlUtil.isRtl()) {
                val mDecoration =
                    RtlSuspensionDecoration(context, countryItems).apply {
                        setTitleFontSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                            12f,
                            context.resources.displayMetrics)
                            .toInt())
                        setTitleHeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            22f,
                            context.resources.displayMetrics)
                            .toInt())
                        setTitleBgColor(ColorUtil.getColor(context.resources, R.color.select_country_list_bg))
                    }
                recyclerView.addItemDecoration(mDecoration)
                mDecoration.setData(countryItems)
            } else {
                // Other layouts use the library's SuspensionDecoration on the same countryItems
                // list.
                val mDecoration =
                    SuspensionDecoration(context, countryItems).apply {
                        b(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                            12f,
                            context.resources.displayMetrics)
                            .toInt())
                        c(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            22f,
                            context.resources.displayMetrics)
                            .toInt())
                        a(ColorUtil.getColor(context.resources, R.color.select_country_list_bg))
                    }

                recyclerView.addItemDecoration(mDecoration)
                mDecoration.a(countryItems)
            }

            // Added last, after the section decoration; it draws dividers in the same list
            // background color.
            recyclerView
                .addItemDecoration(
                    DividerItemDecoration(context, LinearLayoutManager.VERTICAL)
                        .apply {
                            val color =
                                ColorUtil.getColor(context.resources, R.color.select_country_list_bg)
                            divider = ColorDrawable(color)
                        })
        }
    }

    /**
     * This appends to countryItems without clearing it, so calling it again would duplicate the
     * entries. After the sort below, countryItems is renamed to follow the sorted list order.
     */
    private fun buildCountryItems(
        countryInfoList: MutableList<CountryRegionInfo>,
        displayMode: Int
    ) {
        // Builds one entry per country, in the order before sorting.
        for (i in countryInfoList.indices) {
            val item = CountryIndexItem()
            when (displayMode) {
                0 ->
                    item.setName(countryInfoList[i].name)
                1 ->
                    item.setName(countryInfoList[i].nameCn)
                2 ->
                    item.setName(countryInfoList[i].name)
            }
            countryItems.add(item)
        }

        for (i in countryItems.indices) {
            LogUtil.d("countryList", countryItems[i].getName())
        }

        // In Chinese mode the sort key joins the uppercased Pinyin.toPinyin result of each nameCn
        // character.
        if (1 == displayMode) {
            for (i in countryInfoList.indices) {
                val pinYin = StringBuilder()
                val countryNameCn = countryInfoList[i].nameCn
                for (index in 0 until countryNameCn.length) {
                    pinYin.append(Pinyin.toPinyin(countryNameCn.get(index)).uppercase())
                }
                countryInfoList[i].pinYin = pinYin.toString()
            }

            // A list of 0 or 1 entries is left as is; for larger lists the sort is stable, so
            // names with equal keys keep their order.
            if (countryInfoList.size > 1) {
                countryInfoList.sortWith(compareBy<CountryRegionInfo> { it.pinYin })
            }
        }

        // Modes 0 and 2 build the same kind of key from name instead of nameCn.
        if (0 == displayMode || 2 == displayMode) {
            for (i in countryInfoList.indices) {
                val pinYin = StringBuilder()
                val countryNameEng = countryInfoList[i].name
                for (index in 0 until countryNameEng.length) {
                    pinYin.append(Pinyin.toPinyin(countryNameEng.get(index)).uppercase())
                }
                countryInfoList[i].pinYin = pinYin.toString()
            }

            if (countryInfoList.size > 1) {
                countryInfoList.sortWith(compareBy<CountryRegionInfo> { it.pinYin })
            }
        }
        // Only the first countryInfoList.size entries are renamed, so a 3-country list renames
        // countryItems 0 to 2 after sorted positions 0 to 2.
        for (i in countryInfoList.indices) {
            countryItems[i].setName(if (displayMode == 1) countryInfoList[i].nameCn else countryInfoList[i].name)
        }
    }
}
