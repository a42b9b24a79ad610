/*
 * Wires a RecyclerView to a GenericListAdapter and an optional SmartRefreshLayout. The adapter's
 * create, bind, type and click hooks and the layout's refresh and load-more gestures are turned
 * into overridable calls. A subclass loads a page in the loading chain and reports back through
 * setItems, onPageLoaded or showError. Those calls update the adapter's items and nextPage, stop
 * both spinners, and show or hide the empty text. The adapter's nextPage is the paging state that
 * load-more reads to choose its next request.
 */
package listwrapper

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.reusable.list.GenericListAdapter
import com.pelridor.selnerex.ui.reusable.list.ViewHolder
import com.pelridor.xchat_framework.util.subscribeSafely
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * A paged list shown in a layout that holds common_id_recycler_view, and optionally
 * common_id_swipe_refresh_layout and empty_tip_text_view. Subclasses create and bind the rows and
 * load the pages; a page comes back with the number of the next page, -1 when it was the last.
 * The subclasses name the same steps differently, so each step is reachable under all of its
 * names: an override of any one of them is the one that runs.
 */
abstract class BaseListViewWrapper<T>(view: View) {

    /**
     * If the given view is itself a RecyclerView it is used directly. Otherwise the layout must
     * contain common_id_recycler_view, because a missing view is null and assigning it to this
     * non-null property throws during construction.
     */
    @get:JvmName("listRecyclerView")
    val recyclerView: RecyclerView = view as? RecyclerView ?: view.findViewById<RecyclerView>(R.id.common_id_recycler_view)

    /**
     * Optional: every use goes through ?., so without this view there is no pull-to-refresh or
     * load-more, and the finish calls do nothing.
     */
    private val refreshView: SmartRefreshLayout? = view.findViewById(R.id.common_id_swipe_refresh_layout)

    /**
     * The fallback TextView is attached to no layout, so the empty-state and error calls still run
     * but show nothing.
     */
    private val emptyTextView: TextView = view.findViewById<TextView>(R.id.empty_tip_text_view) ?: TextView(view.context)

    /** Pull-to-refresh and load-more switches of the list. */
    inner class ListHelper {
        // Each setter stores the flag and passes it to the refresh layout. The initial true is not
        // sent to the layout until a setter runs.
        var isRefreshEnabled: Boolean = true
            set(value) {
                field = value
                refreshView?.setEnableRefresh(value)
            }
        var loadMoreEnabled: Boolean = true
            set(value) {
                field = value
                refreshView?.setEnableLoadMore(value)
            }
        // Another name for loadMoreEnabled; reading or writing it reads or writes load-more only.
        var isEnabled: Boolean
            get() = loadMoreEnabled
            set(value) {
                loadMoreEnabled = value
            }

        fun finishRefresh(delayMillis: Int) {
            refreshView?.finishRefresh(delayMillis)
        }

        fun loadMoreComplete() {
            refreshView?.finishLoadMore()
        }
    }

    /** What the empty list shows. */
    class EmptyState(@JvmField var message: String? = null) {
        fun setMessage(message: String?) {
            this.message = message
        }
    }

    /**
     * One ListHelper serves every alias below, so a switch set through any name applies to all of
     * them.
     */
    val refreshHelper = ListHelper()
    val swipeRefreshLayout get() = refreshHelper
    val listHelper get() = refreshHelper
    val loadMoreController get() = refreshHelper
    val loadMoreModule get() = refreshHelper

    var emptyState = EmptyState()
    var emptyView: EmptyState
        get() = emptyState
        set(value) {
            emptyState = value
        }

    val compositeDisposable = CompositeDisposable()
    val disposables get() = compositeDisposable

    var listener: ItemActionListener<T>? = null
    val itemActionListener get() = listener
    val itemListener get() = listener
    @get:JvmName("delegateListener")
    val delegate get() = listener

    /**
     * Defaults to 20 and is changed only by setPageSize; subclasses read it through pageSize when
     * they build requests.
     */
    private var size = 20
    val pageSize get() = size

    var layout: RecyclerView.LayoutManager?
        get() = recyclerView.layoutManager
        set(value) {
            recyclerView.layoutManager = value
        }

    val adapter: GenericListAdapter<T>?

    @get:JvmName("itemList")
    val items: List<T>? get() = adapter?.items

