/*
 * Bottom sheet that lets the room owner or a room admin change another member's room role: grant
 * or revoke room admin, make the member a VIP guest, or remove the member's current role. onCreate
 * inflates the layout, wires the three text views to click handlers and calls
 * refreshIdentityViews. refreshIdentityViews reads the member's roles from AvRoomDataManager into
 * isAdmin and isVipGuest and shows only the buttons the caller's own role allows. Each click
 * handler sends a request through IMNetEaseManager, reports the outcome by toast from the
 * callback, and dismisses the sheet. The sheet registers with CoreManager in onCreate and
 * unregisters when it is detached from the window.
 */
package com.pelridor.selnerex.ui.widget

import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.activity.BaseMvpActivity
import com.pelridor.selnerex.databinding.DialogSheetBottomSetRoomIdentityBinding
import com.pelridor.xchat_core.libcommon.listener.CallBack
import com.pelridor.xchat_core.libcommon.widget.dialog.DialogManager
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.manager.IMNetEaseManager
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.util.ToastUtils2 as ToastUtils
/** 设置房管理员或贵宾的 BottomSheetDialog。 */
class SetRoomIdentityBottomSheetDialog(
    private val _context: Context,
    private val account: String,
    private val currentRoomId: Long
) : BottomSheetDialog(_context, R.style.SelnerexUserInfoDialog) {

    companion object

    /**
     * Snapshot of the target member's roles, written only by refreshIdentityViews during onCreate;
     * the request callbacks never update them.
     */
    private var isAdmin = false
    private var isVipGuest = false
    /**
     * Null until onCreate inflates it, so getBinding's !! throws if a view is touched before then.
     */
    private var binding: DialogSheetBottomSetRoomIdentityBinding? = null

    fun getHostContext(): Context = _context

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with removeClient in onDetachedFromWindow; both calls pass this dialog.
        CoreManager.addClient(this)

        binding = DialogSheetBottomSetRoomIdentityBinding.inflate(layoutInflater, null, false)
        setContentView(binding!!.root)

        setCanceledOnTouchOutside(true)

        binding!!.setRoomAdministratorTextView.setOnClickListener(::onAdminClick)
        binding!!.setRoomMemberTextView.setOnClickListener(::onVipGuestClick)
        binding!!.deleteRoomRoleTextView.setOnClickListener(::onRemoveClick)

        val window = window!!
        val attributes = window.attributes
        // Width and height are both set to MATCH_PARENT before the attributes are written back to
        // the window.
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        val windowManager = _context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getRealMetrics(displayMetrics)
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = attributes
        window.setWindowAnimations(R.style.SelnerexCommonWindowAnimationStyle)

        // Must run after the binding is inflated, since it sets visibility, labels and icons on
        // the bound views.
        refreshIdentityViews()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        CoreManager.removeClient(this)
    }

    private fun onAdminClick(view: View) {
        toggleAdmin()
    }

    private fun onVipGuestClick(view: View) {
        setVipGuest()
    }

    private fun onRemoveClick(view: View) {
        removeRoleMember()
    }

    private fun getBinding(): DialogSheetBottomSetRoomIdentityBinding = binding!!

    /**
     * When the member is not an admin, sends the grant request and at once switches the button to
     * its cancel-admin label and icon, without waiting for the callback. When the member is an
     * admin, asks for confirmation through the host activity's DialogManager and revokes only on
     * OK. Both paths dismiss this sheet right away, so the confirm dialog outlives it.
     */
    private fun toggleAdmin() {
        if (!isAdmin) {
            // This dialog passes 1 on its grant path and 2 on its revoke paths.
            IMNetEaseManager.get().setManagerByService(
                currentRoomId.toString(),
                account,
                1,
                object : CallBack<ChatRoomMember> {
                    override fun onSuccess(data: ChatRoomMember?) {
                        ToastUtils.show(_context.getString(R.string.set_room_admin_success))
                    }

                    override fun onFail(code: Int, error: String) {
                        ToastUtils.show(error)
                    }
                }
            )
            getBinding().setRoomAdministratorTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                R.drawable.room_btn_unmanage,
                0,
                0
            )
            getBinding().setRoomAdministratorTextView.setText(R.string.cancel_team_admin)
        } else {
            // The cast requires the host context to be a BaseMvpActivity, otherwise it throws
            // ClassCastException; a null dialogManager means no confirmation and no revoke.
            val dialogManager = (_context as BaseMvpActivity<*, *>).dialogManager
            if (dialogManager != null) {
                dialogManager.showOkCancelDialog(
                    _context.getString(R.string.s_1780_are_you_sure_you_want_to_remove_the_users_room_administrator_status),
                    true,
                    object : DialogManager.OkCancelDialogListener {
                        override fun onOk() {
                            cancelRoomAdmin()
                        }

                        override fun onCancel() = Unit
                    }
                )
            }
        }
        dismiss()
    }

    /**
     * Runs from the confirmation dialog's OK, after this sheet has already been dismissed; it
     * still holds the binding and resets the button to the set-manager label and icon right after
     * sending, whatever the callback later reports.
     */
    private fun cancelRoomAdmin() {
        IMNetEaseManager.get().setManagerByService(
            currentRoomId.toString(),
            account,
            2,
            object : CallBack<ChatRoomMember> {
                override fun onSuccess(data: ChatRoomMember?) {
                    ToastUtils.show(_context.getString(R.string.cancel_room_admin_member))
                }

                override fun onFail(code: Int, error: String) {
                    ToastUtils.show(error)
                }
            }
        )
        getBinding()
            .setRoomAdministratorTextView
            .setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.room_btn_manage, 0, 0)
        getBinding().setRoomAdministratorTextView.setText(R.string.set_manager)
    }

    /**
     * Grants VIP guest only when the member is not already one; otherwise the click just closes
     * the sheet. removeRoleMember calls the same service method with false.
     */
    private fun setVipGuest() {
        if (!isVipGuest) {
            IMNetEaseManager.get().setVipGuestByService(
                currentRoomId.toString(),
                account,
                true,
                object : CallBack<ChatRoomMember> {
                    override fun onSuccess(data: ChatRoomMember?) {
                        ToastUtils.show(_context.getString(R.string.set_room_admin_member))
                    }

                    override fun onFail(code: Int, error: String) {
                        ToastUtils.show(error)
                    }
                }
            )
        }
        dismiss()
    }

    /**
     * Removes one role per click: admin is checked first, so a member recorded as both admin and
     * VIP guest loses only the admin role. Otherwise setVipGuestByService is called with false.
     * Both branches show the same success toast.
     */
    private fun removeRoleMember() {
        if (isAdmin) {
            IMNetEaseManager.get().setManagerByService(
                currentRoomId.toString(),
                account,
                2,
                object : CallBack<ChatRoomMember> {
                    override fun onSuccess(data: ChatRoomMember?) {
                        ToastUtils.show(_context.getString(R.string.del_room_admin_member))
                    }

                    override fun onFail(code: Int, error: String) {
                        ToastUtils.show(error)
                    }
                }
            )
        } else {
            IMNetEaseManager.get().setVipGuestByService(
                currentRoomId.toString(),
                account,
                false,
                object : CallBack<ChatRoomMember> {
                    override fun onSuccess(data: ChatRoomMember?) {
                        ToastUtils.show(_context.getString(R.string.del_room_admin_member))
                    }

                    override fun onFail(code: Int, error: String) {
                        ToastUtils.show(error)
                    }
                }
            )
        }
        dismiss()
    }

    /**
     * Converts account with toLong for both role lookups, so a non-numeric account throws
     * NumberFormatException. The no-argument isRoomOwner and isRoomAdmin checks choose which set
     * of buttons is configured.
     */
    private fun refreshIdentityViews() {
        isAdmin = AvRoomDataManager.get().isRoomAdmin(account.toLong())
        isVipGuest = AvRoomDataManager.get().isRoomVipGuest(account.toLong())
        // Owner branch: the admin button is always shown, labelled by isAdmin. A VIP guest gets
        // the delete button; an admin who is not a VIP guest, or a member with neither role, gets
        // the set-member button. Example: isAdmin=true, isVipGuest=false shows cancel-admin plus
        // set-member.
        if (AvRoomDataManager.get().isRoomOwner()) {
            if (!isAdmin) {
                getBinding().setRoomAdministratorTextView.visibility = View.VISIBLE
                getBinding().setRoomAdministratorTextView.setText(R.string.set_manager)
                getBinding()
                    .setRoomAdministratorTextView
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        R.drawable.room_btn_manage,
                        0,
                        0
                    )
            } else {
                getBinding().setRoomAdministratorTextView.visibility = View.VISIBLE
                getBinding().setRoomAdministratorTextView.setText(R.string.cancel_team_admin)
                getBinding()
                    .setRoomAdministratorTextView
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        R.drawable.room_btn_unmanage,
                        0,
                        0
                    )
            }
            if (isVipGuest || isAdmin) {
                if (isVipGuest) {
                    getBinding().deleteRoomRoleTextView.visibility = View.VISIBLE
                } else {
                    getBinding().setRoomMemberTextView.visibility = View.VISIBLE
                }
            } else {
                getBinding().setRoomMemberTextView.visibility = View.VISIBLE
            }
        } else if (AvRoomDataManager.get().isRoomAdmin()) {
            // Admin branch: the admin button is hidden and exactly one of delete (VIP guest) or
            // set-member (otherwise) is shown. When the caller is neither owner nor admin, no
            // visibility is changed here.
            getBinding().setRoomAdministratorTextView.visibility = View.GONE
            if (isVipGuest) {
                getBinding().setRoomMemberTextView.visibility = View.GONE
                getBinding().deleteRoomRoleTextView.visibility = View.VISIBLE
            } else {
                getBinding().deleteRoomRoleTextView.visibility = View.GONE
                getBinding().setRoomMemberTextView.visibility = View.VISIBLE
            }
        }
    }

}
