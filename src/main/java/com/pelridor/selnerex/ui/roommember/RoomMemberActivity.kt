/*
 * Shows the current chat room's member list (owner, then admins, then VIP guests) in pages of ten,
 * with a pull-to-refresh list and a header that shows the member count. It also lets the user join
 * or quit the member list, and lets the owner or an admin manage other members. Every change ends
 * in refreshMembers and updateAddMemberButton, so the list reloads from page 1 and the bottom
 * button matches the user's new role. Room and role data come from AvRoomDataManager. Network
 * calls go through OkHttpManager and IMNetEaseManager. Room events from IMNetEaseManager trigger
 * the same reload.
 */
package com.pelridor.selnerex.ui.roommember

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import app.refresh.RefreshLoadMoreListener
import com.qualerix.library_utils.log.LogUtil
import com.netease.nim.uikit.common.util.sys.NetworkUtil
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.activity.BaseActivity
import com.pelridor.selnerex.ui.homepartyroom.dialog.roomdetails.pagers.roomonlinememebers.RoomOnlineMemberAdapter
import com.pelridor.selnerex.ui.user.userinfo.UserInfoActivity
import com.pelridor.selnerex.ui.wallet.activity.MyWalletNewActivity
import com.pelridor.selnerex.utils.ViewHelper
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.libcommon.listener.CallBack
import com.pelridor.xchat_core.libcommon.listener.IDisposableAddListener
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil
import com.pelridor.xchat_core.libcommon.widget.ButtonItem
import com.pelridor.xchat_core.libcommon.widget.dialog.DialogManager
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.manager.IMNetEaseManager
import com.pelridor.xchat_core.manager.RoomEvent
import com.pelridor.xchat_core.room.bean.RoomMemberInfo
import com.pelridor.xchat_core.room.bean.RoomMemberResultInfo
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.http_image.result.ServiceResult
import com.pelridor.xchat_framework.util.util.ToastUtils2
import com.pelridor.xchat_framework.util.util.toast
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.ArrayList

class RoomMemberActivity : BaseActivity(), IDisposableAddListener {
    private var refreshLayout: SmartRefreshLayout? = null
    /**
     * Adapter
     */
    private var adapter: RoomOnlineMemberAdapter? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Last fee returned by requestPayToJoin, shown in the confirm dialog when above zero.
     */
    private var payMoney: Int = 0
    /**
     * Last page loaded successfully; only loadMembers updates it, and only on a successful
     * response.
     */
    private var pageNum: Int = 1
    /**
     * Current user's uid as a string, set in onCreate; the join and quit paths send it as the
     * target uid.
     */
    private var currentUid = ""

    /**
     * Adds the disposable only when both it and the composite are non-null, so a call before
     * init() creates the composite is dropped.
     */
    override fun addDisposable(disposable: Disposable?) {
        disposables?.let { disposable?.let { it1 -> it.add(it1) } }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_room_member)
        initTitleBar(getString(R.string.room_member))

