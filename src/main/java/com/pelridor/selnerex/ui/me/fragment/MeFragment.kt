/*
 * Drives the "me" tab of the main screen, which shows the signed-in user's profile header,
 * counters, headwear, role-gated menu entries, wallet balance and new-user guide overlay.
 * MePresenter loads the data, and core events from the user, praise and pay clients feed results
 * back. Every user-info path ends in onUserInfoLoaded, which repaints the header and caches
 * selnerexNo for the copy button. All view shortcuts go through binding, so they may only be used
 * between createView and onDestroyView. onResume must set todayDate before asking the presenter
 * for data, because the fans-up badge logic compares against it.
 */
package com.pelridor.selnerex.ui.me.fragment

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.databinding.OverseasFragmentMeBinding
import app.room.RoomView
import app.svga.SvgaTextParams
import com.pelridor.selnerex.MainActivity
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.fragment.BaseMvpFragment
import com.pelridor.selnerex.home.dialog.InviteFriendDialog
import com.pelridor.selnerex.ui.fans.AttentionListActivity
import com.pelridor.selnerex.ui.fans.FansListActivity
import com.pelridor.selnerex.ui.level.MyLevelFragment
import com.pelridor.selnerex.ui.me.presenter.MePresenter
import com.pelridor.selnerex.ui.reusable.skin.SkinSubscriber
import com.pelridor.selnerex.ui.shopmall.ShopMallActivity
import com.pelridor.selnerex.ui.webview.common.CommonWebViewActivity
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.common.BaseUrl
import com.pelridor.xchat_core.home.InitNewUserInfo
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager
import com.pelridor.xchat_core.libcommon.utils.ListUtils
import com.pelridor.xchat_core.pay.IPayCore
import com.pelridor.xchat_core.pay.IPayCoreClient
import com.pelridor.xchat_core.pay.bean.WalletInfo
import com.pelridor.xchat_core.praise.IPraiseClient
import com.pelridor.xchat_core.room.IRoomCore
import com.pelridor.xchat_core.user.IUserClient
import com.pelridor.xchat_core.user.bean.UserInfo
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_core.utils.ResizeMode
import com.pelridor.xchat_framework.coremanager.CoreEvent
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.ScreenUtil2
import com.pelridor.xchat_framework.util.util.DateTimeUtils
import com.pelridor.xchat_framework.util.util.MmkvPrefs
import com.pelridor.xchat_framework.util.util.ToastUtils2
import com.pelridor.xchat_framework.util.util.StringUtils3 as StringUtils2
import java.text.SimpleDateFormat
import java.util.Date
import rankinglayout.AppConfig
import androidx.core.content.res.ResourcesCompat as ColorUtils

@CreatePresenter(MePresenter::class)
class MeFragment : BaseMvpFragment<RoomView, MePresenter>(), View.OnClickListener, RoomView {

    companion object

    /**
     * Set in createView and cleared in onDestroyView; every shortcut below dereferences it with
     * !!, so touching a shortcut outside that window throws.
     */
    private var binding: OverseasFragmentMeBinding? = null

    /**
     * Stays empty until the first onUserInfoLoaded, and the copy button relies on that emptiness
     * to do nothing before data arrives.
     */
    private var selnerexNo: String = ""

