/*
 * Shows the current room's blacklist and lets the user remove members from it after a confirmation
 * dialog. onCreate builds the views, shows the loading state and asks RoomBlackPresenter for the
 * list. The presenter answers through the IRoomBlackView callbacks, which fill the adapter and
 * count label or show an empty or network-error state. A removal that succeeds is mirrored locally
 * by deleting the matching rows from the adapter's list, with no reload. The retry listener from
 * getLoadListener repeats the loading step.
 */
package com.pelridor.selnerex.ui.roomblacklist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import com.pelridor.selnerex.R
import com.pelridor.selnerex.avroom.adapter.RoomBlackAdapter
import com.pelridor.selnerex.base.activity.BaseMvpActivity
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.libcommon.utils.ListUtils
import com.pelridor.xchat_core.libcommon.widget.dialog.DialogManager
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.room.presenter.RoomBlackPresenter
import com.pelridor.xchat_core.room.view.IRoomBlackView
import com.pelridor.xchat_framework.util.config.BasicConfig

@CreatePresenter(RoomBlackPresenter::class)
class RoomBlackListActivity : BaseMvpActivity<IRoomBlackView, RoomBlackPresenter>(),
    IRoomBlackView, RoomBlackAdapter.OnMemberClickListener {

    /**
     * These are set in initViews before loadData runs, and the callbacks below dereference them
     * with !!, so they rely on that order.
     */
    private var countText: TextView? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: RoomBlackAdapter? = null

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, RoomBlackListActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_room_black_list)
        initTitleBar(getString(R.string.black_list))
        initViews()
        showLoading()
        loadData()
    }

    private fun initViews() {
        countText = findViewById<View>(R.id.count) as TextView
        recyclerView = findViewById<View>(R.id.recycler_view) as RecyclerView
        adapter = RoomBlackAdapter(R.layout.list_item_room_black, 1)
        // Row clicks from the adapter arrive in onMemberClick below.
        adapter!!.setListener(this)
        recyclerView!!.layoutManager = LinearLayoutManager(this)
        recyclerView!!.adapter = adapter
    }

    private fun loadData() {
        mvpPresenter!!.queryBlackList(500)
    }

    override fun getLoadListener(): View.OnClickListener {
        return View.OnClickListener {
            showLoading()
            loadData()
        }
    }

    /**
     * The prompt is two string resources around the member's nick. On confirm, the presenter is
     * called only when a current room exists. Otherwise the dialog closes with no request.
     */
    override fun onMemberClick(chatRoomMember: ChatRoomMember) {
        val deleteBlackConfirmDialog = dialogManager
        deleteBlackConfirmDialog.showOkCancelDialog(
            BasicConfig.INSTANCE.appContext.resources.getString(R.string.black_will)
                    + chatRoomMember.nick + BasicConfig.INSTANCE.appContext.resources.getString(
                R.string.black_list_remove_tip
            ), true,
            object : DialogManager.OkCancelDialogListener {
                override fun onCancel() {}
                override fun onOk() {
                    val roomInfo = AvRoomDataManager.get().currentRoomInfo
                    if (roomInfo != null) {
                        mvpPresenter!!.markBlackListFromService(
                            chatRoomMember.account.toLong(),
                            chatRoomMember.account, false
                        )
                    }
                }
            })
    }

    override fun makeBlackListFail(i: Int, s: String?, remove: Boolean) {
        toast(s)
    }

    /**
     * A null member returns here without a toast. Otherwise the adapter's own backing list is
     * edited in place, so every row with the same account is removed, and then the count and empty
     * state are refreshed.
     */
    override fun makeBlackListSuccess(member: ChatRoomMember?, succ: Boolean) {
        if (member == null) {
            return
        }
        val data: MutableList<ChatRoomMember> = adapter!!.data
        if (!ListUtils.isListEmpty(data)) {
            hideStatus()
            // Removing through the iterator avoids the ConcurrentModificationException that
            // removing during a for-each over the same list would throw.
            val iterator: MutableIterator<ChatRoomMember> = data.listIterator()
            while (iterator.hasNext()) {
                if (iterator.next().account == member.account) {
                    iterator.remove()
                }
            }
            adapter!!.notifyDataSetChanged()
            // The label is the black_list string, then the remaining size, then the ren string.
            // For example, 4 rows minus 1 removed gives the two resources around "3".
            countText!!.text = getString(R.string.black_list) + data.size + getString(R.string.ren)
            if (data.size == 0) {
                showNoData(getString(R.string.black_list_not_set))
            }
        } else {
            // If the adapter already had no rows, the screen shows the empty state and a fixed
            // zero-count text. The success toast below still runs in both branches.
            showNoData(getString(R.string.black_list_not_set))
            countText!!.text = "黑名单0人"
        }
        toast(getString(R.string.black_operate_success))
    }

    /**
     * A non-empty result replaces the adapter data and sets the count from its size. An empty
     * result shows the not-set message with the fixed zero-count text.
     */
    override fun queryBlackListSuccess(list: List<ChatRoomMember>) {
        hideStatus()
        if (list != null && list.isNotEmpty()) {
            adapter!!.setNewData(list)
            countText!!.text = getString(R.string.black_list) + list.size + getString(R.string.ren)
        } else {
            showNoData(getString(R.string.black_list_not_set))
            countText!!.text = "黑名单0人"
        }
    }

    /**
     * Any query failure shows the network error state, and its retry comes from getLoadListener.
     */
    override fun queryBlackListFail() {
        showNetworkErr()
    }
}
