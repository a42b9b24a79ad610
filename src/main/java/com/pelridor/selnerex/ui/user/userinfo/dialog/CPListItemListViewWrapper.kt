/*
 * Shows the current user's CP pairs as a paged list and turns taps on a row's right avatar or
 * unbind button into item actions for the listener. Click listeners are set once per holder in
 * createViewHolder. bindItem records the row position on the root view, and the handlers read it
 * back when a click happens. doLoadNextPage fetches the pairs and appends them to the list.
 */
package com.pelridor.selnerex.ui.user.userinfo.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pelridor.selnerex.databinding.ItemCpListBinding
import com.pelridor.selnerex.net.service.CoupleService
import com.pelridor.selnerex.ui.reusable.list.ViewHolder
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.subscribeResult
import io.reactivex.rxkotlin.addTo
import listwrapper.BaseListViewWrapper

class CPListItemListViewWrapper(view: View) :
    BaseListViewWrapper<ActivityPointView>(view) {
    /**
     * The listeners are attached only when the holder is created. They look up the position when
     * the click happens, so a recycled holder reports whichever item it was last bound to.
     */
    override fun createViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCpListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = CPListItemViewHolder(binding)
        holder.binding.rightAvatarImageView.setOnClickListener { onRightAvatarClick(holder) }
        holder.binding.unbindButton.setOnClickListener { onUnbindClick(holder) }
        return holder
    }

    /**
     * The position tag is set before bindData, so a click after rebinding resolves to the new row.
     */
    override fun bindItem(holder: ViewHolder, item: ActivityPointView, position: Int) {
        holder.itemView.tag = position
        (holder as CPListItemViewHolder).bindData(item)
    }

    // The item position is stored as the tag of the holder's root view.
    private fun onRightAvatarClick(holder: CPListItemViewHolder) {
        // If the tag is not an Int (for example, the holder was never bound) or items is null, the
        // click is ignored.
        val position = holder.binding.root.tag as? Int ?: return
        val item = items?.get(position) ?: return
        itemListener?.onItemAction(item, position, "clickTagOfRightAvatar")
    }

    private fun onUnbindClick(holder: CPListItemViewHolder) {
        val position = holder.binding.root.tag as? Int ?: return
        val item = items?.get(position) ?: return
        itemListener?.onItemAction(item, position, "clickTagOfUnbind")
    }

    /**
     * The page argument is only passed to appendPage and not to the request. With no cached login
     * user, uid falls back to 0L.
     */
    override fun doLoadNextPage(page: Int) {
        val uid = CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo?.uid ?: 0L
        CoupleService.shared.getActivityCpMy(uid)
            .subscribeResult({ appendPage(it, page, -1) }, { onLoadError() })
            .addTo(compositeDisposable)
    }
}