    // Shortcuts to the views of the binding
    private val meItemWallet get() = binding!!.includedMenu.meItemWallet
    private val meMedal get() = binding!!.includedMenu.meMedal
    private val rlIdShop get() = binding!!.includedMenu.rlIdShop
    private val rlMeGuide get() = binding!!.includedMenu.rlMeGuide
    private val rlUserEnter get() = binding!!.includedBar.rlUserEnter
    private val rlUserInfo get() = binding!!.includedBar.rlUserInfo
    private val rlyContent get() = binding!!.includedMenu.rlyContent
    private val tvIdNew get() = binding!!.includedMenu.tvIdNew
    private val tvMember get() = binding!!.includedMenu.tvMember
    private val tvMemberLevel get() = binding!!.includedMenu.tvMemberLevel
    private val tvUserAttentionText get() = binding!!.includedBar.tvUserAttentionText
    private val tvUserAttentions get() = binding!!.includedBar.tvUserAttentions
    private val tvUserFanText get() = binding!!.includedBar.tvUserFanText
    private val tvUserFans get() = binding!!.includedBar.tvUserFans
    private val tvUserLike get() = binding!!.includedBar.tvUserLike
    private val tvUserLikeText get() = binding!!.includedBar.tvUserLikeText
    private val userNameTextView get() = binding!!.includedBar.userNameTextView
    private val idTextView get() = binding!!.includedBar.idTextView
    private val btnGuideOk get() = binding!!.includedMenu.btnGuideOk
    private val dtFansUp get() = binding!!.includedBar.fansUpText
    private val copySelnerexNoImageView get() = binding!!.includedBar.copyNoImageView
    private val ivMyVipLevel get() = binding!!.includedMenu.ivMyVipLevel
    private val ivUserHeadWear get() = binding!!.includedBar.ivUserHeadWear
    private val ivUserHeadWearSvg get() = binding!!.includedBar.ivUserHeadWearSvg
    private val llTopMenu get() = binding!!.includedMenu.llTopMenu
    private val meCar get() = binding!!.includedMenu.meCar
    private val meItemAgency get() = binding!!.includedMenu.meItemAgency
    private val meItemAnchor get() = binding!!.includedMenu.meItemAnchor
    private val meItemCreateMyRoom get() = binding!!.includedMenu.meItemCreateMyRoom
    private val meItemLevel get() = binding!!.includedMenu.meItemLevel
    private val meItemMyGuild get() = binding!!.includedMenu.meItemMyGuild
    private val meItemNewcomer get() = binding!!.includedMenu.meItemNewcomer
    private val meItemRechargeShare get() = binding!!.includedMenu.meItemRechargeShare
    private val meItemSetting get() = binding!!.includedMenu.meItemSetting
    private val meItemTask get() = binding!!.includedMenu.meItemTask
    private val meItemTurn get() = binding!!.includedMenu.meItemTurn

    /**
     * Created on first copy, using mContext, so it is only requested once the fragment has a
     * context.
     */
    private val clipboardManager: ClipboardManager by lazy {
        mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }
    private lateinit var clipData: ClipData
    /**
     * Month-day string ("MMdd") written in onResume before user data is requested;
     * onUserInfoLoaded compares it with the stored badge date.
     */
    private lateinit var todayDate: String
    /**
     * True until this fragment instance first shows the fans-up badge on a day not yet recorded;
     * it then goes false, so later loads in the same instance keep the badge instead of
     * re-checking the stored date.
     */
    private var fansUpPending = true

    private fun hideRoleEntries() {
        meItemAnchor.visibility = View.GONE
        meItemAgency.visibility = View.GONE
    }

    /**
     * A null user or an empty role list hides both the anchor and agency entries. Otherwise role 4
     * drives the anchor entry and role 5 the agency entry independently; for example, roles [5]
     * show only agency. Roles 7 and 6 only ever make the recharge-center and admin-center entries
     * visible here and attach web-page clicks. Neither branch hides those two entries, so they
     * keep whatever state the layout or an earlier call gave them.
     */
    private fun updateRoleVisibility(userInfo: UserInfo?) {
        if (userInfo == null || ListUtils.isListEmpty(userInfo.userRoles)) {
            hideRoleEntries()
            return
        }
        val anchorRole = userInfo.getUserRoles().contains(4)
        val agencyRole = userInfo.getUserRoles().contains(5)
        if (anchorRole || agencyRole) {
            meItemAgency.visibility = if (agencyRole) View.VISIBLE else View.GONE
            meItemAnchor.visibility = if (anchorRole) View.VISIBLE else View.GONE
        } else {
            hideRoleEntries()
        }

        val showAdmin = userInfo.getUserRoles().contains(6)
        if (userInfo.getUserRoles().contains(7)) {
            binding?.includedMenu?.meItemRechargeCenter?.visibility = View.VISIBLE
            binding?.includedMenu?.meItemRechargeCenter?.setOnClickListener {
                CommonWebViewActivity.start(context, BaseUrl.meRechargeCenterUrl())
            }
        }
        if (showAdmin) {
            binding?.includedMenu?.meItemAdminCenter?.visibility = View.VISIBLE
            binding?.includedMenu?.meItemAdminCenter?.setOnClickListener {
                CommonWebViewActivity.start(context, BaseUrl.meAdminCenterUrl())
            }
        }
    }

    private fun updateVipLevel(userInfo: UserInfo?) {
        // A null user or a grade below 1 shows the plain member text and hides the level image,
        // with alpha 0. For grade 3, the image is shown at alpha 1 and set to level 3, and the
        // text is hidden.
        if (userInfo == null || userInfo.getRealVipGrade() < 1) {
            ivMyVipLevel.visibility = View.GONE
            ivMyVipLevel.alpha = 0.0f
            tvMemberLevel.visibility = View.VISIBLE
        } else {
            ivMyVipLevel.visibility = View.VISIBLE
            tvMemberLevel.visibility = View.GONE
            ivMyVipLevel.alpha = 1f
            ivMyVipLevel.setLevel(userInfo.getRealVipGrade())
        }
    }

