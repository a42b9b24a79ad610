/*
 * Shows the country list with a side index bar and returns the country the user taps to the
 * calling activity. onCreate reads two long extras and creates the adapter. It then loads the
 * countries on an IO thread. When they arrive on the main thread, setupCountryList prepends an
 * "all" entry, and buildIndex sorts the list by an upper-cased pinYin key and fills indexList in
 * the same order. After that the adapter, index bar and item decorations are wired to the data. A
 * tap goes through finishWithCountry, which shows a dialog or sets the result and finishes,
 * depending on the two extras.
 */
package com.pelridor.selnerex.ui.login

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.promeg.pinyinhelper.Pinyin
import com.qualerix.library_utils.log.LogUtil
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.activity.BaseActivity
import com.pelridor.selnerex.ui.explore.filteroptional.DividerItemDecoration
import com.pelridor.selnerex.ui.login.adapter.SelectCountryAdapter
import com.pelridor.selnerex.ui.widget.indexbar.IndexBar
import com.pelridor.selnerex.ui.widget.indexbar.RtlSuspensionDecoration
import com.pelridor.selnerex.utils.ColorUtil
import com.pelridor.selnerex.utils.CountryUtils
import com.pelridor.selnerex.utils.Dimens
import com.pelridor.xchat_core.libcommon.widget.dialog.DialogManager
import com.pelridor.xchat_core.user.bean.CountryRegionInfo
import com.pelridor.xchat_framework.util.util.LanguageUtils as RtlUtil
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Collections
import java.util.Comparator
import java.util.Locale

class SelectCountryActivity : BaseActivity() {
    companion object {

        /**
         * The chosen country comes back to the caller's onActivityResult with RESULT_OK under the
         * "selectedCountry" extra, matched by requestCode.
         */
        fun launch(activity: Activity, requestCode: Int) {
            val intent = Intent(activity, SelectCountryActivity::class.java)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Read from the "key" extra and 0 when absent; any value above 0 makes every tap show a
     * failure dialog instead of returning a result.
     */
    private var key: Long = 0
    /**
     * Read from the "userId" extra; a positive value only matters when key is not positive, and
     * then a tap needs confirmation.
     */
    private var userId: Long = 0

    private val mTvSideBarHint: AppCompatTextView by lazy { findViewById<AppCompatTextView>(R.id.tvSideBarHint) }
    private val mIndexBar: IndexBar by lazy { findViewById<IndexBar>(R.id.indexBar) }
    private val mRecyclerView: RecyclerView by lazy { findViewById<RecyclerView>(R.id.recyclerView) }

    private var adapter: SelectCountryAdapter? = null

    private lateinit var mManager: LinearLayoutManager

    /**
     * Kept position-aligned with the adapter's list: after buildIndex, entry i holds the display
     * name of country i, and the index bar and decorations receive this list.
     */
    private val indexList = ArrayList<CountryIndexItem>()

    /**
     * Held so onDestroy can dispose the load and stop setupCountryList from running on a destroyed
     * activity.
     */
    private var disposable: Disposable? = null

    private fun setupRecyclerView() {
        adapter = SelectCountryAdapter()
        mManager = LinearLayoutManager(this)
        mRecyclerView.layoutManager = mManager
        // Registered before any data exists; the adapter is attached to the RecyclerView only once
        // the list has loaded.
        adapter?.setOnItemClickListener { adapter, _, position ->
            finishWithCountry(adapter.getItem(position) as CountryRegionInfo)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setupCountryList(list: MutableList<CountryRegionInfo>) {
        // An empty list leaves the screen with no adapter, index bar data or decorations.
        if (list.isNotEmpty()){
            // Only the first entry is checked, so a list that already starts with an "all" entry
            // does not get a second one.
            if (list[0].abbreviation != "all") {
                val countryRegionInfo = CountryRegionInfo()
                countryRegionInfo.name = getString(R.string.all_country)
                countryRegionInfo.nameCn = countryRegionInfo.name
                countryRegionInfo.abbreviation = "all"
                list.add(0, countryRegionInfo)
            }
            val locale: Locale = Locale.getDefault()

            // RTL wins over language: an RTL Chinese locale still uses mode 0 and indexes by name,
            // not nameCn.
            if (RtlUtil.isRtl()) {
                buildIndex(list, 0)
            } else {

                if ("zh" == locale.language) {
                    buildIndex(list, 1)
                } else {
                    buildIndex(list, 2)
                }
            }

            // The list was sorted in place by buildIndex, so the adapter gets the same order that
            // indexList describes.
            adapter?.addData(list)
            mRecyclerView.adapter = adapter
            adapter?.notifyDataSetChanged()

            // Relies on mManager and indexList already being set, which is why setupRecyclerView
            // must run before data arrives.
            mIndexBar.a(mTvSideBarHint)
                    .a(true)
                    .a(mManager)
                    .a(indexList)
                    .invalidate()

            // Both branches pass 12sp and 22dp, converted to whole pixels, plus the list
            // background color; only the RTL branch also sets its field a to 24dp in pixels.
            if (RtlUtil.isRtl()) {
                val decoration = RtlSuspensionDecoration(this, indexList)
                decoration.a = Dimens.dpToPx(24)
                decoration.b(
                        TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_SP, 12f,
                                resources.displayMetrics
                        ).toInt()
                )
                decoration.c(
                        TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 22f,
                                resources.displayMetrics
                        ).toInt()
                )
                decoration.a(
                        ColorUtil.getColor(
                                resources,
                                R.color.select_country_list_bg
                        )
                )
                mRecyclerView.addItemDecoration(decoration)
                decoration.a(indexList)
            } else {
                val decoration = SuspensionDecoration(this, indexList)
                decoration.b(
                        TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_SP, 12f,
                                resources.displayMetrics
                        ).toInt()
                )
                decoration.c(
                        TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 22f,
                                resources.displayMetrics
                        ).toInt()
                )
                decoration.a(
                        ColorUtil.getColor(
                                resources,
                                R.color.select_country_list_bg
                        )
                )
                mRecyclerView.addItemDecoration(decoration)
                decoration.a(indexList)
            }

            // The divider uses the same background color, wrapped in a ColorDrawable.
            mRecyclerView.addItemDecoration(
                    DividerItemDecoration(
                            this,
                            1
                    )
                            .apply {
                                val color =
                                        ColorUtil.getColor(
                                                resources,
                                                R.color.select_country_list_bg
                                        )
                                a = ColorDrawable(color)
                            }
            )
        }

    }

