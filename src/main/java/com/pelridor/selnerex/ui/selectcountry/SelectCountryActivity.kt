/*
 * Lets the user pick a country from a list fetched from UserService and returns the choice to the
 * caller as a "selectedCountry" extra. onCreate reads the "key" and "userId" extras, prepares the
 * adapter and layout manager, and starts loading. The result goes through onCountriesLoaded to
 * setupList. buildCountryList builds a sort key per country and fills indexItems, which the index
 * bar and the header decoration then share. onItemPicked decides from key and userId whether to
 * refuse the pick, return at once, or confirm first.
 */
package com.pelridor.selnerex.ui.selectcountry

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.activity.BaseActivity
import com.pelridor.selnerex.ui.login.adapter.SelectCountryAdapter
import com.pelridor.selnerex.ui.widget.indexbar.IndexBar
import com.pelridor.selnerex.utils.DrawableUtils
import com.pelridor.selnerex.utils.ScreenDimens
import com.pelridor.xchat_core.bean.ClientCountryV2Item
import com.pelridor.xchat_core.data.service.UserService
import com.pelridor.xchat_core.libcommon.widget.dialog.DialogManager
import com.pelridor.xchat_framework.util.subscribeAndObserve
import com.pelridor.xchat_framework.util.util.LanguageUtils
import com.pelridor.xchat_framework.util.util.toast
import androidx.recyclerview.widget.DividerItemDecoration as ListDividerDecoration
import app.filter2.FilterOption
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import pinyin.PinyinUtil
import sectionheader.SectionItemDecoration
import stickyheader.StickyHeaderDecoration
import java.util.Locale

class SelectCountryActivity : BaseActivity() {

    companion object {
        /**
         * Passes no extras, so key and userId stay 0 and a pick returns straight away with
         * RESULT_OK.
         */
        fun startForResult(activity: Activity, requestCode: Int) {
            val i = Intent(activity, SelectCountryActivity::class.java)
            activity.startActivityForResult(i, requestCode)
        }
    }