    /**
     * Inflates with the fragment's own layoutInflater and does not attach the root to container,
     * then keeps the binding for the shortcut getters.
     */
    override fun createView(inflater: LayoutInflater, container: ViewGroup): View {
        binding = OverseasFragmentMeBinding.inflate(layoutInflater)
        return binding!!.root
    }

    /**
     * Copies all fourteen guide flags into the global AppConfig so other screens can read them,
     * but only guide7 affects this screen. When it is set, tapping the overlay or its OK button
     * reports step 7 with action 1 and hides the overlay. The car entry in bindListeners reports
     * action 2 for the same step.
     */
    override fun onNewUserInit(initNewUserInfo: InitNewUserInfo) {
        AppConfig.guide1 = initNewUserInfo.isGuide1()
        AppConfig.guide2 = initNewUserInfo.isGuide2()
        AppConfig.guide3 = initNewUserInfo.isGuide3()
        AppConfig.guide4 = initNewUserInfo.isGuide4()
        AppConfig.guide5 = initNewUserInfo.isGuide5()
        AppConfig.guide6 = initNewUserInfo.isGuide6()
        AppConfig.guide7 = initNewUserInfo.isGuide7()
        AppConfig.guide8 = initNewUserInfo.isGuide8()
        AppConfig.guide9 = initNewUserInfo.isGuide9()
        AppConfig.guide10 = initNewUserInfo.isGuide10()
        AppConfig.guide11 = initNewUserInfo.isGuide11()
        AppConfig.guide12 = initNewUserInfo.isGuide12()
        AppConfig.guide13 = initNewUserInfo.isGuide13()
        AppConfig.guide14 = initNewUserInfo.isGuide14()
        if (AppConfig.guide7) {
            rlMeGuide.visibility = View.VISIBLE
            rlMeGuide.setOnClickListener {
                getMvpPresenter().reportNewUserTips(7, 1)
                rlMeGuide.visibility = View.GONE
            }
            btnGuideOk.setOnClickListener {
                getMvpPresenter().reportNewUserTips(7, 1)
                rlMeGuide.visibility = View.GONE
            }
        } else {
            rlMeGuide.visibility = View.GONE
        }
    }

    override fun bindListeners() {
        // Most views share this fragment's onClick, which ends by forwarding every id it handles
        // to the presenter. Views that get their own lambda instead bypass both onClick and the
        // presenter.
        binding!!.includedBar.ivUserHead.setOnClickListener(this)
        ivUserHeadWear.setOnClickListener(this)
        ivUserHeadWearSvg.setOnClickListener(this)
        rlUserEnter.setOnClickListener(this)
        tvUserLike.setOnClickListener(this)
        tvUserLikeText.setOnClickListener(this)
        tvUserAttentions.setOnClickListener(this)
        tvUserAttentionText.setOnClickListener(this)
        tvUserFans.setOnClickListener(this)
        tvUserFanText.setOnClickListener(this)
        rlUserInfo.setOnClickListener(this)
        meItemTask.setOnClickListener(this)
        meItemWallet.setOnClickListener(this)
        meItemRechargeShare.setOnClickListener(this)
        meItemSetting.setOnClickListener(this)
        rlyContent.setOnClickListener(this)
        tvMember.setOnClickListener(this)
        meItemLevel.setOnClickListener(this)
        // This lambda replaces the listener set on the line above, so taps on the level item open
        // MyLevelFragment directly and never reach onClick or presenter.onItemClick. The
        // transaction only runs when the host is MainActivity; any other host silently does
        // nothing.
        meItemLevel.setOnClickListener {
            val ctx = context as? MainActivity
            ctx?.supportFragmentManager?.beginTransaction()
                ?.setCustomAnimations(R.anim.anim_right_in, R.anim.anim_none)
                ?.add(R.id.fragment_root_container, MyLevelFragment())
                ?.commit()
        }
        binding!!.includedMenu.meItemInvite.setOnClickListener {
            showDialog(InviteFriendDialog.newInstance())
        }
        meItemAnchor.setOnClickListener(this)
        meItemAgency.setOnClickListener(this)
        meItemMyGuild.setOnClickListener(this)
        meItemNewcomer.setOnClickListener(this)
        copySelnerexNoImageView.setOnClickListener(this)
        meCar.setOnClickListener { view: View? ->
            StatisticManager.get().onEvent("in_shop_page")
            mContext.startActivity(Intent(mContext, ShopMallActivity::class.java))
            // Only while guide7 is set does visiting the shop also report step 7 with action 2 and
            // dismiss the guide overlay.
            if (AppConfig.guide7) {
                getMvpPresenter().reportNewUserTips(7, 2)
                rlMeGuide.visibility = View.GONE
            }
        }
        meMedal.setOnClickListener(this)
        rlIdShop.setOnClickListener(this)
        meItemTurn.setOnClickListener(this)
        meItemCreateMyRoom.setOnClickListener {
            val userInfo = mvpPresenter.currentUserInfo
            // A positive behavior countdown blocks room creation. The toast shows the countdown
            // formatted as hours and no request is sent. With no user info loaded, the check is
            // skipped and the request goes ahead.
            if (userInfo != null && userInfo.getBehaviorCountdown() > 0) {
                val time = DateTimeUtils.formatHours(userInfo.getBehaviorCountdown())
                ToastUtils2.showToast(resources.getString(R.string.user_block_behavior_time_tips, time), Toast.LENGTH_LONG)
                return@setOnClickListener
            }
            StatisticManager.get().onEvent("in_my_room_page")
            // The progress dialog is shown but not dismissed in this method, and the room request
            // uses the current uid with 0 as its second argument.
            val waitingDialog = getDialogManager()
            waitingDialog?.showProgressDialog(getString(R.string.waiting_text))
            CoreManager.getCore(IRoomCore::class.java).requestRoomInfo(
                CoreManager.getCore(IAuthCore::class.java).getCurrentUid(), 0
            )
        }
    }

