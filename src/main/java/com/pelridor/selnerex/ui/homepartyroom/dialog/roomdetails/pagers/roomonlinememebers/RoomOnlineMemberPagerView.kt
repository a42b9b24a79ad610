/*
 * Shows a room's member list, loaded from the server ten entries a page, and lets the user join or
 * leave membership or, as room owner or admin, manage other members. onAttachedToWindow restores
 * the binding, runs setupViews to wire the adapter, item clicks, refresh callbacks and the
 * room-event subscription, then loads page 1. Joining runs from onAddMemberClick through
 * payAndAddMember and an optional pay confirmation to setVipGuest; leaving and removal go through
 * setVipGuest(false) or setRole(2). Every server callback checks _binding first, because detaching
 * nulls it and binding would then throw. page, currentUid, payAmount and disposables are shared
 * between these steps.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog.roomdetails.pagers.roomonlinememebers

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.qualerix.library_utils.log.LogUtil
import com.netease.nim.uikit.common.util.sys.NetworkUtil
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.activity.BaseMvpActivity
import com.pelridor.selnerex.databinding.ViewPagerRoomOnlineMemberBinding
import com.pelridor.selnerex.ui.user.userinfo.UserInfoActivity
import com.pelridor.selnerex.ui.wallet.activity.MyWalletNewActivity
import com.pelridor.selnerex.utils.DelegateFactory
import com.pelridor.selnerex.utils.ViewShakeUtils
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
import com.pelridor.xchat_framework.util.util.ToastUtils2 as ToastUtils
import f6.d_2
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import com.scwang.smartrefresh.layout.api.RefreshLayout as i_2

@StabilityInferred(parameters = 0)
class RoomOnlineMemberPagerView(val activity: BaseMvpActivity<*, *>, context: Context) : LinearLayoutCompat(context), View.OnClickListener, IDisposableAddListener {
    companion object

    private val delegateStore = DelegateFactory.create<RoomOnlineMemberPagerViewDelegate?>()
    var delegate: RoomOnlineMemberPagerViewDelegate? by delegateStore
    private var adapter: RoomOnlineMemberAdapter? = null
    /**
     * Set from the price response in payAndAddMember. A value above zero leads to a pay
     * confirmation dialog; zero or less joins directly.
     */
    private var payAmount = 0
    /**
     * Last page number that loaded successfully. It changes only inside onResponse, so a failed
     * request leaves it as it was, and the next-page request asks for page + 1 again.
     */
    private var page = 1
    /**
     * Empty until onAttachedToWindow fills it. The join, leave and pay paths all send it as the
     * target uid.
     */
    private var currentUid = ""
    /**
     * Replaced at the start of setupViews on every attach, because onDetachedFromWindow disposes
     * the old composite and addDisposable refuses to add to a disposed one.
     */
    private var disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Set in init, cleared on detach and taken back from the inflated layout on attach; binding
     * throws whenever _binding is null.
     */
    internal var _binding: ViewPagerRoomOnlineMemberBinding? = null
    internal val binding: ViewPagerRoomOnlineMemberBinding
        get() = _binding!!

    /**
     * Flattens the three groups into one list in a fixed order: the single getMyRoom entry with
     * memberType 1, then each admin with type 2, then each VIP with type 0. Null or empty groups
     * are skipped. For example, one own entry, two admins and three VIPs give six items with types
     * 1, 2, 2, 0, 0, 0.
     */
    private fun buildMemberList(data: RoomMemberResultInfo): MutableList<RoomMemberInfo> {
        val result = mutableListOf<RoomMemberInfo>()
        if (data.getMyRoom() != null) {
            val uInfo = RoomMemberInfo()
            uInfo.setAvatar(data.getMyRoom().getAvatar())
            uInfo.setUid(data.getMyRoom().getUid())
            uInfo.setNick(data.getMyRoom().getNick())
            uInfo.setValid(data.getMyRoom().isValid())
            uInfo.setGender(data.getMyRoom().getGender())
            uInfo.setExperLevel(data.getMyRoom().getExperLevel())
            uInfo.setVipGrade(data.getMyRoom().getVipGrade())
            uInfo.birth = data.getMyRoom().getBirth()
            uInfo.setMemberType(1)
            result.add(uInfo)
        }
        if (data.getAdminRoom() != null && data.getAdminRoom().size > 0) {
            // 0..size-1 visits every index once.
            for (i in 0..data.getAdminRoom().size-1) {
                val uInfo = RoomMemberInfo();
                uInfo.setAvatar(data.getAdminRoom().get(i).avatar) ;
                uInfo.setUid(data.getAdminRoom().get(i).uid) ;
                uInfo.setNick(data.getAdminRoom().get(i).nick) ;
                uInfo.setValid(data.getAdminRoom().get(i).isValid) ;
                uInfo.setGender(data.getAdminRoom().get(i).gender) ;
                uInfo.setExperLevel(data.getAdminRoom().get(i).experLevel) ;
                uInfo.setVipGrade(data.getAdminRoom().get(i).vipGrade) ;
                uInfo.birth = data.getAdminRoom().get(i).birth ;
                uInfo.setMemberType(2) ;
                result.add(uInfo);
            }
        }
        if (data.getVipRoom() != null && data.getVipRoom().size > 0) {
            for (i in 0..data.getVipRoom().size-1) {
                val uInfo = RoomMemberInfo();
                uInfo.setAvatar(data.getVipRoom().get(i).avatar) ;
                uInfo.setUid(data.getVipRoom().get(i).uid) ;
                uInfo.setNick(data.getVipRoom().get(i).nick) ;
                uInfo.setValid(data.getVipRoom().get(i).isValid) ;
                uInfo.setGender(data.getVipRoom().get(i).gender) ;
                uInfo.setExperLevel(data.getVipRoom().get(i).experLevel) ;
                uInfo.setVipGrade(data.getVipRoom().get(i).vipGrade) ;
                uInfo.birth = data.getVipRoom().get(i).birth ;
                uInfo.setMemberType(0) ;
                result.add(uInfo);
            }
        }
        return result
    }

    /**
     * The OK handler, DeleteMemberListener, decides at that moment whether the target is an admin
     * (setRole(2)) or a VIP guest (setVipGuest(false)).
     */
    private fun showDeleteDialog(uid: Long) {
        this.activity.dialogManager?.showOkCancelDialog(
            this.context.getString(R.string.del_room_member), true,
            DeleteMemberListener(uid, this)
        )
    }

    /**
     * Runs on every attach, so each attach gets a new empty adapter, new listeners and a new event
     * subscription.
     */
    private fun setupViews() {
        disposables = CompositeDisposable();

        adapter = RoomOnlineMemberAdapter(mutableListOf<RoomMemberInfo>())
        // Picks the action from the viewer's role and the tapped member. Nothing happens when the
        // item or currentRoomInfo is null.
        adapter!!.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            val itemInfo = adapter.getItem(position) as RoomMemberInfo?
            if (itemInfo != null && itemInfo.isIntoRoomStealth) {
                // A hidden user can only be opened while on the mic
                if (!AvRoomDataManager.get().isOnMic(itemInfo.uid)) {
                    // The shake and toast replace every other action, so no menu or profile opens
                    // for a hidden user who is off the mic.
                    ViewShakeUtils.shake(view) ;
                    ToastUtils.showToast(R.string.s_1790_this_user_has_hidden_his_profile)
                    return@OnItemClickListener
                }
            }
            if (itemInfo != null && AvRoomDataManager.get().currentRoomInfo != null) {
                // Tapping the entry whose uid equals currentRoomInfo.uid, or any room owner,
                // always opens the profile directly.
                if (itemInfo.uid != AvRoomDataManager.get().currentRoomInfo!!.uid && !AvRoomDataManager.get().isRoomOwner(itemInfo.uid)) {
                    val buttonItems = ArrayList<ButtonItem>(4)
                    val lookUpData = ButtonItem(this@RoomOnlineMemberPagerView.context.getString(R.string.see_data)) { UserInfoActivity.start(this@RoomOnlineMemberPagerView.context, itemInfo.uid) }
                    val delBlackItem = ButtonItem(this@RoomOnlineMemberPagerView.context.getString(R.string.black_delete)) { this@RoomOnlineMemberPagerView.showDeleteDialog(itemInfo.uid) }
                    val delRoomAdmin = ButtonItem(this@RoomOnlineMemberPagerView.context.getString(R.string.cancel_team_admin)) { this@RoomOnlineMemberPagerView.setRole(3, itemInfo.uid.toString()) }
                    val addRoomAdmin = ButtonItem(this@RoomOnlineMemberPagerView.context.getString(R.string.set_team_admin)) { this@RoomOnlineMemberPagerView.setRole(1, itemInfo.uid.toString()) }
                    // Owner menu: view data, delete, and either cancel admin or set admin,
                    // depending on the target. For example, an owner tapping a non-admin gets view
                    // data, delete and set admin.
                    if (AvRoomDataManager.get().isRoomOwner) {
                        buttonItems.add(lookUpData)
                        buttonItems.add(delBlackItem)
                        if (AvRoomDataManager.get().isRoomAdmin(itemInfo.uid)) {
                            buttonItems.add(delRoomAdmin)
                        } else {
                            buttonItems.add(addRoomAdmin)
                        }
                        activity.dialogManager?.showCommonPopupDialog(buttonItems, this@RoomOnlineMemberPagerView.context.getString(R.string.cancel))
                    } else if (AvRoomDataManager.get().isRoomAdmin) {
                        if (AvRoomDataManager.get().isRoomAdmin(itemInfo.uid)) {
                            UserInfoActivity.start(this@RoomOnlineMemberPagerView.context, itemInfo.uid)
                        } else {
                            buttonItems.add(lookUpData)
                            buttonItems.add(delBlackItem)
                            activity.dialogManager?.showCommonPopupDialog(buttonItems, this@RoomOnlineMemberPagerView.context.getString(R.string.cancel))
                        }
                    } else {
                        // Viewers who are neither owner nor admin only open the profile.
                        UserInfoActivity.start(this@RoomOnlineMemberPagerView.context, itemInfo.uid)
                    }
                } else {
                    UserInfoActivity.start(this@RoomOnlineMemberPagerView.context, itemInfo.uid)
                }
            }
        }
        // Runs before the click listener is set, so the button shows the label for the viewer's
        // current role.
        updateButtons()
        binding.tvAddMember.setOnClickListener(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.setAdapter(adapter)
        // Callback a asks for the page after the last loaded one. If offline, it calls
        // refreshLayout.D() and sends no request. Callback b reloads from page 1.
        binding.refreshLayout.W(object : d_2 {
            override fun a(refreshLayout: i_2) {
                if (!NetworkUtil.isNetAvailable(this@RoomOnlineMemberPagerView.context)) {
                    binding.refreshLayout.D();
                    return;
                }
                loadPage(page + 1);
            }

            override fun b(refreshLayout: i_2) {
                this@RoomOnlineMemberPagerView.refreshMembers();
            }

        });
        // This view is passed as the IDisposableAddListener. Because disposables was replaced at
        // the top of this method, anything added through addDisposable goes into the composite
        // that the next detach disposes.
        IMNetEaseManager.get().subscribeChatRoomEventObservable({ event -> this@RoomOnlineMemberPagerView.handleRoomEvent(event) }, this)
    }

    /**
     * Sends the role change for uid in the current room. The toast text depends on role: 1, 2 and
     * 3 each have their own string, and any other value keeps black_operate_success.
     */
    private fun setRole(role: Int, uid: String) {
        IMNetEaseManager.get().setManagerByService(AvRoomDataManager.get().currentRoomInfo?.roomId.toString(), uid, role, object : CallBack<ChatRoomMember?> {
            public override fun onSuccess(data: ChatRoomMember?) {
                var result = this@RoomOnlineMemberPagerView.context.getString(R.string.black_operate_success)
                if (1 == role) {
                    result = this@RoomOnlineMemberPagerView.context.getString(R.string.set_room_admin_success)
                } else if (2 == role) {
                    result = this@RoomOnlineMemberPagerView.context.getString(R.string.del_room_admin_member)
                } else if (3 == role) {
                    result = this@RoomOnlineMemberPagerView.context.getString(R.string.cancel_room_admin_member)
                }
                // No toast when the target is the current user, as when an admin leaves through
                // onAddMemberClick with setRole(2).
                if (uid != CoreManager.getCore(IAuthCore::class.java).currentUid.toString()) {
                    ToastUtils.showText(result)
                }
                // The reply can arrive after detach, when binding would throw, so the list and
                // button refresh is skipped.
                if (_binding == null) return
                this@RoomOnlineMemberPagerView.refreshMembers()
                this@RoomOnlineMemberPagerView.updateButtons()
            }

            override fun onFail(code: Int, error: String?) {
                ToastUtils.showText(error)
            }
        })
    }

    /**
     * The room owner has the button container hidden. VIP guests and admins get the quit label on
     * a red background, and everyone else gets the add label on the gradient background.
     */
    private fun updateButtons() {
        if (!AvRoomDataManager.get().isRoomOwner) {
            if (!AvRoomDataManager.get().isRoomVipGuest && !AvRoomDataManager.get().isRoomAdmin) {
                binding.tvAddMember.setTextColor(resources.getColor(R.color.white))
                binding.tvAddMember.setText(R.string.add_room_member)
                binding.tvAddMember.setBackgroundResource(R.drawable.ripple_button_gradient_radius25)
            } else {
                binding.tvAddMember.setTextColor(resources.getColor(R.color.white))
                binding.tvAddMember.setText(R.string.quit_room_member)
                binding.tvAddMember.setBackgroundResource(R.drawable.shape_room_bg_red_22)
            }
        } else {
            binding.addMemberContainer.setVisibility(View.GONE)
        }
    }

    /**
     * mark true adds uid as a VIP guest and false removes them. Without currentRoomInfo it returns
     * without any feedback.
     */
    private fun setVipGuest(mark: Boolean, uid: String) {
        if (AvRoomDataManager.get().currentRoomInfo == null) return
        IMNetEaseManager.get().joinVipGuestByService(AvRoomDataManager.get().currentRoomInfo!!.roomId.toString(), uid, mark, object : CallBack<ChatRoomMember?> {
            override fun onSuccess(data: ChatRoomMember?) {
                ToastUtils.showText(this@RoomOnlineMemberPagerView.context.getString(R.string.black_operate_success))
                if (_binding == null) return
                this@RoomOnlineMemberPagerView.refreshMembers()
                this@RoomOnlineMemberPagerView.updateButtons()
            }

            override fun onFail(code: Int, error: String?) {
                // Only failure code 10062 reaches the user, as the no_money_tip dialog whose OK
                // opens the wallet. All other failure codes are dropped.
                if (10062 == code) {
                    this@RoomOnlineMemberPagerView.activity.dialogManager
                            ?.showOkCancelDialog(this@RoomOnlineMemberPagerView.context.getString(R.string.no_money_tip), true, OpenWalletListener(this@RoomOnlineMemberPagerView))
                }
            }
        })
    }

    /**
     * Requests page pageNum, ten entries long, for the room's owner uid. Without currentRoomInfo
     * it toasts and does not request.
     */
    private fun loadPage(pageNum: Int) {
        if (AvRoomDataManager.get().currentRoomInfo == null) {
            this@RoomOnlineMemberPagerView.activity.toast(this@RoomOnlineMemberPagerView.context.getString(R.string.return_data_error))
            return
        }
        val params = CommonParamUtil.getDefaultParam()
        params.put("uid", AvRoomDataManager.get().currentRoomInfo?.uid.toString())
        params.put("pageSize", "10")
        params.put("pageNum", pageNum.toString())


        OkHttpManager.getInstance().getRequest(UriProvider.getRoomMember(), params, object : OkHttpManager.MyCallBack<ServiceResult<RoomMemberResultInfo>>() {
            override fun onError(e: Exception) {
            }

            override fun onResponse(response: ServiceResult<RoomMemberResultInfo>?) {
                // A null response, or one that arrives after detach, is ignored and page is not
                // advanced.
                if (response != null && _binding != null) {
                    page = pageNum
                    setHint(response)
                    val mutableList = buildMemberList(response.getData())
                    // Page 1 replaces all adapter data and calls refreshLayout.I(). Any later page
                    // appends its entries and calls E(0). For example, after pages 1 and 2 have
                    // loaded, page 3 appends up to ten more rows and page becomes 3.
                    if (pageNum == 1) {
                        adapter?.setNewData(mutableList);
                        binding.refreshLayout.I();
                    } else {
                        adapter?.addData(mutableList);
                        binding.refreshLayout.E(0);
                    }
                }

            }
        })
    }

    /**
     * Asks the server for the joining price using roomUid, uid and ticket, with a progress dialog
     * shown until the reply or error. For example, data "50" stores 50 in payAmount and shows a
     * confirmation with 50, while "0" calls setVipGuest(true) at once.
     */
    private fun payAndAddMember() {
        val params = CommonParamUtil.getDefaultParam()
        if (AvRoomDataManager.get().currentRoomInfo != null) {
            params.put("roomUid", AvRoomDataManager.get().currentRoomInfo!!.uid.toString())
            params.put("uid", CoreManager.getCore(IAuthCore::class.java).currentUid.toString())
            params.put("ticket", CoreManager.getCore(IAuthCore::class.java).ticket)
            val dialogManager = this.activity.dialogManager
            dialogManager?.showProgressDialog(this@RoomOnlineMemberPagerView.context.getString(R.string.waiting_text))
            OkHttpManager.getInstance().getRequest(UriProvider.getMemberPayMoney(), params, object : OkHttpManager.MyCallBack<ServiceResult<String>>() {
                override fun onError(e: Exception) {
                    activity.dialogManager?.dismissDialog()
                }

                override fun onResponse(response: ServiceResult<String>?) {
                    if (response != null && response.isSuccess) {
                        activity.dialogManager?.dismissDialog()
                        payAmount = response.getData().toInt()
                        if (payAmount > 0) {
                            activity.dialogManager?.showOkCancelDialog(
                                this@RoomOnlineMemberPagerView.context.getString(R.string.add_room_member_pay, "" + payAmount), true, ConfirmPayListener(this@RoomOnlineMemberPagerView))
                        } else {
                            this@RoomOnlineMemberPagerView.setVipGuest(true, this@RoomOnlineMemberPagerView.currentUid)
                        }
                    } else {
                        ToastUtils.showText(response!!.message)
                    }

                }

            })
        } else {
            ToastUtils.showText(this@RoomOnlineMemberPagerView.context.getString(R.string.return_data_error))
        }
    }

    /**
     * A null event or event 0 is ignored. Events 11, 12, 22 and 23 refresh the list and button
     * only when isOwner(account) holds, and every other event is ignored.
     */
    private fun handleRoomEvent(roomEvent: RoomEvent?) {
        if (roomEvent == null || 0 == roomEvent.event) {
            return
        }
        when (roomEvent.event) {
            11, 12 -> {
                if (AvRoomDataManager.get().isOwner(roomEvent.account)) {
                    refreshMembers()
                    updateButtons()
                }
            }
            22, 23 -> if (AvRoomDataManager.get().isOwner(roomEvent.account)) {
                refreshMembers()
                updateButtons()
            }
            else -> {
            }
        }
    }

    /**
     * Offline, it calls refreshLayout.I() and sends no request. Online, it always restarts from
     * page 1.
     */
    private fun refreshMembers() {
        if (!NetworkUtil.isNetAvailable(this@RoomOnlineMemberPagerView.context)) {
            binding.refreshLayout.I()
            return
        }
        loadPage(1)
    }

    /**
     * Users who are neither VIP guest nor admin go to the pay-and-join flow. VIP guests and admins
     * get a quit confirmation instead.
     */
    private fun onAddMemberClick() {
        var canShowDialog: Boolean = true;
        if (AvRoomDataManager.get().isRoomVipGuest || AvRoomDataManager.get().isRoomAdmin) {
            canShowDialog = false;
        }

        if (canShowDialog) {
            payAndAddMember()
        } else {
            this@RoomOnlineMemberPagerView.activity.dialogManager?.showOkCancelDialog(
                    this@RoomOnlineMemberPagerView.context.getString(R.string.user_quit_room_member), true, object : DialogManager.OkCancelDialogListener {
                override fun onCancel() {
                }

                // The roles are checked again when OK is pressed. canShowDialog is always false on
                // this path, so a VIP guest calls setVipGuest(false); otherwise an admin removes
                // their own role with setRole(2).
                override fun onOk() {
                    if (AvRoomDataManager.get().isRoomVipGuest) {
                        setVipGuest(canShowDialog, this@RoomOnlineMemberPagerView.currentUid);
                    } else {
                        setRole(2, this@RoomOnlineMemberPagerView.currentUid)
                    }
                }

            })
        }
    }

    /**
     * Builds the label, the new-member count, " / " and the maximum, coloring only the new-member
     * count. For example, with a nine-character label prefix and getNewMember 12, the span covers
     * indices 9 to 11, and " / " and the maximum keep the default color.
     */
    private fun setHint(response: ServiceResult<RoomMemberResultInfo>?) {
        val data: RoomMemberResultInfo? = response?.getData();
        if (data != null) {
            val roomMemberMessage: String = this@RoomOnlineMemberPagerView.context.getString(R.string.room_member) + ": ";
            val span = roomMemberMessage + data.getNewMember().toString();
            val builder = SpannableStringBuilder(span + " / " + data.getMaxMember().toString())
            // A span or color error is only logged; the text is still shown without the color.
            try {
                builder.setSpan(ForegroundColorSpan(Color.parseColor("#D9B32D")), roomMemberMessage.length, span.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            } catch (e: Exception) {
                LogUtil.e("setSpan Exception!")
            }
            binding.memberNumText.text = builder
        }
    }

    /**
     * Inflates with attachToRoot true, so child 0 is the layout root. onAttachedToWindow reads the
     * binding back from that child after a detach has nulled _binding.
     */
    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        val inflater = LayoutInflater.from(context)
        _binding = ViewPagerRoomOnlineMemberBinding.inflate(inflater, this, true)
        setBackgroundColor(Color.BLACK)
    }

    /**
     * Null items, and items added after the composite was disposed, are not kept.
     */
    override fun addDisposable(disposable: Disposable?) {
        if (!disposables.isDisposed && disposable != null) {
            disposables.add(disposable);
        }
    }

    /**
     * The binding must be restored before setupViews and loadPage touch binding. Every re-attach
     * rebuilds the adapter, listeners and subscription and reloads page 1.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (_binding == null) _binding = DataBindingUtil.getBinding<ViewPagerRoomOnlineMemberBinding>(getChildAt(0))
        binding.titleBar.setVisibility(View.GONE)
        this.setupViews()
        this.loadPage(1)
        // Set after loadPage(1), which does not read it. Click handlers read it only later, after
        // the user acts.
        currentUid = CoreManager.getCore(IAuthCore::class.java).currentUid.toString()
    }

    /**
     * Only tv_add_member has this listener, set in setupViews.
     */
    override fun onClick(view: View) {
        if (view.getId() == R.id.tv_add_member) {
            onAddMemberClick()
        }
    }

    /**
     * Disposing ends the event subscription. Nulling _binding makes late server callbacks skip
     * their view work.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        this.disposables.dispose()
        this.disposables.clear()
        _binding = null
    }

    /**
     * Holds the target uid from the tapped row and runs the removal on the view when the delete
     * confirmation is accepted.
     */
    private class DeleteMemberListener(private val uid: Long, private var view: RoomOnlineMemberPagerView) : DialogManager.OkCancelDialogListener {

        override fun onCancel() {}
        override fun onOk() {
            if (AvRoomDataManager.get().isRoomAdmin(uid)) {
                this.view.setRole(2, uid.toString())
            } else {
                this.view.setVipGuest(false, uid.toString())
            }
        }

    }

    /**
     * Opens the wallet from the no_money_tip dialog shown by setVipGuest's failure path.
     */
    private class OpenWalletListener(private var view: RoomOnlineMemberPagerView) : DialogManager.OkCancelDialogListener {

        override fun onCancel() {}
        override fun onOk() {
            MyWalletNewActivity.start(view.context)
        }
    }

    /**
     * Accepting the shown price joins the current user through setVipGuest(true, currentUid).
     */
    private class ConfirmPayListener(private var view: RoomOnlineMemberPagerView) : DialogManager.OkCancelDialogListener {

        override fun onCancel() {}
        override fun onOk() {
            view.setVipGuest(true, view.currentUid)
        }
    }

}
