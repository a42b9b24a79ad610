/*
 * Lists the Facebook-linked accounts recorded for this device and routes taps on each row. The two
 * buttons on each row look up the row's item through the position the view holder stores in its
 * root tag, then report it to the delegate with a tag string naming the action. Loading asks
 * UserService for the account list and hands a non-empty result to onItemsLoaded. An empty list, a
 * failed result or an error becomes a message, and the complete callback tells the delegate the
 * load ended.
 */
package com.pelridor.selnerex.ui.login.facebookbindlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pelridor.selnerex.R
import com.pelridor.selnerex.databinding.ActivityFacebookBindListItemBinding
import com.pelridor.selnerex.ui.reusable.list.ViewHolder
import com.pelridor.xchat_core.bean.AccFBListItem
import com.pelridor.xchat_core.data.service.UserService
import com.pelridor.xchat_framework.util.subscribeResult
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import listener.ItemClickListener
import listwrapper.BaseListViewWrapper
import listwrapper.ItemActionListener

class FaceBookBindItemListViewWrapper(view: View) : BaseListViewWrapper<AccFBListItem>(view) {

    override fun bindViewHolder(holder: ViewHolder, item: AccFBListItem, position: Int) {
        (holder as FacebookBindListItemViewHolder).bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ActivityFacebookBindListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        // Listeners are attached once per created holder, not on each bind, so they read the
        // current row from the holder's tag at click time instead of capturing an item.
        return FacebookBindListItemViewHolder(binding).apply {
            binding.firstButton.setOnClickListener {
                onBindPhoneClick(this, this@FaceBookBindItemListViewWrapper, it)
            }
            binding.secondButton.setOnClickListener {
                onLoginClick(this, this@FaceBookBindItemListViewWrapper, it)
            }
        }
    }

    /**
     * Clicks go to the screen's item callbacks; the end of each load refreshes its empty state.
     */
    fun setItemClickListener(listener: ItemClickListener<AccFBListItem>) {
        // Bridges ItemActionListener to the screen's ItemClickListener, so the action tag strings
        // reach the screen unchanged.
        setItemActionListener(object : ItemActionListener<AccFBListItem> {
            override fun onItemClick(item: AccFBListItem, position: Int, tag: String?) = listener.onItemClick(item, position, tag)

            override fun onLoadComplete() {
                listener.onLoadFinished()
                listener.updateEmptyState()
            }
        })
    }

    fun loadData(page: Int) = loadPage(page)

    override fun doLoadNextPage(page: Int) {
        // Sends accFbList(false) and sorts the reply into three outcomes: rows, a notice that no
        // account exists, or the server's error text.
        subscribeResult(request = UserService.shared.accFbList(false), success = {
            if (it.isSuccess) {
                val list = it.data
                // Null and empty data are treated alike: no rows are added and the no-account
                // message is shown instead.
                if (list.isNullOrEmpty()) {
                    this@FaceBookBindItemListViewWrapper.showMessage(R.string.s_1881_this_device_has_never_been_used_to_register_a_lightchat_account_through_facebook)
                } else {
                    onItemsLoaded(list, -1)
                }
            } else {
                // When isSuccess is false, the server's message is shown through showError.
                this@FaceBookBindItemListViewWrapper.showError(it.message)
            }
        }, error = {
            showMessage(R.string.no_list_data)
        }, complete = {
            getDelegate()?.onLoadComplete()
        }).addTo(CompositeDisposable())
    }

    private fun onBindPhoneClick(
        holder: FacebookBindListItemViewHolder,
        wrapper: FaceBookBindItemListViewWrapper,
        view: View?,
    ) {
        // The tag holds the adapter position written in bind. A missing or non-Int tag ends the
        // click quietly, and so does a null item list.
        val itemIndex = holder.binding.root.tag as? Int ?: return
        val itemData = wrapper.getItems()?.get(itemIndex) ?: return
        // This tag string marks the tap as the bind-phone button, matching the tag that bind puts
        // on firstButton.
        wrapper.getDelegate()?.onItemClick(itemData, itemIndex, "clickTagOfBindPhone")
    }

    private fun onLoginClick(
        holder: FacebookBindListItemViewHolder,
        wrapper: FaceBookBindItemListViewWrapper,
        view: View?,
    ) {
        val itemIndex = holder.binding.root.tag as? Int ?: return
        val itemData = wrapper.getItems()?.get(itemIndex) ?: return
        // Same lookup as onBindPhoneClick, but reported with the login tag that bind puts on
        // secondButton.
        wrapper.getDelegate()?.onItemClick(itemData, itemIndex, "clickTagOfLoggin")
    }


}