    fun loadData() {
        // The list is read off the main thread, and the result is delivered on it, because
        // setupCountryList touches views. The cast requires a mutable list, since the "all" entry
        // is inserted at index 0.
        disposable = Single.create { e: SingleEmitter<List<CountryRegionInfo>> ->
            e.onSuccess(CountryUtils.getCountryList(this))
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { list ->
                    setupCountryList(list as ArrayList<CountryRegionInfo>)
                }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_country)
        // Both extras default to 0, which selects the plain return path in finishWithCountry.
        key = intent.getLongExtra("key", 0L)
        userId = intent.getLongExtra("userId", 0L)
        initTitleBar(getString(R.string.please_select_country))

        // Must come before loadData: setupCountryList uses the adapter and the lateinit mManager,
        // which would throw if not yet assigned.
        setupRecyclerView()

        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Skips dispose when the load already finished or was disposed.
        disposable?.takeIf {
            !it.isDisposed
        }?.dispose()
    }


    /**
     * Orders by the precomputed pinYin string, not by the displayed name; for example "CHAD" sorts
     * before "CHILE".
     */
    private class PinyinComparator : Comparator<CountryRegionInfo> {
        override fun compare(o1: CountryRegionInfo, o2: CountryRegionInfo): Int {
            return compareValues(o1.pinYin, o2.pinYin)
        }
    }

    private class PinyinComparatorAlt : Comparator<CountryRegionInfo> {
        override fun compare(o1: CountryRegionInfo, o2: CountryRegionInfo): Int {
            return compareValues(o1.pinYin, o2.pinYin)
        }
    }

    // mode 0: RTL locale, 1: Chinese names, 2: default names
    private fun buildIndex(list: MutableList<CountryRegionInfo>, mode: Int) {
        // First pass sizes indexList to the list; these names are in unsorted order and are
        // overwritten in the last loop.
        val size = list.size
        for (index in 0 until size) {
            val item = CountryIndexItem()
            when (mode) {
                0 -> item.name = list[index].name
                1 -> item.name = list[index].nameCn
                2 -> item.name = list[index].name
            }
            indexList.add(item)
        }

        indexList.forEach {
            LogUtil.d("countryList", it.name)
        }
        // The sort key is built from each character of nameCn, converted by Pinyin.toPinyin and
        // upper-cased with Locale.ROOT, so the ordering does not depend on the device locale.
        if (mode == 1) {
            val size = list.size
            for (index in 0 until size) {
                val sb = StringBuilder()
                val s: String = list[index].nameCn
                for (x in s.indices) {
                    sb.append(Pinyin.toPinyin(s[x]).uppercase(Locale.ROOT))
                }
                list[index].pinYin = sb.toString()
            }

            // Sorting rearranges list itself, so the adapter later sees the sorted order.
            if (list.size > 1) {
                Collections.sort(list, PinyinComparator())
            }
        }


        // Modes 0 and 2 build the same key from name; they differ only in which decoration
        // setupCountryList picks.
        if (mode == 0 || mode == 2) {
            val size = list.size
            for (index in 0 until size) {
                val sb = StringBuilder()
                val s: String = list[index].name
                for (x in s.indices) {
                    sb.append(Pinyin.toPinyin(s[x]).uppercase(Locale.ROOT))
                }
                list[index].pinYin = sb.toString()
            }
            if (list.size > 1) {
                Collections.sort(list, PinyinComparatorAlt())
            }
        }
        // Uses the outer size taken before sorting, which still equals list.size, and realigns
        // each indexList name with the sorted list position by position.
        for (index in 0 until size) {
            indexList[index].name = if (mode == 1) list[index].nameCn else list[index].name
        }
    }

    private fun finishWithCountry(info: CountryRegionInfo) {

        // key is tested first, so key=5 with userId=9 shows the failure dialog with 5 formatted
        // into the text; no result is set and the screen stays open.
        when {
            key > 0 -> {
                val text = String.format(getString(R.string.country_update_fail), key)
                dialogManager.showOkDialog(text, EmptyOkListener)
            }
            userId > 0 -> {
                // Cancel does nothing, leaving the screen open so the user can pick again.
                dialogManager.showOkCancelDialog(getString(R.string.country_update_tip), true, object : DialogManager.OkCancelDialogListener {
                    override fun onCancel() {
                    }

                    override fun onOk() {
                        setResult(Activity.RESULT_OK, Intent().putExtra("selectedCountry", info))
                        finish()
                    }
                })
            }
            else -> {
                setResult(Activity.RESULT_OK, Intent().putExtra("selectedCountry", info))
                finish()
            }
        }

    }

    /**
     * Shared listener for the failure dialog; OK only dismisses it and does not finish or set a
     * result.
     */
    private object EmptyOkListener : DialogManager.OkDialogListener {
        override fun onOk() {
        }
    }
}