    /**
     * These open methods run inside this constructor, before a subclass's own properties are
     * initialised, so overrides must not rely on those properties.
     */
    init {
        // An override of createLayoutManager that returns null gets a vertical LinearLayoutManager
        // instead.
        val layoutManager = createLayoutManager() ?: LinearLayoutManager(view.context)
        recyclerView.layoutManager = layoutManager
        // The adapter gets lambdas, not the wrapper's methods, so every row is created, bound,
        // typed and clicked through the overridable chains below.
        adapter = createAdapter(layoutManager).also {
            it.creator = { parent, viewType -> createViewHolder(parent, viewType) }
            it.binder = { holder, item, position -> bindViewHolder(holder, item, position) }
            it.typeOf = { item, position -> getItemViewType(item, position) }
            it.clicker = { item, position -> onItemClick(item, position) }
        }
        recyclerView.adapter = adapter
        // Pull-to-refresh always asks for page 1; load-more goes through loadMore, which picks the
        // page from nextPage.
        refreshView?.setOnRefreshListener { loadPage(1) }
        refreshView?.setOnLoadMoreListener { loadMore() }
    }

    // ---- rows ----

    open fun createLayoutManager(): RecyclerView.LayoutManager? = LinearLayoutManager(recyclerView.context)

    /**
     * The layout manager is passed to the adapter as well as the RecyclerView.
     */
    open fun createAdapter(layoutManager: RecyclerView.LayoutManager): GenericListAdapter<T> =
        GenericListAdapter<T>().also { it.setLayoutManager(layoutManager) }

    open fun getItemViewType(item: T, position: Int): Int = 0

    /**
     * The creation chain ends in createItemViewHolder, which throws. A subclass must therefore
     * override one link, for example onCreateViewHolder, and that override cuts off the throwing
     * default.
     */
    open fun createViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = onCreateViewHolder(parent, viewType)

    open fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = createItemViewHolder(parent, viewType)

    open fun createItemViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        throw IllegalStateException("${javaClass.simpleName} creates no row for view type $viewType")

    /**
     * The bind chain ends in bindView, which does nothing, so a subclass that overrides no link
     * gets rows that keep their inflated defaults.
     */
    open fun bindViewHolder(holder: ViewHolder, item: T, position: Int) = onBindViewHolder(holder, item, position)

    open fun onBindViewHolder(holder: ViewHolder, item: T, position: Int) = bindItem(holder, item, position)

    open fun bindItem(holder: ViewHolder, item: T, position: Int) = onBindItem(holder, item, position)

    open fun onBindItem(holder: ViewHolder, item: T, position: Int) = bindView(holder, item, position)

    open fun bindView(holder: ViewHolder, item: T, position: Int) {}

    /**
     * The null tag marks a click on the row itself rather than on a child view.
     */
    open fun onItemClick(item: T, position: Int) {
        listener?.onItemClick(item, position, null)
    }

    // ---- loading ----

    open fun loadPage(page: Int) = loadNextPage(page)

    /**
     * The chain ends in doLoadNextPage, which does nothing. The override must finish with
     * setItems, onPageLoaded or showError, or the spinners keep running.
     */
    open fun loadNextPage(page: Int) = doLoadNextPage(page)

    open fun doLoadNextPage(page: Int) {}

    open fun loadMore() = onLoadMore()

    open fun onLoadMore() {
        // For example, if page 2 came back with nextPage 3, load-more calls loadPage(3). After a
        // page that returned -1, the spinner is closed without a request.
        adapter?.let { if (it.nextPage != -1) loadPage(it.nextPage) else refreshHelper.loadMoreComplete() }
    }

    fun reload() = loadPage(1)

    fun refresh() = reload()

    fun reloadItems() = reload()

    protected fun <V : Any> subscribeSafely(
        single: Single<V>,
        onSuccess: (V) -> Unit,
        onError: (Throwable) -> Unit,
        onFinish: () -> Unit
    ): Disposable = single.subscribeSafely(onSuccess, onError, onFinish)

    // ---- items ----

    fun getItems(): List<T>? = items

    fun currentItems(): List<T>? = items

    fun getDataList(): List<T>? = items

    fun getRecyclerView(): RecyclerView = recyclerView

    fun recyclerView(): RecyclerView = recyclerView

    fun listAdapter(): GenericListAdapter<T>? = adapter

    fun refreshLayout(): ListHelper = refreshHelper

    fun compositeDisposable(): CompositeDisposable = compositeDisposable

    fun disposables(): CompositeDisposable = compositeDisposable

    fun emptyText(): TextView = emptyTextView

    fun setPageSize(pageSize: Int) {
        size = pageSize
    }

    fun getDelegate(): ItemActionListener<T>? = listener

    fun actionListener(): ItemActionListener<T>? = listener

    fun setItemActionListener(listener: ItemActionListener<T>?) {
        this.listener = listener
    }

    fun setActionListener(listener: ItemActionListener<T>?) = setItemActionListener(listener)

    /** Replaces the items with the first page. */
    fun setItems(items: List<T>, nextPage: Int) {
        // The adapter's list is emptied and refilled, and nextPage is replaced. A full data-set
        // change is notified because any number of rows may have changed.
        adapter?.let {
            it.items.clear()
            it.items.addAll(items)
            it.nextPage = nextPage
            it.notifyDataSetChanged()
        }
        // Stops both spinners and shows the empty text when no items remain, or hides it
        // otherwise.
        onItemsChanged()
    }

