/*
 * Shows a full-screen bottom sheet with one room user's profile card and a role-dependent menu of
 * follow, mention, gift, mic, mute, role, block, kick and report actions. The constructor reads
 * the cached profile, asks the praise core for the follow state and registers with CoreManager.
 * From then until the window detaches, praise and user-info callbacks update the card. The caller
 * then picks a menu with configureMenuByAccount or configureMicMenu, which store the account, room
 * and mic state that the click handlers read. Actions go to AvRoomDataManager and
 * IMNetEaseManager, to confirm or popup dialogs from the host activity's DialogManager, or to the
 * UserIntroductionDialogDelegate.
 */
package com.pelridor.selnerex.ui.widget

import android.content.Context
import android.text.TextUtils
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.qualerix.library_utils.log.LogUtil
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.activity.BaseActivity
import com.pelridor.selnerex.base.activity.BaseMvpActivity
import com.pelridor.selnerex.databinding.DialogUserInfoBinding
import com.pelridor.selnerex.ui.user.center.UserInfoActivity
import com.pelridor.selnerex.utils.CountryUtils
import com.pelridor.selnerex.utils.DelegateFactory
import com.pelridor.selnerex.utils.SvgaLoader
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.bean.RoomMicInfo
import com.pelridor.xchat_core.bean.RoomQueueInfo
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager
import com.pelridor.xchat_core.libcommon.utils.TextViewDrawableUtils
import com.pelridor.xchat_core.libcommon.widget.ButtonItem
import com.pelridor.xchat_core.libcommon.widget.dialog.DialogManager
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.manager.IMNetEaseManager
import com.pelridor.xchat_core.praise.IPraiseClient
import com.pelridor.xchat_core.praise.IPraiseCore
import com.pelridor.xchat_core.room.bean.RoomInfo
import com.pelridor.xchat_core.user.IUserClient
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_core.user.bean.UserInfo
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_framework.coremanager.CoreEvent as CoreClientCallback
import com.pelridor.xchat_framework.coremanager.CoreManager
import rankinglayout.AppConfig as AppConfig2
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.pelridor.xchat_framework.util.util.AccountUtils as ConvertUtils
import com.pelridor.xchat_framework.util.util.LanguageUtils as RtlUtil
import com.pelridor.xchat_framework.util.util.ToastUtils2 as ToastUtils
import java.util.ArrayList
import java.util.Locale

/**
 * Each instance shows one target uid, fixed at construction. Until a configure method runs, the
 * account, room, room id and mic fields stay null, so the mic, gift and role handlers act on a
 * null account.
 */
class UserIntroductionBottomSheetDialog : BottomSheetDialog {

    /**
     * Inflated with no parent in the constructor and set as the content view. dismiss calls unbind
     * on it after stopping the headwear animation.
     */
    private lateinit var binding: DialogUserInfoBinding

    /**
     * Receives the mention, gift and mic-mute actions. It is set through setDialogDelegate, and
     * every use is null-checked, so with no delegate those buttons only dismiss the dialog.
     */
    private var delegate: UserIntroductionDialogDelegate? by DelegateFactory.create()

    /**
     * Starts from the user cache and is replaced by onRequestUserInfo when a result for the target
     * uid arrives. refreshUserView draws nothing while it is null.
     */
    private var userInfo: UserInfo? = null
    /**
     * Only configureMicMenu sets this, so outside the mic menu it stays 0.
     */
    private var micPosition = 0
    /**
     * Target account as text. configureMenuByAccount or configureMicMenu sets it, and the mic,
     * gift and role handlers read it.
     */
    private var account: String? = null
    private var roomInfo: RoomInfo? = null
    /**
     * Mirrors the last praise callback; toggleFollow reads it to choose between praise and
     * cancelPraise.
     */
    private var followed = false
    private var currentUid: Long = 0
    /**
     * Only configureMicMenu sets this. toggleMicMute does nothing while it is null.
     */
    private var micInfo: RoomMicInfo? = null
    private var roomId: String? = null
    /**
     * Only the three-argument constructor sets this, after the primary constructor has finished.
     * It is therefore still null when the first refreshUserView runs.
     */
    private var chatMember: ChatRoomMember? = null

    private val _context: Context
    /**
     * The uid whose profile is shown. It is compared with currentUid to detect self-view and with
     * each onRequestUserInfo result.
     */
    private val ROOM_targetUid: Long

