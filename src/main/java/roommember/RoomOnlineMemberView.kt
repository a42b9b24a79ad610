/*
 * Shows a room's members (owner, admins, VIP guests) in a paged list, with a button for the
 * current user to join or leave membership and popups for owners or admins to manage other
 * members. When the view is attached, initViews sets up the adapter, the listeners and a chat-room
 * event subscription, then requestMembers(1) loads the first page. Each response replaces or
 * appends rows and rewrites the member-count hint. Role changes go through changeRoomManager or
 * joinVipGuest, and their success paths both call reloadFirstPage and updateAddButton so the list
 * and button match the new role.
 */
package roommember

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.scwang.smartrefresh.layout.api.RefreshLayout

import app.databinding.RoomOnlineMemberPagerBinding
import app.refresh.RefreshLoadMoreListener

import com.qualerix.library_utils.log.LogUtil
import com.netease.nim.uikit.common.util.sys.NetworkUtil
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.activity.BaseMvpActivity
import com.pelridor.selnerex.ui.homepartyroom.dialog.roomdetails.pagers.roomonlinememebers.RoomOnlineMemberAdapter
import com.pelridor.selnerex.ui.user.userinfo.UserInfoActivity
import com.pelridor.selnerex.ui.wallet.activity.MyWalletNewActivity
import com.pelridor.selnerex.utils.ViewHelper
import com.pelridor.selnerex.utils.createEmptyWeakDelegate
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

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Implements IDisposableAddListener so the event subscription made in initViews can hand its
 * Disposable to addDisposable. The activity supplies the dialogManager behind every confirmation,
 * popup and progress dialog here.
 */
class RoomOnlineMemberView(val activity: BaseMvpActivity<*, *>, context: Context) : LinearLayoutCompat(context), View.OnClickListener, IDisposableAddListener {
    var delegate by createEmptyWeakDelegate<RoomMemberCallback?>()

    private var adapter: RoomOnlineMemberAdapter? = null
    /**
     * Set from the fee response in payAndAddMember; only a value above zero leads to a
     * confirmation before joining.
     */
    private var payMoney = 0
    /**
     * Replaced in initViews because onDetachedFromWindow disposes it, and addDisposable refuses to
     * add to a disposed container.
     */
    private var disposables = CompositeDisposable()
    /**
     * Last page number whose response arrived; it is written only in onResponse, so a request that
     * never answers leaves it unchanged.
     */
    private var pageNum = 1
    /**
     * Read in onAttachedToWindow and used as the target uid when the current user joins or quits.
     */
    private var currentUid = ""

    /**
     * Flattens the three groups into one list in display order: owner, then admins, then VIP
     * guests. Each row gets the same eight fields, with memberType 1, 2 and 0 respectively. Null
     * or empty groups are skipped. Example: one owner, two admins and three guests give six rows,
     * at index 0, 1–2 and 3–5; a result with all groups null gives an empty list.
     */
    private fun buildMemberList(resultInfo: RoomMemberResultInfo): List<RoomMemberInfo> {
        val memberList = mutableListOf<RoomMemberInfo>()
        // Owner entry
        if (resultInfo.myRoom != null) {
            val roomMemberInfo = RoomMemberInfo().apply {
                avatar = resultInfo.myRoom!!.avatar
                uid = resultInfo.myRoom!!.uid
                nick = resultInfo.myRoom!!.nick
                isValid = resultInfo.myRoom!!.isValid
                gender = resultInfo.myRoom!!.gender
                experLevel = resultInfo.myRoom!!.experLevel
                vipGrade = resultInfo.myRoom!!.vipGrade
                birth = resultInfo.myRoom!!.birth
                memberType = 1
            }
            memberList.add(roomMemberInfo)
        }

        // Admin entries
        if (resultInfo.adminRoom != null && !resultInfo.adminRoom!!.isEmpty()) {
            for (i in 0 until resultInfo.adminRoom!!.size) {
                val roomMemberInfo = RoomMemberInfo().apply {
                    avatar = resultInfo.adminRoom!![i].avatar
                    uid = resultInfo.adminRoom!![i].uid
                    nick = resultInfo.adminRoom!![i].nick
                    isValid = resultInfo.adminRoom!![i].isValid
                    gender = resultInfo.adminRoom!![i].gender
                    experLevel = resultInfo.adminRoom!![i].experLevel
                    vipGrade = resultInfo.adminRoom!![i].vipGrade
                    birth = resultInfo.adminRoom!![i].birth
                    memberType = 2
                }
                memberList.add(roomMemberInfo)
            }
        }

        // VIP guest entries
        if (resultInfo.vipRoom != null && !resultInfo.vipRoom!!.isEmpty()) {
            for (i in 0 until resultInfo.vipRoom!!.size) {
                val roomMemberInfo = RoomMemberInfo().apply {
                    avatar = resultInfo.vipRoom!![i].avatar
                    uid = resultInfo.vipRoom!![i].uid
                    nick = resultInfo.vipRoom!![i].nick
                    isValid = resultInfo.vipRoom!![i].isValid
                    gender = resultInfo.vipRoom!![i].gender
                    experLevel = resultInfo.vipRoom!![i].experLevel
                    vipGrade = resultInfo.vipRoom!![i].vipGrade
                    birth = resultInfo.vipRoom!![i].birth
                    memberType = 0
                }
                memberList.add(roomMemberInfo)
            }
        }

        return memberList
    }

