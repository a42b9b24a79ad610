/*
 * Shows a full-screen bottom sheet that lets the current user change another chat-room member's
 * admin or VIP-guest role. On creation, updateButtonVisibility reads the member's roles from
 * AvRoomDataManager into isAdmin and isVipGuest, and then picks which of three buttons to show
 * based on the viewer's own role. Each button calls IMNetEaseManager with the room id as a string
 * and the member account, reports the result by toast, and dismisses the sheet. The dialog
 * registers with CoreManager in onCreate and unregisters when it is detached from its window.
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
import app.databinding.SetRoomIdentityBinding
import com.pelridor.xchat_core.libcommon.listener.CallBack
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.manager.IMNetEaseManager
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.util.ToastUtils2

/**
 * account must parse as a Long, because updateButtonVisibility converts it with toLong and a
 * non-numeric value throws a NumberFormatException there.
 */
class RoomAdminDialog(private val context: Context, private val account: String, private val roomId: Long) : BottomSheetDialog(context, R.style.SelnerexUserInfoDialog) {
    /**
     * These role flags are a snapshot taken in updateButtonVisibility. The click handlers read
     * them to choose between granting and revoking, and nothing refreshes them after a server
     * call.
     */
    private var isAdmin = false
    private var isVipGuest = false
    private var binding: SetRoomIdentityBinding? = null

    /**
     * The server callbacks use this to load their toast strings.
     */
    val hostContext: Context
        get() = this.context

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CoreManager.bindClient(this)
        binding = SetRoomIdentityBinding.inflate(layoutInflater, null, false)
        // binding is only assigned here, so every later binding!! access assumes onCreate has
        // already run.
        setContentView(binding!!.root)
        setCanceledOnTouchOutside(true)

        // secondText toggles admin, thirdText grants VIP guest, and firstText removes a role;
        // updateButtonVisibility decides which of them are visible.
        binding!!.secondText.setOnClickListener(this::onAdminButtonClick)
        binding!!.thirdText.setOnClickListener(this::onVipButtonClick)
        binding!!.firstText.setOnClickListener(this::onRemoveButtonClick)