    /**
     * These lazy lookups resolve on first access, which must come after setContentView in
     * onCreate.
     */
    private val sideBarHint by lazy { findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tvSideBarHint) }
    private val indexBar by lazy { findViewById<IndexBar>(R.id.indexBar) }
    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.recycler_view) }
    
    private var adapter: SelectCountryAdapter? = null
    private lateinit var mManager: LinearLayoutManager
    /**
     * Holds one FilterOption per country, appended by buildCountryList and read by the index bar
     * and the section or sticky header decoration.
     */
    private val indexItems = ArrayList<FilterOption>()
    /**
     * A positive value blocks every pick; onItemPicked shows country_update_fail formatted with
     * this number.
     */
    private var key = 0L
    /**
     * A positive value makes a pick ask for confirmation before returning.
     */
    private var userId = 0L
    private var disposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_country)
        key = intent.getLongExtra("key", 0L)
        userId = intent.getLongExtra("userId", 0L)

        initTitleBar(getString(R.string.please_select_country))
        // initViews must run before loadData, since setupList uses the adapter and the lateinit
        // mManager.
        initViews()
        loadData()
    }

    private fun initViews() {
        adapter = SelectCountryAdapter()
        mManager = LinearLayoutManager(this)
        recyclerView.layoutManager = mManager
        adapter?.setOnItemClickListener { adapter, view, position ->
            onItemPicked(adapter.getItem(position) as ClientCountryV2Item)
        }
    }

    /**
     * The subscription joins the activity's disposables. Success flows to setupList and failure to
     * a toast.
     */
    fun loadData() {
        UserService.shared.fetchCountryListByRegion()
            .map { list -> list }
            .subscribeAndObserve(
                { list -> onCountriesLoaded(this, list) },
                { e -> onLoadError(e) }
            )
            .addTo(disposables)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (disposable != null && !disposable!!.isDisposed()) {
            disposable!!.dispose()
        }
    }

    private fun onCountriesLoaded(
        fragment: SelectCountryActivity,
        list: List<ClientCountryV2Item>
    ) {
        fragment.setupList(list)
    }

    private fun onLoadError(error: Throwable) {
        toast(error.localizedMessage)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setupList(list: List<ClientCountryV2Item>) {
        // An empty list leaves the screen with no adapter, index or decorations attached.
        if (list.isNotEmpty()) {
            val locale = Locale.getDefault()
            val newList: List<ClientCountryV2Item>
            // RTL layouts use type 0 whatever the language. Chinese locales use type 1, keyed on
            // countryNameCn. All others use type 2. Types 0 and 2 both key on countryName and
            // differ only in the header decoration chosen below.
            if (LanguageUtils.isRtl()) {
                newList = buildCountryList(list, 0)
            } else {
                if ("zh" == locale.language) {
                    newList = buildCountryList(list, 1)
                } else {
                    newList = buildCountryList(list, 2)
                }
            }
            // addData appends to the adapter, and the adapter is attached to the list only once it
            // has data.
            adapter?.addData(newList)
            recyclerView.adapter = adapter
            adapter?.notifyDataSetChanged()

            // indexItems has just been filled by buildCountryList, so the index bar must be set up
            // after it.
            indexBar.setHintView(sideBarHint)
                .setRealIndexEnabled(true)
                .setLayoutManager(mManager)
                .setSourceData(indexItems)
                .invalidate()

            // RTL gets a StickyHeaderDecoration with a 24 dp header; other layouts get a
            // SectionItemDecoration with the same text size, padding and background.
            if (LanguageUtils.isRtl()) {
                with(StickyHeaderDecoration(this, indexItems)) {
                    headerHeight = ScreenDimens.dpToPx(24)
                    // 12 sp is converted to pixels and truncated. With a scaledDensity of 3.0 that
                    // gives 36 px.
                    setTextSize(
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_SP,
                            12f,
                            resources.displayMetrics
                        ).toInt()
                    )
                    // 22 dp is converted the same way. At a density of 2.75, 60.5 truncates to 60
                    // px.
                    setTextPaddingLeft(
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            22f,
                            resources.displayMetrics
                        ).toInt()
                    )
                    setBackgroundColor(DrawableUtils.getColor(resources, R.color.select_country_list_bg))
                    recyclerView.addItemDecoration(this)
                    setData(indexItems)
                }
            } else {
                with(SectionItemDecoration(this, indexItems)) {
                    setTextSize(
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_SP,
                            12f,
                            resources.displayMetrics
                        ).toInt()
                    )
                    setTextPaddingLeft(
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            22f,
                            resources.displayMetrics
                        ).toInt()
                    )
                    setBackgroundColor(DrawableUtils.getColor(resources, R.color.select_country_list_bg))
                    recyclerView.addItemDecoration(this)
                    setData(indexItems)
                }
            }

            with(recyclerView) {
                // Orientation 1 is the vertical orientation of androidx DividerItemDecoration,
                // drawn in the list background colour.
                addItemDecoration(
                    ListDividerDecoration(
                        this@SelectCountryActivity,
                        1
                    ).apply {
                        setDrawable(
                            ColorDrawable(
                                DrawableUtils.getColor(
                                    this@SelectCountryActivity.resources,
                                    R.color.select_country_list_bg
                                )
                            ))
                    }
                )
            }
        }
    }

    /**
     * Returns the countries sorted by an uppercase pinyin key and fills indexItems as a side
     * effect. A type other than 0, 1 or 2 returns an empty list.
     */
    private fun buildCountryList(
        list: List<ClientCountryV2Item>,
        type: Int
    ): List<ClientCountryV2Item> {
        var sortList: List<ClientCountryV2Item> = emptyList()
        val size = list.size
        for (i in 0..<size) {
            // Adds one FilterOption per country, in input order. A type other than 0, 1 or 2 adds
            // an option with no query.
            with(FilterOption()) {
                when (type) {
                    1 -> setQuery(list[i].countryNameCn)
                    2 -> setQuery(list[i].countryName)
                    0 -> setQuery(list[i].countryName)
                }
                indexItems.add(this)
            }
        }
        // The key is built character by character through PinyinUtil.toPinyin. Each piece is
        // uppercased with Locale.ROOT so the result does not depend on locale-specific casing
        // rules. A two-character name yields its two uppercased pieces joined together.
        if (type == 1) {
            for (i in list.indices) {
                val countryNameCn = list[i].countryNameCn
                val sb = StringBuilder()
                countryNameCn.forEach { c ->
                    val pinyin = PinyinUtil.toPinyin(c)
                    sb.append(pinyin.uppercase(Locale.ROOT))
                }
                // The key is written onto the input items themselves, so the caller's objects are
                // changed.
                list[i].pinYin = sb.toString()
            }
            // sortedBy returns a new stable list ordered by plain String comparison, so "BRAZIL"
            // comes before "CHINA".
            sortList = list.sortedBy { it.pinYin }
        }
        if (type == 0 || type == 2) {
            for (i in list.indices) {
                val countryName = list[i].countryName
                val sb = StringBuilder()
                countryName.forEach { c ->
                    val pinyin = PinyinUtil.toPinyin(c)
                    sb.append(pinyin.uppercase(Locale.ROOT))
                }
                list[i].pinYin = sb.toString()
            }
            sortList = list.sortedBy { it.pinYin }
        }
        return sortList
    }

    private fun onItemPicked(item: ClientCountryV2Item) {
        // The dialog only informs the user; no result is set and the activity stays open.
        if (key > 0) {
            val format = String.format(getString(R.string.country_update_fail), key)

            dialogManager?.showOkDialog(
                format
            ) { }
        } else {
            // Without a positive userId, the pick is returned immediately.
            if (userId <= 0L) {
                val intent = Intent().apply {
                    putExtra("selectedCountry", item)
                }
                setResult(RESULT_OK, intent)
                finish()
            } else {
                // Cancel leaves the user on the list. OK returns the same result as the direct
                // path above.
                dialogManager?.showOkCancelDialog(
                    getString(R.string.country_update_tip),
                    true,
                    object : DialogManager.OkCancelDialogListener {
                        override fun onCancel() {

                        }

                        override fun onOk() {
                            val intent = Intent().apply {
                                putExtra("selectedCountry", item)
                            }
                            setResult(RESULT_OK, intent)
                            finish()
                        }

                    })
            }
        }
    }
}