    /**
     * The removal path is chosen by the target's role when OK is pressed, not when the dialog
     * opened. Admins are removed through changeRoomManager type 2; anyone else goes through
     * joinVipGuest with isJoin false.
     */
    private fun showDeleteMemberDialog(uid: Long) {
        activity.dialogManager?.showOkCancelDialog(context.getString(R.string.del_room_member),
                true, object : DialogManager.OkCancelDialogListener {
            override fun onCancel() {

            }

            override fun onOk() {
                if (AvRoomDataManager.get().isRoomAdmin(uid)) {
                    changeRoomManager(2, uid.toString())
                } else {
                    joinVipGuest(false, uid.toString())
                }
            }
        })
    }

    /**
     * Builds a fresh disposables container first so the subscription registered at the end can be
     * added. The adapter starts empty and is filled by requestMembers.
     */
    private fun initViews() {
        disposables = CompositeDisposable()
        val memberList = mutableListOf<RoomMemberInfo>()
        adapter = RoomOnlineMemberAdapter(memberList)
        // A member flagged isIntoRoomStealth who is not on mic only shakes the row and shows a
        // toast. Otherwise, tapping the room's own uid or the owner opens the profile. When
        // isRoomOwner() holds, a popup offers view, delete and either set or cancel admin
        // depending on the target. When isRoomAdmin() holds, another admin opens the profile
        // directly and any other member gets a view/delete popup. Everyone else just opens the
        // profile.
        adapter?.setOnItemClickListener { _, view, position ->
            val roomMemberInfo = adapter?.getItem(position) as RoomMemberInfo?
            if (roomMemberInfo != null && roomMemberInfo.isIntoRoomStealth && !AvRoomDataManager.get().isOnMic(roomMemberInfo?.uid ?: 0L)) {
                ViewHelper.tremblingView(view)
                ToastUtils2.showShortRes(R.string.s_1790_this_user_has_hidden_his_profile)
            } else {
                if (roomMemberInfo != null && AvRoomDataManager.get().currentRoomInfo != null) {
                    if (roomMemberInfo.uid != AvRoomDataManager.get().currentRoomInfo?.uid && !AvRoomDataManager.get().isRoomOwner(roomMemberInfo.uid)) {
                        // Capacity 4 matches the largest popup, the owner's view, delete and admin
                        // toggle.
                        val buttonList: MutableList<ButtonItem> = ArrayList(4)
                        val lookData = ButtonItem(context.getString(R.string.see_data)) { UserInfoActivity.start(context, roomMemberInfo.uid) }
                        val delete = ButtonItem(context.getString(R.string.black_delete)) { showDeleteMemberDialog(roomMemberInfo.uid) }
                        val cancleManager = ButtonItem(context.getString(R.string.cancel_team_admin)) { changeRoomManager(3, roomMemberInfo.uid.toString()) }
                        val setManager = ButtonItem(context.getString(R.string.set_team_admin)) { changeRoomManager(1, roomMemberInfo.uid.toString()) }
                        if (AvRoomDataManager.get().isRoomOwner()) {
                            buttonList.add(lookData)
                            buttonList.add(delete)
                            if (AvRoomDataManager.get().isRoomAdmin(roomMemberInfo.uid)) {
                                buttonList.add(cancleManager)
                            } else {
                                buttonList.add(setManager)
                            }
                            activity.dialogManager?.showCommonPopupDialog(buttonList, context.getString(R.string.cancel))
                        } else if (AvRoomDataManager.get().isRoomAdmin()) {
                            if (AvRoomDataManager.get().isRoomAdmin(roomMemberInfo.uid)) {
                                UserInfoActivity.start(context, roomMemberInfo.uid)
                            } else {
                                buttonList.add(lookData)
                                buttonList.add(delete)
                                activity.dialogManager?.showCommonPopupDialog(buttonList, context.getString(R.string.cancel))
                            }
                        } else {
                            UserInfoActivity.start(context, roomMemberInfo.uid)
                        }
                    } else {
                        UserInfoActivity.start(context, roomMemberInfo.uid)
                    }
                }
            }
        }
        // Sets the button text and background for the current role before the list is shown.
        updateAddButton()
        binding.onlineCountText.setOnClickListener(this)
        binding.memberList.layoutManager = LinearLayoutManager(context)
        binding.memberList.adapter = adapter
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : RefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                if (NetworkUtil.isNetAvailable(context)) {
                    requestMembers(pageNum + 1)
                } else {
                    binding.refreshLayout.finishLoadMore()
                }
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                reloadFirstPage()
            }

        })
        // Null events and event 0 are dropped. For codes 11, 12, 22 and 23, only events whose
        // account is the current user reload page 1 and refresh the button; events about other
        // accounts cause no reload.
        IMNetEaseManager.get().subscribeChatRoomEventObservable({ roomEvent: RoomEvent? ->
            if (roomEvent == null) {
                return@subscribeChatRoomEventObservable
            }
            if (roomEvent.event == 0) {
                return@subscribeChatRoomEventObservable
            }
            // Reload when an event concerns the current user
            when (roomEvent.event) {

                11, 12 -> if (AvRoomDataManager.get().isMyself(roomEvent.account)) {
                    reloadFirstPage()
                    updateAddButton()
                }
                22, 23 -> if (AvRoomDataManager.get().isMyself(roomEvent.account)) {
                    reloadFirstPage()
                    updateAddButton()
                }
            }
        }, this as IDisposableAddListener)
    }

    /**
     * Without a current room it only shows a toast. It sends the room uid, a fixed pageSize of 10,
     * the page number and the room type. On a non-null response, page 1 replaces the adapter data
     * and ends the refresh, while any other page appends and ends load-more. Example: after
     * requestMembers(2) answers, pageNum becomes 2 and its rows follow page 1's.
     */
    private fun requestMembers(page: Int) {
        if (AvRoomDataManager.get().currentRoomInfo == null) {
            activity.toast(context.getString(R.string.return_data_error))
            return
        }
        val param = CommonParamUtil.getDefaultParam()
        param["uid"] = AvRoomDataManager.get().currentRoomInfo?.uid.toString()
        param["pageSize"] = "10"
        param["pageNum"] = page.toString()
        param["roomType"] = AvRoomDataManager.get().currentRoomInfo?.type.toString()
        OkHttpManager.getInstance().getRequest(UriProvider.getRoomMember(), param, object : OkHttpManager.MyCallBack<ServiceResult<RoomMemberResultInfo>>() {
            override fun onError(e: Exception) {

            }

            override fun onResponse(result: ServiceResult<RoomMemberResultInfo>?) {
                if (result != null) {
                    // pageNum moves only on a response, so the next "page + 1" request is based on
                    // the last page actually received.
                    pageNum = page
                    // The hint is rewritten on every page, so it always shows the counts from the
                    // latest response.
                    setHint(result)
                    buildMemberList(result.data).let {
                        if (page == 1) {
                            adapter?.setNewData(it)
                            binding.refreshLayout.finishRefresh()
                        } else {
                            adapter?.addData(it)
                            // Zero delay closes the load-more indicator immediately.
                            binding.refreshLayout.finishLoadMore(0)
                        }
                    }
                }
            }
        })
    }

    /**
     * Asks the server for the fee for the current user to join this room, with a progress dialog
     * that is dismissed on both error and success. The fee string is parsed to an Int. Above zero,
     * the user confirms a message showing the amount; zero or less joins straight away. Both
     * routes call joinVipGuest(true, currentUid). An unsuccessful result shows the server's
     * message.
     */
    private fun payAndAddMember() {
        val param = CommonParamUtil.getDefaultParam()
        if (AvRoomDataManager.get().currentRoomInfo != null) {
            param["roomUid"] = AvRoomDataManager.get().currentRoomInfo?.uid.toString()
            param["uid"] = CoreManager.getCore(IAuthCore::class.java).currentUid.toString()
            param["ticket"] = CoreManager.getCore(IAuthCore::class.java).ticket
            param["roomType"] = AvRoomDataManager.get().currentRoomType.toString()
            activity.dialogManager?.showProgressDialog(context.getString(R.string.waiting_text))
            OkHttpManager.getInstance().getRequest(UriProvider.getMemberPayMoney(), param, object : OkHttpManager.MyCallBack<ServiceResult<String?>?>() {
                override fun onError(e: Exception) {
                    activity.dialogManager?.dismissDialog()
                }

                override fun onResponse(result: ServiceResult<String?>?) {
                    if (result != null && result.isSuccess) {
                        activity.dialogManager?.dismissDialog()
                        payMoney = result.data!!.toInt()
                        if (payMoney > 0) {
                            activity.dialogManager?.showOkCancelDialog(context.getString(R.string.add_room_member_pay, "" + payMoney),
                                    true, object : DialogManager.OkCancelDialogListener {
                                override fun onCancel() {}
                                override fun onOk() {
                                    joinVipGuest(true, currentUid)
                                }
                            })
                        } else {
                            joinVipGuest(true, currentUid)
                        }
                    } else {
                        ToastUtils2.showLong(result!!.message)
                    }
                }
            })
        } else {
            ToastUtils2.showLong(context.getString(R.string.return_data_error))
        }
    }


    /**
     * The same button both adds and quits. A user who is neither VIP guest nor admin goes to the
     * paid join. A VIP guest or admin instead confirms leaving: a guest leaves through
     * joinVipGuest with isPay, which is false on this branch, and an admin removes themself
     * through changeRoomManager type 2.
     */
    private fun onAddMemberClick() {
        var isPay = true
        if (AvRoomDataManager.get().isRoomVipGuest || AvRoomDataManager.get().isRoomAdmin) {
            isPay = false
        }
        if (isPay) {
            payAndAddMember()
        } else {
            activity.dialogManager?.showOkCancelDialog(context.getString(R.string.user_quit_room_member), true,
                    object : DialogManager.OkCancelDialogListener {
                        override fun onCancel() {}

                        override fun onOk() {
                            if (AvRoomDataManager.get().isRoomVipGuest) {
                                joinVipGuest(isPay, currentUid)
                            } else {
                                changeRoomManager(2, currentUid)
                            }
                        }
                    })
        }
    }

    /**
     * The type picks both the server action and the toast. Type 1 shows set_room_admin_success, 2
     * shows del_room_admin_member, 3 shows cancel_room_admin_member, and any other value shows the
     * generic success text. Failures show the server's text.
     */
    private fun changeRoomManager(type: Int, uid: String) {
        IMNetEaseManager.get().setManagerByService(AvRoomDataManager.get().currentRoomInfo?.roomId.toString(), uid, type,
                object : CallBack<ChatRoomMember> {
                    override fun onSuccess(chatRoomMember: ChatRoomMember?) {
                        var msg = context.getString(R.string.black_operate_success)
                        if (1 == type) {
                            msg = context.getString(R.string.set_room_admin_success)
                        } else if (2 == type) {
                            msg = context.getString(R.string.del_room_admin_member)
                        } else if (3 == type) {
                            msg = context.getString(R.string.cancel_room_admin_member)
                        }
                        // No toast when the target is the current user, as happens when an admin
                        // quits through onAddMemberClick.
                        if (uid != CoreManager.getCore(IAuthCore::class.java).currentUid.toString()) {
                            ToastUtils2.showLong(msg)
                        }
                        // The list and button are refreshed after the change so rows and roles
                        // match the server.
                        reloadFirstPage()
                        updateAddButton()
                    }

                    override fun onFail(i: Int, s: String?) {
                        ToastUtils2.showLong(s)
                    }
                })

    }


    /**
     * The owner never sees the member bar, because memberLayout is hidden. Everyone else gets quit
     * text on a red background if they are a VIP guest or admin, or add text on a gradient
     * background otherwise. It is called after every successful role change and on matching room
     * events.
     */
    private fun updateAddButton() {
        if (!AvRoomDataManager.get().isRoomOwner()) {
            if (AvRoomDataManager.get().isRoomVipGuest() || AvRoomDataManager.get().isRoomAdmin()) {
                binding.onlineCountText.setTextColor(resources.getColor(R.color.white))
                binding.onlineCountText.setText(R.string.quit_room_member)
                binding.onlineCountText.setBackgroundResource(R.drawable.shape_room_bg_red_22)
            } else {
                binding.onlineCountText.setTextColor(resources.getColor(R.color.white))
                binding.onlineCountText.setText(R.string.add_room_member)
                binding.onlineCountText.setBackgroundResource(R.drawable.ripple_button_gradient_radius25)
            }
        } else {
            binding.memberLayout.visibility = View.GONE
        }
    }


    /**
     * Without network it only ends the refresh indicator, so a pull does not keep spinning.
     */
    private fun reloadFirstPage() {
        if (NetworkUtil.isNetAvailable(context)) {
            requestMembers(1)
        } else {
            binding.refreshLayout.finishRefresh()
        }
    }


    /**
     * isJoin true adds uid as a VIP guest and false removes it. Without a current room it returns
     * silently. Success shows a toast, reloads page 1 and updates the button. On failure, only
     * code 10062 gets a response, a dialog that can open the wallet; other codes show nothing.
     */
    private fun joinVipGuest(isJoin: Boolean, uid: String) {
        if (AvRoomDataManager.get().currentRoomInfo == null) {
            return
        }
        IMNetEaseManager.get().joinVipGuestByService(AvRoomDataManager.get().currentRoomInfo!!.roomId.toString(), uid, isJoin,
                object : CallBack<ChatRoomMember> {
                    override fun onSuccess(chatRoomMember: ChatRoomMember?) {
                        ToastUtils2.showLong(context.getString(R.string.black_operate_success))
                        reloadFirstPage()
                        updateAddButton()
                    }

                    override fun onFail(i: Int, s: String?) {
                        // Not enough balance: offer to open the wallet
                        if (10062 == i) {
                            activity.dialogManager?.showOkCancelDialog(context.getString(R.string.no_money_tip),
                                    true, object : DialogManager.OkCancelDialogListener {
                                override fun onCancel() {}
                                override fun onOk() {
                                    MyWalletNewActivity.start(context)
                                }
                            })
                        }
                    }
                })
    }

    /**
     * Builds "<room_member label>: new / max" and colours only the new-member number. The span
     * runs from prefixLength to hintStr.length. Example: with a label "Members", the prefix
     * "Members: " is 9 characters, and newMember 12 gives hintStr "Members: 12" of length 11, so
     * characters 9–10 are coloured and " / 50" is not. A failure while setting the span is only
     * logged.
     */
    private fun setHint(result: ServiceResult<RoomMemberResultInfo>?) {
        if (result == null || result.data == null) return
        val sb = StringBuilder("${context.getString(R.string.room_member)}: ")
        val prefixLength = sb.length
        val hintStr = sb.append(result.data.newMember).toString()
        val roomInfoSp = SpannableStringBuilder("$hintStr / ${result.data.maxMember}")
        try {
            roomInfoSp.setSpan(ForegroundColorSpan(Color.parseColor("#D9B32D")), prefixLength, hintStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } catch (e: Exception) {
            LogUtil.e("setSpan Exception!")
        }
        binding.emptyText.text = (roomInfoSp)
    }

    override fun onClick(view: View) {
        if (view.id == R.id.tv_add_member) {
            onAddMemberClick()
        }
    }

    /**
     * Disposing stops room events from reaching a detached view. The next attach runs initViews,
     * which creates a new container.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposables?.dispose()
        disposables?.clear()
    }

    /**
     * Null disposables are ignored, and new ones are added only while the container is live.
     */
    override fun addDisposable(d: Disposable?) {
        if (!disposables!!.isDisposed && d != null) {
            disposables!!.add(d)
        }
    }

    /**
     * The order matters: initViews must create the adapter and listeners before requestMembers(1)
     * delivers rows. currentUid is taken at attach time, so join and quit actions use the uid
     * logged in then.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.titleBar.visibility = View.GONE
        initViews()
        requestMembers(1)
        currentUid = CoreManager.getCore(IAuthCore::class.java).currentUid.toString()
    }


    /**
     * Assigned in init during construction, before any attach, so every method that touches
     * binding finds it set.
     */
    var binding: RoomOnlineMemberPagerBinding

    init {
        // The view fills its parent.
        layoutParams = LayoutParams(MATCH_PARENT, MATCH_PARENT)
        // Inflating with attachToParent true adds the pager layout as this view's child.
        binding = RoomOnlineMemberPagerBinding.inflate(LayoutInflater.from(context), this, true)
        setBackgroundColor(Color.BLACK)
    }
}
