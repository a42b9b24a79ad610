/*
 * Shows a bottom-sheet profile card for one user (targetUid) inside a voice room, with follow,
 * mention, gift, profile and room-moderation actions. Construction inflates the binding, wires
 * every click listener, registers the dialog with CoreManager, reads the cached user info and
 * calls updateView. The caller then calls bindMemberState or updateForAccount, which set account,
 * roomId and the mic fields and decide which moderation buttons appear from the viewer's and the
 * target's room roles. Follow state arrives through the IPraiseClient callbacks and late user info
 * through onRequestUserInfo, both filtered by targetUid. Most actions dismiss the sheet and then
 * hand off to the companion's moderation helpers or to the delegate set through setUiDelegate.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog.userintroduction

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import rankinglayout.AppConfig as AssistantAvatars
import com.qualerix.library_utils.log.LogUtil
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.BaseAppCompatDialog
import com.pelridor.selnerex.base.activity.BaseActivity
import com.pelridor.selnerex.base.activity.BaseMvpActivity
import com.pelridor.selnerex.databinding.DialogUserInfoBinding
import app.rank.CoupleService
import app.rank.RoomRepository
import com.pelridor.xchat_core.libcommon.listener.CallBack
import app.gifts.ReceivedSytaZo as ReceiverGiftsListBottomSheetDialog
import com.pelridor.selnerex.ui.user.userinfo.UserInfoActivity
import app.cplist.PrinoLiaIntroductionPreloadModel as GiftTargetFactory
import com.pelridor.selnerex.ui.widget.SetRoomIdentityBottomSheetDialog
import com.pelridor.selnerex.ui.widget.RoomModeration.setRoomBlacklist as addUserToBlacklist
import com.pelridor.selnerex.ui.widget.RoomModeration.createActionButton as createBanListItem
import com.pelridor.selnerex.ui.widget.RoomModeration.kickOutOfRoom as kickOutRoom
import com.pelridor.selnerex.ui.widget.RoomModeration.reportUser
import com.pelridor.selnerex.utils.DelegateFactory
import com.pelridor.selnerex.utils.Dimens
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.bean.RoomMicInfo
import com.pelridor.xchat_core.bean.RoomQueueInfo
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager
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
import com.pelridor.xchat_core.utils.ResizeMode
import com.pelridor.xchat_core.utils.SVGUtil
import com.pelridor.xchat_framework.coremanager.CoreEvent as CoreClient
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.http_image.result.ServiceResult
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.pelridor.xchat_framework.util.handleResponse
import com.pelridor.xchat_framework.util.subscribeSafely
import com.pelridor.xchat_framework.util.util.AccountUtils as NumberFormatUtils
import com.pelridor.xchat_framework.util.util.ToastUtils2 as ToastUtils
import com.pelridor.xchat_framework.util.Dimens as FrameworkDimens
import couple.ui.OnUserCoupleLoadedListener as CoupleClickListener
import couple.ui.UserCoupleUIModel as CoupleListItem
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import schedulers.RxSchedulers

/**
 * The primary constructor takes the target uid and an optional UserInfo, but init replaces that
 * UserInfo with the cached entry when the user core has one.
 */
