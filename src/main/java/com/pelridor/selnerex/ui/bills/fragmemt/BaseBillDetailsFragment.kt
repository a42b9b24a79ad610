/*
 * Provides the shared screen for paged bill lists: a pull-to-refresh layout, a date picker, an
 * optional sub-type strategy picker and a jump-to-today button. Each of these sets pageIndex back
 * to 1 and calls the abstract requestPage(true). Subclasses supply the loading and may supply
 * subTypeItems, which decides whether the strategy button shows and what its picker lists.
 * selectedTimeMillis and currentStrategyId hold the filters a subclass can read when it builds a
 * request. Sticky date headers are computed by adapter position from billItems, which is expected
 * to mirror the adapter's rows.
 */
package com.pelridor.selnerex.ui.bills.fragmemt

import android.animation.ObjectAnimator
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.dalnetec.ConsumeStrategyBottomSheetDialog
import app.dalnetec.ConsumeStrategyItem
import app.dalnetec.ConsumeStrategyBottomSheetDialogDelegate
import app.dalnetec.ConsumeStrategyPreloadModel
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.fragment.BaseFragment
import com.pelridor.selnerex.ui.widget.CustomLinearLayoutManager
import com.pelridor.xchat_core.bills.bean.BillItemEntity
import com.pelridor.xchat_core.bills.bean.BillRecordGetSubTypeItem
import com.pelridor.xchat_framework.util.util.AccountUtils
import com.pelridor.xchat_framework.util.util.DateTimeUtils
import decoration.GroupHeaderCallback
import decoration.GroupHeaderDecoration
import app.ui.DensityUtils
import app.logging.Logger
import app.timepicker.DateSelectedListener
import app.timepicker.TimePickerBottomDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

abstract class BaseBillDetailsFragment : BaseFragment(), View.OnClickListener, OnDateSetListener, ConsumeStrategyBottomSheetDialogDelegate, DateSelectedListener {

    companion object

    protected lateinit var mRecyclerView: RecyclerView
    protected lateinit var smartRefreshLayout: SmartRefreshLayout

    private lateinit var ivGoTop: ImageView
    private var goTopShown: Boolean = false
    private var timeTextView: AppCompatTextView? = null
    private var timeClickView: AppCompatTextView? = null

    protected var consumeStrategyView: AppCompatTextView? = null
        private set
    private var timePickerDialog: TimePickerBottomDialog? = null
    /**
     * The strategy type picked last, passed back to the picker to mark the current choice; it is 0
     * until a pick is made.
     */
    private var selectedStrategyId: Int = 0

    /**
     * Set to the same value as selectedStrategyId, but visible to subclasses for their requests.
     */
    protected var currentStrategyId: Int = 0
    /**
     * Page numbers start at 1; every path that reloads from the top sets this back to 1 before
     * calling requestPage(true).
     */
    protected var pageIndex: Int = 1

    protected var selectedTimeMillis: Long = System.currentTimeMillis()

    protected var billItems: ArrayList<BillItemEntity> = arrayListOf()
    val pageSize = 50

    override fun getLayoutId(): Int = R.layout.fragment_bill_details

    /**
     * The retry action follows the same steps as resetAndLoad: first page, loading view, refresh
     * request.
     */
    override fun getLoadListener(): View.OnClickListener = View.OnClickListener {
            pageIndex = 1
            showLoading()
            requestPage(true)
        }

    private fun resetAndLoad() {
        pageIndex = 1
        showLoading()
        requestPage(true)
    }

    override fun initViews() {
        mRecyclerView = mView.findViewById(R.id.recyclerView)
        smartRefreshLayout = mView.findViewById(R.id.smart_refresh_layout)
        ivGoTop = mView.findViewById(R.id.iv_go_today)
        timeTextView = mView.findViewById(R.id.tv_time)
        timeClickView = timeTextView
        consumeStrategyView = mView.findViewById(R.id.consume_strategy_text_view)
        initRecyclerView()
    }

    override fun loadData() {
        resetAndLoad()
    }

    override fun onStrategySelected(itemUIModel: ConsumeStrategyItem, index: Int) {
        // The !! relies on initViews having already looked up this view, which opened the picker
        // in the first place.
        this@BaseBillDetailsFragment.consumeStrategyView!!.text = itemUIModel.content
        this@BaseBillDetailsFragment.selectedStrategyId = itemUIModel.consumeStrategyItemUIModel.type
        this@BaseBillDetailsFragment.currentStrategyId = itemUIModel.consumeStrategyItemUIModel.type
        // autoRefresh fires the refresh listener set in initListeners, which requests page 1 again
        // under the new strategy.
        this@BaseBillDetailsFragment.smartRefreshLayout.autoRefresh()
    }

    /**
     * When this is null or empty the strategy button is hidden and a click on it does nothing.
     */
    open val subTypeItems: List<BillRecordGetSubTypeItem>?
        get() = null

