/*
 * Adapter for the pairing list. It builds rows whose partner avatar and unbind button report
 * clicks to itemClickListener with the item, its position and a CpListViewHolder tag constant.
 * onBindViewHolder stores each row's position in the row's tag, and the click handlers read that
 * tag when the click happens. Because holders are reused, the position therefore reflects the
 * latest bind. loadPage fetches the list for the logged-in user through CoupleService.
 */
package app.cplist

import recycler.BaseRecyclerAdapter
import recycler.BaseViewHolder2
import android.view.View
import android.view.ViewGroup
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.subscribeAndObserve
import io.reactivex.rxkotlin.addTo
import app.rank.CoupleService

class CpListAdapter(view: View) : BaseRecyclerAdapter<CPListItemUIModel>(view) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder2 {
        return CpListViewHolder.newInstance(parent).apply {

            // If the row has not been bound yet, the tag is not an Int and the click is ignored.
            this.binding.rightAvatarImageView.setOnClickListener {
                (this.binding.root.tag as? Int)?.let { position ->
                    this@CpListAdapter.items?.get(position)?.run {
                        this@CpListAdapter.itemClickListener?.onItemClick(this, position, CpListViewHolder.TAG_CLICK_RIGHT_AVATAR)
                    }
                }
            }

            this.binding.unbindButton.setOnClickListener {
                (this.binding.root.tag as? Int)?.let { position ->
                    this@CpListAdapter.items?.get(position)?.run {
                        this@CpListAdapter.itemClickListener?.onItemClick(this, position, CpListViewHolder.TAG_CLICK_UNBIND)
                    }
                }
            }

        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder2, item: CPListItemUIModel, position: Int) {
        holder.itemView.tag = position
        (holder as CpListViewHolder).bindItem(item)
    }

    /**
     * The page number does not change the request; every call loads the same list and only passes
     * page on to setData. Without a cached login user the uid is 0.
     */
    override fun loadPage(page: Int) {
        val user = CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo
        val uid = user?.uid ?: 0L

        CoupleService.instance.loadActivityCpMy(uid)
                .subscribeAndObserve(
                        {
                            setData(it, page, -1)
                        },
                        {
                            // Errors skip setData entirely.
                            onLoadFailed()
                        }
                )
                .addTo(compositeDisposable)
    }


}