        // Stretches the window to match the parent in both directions and applies the sheet's
        // window animation.
        window!!.apply {
            val params = this.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            val wm = this@RoomAdminDialog.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            wm.defaultDisplay.getRealMetrics(DisplayMetrics())
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            this.attributes = params
            this.setWindowAnimations(R.style.SelnerexCommonWindowAnimationStyle)
        }
        // This must run after binding is assigned, because it writes to the buttons.
        updateButtonVisibility()
    }

    private fun onAdminButtonClick(view: View) {
        toggleAdmin()
    }

    private fun onVipButtonClick(view: View) {
        toggleVipGuest()
    }

    private fun onRemoveButtonClick(view: View) {
        removeAdminOrVip()
    }

    /**
     * When the member is not an admin, admin is granted at once with flag 1. Revoking with flag 2
     * first goes through an ok/cancel dialog from the host activity's dialog manager, so the
     * context must be a BaseMvpActivity or the cast throws.
     */
    private fun toggleAdmin() {
        if (!isAdmin) {
            IMNetEaseManager.get().setManagerByService(roomId.toString(), account, 1,
                    object : CallBack<ChatRoomMember?> {
                        override fun onSuccess(chatRoomMember: ChatRoomMember?) {
                            ToastUtils2.showLong(hostContext.getString(R.string.set_room_admin_success))
                        }

                        override fun onFail(code: Int, error: String) {
                            ToastUtils2.showLong(error)
                        }
                    })
            // The button label and icon switch to the revoke state as soon as the request is sent,
            // before the callback reports success or failure.
            binding!!.secondText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.room_btn_unmanage, 0, 0)
            binding!!.secondText.setText(R.string.cancel_team_admin)
        } else {
            (context as BaseMvpActivity<*,*>).getDialogManager()?.showOkCancelDialog(context.getString(R.string.s_1780_are_you_sure_you_want_to_remove_the_users_room_administrator_status), true, {
                IMNetEaseManager.get().setManagerByService(roomId.toString(), account, 2,
                        object : CallBack<ChatRoomMember?> {
                            override fun onSuccess(chatRoomMember: ChatRoomMember?) {
                                ToastUtils2.showLong(hostContext.getString(R.string.cancel_room_admin_member))
                            }

                            override fun onFail(code: Int, error: String) {
                                ToastUtils2.showLong(error)
                            }
                        })
                binding!!.secondText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.room_btn_manage, 0, 0)
                binding!!.secondText.setText(R.string.set_manager)
            })
        }
        // This runs in both branches. In the revoke branch, the request sits in the lambda given
        // to showOkCancelDialog, so it runs only when that dialog invokes it, after this sheet has
        // already been dismissed.
        dismiss()

    }

    /**
     * This only grants VIP guest. When isVipGuest is already true it just dismisses, because
     * removal goes through removeAdminOrVip.
     */
    private fun toggleVipGuest() {
        if (!isVipGuest) {
            IMNetEaseManager.get().setVipGuestByService(roomId.toString(), account, true, object : CallBack<ChatRoomMember?> {
                override fun onSuccess(chatRoomMember: ChatRoomMember?) {
                    ToastUtils2.showLong(hostContext.getString(R.string.set_room_admin_member))
                }

                override fun onFail(code: Int, error: String) {
                    ToastUtils2.showLong(error)
                }
            })
        }
        dismiss()
    }

    /**
     * Example: a room owner viewing a member who is an admin but not a VIP guest sees secondText
     * as a revoke-admin button and, in a non-video room, thirdText to make the member a VIP guest.
     * A viewer who is only an admin never sees secondText. If the viewer is neither owner nor
     * admin, no visibility is set here, so the layout's defaults remain.
     */
    private fun updateButtonVisibility() {
        isAdmin = AvRoomDataManager.get().isRoomAdmin(account.toLong())
        isVipGuest = AvRoomDataManager.get().isRoomVipGuest(account.toLong())
        // A missing current room counts as a non-video room.
        val roomIsVideo = AvRoomDataManager.get().currentRoomInfo?.isVideoRoom ?: false

        if (AvRoomDataManager.get().isRoomOwner) {
            if (!isAdmin) {
                binding!!.secondText.visibility = View.VISIBLE
                binding!!.secondText.setText(R.string.set_manager)
                binding!!.secondText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.room_btn_manage, 0, 0)
            } else {
                binding!!.secondText.visibility = View.VISIBLE
                binding!!.secondText.setText(R.string.cancel_team_admin)
                binding!!.secondText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.room_btn_unmanage, 0, 0)
            }

            // In video rooms the VIP-guest button is hidden, whatever roles the member has.
            if (roomIsVideo) {
                binding!!.thirdText.visibility = View.GONE
            } else if (isVipGuest == true || isAdmin == true) {
                // For a VIP-guest member, firstText (remove) is made visible, and thirdText keeps
                // its layout visibility in this branch.
                if (isVipGuest) {
                    binding!!.firstText.visibility = View.VISIBLE
                } else {
                    binding!!.thirdText.visibility = View.VISIBLE
                }
            } else {
                binding!!.thirdText.visibility = View.VISIBLE
            }
        } else if (AvRoomDataManager.get().isRoomAdmin) {
            binding!!.secondText.visibility = View.GONE

            if (roomIsVideo) {
                binding!!.thirdText.visibility = View.GONE
            } else if (isVipGuest) {
                binding!!.thirdText.visibility = View.GONE
                binding!!.firstText.visibility = View.VISIBLE
            } else {
                binding!!.firstText.visibility = View.GONE
                binding!!.thirdText.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Decides what to remove from the snapshot flags. Admin is revoked with flag 2 only when the
     * member is an admin and not a VIP guest. In every other case, including a member with neither
     * flag, the VIP-guest role is cleared with false. Both paths show the same success string.
     */
    private fun removeAdminOrVip() {
        // A member holding both roles loses only the VIP-guest role here.
        if (isAdmin && !isVipGuest) {
            IMNetEaseManager.get().setManagerByService(roomId.toString(), account, 2,
                    object : CallBack<ChatRoomMember?> {
                        override fun onSuccess(chatRoomMember: ChatRoomMember?) {
                            ToastUtils2.showLong(hostContext.getString(R.string.del_room_admin_member))
                        }

                        override fun onFail(code: Int, error: String) {
                            ToastUtils2.showLong(error)
                        }
                    })
        } else {
            IMNetEaseManager.get().setVipGuestByService(roomId.toString(), account, false, object : CallBack<ChatRoomMember?> {
                override fun onSuccess(chatRoomMember: ChatRoomMember?) {
                    ToastUtils2.showLong(hostContext.getString(R.string.del_room_admin_member))
                }

                override fun onFail(code: Int, error: String) {
                    ToastUtils2.showLong(error)
                }
            })
        }
        dismiss()
    }

    /**
     * Pairs with bindClient in onCreate, so the dialog is removed from CoreManager once it leaves
     * the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        CoreManager.removeClient(this)
    }

    companion object
}
