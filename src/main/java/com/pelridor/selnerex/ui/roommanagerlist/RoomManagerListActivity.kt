/*
 * Lists a room's managers and lets the user remove one. onCreate builds the list and asks the
 * presenter for data, and the presenter answers through the IRoomManagerView callbacks, which fill
 * the adapter and the count label. A member's remove action opens a popup and then a confirmation
 * dialog. That dialog's OK goes through RemoveManagerListener back to the presenter, and
 * markManagerListSuccess then drops the member from the shown list.
 */
package com.pelridor.selnerex.ui.roommanagerlist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.activity.BaseMvpActivity
import com.pelridor.selnerex.ui.user.userinfo.UserInfoActivity
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.libcommon.utils.ListUtils
import com.pelridor.xchat_core.libcommon.widget.ButtonItem
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.room.presenter.RoomManagerPresenter
import com.pelridor.xchat_core.room.view.IRoomManagerView
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.pelridor.selnerex.avroom.adapter.RoomNormalListAdapter as RoomManagerAdapter

@CreatePresenter(RoomManagerPresenter::class)
class RoomManagerListActivity : BaseMvpActivity<IRoomManagerView, RoomManagerPresenter>(),
    RoomManagerAdapter.OnMemberRemoveListener,
    IRoomManagerView {

    private lateinit var adapter: RoomManagerAdapter
    private lateinit var recyclerView: RecyclerView
    private lateinit var countView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_room_manager_list)
        initTitleBar(getString(R.string.room_manager))
        initViews()
        // The loading state shows first, and queryManagerListSuccess clears it with hideStatus.
        showLoading()
        loadData()
    }

    private fun initViews() {
        countView = findViewById(R.id.count)
        recyclerView = findViewById(R.id.recycler_view)
        adapter = RoomManagerAdapter(this).apply {
            setOnMemberRemoveListener(this@RoomManagerListActivity)
        }
        recyclerView.layoutManager = LinearLayoutManager(baseContext)
        recyclerView.adapter = adapter
    }

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, RoomManagerListActivity::class.java))
        }
    }

    /**
     * Retrying from the error or empty state repeats the same loading sequence as onCreate.
     */
    override fun getLoadListener(): View.OnClickListener {
        return View.OnClickListener {
            showLoading()
            loadData()
        }

    }

    override fun onMemberRemove(member: ChatRoomMember) {
        showOptions(member)
    }

    override fun queryManagerListSuccess(list: List<ChatRoomMember>?) {
        hideStatus()
        // Null and empty results both show the no-data state, with a bare zero count that has no
        // suffix.
        if (list.isNullOrEmpty()) {
            showNoData(getString(R.string.room_manager_not_set))
            countView.text = getString(R.string.room_manager) + "0"
        } else {
            // The count label is the manager title, then the size, then the R.string.ren suffix,
            // so three members give the title followed by "3" and the suffix.
            adapter.setMembers(list!!).also { adapter.notifyDataSetChanged() }
            countView.text = getString(R.string.room_manager) + list.size + getString(R.string.ren)
        }
    }

    override fun queryManagerListFail() {
        showNetworkErr()
    }

    override fun markManagerListSuccess(member: ChatRoomMember?) {
        // A null member ends here, with no list change and no toast.
        member ?: return
        val data = adapter.getMembers()
        if (!ListUtils.isListEmpty(data)) {
            hideStatus()
            // Every entry whose account matches is removed, so duplicates go too. The count below
            // is read after removal, so three managers with one match show 2.
            data.listIterator().run {
                while (hasNext()) {
                    if (next().account == member.account) remove()
                }
            }
            adapter.notifyDataSetChanged()
            countView.text = getString(R.string.room_manager) + "${data.size}" + getString(R.string.ren)
            // Removing the last manager switches the screen to the no-data view.
            if (data.size == 0) {
                showNoData(getString(R.string.room_manager_not_set))
            }
        } else {
            showNoData(getString(R.string.room_manager_not_set))
            countView.text = getString(R.string.room_manager) + "0"
        }
        // The success toast shows whether or not a matching entry was found.
        toast(getString(R.string.black_operate_success))
    }

    override fun markManagerListFail(code: Int, error: String?) {
        toast(error)
    }

    /**
     * The profile item opens the member's user page with the account parsed as a Long, and the
     * remove item goes on to confirmation.
     */
    protected fun showOptions(member: ChatRoomMember) {
        val buttonItems = mutableListOf<ButtonItem>().apply {
            add(ButtonItem(getString(R.string.profile), {
                UserInfoActivity.start(this@RoomManagerListActivity, member.account.toLong())
            }))
            add(ButtonItem(getString(R.string.remove_manager), {
                // The popup closes first, so only the confirmation dialog stays on screen.
                dialogManager.dismissDialog()
                confirmRemove(member)
            }))
        }
        dialogManager.showCommonPopupDialog(buttonItems)
    }

    fun confirmRemove(member: ChatRoomMember) {
        // The prompt joins R.string.black_will, the member's nickname and
        // R.string.remove_manager_list. RemoveManagerListener gets this activity so it can reach
        // its presenter.
        dialogManager.showOkCancelDialog(BasicConfig.INSTANCE.getAppContext().getResources()
            .getString(R.string.black_will) + member.nick + BasicConfig.INSTANCE.getAppContext()
            .getResources()
            .getString(R.string.remove_manager_list),
            true, RemoveManagerListener(member, this))
    }


    override fun noData() {
        showNoData(getString(R.string.room_manager_not_set))
        countView.text = getString(R.string.room_manager) + "0"
    }

    protected fun loadData() {
        // Without a current room nothing is requested; otherwise the room's type is passed to the
        // presenter.
        val roomInfo = AvRoomDataManager.get().currentRoomInfo ?: return
        mvpPresenter.loadDataFromService(roomInfo.type)
    }

}