    /**
     * Order matters here: the client registration comes first so that praise and user-info
     * callbacks can reach this object, and the content view must be set before the window
     * attributes are changed below.
     */
    constructor(_context: Context, targetUid: Long) : super(_context, R.style.SelnerexUserInfoDialog) {
        this._context = _context
        ROOM_targetUid = targetUid
        CoreManager.addClient(this)
        binding = DialogUserInfoBinding.inflate(LayoutInflater.from(this._context), null, false)

        setContentView(binding.root)
        setCanceledOnTouchOutside(true)

        binding.followTextView.setOnClickListener { toggleFollow() }
        binding.atTextView.setOnClickListener { mentionUser() }
        binding.sendGiftsTextView.setOnClickListener { sendGifts() }
        binding.userProfileTextView.setOnClickListener { viewProfile() }
        binding.avatarCircleImageView.setOnClickListener { openUserInfo() }
        binding.takeUserToMicContainer.setOnClickListener { toggleOnMic() }
        binding.muteUserMicContainer.setOnClickListener { toggleMicMute() }
        binding.setupUserRoleContainer.setOnClickListener { openManagerDialog() }
        binding.blockUserContainer.setOnClickListener { blockUser() }
        binding.kickUserFromRoomContainer.setOnClickListener { kickFromRoom() }
        binding.reportImageView.setOnClickListener { openReport() }

        // Both dimensions are set to MATCH_PARENT and a custom window animation is used. When
        // getWindow returns null, the dialog keeps its default size and animation.
        val window = getWindow()

        if (window != null) {
            val layoutParams = window.attributes
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes = layoutParams
            window.setWindowAnimations(R.style.SelnerexCommonWindowAnimationStyle)
        }

        // The second argument is passed as true. Any later fresh profile for this uid arrives
        // through onRequestUserInfo.
        userInfo = CoreManager.getCore(IUserCore::class.java).getCacheUserInfoByUid(
            ROOM_targetUid,
            true
        )
        val authCore: IAuthCore = CoreManager.getCore(IAuthCore::class.java)
        currentUid = authCore.currentUid
        // When viewers open their own card, the social buttons, the whole action menu and report
        // are hidden. A later configureMicMenu call can make the menu visible again, in the case
        // of a guest who is on a mic.
        if (ROOM_targetUid == currentUid) {//点击项为自己
            binding.followTextView.visibility = View.GONE
            binding.atTextView.visibility = View.GONE
            binding.sendGiftsTextView.visibility = View.GONE
            binding.userMenuContainer.visibility = View.GONE
            binding.reportImageView.visibility = View.GONE
        } else {
            // The answer is expected through the onIsLiked callback, which sets followed and the
            // follow button.
            CoreManager.getCore(IPraiseCore::class.java).isPraised(currentUid, ROOM_targetUid)
        }
        // Draws whatever the cache returned. If the cache had nothing, this returns at once and
        // the card stays empty until onRequestUserInfo.
        refreshUserView()
    }

    constructor(context: Context, targetUid: Long, chatRoomMember: ChatRoomMember?) : this(context, targetUid) {
        chatMember = chatRoomMember
    }

    /**
     * The super call runs first, then the headwear SVGA animation is stopped and its callback
     * cleared, so no animation keeps running against the dismissed view.
     */
    override fun dismiss() {
        super.dismiss()
        binding.headWearSvgaImageView.stopAnimation()
        binding.headWearSvgaImageView.setCallback(null)
        binding.unbind()
    }