    /**
     * Runs when the tab becomes visible through onHiddenChanged. The top menu and turn entry are
     * hidden only while the menu is still visible, so repeated calls do nothing once it is gone.
     */
    override fun onFragmentVisible() {
        binding!!.includedMenu.meFirstRechargeImageView.type = 2
        if (AppConfig.shouldHideTopMenu() && llTopMenu.visibility == View.VISIBLE) {
            llTopMenu.visibility = View.GONE
            meItemTurn.visibility = View.GONE
        }
    }

    @CoreEvent(coreClientClass = IPraiseClient::class)
    fun onCanceledPraise(uid: Long) {
        // Refreshing the current user after a praise is cancelled updates the like, follow and fan
        // counters through the resulting user-info event.
        mvpPresenter.refreshCurrentUser()
    }

    /**
     * Does the tab-specific work first, such as navigation, analytics or hiding badges, then
     * forwards the id to the presenter. The one exception is the empty-number copy case, which
     * returns before the forward.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_user_attention_text, R.id.tv_user_attentions -> {
                StatisticManager.get().onEvent("in_follow_page")
                requireContext().startActivity(
                    Intent(
                        getContext(),
                        AttentionListActivity::class.java
                    )
                )
            }
            R.id.tv_user_fan_text, R.id.tv_user_fans -> {
                StatisticManager.get().onEvent("in_fans_page")
                requireContext().startActivity(
                    Intent(
                        getContext(),
                        FansListActivity::class.java
                    )
                )
                // Opening the fans list hides the fans-up badge for this view, but it writes no
                // date to storage.
                dtFansUp.visibility = View.GONE
            }
            // Tapping the shop entry hides its "new" marker locally until the next load, which may
            // show it again if isShopRed is still true.
            R.id.rl_id_shop -> tvIdNew.visibility = View.GONE
            R.id.copy_selnerex_no_image_view -> {
                // Before any user info has loaded, selnerexNo is empty and there is nothing to copy.
                if (TextUtils.isEmpty(selnerexNo)) {
                    return
                }
                clipData = ClipData.newPlainText("copyId", selnerexNo)
                clipboardManager.setPrimaryClip(clipData)
                toast(mContext.resources.getString(R.string.copy_user_id))
            }
            else -> {}
        }
        mvpPresenter.onItemClick(view.id, context)
    }

    @CoreEvent(coreClientClass = IUserClient::class)
    fun onCurrentUserInfoUpdate(userInfo: UserInfo?) {
        // Null updates are dropped, so the header keeps showing the last loaded user.
        if (userInfo != null) {
            onUserInfoLoaded(userInfo)
        }
    }

    override fun onDestroyView() {
        // The headwear animation is stopped and its callback cleared before binding is nulled,
        // because these shortcut getters need the binding to reach the view.
        super.onDestroyView()
        ivUserHeadWearSvg.stopAnimation()
        ivUserHeadWearSvg.setCallback(null)
        binding = null
    }

    // A tab of the main screen has no screen of its own to close.
    override fun finish() {
    }

    @CoreEvent(coreClientClass = IPayCoreClient::class)
    fun onGetWalletInfo(walletInfo: WalletInfo?) {
        // A null wallet leaves the shown balance unchanged; otherwise the gold count is formatted
        // by StringUtils2.formatDecimal.
        walletInfo?.let {
            binding!!.includedMenu.fragmentMeWalletCount.text = StringUtils2.formatDecimal(it.getGoldNum())
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Showing the tab again repeats the visibility adjustments and logs the page-view event
        // that onResume also logs.
        if (!hidden) {
            onFragmentVisible()
            StatisticManager.get().onEvent("in_my_page")
        }
    }

    @CoreEvent(coreClientClass = IPraiseClient::class)
    fun onPraise(uid: Long) {
        mvpPresenter.refreshCurrentUser()
    }

    @CoreEvent(coreClientClass = IUserClient::class)
    fun onRequestUserInfo(userInfo: UserInfo?) {
        if (userInfo == null) return
        // This event can carry any user's info, so only the signed-in user's record is applied to
        // the header.
        if (mvpPresenter.isMySelf(userInfo.uid)) {
            onUserInfoLoaded(userInfo)
        }
    }

    @SuppressLint("SimpleDateFormat")
    override fun onResume() {
        super.onResume()
        // The profile background is only replaced when no saved skin is switched on. Birthday
        // users get the configured birthday image, which falls back to the birthday drawable, and
        // everyone else gets the default drawable. The wallet request runs only when a current
        // user is already known.
        val userInfo = mvpPresenter.currentUserInfo
        if (userInfo != null) {
            val savedSkin = SkinSubscriber.loadSavedSkin()
            val isSkinActive = savedSkin != null && savedSkin.switch
            if (!isSkinActive) {
                if (userInfo.isBirthday) {
                    ImageLoadUtils.loadImage(
                        requireContext(),
                        AppConfig.birthdayProfileBgUrl,
                        binding!!.includedBar.rlMeUserInfo,
                        R.drawable.bg_birthday_profile_pic_bg
                    )
                } else {
                    binding!!.includedBar.rlMeUserInfo.setBackgroundResource(R.drawable.icon_profile_pic_bg)
                }
            }
            CoreManager.getCore(IPayCore::class.java).getWalletInfo(userInfo.getUid())
        }
        StatisticManager.get().onEvent("in_my_page")
        val todayDateSimple = SimpleDateFormat("MMdd")
        // This must come before the presenter calls below, since their results reach
        // onUserInfoLoaded, which compares todayDate with the stored badge date.
        todayDate = todayDateSimple.format(Date())
        mvpPresenter.loadUserData()
        mvpPresenter.refreshCurrentUser()
        mvpPresenter.loadNewUserInfo()
    }

    override fun onUserInfoLoaded(userInfo: UserInfo?) {
        // Results can arrive after the fragment is detached, so they are ignored then, before any
        // view is touched.
        if (!isAdded) return
        if (userInfo != null) {
            if (userInfo.isShopRed()) {
                tvIdNew.visibility = View.VISIBLE
            } else {
                tvIdNew.visibility = View.GONE
            }
            userNameTextView.text = userInfo.getNick()
            val ivHead = binding!!.includedBar.ivUserHead
            // Clearing the old drawable first keeps a previous avatar from showing while the new
            // one loads.
            ivHead.setImageDrawable(null)
            val url = userInfo.getAvatar()
            ImageLoadUtils.loadAvatar(
                mContext, url, binding!!.includedBar.ivUserHead,
                ScreenUtil2.dp58Px, ScreenUtil2.dp58Px, false
            )
            // Any running headwear animation is stopped before choosing a new headwear. A headwear
            // URL together with a non-empty vgg value uses the animated view. A URL alone loads a
            // static image at 58dp. No URL hides the animated view and stops the static view from
            // drawing.
            ivUserHeadWearSvg.stopAnimation()
            if (!TextUtils.isEmpty(userInfo.getHeadwearUrl())) {
                if (!TextUtils.isEmpty(userInfo.getVgg())) {
                    ivUserHeadWear.visibility = View.INVISIBLE
                    ivUserHeadWearSvg.visibility = View.VISIBLE
                    ivUserHeadWearSvg.k(
                        userInfo.getVgg(),
                        com.opensource.svgaplayer.SvgaParseOptions(ScreenUtil2.dp58Px, ScreenUtil2.dp58Px)
                    ) { val entity = this
                        // Runs with the entity as this. Customization applies only while the
                        // fragment is still added. Each prefix of the customize content is tested
                        // on its own: "1" puts the avatar under key "touxiang", "2" passes the
                        // nickname as white 12-size text under "nicheng", and "3" passes the user
                        // number under "LCID".
                        if (userInfo.getHeadIsCustomize() && isAdded) {
                            if (userInfo.getHeadCustomizeContent()
                                    ?.startsWith("1") == true
                            ) {
                                entity.setDynamicImage(
                                    userInfo.getAvatar(),
                                    "touxiang"
                                )
                            }
                            if (userInfo.getHeadCustomizeContent()
                                    ?.startsWith("2") == true
                            ) {
                                val svgaTextParams = SvgaTextParams()
                                svgaTextParams.text = userInfo.getNick()
                                svgaTextParams.textColor = Color.WHITE
                                svgaTextParams.textSize = 12f
                                entity.z("nicheng", svgaTextParams)
                            }
                            if (userInfo.getHeadCustomizeContent()
                                    ?.startsWith("3") == true
                            ) {
                                val svgaTextParams = SvgaTextParams()
                                svgaTextParams.text = userInfo.getSelnerexNo().toString()
                                svgaTextParams.textColor = Color.WHITE
                                svgaTextParams.textSize = 12f
                                entity.z("LCID", svgaTextParams)
                            }
                        }
                    }
                } else {
                    ivUserHeadWearSvg.visibility = View.GONE
                    ivUserHeadWear.visibility = View.VISIBLE
                    ivUserHeadWear.setWillNotDraw(false)
                    ImageLoadUtils.loadImage(
                        mContext, userInfo.getHeadwearUrl(), ResizeMode.FILL,
                        ScreenUtil2.dp58Px, ScreenUtil2.dp58Px, ivUserHeadWear
                    )
                }
            } else {
                ivUserHeadWearSvg.stopAnimation()
                ivUserHeadWearSvg.visibility = View.GONE
                ivUserHeadWear.setWillNotDraw(true)
            }
            tvUserAttentions.text = java.lang.String.valueOf(userInfo.getFollowNum())
            tvUserLike.text = java.lang.String.valueOf(userInfo.getTotalLike())
            tvUserFans.text = java.lang.String.valueOf(userInfo.getFansNum())
            // Shows the user number in white, telling the view whether it is a pretty number.
            idTextView.updateDisplay(
                userInfo.getSelnerexNo(), userInfo.isHasPrettySelnerexNo(), true,
                ColorUtils.getColor(mContext.resources, R.color.white, null)
            )
            updateRoleVisibility(userInfo)
            updateVipLevel(userInfo)
            // The badge text is always updated; visibility then follows hasFansAdd before the
            // once-per-day check below.
            dtFansUp.text = getString(R.string.me_up_count, userInfo.getFansAdd())
            dtFansUp.visibility = if (userInfo.hasFansAdd()) View.VISIBLE else View.GONE
            // On the first load of a day, the stored date differs, so the badge stays visible,
            // today's date is saved and fansUpPending goes false. On a later day, the stored date
            // differs again and the badge shows. A new fragment instance on the same day finds
            // today's date already stored and hides the badge.
            if (userInfo.hasFansAdd() && fansUpPending) {
                val tagDate = MmkvPrefs.get("click_fans_up_date", "")
                if (tagDate == todayDate) {
                    dtFansUp.visibility = View.GONE
                } else {
                    fansUpPending = false
                    MmkvPrefs.putSafely("click_fans_up_date", todayDate)
                }
            }
            // Guidance decides the newcomer entry first, then experience level 10 or higher, or
            // being an anchor, forces it visible. For example, level 12 with guidance closed still
            // shows it.
            meItemNewcomer.visibility = if (userInfo.isGuidanceOpen()) View.VISIBLE else View.GONE
            if (userInfo.getExperLevel() >= 10 || userInfo.isAnchor()) {
                meItemNewcomer.visibility = View.VISIBLE
            }
            // Cached last so the copy button only works after a full header update.
            selnerexNo = userInfo.getSelnerexNo().toString()
        }
    }
}
