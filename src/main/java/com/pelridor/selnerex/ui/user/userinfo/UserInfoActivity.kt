/*
 * Shows the profile page of the user whose id arrives in the "userId" intent extra. It also hosts
 * the follow, like, chat, room entry, blacklist and admin block or reset actions on that user.
 * onCreate takes a cached UserInfo when one exists; otherwise onRequestUserInfo supplies the first
 * one, and onCurrentUserInfoUpdate rebinds on later updates. bindUserInfo spreads that object over
 * the header views, photo banner, medal physics layout and the three tab fragments. Actions go out
 * through the presenter or core services, and their outcomes return through @CoreEvent and
 * RoomView callbacks; those that carry a uid ignore other users. A static list in the companion
 * keeps at most three live instances, finishing the oldest when a fourth is created.
 */
package com.pelridor.selnerex.ui.user.userinfo

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.pelridor.xchat_framework.util.util.LanguageUtils as RtlUtils
import com.google.android.material.appbar.AppBarLayout
import com.calsadex.physicslayout.Physics
import com.calsadex.physicslayout.PhysicsConfig
import com.calsadex.physicslayout.Shape
import com.qualerix.library_utils.log.LogUtil
import com.lxj.xpopup.core.BasePopupView
import com.netease.nim.uikit.NimUIKit
import com.netease.nim.uikit.NimUIKitExt
import com.netease.nim.uikit.common.ui.recyclerview.decoration.SpacingDecoration
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.opensource.svgaplayer.SvgaParseOptions
import com.tencent.bugly.crashreport.CrashReport
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.activity.BaseMvpActivity
import com.pelridor.selnerex.ui.avroom.AVRoomActivity
import com.pelridor.selnerex.ui.fans.AttentionListActivity
import com.pelridor.selnerex.ui.fans.FansListActivity
import com.pelridor.selnerex.ui.me.presenter.MePresenter
import com.pelridor.selnerex.ui.reusable.dialog.PreviewEffectsDialog
import com.pelridor.selnerex.ui.reusable.dialog.PreviewEffectsUIModel
import com.pelridor.selnerex.ui.specialfriends.SpecialFriendsActivity
import com.pelridor.selnerex.ui.user.UserInfoModifyActivity
import com.pelridor.selnerex.ui.user.UserInfoViewModel
import com.pelridor.selnerex.ui.user.activity.LikeDetailListActivity
import com.pelridor.selnerex.ui.user.dialog.BlockUserDialog
import com.pelridor.selnerex.ui.user.userinfo.memories.MemoriesFragment
import com.pelridor.selnerex.ui.user.userinfo.profile.ProfileFragment
import com.pelridor.selnerex.ui.user.userinfo.profile.ProfilePreloadModel
import com.pelridor.selnerex.ui.user.userinfo.style.StyleFragment
import com.pelridor.selnerex.ui.user.widget.floatview.FallingItem
import com.pelridor.selnerex.ui.user.widget.floatview.FallingView
import com.pelridor.selnerex.ui.webview.common.CommonWebViewActivity
import com.pelridor.selnerex.ui.widget.ButtonItemFactory
import com.pelridor.selnerex.ui.widget.MedalDialog
import com.pelridor.selnerex.utils.ScreenDimens
import com.pelridor.selnerex.utils.dpToPx
import com.pelridor.selnerex.utils.getColorCompat
import com.pelridor.selnerex.utils.setTextSizeToFit
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.data.service.AdminService
import com.pelridor.xchat_core.data.service.UserService
import com.pelridor.xchat_core.im.friend.IIMFriendCore
import com.pelridor.xchat_core.im.friend.IIMFriendCoreClient
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager
import com.pelridor.xchat_core.libcommon.widget.ButtonItem
import com.pelridor.xchat_core.nim.cache.NimUserInfoCache
import com.pelridor.xchat_core.praise.IPraiseClient
import com.pelridor.xchat_core.praise.IPraiseCore
import com.pelridor.xchat_core.room.IRoomCore
import com.pelridor.xchat_core.room.bean.RoomInfo
import com.pelridor.xchat_core.user.IUserClient
import com.pelridor.xchat_core.user.bean.Medal
import com.pelridor.xchat_core.user.bean.UserInfo
import com.pelridor.xchat_core.user.bean.UserPhoto
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_core.utils.ResizeMode
import com.pelridor.xchat_core.utils.SVGUtil
import com.pelridor.xchat_core.utils.release
import com.pelridor.xchat_framework.coremanager.CoreEvent
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.http_image.result.ServiceResult
import com.pelridor.xchat_framework.util.ScreenUtil2
import com.pelridor.xchat_framework.util.subscribeWithCallbacks
import com.pelridor.xchat_framework.util.util.CoinFormatter
import com.pelridor.xchat_framework.util.util.DateTimeUtils
import com.pelridor.xchat_framework.util.util.ToastUtils2
import com.youth.banner.indicator.CircleIndicator
import app.databinding.ActivityNewUserInfoBinding
import com.pelridor.selnerex.ui.homepartyroom.dialog.userintroduction.UserIntroductionBottomSheetDialog
import net.talribex.HostPort
import app.identity.UserIdentityInfoIconsUIModel
import indicator.bind
import io.branch.referral.util.BranchEvent
import io.reactivex.rxkotlin.addTo
import app.room.RoomView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jbox2d.dynamics.BodyDef
import org.jbox2d.dynamics.BodyType
import org.jbox2d.dynamics.FixtureDef
import com.lxj.xpopup.XPopup as PopupFactory
import app.rank.RoomRepository
import app.svga.SvgaTextParams
import activitybanner.TabNavigatorAdapter
import com.pelridor.xchat_core.home.TabInfo
import userbadge.UserBadgeCache
import kotlin.math.abs
import kotlin.math.max
import kotlin.random.Random

@CreatePresenter(MePresenter::class)
class UserInfoActivity : BaseMvpActivity<RoomView, MePresenter>(), RoomView, TabNavigatorAdapter.OnTabSelectListener {
    /**
     * Callback returned by binding the tab indicator to the pager in setupTabs. It is kept so
     * onDestroy can unregister it, and stays null when the tabs were never built.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * Set once in setupTabs. The offset listener uses it to ask the profile tab to reload the
     * first time the header is fully collapsed.
     */
    private var profileFragment: ProfileFragment? = null
    lateinit var binding: ActivityNewUserInfoBinding
    /**
     * Current profile data. It starts from the presenter cache in onCreate and may stay null until
     * onRequestUserInfo delivers it. Most actions return early while it is null, but
     * showMedalDialog and checkPraiseStatus dereference it with !!.
     */
    private var userInfo: UserInfo? = null
    /**
     * Read from the "userId" extra, and 0 when the extra is absent. Every uid-filtered callback
     * compares against it.
     */
    private var userId: Long = 0
    /**
     * Obtained in init. It stays null if the core lookup threw; in that case confirmBlacklist does
     * nothing and onRequestUserInfo retries init.
     */
    private var imFriendCore: IIMFriendCore? = null
    private var roomInfo: RoomInfo? = null
    /**
     * Built on the first showMedalDialog call with the uid known at that time, then reused for
     * every later medal.
     */
    private var medalDialog: MedalDialog? = null
    /**
     * Account-ban state of the viewed user, set by onSeatAvailable, onSeatClosed and
     * onMuteChanged. It picks the ban or unban label in the admin menu, and the block or unblock
     * branch in confirmBlock and onBanAccountAction.
     */
    private var blocked: Boolean = false
    /**
     * Like count shown in two counters. It is seeded from UserInfo.totalLike in bindUserInfo and
     * raised by one in onRoomLeft.
     */
    private var totalLike: Long = 0
    /**
     * More-actions popup, built lazily on the first showMoreDialog call and reused after that.
     * onMessageEvent dismisses it after handling a menu choice.
     */
    private var popupDialog: BasePopupView? = null
    private var clipboardManager: ClipboardManager? = null
    /**
     * Assigned only in copyUserId, so reading it before the first copy throws, as with any unset
     * lateinit property.
     */
    private lateinit var clipData: ClipData
    /**
     * Text copied by tapping the avatar or id. bindUserInfo fills it from selnerexNo, and while it
     * is blank copyUserId does nothing.
     */
    private var userIdText: String = ""
    /**
     * Set in init. The offset listener uses it to choose between the edit icon and the more icon.
     */
    private var isMySelf = false
    /**
     * Sensor state is kept so that onDestroy, and a repeated registerGravitySensor, can unregister
     * the previous listener.
     */
    private var sensorManager: SensorManager? = null
    private var sensor: Sensor? = null
    private var sensorListener: SensorEventListener? = null