    fun setData(items: List<T>, nextPage: Int) = setItems(items, nextPage)

    fun updateItems(items: List<T>, nextPage: Int) = setItems(items, nextPage)

    fun onItemsLoaded(items: List<T>, nextPage: Int) = setItems(items, nextPage)

    fun onFirstPage(items: List<T>, nextPage: Int) = setItems(items, nextPage)

    fun onFirstPageLoaded(items: List<T>, nextPage: Int) = setItems(items, nextPage)

    fun onPageLoaded(items: List<T>, nextPage: Int) = setItems(items, nextPage)

    /** Page 1 replaces the items, a later page is appended to them. */
    fun onPageLoaded(items: List<T>, page: Int, nextPage: Int) {
        // A page of 1 or less counts as the first page and replaces the items. For example, with
        // 20 rows shown, page 2 with 20 items inserts the range that starts at 20 and has 20
        // items.
        if (page <= 1) {
            setItems(items, nextPage)
            return
        }
        adapter?.let {
            val start = it.items.size
            it.items.addAll(items)
            it.nextPage = nextPage
            it.notifyItemRangeInserted(start, items.size)
        }
        onItemsChanged()
    }

    fun onNextPage(items: List<T>, page: Int, nextPage: Int) = onPageLoaded(items, page, nextPage)

    fun appendItems(items: List<T>, page: Int, nextPage: Int) = onPageLoaded(items, page, nextPage)

    fun appendPage(items: List<T>, page: Int, nextPage: Int) = onPageLoaded(items, page, nextPage)

    fun addItems(items: List<T>, page: Int, nextPage: Int) = onPageLoaded(items, page, nextPage)

    fun updateItems(items: List<T>, page: Int, nextPage: Int) = onPageLoaded(items, page, nextPage)

    fun clearAll() = setItems(emptyList(), -1)

    fun removeAt(position: Int) {
        adapter?.let {
            // The return leaves removeAt itself, because let is inline, so an out-of-range
            // position changes nothing and onItemsChanged is skipped.
            if (position !in it.items.indices) return
            it.items.removeAt(position)
            it.notifyItemRemoved(position)
            // The rows after the removed one are rebound so their positions stay current; removing
            // index 1 of 5 rebinds 3 rows starting at 1.
            it.notifyItemRangeChanged(position, it.items.size - position)
        }
        onItemsChanged()
    }

    fun removeItem(position: Int) = removeAt(position)

    fun removeItemAt(position: Int) = removeAt(position)

    /**
     * Replaces one row in place and ignores an out-of-range position. It does not touch the
     * spinners or the empty text.
     */
    fun refreshItem(item: T, position: Int) {
        adapter?.let {
            if (position !in it.items.indices) return
            it.items[position] = item
            it.notifyItemChanged(position)
        }
    }

    private fun onItemsChanged() {
        refreshHelper.finishRefresh(0)
        refreshHelper.loadMoreComplete()
        if (items.isNullOrEmpty()) showEmptyState() else emptyTextView.visibility = View.GONE
    }

    // ---- empty list and errors ----

    fun showEmptyState() {
        // A message set through emptyView takes precedence; without one the no_list_data string is
        // shown.
        emptyTextView.text = emptyView.message ?: emptyTextView.context.getString(R.string.no_list_data)
        emptyTextView.visibility = View.VISIBLE
    }

    /**
     * This overload resolves to showError(String), so the two Int overloads call each other only
     * once and do not loop.
     */
    fun showMessage(@StringRes message: Int) = showError(emptyTextView.context.getString(message))

    fun showError(@StringRes message: Int) = showMessage(message)

    /** Shows the message in place of the list when it has no items. */
    fun showError(message: String?) {
        // The message replaces the list only when it has no items, so a failed later page keeps
        // the rows already shown and only stops the spinners.
        refreshHelper.finishRefresh(0)
        refreshHelper.loadMoreComplete()
        if (items.isNullOrEmpty()) {
            emptyTextView.text = message
            emptyTextView.visibility = View.VISIBLE
        }
    }

    /**
     * Every load-error variant shows the same no_list_data text, and the Throwable is not used.
     */
    fun showLoadError() = showMessage(R.string.no_list_data)

    fun onLoadError() = showLoadError()

    fun onLoadFailed() = showLoadError()

    fun onLoadFailed(error: Throwable) = showLoadError()

    fun onError(error: Throwable) = showLoadError()

    fun showToast(@StringRes message: Int) {
        // Uses the RecyclerView's context, so a toast can be shown from any subclass without a
        // screen reference.
        Toast.makeText(recyclerView.context, message, Toast.LENGTH_SHORT).show()
    }
}