        init()
        // Page 1 fills the list on open; each later load either replaces it (page 1) or appends to
        // it.
        loadMembers(1)
        currentUid = CoreManager.getCore(IAuthCore::class.java).currentUid.toString()
    }

    private fun init() {
        // The composite must exist before the room event subscription at the end of init(), which
        // passes this activity as the disposable listener.
        disposables = CompositeDisposable()
        adapter = RoomOnlineMemberAdapter(ArrayList()).apply {
            setOnItemClickListener { adapter, view, position ->
                handleItemClick(view, position)
            }
        }
        // Sets the join/quit button for the current role before the click listener is attached.
        updateAddMemberButton()
        findViewById<View>(R.id.tv_add_member).setOnClickListener(this)
        recyclerView = findViewById(R.id.recycler_view)
        recyclerView?.layoutManager = LinearLayoutManager(baseContext)
        recyclerView?.adapter = adapter
        refreshLayout = findViewById<SmartRefreshLayout>(R.id.refresh_layout_base_list)
        refreshLayout?.apply {
            setOnRefreshLoadMoreListener(object : RefreshLoadMoreListener {

                // Despite the callback name, this requests the page after pageNum; with no network
                // it only stops the load-more spinner.
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    if (!NetworkUtil.isNetAvailable(baseContext)) {
                        this@RoomMemberActivity.refreshLayout?.finishLoadMore()
                        return
                    }
                    loadMembers(pageNum + 1)
                }

                // Reloads from page 1 via refreshMembers.
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    refreshMembers()
                }
            })
        }
        // Room events are routed to handleRoomEvent for as long as this subscription lasts.
        IMNetEaseManager.get().subscribeChatRoomEventObservable(::handleRoomEvent, this)
    }

    private fun handleRoomEvent(event: RoomEvent?) {
        // Null events and event code 0 are ignored.
        if (event == null || event.event == 0) {
            return
        }
        val eventType = event.event
        // Both code pairs reload the list and button only when the event's account is the current
        // user; events about other members change nothing here.
        if (eventType == 11 || eventType == 12) {
            val targetUid = event.account
            if (AvRoomDataManager.get().isMyself(targetUid)) {
                refreshMembers()
                updateAddMemberButton()
            }
        } else if (eventType == 22 || eventType == 23) {
            // 判断本人是否被操作
            val mUid = event.account
            if (AvRoomDataManager.get().isMyself(mUid)) {
                refreshMembers()
                updateAddMemberButton()
            }
        }
    }

    /**
     * Picks what a tap does from the roles of the tapped member and of the viewer: open the
     * profile directly, or show an action menu.
     */
    private fun handleItemClick(view: View, position: Int) {
        val item = adapter?.getItem(position)
        // A hidden member who is not on a mic is blocked with a toast before any role check; on a
        // mic, the tap goes on as usual.
        if (item?.isIntoRoomStealth == true) {
            if (!AvRoomDataManager.get().isOnMic(item.uid)) {//用户不在麦上
                ViewHelper.applyEffect(view)
                ToastUtils2.showRes(R.string.s_1790_this_user_has_hidden_his_profile)
                return
            }
        }

        if (item == null ||
            AvRoomDataManager.get().currentRoomInfo == null
        ) {
            return
        }
        // A tap on the room's uid or on the owner always opens the profile, for every viewer.
        if (item.uid == AvRoomDataManager.get().currentRoomInfo!!.uid ||
            AvRoomDataManager.get().isRoomOwner(item.uid)
        ) {
            UserInfoActivity.start(this, item.uid)
        } else {


            // Four actions are built here, but the owner's menu gets three of them (view, remove,
            // and either cancel-admin or set-admin) and an admin's menu gets two.
            val buttonItemList = ArrayList<ButtonItem>(4)
            val openDataButtonItem = ButtonItem(getString(R.string.see_data)) {
                openUserInfo(item)
            }
            val removeButtonItem = ButtonItem(getString(R.string.black_delete)) {
                showRemoveMemberDialog(item.uid)
            }
            val cancelButtonItem = ButtonItem(getString(R.string.cancel_team_admin)) {
                // Type 3 is the cancel-admin request and type 1 the set-admin request; onSuccess
                // in setRoomManager uses the same codes to choose the toast text.
                setRoomManager(3, item.uid.toString())
            }
            val okButtonItem = ButtonItem(getString(R.string.set_team_admin)) {
                setRoomManager(1, item.uid.toString())
            }
            if (AvRoomDataManager.get().isRoomOwner()) {
                buttonItemList.add(openDataButtonItem)
                buttonItemList.add(removeButtonItem)
                if (AvRoomDataManager.get().isRoomAdmin(item.uid)) {
                    buttonItemList.add(cancelButtonItem)
                } else {
                    buttonItemList.add(okButtonItem)
                }
                dialogManager?.showCommonPopupDialog(buttonItemList, getString(R.string.cancel))
            } else if (AvRoomDataManager.get().isRoomAdmin()) {
                if (AvRoomDataManager.get().isRoomAdmin(item.uid)) {
                    UserInfoActivity.start(this, item.uid)
                } else {
                    buttonItemList.add(openDataButtonItem)
                    buttonItemList.add(removeButtonItem)
                    dialogManager?.showCommonPopupDialog(buttonItemList, getString(R.string.cancel))
                }
            } else {
                UserInfoActivity.start(this, item.uid)
            }
        }
    }

    private fun openUserInfo(item: RoomMemberInfo) {
        UserInfoActivity.start(this, item.uid)
    }

    /**
     * Removal takes one of two paths depending on the target's role at confirm time.
     */
    private fun showRemoveMemberDialog(uid: Long) {
        dialogManager?.showOkCancelDialog(
                getString(R.string.del_room_member),
                true,
                object : DialogManager.OkCancelDialogListener {
                    override fun onCancel() {

                    }

                    override fun onOk() {
                        // Admins are removed with setRoomManager type 2; anyone else is removed
                        // with joinVipGuest(false).
                        if (AvRoomDataManager.get().isRoomAdmin(uid)) {
                            setRoomManager(2, uid.toString())
                        } else {
                            joinVipGuest(false, uid.toString())
                        }
                    }
                }
        )
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_add_member -> {
                onAddMemberClick()
            }
            else -> {
            }
        }
    }

    private fun onAddMemberClick() {
        // isCancel is true when the user is neither a VIP guest nor an admin; that user goes down
        // the paid join path.
        val isCancel = !(AvRoomDataManager.get().isRoomVipGuest() || AvRoomDataManager.get().isRoomAdmin())
        if (isCancel) {
            // A non-member starts with the fee lookup; the join request itself comes later, from
            // requestPayToJoin.
            requestPayToJoin()
        } else {
            // A member confirms before quitting. The quit request depends on whether they are a
            // VIP guest or an admin.
            dialogManager?.showOkCancelDialog(
                    getString(R.string.user_quit_room_member),
                    true,
                    object : DialogManager.OkCancelDialogListener {
                        override fun onCancel() {

                        }

                        override fun onOk() {
                            if (AvRoomDataManager.get().isRoomVipGuest()) {
                                // isCancel is always false on this branch, so a VIP guest quits
                                // with joinVipGuest(false, currentUid).
                                joinVipGuest(isCancel, currentUid)
                            } else {
                                // An admin quits with the same type 2 request used to remove an
                                // admin.
                                setRoomManager(2, currentUid)
                            }
                        }
                    }
            )
        }
    }

    /**
     * Fetches one page of ten members for the current room; page 1 replaces the adapter data, and
     * any other page appends to it.
     */
    private fun loadMembers(page: Int) {
        // Without current room info nothing is requested and the spinners are not stopped.
        if (AvRoomDataManager.get().currentRoomInfo == null) {
            toast(getString(R.string.return_data_error))
            return
        }
        val param = CommonParamUtil.getDefaultParam()
        param.put("uid", AvRoomDataManager.get().currentRoomInfo?.uid.toString())
        param.put("pageSize", "10")
        param.put("pageNum", page.toString())
        param.put("roomType", AvRoomDataManager.get().currentRoomInfo?.type.toString())
        OkHttpManager.getInstance().getRequest(
                UriProvider.getRoomMember(),
                param, object : OkHttpManager.MyCallBack<ServiceResult<RoomMemberResultInfo>>() {
            override fun onError(e: Exception) {
                // Failures only stop the spinner that matches the page; the list and pageNum stay
                // as they were.
                finishLoading(page)
                ToastUtils2.showLong(getString(R.string.return_data_error))
            }

            override fun onResponse(response: ServiceResult<RoomMemberResultInfo>?) {
                if (response == null || !response.isSuccess || response.data == null) {
                    finishLoading(page)
                    // The server message is shown when there is a response; a null response shows
                    // the generic error.
                    ToastUtils2.showLong(response?.message ?: getString(R.string.return_data_error))
                    return
                }
                response?.let { info ->
                    pageNum = page
                    showMemberCount(info)
                    // Each response is rebuilt in owner, admin, VIP order. For example, with an
                    // owner, 2 admins and 3 VIPs the list holds 6 rows with memberType 1, 2, 2, 0,
                    // 0, 0.
                    val memberList = buildMemberList(info.data)
                    if (page == 1) {
                        adapter?.setNewData(memberList)
                        refreshLayout?.finishRefresh()
                    } else {
                        adapter?.addData(memberList)
                        // finishLoadMore(0) closes the footer with no delay.
                        refreshLayout?.finishLoadMore(0)
                    }
                }
            }
        })
    }

    /**
     * Stops the spinner that matches the page: the header for page 1 and the footer for any other
     * page.
     */
    private fun finishLoading(page: Int) {
        if (page == 1) {
            refreshLayout?.finishRefresh()
        } else {
            refreshLayout?.finishLoadMore(0)
        }
    }

    /**
     * Flattens the three groups into one list, copying only the display fields and tagging each
     * row with memberType (owner 1, admin 2, VIP 0). A null or empty group adds no rows.
     */
    private fun buildMemberList(info: RoomMemberResultInfo): List<RoomMemberInfo> {
        var mList = ArrayList<RoomMemberInfo>()
        if (info.myRoom != null) {
            mList.add(RoomMemberInfo()
                    .apply {
                        avatar = info.myRoom!!.avatar
                        uid = info.myRoom!!.uid
                        nick = info.myRoom!!.nick
                        isValid = info.myRoom!!.isValid
                        gender = info.myRoom!!.gender
                        experLevel = info.myRoom!!.experLevel
                        vipGrade = info.myRoom!!.vipGrade
                        birth = info.myRoom!!.birth
                        memberType = 1
                    }
            )
        }

        if (info.adminRoom != null && !info.adminRoom!!.isEmpty()) {
            for (i in 0 until info.adminRoom!!.size) {
                mList.add(RoomMemberInfo()
                        .apply {
                            avatar = info.adminRoom!![i].avatar
                            uid = info.adminRoom!![i].uid
                            nick = info.adminRoom!![i].nick
                            isValid = info.adminRoom!![i].isValid
                            gender = info.adminRoom!![i].gender
                            experLevel = info.adminRoom!![i].experLevel
                            vipGrade = info.adminRoom!![i].vipGrade
                            birth = info.adminRoom!![i].birth
                            memberType = 2
                        }
                )
            }
        }

        if (info.vipRoom != null && !info.vipRoom!!.isEmpty()) {
            for (i in 0 until info.vipRoom!!.size) {
                mList.add(RoomMemberInfo()
                        .apply {
                            avatar = info.vipRoom!![i].avatar
                            uid = info.vipRoom!![i].uid
                            nick = info.vipRoom!![i].nick
                            isValid = info.vipRoom!![i].isValid
                            gender = info.vipRoom!![i].gender
                            experLevel = info.vipRoom!![i].experLevel
                            vipGrade = info.vipRoom!![i].vipGrade
                            birth = info.vipRoom!![i].birth
                            memberType = 0
                        }
                )
            }
        }
        return mList
    }

    /**
     * Asks the server for the join fee, then either confirms the amount with the user or joins
     * right away.
     */
    private fun requestPayToJoin() {
        val param = CommonParamUtil.getDefaultParam()
        if (AvRoomDataManager.get().currentRoomInfo != null) {
            param.put("roomUid", AvRoomDataManager.get().currentRoomInfo?.uid.toString())
            param.put("uid", CoreManager.getCore(IAuthCore::class.java).currentUid.toString())
            param.put("ticket", CoreManager.getCore(IAuthCore::class.java).ticket)
            // The fee request sends currentRoomType, while loadMembers sends the room info's own
            // type.
            param.put("roomType", AvRoomDataManager.get().currentRoomType.toString())
            dialogManager?.showProgressDialog(getString(R.string.waiting_text))
            OkHttpManager.getInstance().getRequest(
                    UriProvider.getMemberPayMoney(),
                    param, object : OkHttpManager.MyCallBack<ServiceResult<String>>() {
                override fun onError(e: Exception) {
                    dialogManager?.dismissDialog()
                }

                override fun onResponse(response: ServiceResult<String>?) {
                    if (response != null && response.isSuccess) {
                        dialogManager?.dismissDialog()
                        // The response data is read as an integer fee. Zero or a negative value
                        // skips the confirm dialog.
                        payMoney = response.data.toInt()
                        if (payMoney > 0) {
                            dialogManager?.showOkCancelDialog(
                                    getString(R.string.add_room_member_pay, payMoney.toString()),
                                    true,
                                    object : DialogManager.OkCancelDialogListener {
                                        override fun onCancel() {

                                        }

                                        override fun onOk() {
                                            joinVipGuest(true, currentUid)
                                        }
                                    }
                            )
                        } else {
                            joinVipGuest(true, currentUid)
                        }
                    } else {
                        dialogManager?.dismissDialog()
                        // The else branch also runs for a null response, where response!! throws.
                        ToastUtils2.showLong(response!!.message)
                    }
                }
            })

        } else {
            ToastUtils2.showLong(getString(R.string.return_data_error))
            // With no room info the screen closes, because no join request can be built.
            finish()
        }
    }

    /**
     * Sends the VIP guest request for the given uid. The join flow passes true; self-quit and
     * member removal pass false.
     */
    private fun joinVipGuest(isCancel: Boolean, uid: String) {
        if (AvRoomDataManager.get().currentRoomInfo == null) {
            return
        }
        IMNetEaseManager.get().joinVipGuestByService(
                AvRoomDataManager.get().currentRoomInfo!!.roomId.toString(),
                uid,
                isCancel,
                object : CallBack<ChatRoomMember> {
                    override fun onSuccess(chatRoomMember: ChatRoomMember?) {
                        ToastUtils2.showLong(getString(R.string.black_operate_success))
                        // The list and the button are refreshed only on success.
                        refreshMembers()
                        updateAddMemberButton()
                    }

                    override fun onFail(i: Int, s: String?) {
                        // Only failure code 10062 gets a response: a dialog whose OK opens the
                        // wallet screen. Other failures are silent.
                        if (10062 == i) {
                            dialogManager?.showOkCancelDialog(getString(R.string.no_money_tip), true,
                                    object : DialogManager.OkCancelDialogListener {
                                        override fun onCancel() {

                                        }

                                        override fun onOk() {
                                            MyWalletNewActivity.start(this@RoomMemberActivity)
                                        }
                                    }
                            )
                        }
                    }
                }
        )
    }


    /**
     * Sends an admin change of the given type for targetUid. Types 1, 2 and 3 pick the success
     * toast; any other type keeps the generic one.
     */
    private fun setRoomManager(managerType: Int, targetUid: String) {
        IMNetEaseManager.get()
                .setManagerByService(AvRoomDataManager.get().currentRoomInfo?.roomId.toString(), targetUid, managerType,
                        object : CallBack<ChatRoomMember> {
                            override fun onSuccess(chatRoomMember: ChatRoomMember?) {
                                var result = getString(R.string.black_operate_success)
                                when (managerType) {
                                    1 -> result = getString(R.string.set_room_admin_success)
                                    2 -> result = getString(R.string.del_room_admin_member)
                                    3 -> result = getString(R.string.cancel_room_admin_member)
                                }
                                // No toast when the target is the current user, as in the
                                // quit-as-admin path; the list and button still refresh.
                                if (targetUid != CoreManager.getCore(IAuthCore::class.java).currentUid.toString()) {
                                    ToastUtils2.showLong(result)
                                }
                                refreshMembers()
                                updateAddMemberButton()
                            }

                            override fun onFail(i: Int, s: String?) {
                                // Failures show the service's message and leave the list as it is.
                                ToastUtils2.showLong(s)
                            }
                        })
    }

    /**
     * Reloads from page 1. With no network it only stops the header spinner, so the current rows
     * stay.
     */
    private fun refreshMembers() {
        if (!NetworkUtil.isNetAvailable(baseContext)) {
            refreshLayout?.finishRefresh()
            return
        }
        loadMembers(1)
    }

    /**
     * 初始化房间人数显示
     */
    private fun showMemberCount(info: ServiceResult<RoomMemberResultInfo>?) {
        // Shows "<label>: newMember / maxMember" and colors only newMember. For a label plus ": "
        // of 9 chars and newMember 12, the span covers 9 to 11, the "12".
        info?.data?.run {
            val num: String = getString(R.string.room_member) + ": "
            val result: String = num + newMember
            val styledText = SpannableStringBuilder(
                    "$result / $maxMember")
            try {
                styledText.setSpan(
                        ForegroundColorSpan(
                                resources.getColor(R.color.home_page_title_bar_background)),
                        num.length,
                        result.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            } catch (e: Exception) {
                // A bad span range is logged and the text is still shown, just without color.
                LogUtil.e("setSpan Exception!")
            }
            findViewById<AppCompatTextView>(R.id.tv_room_member_num).text = styledText
        }
    }

    /**
     * Sets the bottom action from the current role; every path that may change a role calls this
     * again.
     */
    private fun updateAddMemberButton() {
        if (AvRoomDataManager.get().isRoomOwner()) {
            // The owner can neither join nor quit, so the whole row is hidden.
            findViewById<LinearLayout>(R.id.ll_add_member).visibility = View.GONE
        } else {
            val addMemberButton = findViewById<AppCompatTextView>(R.id.tv_add_member)
            // VIP guests and admins see quit styling, and onAddMemberClick sends them to the quit
            // dialog; everyone else sees join styling and the paid join flow.
            if (AvRoomDataManager.get().isRoomVipGuest() || AvRoomDataManager.get().isRoomAdmin()) {
                addMemberButton.setTextColor(resources.getColor(R.color.color_0BC998))
                addMemberButton.setText(R.string.quit_room_member)
                addMemberButton.setBackgroundResource(R.drawable.shape_room_bg_while_green_22)
            } else {
                addMemberButton.setTextColor(resources.getColor(R.color.white))
                addMemberButton.setText(R.string.add_room_member)
                addMemberButton.setBackgroundResource(R.drawable.ripple_button_gradient_radius25)
            }
        }
    }
}
