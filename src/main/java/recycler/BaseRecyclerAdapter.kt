package recycler

import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.refresh.OnLoadMoreListener
import app.refresh.OnRefreshStartListener
import com.pelridor.selnerex.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import io.reactivex.disposables.CompositeDisposable
import listener.ItemClickListener

/**
 * A paged list inside a root view that holds a SmartRefreshLayout (common_id_swipe_refresh_layout),
 * a RecyclerView (common_id_recycler_view) and an empty tip text (empty_tip_text_view). Pulling down
 * loads the first page again, pulling up loads [BaseDataProvider.nextPage]; a next page of -1 ends
 * paging. Subclasses create and bind the rows and load a page.
 */
abstract class BaseRecyclerAdapter<T>(root: View) {

    val recyclerView: RecyclerView = root.findViewById<RecyclerView>(R.id.common_id_recycler_view)!!

    val refreshLayout: SmartRefreshLayout = root.findViewById<SmartRefreshLayout>(R.id.common_id_swipe_refresh_layout)!!

    val emptyTextView: AppCompatTextView = root.findViewById<AppCompatTextView>(R.id.empty_tip_text_view)!!

    val compositeDisposable = CompositeDisposable()

    val disposables: CompositeDisposable
        get() = compositeDisposable

    private var listener: ItemClickListener<T>? = null

    val itemClickListener: ItemClickListener<T>?
        get() = listener

    private var startPage = 1

    /** Built on first use, so subclass fields are set before the layout manager is created. */
    var dataProvider: BaseDataProvider<T>? = null
        private set

    /** The items shown, or null before the list is attached. */
    val items: List<T>?
        get() = dataProvider?.items

    init {
        refreshLayout.setOnRefreshListener(OnRefreshStartListener { refresh() })
        refreshLayout.setOnLoadMoreListener(OnLoadMoreListener { loadNextPage() })
        // The first page loads once the list shows, unless its owner loaded one already.
        recyclerView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) { if (dataProvider == null) refresh() }
            override fun onViewDetachedFromWindow(v: View) {}
        })
    }

    abstract fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder2

    abstract fun onBindViewHolder(holder: BaseViewHolder2, item: T, position: Int)

    abstract fun loadPage(page: Int)

    open fun getItemViewType(item: T, position: Int): Int = 0

    open fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(recyclerView.context)

    open fun createDataProvider(layoutManager: RecyclerView.LayoutManager): BaseDataProvider<T> =
        BaseDataProvider<T>().apply {
            setAdapter(this@BaseRecyclerAdapter)
            setLayoutManager(layoutManager)
        }

    fun setItemClickListener(listener: ItemClickListener<T>?) {
        this.listener = listener
    }

    /** The page [refresh] starts from. */
    fun setStartPage(page: Int) {
        startPage = page
    }

    private fun provider(): BaseDataProvider<T> = dataProvider ?: run {
        val layoutManager = createLayoutManager()
        recyclerView.layoutManager = layoutManager
        createDataProvider(layoutManager).also {
            it.nextPage = startPage
            dataProvider = it
            recyclerView.adapter = it
        }
    }

    /** Loads the first page again. */
    open fun refresh() {
        provider().nextPage = startPage
        loadPage(startPage)
    }

    open fun loadNextPage() {
        val next = provider().nextPage
        if (next == -1) {
            refreshLayout.finishLoadMore()
            refreshLayout.setNoMoreData(true)
        } else {
            loadPage(next)
        }
    }

    /** Shows [data] as [page]: the start page replaces the list, a later page is appended. */
    fun setData(data: List<T>, page: Int, nextPage: Int) {
        if (page == startPage) replaceItemsInternal(data, nextPage) else appendItemsInternal(data, page, nextPage)
    }

    /** Replaces the whole list. */
    fun setItems(data: List<T>, nextPage: Int) {
        replaceItemsInternal(data, nextPage)
    }

    fun replaceItemsInternal(data: List<T>, nextPage: Int) {
        val provider = provider()
        provider.items.clear()
        provider.items.addAll(data)
        provider.nextPage = nextPage
        provider.notifyDataSetChanged()
        onPageShown(nextPage)
    }

    fun appendItemsInternal(data: List<T>, page: Int, nextPage: Int) {
        val provider = provider()
        val start = provider.items.size
        provider.items.addAll(data)
        provider.nextPage = nextPage
        provider.notifyItemRangeInserted(start, data.size)
        onPageShown(nextPage)
    }

    /** Removes the row at [position]. */
    fun removeItem(position: Int) {
        val provider = provider()
        if (position !in provider.items.indices) return
        provider.items.removeAt(position)
        provider.notifyItemRemoved(position)
        provider.notifyItemRangeChanged(position, provider.items.size - position)
        onPageShown(provider.nextPage)
    }

    /** Rebinds the row of [item] at [position]. */
    fun notifyItemUpdated(item: T, position: Int) {
        provider().notifyItemChanged(position, item)
    }

    private fun onPageShown(nextPage: Int) {
        hideLoading()
        refreshLayout.setNoMoreData(nextPage == -1)
        val empty = items.isNullOrEmpty()
        emptyTextView.visibility = if (empty) View.VISIBLE else View.GONE
        recyclerView.visibility = if (empty) View.INVISIBLE else View.VISIBLE
        listener?.updateEmptyState()
    }

    /** Ends the refresh and load-more animations. */
    fun hideLoading() {
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
    }

    /** Shows the empty tip with [textRes] instead of the list. */
    fun showEmptyView(@StringRes textRes: Int = R.string.no_list_data) {
        hideLoading()
        emptyTextView.setText(textRes)
        emptyTextView.visibility = View.VISIBLE
        recyclerView.visibility = View.INVISIBLE
    }

    /** A failed load: the rows already shown stay, an empty list shows the empty tip. */
    fun onLoadFailed() {
        hideLoading()
        if (items.isNullOrEmpty()) showEmptyView()
    }
}
