/*
 * Fetches the bill category list from the server when a page is requested, turns each entry into a
 * `BillCategoryItemUiModel` that carries its list index, and passes the result to the base
 * adapter. Each row is created as a `BillCategoryViewHolder` and filled from its UI model. A
 * failed load changes the view only when no items are shown yet and the error message mentions a
 * connection problem. In that case it shows an empty state with a network-failure icon and text.
 * The subscription is added to `compositeDisposable`, so disposing it cancels the request.
 */
package app.bill.category

import recycler.BaseRecyclerAdapter
import recycler.BaseViewHolder2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pelridor.selnerex.databinding.CellBillCategoryBinding
import com.pelridor.selnerex.R
import com.pelridor.selnerex.utils.DrawableUtils
import com.pelridor.selnerex.utils.setCompoundDrawableTop
import com.pelridor.xchat_core.bills.bean.BillCategoryItem
import com.pelridor.xchat_core.libcommon.net.rxnet.RxNet
import com.pelridor.xchat_framework.util.mapServiceResult
import com.pelridor.xchat_framework.util.subscribeAndObserve
import io.reactivex.rxkotlin.addTo

class BillCategoryAdapter(private val view: View) : BaseRecyclerAdapter<BillCategoryItemUiModel>(view) {

    /**
     * The index from `mapIndexed` becomes the model's `position`, so the first category gets 0,
     * the second 1, and so on.
     */
    private fun toUiModels(items: List<BillCategoryItem>) = items
        .mapIndexed { index, item -> BillCategoryItemUiModel.fromBillCategoryItem(item, index) }

    private fun onCategoriesLoaded(items: List<BillCategoryItemUiModel>) {
        setData(items, 1, -1)
    }

    private fun onCategoriesError(error: Throwable?) {
        showNetworkErrorIfEmpty(error)
    }

    private fun showNetworkErrorIfEmpty(error: Throwable?) {
        // Already loaded items are kept, so an error on a later reload never replaces a list the
        // user can see.
        if (!items.isNullOrEmpty()) return
        // Only a message containing "connect" in any letter case counts. A null error, a null
        // message or any other text leaves the view unchanged.
        if (error != null && error.localizedMessage?.contains("connect", ignoreCase = true) == true) {
            setData(ArrayList(), 1, -1)
            emptyTextView.setCompoundDrawableTop(
                DrawableUtils.getDrawableScaled(
                    view.resources,
                    R.drawable.ic_network_failed,
                    0
                )
            )
            emptyTextView.setText(R.string.state_network_error)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder2, item: BillCategoryItemUiModel, position: Int) {
        // The cast holds because `onCreateViewHolder` below only ever returns a
        // `BillCategoryViewHolder`. Adding another holder type would make this throw
        // `ClassCastException`.
        val viewHolder = holder as BillCategoryViewHolder
        viewHolder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BillCategoryViewHolder {
        val binding: CellBillCategoryBinding = CellBillCategoryBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return BillCategoryViewHolder(binding)
    }

    /**
     * The `page` argument is not read, so every call requests the same complete type list.
     */
    override fun loadPage(page: Int) {
        RxNet.get()
            .serverApi
            .billRecordGetTypeList()
            .mapServiceResult()
            .map(::toUiModels)
            .subscribeAndObserve(::onCategoriesLoaded, ::onCategoriesError)
            .addTo(compositeDisposable)
    }
}
