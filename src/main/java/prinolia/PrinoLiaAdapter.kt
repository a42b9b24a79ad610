/*
 * Shows the logged-in user's received gift storage box as a four-column grid of selectable cells.
 * loadPage fetches the list, turns each PrinoLiaInfo into an ItemUIModel and hands the result to
 * setItems. On failure it calls onLoadFailed and logs the message, and on completion it tells
 * itemClickListener that loading finished. Clicking either the checkbox or the cell frame flips
 * isSelected on the item at the holder's tagged position, and notifyItemUpdated then rebinds that
 * cell.
 */
package prinolia

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import animator.ListItemAnimator
import recycler.BaseRecyclerAdapter
import recycler.BaseViewHolder2
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.data.service.GiftService
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_core.user.bean.PrinoLiaInfo
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.mapServiceResult
import com.pelridor.xchat_framework.util.subscribeAndObserve
import app.databinding.ItemReceivedGiftStorageBoxBinding
import io.reactivex.rxkotlin.addTo

class PrinoLiaAdapter(private val view: View) : BaseRecyclerAdapter<ItemUIModel>(view) {

    init {
        // The custom animator applies to every change, including the rebinds that selection
        // toggles trigger.
        recyclerView.itemAnimator = ListItemAnimator()
    }

    private fun onCheckClicked(holder: PrinoLiaViewHolder, view: View?) {
        toggleSelection(holder)
    }

    private fun onItemClicked(holder: PrinoLiaViewHolder, view: View?) {
        toggleSelection(holder)
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates PrinoLiaViewHolder.
     */
    override fun onBindViewHolder(holder: BaseViewHolder2, itemUIModel: ItemUIModel, position: Int) {
        (holder as PrinoLiaViewHolder).bind(itemUIModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder2 {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemReceivedGiftStorageBoxBinding.inflate(inflater, parent, false)
        val holder = PrinoLiaViewHolder(binding)
        // Listeners are attached once per holder, and the item is looked up by tag when the click
        // happens, so a recycled holder acts on whatever item it shows now.
        holder.binding.selectCheckBox.setOnClickListener { view ->
            this@PrinoLiaAdapter.onCheckClicked(holder, view)
        }
        holder.binding.itemFrameLayout.setOnClickListener { view -> this@PrinoLiaAdapter.onItemClicked(holder, view) }
        return holder
    }

    override fun loadPage(page: Int) {
        val userCore = CoreManager.getCore(IUserCore::class.java)
        val ownUserInfo = userCore.cacheLoginUserInfo
        // With no cached login user, uid 0 is sent for both user arguments.
        val ownUid = ownUserInfo?.uid ?: 0L
        val obs = GiftService.shared.fetchReceivedGiftStorageBox(
            ownUid, ownUid, 2
        )
        val mapped = obs.mapServiceResult()
        val finalMapped = mapped.map(::toUiModels)
        val subscription = finalMapped.subscribeAndObserve(
                { list -> showGifts(list) },
                { error -> showError(error) },
                { this@PrinoLiaAdapter.onRequestFinished() }
            )
        // Adding the subscription to compositeDisposable lets the adapter dispose of it together
        // with its other work.
        subscription.addTo(compositeDisposable)
    }

    private fun onRequestFinished() {
        itemClickListener?.onLoadFinished()
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(recyclerView.context, 4)
    }

    /**
     * Every element must be non-null, because !! throws NullPointerException on a null entry.
     */
    private fun toUiModels(list: List<PrinoLiaInfo?>): List<ItemUIModel> {
        return list.map { prinoLiaInfo ->
            ItemUIModel.fromPrinoLiaInfo(prinoLiaInfo!!)
        }
    }

    private fun showGifts(list: List<ItemUIModel?>?) {
        setItems(list!!.filterNotNull(), -1)
    }

    private fun showError(error: Throwable) {
        onLoadFailed()
        LogUtil.e(error.localizedMessage)
    }

    private fun toggleSelection(holder: PrinoLiaViewHolder) {
        val pos = holder.itemView.getTag(R.id.id_item_position) as? Int ?: return
        val item = items?.getOrNull(pos) ?: return
        // The model is changed in place and then redrawn, so the selection lives in the list
        // rather than in the view.
        item.isSelected = !item.isSelected
        notifyItemUpdated(item, pos)
    }
}
