/*
 * Shows the current room's VIP guest list in a list fragment and lets the user open a member's
 * profile or remove a guest. onCreate builds the adapter and fragment only when a current room
 * exists, then init attaches the adapter listeners. A removal runs from confirmRemoveMember to the
 * ok/cancel dialog, then RemoveGuestDialogListener.onOk, the service call, VipGuestSetCallback and
 * finally markManagerListSuccess, which edits the adapter data and the count text. If no room is
 * open, the adapter and count view stay null.
 */
package com.pelridor.selnerex.ui.distinguishedguest

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import com.pelridor.selnerex.R
import com.pelridor.selnerex.avroom.adapter.RoomVipListAdapter
import com.pelridor.selnerex.base.activity.BaseActivity
import com.pelridor.selnerex.ui.roomviolist.RoomVioListFragment
import com.pelridor.selnerex.ui.user.userinfo.UserInfoActivity
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.libcommon.listener.CallBack
import com.pelridor.xchat_core.libcommon.utils.ListUtils
import com.pelridor.xchat_core.libcommon.widget.dialog.DialogManager
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.manager.IMNetEaseManager
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.pelridor.xchat_framework.util.util.SafeJson

/**
 * 贵宾席页面
 */
class DistinguishedGuestActivity : BaseActivity() {
    /**
     * The fragment fills this adapter, and markManagerListSuccess later edits the same data, so
     * removals show in the fragment's list.
     */
    private var adapter: RoomVipListAdapter? = null
    private var countView: TextView? = null
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_room_vip_list)
        initTitleBar(getString(R.string.room_distinguished_guest))
        if (AvRoomDataManager.get().currentRoomInfo != null) {
            val fragment = RoomVioListFragment()
            adapter = RoomVipListAdapter(ArrayList<ChatRoomMember>(), this)
            // Set only in the room branch, yet markManagerListSuccess dereferences it with !!.
            countView = findViewById<View>(R.id.`count`) as TextView

            fragment.also {
                it.setEmptyText(getString(R.string.no_list_data))
                it.setUrl(UriProvider.getRoomVipGuest())
                // Sends the room's uid and type as key:value pairs together with the request URL.
                AvRoomDataManager.get().currentRoomInfo?.let { currentRoomInfo ->
                    val param = SafeJson.fromVarargs(
                        "uid:${currentRoomInfo.uid}", "roomType:${currentRoomInfo.type}"
                    )
                    it.setExtraParams(param)
                }
                it.setAdapter(adapter)
                supportFragmentManager.beginTransaction().apply {
                    replace(R.id.`fl_base_list`, fragment)
                    commit()
                }
            }

            // Listeners can attach only here, after the adapter exists.
            init()
        }
    }

    protected fun init() {
        adapter?.setListener { member: ChatRoomMember ->
            onRemoveMember(
                activity = this,
                member = member
            )
        }

        adapter?.setOnItemClickListener { _, _, position ->
            val item = adapter?.getItem(position)
            // The item is null when the adapter is null, and openUserInfo ignores null.
            openUserInfo(userInfo = item)
        }
    }

    companion object

    fun openUserInfo(userInfo: ChatRoomMember?) {
        try {
            // A null or non-numeric account throws, from !! or toLong, and goes to the catch,
            // which shows an error toast instead of crashing.
            userInfo?.let { UserInfoActivity.start(this, it.account?.toLong()!!) }
        } catch (e: Exception) {
            toast(getString(R.string.return_data_error))
        }
    }

    private fun onRemoveMember(
        activity: DistinguishedGuestActivity,
        member: ChatRoomMember
    ) {
        activity.confirmRemoveMember(chatRoomMember = member)
    }

    /**
     * 移除时的确认提醒
     */
    fun confirmRemoveMember(chatRoomMember: ChatRoomMember) {
        // If dialogManager is null, no dialog appears and nothing is removed.
        dialogManager?.showOkCancelDialog(
            BasicConfig.INSTANCE.appContext.resources.getString(R.string.del_distinguish_guest_hint),
            true,
            RemoveGuestDialogListener(member = chatRoomMember, activity = this)
        )
    }

    /**
     * 成功之后的界面上数据更新
     */
    fun markManagerListSuccess(roomManager: ChatRoomMember?) {
        // A null reply skips both the list update and the success toast.
        if (roomManager == null) return
        val managers = adapter!!.data
        if (!ListUtils.isListEmpty(managers)) {
            hideStatus()
            // 从列表中清除对应的记录
            val it = managers.listIterator()
            while (it.hasNext()) {
                val item = it.next()
                if (item.account == roomManager.account) {
                    it.remove()
                }
            }
            adapter!!.notifyDataSetChanged()
            // Example: removing one of three guests sets the text to the prefix string, then 2,
            // then the unit string.
            countView!!.text = getString(R.string.distinguished_guest) + managers.size + getString(
                R.string.ren
            )
            if (managers.size == 0) showNoData(getString(R.string.room_vip_guest_not_set))
        } else {
            // The list was already empty, so show the not-set message and a count of 0.
            showNoData(getString(R.string.room_vip_guest_not_set))
            countView!!.text = getString(R.string.distinguished_guest) + 0
        }
        // The toast shows on both branches.
        toast(getString(R.string.black_operate_success))
    }

    private class RemoveGuestDialogListener(
        val member: ChatRoomMember,
        val activity: DistinguishedGuestActivity
    ) : DialogManager.OkCancelDialogListener {
        override fun onCancel() {}

        override fun onOk() {
            val roomInfo = AvRoomDataManager.get().currentRoomInfo
            // Returns without any request if the room has closed or the member has no account.
            if (roomInfo == null || TextUtils.isEmpty(member.account)) {
                return
            }
            IMNetEaseManager.get().setVipGuestByService(
                roomInfo.roomId.toString(), member.account, false,
                VipGuestSetCallback(activity = activity)
            )
        }
        private class VipGuestSetCallback(private val activity: DistinguishedGuestActivity):
            CallBack<ChatRoomMember?> {
            /**
             * Runs the list update on the activity captured when the dialog was opened.
             */
            override fun onSuccess(roomManager: ChatRoomMember?) {
                activity.markManagerListSuccess(roomManager)
            }

            override fun onFail(code: Int, error: String?) {}
        }


    }

}