    /** 是否已在折叠到底时通知过资料页，防止重复调用 */
    private var hasScrolledToTop: Boolean = false

    /** Whether the preview effect dialog has already been shown. */
    private var previewShown = false

    /** 是否已关注 */
    private var isLiked = false

    /** 页面是否可见：onResume 置 true，onStop 置 false */
    private var isPageVisible = false

    /**
     * Guards setupTabs so the pager and fragments are created only once, although bindUserInfo can
     * run many times.
     */
    private var tabsInitialized: Boolean = false

    val viewModel: UserInfoViewModel by viewModels()

    /**
     * Last expansion progress handled by the offset listener. The start value of -1 is below the
     * 0..1 range that progress takes, so the first callback always gets through.
     */
    private var lastAlpha: Float = -1f

    /**
     * The work is posted to the coordinator layout, so it runs from the view's message queue
     * rather than inside the offset dispatch itself.
     */
    private val offsetListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
        binding.coordinatorLayout.post {
            val offset = abs(verticalOffset)
            scrollOffset = offset
            // Example with totalScrollRange 300: offset 150 gives progress 0.5 and offset 300
            // gives 0. Offset 0 is treated as 1, so the fully expanded bar gives 1 - 1/300 rather
            // than exactly 1. A range of 0 is replaced by 1, so the division never divides by
            // zero.
            val totalScrollRange = appBarLayout.totalScrollRange

            // 计算展开进度，完全折叠时为 0
            val progress = 1f - (if (offset == 0) 1 else offset).toFloat() /
                (if (totalScrollRange == 0) 1 else totalScrollRange)

            // A repeated progress value returns early, so the alpha and icon updates run only when
            // the progress changes.
            if (progress == lastAlpha) return@post
            lastAlpha = progress

            // hasScrolledToTop is never reset in this class, so reloadPrinoLiaIfEmpty runs at most
            // once per instance. That happens the first time the bar reaches progress 0.
            if (progress == 0f && !hasScrolledToTop) {
                hasScrolledToTop = true
                profileFragment?.reloadPrinoLiaIfEmpty()
            }

            // 根据滚动进度更新标题栏透明度.
            if (progress <= 0.5f) {
                // At progress 0.5 or below, meaning at least half collapsed, the white nick in the
                // bar is shown and the right button icon is left as it is.
                binding.vipNameText.alpha = 1f
                return@post
            }
            // Above 0.5 the bar nick is hidden and the right button icon is set again: edit for
            // the owner, more for anyone else.
            binding.vipNameText.alpha = 0f
            binding.toolBar.setRightBtnImage(
                if (isMySelf) R.drawable.ic_user_info_edit else R.drawable.ic_user_info_more
            )
        }
    }
    /**
     * Latest absolute AppBar offset, written by the offset listener on each change.
     */
    private var scrollOffset = 0

    /**
     * Right toolbar button. The owner goes to the edit screen, but only once profile data is
     * loaded; anyone else gets the more-actions popup.
     */
    private fun onEditOrMoreClick() {
        if (mvpPresenter.isMySelf(userId)) {
            // 编辑资料（自己）
            if (userInfo != null) {
                startActivity(UserInfoModifyActivity.createIntent(this))
            }
            return
        }
        // 更多菜单
        showMoreDialog()
    }

    /** 打开配对用户的用户详情 */
    private fun openCpUserInfo() {
        // Opens a new instance of this page for the paired user's uid. That instance also counts
        // toward the three-instance limit.
        val info = userInfo ?: return
        start(this, info.cpUid)
    }

    /**
     * Opens a one-to-one chat, which needs a display name. The cached NIM name is used when
     * present; otherwise the name is fetched remotely and the session opens in onSuccess. If that
     * fetch fails or throws, no session is opened.
     */
    private fun startP2PChat() {
        StatisticManager.get().onEvent("click_user_to_chat")
        NimUIKitExt.startP2PMessageUI(userId, mCompositeDisposable) {
            val remoteUserInfo = NimUserInfoCache.getInstance().getUserInfo(userId.toString())
            if (remoteUserInfo != null) {
                NimUIKit.startP2PSession(
                    this,
                    userId.toString(),
                    remoteUserInfo.name,
                    true
                )
            } else {
                NimUserInfoCache.getInstance()
                    .getUserInfoFromRemote(
                        userId.toString(),
                        object : RequestCallback<NimUserInfo> {
                            // param may be null, in which case the session opens with a null name.
                            override fun onSuccess(param: NimUserInfo?) {
                                NimUIKit.startP2PSession(
                                    this@UserInfoActivity,
                                    userId.toString(),
                                    param?.name,
                                    true
                                )
                            }

                            override fun onFailed(code: Int) {
                            }

                            override fun onException(exception: Throwable?) {
                            }
                        }
                    )
            }
        }
    }

    /**
     * Called at the end of every bindUserInfo pass, so the room lookup repeats on each rebind.
     */
    private fun loadUserDetail() {
        mvpPresenter.loadRoomInfo(userId)
    }

    /**
     * Admin reset menu, opened from port 1 of the block event. Each item goes through
     * showResetConfirm with type 1 for the avatar, 2 for the nick and 3 for the room name.
     */
    private fun showResetOptions() {
        val list = ArrayList<ButtonItem>()
        list.add(ButtonItem(getString(R.string.user_reset_avatar)) { resetAvatar() })
        list.add(ButtonItem(getString(R.string.user_reset_nick)) { resetNick() })
        list.add(ButtonItem(getString(R.string.user_reset_room_name)) { resetRoomName() })
        dialogManager?.showCommonPopupDialog(
            list,
            getString(R.string.cancel)
        )
    }

    /**
     * Creates the popup only when none exists and profile data is loaded, passing the presenter's
     * isOuterTube and isGuildPresident flags to BlockUserDialog. Later taps show the same instance
     * again.
     */
    private fun showMoreDialog() {
        val dialog = popupDialog
        if (dialog == null) {
            if (userInfo != null) {
                popupDialog = PopupFactory.Builder(this).asCustom(
                    BlockUserDialog(
                        this,
                        mvpPresenter.isOuterTube(),
                        mvpPresenter.isGuildPresident(),
                    )
                ).show()
            }
        } else {
            dialog.show()
        }
    }

    /**
     * Enters the viewed user's room unless a behavior block is active. In that case a long toast
     * shows the formatted remaining countdown and no request is sent.
     */
    private fun openUserRoom() {
        val info = userInfo
        if (info != null && info.behaviorCountdown > 0) {
            Toast.makeText(
                this,
                resources.getString(
                    R.string.user_block_behavior_time_tips,
                    DateTimeUtils.formatDuration(info.behaviorCountdown)
                ), Toast.LENGTH_LONG
            ).show()
            return
        }

        // The analytics event carries the target uid under roomUid.
        val params = HashMap<String, String>(2)
        params["roomUid"] = userId.toString()
        StatisticManager.get().onEvent("click_user_info_room", params)

        // The progress dialog opened here is closed by openRoom on success, or by showError on an
        // exception or a failed response.
        dialogManager?.showProgressDialog()
        CoreManager.getCore(IRoomCore::class.java).getUserRoom(userId, object : OkHttpManager.MyCallBack<ServiceResult<RoomInfo>>() {
            override fun onError(e: Exception) {
                LogUtil.e("UserInfoActivity", e.message)
                showError(e.message)
            }

            override fun onResponse(response: ServiceResult<RoomInfo>?) {
                // A null body or a non-success result is shown as an error using the server
                // message, which can itself be null.
                if (response != null && response.isSuccess) {
                    openRoom(response.data)
                } else {
                    showError(response?.message)
                }
            }
        })
    }

    private fun copyUserId() {
        if (userIdText.isBlank()) return
        clipData = ClipData.newPlainText("copyId", userIdText)
        // clipboardManager is set in onCreate. If it is null the copy is skipped, but the toast
        // still shows.
        clipboardManager?.setPrimaryClip(clipData)
        toast(resources.getString(R.string.copy_user_id))
    }

    /**
     * Closes the progress dialog. If the reply has a positive uid, it enters that room, choosing
     * the video variant from isVideoRoom. A null reply or a uid of 0 or less falls back to opening
     * the room owned by userId.
     */
    fun openRoom(roomInfo: RoomInfo?) {
        dialogManager?.dismissDialog()
        if (roomInfo != null && roomInfo.uid > 0) {
            if (roomInfo.isVideoRoom) {
                //在视频房间
                AVRoomActivity.startVideoRoom(this, roomInfo.uid)
            } else {
                //其他房间
                AVRoomActivity.start(this, roomInfo.uid)
            }
            return
        }
        //用户不在房间,直接进入该用户的房间
        AVRoomActivity.start(this, userId)
    }

    /**
     * Closes any dialog and toasts the message. An exception from either step is caught and
     * dropped, so a late network callback cannot propagate one.
     */
    fun showError(message: String?) {
        try {
            dialogManager?.dismissDialog()
            toast(message)
        } catch (e: Exception) {
        }
    }

    /**
     * Each call adds one to totalLike, stores it on userInfo and writes it to the two counters
     * that bindUserInfo fills from the like total. For example, 999 becomes 1000 before
     * CoinFormatter formats it.
     */
    override fun onRoomLeft() {
        totalLike += 1
        userInfo?.totalLike = totalLike
        binding.signatureText.text = CoinFormatter.format(totalLike)
        binding.followCountText.text = CoinFormatter.format(totalLike)
    }

    /**
     * Tab taps from TabAdapter switch the pager. Tab index i must therefore match fragment
     * position i as built in setupTabs.
     */
    override fun onTabSelected(index: Int) {
        binding.pagerView.setCurrentItem(index)
    }

    override fun onRoomInfoLoaded(roomInfo: RoomInfo) {
    }

    override fun onRoomEntered(roomInfo: RoomInfo?) {
        this.roomInfo = roomInfo
    }

    /**
     * Blacklist results only produce a toast here; the blacklist state itself is read fresh in
     * confirmBlacklist each time.
     */
    @CoreEvent(coreClientClass = IIMFriendCoreClient::class)
    fun addBlackListSuccess(uid: String) {
        toast(getString(R.string.has_black))
    }

    /**
     * Click handler for the layout's views, dispatched by id. The following, fans and
     * received-likes lists open only for the owner; for other users those taps do nothing.
     */
    fun clickEvent(view: View?) {
        when (view?.id) {
            R.id.chat_image_view_bg -> startP2PChat() //聊天
            R.id.attention_image_view_bg -> onFollowClick() // 关注/取消关注
            R.id.backgroundFollowing -> if (mvpPresenter.isMySelf(userId)) startActivity(Intent(this, AttentionListActivity::class.java)) // 关注
            R.id.backgroundFans -> if (mvpPresenter.isMySelf(userId)) startActivity(Intent(this, FansListActivity::class.java)) // 粉丝
            R.id.backgroundLike -> if (mvpPresenter.isMySelf(userId)) LikeDetailListActivity.start(this) // 收到喜欢
            R.id.home_image_view_bg -> openUserRoom() // 进入房间
            R.id.sfv_view -> SpecialFriendsActivity.start(this, userId)
            R.id.likeImageView -> onLikeClick() // 点赞
            R.id.iv_ta_head -> openCpUserInfo() // 点击 CP 头像，跳转到配对用户的详情页
        }
    }

    fun getTargetUserId(): Long {
        return userId
    }

    fun getUserInfo2(): UserInfo? {
        return userInfo
    }

    /**
     * Every call swaps in the new medal and the latest userInfo, and shows the dialog only if it
     * is not already showing. userInfo must be non-null on the first call because of the !!.
     */
    fun showMedalDialog(medal: Medal) {
        if (medalDialog == null) {
            val uid = userInfo!!.uid
            medalDialog = MedalDialog(this, uid)
        }
        medalDialog!!.setMedal(medal)
        medalDialog!!.setUserInfo(userInfo)
        if (!medalDialog!!.isShowing) {
            medalDialog!!.show()
        }
    }

    /**
     * Praise events arrive for any target uid, so events for another user are ignored. A matching
     * cancel clears isLiked and refreshes the follow badge.
     */
    @CoreEvent(coreClientClass = IPraiseClient::class)
    fun onCanceledPraise(uid: Long) {
        if (uid != userId) return
        // 已取消关注
        toast(getString(R.string.cancel_attention_success))
        dialogManager?.dismissDialog()
        isLiked = false
        updateLikeButton()
    }

    /**
     * Failure events carry no uid and are not filtered. They close the progress dialog and toast
     * the error.
     */
    @CoreEvent(coreClientClass = IPraiseClient::class)
    fun onCanceledPraiseFaith(error: String) {
        dialogManager?.dismissDialog()
        toast(error)
    }

    /**
     * The order matters. The instance joins the stack first, and the binding is inflated before
     * any view access. userId and the cached UserInfo are read before init and bindUserInfo use
     * them, and listeners are attached last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pushActivityStack()
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        binding = ActivityNewUserInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registration is checked first because EventBus throws when the same subscriber registers
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        userId = intent.getLongExtra("userId", 0)
        // May be null when the user is not cached. bindUserInfo then does nothing until
        // onRequestUserInfo delivers the data.
        userInfo = mvpPresenter.getCacheUserInfoByUid(userId, true)
        binding.recyclerView.adapter = MedalsAdapter()
        binding.recyclerView.addItemDecoration(
            SpacingDecoration(
                0,
                ScreenDimens.dp5,
                false,
            ),
        )
        val currentUserInfo = mvpPresenter.getCurrentUserInfo()
        val isSspUser = currentUserInfo != null && currentUserInfo.isOuterTube
        // FLAG_SECURE blocks screenshots and screen recording of this window. It is applied when
        // viewing someone else, unless the viewer's own info is flagged isOuterTube.
        if (mvpPresenter.getCurrentUserId() != userId && !isSspUser) {
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }
        init()
        bindUserInfo()
        // The clipboard is fetched after bindUserInfo. bindUserInfo only fills userIdText, so no
        // copy can happen before this point.
        clipboardManager = baseContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        binding.toolBar.setOnLeftImgBtnClickListener { onBackPressed() }
        binding.toolBar.setOnRightImgBtnClickListener { onEditOrMoreClick() }
        binding.avatarImage.setOnClickListener { copyUserId() }
        binding.idText.setOnClickListener { copyUserId() }
        binding.rootLayout.isClickable = true
        // Added last, so the first offset callback sees a fully set-up binding.
        binding.appBarLayout.addOnOffsetChangedListener(offsetListener)
    }

    /**
     * Fetches the IM friend core, logging the error and reporting it to the crash reporter if the
     * lookup throws. It then sets isMySelf and configures the toolbar for the owner or a visitor.
     * On the owner's page the title bar hides its badge and dividers, so updateLikeButton changes
     * are not visible there.
     */
    private fun init() {
        try {
            imFriendCore = CoreManager.getCore(IIMFriendCore::class.java)
        } catch (e: Exception) {
            CrashReport.postCatchedException(e)
            LogUtil.e("UserInfoActivity", e.localizedMessage)
        }
        isMySelf = mvpPresenter.isMySelf(userId)
        if (isMySelf) {
            binding.toolBar.setRightBtnImage(R.drawable.ic_user_info_edit)
            binding.titleBar.root.visibility = View.VISIBLE
            binding.titleBar.leftBadge.visibility = View.GONE
            binding.titleBar.leftDivider.visibility = View.GONE
            binding.titleBar.rightDivider.visibility = View.GONE
            binding.titleBar.centerDivider.visibility = View.GONE
        } else {
            binding.toolBar.setRightBtnImage(R.drawable.ic_user_info_more)
            binding.titleBar.root.visibility = View.VISIBLE
        }
    }

    /**
     * Rebinds the whole page on every update whose uid equals userId.
     */
    @CoreEvent(coreClientClass = IUserClient::class)
    fun onCurrentUserInfoUpdate(userInfo: UserInfo) {
        if (userInfo.uid == userId) {
            this.userInfo = userInfo
            bindUserInfo()
        }
    }

    /**
     * Tears down in this order: the sensor listener, the stack entry, the pager callback, the
     * offset listener and the pager adapter. Next, each of the three SVGA views is cleared,
     * stopped, detached from its callback and released. EventBus is unregistered after that, and
     * super runs last.
     */
    override fun onDestroy() {
        sensorManager?.unregisterListener(sensorListener, sensor)
        activityStack.remove(this)
        pageChangeCallback?.let { binding.pagerView.unregisterOnPageChangeCallback(it) }
        binding.appBarLayout.removeOnOffsetChangedListener(offsetListener)
        binding.pagerView.adapter = null
        binding.effectAnimation.setImageDrawable(null)
        binding.effectAnimation.stopAnimation()
        binding.effectAnimation.callback = null
        binding.effectAnimation.release()
        binding.bannerAnimation.setImageDrawable(null)
        binding.bannerAnimation.stopAnimation()
        binding.bannerAnimation.callback = null
        binding.bannerAnimation.release()
        binding.giftAnimation.setImageDrawable(null)
        binding.giftAnimation.stopAnimation()
        binding.giftAnimation.callback = null
        binding.giftAnimation.release()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /**
     * Answer to checkPraiseStatus. A match for this user sets isLiked and refreshes the badge.
     */
    @CoreEvent(coreClientClass = IPraiseClient::class)
    fun onIsLiked(isLiked: Boolean, uid: Long) {
        if (uid != userId) return
        this.isLiked = isLiked
        updateLikeButton()
    }

    @CoreEvent(coreClientClass = IPraiseClient::class)
    fun onIsLikedFail(error: String) {
        dialogManager?.dismissDialog()
        toast(error)
    }

    /**
     * Choices from the more-actions popup arrive as HostPort events on the main thread with base
     * "blockUserInfo". The port selects the action, and the popup is dismissed afterwards whatever
     * the port.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: HostPort) {
        if (event.base == "blockUserInfo") {
            when (event.port) {
                0 -> { // 封禁菜单
                    // Each label reflects the current state. blocked picks ban or unban account,
                    // isDeviceBlock picks block or unblock device, and a countdown of 0 or less
                    // offers a behavior ban. With no userInfo the list is empty, but the popup
                    // still shows with only the cancel entry.
                    val list = ArrayList<ButtonItem>()
                    val info = userInfo
                    if (info != null) {
                        list.add(
                            ButtonItemFactory.create(
                                getString(if (blocked) R.string.s_1990_unblock_account else R.string.s_1990_ban_account)
                            ) { onBanAccountAction(info) }
                        )
                        list.add(
                            ButtonItemFactory.createSecondary(
                                getString(if (info.isDeviceBlock) R.string.s_1990_unblock_device else R.string.s_1990_block_device)
                            ) { onBanDeviceAction(info) }
                        )
                        list.add(
                            ButtonItemFactory.createSecondary(
                                getString(if (info.behaviorCountdown <= 0) R.string.s_1990_banning_behavior else R.string.s_1990_unblocking_behavior)
                            ) { onBanBehaviorAction(info) }
                        )
                    }
                    dialogManager?.showCommonPopupDialog(
                        list,
                        getString(R.string.cancel)
                    )
                }
                1 -> { // 重置信息
                    showResetOptions()
                }
                2 -> { // 邀请进房
                    userInfo?.let { confirmInvite(it) }
                }
                3 -> {
                    // Opens the report menu, passing 1 as the second argument.
                    UserIntroductionBottomSheetDialog.showReportMenu(this, 1)
                }
                4 -> { // 黑名单
                    confirmBlacklist()
                }
            }
            // Runs for every port, unknown ones included, after the handlers above have opened
            // their own dialogs.
            val dialog = popupDialog
            if (dialog != null && dialog.isShow) {
                popupDialog?.dismiss()
            }
        }
    }

    /**
     * A matching follow closes the progress dialog and marks isLiked. The toast appears only while
     * the page is visible, between onResume and onStop.
     */
    @CoreEvent(coreClientClass = IPraiseClient::class)
    fun onPraise(uid: Long) {
        if (uid != userId) return
        dialogManager?.dismissDialog()
        if (isPageVisible) {
            toast(getString(R.string.attention_success_tip))
        }
        isLiked = true
        updateLikeButton()
    }

    @CoreEvent(coreClientClass = IPraiseClient::class)
    fun onPraiseFaith(error: String) {
        dialogManager?.dismissDialog()
        toast(error)
    }

    /**
     * Account-block requests only need the progress dialog closed, whatever the outcome.
     */
    @CoreEvent(coreClientClass = IUserClient::class)
    fun onRequestAccBlock() {
        dialogManager?.dismissDialog()
    }

    @CoreEvent(coreClientClass = IUserClient::class)
    fun onRequestAccBlockFail() {
        dialogManager?.dismissDialog()
    }

    /**
     * Covers the case where onCreate found no cached user. Only the first matching delivery binds,
     * later ones leave the data alone, and deliveries after the page starts finishing are dropped.
     * init is rerun if the friend core was not obtained.
     */
    @CoreEvent(coreClientClass = IUserClient::class)
    fun onRequestUserInfo(userInfo: UserInfo) {
        if (userInfo.uid != userId || isDestroyed || isFinishing) return
        if (this.userInfo == null) {
            this.userInfo = userInfo
            bindUserInfo()
        }
        if (imFriendCore == null) {
            init()
        }
    }

    /**
     * The page is marked visible before showPreviewDialog, which requires isPageVisible. The
     * adapter cast relies on onCreate having set a MedalsAdapter.
     */
    override fun onResume() {
        super.onResume()
        isPageVisible = true
        (binding.recyclerView.adapter as MedalsAdapter)
            .startMedalAnimations(binding.recyclerView)
        showPreviewDialog()
    }

    /**
     * Medal animations pause while the page is hidden. isPageVisible turns false here, not in
     * onPause.
     */
    override fun onStop() {
        super.onStop()
        isPageVisible = false
        (binding.recyclerView.adapter as MedalsAdapter)
            .stopMedalAnimations(binding.recyclerView)
    }

    @CoreEvent(coreClientClass = IIMFriendCoreClient::class)
    fun removeBlackListSuccess() {
        toast(getString(R.string.cancel_black))
    }

    override fun showNoData() {
    }

    /**
     * Presenter callbacks for the admin block flags. Type 1 marks the account banned; any other
     * type marks the device blocked on userInfo.
     */
    override fun onSeatAvailable(type: Byte) {
        if (type == 1.toByte()) {
            blocked = true
        } else userInfo?.isDeviceBlock = true
    }

    /**
     * Overwrites the account-ban flag directly with the reported value.
     */
    override fun onMuteChanged(mute: Boolean) {
        blocked = mute
    }

    /**
     * Mirror of onSeatAvailable: type 1 clears the account ban, and any other type clears the
     * device block.
     */
    override fun onSeatClosed(type: Byte) {
        if (type == 1.toByte()) {
            blocked = false
        } else userInfo?.isDeviceBlock = false
    }

    /**
     * Fills every header part from userInfo and does nothing while it is null. It runs from
     * onCreate and on each user update, so each step must tolerate repeats. Tabs and the preview
     * dialog guard themselves, animated views are released before reloading, and the sensor
     * registration replaces its previous listener. Each run also requests photos, praise status
     * and room detail again.
     */
    private fun bindUserInfo() {
        userInfo?.also { info ->
            viewModel.userInfo = info
            // A new indicator is created on each bind, and it is rotated 180 degrees when the
            // layout is right-to-left.
            val mCircleIndicator = CircleIndicator(this)
            binding.bannerView.setIndicator(mCircleIndicator)
            mCircleIndicator.rotation =
                if (RtlUtils.isRtl()) 180F else 0F

            // Needs a non-null userInfo, which holds inside this block.
            setupTabs()

            // Shows only while the page is visible, so the call made from onCreate returns early
            // and onResume tries again.
            showPreviewDialog()
            // The header label gets the real VIP grade in dark text; the collapsed bar label gets
            // grade 0 and white text.
            binding.vipTagText.setVipGrade(
                info.realVipGrade,
                info.nick,
                resources.getColorCompat(R.color.color_2B3945),
            )
            binding.vipNameText.setVipGrade(
                0,
                info.nick,
                resources.getColorCompat(R.color.white),
            )
            // The badge URL comes from a cache keyed by the uid string. With no URL, the view
            // keeps the visibility set by the layout.
            val badgeUrl = UserBadgeCache.getBadgeUrl(userId.toString())
            if (!badgeUrl.isNullOrBlank()) {
                binding.badgeImage.visibility = View.VISIBLE
                ImageLoadUtils.loadImage(
                    baseContext,
                    badgeUrl,
                    ResizeMode.FILL,
                    ScreenUtil2.dp58Px,
                    ScreenUtil2.dp58Px,
                    binding.badgeImage,
                )
            }
            // Avatar frame. With an animation URL, the old animation is released and the SVGA is
            // loaded at 58 dp square. Otherwise the static headwear image is used. With no
            // headwear URL the view is left as it was.
            if (!TextUtils.isEmpty(info.headwearUrl)) {
                if (!TextUtils.isEmpty(info.vgg)) {
                    binding.bannerAnimation.release()
                    //加载头像动画SVG
                    binding.bannerAnimation.load(
                        info.vgg,
                        SvgaParseOptions(
                            ScreenUtil2.dp58Px,
                            ScreenUtil2.dp58Px,
                            true,
                        ),
                    ) {
                        // Only the first character of headCustomizeContent matters. "1" draws the
                        // avatar, "2" the nick, "3" selnerexNo, each text in white at size 12.
                        if (info.headIsCustomize) {
                            // 用户头像
                            if (!TextUtils.isEmpty(info.headCustomizeContent)) {
                                if (info.headCustomizeContent.startsWith("1")) {
                                    setDynamicImage(info.avatar, "touxiang")
                                }
                            }
                            // 昵称
                            if (!TextUtils.isEmpty(info.headCustomizeContent)) {
                                if (info.headCustomizeContent.startsWith("2")) {
                                    val textParams = SvgaTextParams()
                                    textParams.text = info.nick
                                    textParams.color = resources.getColorCompat(R.color.white)
                                    textParams.textSize = 12f
                                    z("nicheng", textParams)
                                }
                            }
                            // selnerexNo
                            if (!TextUtils.isEmpty(info.headCustomizeContent)) {
                                if (info.headCustomizeContent.startsWith("3")) {
                                    val textParams = SvgaTextParams()
                                    textParams.text = info.selnerexNo.toString()
                                    textParams.color = resources.getColorCompat(R.color.white)
                                    textParams.textSize = 12f
                                    z("LCID", textParams)
                                }
                            }
                        }
                    }
                } else {
                    ImageLoadUtils.loadImage(
                        this,
                        info.headwearUrl,
                        ResizeMode.FILL,
                        ScreenUtil2.dp58Px,
                        ScreenUtil2.dp58Px,
                        binding.bannerAnimation
                    )
                }
            }

            // Floating decoration. A non-empty floatingVgg is played; floatingUrl is used only
            // when floatingVgg is empty. A parse error leaves the view unchanged.
            if (!TextUtils.isEmpty(info.floatingVgg)) {
                SVGUtil.playSvg(info.floatingVgg, object : SVGAParser.ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        val svgaImageView = binding.giftAnimation
                        val svgaDrawable = SVGADrawable(videoItem)
                        // clearsAfterDetached makes the SVGA view drop its drawable when it is
                        // detached from the window.
                        svgaImageView.clearsAfterDetached = true
                        svgaImageView.setImageDrawable(svgaDrawable)
                        svgaImageView.startAnimation()
                        svgaImageView.visibility = View.VISIBLE
                        // 播放浮现动画（透明度：0 → 1）
                        val fadeInAnimator = ObjectAnimator.ofFloat(
                            svgaImageView,
                            "alpha",
                            0f,
                            1f
                        ).setDuration(800)
                        fadeInAnimator.interpolator =
                            AccelerateDecelerateInterpolator() // 柔和曲线
                        fadeInAnimator.start()
                    }

                    override fun onError() {
                    }
                })
            } else if (TextUtils.isEmpty(info.floatingVgg) && !TextUtils.isEmpty(info.floatingUrl)) {

                // Glide loads with the application context, so the request follows the application
                // lifecycle rather than this page's. The target still finds falling_view through
                // the activity.
                Glide.with(applicationContext).load(info.floatingUrl).into(object : SimpleTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        // A drawable with no intrinsic width adds nothing to the falling view.
                        if (resource.intrinsicWidth > 0) {
                            val mFallingItems = FallingItem.Builder(resource)
                                .setSpeed(3, true)
                                .setSize(150, 150, true)
                                .setMotion(5, true, true)
                                .build()
                            val fallingView = findViewById<FallingView>(R.id.falling_view)
                            fallingView.visibility = View.VISIBLE
                            fallingView.addFallingItems(mFallingItems, 23)
                        }
                    }
                })
            }

            // 用户身份标识图标
            binding.identityIconsView.setIdentity(UserIdentityInfoIconsUIModel.fromUserInfo(info), false)
            // The CP avatar shows only when a URL exists and isShowCpAvatar is set. Otherwise the
            // scaling ring stops, both views are hidden and the CP frame animation is released.
            if (!TextUtils.isEmpty(info.cpAvatar) && info.isShowCpAvatar) {
                binding.placeholderView.visibility = View.VISIBLE
                binding.scalingImage.startScaling()
                binding.rankImage.visibility = View.VISIBLE
                ImageLoadUtils.loadAvatar(this, info.cpAvatar, binding.rankImage, true)
            } else {
                binding.scalingImage.stopScaling()
                binding.placeholderView.visibility = View.GONE
                binding.rankImage.visibility = View.GONE
                binding.effectAnimation.release()
            }
            // The CP frame follows the same steps as the user's frame, using the cp fields and the
            // same first-character rule. The view is hidden entirely when there is no CP headwear
            // or isShowCpAvatar is off.
            if (!TextUtils.isEmpty(info.cpHeadwearUrl) && info.isShowCpAvatar) {
                binding.effectAnimation.release()
                if (!TextUtils.isEmpty(info.cpVgg)) {
                    binding.effectAnimation.visibility = View.VISIBLE
                    //加载头像动画SVG
                    binding.effectAnimation.load(
                        info.cpVgg,
                        SvgaParseOptions(
                            ScreenUtil2.dp58Px,
                            ScreenUtil2.dp58Px,
                            true,
                        ),
                    ) {
                        if (info.isCpHeadIsCustomize) {
                            // 用户另一半头像
                            if (info.cpAvatar != null) {
                                if (!TextUtils.isEmpty(info.cpHeadCustomizeContent)) {
                                    if (info.cpHeadCustomizeContent.startsWith("1")) {
                                        setDynamicImage(info.cpAvatar, "touxiang")
                                    }
                                }
                            }
                            // 昵称
                            if (!TextUtils.isEmpty(info.cpHeadCustomizeContent)) {
                                if (info.cpHeadCustomizeContent.startsWith("2")) {
                                    val textParams = SvgaTextParams()
                                    textParams.text = info.cpNick
                                    textParams.color = resources.getColorCompat(R.color.white)
                                    textParams.textSize = 12f
                                    z("nicheng", textParams)
                                }
                            }
                            // selnerexNo
                            if (!TextUtils.isEmpty(info.cpHeadCustomizeContent)) {
                                if (info.cpHeadCustomizeContent.startsWith("3")) {
                                    val textParams = SvgaTextParams()
                                    textParams.text = info.cpSelnerexNo.toString()
                                    textParams.color = resources.getColorCompat(R.color.white)
                                    textParams.textSize = 12f
                                    z("LCID", textParams)
                                }
                            }
                        }
                    }
                } else {
                    ImageLoadUtils.loadImage(
                        this,
                        info.cpHeadwearUrl,
                        ResizeMode.FILL,
                        ScreenUtil2.dp58Px,
                        ScreenUtil2.dp58Px,
                        binding.effectAnimation
                    )
                }
            } else {
                binding.effectAnimation.release()
                binding.effectAnimation.visibility = View.GONE
            }
            // Up to 10 photos become banner pages; an error or an empty reply falls back to the
            // avatar alone. The subscription joins mCompositeDisposable along with the other
            // requests.
            UserService.shared.userGetUserPhoto(userId)
                .subscribeWithCallbacks(
                    { privatePhotos ->
                        setupPhotoBanner(info, privatePhotos)
                    },
                    { setupPhotoBanner(info, emptyList()) },
                ).addTo(mCompositeDisposable)

            // The pretty-number flag is read through userInfo?, which at this point refers to the
            // same object as info.
            binding.idText.updateDisplay(info.selnerexNo, userInfo?.isHasPrettySelnerexNo == true, true)
            userIdText = info.selnerexNo.toString()
            binding.avatarImage.visibility = View.VISIBLE
            // The VIP grade is capped at 8 for the artwork, so grade 11 uses bigvip8. A grade of 0
            // or less instead shows the country icon and makes the bottom animation open the VIP
            // web page.
            var vipGrade = info.vipGrade
            if (vipGrade > 0) {
                binding.countryIcon.visibility = View.GONE
                if (vipGrade > 8) {
                    vipGrade = 8
                }
                val vipVgg = info.vipVgg
                // An empty vipVgg string selects the static drawable for the capped grade, and a
                // non-empty one plays the SVGA. A null value leaves the view untouched.
                if (vipVgg != null && vipVgg.isEmpty()) {
                    val vipResId = when (vipGrade) {
                        1 -> R.drawable.bigvip1
                        2 -> R.drawable.bigvip2
                        3 -> R.drawable.bigvip3
                        4 -> R.drawable.bigvip4
                        5 -> R.drawable.bigvip5
                        6 -> R.drawable.bigvip6
                        7 -> R.drawable.bigvip7
                        8 -> R.drawable.bigvip8
                        else -> { R.drawable.bigvip8 }
                    }
                    binding.bottomAnimation.setImageResource(vipResId)
                } else if (vipVgg != null) {
                    SVGUtil.playSvg(vipVgg, object : SVGAParser.ParseCompletion {
                        override fun onComplete(videoItem: SVGAVideoEntity) {
                            // Both scale animators are cloned and retargeted, then run together
                            // from 0.1 to 1 over 500 ms while the SVGA starts playing.
                            var scaleBex = ObjectAnimator.ofFloat(binding.bottomAnimation, "scaleX", 0.1f, 1.0f)
                            var scaleBey = ObjectAnimator.ofFloat(binding.bottomAnimation, "scaleY", 0.1f, 1.0f)
                            var animax = AnimatorSet().apply {
                                //从0.1缩放到1，缩放过程为0.5s
                                play(scaleBex.clone().apply { target = binding.bottomAnimation }).with(scaleBey.clone().apply { target = binding.bottomAnimation })
                                duration = 500
                            }

                            var drawable = SVGADrawable(videoItem)
                            binding.bottomAnimation.setImageDrawable(drawable)
                            binding.bottomAnimation.startAnimation()
                            animax.start()
                        }

                        override fun onError() {
                        }
                    })
                }
            } else {
                binding.countryIcon.visibility = View.VISIBLE
                binding.bottomAnimation.setOnClickListener { view -> openVipPage(view) }
            }
            // 底部喜欢
            totalLike = info.totalLike
            // 本人不显示已点赞状态
            if (!mvpPresenter.isMySelf(userId) && info.isTodayIsLiked) {
                // The selected thumb shows only to a visitor who has liked the user today; the
                // owner always sees the plain thumb.
                binding.closeButton.setImageResource(R.drawable.ic_user_info_like_thumb_selected)
            } else {
                binding.closeButton.setImageResource(R.drawable.ic_user_info_like_thumb)
            }

            // Counters by view: countryText shows follows, nickText shows fans, and both
            // signatureText and followCountText show total likes. The last two are the ones
            // onRoomLeft updates.
            binding.countryText.text = CoinFormatter.format(info.followNum)
            binding.signatureText.text = CoinFormatter.format(info.totalLike)
            binding.nickText.text = CoinFormatter.format(info.fansNum)
            binding.followCountText.text = CoinFormatter.format(info.totalLike)
            binding.countryIconTextView.showCountryByCode(info.country)

            if (TextUtils.isEmpty(info.userDesc)) {
                binding.fansCountText.text = getString(R.string.user_info_about_me_empty_tips)
            } else {
                binding.fansCountText.text = info.userDesc
            }
            // After the text is set, its size is fitted using the bounds 12 and 8.
            binding.fansCountText.setTextSizeToFit(12, 8)

            ImageLoadUtils.loadAvatar(this, info.avatar, binding.likeIcon, true)

            // Only an isOuterTube viewer looking at another user triggers the lookup by selnerexNo.
            if (!mvpPresenter.isMySelf(userId) && mvpPresenter.isOuterTube()) {
                mvpPresenter.checkBlockStatus(info.selnerexNo)
            }
            // Both requests repeat on every bind. checkPraiseStatus relies on userInfo being
            // non-null, which holds inside this block.
            checkPraiseStatus()
            loadUserDetail()

            // 角色标签渲染
            val userRole = info.roles
            binding.userRoleView.setRoles(userRole)
            // The view is hidden for null or empty roles, and this method does not make it visible
            // again.
            if (userRole.isNullOrEmpty()) {
                binding.userRoleView.visibility = View.GONE
            }

            if (info.isShowGravityBadges) {
                // Visibility is set before registerGravitySensor, because that method returns
                // early unless the physics layout is visible. The medals load asynchronously and
                // replace any earlier ones.
                binding.physicsLayout.visibility = View.VISIBLE
                registerGravitySensor()
                viewModel.loadMedalListForHeader { allMedals ->
                    showMedals(allMedals)
                }
            } else {
                // Without gravity badges the bodies are removed. A sensor listener registered
                // earlier stays until onDestroy or the next registration.
                binding.physicsLayout.visibility = View.GONE
                binding.physicsLayout.removeAllViews()
            }
        }
    }

    /** 在重力布局中按行交错摆放勋章，并为每个勋章设置物理属性 */
    private fun showMedals(medals: ArrayList<Medal>?) {
        // Lays medals out from the centre outwards. The first is centred; later items alternate
        // right and left of the outermost item on that side, and a row wraps when an item would
        // leave the screen. rowItems holds (left, size) pairs in placement order, and its size
        // equals indexInRow before each later item, so the side-0 branch always finds two entries.
        binding.physicsLayout.removeAllViews()
        val spacing = dpToPx(4)
        val rowItems = ArrayList<Pair<Int, Int>>()
        if (!medals.isNullOrEmpty()) {
            var indexInRow = 0
            var top = 0
            var rowHeight = 0
            medals.forEachIndexed { index, medal ->
                val size = dpToPx(Random.nextInt(20) + 42)
                var left: Int
                if (index == 0) {
                    left = (ScreenDimens.screenWidth - size) / 2
                    rowItems.add(left to size)
                    rowHeight = size
                } else {
                    // Example with screen width 1080, spacing 12 and every size 150: index 0 sits
                    // at 465, 1 at 627, 2 at 303, 3 at 789 and 4 at 141. Index 5 would end at
                    // 1101, beyond 1080, so it wraps to top 150 and is centred at 465.
                    val side = indexInRow % 2
                    left = if (side == 1) {
                        // With only the centred item in the row, the first right-hand item goes
                        // directly after it.
                        if (rowItems.size < 2) {
                            rowItems.last().first + rowItems.last().second + spacing
                        } else {
                            rowItems[rowItems.size - 2].first + rowItems[rowItems.size - 2].second + spacing
                        }
                    } else {
                        rowItems[rowItems.size - 2].first - spacing - size
                    }
                    // 超出屏幕则换行并重新居中
                    if (side == 0 && left < 0 || left + size > ScreenDimens.screenWidth) {
                        top += rowHeight
                        rowItems.clear()
                        left = (ScreenDimens.screenWidth - size) / 2
                        indexInRow = 0
                        rowHeight = 0
                    }
                    // rowHeight tracks the tallest medal in the row; the next row starts that far
                    // below.
                    rowHeight = max(rowHeight, size)
                    rowItems.add(left to size)
                }
                indexInRow++
                val imageView = AppCompatImageView(this)
                val params = FrameLayout.LayoutParams(size, size)
                params.leftMargin = left
                params.topMargin = top
                imageView.layoutParams = params
                // Each image becomes a dynamic box body with friction 0.3, restitution 0.7 and
                // density 0.2. It is never allowed to sleep and is free to rotate, so it keeps
                // reacting when gravity changes.
                val fixtureDef = FixtureDef()
                fixtureDef.friction = 0.3f
                fixtureDef.restitution = 0.7f
                fixtureDef.density = 0.2f
                val bodyDef = BodyDef()
                bodyDef.type = BodyType.DYNAMIC
                bodyDef.allowSleep = false
                bodyDef.fixedRotation = false
                Physics.setPhysicsConfig(imageView, PhysicsConfig(Shape.RECTANGLE, fixtureDef, bodyDef))
                binding.physicsLayout.addView(imageView)
                ImageLoadUtils.loadAvatar(this, medal.url, imageView, false)
            }
        }
    }

    /**
     * Builds the three fixed tabs once. The adapter returns the same fragment instances it was
     * given, and the title order must match the fragment order.
     */
    private fun setupTabs() {
        val tabTitles: MutableList<String> = mutableListOf()
        if ((userInfo == null) || tabsInitialized) return
        tabsInitialized = true
        tabTitles.add(getString(R.string.user_info_tab_Social))
        tabTitles.add(getString(R.string.user_info_tab_Style))
        tabTitles.add(getString(R.string.user_info_tab_Memories))

        val fragments = ArrayList<Fragment>()
        // userInfo is non-null here because of the guard above. The fragment also gets a
        // back-reference to this activity.
        val pf = ProfileFragment.newInstance(ProfilePreloadModel.create(userInfo!!, userId))
        pf.userInfoActivity = this
        fragments += pf
        profileFragment = pf
        fragments += StyleFragment()
        fragments += MemoriesFragment()

        // 构建 CommonNavigator 并绑定
        val navigator = CommonNavigator(this).apply {
            adapter = createTabAdapter(tabTitles.toTypedArray())
            isAdjustMode = false // 不平分宽度
        }
        // bind links the indicator to the pager and returns the page callback that onDestroy
        // unregisters; tab taps reach the pager through onTabSelected.
        binding.magicIndicator.setNavigator(navigator)

        // 绑定 ViewPager2
        pageChangeCallback =
            binding.magicIndicator.bind(binding.pagerView)

        binding.pagerView.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = fragments.size
            override fun createFragment(position: Int): Fragment = fragments[position]
        }
        // With the limit equal to the fragment count, all three pages stay created offscreen.
        binding.pagerView.offscreenPageLimit = fragments.size
    }

    /**
     * 创建 Tab 适配器
     */
    private fun createTabAdapter(tabTexts: Array<String>): TabAdapter {
        // TabAdapter registers this activity as its tab click listener.
        return TabAdapter(tabTexts, this)
    }

    /**
     * The banner list is the first 10 photo URLs in reply order, or just the avatar when the list
     * is empty; 14 photos, for example, give 10 pages. The adapter is replaced on every call.
     */
    private fun setupPhotoBanner(info: UserInfo, photos: List<UserPhoto>) {
        val imgList = mutableListOf<String>()
        if (photos.isEmpty()) {
            imgList.add(info.avatar)
        } else {
            for (i in 0..<minOf(10, photos.size)) {
                imgList.add(photos[i].photoUrl)
            }
        }
        binding.bannerView.apply {
            setAdapter(BannerImageAdapter2(imgList), true)
        }
    }

    /**
     * Shows the user's video or vehicle effect at most once per page instance. It needs a visible,
     * live page and loaded data. previewShown is set before the URL check, so an empty URL also
     * stops later attempts.
     */
    private fun showPreviewDialog() {
        if (previewShown || !isPageVisible || isDestroyed || isFinishing) return
        val info = userInfo ?: return
        previewShown = true

        // 视频类型为 2，座驾类型为 1
        val previewUrl = if (info.isVideo) {
            Pair(info.videoUrl, 2)
        } else {
            Pair(info.carUrl, 1)
        }
        // An empty URL shows nothing, and previewShown stays true.
        if (previewUrl.first.isEmpty()) return

        // The safe cast yields null when carVoiceUrl is not a String, and that null is passed on
        // to the model.
        val carVoiceUrl = info.carVoiceUrl as? String
        val model = PreviewEffectsUIModel.createWithVoice(
            previewUrl.first,
            previewUrl.second,
            carVoiceUrl,
        ).apply {
            looping = true
            autoplay = true
        }
        val dialog = PreviewEffectsDialog(
            this,
            model,
        ).also { it.userInfo = info }
        dialog.show()
    }

    private fun openVipPage(view: View) {
        CommonWebViewActivity.start(this, UriProvider.getVipPager())
    }

    /**
     * 查询当前关注状态
     */
    private fun checkPraiseStatus() {
        // Queries follow status only when viewing someone else; the answer arrives in onIsLiked or
        // onIsLikedFail. userInfo must already be set.
        val uid = CoreManager.getCore(IAuthCore::class.java).currentUid
        if (uid != userInfo!!.uid) {
            CoreManager.getCore(IPraiseCore::class.java).isPraised(
                CoreManager.getCore(
                    IAuthCore::class.java,
                ).currentUid,
                userInfo!!.uid,
            )
        }
    }

    /**
     * 根据是否已关注更新关注按钮
     */
    private fun updateLikeButton() {
        // The badge and divider drawables are picked from isLiked. init hides both views on the
        // owner's page.
        binding.titleBar.leftBadge.setImageResource(if (isLiked) R.drawable.profile_btn_like else R.drawable.profile_btn_unlike)
        binding.titleBar.leftDivider.setBackgroundResource(if (isLiked) R.drawable.shape_user_info_follow else R.drawable.shape_user_info_followed)
    }

    /**
     * 点击关注/取消关注
     */
    private fun onFollowClick() {
        // Unfollowing asks for confirmation, worded differently when the user is also an IM
        // friend, then shows progress and calls cancelPraise. Following logs two analytics events,
        // shows progress and calls praise. The praise callbacks above close the progress dialog
        // and update isLiked.
        val info = userInfo ?: return
        if (isLiked) {
            val text = getString(
                if (CoreManager.getCore(IIMFriendCore::class.java).isMyFriend(info.uid.toString()))
                    R.string.cancel_attention_tip
                else R.string.ensure_cancel_attention
            )
            dialogManager?.showOkCancelDialog(text, true) {
                dialogManager?.dismissDialog()
                dialogManager?.showProgressDialog()
                CoreManager.getCore(IPraiseCore::class.java).cancelPraise(info.uid)
            }
        } else {
            // 统计：用户点击关注
            StatisticManager.get().onEvent("click_user_follow")
            BranchEvent("click_user_follow").setCustomerEventAlias("app_event_user_follow").logEvent(this)
            dialogManager?.showProgressDialog(getString(R.string.waiting_text))
            CoreManager.getCore(IPraiseCore::class.java).praise(info.uid)
        }
    }

    /**
     * Each admin action does one of two things. If the restriction is already active, it confirms
     * lifting it with duration 0 and reason -1. Otherwise it starts the reason and duration menus,
     * with type 1 for account, 2 for device and 3 for behavior.
     */
    private fun onBanAccountAction(info: UserInfo) {
        if (blocked) confirmBlock(info, 0, -1) else showBlockTypeMenu(1)
    }

    private fun onBanDeviceAction(info: UserInfo) {
        if (info.isDeviceBlock) confirmDeviceBlock(info, 0, -1) else showBlockTypeMenu(2)
    }

    private fun onBanBehaviorAction(info: UserInfo) {
        if (info.behaviorCountdown > 0) confirmBehaviorBlock(info, 0, -1) else showBlockTypeMenu(3)
    }

    private fun showBlockTypeMenu(type: Byte) {
        fetchBlockReasons { selectedType -> showBlockDurationMenu(type, selectedType) }
    }

    /**
     * Fetches the reasons and turns each into a menu item that passes that reason's type byte on.
     * A failure only toasts the error message.
     */
    private fun fetchBlockReasons(onSelected: (Byte) -> Unit) {
        AdminService.shared.fetchBlockReasonList(true)
            .map { data ->
                data.map { item ->
                    ButtonItemFactory.create(item.reason) {
                        onSelected(item.type)
                    }
                }
            }
            .subscribeWithCallbacks(
                { showBlockPopup(it) },
                { throwable -> ToastUtils2.showShort(throwable.localizedMessage) }
            ).addTo(mCompositeDisposable)
    }

    private fun showBlockPopup(items: List<ButtonItem>) {
        dialogManager?.showCommonPopupDialog(items, getString(R.string.cancel))
    }

    /**
     * The labels show 1, 3 and 7 days, but the duration sent is the code 1, 2 or 3. Choosing the
     * 7-day item, for example, passes duration 3.
     */
    private fun showBlockDurationMenu(type: Byte, reason: Byte) {
        val items = ArrayList<ButtonItem>()
        items.add(ButtonItemFactory.create(formatBlockDuration(type, 1)) {
            dispatchBlockAction(type, 1, reason)
        })
        items.add(ButtonItemFactory.create(formatBlockDuration(type, 3)) {
            dispatchBlockAction(type, 2, reason)
        })
        items.add(ButtonItemFactory.create(formatBlockDuration(type, 7)) {
            dispatchBlockAction(type, 3, reason)
        })
        dialogManager?.showCommonPopupDialog(items, getString(R.string.cancel))
    }

    /**
     * Unknown types do nothing, and a missing userInfo also ends the flow here.
     */
    private fun dispatchBlockAction(type: Byte, duration: Byte, reason: Byte) {
        val target = userInfo ?: return
        when (type) {
            1.toByte() -> confirmBlock(target, duration, reason)
            2.toByte() -> confirmDeviceBlock(target, duration, reason)
            3.toByte() -> confirmBehaviorBlock(target, duration, reason)
        }
    }

    /**
     * Types 1 and 2 have their own strings; every other type uses the behavior wording.
     */
    private fun formatBlockDuration(type: Byte, days: Byte): String {
        return when (type) {
            1.toByte() -> resources.getString(R.string.user_block_day, days.toString())
            2.toByte() -> resources.getString(R.string.user_block_device_day, days.toString())
            else -> resources.getString(R.string.user_block_behavior_day, days.toString())
        }
    }

    /**
     * The blocked flag picks both the confirmation text and the request. Lifting calls updateFlag
     * with type 1; banning calls updateUserPermission with the chosen duration and reason.
     */
    private fun confirmBlock(info: UserInfo, duration: Byte, reason: Byte) {
        val text = if (blocked) R.string.user_un_block_tips else R.string.user_block_tips
        dialogManager?.showOkCancelDialog(getString(text, info.nick), true) {
            dialogManager?.showProgressDialog()
            if (blocked) {
                mvpPresenter.updateFlag(userId, 1)
            } else {
                mvpPresenter.updateUserPermission(userId, 1, duration, reason)
            }
        }
    }

    private fun confirmDeviceBlock(info: UserInfo, duration: Byte, reason: Byte) {
        val text = if (info.isDeviceBlock) R.string.user_un_block_tips else R.string.user_block_tips
        dialogManager?.showOkCancelDialog(getString(text, info.nick), true) {
            dialogManager?.showProgressDialog()
            // Block or unblock is chosen from info.isDeviceBlock. The confirmation text above is
            // chosen from the same flag.
            if (info.isDeviceBlock) {
                mvpPresenter.updateFlag(userId, 2)
            } else {
                mvpPresenter.updateUserPermission(userId, 2, duration, reason)
            }
        }
    }

    /**
     * A positive countdown means a behavior block is active. Confirming then calls revokeFlag with
     * type 3; otherwise it calls revokeUserPermission with the chosen duration and reason.
     */
    private fun confirmBehaviorBlock(info: UserInfo, duration: Byte, reason: Byte) {
        val msg = if (info.behaviorCountdown > 0) R.string.s_1770_are_you_sure_you_want_to_enable_ else R.string.s_1770_are_you_sure_you_want_to_disable_
        dialogManager?.showOkCancelDialog(getString(msg, info.nick), true) {
            dialogManager?.showProgressDialog()
            if (info.behaviorCountdown > 0) mvpPresenter.revokeFlag(userId, 3) else mvpPresenter.revokeUserPermission(userId, 3, duration, reason)
        }
    }

    private fun resetAvatar() { showResetConfirm(1) }
    private fun resetNick() { showResetConfirm(2) }
    private fun resetRoomName() { showResetConfirm(3) }

    /**
     * After confirmation, both the repository reset with source 3 and the presenter's composite
     * request are sent for the same type.
     */
    private fun showResetConfirm(type: Int) {
        dialogManager?.showOkCancelDialog(getString(R.string.user_reset_default_setting), true) {
            dialogManager?.showProgressDialog()
            RoomRepository.getInstance().resetUserInfo(userId, type, source = 3)
            mvpPresenter.submitCompositeRequest(userId, type)
        }
    }

    /**
     * A confirmed invite shows progress and asks the presenter for guild info for userId.
     */
    private fun confirmInvite(info: UserInfo) {
        dialogManager?.showOkCancelDialog(getString(R.string.invite_join, info.nick), true) {
            dialogManager?.showProgressDialog()
            mvpPresenter.requestGuildInfo(userId)
        }
    }

    /**
     * Does nothing if the friend core lookup failed in init. The user's current blacklist
     * membership picks the wording, and whether confirming removes or adds the user.
     */
    private fun confirmBlacklist() {
        imFriendCore?.let { friendCore ->
            val isBlock = friendCore.isUserInBlackList(userId.toString())
            dialogManager?.showOkCancelDialog(
                getString(
                    if (isBlock) R.string.is_cancel_back_list else R.string.no_again_receiver_back_list
                ), true
            ) {
                if (isBlock) {
                    friendCore.removeFromBlackList(userId.toString())
                } else {
                    friendCore.addToBlackList(userId.toString())
                }
            }
        }
    }

    /**
     * The owner's tap opens the list of received likes. For a visitor, the like is requested
     * through refreshData, and the animation, the isTodayIsLiked flag and the selected thumb are
     * applied at once without waiting for a reply.
     */
    private fun onLikeClick() {
        val info = userInfo ?: return
        if (mvpPresenter.isMySelf(info.uid)) {
            LikeDetailListActivity.start(this)
            return
        }

        mvpPresenter.refreshData(userId)
        binding.likeView.playLikeAnimation()
        info.isTodayIsLiked = true
        binding.closeButton.setImageResource(R.drawable.ic_user_info_like_thumb_selected)
    }

    /////////////////////////////////////////////重力传感器//////////////////////////////////////////////////////
    /**
     * 注册重力传感器
     */
    private fun registerGravitySensor() {
        // Returns unless the physics layout is visible. Any earlier listener is unregistered
        // first, so repeated binds keep a single listener. On a device without a gravity sensor
        // the manager is kept, but nothing is registered.
        if (binding.physicsLayout.visibility != View.VISIBLE) {
            return
        }
        val manager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        sensorListener?.let { sensorManager?.unregisterListener(it) }
        sensorManager = manager
        val gravitySensor = manager.getDefaultSensor(Sensor.TYPE_GRAVITY) ?: return
        sensor = gravitySensor
        val listener = object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent?) {
                event?.let {
                    if (it.sensor.type == Sensor.TYPE_GRAVITY) {
                        // The x gravity value is negated and y is passed as is; events arrive at
                        // the UI delay rate.
                        binding.physicsLayout.physics.setGravity(-it.values[0], it.values[1])
                    }
                }
            }

            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
        }
        sensorListener = listener
        sensorManager?.registerListener(listener, gravitySensor, SensorManager.SENSOR_DELAY_UI)
    }

    /**
     * Keeps at most maxActivities instances. With three already open, the oldest is removed and
     * finished before this one is added, so opening a fourth profile finishes the first. onDestroy
     * removes each page's own entry.
     */
    private fun pushActivityStack() {
        if (activityStack.size >= maxActivities) {
            val element = activityStack.removeFirst()
            element.finish()
        }
        activityStack.add(this)
    }

    companion object {
        /** Memory limit: total Activity instances allowed in the stack */
        private const val maxActivities = 3

        /**
         * Shared by every instance through the companion, and touched only from onCreate and
         * onDestroy, which run on the main thread.
         */
        private val activityStack = java.util.LinkedList<Activity>()

        /**
         * Every call logs the page-entry event, even if the intent is never started. userId is
         * stored under the key onCreate reads. A non-Activity context needs FLAG_ACTIVITY_NEW_TASK
         * for Android to start the activity.
         */
        fun createIntent(context: Context, userId: Long): Intent {
            StatisticManager.get().onEvent("in_user_page")
            return Intent(context, UserInfoActivity::class.java).apply {
                putExtra("userId", userId)
                putExtra("keyOfFromType", 0)
                if (context !is Activity) flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        }

        /** Opens the user info page for the given user. */
        fun start(context: Context, userId: Long) {
            context.startActivity(createIntent(context, userId))
        }
    }

    /**
     * Maps each title to a TabInfo whose id is its position, so a tap reaches onTabSelected with
     * the matching pager index.
     */
    private class TabAdapter(tab: Array<String>, listener: UserInfoActivity) :
        TabNavigatorAdapter(listener, tab.mapIndexed { index, title -> TabInfo(index, title) }, 0) {
        init {
            setOnTabClickListener(listener)
        }
    }
}