    /**
     * Resets the follow button to the unfollowed text and icon. The uid argument is not compared
     * with the target, so any cancel event seen while registered changes this button.
     */
    @CoreClientCallback(coreClientClass = IPraiseClient::class)
    fun onCanceledPraise(uid: Long) {
        followed = false
        binding.followTextView.text = _context.resources.getString(R.string.main_attention)
        binding.followTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            R.drawable.home_btn_unlike,
            0,
            0
        )
    }

    /**
     * Undoes the addClient from the constructor. After this point no praise or user callbacks
     * update this dialog.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        CoreManager.removeClient(this)
    }

    /**
     * Handles the answer to the isPraised query from the constructor. It sets followed and
     * switches the follow button between the liked and unliked icon and label.
     */
    @CoreClientCallback(coreClientClass = IPraiseClient::class)
    fun onIsLiked(isPraised: Boolean, uid: Long) {
        followed = isPraised
        if (isPraised) {
            binding.followTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                R.drawable.home_btn_like,
                0,
                0
            )
            binding.followTextView.text = _context.resources.getString(R.string.has_attention)
        } else {
            binding.followTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                R.drawable.home_btn_unlike,
                0,
                0
            )
            binding.followTextView.text = _context.resources.getString(R.string.main_attention)
        }
    }

    /**
     * Marks the user as followed, updates the button and shows a success toast. The UI changes on
     * this callback, not in toggleFollow itself.
     */
    @CoreClientCallback(coreClientClass = IPraiseClient::class)
    fun onPraise(uid: Long) {
        followed = true
        binding.followTextView.text = _context.resources.getString(R.string.has_attention)
        binding.followTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            R.drawable.home_btn_like,
            0,
            0
        )
        ToastUtils.show(_context.resources.getString(R.string.attention_success_tip))
    }

    /**
     * Filters by uid because user-info results for other users reach the same client. Only a match
     * replaces the profile and redraws the card.
     */
    @CoreClientCallback(coreClientClass = IUserClient::class)
    fun onRequestUserInfo(info: UserInfo) {
        if (info.uid == ROOM_targetUid) {
            this.userInfo = info
            refreshUserView()
        }
    }

    fun setDialogDelegate(delegate: UserIntroductionDialogDelegate?) {
        this.delegate = delegate
    }

    /**
     * Dismisses first, then forwards the uid and nick. The local copy lets the nullable field be
     * smart-cast.
     */
    private fun mentionUser() {
        dismiss()
        val userInfo = userInfo
        if (null != delegate && null != userInfo) {
            delegate?.mentionUser(userInfo.uid, userInfo.nick)
        }
    }

    private fun openUserInfo() {
        StatisticManager.get().onEvent("click_user_info")
        UserInfoActivity.start(_context, ROOM_targetUid)
        dismiss()
    }

    /**
     * The third argument is roomId, not account. It is forwarded unchanged to the blacklist
     * confirm listener.
     */
    private fun blockUser() {
        showAddToBlacklistConfirm(_context, userInfo, roomId)
        dismiss()
    }

    /**
     * Sends only the request; the button text and icon change later in onPraise or
     * onCanceledPraise. Nothing happens while userInfo is null.
     */
    private fun toggleFollow() {
        val userInfo = userInfo
        if (null != userInfo) {
            if (followed) {
                StatisticManager.get().onEvent("click_user_cancel_follow")
                CoreManager.getCore(IPraiseCore::class.java).cancelPraise(userInfo.uid)
            } else {
                StatisticManager.get().onEvent("click_user_info_follow")
                CoreManager.getCore(IPraiseCore::class.java).praise(userInfo.uid)
            }
        }
    }

    private fun kickFromRoom() {
        showKickOutConfirm(_context, userInfo)
        dismiss()
    }

    /**
     * Picks mute or unmute from the stored RoomMicInfo. The icon is set to the expected new state
     * before dismissing, without waiting for a result. While micInfo is null, the dialog stays
     * open.
     */
    private fun toggleMicMute() {
        val micInfo = micInfo
        if (null != micInfo) {
            if (!micInfo.isMicMute) {
                delegate?.muteMicPosition(micPosition)
                binding.muteUserMicImageView.setImageResource(R.drawable.room_btn_canttalk)
            } else {
                delegate?.unmuteMicPosition(micPosition)
                binding.muteUserMicImageView.setImageResource(R.drawable.room_btn_talk)
            }
            dismiss()
        }
    }

    private fun openReport() {
        dismiss()
        showReportMenu(_context, 1)
    }

    /**
     * If the target is on a mic and a chat member is known, the gift goes to the mic queue;
     * otherwise it goes to the single user. For the single-user path, the uid is parsed from
     * account and the name and avatar come from userInfo.
     */
    private fun sendGifts() {
        StatisticManager.get().onEvent("click_giving_gifts")
        dismiss()
        if (AvRoomDataManager.get().isOnMic(account) && null != chatMember) {
            if (null != delegate) {
                delegate?.sendGiftToMicQueue(AvRoomDataManager.get().mMicQueueMemberMap, chatMember)
            }
        } else {
            // 查看信息的用户不在麦上
            if (null != delegate && userInfo != null) {
                val uid = ConvertUtils.toLong(account)
                val userInfo = userInfo
                if (null != userInfo) {
                    delegate?.sendGiftToUser(uid, userInfo.nick, userInfo.avatar)
                }
            }
        }
    }

    /**
     * Dismisses this sheet before opening ManagerDialog with the stored account and room.
     */
    private fun openManagerDialog() {
        dismiss()
        val dialog = ManagerDialog(_context, account, roomInfo)
        dialog.show()
    }

    /**
     * Invites the target if off-mic, or takes them down if on-mic, then swaps the icon and
     * dismisses. If behaviorCountdown is above 0, a toast is shown and the method returns before
     * dismiss, so the sheet stays open.
     */
    private fun toggleOnMic() {
        if (!AvRoomDataManager.get().isOnMic(account)) {
            val userInfo = userInfo
            if (userInfo != null) {
                if (userInfo.behaviorCountdown > 0) {
                    ToastUtils.show(_context.resources.getString(R.string.user_block_behavior_invite_tips))
                    return
                }
            }
            inviteToMic(account)
            binding.takeUserToMicImageView.setImageResource(R.drawable.room_btn_down)
        } else {
            kickFromMic(account)
            binding.takeUserToMicImageView.setImageResource(R.drawable.room_btn_up)
        }
        dismiss()
    }

    private fun viewProfile() {
        StatisticManager.get().onEvent("click_user_info")
        UserInfoActivity.start(_context, ROOM_targetUid)
        dismiss()
    }

    /**
     * These helpers use only AvRoomDataManager, IMNetEaseManager and the given context, so they
     * can be called without a dialog instance.
     */
    companion object RoomActions {

        /**
         * findFreePosition returns Int.MIN_VALUE when no seat is free. That case shows a toast
         * from the app context and sends no invite. The invite Observable is subscribed with no
         * handlers.
         */
        fun inviteToMic(account: String?) {
            val position = AvRoomDataManager.get().findFreePosition()
            if (position == Int.MIN_VALUE) {
                ToastUtils.show(BasicConfig.INSTANCE.appContext.getString(R.string.no_empty_mic))
                return
            }
            IMNetEaseManager.get().inviteMicroPhoneBySdk(ConvertUtils.toLong(account), position).subscribe()
        }

        /**
         * Acts only if the parsed account is currently on a mic. It first sends the down call for
         * that account's position, then the kick call for the current room, and skips the kick
         * call when there is no current room.
         */
        fun kickFromMic(account: String?) {
            if (AvRoomDataManager.get().isOnMic(ConvertUtils.toLong(account))) {
                val position = AvRoomDataManager.get().getMicPosition(ConvertUtils.toLong(account))
                IMNetEaseManager.get().downMicroPhoneBySdk(position, null)
                val currentRoomInfo: RoomInfo? = AvRoomDataManager.get().getCurrentRoomInfo()
                if (currentRoomInfo != null) {
                    IMNetEaseManager.get().kickMicroPhoneBySdk(
                        ConvertUtils.toLong(account),
                        currentRoomInfo.roomId
                    ).subscribe()
                }
            }
        }

        /**
         * The context is cast straight to BaseMvpActivity to get its DialogManager. The confirm
         * text includes the user's nick, and on OK BlacklistConfirmListener runs.
         */
        fun showAddToBlacklistConfirm(context: Context, userInfo: UserInfo?, account: String?) {
            if (userInfo != null) {
                (context as BaseMvpActivity<*, *>).getDialogManager().showOkCancelDialog(
                    context.getResources().getString(R.string.add_to_black_tip, userInfo.nick),
                    true,
                    BlacklistConfirmListener(context, account, userInfo)
                )
            }
        }

        /**
         * Builds four report options in a fixed order, each tied to a listener that sends its own
         * category code from 1 to 4 along with reportTarget.
         */
        fun showReportMenu(context: Context, reportTarget: Int) {
            StatisticManager.get().onEvent("click_room_report")
            val buttons = java.util.ArrayList<ButtonItem>()
            val item0: ButtonItem = ButtonItem(
                context.getResources().getString(R.string.report_rule_political),
                ReportPoliticalListener(context, reportTarget)
            )
            val item1: ButtonItem = ButtonItem(
                context.getResources().getString(R.string.report_rule_vulgar),
                ReportVulgarListener(context, reportTarget)
            )
            val item2: ButtonItem = ButtonItem(
                context.getResources().getString(R.string.report_rule_adv),
                ReportAdvListener(context, reportTarget)
            )
            val item3: ButtonItem = ButtonItem(
                context.getResources().getString(R.string.report_rule_attack),
                ReportAttackListener(context, reportTarget)
            )
            buttons.add(item0)
            buttons.add(item1)
            buttons.add(item2)
            buttons.add(item3)

            // Whichever base activity type the context matches supplies the DialogManager. If it
            // matches neither, dialogManager stays null and no menu is shown.
            var dialogManager: DialogManager? = null
            if (context is BaseMvpActivity<*, *>) {
                dialogManager = (context as BaseMvpActivity<*, *>).getDialogManager()
            } else if (context is BaseActivity) {
                dialogManager = (context as BaseActivity).getDialogManager()
            }
            dialogManager?.showCommonPopupDialog(
                buttons,
                context.getResources().getString(R.string.cancel)
            )
        }
    }

    /**
     * On OK it passes the context, the stored account string, the uid as text and true to
     * ButtonItemFactory.addToBlacklist.
     */
    private class BlacklistConfirmListener(private val context: Context?, private val account: String?, private val userInfo: UserInfo) : DialogManager.AbsOkDialogListener() {
        override fun onOk() {
            ButtonItemFactory.addToBlacklist(context, account, userInfo.uid.toString(), true)
        }
    }

    /**
     * Category code 1, paired with the political report text.
     */
    private class ReportPoliticalListener(private val context: Context?, private val reportTarget: Int) :
        ButtonItem.OnClickListener {

        override fun onClick() {
            ButtonItemFactory.report(context, reportTarget, 1)
        }
    }

    /**
     * Category code 2, paired with the vulgar report text.
     */
    private class ReportVulgarListener(private val context: Context?, private val reportTarget: Int) :
        ButtonItem.OnClickListener {

        override fun onClick() {
            ButtonItemFactory.report(context, reportTarget, 2)
        }
    }

    /**
     * Category code 3, paired with the advertising report text.
     */
    private class ReportAdvListener(private val context: Context?, private val reportTarget: Int) :
        ButtonItem.OnClickListener {

        override fun onClick() {
            ButtonItemFactory.report(context, reportTarget, 3)
        }
    }

    /**
     * Category code 4, paired with the attack report text.
     */
    private class ReportAttackListener(private val context: Context?, private val reportTarget: Int) :
        ButtonItem.OnClickListener {

        override fun onClick() {
            ButtonItemFactory.report(context, reportTarget, 4)
        }
    }

    /**
     * Confirms by nick first. Only on OK does the duration menu open, with the uid captured as
     * text before the dialog is shown. Nothing is shown when userInfo is null.
     */
    private fun showKickOutConfirm(context: Context?, userInfo: UserInfo?) {
        if (userInfo != null) {
            val uid: String = userInfo.uid.toString()
            val dialogManager: DialogManager? =
                (context as BaseMvpActivity<*, *>).getDialogManager()
            dialogManager?.showOkCancelDialog(
                context.getResources().getString(R.string.kit_out_user_room, userInfo.nick),
                true,
                object : DialogManager.AbsOkDialogListener() {
                    override fun onOk() {
                        showKickDurationMenu(uid)
                    }
                })
        }
    }

    /**
     * The three options pass codes 1, 2 and 3 in the order of the day_1, day_3 and day_7 labels.
     * Each lambda reads chatMember, userInfo and roomId when it is clicked, not when the menu is
     * built.
     */
    private fun showKickDurationMenu(targetAccount: String) {
        val dialogManager: DialogManager
        val buttons: MutableList<ButtonItem> = ArrayList()

        // 设置每个ButtonItem
        val item1: ButtonItem =
            ButtonItemFactory.createItem(_context.getString(R.string.user_kickout_day_1)) {
                ButtonItemFactory.kickOut(
                    _context,
                    targetAccount,
                    chatMember,
                    userInfo,
                    roomId,
                    1
                )
            }
        buttons.add(item1)
        val item2: ButtonItem =
            ButtonItemFactory.createItem(_context.getString(R.string.user_kickout_day_3)) {
                ButtonItemFactory.kickOut(
                    _context,
                    targetAccount,
                    chatMember,
                    userInfo,
                    roomId,
                    2
                )
            }
        buttons.add(item2)
        val item3: ButtonItem =
            ButtonItemFactory.createItem(_context.getString(R.string.user_kickout_day_7)) {
                ButtonItemFactory.kickOut(
                    _context,
                    targetAccount,
                    chatMember,
                    userInfo,
                    roomId,
                    3
                )
            }
        buttons.add(item3)
        // Unlike showReportMenu, this always casts _context to BaseMvpActivity.
        dialogManager =
            (_context as BaseMvpActivity<*, *>).getDialogManager()
        dialogManager.showCommonPopupDialog(
            buttons,
            _context.getString(R.string.cancel)
        )
    }


    /**
     * Sets the menu for a target picked by account outside a mic seat. Sub-items are only ever
     * switched to VISIBLE here, so anything not named keeps its layout visibility. If there is no
     * current room or the account is empty, only account is stored.
     */
    fun configureMenuByAccount(context: Context?, account: String) {
        this.account = account
        LogUtil.d("overseas", "---createAllRoomPublicScreenButtonItems---")
        if (AvRoomDataManager.get().currentRoomInfo != null &&
            !TextUtils.isEmpty(account)
        ) {
            // 当前房间信息
            val roomOwnerData: RoomInfo? = AvRoomDataManager.get().getCurrentRoomInfo()
            this.roomInfo = roomOwnerData
            // The room id is stored as text for the block and kick flows.
            roomId = roomInfo!!.roomId.toString()
            val isOwner = AvRoomDataManager.get().isOwner(account)
            // The account is parsed with toLong for the admin, guest and VIP checks but passed as
            // text to the owner and on-mic checks.
            val isGuest = AvRoomDataManager.get().isGuess(account.toLong())
            val isAdmin = AvRoomDataManager.get().isRoomAdmin(account.toLong())
            val isRoomOwner = AvRoomDataManager.get().isRoomOwner(account)
            val isMicAccount = AvRoomDataManager.get().isOnMic(account)
            val isShowVip = AvRoomDataManager.get().isRoomVipGuest(account.toLong())
            // 我是游客
            if (AvRoomDataManager.get().isGuess()) {
                binding.userMenuContainer.visibility = View.GONE
            } else {
                binding.userMenuContainer.visibility = View.VISIBLE

                // 我是房主
                if (AvRoomDataManager.get().isRoomOwner()) {
                    // 管理房主自己
                    if (isOwner) {
                        binding.userMenuContainer.visibility = View.GONE

                    } else {
                        // The room owner gets mic, role, block and kick for an admin, guest or VIP
                        // target. For example, a VIP guest who is off-mic gets the room_btn_up
                        // icon.
                        if (isAdmin || isGuest || isShowVip) {
                            binding.takeUserToMicContainer.visibility = View.VISIBLE
                            if (isMicAccount) {
                                binding.takeUserToMicImageView.setImageResource(R.drawable.room_btn_down)
                            } else {
                                binding.takeUserToMicImageView.setImageResource(R.drawable.room_btn_up)
                            }
                            binding.setupUserRoleContainer.visibility = View.VISIBLE
                            binding.blockUserContainer.visibility = View.VISIBLE
                            binding.kickUserFromRoomContainer.visibility = View.VISIBLE

                        }
                    }
                } else { //我不是房主
                    // A viewer who is not owner but is admin gets nothing for the room owner. An
                    // admin target gets only the mic toggle. A guest or VIP target gets the mic
                    // toggle, role and kick, but not block.
                    if (AvRoomDataManager.get().isRoomAdmin()) {
                        if (isRoomOwner || isOwner) {
                            binding.userMenuContainer.visibility = View.GONE
                        } else {
                            if (isAdmin) {
                                binding.takeUserToMicContainer.visibility = View.VISIBLE
                                if (isMicAccount) {
                                    binding.takeUserToMicImageView.setImageResource(R.drawable.room_btn_down)
                                } else {
                                    binding.takeUserToMicImageView.setImageResource(R.drawable.room_btn_up)
                                }
                            } else if (isGuest || isShowVip) {
                                binding.takeUserToMicContainer.visibility = View.VISIBLE
                                if (isMicAccount) {
                                    binding.takeUserToMicImageView.setImageResource(R.drawable.room_btn_down)
                                } else {
                                    binding.takeUserToMicImageView.setImageResource(R.drawable.room_btn_up)
                                }
                                binding.setupUserRoleContainer.visibility = View.VISIBLE
                                binding.kickUserFromRoomContainer.visibility = View.VISIBLE
                            }
                        }

                    }
                }
            }
        }
    }


    /**
     * The mic-seat variant of the menu. account, micPosition, roomInfo and micInfo are stored
     * before the room check, so mute and gift handlers have them even when no current room exists.
     */
    fun configureMicMenu(
        position: Int,
        chatRoomMember: ChatRoomMember,
        roomInfo: RoomInfo?,
        roomMicInfo: RoomMicInfo
    ) {
        account = chatRoomMember.account
        micPosition = position
        this.roomInfo = roomInfo
        micInfo = roomMicInfo
        LogUtil.d("overseas", "---onMicAvatarClickButton---")
        //房间信息
        if (AvRoomDataManager.get().getCurrentRoomInfo() != null &&
            !TextUtils.isEmpty(chatRoomMember.account)
        ) {
            val currentRoomInfo = AvRoomDataManager.get().getCurrentRoomInfo()
            roomId = currentRoomInfo!!.roomId.toString()
            val isOwner = AvRoomDataManager.get().isOwner(chatRoomMember.account)
            val isGuest = AvRoomDataManager.get().isGuess(chatRoomMember.account.toLong())
            val isAdmin = AvRoomDataManager.get().isRoomAdmin(chatRoomMember.account.toLong())
            val isRoomOwner = AvRoomDataManager.get().isRoomOwner(chatRoomMember.account)
            val isMicAccount = AvRoomDataManager.get().isOnMic(chatRoomMember.account)
            val isShowVip =
                AvRoomDataManager.get().isRoomVipGuest(chatRoomMember.account.toLong())
            // 我是游客
            if (AvRoomDataManager.get().isGuess()) {
                //自己点自己
                if (isOwner) {
                    //自己点自己并且在麦上
                    if (isMicAccount) {
                        binding.userMenuContainer.visibility = View.VISIBLE
                        binding.takeUserToMicContainer.visibility = View.VISIBLE
                        binding.takeUserToMicImageView.setImageResource(R.drawable.room_btn_down)
                    }
                } else { //点击别人
                    binding.userMenuContainer.visibility = View.GONE
                }
            } else {
                binding.userMenuContainer.visibility = View.VISIBLE
                // 我是房主
                if (AvRoomDataManager.get().isRoomOwner()) {
                    // 管理房主自己
                    if (isOwner) {
                        binding.userMenuContainer.visibility = View.GONE
                    } else {
                        // The target is on a seat here, so the mic icon is always room_btn_down.
                        // The mute icon follows isMicMute: muted shows room_btn_canttalk, unmuted
                        // shows room_btn_talk.
                        if (isAdmin || isGuest || isShowVip) {
                            binding.takeUserToMicContainer.visibility = View.VISIBLE
                            binding.takeUserToMicImageView.setImageResource(R.drawable.room_btn_down)
                            binding.muteUserMicContainer.visibility = View.VISIBLE
                            if (roomMicInfo.isMicMute) {
                                binding.muteUserMicImageView.setImageResource(R.drawable.room_btn_canttalk)
                            } else {
                                binding.muteUserMicImageView.setImageResource(R.drawable.room_btn_talk)
                            }
                            binding.setupUserRoleContainer.visibility = View.VISIBLE
                            binding.blockUserContainer.visibility = View.VISIBLE
                            binding.kickUserFromRoomContainer.visibility = View.VISIBLE
                        }
                    }
                } else { //我不是房主
                    // For an admin viewer, the room owner's seat hides the menu. An isOwner or
                    // admin target gets mic and mute only. A guest or VIP target also gets role
                    // and kick.
                    if (AvRoomDataManager.get().isRoomAdmin()) {
                        if (isRoomOwner) {
                            binding.userMenuContainer.visibility = View.GONE
                        } else {
                            if (isOwner || isAdmin) {
                                binding.userMenuContainer.visibility = View.VISIBLE
                                binding.takeUserToMicContainer.visibility = View.VISIBLE
                                binding.takeUserToMicImageView.setImageResource(R.drawable.room_btn_down)
                                binding.muteUserMicContainer.visibility = View.VISIBLE
                                if (roomMicInfo.isMicMute) {
                                    binding.muteUserMicImageView.setImageResource(R.drawable.room_btn_canttalk)
                                } else {
                                    binding.muteUserMicImageView.setImageResource(R.drawable.room_btn_talk)
                                }
                            } else if (isGuest || isShowVip) {
                                binding.userMenuContainer.visibility = View.VISIBLE
                                binding.takeUserToMicContainer.visibility = View.VISIBLE
                                binding.takeUserToMicImageView.setImageResource(R.drawable.room_btn_down)
                                binding.muteUserMicContainer.visibility = View.VISIBLE
                                if (roomMicInfo.isMicMute) {
                                    binding.muteUserMicImageView.setImageResource(R.drawable.room_btn_canttalk)
                                } else {
                                    binding.muteUserMicImageView.setImageResource(R.drawable.room_btn_talk)
                                }
                                binding.setupUserRoleContainer.visibility = View.VISIBLE
                                binding.kickUserFromRoomContainer.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Redraws the card from userInfo. It is called from the constructor and from
     * onRequestUserInfo; with no profile it leaves the views as they are.
     */
    private fun refreshUserView() {

        val userInfo = userInfo ?: return
        ImageLoadUtils.loadAvatar(
            _context,
            userInfo.avatar,
            binding.avatarCircleImageView,
            true
        )
        binding.nickTextView.text = userInfo.nick
        binding.selnerexIdTextView.setText(
            String.format(
                Locale.getDefault(),
                _context.getString(R.string.me_user_id),
                userInfo.selnerexNo.toString()
            )
        )

        binding.userGenderView.setUserGender(userInfo.gender)
        binding.userGenderView.setUserBirth(userInfo.birth)
        /*国家，地区*/
        val value = if (TextUtils.isEmpty(userInfo.country)) "" else userInfo.country
        val countryInfo = CountryUtils.getCountryInfo(_context, value)


        if (countryInfo != null) {
            val name = CountryUtils.getCountryName(countryInfo)
            binding.countryTextView.setText(name)
            // getIdentifier returns 0 when no mipmap has the flag name. In that case the ic_china
            // drawable is used instead.
            var resId =
                _context.resources.getIdentifier(countryInfo.nationFlagStr, "mipmap", _context.packageName)
            if (resId == 0) {
                resId = R.drawable.ic_china
            }


            // In right-to-left layouts the flag goes into the end (right) drawable slot instead of
            // the start slot, so it stays beside the text on the reading side.
            if (RtlUtil.isRtl()) {
                //阿语从右往左走
                binding.countryTextView.setCompoundDrawables(
                    null, null, TextViewDrawableUtils.getCompoundDrawables(_context, resId), null
                )
            } else {
                binding.countryTextView.setCompoundDrawables(
                    TextViewDrawableUtils.getCompoundDrawables(_context, resId), null, null, null
                )
            }
        }
        binding.levelView.setExperLevel(userInfo.experLevel)
        binding.levelView.setCharmLevel(userInfo.charmLevel)
        binding.levelView.setVipLevel(userInfo.vipGrade)
        val vipLevel = userInfo.vipGrade

        // A nameplate of 0 or more with a non-empty family name shows the family badge. This
        // branch only ever turns the badge on.
        if (userInfo.nameplate >= 0 && !TextUtils.isEmpty(userInfo.familyName)) {
            binding.familyView.visibility = View.VISIBLE
            binding.familyView.setType(userInfo.nameplate)
            binding.familyView.setName(userInfo.familyName)
        }

        if (vipLevel > 0) {
            try {
                // The frame index is capped at 6. For example, vipGrade 9 loads gold_frame_6 and
                // vipGrade 3 loads gold_frame_3; grades of 0 or less take the else branch.
                val index = if (vipLevel > 6) 6 else vipLevel
                val rresId = _context.resources.getIdentifier("gold_frame_$index", "drawable", _context.packageName)
                binding.levelTitleImageView.setImageResource(rresId)
            } catch (e: Exception) {
                LogUtil.e("资源图片不存在")
            }
            binding.wingImageView.visibility = View.VISIBLE
            binding.levelTitleImageView.visibility = View.VISIBLE
            binding.nickTextView.setTextColor(ContextCompat.getColor(_context, R.color.color_F4B146))
        } else {
            binding.wingImageView.visibility = View.GONE
            binding.levelTitleImageView.visibility = View.GONE
        }

        // Stops any animation from an earlier refresh before choosing the new headwear.
        binding.headWearSvgaImageView.stopAnimation()

        // Headwear is considered only when headwearUrl is non-empty. Within that, a non-empty vgg
        // switches to the SVGA view and hides the static image; otherwise the static image loads
        // headwearUrl.
        if (!TextUtils.isEmpty(userInfo.headwearUrl)) {
            binding.headWearImageView.visibility = View.VISIBLE
            if (!TextUtils.isEmpty(userInfo.vgg)) {
                binding.headWearImageView.visibility = View.GONE
                binding.headWearSvgaImageView.visibility = View.VISIBLE
                binding.headWearSvgaImageView.setLoops(-1)
                SvgaLoader.loadSvga(
                    userInfo.vgg,
                    _context,
                    binding.headWearSvgaImageView
                )
            } else {
                ImageLoadUtils.loadImage(
                    _context,
                    userInfo.headwearUrl,
                    binding.headWearImageView
                )
            }
        } else {
            binding.headWearSvgaImageView.visibility = View.GONE
            binding.headWearImageView.visibility = View.GONE
        }
        // All medal views are hidden first so that a refresh with fewer medals does not leave old
        // ones shown. Each slot then turns on only if wear has that many entries; for example,
        // with 2 entries the third stays hidden.
        binding.medalsContainer.visibility = View.GONE
        binding.firstMedalImageView.visibility = View.GONE
        binding.secondMedalImageView.visibility = View.GONE
        binding.thirdMedalImageView.visibility = View.GONE
        if (userInfo.wear.size > 0) {
            binding.medalsContainer.visibility = View.VISIBLE
            binding.firstMedalImageView.visibility = View.VISIBLE
            ImageLoadUtils.loadImage(_context, userInfo.wear[0] as String?, binding.firstMedalImageView)
        }


        if (userInfo.wear.size > 1) {
            binding.secondMedalImageView.visibility = View.VISIBLE
            ImageLoadUtils.loadImage(_context, userInfo.wear[1] as String?, binding.secondMedalImageView)
        }

        if (userInfo.wear.size > 2) {
            binding.thirdMedalImageView.visibility = View.VISIBLE
            ImageLoadUtils.loadImage(_context, userInfo.wear[2] as String?, binding.thirdMedalImageView)
        }

        // The uid is turned into text and looked up in the app config. The assistant icon is shown
        // only for a non-empty URL and is never hidden here.
        val externalUrl: String = AppConfig2.getAssistantIcon("" + userInfo.uid)

        if (!TextUtils.isEmpty(externalUrl)) {
            binding.assistantImageView.visibility = View.VISIBLE
            ImageLoadUtils.loadImage(
                _context,
                externalUrl,
                binding.assistantImageView
            )
        }

        if (userInfo.isHasPrettySelnerexNo) {
            binding.selnerexIdImageView.visibility = View.VISIBLE
        }

    }

    /**
     * Callbacks the host room screen implements. This dialog only decides when to call them, and
     * the host performs the mention, gift and mute work.
     */
    interface UserIntroductionDialogDelegate {

        fun mentionUser(uid: Long, nick: String?)

        fun sendGiftToUser(uid: Long, name: String?, portrait: String?)

        /**
         * Receives AvRoomDataManager's mic queue map as it stands when the gift button is pressed,
         * plus the member passed to the three-argument constructor.
         */
        fun sendGiftToMicQueue(
            mMicQueueMemberMap: SparseArray<RoomQueueInfo>?,
            chatRoomMember: ChatRoomMember?
        )

        /**
         * Receives micPosition from configureMicMenu. toggleMicMute calls this or
         * unmuteMicPosition depending on the stored RoomMicInfo.
         */
        fun muteMicPosition(position: Int)

        fun unmuteMicPosition(position: Int)
    }
}