    protected fun updateTimeText(timeMillis: Long) {
        // The same yyyy-MM-dd text is later passed to the time picker's showWithDate with that
        // pattern, so the two must stay in step.
        val formatDate = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(timeMillis))
        timeTextView!!.text = formatDate
    }

    protected abstract fun requestPage(isRefresh: Boolean)

    override fun initListeners() {
        consumeStrategyView!!.setOnClickListener(this)
        timeTextView!!.setOnClickListener(this)
        ivGoTop.setOnClickListener(this)
        timeClickView!!.setOnClickListener(this)
        mView.findViewById<View>(R.id.iv_go_today).setOnClickListener(this)

        // Pull-to-refresh reloads page 1 without calling showLoading, unlike the other reload
        // paths.
        smartRefreshLayout.setOnRefreshListener {
            pageIndex = 1
            requestPage(true)
        }

        smartRefreshLayout.autoRefresh()

        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, scrollY: Int) {
                super.onScrolled(recyclerView, dx, scrollY)
                // goTopShown makes each direction animate only once per change of direction.
                // Scrolling down slides the button 300px down, and scrolling up brings it back to
                // 0.
                if (scrollY > 0 && !goTopShown) {
                    goTopShown = true
                    ObjectAnimator.ofFloat(ivGoTop, "translationY", 0f, 300f).setDuration(200).start()
                } else if (scrollY < 0 && goTopShown) {
                    goTopShown = false
                    ObjectAnimator.ofFloat(ivGoTop, "translationY", 300f, 0f).setDuration(200).start()
                }
            }
        })
    }

    open fun initRecyclerView() {
        // The strategy button is shown only when the subclass provides at least one sub-type item.
        if (!subTypeItems.isNullOrEmpty()) {
            consumeStrategyView?.visibility = View.VISIBLE
        } else {
            consumeStrategyView?.visibility = View.GONE
        }

        updateTimeText(System.currentTimeMillis())

        val groupHeaderItemDecoration = GroupHeaderDecoration.Builder.create(object : GroupHeaderCallback {
            override fun getGroupName(position: Int): String? {
                // Positions outside billItems get no group name and no header view.
                if (billItems.size > position && position >= 0) {
                    // The group name is the row's time reduced to yyyy-MM-dd.
                    return DateTimeUtils.formatDate(AccountUtils.parseDate(billItems[position].time), "yyyy-MM-dd")
                }
                return null
            }

            override fun createHeaderView(position: Int): View? {
                if (billItems.size > position && position >= 0) {
                    val view = layoutInflater.inflate(R.layout.item_group, null, false)
                    view.findViewById<TextView>(R.id.tv).text = DateTimeUtils.formatDate(AccountUtils.parseDate(billItems[position].time), "yyyy-MM-dd")
                    return view
                }
                return null
            }
        })
            .setHeaderHeight(DensityUtils.dpToPx(mContext, 44f))
            .setSticky(true)
            .setBackgroundColor(resources.getColor(R.color.colorLightGreen))
            .build()

        mRecyclerView.addItemDecoration(groupHeaderItemDecoration)
        val layoutManager = CustomLinearLayoutManager(mContext)
        mRecyclerView.setLayoutManager(layoutManager)
    }

    override fun onClick(view: View) {
        when (view.getId()) {
            R.id.consume_strategy_text_view -> {
                // subTypeItems is a getter and is read twice here; the !! relies on it still
                // returning the non-empty list it returned in the check.
                if (!subTypeItems.isNullOrEmpty()) {
                    val consumeStrategyBottomSheetDialog = ConsumeStrategyBottomSheetDialog.newInstance(
                        requireContext(),
                        ConsumeStrategyPreloadModel.fromSubTypes(subTypeItems!!, selectedStrategyId)
                    )
                    consumeStrategyBottomSheetDialog.delegate = this@BaseBillDetailsFragment
                    consumeStrategyBottomSheetDialog.show()
                }
            }
            // Resets the filter date to now and reloads page 1, without the loading view.
            R.id.iv_go_today -> {
                pageIndex = 1
                selectedTimeMillis = System.currentTimeMillis()
                updateTimeText(selectedTimeMillis)
                requestPage(true)
            }
            R.id.tv_time -> {
                // A second tap while the picker is open is ignored, so only one dialog is shown at
                // a time.
                if (timePickerDialog?.isShowing == true) {
                    return
                }
                timePickerDialog = TimePickerBottomDialog(requireActivity())
                timePickerDialog?.let {
                    it.delegate = this@BaseBillDetailsFragment
                    it.setTextResId(R.string.pk_time_s)
                    // The picker opens at the date currently displayed, read back with the pattern
                    // updateTimeText writes.
                    it.showWithDate(timeTextView!!.text.toString(), "yyyy-MM-dd")
                }
            }
        }
    }

    override fun onDateSelected(formatTimeString: String) {
        // The pattern parses to the start of that day in the default time zone. If parsing throws,
        // the error is logged, selectedTimeMillis keeps its previous value, and the reload below
        // still runs with it.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        try {
            selectedTimeMillis = simpleDateFormat.parse(formatTimeString).time
        } catch (e: Exception) {
            Logger.logError(e.localizedMessage)
        }

        updateTimeText(selectedTimeMillis)

        pageIndex = 1
        showLoading()
        requestPage(true)
    }

    override fun onDateSet(timePickerView: TimePickerDialog, timeMillis: Long) {
        // The callback from the other picker library delivers millis directly, so nothing needs
        // parsing; the reload steps match onDateSelected.
        selectedTimeMillis = timeMillis
        updateTimeText(timeMillis)

        pageIndex = 1
        showLoading()
        requestPage(true)
    }

    override fun showNetworkErr() {
        super.showNetworkErr()
    }
}
