/*
 * Shows the room's abnormal users as a list: it reads the uids in the ghost user list, fetches
 * each profile, drops anyone now on a mic and gives the result to the base list wrapper. Row
 * remove clicks and finished loads go to itemActionListener, which the owning dialog sets.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog.abnormalroomuser

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.util.keyIterator
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.R
import com.pelridor.selnerex.databinding.ItemMicroExceptionBinding
import com.pelridor.selnerex.ui.reusable.list.ViewHolder as ReusableViewHolder
import com.pelridor.xchat_core.libcommon.net.rxnet.RxNet
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_framework.util.subscribeSafely
import io.reactivex.rxkotlin.addTo
import reactive.RankRequestSingle
import reactive.ResultEmitter
import listwrapper.BaseListViewWrapper

class ValdeViaUserItemListViewWrapper(private val rootView: View) :
    BaseListViewWrapper<MicExceptionItem>(rootView) {

    /**
     * The page argument is not read; each call rebuilds the full list from the ghost user list and
     * passes it to setItems with -1.
     */
    override fun doLoadNextPage(page: Int) {
        RankRequestSingle.create(::loadGhostUsers)
            .subscribeSafely({
                setItems(it, -1)
            }, {
                // An empty result also ends here, because loadGhostUsers emits an error instead of
                // an empty list.
                showLoadError()
                LogUtil.e(it.localizedMessage)
            }, {
                itemActionListener?.onDataChanged()
            }).addTo(disposables)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReusableViewHolder {
        val binding = ItemMicroExceptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = ViewHolder(binding)
        holder.binding.removeButton.setOnClickListener {
            // The position comes from the view tag, and getOrNull skips the action when the tag is
            // missing or past the end of the list.
            val position = holder.itemView.getTag(R.id.id_item_position)
            if (position is Int) {
                items?.getOrNull(position)?.let {
                    itemActionListener?.onItemAction(it, position, "remove")
                }
            }
        }
        return holder
    }

    /**
     * The sequence is lazy, so each key above zero is fetched with blockingGet before the next key
     * is read, and a response with null data throws at the !! operator.
     */
    private fun loadGhostUsers(emitter: ResultEmitter<List<MicExceptionItem>>) {
        val roomGhostUserList = AvRoomDataManager.get().roomGhostUserList
        roomGhostUserList.keyIterator()
            .asSequence()
            .filter { it > 0 }
            .map { uid ->
                MicExceptionItem.from(
                    RxNet.get().serverApi.userV2Get(queryUid = uid, uid = uid).blockingGet().data!!
                )
            }
            .filter { !AvRoomDataManager.get().isOnMic(it.uid) }
            .toList().also {
                // For example, keys 0, 12 and 15 with user 15 on a mic give a one-item list, and
                // if every user is filtered out an error with no message is emitted.
                if (it.isNotEmpty()) {
                    emitter.onSuccess(it)
                } else {
                    emitter.onError(Throwable())
                }
            }
    }

    override fun onBindViewHolder(holder: ReusableViewHolder, item: MicExceptionItem, position: Int) {
        (holder as ViewHolder).bind(item)
    }

}