class UserIntroductionBottomSheetDialog(
	_context: Context,
	private val targetUid: Long,
	private var userInfo: UserInfo? = null,
) : BaseAppCompatDialog(_context, R.style.styleUserIntroductionBottomSheetDialog), CoupleClickListener {

	/**
	 * Room-moderation actions (invite/down mic, kick, blacklist, report).
	 */
	companion object ModerationActions {
		/**
		 * Upper bound used by updateVipFrame, so a real VIP grade of 11 loads the same frame and
		 * background drawables as grade 8.
		 */
		const val MAX_VIP_GRADE = 8

		@Suppress("UNUSED_PARAMETER")
		fun kickUser(uid: Long, roomId: Long, cacheKey: String) {
			// Both subscribeOn and observeOn use the background scheduler, so the two log
			// callbacks run off the main thread.
			val disposable: Disposable = RoomRepository.getInstance()
				.reportMicKick(uid, "$roomId")
				.observeOn(RxSchedulers.background())
				.subscribeOn(RxSchedulers.background())
				.subscribe(
					{
						logKickResult(it)
					},
					{
						logKickError(it)
					}
				)
			disposable.addTo(CompositeDisposable())
		}

		/**
		 * Logs the server's message under the dialog's class name as tag.
		 */
		private fun logKickResult(result: ServiceResult<*>) {
			LogUtil.i("UserIntroductionBottomSheetDialog", result.message)
		}

		private fun logKickError(e: Throwable) {
			LogUtil.e("UserIntroductionBottomSheetDialog", e.localizedMessage)
		}

		/** Invite a user to a free mic seat by sending an SDK invite. */
		fun inviteToMic(account: String?) {
			// Int.MIN_VALUE is the value this code treats as "no free seat"; in that case a toast
			// is shown and no invite is sent.
			val freePos = AvRoomDataManager.get().findFreePosition()
			if (freePos != Int.MIN_VALUE) {
				// The account string is parsed to a uid and invited to the free seat found above;
				// the returned stream is subscribed without handlers.
				IMNetEaseManager.get().inviteMicroPhoneBySdk(NumberFormatUtils.parseLong(account), freePos).subscribe()
			} else {
				ToastUtils.show(
					BasicConfig.INSTANCE.appContext.getString(R.string.no_empty_mic)
				)
			}
		}

		/** Remove a user from their mic seat (SDK down-mic with callback + SDK kick). */
		fun downFromMic(account: String?) {
			// Does nothing unless the uid is currently on a mic.
			val uid = NumberFormatUtils.parseLong(account)
			if (AvRoomDataManager.get().isOnMic(uid)) {
				val currentRoomInfo = AvRoomDataManager.get().currentRoomInfo
				// Falls back to room id 0 when there is no current room; that id is what the
				// listener later reports with kickUser.
				val roomId = currentRoomInfo?.roomId ?: 0L
				val micPosition = AvRoomDataManager.get().getMicPosition(NumberFormatUtils.parseLong(account))
				// Frees the user's seat; when the SDK reports success,
				// ModerationActionsDownListener sends the kick report through kickUser.
				IMNetEaseManager.get().downMicroPhoneBySdk(
					micPosition,
					ModerationActionsDownListener(uid, roomId)
				)

				// The room info is read again, and the SDK kick is skipped when there is no
				// current room.
				val roomInfo = AvRoomDataManager.get().currentRoomInfo
				if (roomInfo != null) {
					IMNetEaseManager.get().kickMicroPhoneBySdk(
						NumberFormatUtils.parseLong(account),
						roomInfo.roomId
					).subscribe()
				}
			}
		}

		/** Show a confirmation dialog and add the user to the room blacklist. */
		fun confirmAddToBlacklist(context: Context, userInfo: UserInfo?, roomId: String?) {
			// A null userInfo shows nothing.
			userInfo?.let {
				// Hard cast: the context must be a BaseMvpActivity or this throws
				// ClassCastException.
				val baseActivity = context as BaseMvpActivity<*, *>
				baseActivity.dialogManager?.showOkCancelDialog(
					context.resources.getString(R.string.add_to_black_tip, userInfo.nick),
					true,
					object : DialogManager.AbsOkDialogListener() {
						override fun onOk() {
							// Runs only after the user confirms; it passes the room id and the
							// target uid as a string to the shared blacklist helper.
							addUserToBlacklist(
								context,
								roomId,
								userInfo.uid.toString(),
								true,
							)
						}
					}
				)
			}
		}

		/** Show the report menu and route to the appropriate report reason. */
		fun showReportMenu(context: Context, reportType: Int) {
			// Builds four menu entries in a fixed order (political, vulgar, advertising, attack),
			// each forwarding reportType with its own reason code.
			StatisticManager.get().onEvent("click_room_report")
			val items = mutableListOf<ButtonItem>()
			items.add(
				ButtonItem(context.resources.getString(R.string.report_rule_political)) {
					reportPolitical(context, reportType)
				}
			)
			items.add(
				ButtonItem(context.resources.getString(R.string.report_rule_vulgar)) {
					reportVulgar(context, reportType)
				}
			)
			items.add(
				ButtonItem(context.resources.getString(R.string.report_rule_adv)) {
					reportAdvertising(context, reportType)
				}
			)
			items.add(
				ButtonItem(context.resources.getString(R.string.report_rule_attack)) {
					reportAttack(context, reportType)
				}
			)
			// The popup needs a dialog manager from one of the two base activity types; for any
			// other context it resolves to null and no menu is shown.
			val dialogManager = when (context) {
				is BaseMvpActivity<*, *> -> context.dialogManager
				is BaseActivity -> context.dialogManager
				else -> null
			}
			dialogManager?.showCommonPopupDialog(
				items,
				context.resources.getString(R.string.cancel)
			)
		}

		/**
		 * The four report helpers differ only in the fixed reason code, 1 to 4 in menu order, that
		 * they pass to reportUser together with reportType.
		 */
		private fun reportPolitical(context: Context, reportType: Int) {
			reportUser(context, reportType, 1)
		}

		private fun reportVulgar(context: Context, reportType: Int) {
			reportUser(context, reportType, 2)
		}

		private fun reportAdvertising(context: Context, reportType: Int) {
			reportUser(context, reportType, 3)
		}

		private fun reportAttack(context: Context, reportType: Int) {
			reportUser(context, reportType, 4)
		}
	}

	/**
	 * Actions the sheet cannot perform itself and hands to the host screen; every call goes
	 * through getUiDelegate, so nothing happens while no delegate is set.
	 */
	interface UserIntroductionDialogDelegate {
		/**
		 * Used when the target sits on a mic: the host receives the room's mic queue map and the
		 * chat room member.
		 */
		fun sendGiftToMicMember(mMicQueueMemberMap: SparseArray<RoomQueueInfo>?, chatRoomMember: ChatRoomMember?)

		fun sendGiftToUser(uid: Long, nick: String?, avatar: String?)

		fun atUser(uid: Long, nick: String?)

		fun muteMic(micPosition: Int)

		fun unmuteMic(micPosition: Int)
	}

	///////////////////////////////////////////////////////////////////
	// 核心功能 --- Construct
	///////////////////////////////////////////////////////////////////

	private var account: String? = null
	/**
	 * Set by bindMemberState and updateForAccount only when a room is active; blacklist and kick
	 * actions pass it on, so it can still be null there.
	 */
	private var roomId: String? = null

	/**
	 * Mirrors the latest praise callback for targetUid; the follow button reads it to choose
	 * between praise and cancelPraise.
	 */
	private var followed = false
	/**
	 * Only bindMemberState sets this; while it is null, toggleMicMute does nothing.
	 */
	private var roomMicInfo: RoomMicInfo? = null
	private var currentRoom: RoomInfo? = null
	/**
	 * Seat index passed to the delegate's muteMic and unmuteMic.
	 */
	private var micPosition = 0
	/**
	 * Set by the secondary constructor; giveGift needs it for the mic-member path and the kick
	 * helpers pass it to kickOutRoom.
	 */
	private var chatRoomMember: ChatRoomMember? = null

	private val context: Context
	/**
	 * Logged-in uid; it is compared with targetUid to hide the social buttons on the user's own
	 * card.
	 */
	private var currentUid = 0L

	private lateinit var binding: DialogUserInfoBinding

	/**
	 * The delegate is written only through setUiDelegate and read only through getUiDelegate.
	 */
	private val delegateProperty = DelegateFactory.create<UserIntroductionDialogDelegate?>()
	private var delegate by delegateProperty

	/**
	 * The primary constructor and init run first, so binding exists when this body loads the
	 * member's avatar.
	 */
	constructor(_context: Context, uid: Long, chatRoomMember: ChatRoomMember?) : this(
		_context,
		uid
	) {
		this.chatRoomMember = chatRoomMember
		// When cached or passed user info already existed, updateView has loaded that avatar, so
		// the member's avatar is used only as a fallback.
		if (userInfo == null) {
			chatRoomMember?.let {
				ImageLoadUtils.loadAvatar(_context, it.avatar, binding.avatarCircleImageView, Dimens.dp72, Dimens.dp72, true)
			}
		}
	}

	init {
		// 宿主页面暂停时关闭弹框
		val observer = object : DefaultLifecycleObserver {
			override fun onPause(owner: LifecycleOwner) {
				super.onPause(owner)
				if (isShowing) {
					dismiss()
				}
			}
		}
		(_context as? AppCompatActivity)?.let {
			it.lifecycle.addObserver(observer)
		}
		// The dismiss listener removes the observer again, so a host that opens many sheets does
		// not keep stale observers.
		setOnDismissListener {
			(context as? AppCompatActivity)?.lifecycle?.removeObserver(observer)
		}
		context = _context
		// Registration lets the @CoreClient methods receive praise and user events;
		// onDetachedFromWindow removes it.
		CoreManager.addClient(this)

		binding = DialogUserInfoBinding.inflate(LayoutInflater.from(_context), null, false)
		setContentView(binding.root)
		setCanceledOnTouchOutside(true)

		// A tap on rootLayout, which fills the full-screen window set in applyStyle, dismisses the
		// sheet.
		binding.rootLayout.setOnClickListener { dismiss() }
		binding.userBasicInfoContainer.setOnClickListener { openGiftList() }

		// The click only sends the request; the label and icon change later in onPraise or
		// onCanceledPraise. Nothing happens while userInfo is null.
		binding.followTextView.setOnClickListener {
			userInfo?.let {
				if (followed) {
					StatisticManager.get().onEvent("click_user_cancel_follow")
					CoreManager.getCore(IPraiseCore::class.java).cancelPraise(it.uid)
				} else {
					StatisticManager.get().onEvent("click_user_info_follow")
					CoreManager.getCore<IPraiseCore>(IPraiseCore::class.java).praise(it.uid)
				}
			}
		}
		binding.atTextView.setOnClickListener { startPrivateChat() }
		binding.sendGiftsTextView.setOnClickListener { giveGift() }


		binding.userProfileTextView.setOnClickListener {
			openUserInfo()
		}

		binding.avatarCircleImageView.setOnClickListener {
			openUserProfile()
		}

		binding.takeUserToMicContainer.setOnClickListener { toggleInviteToMic() }

		binding.muteUserMicContainer.setOnClickListener { toggleMicMute() }

		binding.setupUserRoleContainer.setOnClickListener { showRoomIdentityDialog() }

		binding.blockUserContainer.setOnClickListener { addToBlacklist() }
		binding.kickUserFromRoomContainer.setOnClickListener { kickFromRoom() }

		binding.reportImageView.setOnClickListener { openReportMenu() }

		// The cached entry takes precedence over any userInfo passed to the constructor. When both
		// are null, onRequestUserInfo fills it in later and redraws.
		userInfo = CoreManager.getCore(IUserCore::class.java).getCacheUserInfoByUid(targetUid, true) ?: userInfo

		// On the user's own card, follow, mention, gift, the moderation menu and report are
		// hidden; otherwise the praise core is asked and answers through onIsLiked.
		currentUid = CoreManager.getCore<IAuthCore>(IAuthCore::class.java).currentUid
		if (targetUid == currentUid) {
			binding.followTextView.visibility = View.GONE
			binding.atTextView.visibility = View.GONE
			binding.sendGiftsTextView.visibility = View.GONE
			binding.userMenuContainer.visibility = View.GONE
			binding.reportImageView.visibility = View.GONE
		} else {
			CoreManager.getCore(IPraiseCore::class.java).isPraised(currentUid, targetUid)
		}

		chatRoomMember?.let {
			val url = it.avatar
			ImageLoadUtils.loadAvatar(
				_context,
				url,
				binding.avatarCircleImageView,
				Dimens.dp72,
				Dimens.dp72,
				true
			)

		}

		// Draws whatever user info is known now; when it is still null this is a no-op until
		// onRequestUserInfo supplies it.
		updateView()
	}

	/**
	 * Single read point for the delegate, so every action sees the value last given to
	 * setUiDelegate.
	 */
	private fun getUiDelegate(): UserIntroductionDialogDelegate? {
		return delegate
	}

	///////////////////////////////////////////////////////////////////
	// 公开方法 --- Public.Func
	///////////////////////////////////////////////////////////////////

	/**
	 * 使用排麦成员初始化控件
	 */
	fun bindMemberState(
		micPosition: Int,
		chatRoomMember: ChatRoomMember,
		currentRoom: RoomInfo?,
		roomMicInfo: RoomMicInfo,
	) {
		// The fields are stored before the room check, so the mic toggle, mute and gift actions
		// still have account and mic data even when the role layout below is skipped.
		account = chatRoomMember.account
		this.micPosition = micPosition
		this.currentRoom = currentRoom
		this.roomMicInfo = roomMicInfo
		// The role layout is skipped when no room is active or the account is empty; roomId then
		// stays unset.
		if (AvRoomDataManager.get().currentRoomInfo == null || TextUtils.isEmpty(
				chatRoomMember.account
			)
		) {
			return
		}

		roomId = AvRoomDataManager.get().currentRoomInfo!!.roomId.toString()

		// Role flags are computed for the target account; the toLong calls throw if the account is
		// not numeric.
		val isOwner = AvRoomDataManager.get().isOwner(chatRoomMember.account)
		val isGuess = AvRoomDataManager.get().isGuess(chatRoomMember.account.toLong())
		val isRoomAdmin = AvRoomDataManager.get().isRoomAdmin(chatRoomMember.account.toLong())
		val isRoomOwner = AvRoomDataManager.get().isRoomOwner(chatRoomMember.account)
		val isOnMic = AvRoomDataManager.get().isOnMic(chatRoomMember.account)
		val isAttackList =
			AvRoomDataManager.get().isRoomVipGuest(chatRoomMember.account.toLong())

		// Guest viewer: the menu appears only when isOwner(account) holds and that user is on a
		// mic, and then it offers just the down-mic button.
		if (AvRoomDataManager.get().isGuess) {
			if (isOwner) {
				if (isOnMic) {
					binding.userMenuContainer.visibility = View.VISIBLE
					binding.takeUserToMicContainer.visibility = View.VISIBLE
					binding.takeUserToMicImageView.setImageResource(R.drawable.room_btn_down)
				}
			} else {
				binding.userMenuContainer.visibility = View.GONE
			}
		} else {
			// Non-guest viewer: the menu starts visible and the branches below choose its buttons
			// or hide it again.
			binding.userMenuContainer.visibility = View.VISIBLE
			// 如果当前登录的是Owner
			if (AvRoomDataManager.get().isRoomOwner) {


				// Room-owner viewer: when isOwner(account) holds, the menu is hidden. Admin, guest
				// and VIP-guest targets get the full set: mic, mute, role, block and kick.
				if (isOwner) {
					binding.userMenuContainer.visibility = View.GONE
				} else if (isRoomAdmin || isGuess || isAttackList) {
					binding.takeUserToMicContainer.visibility = View.VISIBLE
					binding.takeUserToMicImageView.setImageResource(R.drawable.room_btn_down)
					binding.muteUserMicContainer.visibility = View.VISIBLE
					// The mute icon reflects roomMicInfo.isMicMute as given to this call;
					// toggleMicMute later reads the same object.
					if (roomMicInfo.isMicMute) {
						binding.muteUserMicImageView.setImageResource(R.drawable.room_btn_canttalk)
					} else {
						binding.muteUserMicImageView.setImageResource(R.drawable.room_btn_talk)
					}

					binding.setupUserRoleContainer.visibility = View.VISIBLE
					binding.blockUserContainer.visibility = View.VISIBLE
					binding.kickUserFromRoomContainer.visibility = View.VISIBLE
				}
			} else if (AvRoomDataManager.get().isRoomAdmin) {

				// Admin viewer: a room-owner target hides the menu.
				if (isRoomOwner) {
					binding.userMenuContainer.visibility = View.GONE
				} else if (isOwner || isRoomAdmin) {
					binding.userMenuContainer.visibility = View.VISIBLE
					binding.takeUserToMicContainer.visibility = View.VISIBLE
					binding.takeUserToMicImageView.setImageResource(R.drawable.room_btn_down)
					binding.muteUserMicContainer.visibility = View.VISIBLE
					if (roomMicInfo.isMicMute) {
						binding.muteUserMicImageView.setImageResource(R.drawable.room_btn_canttalk)
					} else {
						binding.muteUserMicImageView.setImageResource(R.drawable.room_btn_talk)
					}
				} else if (isGuess || isAttackList) {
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

	/**
	 * 调整初始状态
	 */
	override fun applyStyle() {
		// Style is applied only when the dialog has a window.
		val window = with(window) {
			if (this != null) {
				this
			} else return
		}
		// The window has a transparent background and fills the screen, dimmed at 0.3 and anchored
		// to the bottom, with the same style used for enter and exit animations.
		window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
		window.setLayout(
			WindowManager.LayoutParams.MATCH_PARENT,
			WindowManager.LayoutParams.MATCH_PARENT
		)
		val mLayoutParams = window.attributes
		mLayoutParams.dimAmount = 0.3f
		mLayoutParams.gravity = Gravity.BOTTOM
		window.setWindowAnimations(R.style.styleUserIntroductionBottomSheetDialog)
		setCanceledOnTouchOutside(true)
	}

	/**
	 * Must be called before the user taps gift, mention, mute or the gift list, because those
	 * actions skip a null delegate.
	 */
	fun setUiDelegate(delegate: UserIntroductionDialogDelegate?) {
		this.delegate = delegate
	}

	/**
	 * Does nothing while userInfo is null. Each call starts a new closest-couple request added to
	 * compositeDisposable and rebinds every profile view.
	 */
	private fun updateView() {
		val targetUserInfo = userInfo
		if (targetUserInfo != null) {
			CoupleService
				.getInstance()
				.getCpClosest(targetUserInfo.uid)
				.handleResponse(true)
				.subscribeSafely(
					{ response ->
						val model = CoupleListItem.buildUIModel(targetUserInfo, response)
						// The couple layout needs isExistCP and a level above 0, and the SVGA
						// effect needs a level above 5; for example, level 3 shows the layout
						// without the effect.
						val isExistCp = targetUserInfo.isExistCP && response.level > 0
						binding.userCoupleLayout.let {
							// The layout reports taps back through onUserCoupleLoaded, which opens
							// that partner's profile.
							it.delegate = this
							it.updateUiModel(model, isExistCp)
						}

						binding.coupleRoomSvgaEffectLayout.updateUiModel(
							model,
							targetUserInfo.isExistCP && response.level > 5
						)

					},
					{ throwable ->
						LogUtil.e("UserIntroductionBottomSheetDialog", throwable.localizedMessage)
						// When the couple request fails, both couple views are hidden.
						binding.userCoupleLayout.visibility = View.GONE
						binding.coupleRoomSvgaEffectLayout.visibility = View.GONE
					}
				)
				.addTo(compositeDisposable)

			// VIP level 0 is passed together with the nickname and the view's current text color.
			binding.nickTextView.setVipText(0, targetUserInfo.nick, binding.nickTextView.currentTextColor)
			binding.userGenderView.userGender = targetUserInfo.gender
			binding.userGenderView.userBirth = targetUserInfo.birth
			binding.countryTextView.showNameAndIcon(
				targetUserInfo.countryDetailsInfo.nameOfI18N,
				targetUserInfo.countryDetailsInfo.countryIcon
			)
			binding.levelView.setBirthdayMedal(targetUserInfo.isBirthday)
			binding.levelView.setExperLevel(targetUserInfo.experLevel)
			binding.levelView.setCharmLevel(targetUserInfo.charmLevel)
			binding.levelView.showVipLevel(
				targetUserInfo.realVipGrade,
				targetUserInfo.vipVgg,
				true
			)
			binding.medalSquareListView.bindWearMedals(targetUserInfo)

			binding.bodyContainer.background = null

			binding.selnerexIdTextView.updateDisplay(targetUserInfo.selnerexNo, targetUserInfo.isHasPrettySelnerexNo, true)

			// The previous SVGA headwear is cleared before a new avatar and headwear are bound.
			binding.headWearSvgaImageView.clear()
			ImageLoadUtils.loadAvatar(context, targetUserInfo.avatar, binding.avatarCircleImageView, Dimens.dp72, Dimens.dp72, true)
			// 设置家族
			if (targetUserInfo.nameplate >= 0 && !TextUtils.isEmpty(targetUserInfo.familyName)) {
				binding.familyView.visibility = View.VISIBLE
				binding.familyView.setType(targetUserInfo.nameplate)
				binding.familyView.bind(targetUserInfo.familyName, targetUserInfo.familyUid)
			}

			// 设置头像框
			updateVipFrame(targetUserInfo.realVipGrade)
			// With a headwear URL, a non-empty vgg value takes precedence and plays as a looping
			// SVGA (loops = -1); otherwise the static image is loaded. Without a URL both headwear
			// views are hidden.
			if (!TextUtils.isEmpty(targetUserInfo.headwearUrl)) {
				binding.headWearImageView.visibility = View.VISIBLE
				if (!TextUtils.isEmpty(targetUserInfo.vgg)) {
					binding.headWearImageView.visibility = View.GONE
					binding.headWearSvgaImageView.visibility = View.VISIBLE
					binding.headWearSvgaImageView.loops = -1
					SVGUtil.playSvg(targetUserInfo.vgg, binding.headWearSvgaImageView)
				} else {
					ImageLoadUtils.loadImage(
						context,
						targetUserInfo.headwearUrl,
						ResizeMode.FILL,
						FrameworkDimens.largeAvatarSize,
						FrameworkDimens.largeAvatarSize,
						binding.headWearImageView
					)
				}
			} else {
				binding.headWearSvgaImageView.visibility = View.GONE
				binding.headWearImageView.visibility = View.GONE
			}

			// The assistant icon is looked up by the uid as a string; the view is shown only when
			// the result is non-empty.
			val assistantAvatar = AssistantAvatars.getAssistantIcon("${targetUserInfo.uid}")
			if (!TextUtils.isEmpty(assistantAvatar)) {
				binding.assistantImageView.visibility = View.VISIBLE
				ImageLoadUtils.loadImage(
					context,
					assistantAvatar,
					ResizeMode.FILL,
					FrameworkDimens.largeAvatarSize,
					FrameworkDimens.largeAvatarSize,
					binding.assistantImageView
				)
			}

		}
	}

	/**
	 * Role layout for any room user, alternative to bindMemberState. A guest viewer sees no menu,
	 * the mic icon depends on whether the user is on a mic, and no mute button is offered.
	 */
	fun updateForAccount(account: String) {
		this.account = account

		// 防止没有进入房间时，调用dialog弹出错误
		if (AvRoomDataManager.get().currentRoomInfo == null || TextUtils.isEmpty(account)) {
			return
		}
		// currentRoom is set here as well, so showRoomIdentityDialog works after this call.
		currentRoom = AvRoomDataManager.get().currentRoomInfo
		roomId = currentRoom!!.roomId.toString()
		val owner = AvRoomDataManager.get().isOwner(account)
		val guess = AvRoomDataManager.get().isGuess(account.toLong())
		val currentIsRoomAdmin = AvRoomDataManager.get().isRoomAdmin(account.toLong())
		val currentIsRoomOwner = AvRoomDataManager.get().isRoomOwner(account)
		val onMic = AvRoomDataManager.get().isOnMic(account)
		val isAttackList = AvRoomDataManager.get().isRoomVipGuest(account.toLong())

		if (AvRoomDataManager.get().isGuess) {
			binding.userMenuContainer.visibility = View.GONE
		} else {
			binding.userMenuContainer.visibility = View.VISIBLE
			if (AvRoomDataManager.get().isRoomOwner) {
				if (owner) {
					// 如果当前登录的是Owner,查看自己，
					binding.userMenuContainer.visibility = View.GONE
				} else if (currentIsRoomAdmin || guess || isAttackList) {
					// Owner viewer on an admin, guest or VIP-guest target: mic toggle, role, block
					// and kick are shown.
					binding.takeUserToMicContainer.visibility = View.VISIBLE
					if (onMic) {
						binding.takeUserToMicImageView.setImageResource(R.drawable.room_btn_down)
					} else {
						binding.takeUserToMicImageView.setImageResource(R.drawable.room_btn_up)
					}
					binding.setupUserRoleContainer.visibility = View.VISIBLE
					binding.blockUserContainer.visibility = View.VISIBLE
					binding.kickUserFromRoomContainer.visibility = View.VISIBLE
				}
			} else if (AvRoomDataManager.get().isRoomAdmin) {
				if (currentIsRoomOwner || owner) {
					// 如果当前登录的是管理员，查看Owner
					binding.userMenuContainer.visibility = View.GONE
				} else if (currentIsRoomAdmin) {
					binding.takeUserToMicContainer.visibility = View.VISIBLE
					if (onMic) {
						binding.takeUserToMicImageView.setImageResource(R.drawable.room_btn_down)
					} else {
						binding.takeUserToMicImageView.setImageResource(R.drawable.room_btn_up)
					}
				} else if (guess || isAttackList) {
					binding.takeUserToMicContainer.visibility = View.VISIBLE
					if (onMic) {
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

	/**
	 * The sheet is dismissed first and the action runs afterwards, so dialogs or screens the
	 * action opens appear after this one has closed.
	 */
	private fun closeAfter(func: () -> Unit) {
		this.dismiss()
		func()
	}

	/**
	 * The gift list gets the same delegate so it can forward gift sends; nothing opens while
	 * userInfo is null.
	 */
	private fun openGiftList() = closeAfter {
		userInfo
			?.let {
				ReceiverGiftsListBottomSheetDialog
					.create(getContext(), GiftTargetFactory.fromUserInfo(it, AvRoomDataManager.get().isMySelf(it.uid)))
					.apply {
						userIntroductionBottomSheetDialogDelegate = getUiDelegate()
					}
					.show()
			}
	}

	/**
	 * The choice follows roomMicInfo as given to bindMemberState; the icon is flipped immediately
	 * and then the sheet closes.
	 */
	private fun toggleMicMute() {
		roomMicInfo?.let {
			if (!it.isMicMute) {
				// 当前麦位没有被禁麦
				getUiDelegate()?.muteMic(micPosition)
				binding.muteUserMicImageView.setImageResource(R.drawable.room_btn_canttalk)
			} else {
				// 当前麦位已被禁麦
				getUiDelegate()?.unmuteMic(micPosition)
				binding.muteUserMicImageView.setImageResource(R.drawable.room_btn_talk)
			}
			dismiss()
		}
	}

	/**
	 * An on-mic target with a known chat room member goes to the mic-member path; otherwise the
	 * gift goes to the account parsed from account, with the nick and avatar from userInfo.
	 */
	private fun giveGift() {
		StatisticManager.get().onEvent("click_giving_gifts")
		closeAfter {
			if (AvRoomDataManager.get().isOnMic(account) && chatRoomMember != null) {
				getUiDelegate()?.let {
					it.sendGiftToMicMember(AvRoomDataManager.get().micQueueMemberMap, chatRoomMember)
				}
			} else if (userInfo != null) {
				getUiDelegate()?.let {
					it.sendGiftToUser(NumberFormatUtils.parseLong(account), userInfo?.nick, userInfo?.avatar)
				}
			}
		}
	}

	/**
	 * Hands the target's uid and nick to the delegate; nothing happens without userInfo or a
	 * delegate.
	 */
	private fun startPrivateChat() = closeAfter {
		userInfo?.let {
			getUiDelegate()?.let { delegate ->
				delegate.atUser(it.uid, it.nick)
			}
		}
	}

	/**
	 * The confirmation belongs to the host activity's dialog manager, so it stays on screen after
	 * this sheet is dismissed.
	 */
	private fun addToBlacklist() {
		confirmAddToBlacklist(context, userInfo, roomId)
		dismiss()
	}

	/**
	 * The decision comes from live mic state: an on-mic target is taken down and the icon switches
	 * to up; otherwise the target is invited.
	 */
	private fun toggleInviteToMic() {
		if (AvRoomDataManager.get().isOnMic(account)) {
			downFromMic(account)
			binding.takeUserToMicImageView.setImageResource(R.drawable.room_btn_up)
		} else {
			// A positive behaviorCountdown only shows a tip and returns before the invite and
			// dismiss, so the dialog stays open.
			if ((userInfo?.behaviorCountdown ?: 0L) > 0L) {
				ToastUtils.show(context.resources.getString(R.string.user_block_behavior_invite_tips))
				return
			}
			inviteToMic(account)
			binding.takeUserToMicImageView.setImageResource(R.drawable.room_btn_down)
		}
		dismiss()
	}

	/**
	 * Needs account and currentRoom, which only bindMemberState and updateForAccount set; without
	 * them the sheet just closes.
	 */
	private fun showRoomIdentityDialog() = closeAfter {
		if (!account.isNullOrEmpty() && currentRoom != null) {
			SetRoomIdentityBottomSheetDialog(context, account!!, currentRoom!!.roomId).show()
		}
	}

	/**
	 * The kick confirmation and the duration menu are shown by the host activity after this sheet
	 * closes.
	 */
	private fun kickFromRoom() {
		confirmKickFromRoom(context, userInfo)
		dismiss()
	}

	/**
	 * Opens the report menu with reportType 1.
	 */
	private fun openReportMenu() = closeAfter {
		showReportMenu(context, 1)
	}

	/**
	 * Both profile entry points log the same event and open the target's profile before closing.
	 */
	private fun openUserInfo() {
		StatisticManager.get().onEvent("click_user_info")
		UserInfoActivity.start(context, targetUid)
		dismiss()
	}

	private fun openUserProfile() {
		StatisticManager.get().onEvent("click_user_info")
		UserInfoActivity.start(context, targetUid)
		dismiss()
	}

	@CoreClient(coreClientClass = IPraiseClient::class)
	fun onIsLiked(islike: Boolean, uid: Long) {
		// Praise events for other uids are ignored.
		if (uid != targetUid) return
		this.followed = islike
		if (islike) {
			binding.followTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
				0,
				R.drawable.home_btn_like,
				0,
				0
			)
			binding.followTextView.text = context.resources.getString(R.string.has_attention)
		} else {
			binding.followTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
				0,
				R.drawable.home_btn_unlike,
				0,
				0
			)
			binding.followTextView.text = context.resources.getString(R.string.main_attention)
		}
	}

	@CoreClient(coreClientClass = IPraiseClient::class)
	fun onPraise(likedUid: Long) {
		if (likedUid != targetUid) return
		this.followed = true
		binding.followTextView.text = context.resources.getString(R.string.has_attention)
		binding.followTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
			0,
			R.drawable.home_btn_like,
			0,
			0
		)
		ToastUtils.show(context.resources.getString(R.string.attention_success_tip))
	}

	@CoreClient(coreClientClass = IPraiseClient::class)
	fun onCanceledPraise(uid: Long) {
		if (uid != targetUid) return
		this.followed = false
		binding.followTextView.text = context.resources.getString(R.string.main_attention)
		binding.followTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
			0,
			R.drawable.home_btn_unlike,
			0,
			0
		)
	}

	@CoreClient(coreClientClass = IUserClient::class)
	fun onRequestUserInfo(info: UserInfo) {
		// Fills userInfo only while it is still null and only for targetUid; later updates for the
		// same user are ignored.
		if (userInfo == null && info.uid == targetUid) {
			userInfo = info
			updateView()
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Sets the window animation again when the dialog is created, alongside applyStyle.
		window?.attributes?.windowAnimations =
			R.style.styleUserIntroductionBottomSheetDialog  //设置窗口弹出动画
	}

	/**
	 * A positive grade, capped at MAX_VIP_GRADE, picks the frame and background by resource name
	 * and shows the wings; zero or a negative grade hides the wings, makes the frame transparent
	 * and uses the default background.
	 */
	private fun updateVipFrame(vipGrade: Int) {
		var vipGrade = vipGrade
		if (vipGrade > 0) {
			if (vipGrade > MAX_VIP_GRADE) {
				// VIP等级最高显示到8
				vipGrade = MAX_VIP_GRADE
			}

			try {
				// Resources are looked up by name, so grade 3 resolves "gold_frame_3" and
				// "bg_vip_user_introduce_bottom_sheet_dialog3".
				val frameResId: Int = context.resources.getIdentifier("gold_frame_${vipGrade}", "drawable", context.getPackageName())
				val vipBgResId: Int = context.resources.getIdentifier("bg_vip_user_introduce_bottom_sheet_dialog${vipGrade}", "drawable", context.getPackageName())
				binding.vipFrameImageView.setImageResource(frameResId)
				binding.vipBgImageView.setImageResource(vipBgResId)
			} catch (e: Exception) {
				LogUtil.e("资源图片不存在")
			}

			binding.wingImageView.visibility = View.VISIBLE
			binding.vipFrameImageView.alpha = 1f
		} else {
			binding.wingImageView.visibility = View.GONE
			binding.vipFrameImageView.alpha = 0f
			binding.vipBgImageView.setImageResource(R.drawable.bg_country_ly)
		}
	}

	private fun confirmKickFromRoom(context: Context, b: UserInfo?) {
		// Needs user info with isAllowKickOutRoom set; otherwise only a toast is shown. The
		// context must be a BaseMvpActivity because of the cast.
		if (b != null && b.isAllowKickOutRoom) {
			val baseActivity = context as BaseMvpActivity<*, *>
			baseActivity.dialogManager?.showOkCancelDialog(
				baseActivity.resources.getString(
					R.string.kit_out_user_room,
					b.nick
				),
				true,
				object : DialogManager.AbsOkDialogListener() {
					// Confirming leads to the duration menu for the target's uid.
					override fun onOk() {
						// 踢出多长时间
						showKickDurationMenu(b.uid.toString())
					}
				}
			)
		} else {
			ToastUtils.showMessage(context.getString(R.string.empty_s_1790_vip5_1))
		}
	}

	/**
	 * Offers four kick entries. The code passed to kickOutRoom is 4 for the 15-minute entry and 1,
	 * 2 and 3 for the 1, 3 and 7 day entries.
	 */
	private fun showKickDurationMenu(account: String) {
		val items = mutableListOf<ButtonItem>()
		// The entries capture this dialog, so each kick reads context, chatRoomMember, userInfo
		// and roomId from it when tapped, after the sheet has been dismissed.
		val dialog = this
		val kickItem1 = createBanListItem(
			context.getString(R.string.s_1800_kick_out_for_15_minute)
		) {
			kickFor15Minutes(dialog, account)
		}
		items.add(kickItem1)

		val kickItem2 = createBanListItem(context.getString(R.string.user_kickout_day_1)) {
			kickFor1Day(dialog, account)
		}
		items.add(kickItem2)

		val kickItem3 = createBanListItem(context.getString(R.string.user_kickout_day_3)) {
			kickFor3Days(dialog, account)
		}
		items.add(kickItem3)

		val kickItem4 = createBanListItem(context.getString(R.string.user_kickout_day_7)) {
			kickFor7Days(dialog, account)
		}
		items.add(kickItem4)

		val baseActivity = context as BaseMvpActivity<*, *>
		baseActivity.dialogManager?.showCommonPopupDialog(items, context.getString(R.string.cancel))
	}

	/**
	 * The four kick helpers differ only in the duration code they forward with the dialog's stored
	 * member, user info and room id.
	 */
	private fun kickFor15Minutes(dialog: UserIntroductionBottomSheetDialog, account: String) {
		kickOutRoom(dialog.context, account, dialog.chatRoomMember, dialog.userInfo, dialog.roomId, 4)
	}

	private fun kickFor1Day(dialog: UserIntroductionBottomSheetDialog, account: String) {
		kickOutRoom(dialog.context, account, dialog.chatRoomMember, dialog.userInfo, dialog.roomId, 1)
	}

	private fun kickFor3Days(dialog: UserIntroductionBottomSheetDialog, account: String) {
		kickOutRoom(dialog.context, account, dialog.chatRoomMember, dialog.userInfo, dialog.roomId, 2)
	}

	private fun kickFor7Days(dialog: UserIntroductionBottomSheetDialog, account: String) {
		kickOutRoom(dialog.context, account, dialog.chatRoomMember, dialog.userInfo, dialog.roomId, 3)
	}

	override fun dismiss() {
		// After the base dismiss, the SVGA view's callback is cleared, its resources are released
		// and the binding is unbound; closeAfter runs its action after all of this.
		super.dismiss()
		binding.headWearSvgaImageView.setCallback(null)
		binding.headWearSvgaImageView.release()
		binding.unbind()
	}

	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		// CoreManager registration ends on detach rather than on dismiss, so core events can still
		// arrive between the two.
		CoreManager.removeClient(this)
	}

	override fun onUserCoupleLoaded(uiModel: CoupleListItem) {
		// Opens the profile of the user in the couple model tapped in userCoupleLayout.
		UserInfoActivity.start(context, uiModel.uid)
	}
}

/** Once the user is down from the mic, reports the mic kick to the server. */
private class ModerationActionsDownListener(private val uid: Long, private val roomId: Long) : CallBack<String> {
	override fun onSuccess(data: String?) {
		// Called when the SDK confirms the user is down from the mic; it sends the kick report
		// with the uid and room id captured by downFromMic.
		UserIntroductionBottomSheetDialog.kickUser(uid, roomId, "")
	}

	/**
	 * On failure no kick report is sent and nothing is logged.
	 */
	override fun onFail(code: Int, error: String?) {
	}
}
