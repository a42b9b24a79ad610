/*
 * Runs one live room screen. It reads the room uid and type from the intent, places a
 * create-stream, video-room or party-room fragment in the main container, and asks the presenter
 * to enter the room once the RTC engine has loaded. Presenter callbacks and core events then drive
 * the screen: room info loaded, the password check, entry success or failure, kick-outs, logout,
 * IM re-login and the room's end. For party rooms it keeps an ordered list of room uids,
 * prefetched from the view model, so that a vertical drag on the root container slides to the next
 * or previous room, with entering and locked overlays while the switch runs. The room background
 * is an image or a looping video, picked from the room's mode flags and deferred while the
 * activity is stopped. The usual order is fragment callback, enterWithOpenRoom, onRoomInfoLoaded,
 * then joinRoom or the password dialog, and finally enterRoomSuccess, which starts the background
 * and prefetches the next rooms.
 */
package com.pelridor.selnerex.ui.avroom

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewStub
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.qualerix.library_utils.log.LogUtil
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.inter.IAnimListener
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.activity.BaseMvpActivity
import com.pelridor.selnerex.ui.avroom.view.AvRoomRootContainer
import com.pelridor.selnerex.ui.homepartyroom.FinishVideoLiveAudienceFragment
import com.pelridor.selnerex.ui.homepartyroom.FinishVideoLiveMasterFragment
import com.pelridor.selnerex.ui.homepartyroom.PriteRixRoomArgs
import com.pelridor.selnerex.ui.homepartyroom.PriteRixRoomFragment
import com.pelridor.selnerex.ui.homepartyroom.LiveStreamCreateFragment
import com.pelridor.selnerex.ui.homepartyroom.VideoRoomFragment
import com.pelridor.selnerex.ui.homepartyroom.dialog.InputPwdDialogFragment
import com.pelridor.selnerex.ui.homepartyroom.mode.SingingModeSettingsViewModel
import com.pelridor.selnerex.ui.homepartyroom.view.SwipeGuideView
import com.pelridor.selnerex.ui.homepartyroom.view.SwipeLoadingView
import com.pelridor.selnerex.ui.homepartyroom.view.SwipeLockedView
import com.pelridor.selnerex.ui.splash.BaseResourceManager
import com.pelridor.selnerex.ui.user.userinfo.UserInfoActivity
import com.pelridor.selnerex.ui.wallet.activity.CoinRechargeFragment
import com.pelridor.selnerex.utils.SoftKeyboardAdjuster
import com.pelridor.xchat_core.GlideApp
import com.pelridor.xchat_core.auth.IAuthClient
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.common.ICommonClient
import com.pelridor.xchat_core.data.service.GiftService
import com.pelridor.xchat_core.gift.IGiftCore
import com.pelridor.xchat_core.gift.IGiftCoreClient
import com.pelridor.xchat_core.im.login.IIMLoginClient
import com.pelridor.xchat_core.im.room.IIMRoomCoreClient
import com.pelridor.xchat_core.libcommon.base.AbstractMvpActivity
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager
import com.pelridor.xchat_core.manager.AgoraRtcEngine
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.manager.IMNetEaseManager
import com.pelridor.xchat_core.manager.RoomEvent
import com.pelridor.xchat_core.manager.RtcEngineComponent
import com.pelridor.xchat_core.room.IBgClient
import com.pelridor.xchat_core.room.IRoomCoreClient
import com.pelridor.xchat_core.room.bean.RoomEnterWithOpenRoom
import com.pelridor.xchat_core.room.bean.RoomInfo
import com.pelridor.xchat_core.share.Platform
import com.pelridor.xchat_core.user.IUserClient
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_core.user.VersionsCore
import com.pelridor.xchat_core.user.bean.UserInfo
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_framework.coremanager.CoreEvent
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.pelridor.xchat_framework.util.subscribeSafely
import com.pelridor.xchat_framework.util.util.AccountUtils
import com.pelridor.xchat_framework.util.util.MmkvPrefs
import com.pelridor.xchat_framework.util.util.SafeJson
import com.pelridor.xchat_framework.util.util.ToastUtils2
import app.databinding.ActivityChatRoomBinding
import io.branch.referral.util.BranchEvent
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import backpress.BackPressHandler
import app.rank.RoomRepository
import app.voice.RestrictionChecker
import kotlin.math.abs

/**
 * 语音房主界面
 */
@CreatePresenter(AvRoomPresenter::class)
class AVRoomActivity : BaseMvpActivity<AvRoomView, AvRoomPresenter>(), View.OnClickListener, AvRoomView {
    /**
     * ROOM_TYPE_PARTY is the fallback type wherever no type, or type 0, is given. ROOM_TYPE_VIDEO
     * is the only type that sends onCreate and onNewIntent down the video-room path.
     * ROOM_MODEL_TAG marks the error logs for entry and re-login.
     */
    companion object {
        private const val ROOM_MODEL_TAG = "AvRoomModel"
        private const val ROOM_TYPE_PARTY = 3
        private const val ROOM_TYPE_VIDEO = 6

        /**
         * Callers reach the starters through this name.
         */
        @JvmStatic
        val launcher get() = this

        /**
         * Same as start(context, roomUid), so the room opens as a party room.
         */
        @JvmStatic
        fun launch(context: Context?, roomUid: Long) = start(context, roomUid)

        @JvmStatic
        fun intent(context: Context): Intent = Intent(context, AVRoomActivity::class.java)

        /**
         * Defaults to the party type. The result is the same as passing 0 to the three-argument
         * overload.
         */
        @JvmStatic
        fun start(context: Context?, roomUid: Long) {
            start(context, roomUid, ROOM_TYPE_PARTY)
        }

        /**
         * Does nothing when context is null. The flag FLAG_ACTIVITY_NEW_TASK lets a non-activity
         * context start the screen. The slide-up transition is applied only when the caller is an
         * AppCompatActivity, because only an activity can override its pending transition.
         */
        @JvmStatic
        fun start(context: Context?, roomUid: Long, roomType: Int) {
            if (context != null) {
                val intent = Intent(context, AVRoomActivity::class.java)
                intent.putExtra("ROOM_UID", roomUid)
                // A type of 0 is stored as 3. For example, start(ctx, 42, 0) puts ROOM_UID=42 and
                // ROOM_TYPE=3.
                intent.putExtra("ROOM_TYPE", if (roomType == 0) ROOM_TYPE_PARTY else roomType)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
                if (context is AppCompatActivity) {
                    context.overridePendingTransition(R.anim.anim_slide_up, R.anim.anim_none)
                }
            }
        }

        /**
         * Puts no ROOM_TYPE extra, so onCreate reads the party default. The behavior value reaches
         * the party fragment through PriteRixRoomArgs in showPriteRixRoom.
         */
        @JvmStatic
        fun startWithBehavior(context: Context?, roomUid: Long, roomType: Int, behavior: Int) {
            if (context != null) {
                val intent = Intent(context, AVRoomActivity::class.java)
                intent.putExtra("ROOM_UID", roomUid)
                intent.putExtra("ROOM_BEHAVIOR", behavior)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
                if (context is AppCompatActivity) {
                    context.overridePendingTransition(R.anim.anim_slide_up, R.anim.anim_none)
                }
            }
        }

        /**
         * Type 6 makes onCreate and onNewIntent show VideoRoomFragment instead of the party
         * fragment.
         */
        fun startVideoRoom(context: Context?, roomUid: Long) {
            start(context, roomUid, ROOM_TYPE_VIDEO)
        }
    }

    // 房间ID列表
    private val roomUidList = ArrayList<Long>()

    // 是否从最小化进入
    private var enteredFromMinimize = false

    /**
     * Holds roomId, the current user, the live-finished flag, the swipe-guide checks and the fetch
     * for the next batch of room uids.
     */
    private val roomViewModel: AVRoomViewModel by viewModels()
    /**
     * styleFlow is collected in initBackground so that a style change restarts the background
     * video for roomMode 5.
     */
    internal val singingModeSettingsViewModel: SingingModeSettingsViewModel by viewModels()

    private var resumed: Boolean = false
    private var stopped: Boolean = false
    /**
     * Set when refreshRoomBackground is called while the activity is stopped. onResume clears it
     * and replays one refresh with an empty url, which keeps the stored background.
     */
    private var pendingBackgroundRefresh: Boolean = false
    private var swipeSwitchEnabled: Boolean = false
    /**
     * True only after a party room entry succeeds, and reset by a video room entry.
     * setSwipeEnabled prefetches next rooms only while it is true.
     */
    private var backgroundStarted: Boolean = false
    /**
     * True from switchToRoom until entry succeeds, fails, or stops at a password-protected room.
     * While set, canSwitchRoom refuses new swipes, back counts as loading, and a password room is
     * entered silently without the dialog.
     */
    private var switchingRoom = false
    /**
     * Guards against overlapping next-room fetches. While true, drags are damped to 35% and
     * releases snap back.
     */
    private var loadingNextRoomUids = false
    /**
     * Set when a fetch returns no uids. Cleared by setRoomUidList and by any non-empty batch, so
     * prepareNextRoom stops asking at the end of the list.
     */
    private var noMoreNextRooms = false
    /**
     * Throttles refetches to one every 1500 ms, but only while the locked overlay is visible.
     */
    private var lastNextRoomRequestTime = 0L
    /**
     * Start time of the last swipe switch. switchRoomBySwipe ignores any switch less than 800 ms
     * after it.
     */
    private var lastSwitchTime = 0L
    /**
     * Marks that a prefetch was already started for the current list. After that, later entries
     * only fetch when a swiped entry lands on the last uid.
     */
    private var slidingPrefetchPending = false
    private var lockedSwipeView: SwipeLockedView? = null
    private var swipeLoadingView: SwipeLoadingView? = null
    private var swipeGuideView: SwipeGuideView? = null
    private var swipeGuideJob: Job? = null
    private var swipeGuideDemoJob: Job? = null
    private var swipeGuideShowing = false
    /**
     * Gesture state shared by the ACTION_DOWN, ACTION_MOVE and ACTION_UP handling in
     * handleSwipeTouch. swipeStartY is a raw screen Y, so it still works while the container
     * itself is translated.
     */
    private var swipeDragging = false
    private var swipeCancelled = false
    private var swipeStartY = 0f
    /**
     * Position of roomUid in roomUidList. At 0 a downward drag is clamped to zero, so there is
     * never a previous room to reach.
     */
    private var roomListIndex: Int = 0

    // 管理员/嘉宾身份是否被移除
    private var memberRemoved = false

    private lateinit var binding: ActivityChatRoomBinding
    private var roomTitle: String? = null
    private var roomCover: String? = null
    private var roomCoverIsGif: Boolean = false
    /**
     * Read only in onNewIntent. It is sent with the enter request and copied onto the loaded
     * RoomInfo.
     */
    private var canConnectMic: Int = 0
    /**
     * Null when the intent extra is 0, through takeIf, so the enter request carries no seat mode.
     */
    private var videoSeatMode: Int? = null

    private var roomType: Int = ROOM_TYPE_PARTY
    /**
     * Read only in onCreate and passed into the party fragment's args.
     */
    private var roomBehavior: Int = 0
    private var priteRixFragment: PriteRixRoomFragment? = null
    private var liveStreamCreateFragment: LiveStreamCreateFragment? = null
    private var videoRoomFragment: VideoRoomFragment? = null

    private var finishMasterFragment: FinishVideoLiveMasterFragment? = null
    private var finishAudienceFragment: FinishVideoLiveAudienceFragment? = null
    private var passwordDialogFragment: InputPwdDialogFragment? = null

    private var disposable: Disposable? = null
    private var roomInfo: RoomInfo? = null
    private var roomEnterWithOpenRoom: RoomEnterWithOpenRoom? = null

    // 背景动画控制器
    private var backgroundController = VapAnimListener()
    /**
     * Kept so that onActivityResult can forward results to the recharge sheet. Its dismiss
     * callback sets it back to null.
     */
    private var coinRechargeFragment: CoinRechargeFragment? = null

    /**
     * 0 means the current user is creating their own stream, not joining a room.
     */
    private var roomUid = 0L

    private var avatarLayout: RelativeLayout? = null
    private var finishViewStub: ViewStub? = null
    private var avatarContainer: ImageView? = null
    private var nickTextView: TextView? = null
    private var avatarImageView: ImageView? = null
    private var genderImageView: ImageView? = null

    /**
     * Selects the overlay over the swipe container: none, the entering spinner, or the locked
     * notice shown for a password room reached by swiping.
     */
    private enum class SwipeRoomStateTip {
        NONE,
        ENTERING,
        LOCKED
    }

    /**
     * The password was accepted, so join with the open-room data cached by onRoomInfoLoaded.
     * Nothing is joined if that data is absent. The party fragment and the background are
     * refreshed either way.
     */
    override fun onVerifyRoomPwdSuccess() {
        hideStatus()

        roomEnterWithOpenRoom?.let { safeData ->
            mvpPresenter!!.joinRoom(safeData, this)
        }

        priteRixFragment?.let {
            if (it.isAdded) {
                it.onRoomInfoUpdated()
            }
        }
        refreshRoomBackground("")
    }

    /**
     * Close events for other rooms are ignored. Only a match on roomUid finishes the screen.
     */
    override fun onCloseRoom(info: RoomInfo?) {
        if (info != null && info.uid == roomUid) {
            finish()
        }
    }

    override fun onEnterRoomRejected(s: String?) {
        hideStatus()
        toast(s)
        finish()
    }

    /**
     * Releases the shared room data before finishing, so no stale current room survives the
     * blacklist.
     */
    override fun onBeBlacklisted() {
        dismissDialog()
        AvRoomDataManager.get().release()
        toast(getString(R.string.add_black_list))
        finish()
    }

    override fun blackStatusBar(): Boolean {
        return true
    }

    override fun setStatusBar() {
        ImmersionBar.with(this)
            .transparentBar()
            .statusBarDarkFont(false)
            .hideBar(BarHide.FLAG_SHOW_BAR)
            .fullScreen(true)
            .init()
    }

    /**
     * Clears the swipe overlays and flags, then emits event 20 on the chat room stream.
     * onReceiveChatRoomEvent handles 20 by finishing and releasing the room data, and this method
     * also finishes directly.
     */
    override fun onJoinRoomFailed(s: String?) {
        switchingRoom = false
        setSwipeRoomState(false)
        dialogManager?.dismissDialog()
        // Event 20 is handled in onReceiveChatRoomEvent: it finishes the screen when a current
        // room exists and always releases the data.
        IMNetEaseManager.get().chatRoomEventObservable.onNext(RoomEvent().setEvent(20))
        finish()
    }

    /**
     * Click listeners are attached only in showRoomInfoView, on the inflated owner card.
     * home_page_btn opens the owner's profile only when roomInfo is known, and back_btn just
     * finishes.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.back_btn -> {
                finish()
            }
            R.id.home_page_btn -> {
                val realInfo1 = roomInfo
                if (realInfo1 != null) {
                    UserInfoActivity.start(this, realInfo1.uid)
                    finish()
                }
            }
            else -> Unit
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A restored instance does not rebuild the room. It exits and returns before binding is
        // assigned, which is why cancelSwipeGuide checks binding.isInitialized when called from
        // onDestroy.
        if (null != savedInstanceState) {
            exitRoom2()
            return
        }

        binding = ActivityChatRoomBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 滑房手势代理
        binding.avRoomRootContainer.swipeTouchDelegate = object : AvRoomRootContainer.SwipeTouchDelegate {
            // The root container asks canSwipe before handing touch events to handleSwipeTouch. A
            // true return from onSwipeTouch consumes the event.
            override fun canSwipe(): Boolean {
                return canSwitchRoom()
            }

            override fun onSwipeTouch(event: MotionEvent): Boolean {
                return handleSwipeTouch(event)
            }
        }

        // Keeps the keyboard from covering room inputs. The screen-on flag keeps the display awake
        // for the whole session.
        SoftKeyboardAdjuster.install(this)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        roomUid = intent.getLongExtra("ROOM_UID", 0L)
        roomType = intent.getIntExtra("ROOM_TYPE", ROOM_TYPE_PARTY)
        roomBehavior = intent.getIntExtra("ROOM_BEHAVIOR", 0)
        // An intent uid of 0 falls back to the roomId query parameter of the intent's data URI,
        // for deep-link entry.
        roomUid = parseRoomIdFromIntent(roomUid)
        // Finishes the screen with a toast if the user was kicked from this room within the
        // server-given window. onCreate still continues after that call.
        checkKickedFromRoom(roomUid)
        // 暂存当前房间类型
        AvRoomDataManager.get().setCurrentRoomType(roomType)
        roomTitle = intent.getStringExtra("extra_key_room_title")
        roomCover = intent.getStringExtra("extra_key_room_cover")
        roomCoverIsGif = intent.getIntExtra("extra_key_room_cover_is_gif", 0) == 1
        finishViewStub = findViewById(R.id.room_live_finish_view_stub)
        // Uid 0 means the user creates their own stream, so roomId becomes their own uid.
        // Otherwise enteredFromMinimize is true only when the minimized current room has this uid,
        // which makes onRoomInfoLoaded reuse the open session instead of joining again.
        if (roomUid == 0L) {
            // 自己创建房间
            roomViewModel.roomId = roomViewModel.currentUid
            showLiveStreamCreate()
        } else {
            // 加入房间
            roomViewModel.roomId = roomUid

            // 判断是否从最小化状态进入同一房间
            enteredFromMinimize = AvRoomDataManager.get().isMinimize &&
                AvRoomDataManager.get().currentRoomInfo?.let { it.uid == roomUid } ?: false

            // Video rooms get no uid list because swiping is limited to party rooms. A party room
            // starts a new single-item list for swiping.
            if (isVideoRoom()) {
                showVideoRoom()
            } else {
                setRoomUidList(roomUid)
                showPriteRixRoom()
            }
        }
        // Starts loading the gift list as soon as the screen is created. The subscription is tied
        // to mCompositeDisposable.
        fetchGiftList()

        // FLAG_SECURE, which blocks screenshots, is applied only to video rooms entered by someone
        // other than the owner. Outer-tube and official users return before the flag is set, and
        // these returns end onCreate, so no other setup is skipped.
        if (!roomViewModel.isCurrentUser(roomViewModel.roomId)) {
            val isOuterTube = roomViewModel.currentUserInfo?.isOuterTube ?: false
            if (isOuterTube) {
                return
            }
            val isOfficial = roomViewModel.currentUserInfo?.isOfficial ?: false
            if (isOfficial) {
                return
            }

            // 视频房禁止截屏
            if (isVideoRoom()) {
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
                )
            }
        }
    }

    /**
     * Shared exit path for failed entry. Many callers pass their own codes here: -1, -10, -100,
     * -444, -445 and -446 all come from this class.
     */
    override fun enterRoomFail(code: Int, error: String?) {
        switchingRoom = false
        setSwipeRoomState(false)
        dismissDialog()

        // The crash report joins the uid, the IM status, the room uid, the code and the error into
        // one message.
        val userId = CoreManager.get(IAuthCore::class.java).currentUid
        val status = NIMClient.getStatus()
        val msg = "userid: $userId" + "NimStatus: $status" + "join voice-chat-room error ${roomUid} code: $code, error: $error"
        CrashReport.postCatchedException(Exception(msg))

        LogUtil.e(ROOM_MODEL_TAG, "enterRoomFail code: $code, error: $error")
        // Releases the room data before finishing, so the next entry starts from a fresh state.
        AvRoomDataManager.get().release()
        finish()
    }

    // 房间背景更新回调
    @CoreEvent(coreClientClass = IBgClient::class)
    fun bgModify(bgUrl: String?) {
        // A null or empty url keeps the stored background, because refreshRoomBackground only
        // overwrites it with a non-empty value.
        refreshRoomBackground(bgUrl)
    }

    /**
     * Does nothing without a current room or for video rooms, and defers while the activity is
     * stopped. Otherwise the first match wins: themed interactive mode plays a video,
     * truth-or-dare shows a fixed image, a video background plays that video, a custom image is
     * loaded, non-classic/crown/palace rooms and style 1 show the default drawable, and anything
     * else loads a style image. For example, a classic room with style 3 and no custom image ends
     * at the last load.
     */
    fun refreshRoomBackground(bgUrlOrNull: String?) {
        val roomInfo = AvRoomDataManager.get().currentRoomInfo ?: return
        if (roomInfo.isVideoRoom) return
        // Deferred work is replayed once by onResume, so an update while hidden is not lost.
        if (stopped) {
            pendingBackgroundRefresh = true
            return
        }
        // Callers pass "" to re-render the current state without changing the stored url.
        if (!bgUrlOrNull.isNullOrEmpty()) {
            roomInfo.background = bgUrlOrNull
        }
        // 支持主题的互动模式播放视频背景
        if (!roomInfo.isClassicMode && !roomInfo.isCrownMode && !roomInfo.isTruthOrDareMode && roomInfo.isSupportThemeMode) {
            playBackgroundVideo(roomInfo)
            return
        }
        if (roomInfo.isTruthOrDareMode) {
            stopBackgroundVideo()
            // Using the current drawable as placeholder, with dontAnimate, keeps the old picture
            // on screen until the new one is ready, with no blank frame or crossfade.
            GlideApp.with(this)
                .load(getTruthOrDareBackgroundUrl())
                .placeholder(binding.roomBackground.drawable)
                .dontAnimate()
                .into(binding.roomBackground)
            return
        }
        // A video background needs both the flag and a non-empty url. With either missing, the
        // chain falls through to the image cases.
        if (roomInfo.isBackgroundIsVideo && !roomInfo.backgroundVideoUrl.isNullOrEmpty()) {
            playBackgroundVideo(roomInfo)
            return
        }
        stopBackgroundVideo()
        if (!roomInfo.background.isNullOrEmpty()) {
            GlideApp.with(this)
                .load(roomInfo.background)
                .placeholder(binding.roomBackground.drawable)
                .dontAnimate()
                .into(binding.roomBackground)
            return
        }
        // Only classic, crown and palace rooms get style-based images. Every other mode without a
        // custom image shows the default drawable.
        if (!roomInfo.isClassicMode && !roomInfo.isCrownMode && !roomInfo.isPalaceMode) {
            binding.roomBackground.setImageResource(R.drawable.bg_enter_room)
            return
        }
        // Style 1 uses the bundled default drawable instead of a remote image.
        if (roomInfo.roomModeStyle == 1) {
            binding.roomBackground.setImageResource(R.drawable.bg_enter_room)
            return
        }
        // Styles 2 to 4 map to remote images in getRoomModeBackgroundUrl, and any other style uses
        // the style 2 image.
        GlideApp.with(this)
            .load(getRoomModeBackgroundUrl(roomInfo.roomModeStyle))
            .placeholder(binding.roomBackground.drawable)
            .dontAnimate()
            .into(binding.roomBackground)
    }

    /**
     * Records the open room id and the owner uid before the finish fragments read them. Video
     * rooms show the audience finish page, and other rooms show the owner card.
     */
    override fun onRoomFinished(info: RoomEnterWithOpenRoom?) {
        roomViewModel.openRoomId = info?.roomInfo?.roomId
        roomViewModel.masterUid = info?.roomInfo?.uid
        dismissDialog()
        // The audience finish page guards itself with the live-finished flag, so a repeated
        // callback does not stack it.
        if (roomType == ROOM_TYPE_VIDEO) {
            showFinishAudienceView()
            return
        }
        showRoomInfoView()
    }

    /**
     * Adjusts the loaded room info with the title, cover and mic setting from the intent, caches
     * it for the password path, then joins, asks for a password, or reuses the existing session.
     */
    override fun onRoomInfoLoaded(data: RoomEnterWithOpenRoom) {
        val roomInfo = data.roomInfo ?: return

        // A missing intRoomId becomes 0.
        roomInfo.intRoomId = data.intRoomId ?: 0

        // 开播时使用新设置的标题和封面
        if (!roomTitle.isNullOrEmpty() && roomTitle!!.isNotEmpty()) {
            roomInfo.title = roomTitle
        }

        // A GIF cover is stored as the animated avatar and switched on, leaving the static avatar
        // unchanged. A static cover replaces the avatar and clears and disables the GIF.
        if (!roomCover.isNullOrEmpty() && roomCover!!.isNotEmpty()) {
            if (roomCoverIsGif) {
                roomInfo.avatarGif = roomCover
                roomInfo.avatarGifOpen = 1
            } else {
                roomInfo.avatar = roomCover
                roomInfo.avatarGif = null
                roomInfo.avatarGifOpen = 0
            }
        }

        // canConnectMic is 0 unless onNewIntent read the extra, so first launches always send 0.
        roomInfo.setIsCanConnectMic(canConnectMic)
        roomInfo.roomSelnerexNo = data.roomOwnerUserInfo?.selnerexNo?.toString() ?: ""

        // isVideoAuto is copied into the shared video-auth flag before any join, so the join path
        // can read it.
        AvRoomDataManager.get().isVideoAuth = data.isVideoAuto

        this.roomInfo = data.roomInfo
        this.roomEnterWithOpenRoom = data

        // A new join happens when the room was not resumed from minimize and the data manager
        // reports a new room, and always for video rooms. Otherwise the stored info, channel
        // ticket and app id are updated and enterRoomSuccess runs without joining again.
        roomViewModel.openRoomId = roomInfo.roomId

        // 判断是否需要真正加入房间
        if ((!enteredFromMinimize && AvRoomDataManager.get().isEnterNewRoom(roomUid, roomType)) || isVideoRoom()) { // 加入新房间
            // Only other users' rooms ask for a password. The owner joins directly.
            if (roomInfo.isNeedPws && roomInfo.uid != CoreManager.get(IAuthCore::class.java).currentUid) {
                // A room reached by swiping is not interrupted by a dialog. The switch ends, the
                // default background and the LOCKED overlay are shown, and prefetching continues,
                // so the user can keep swiping past it.
                val silentEntry = switchingRoom
                if (silentEntry) {
                    switchingRoom = false
                    showEnterRoomBackground()
                    updateSwipeRoomState(SwipeRoomStateTip.LOCKED)
                    prepareNextRoom(silentEntry)
                } else {
                    showPasswordDialog(roomInfo)
                }
            } else {
                mvpPresenter!!.joinRoom(data, this@AVRoomActivity)
            }
        } else { // 已在该房间中
            // Keeps the running session but replaces its room info, ticket and app id with the
            // fresh data.
            AvRoomDataManager.get().setCurrentRoomInfo(data.roomInfo)
            AvRoomDataManager.get().mChannelTicket = data.channelTicket
            AvRoomDataManager.get().appId = data.appId
            enterRoomSuccess()
        }

        // The fragment is refreshed only while it is attached, since it may have been removed by a
        // switch in progress.
        priteRixFragment?.let {
            if (it.isAdded) {
                it.onRoomInfoUpdated()
            }
        }
        refreshRoomBackground("")
    }

    /**
     * Runs after a join or a session reuse. It dismisses any password dialog, logs analytics,
     * clears the swipe state, starts video or party setup, loads members and then asks the
     * presenter for extra info.
     */
    override fun enterRoomSuccess() {
        // Captured before switchingRoom is cleared below, so the statistic, prefetch and guide
        // still know this entry came from a swipe.
        val silentEntry = switchingRoom
        passwordDialogFragment?.dismiss()
        BranchEvent("enter_room").setCustomerEventAlias("app_event_enter_room").logEvent(this)
        LogUtil.i(TAG, "enterRoomSuccess roomType: $roomType")
        // Counted only for swiped entries.
        if (silentEntry) {
            StatisticManager.get().onEvent("switchroom_slide_times_2210")
        }
        switchingRoom = false
        setSwipeRoomState(false)
        // For video rooms backgroundStarted is false, so enabling swiping later will not prefetch
        // party rooms.
        if (roomType == ROOM_TYPE_VIDEO) {
            backgroundStarted = false

            // 观众进入后显示主播视频
            if (!AvRoomDataManager.get().isRoomOwner) {
                // Audience members set up the engine and bind the owner's remote stream to seat
                // 1's texture, passing the owner uid as an Int. This expects current room info to
                // be set by the join.
                val engine = AgoraRtcEngine
                engine.configRtcEngine(true, false)
                val textureView = videoRoomFragment?.viewBinding?.seatLayout?.seat1?.textureView
                engine.setupRemoteVideo(textureView, AvRoomDataManager.get().currentRoomInfo!!.uid.toInt(), 2)
            }

            videoRoomFragment?.onEnterRoomSuccess()
        } else {
            // Marks party setup done, which lets setSwipeEnabled prefetch and show the guide when
            // swiping is turned on later.
            backgroundStarted = true

            // 初始化背景动效
            initBackground()

            binding.roomFrameView.visibility = View.VISIBLE
            priteRixFragment?.onEnterRoomSuccess()
            // A swiped entry may need more uids when it lands on the last one in the list. See
            // prepareNextRoom.
            prepareNextRoom(silentEntry)
            // The guide appears only on the first, non-swiped entry.
            showSwipeRoomGuideIfNeeded(silentEntry)
        }
        // Member sets are rebuilt for the room just entered, using the current roomUid and
        // roomType.
        fetchRoomMember()

        mvpPresenter!!.loadRoomExtraInfo()
    }

    /**
     * Clears the minimized flag and updates the game-hiding flag. Setting stopped to false before
     * the replay lets refreshRoomBackground actually draw.
     */
    override fun onResume() {
        super.onResume()
        resumed = true
        AvRoomDataManager.get().setMinimize(false)
        AvRoomDataManager.get().setHideGame(RestrictionChecker.isLimited())
        stopped = false
        // Replays at most one refresh deferred while stopped.
        if (pendingBackgroundRefresh) {
            pendingBackgroundRefresh = false
            refreshRoomBackground("")
        }
        // 读取滑动切换房间开关设置
        loadOpenRoomSlidingSwitch()
    }

    /**
     * Clears the resumed flag and hides the keyboard only when the screen is not finishing. The
     * first-enter flag is cleared on every pause.
     */
    override fun onPause() {
        super.onPause()
        // Skipped when finishing, so a closing screen does not touch the keyboard.
        if (!isFinishing) {
            resumed = false
            hideIME()
        }
        AvRoomDataManager.get().setFirstEnterRoom(false)
    }

    override fun onStop() {
        super.onStop()
        // Makes refreshRoomBackground defer drawing until onResume.
        stopped = true
    }

    /**
     * Reuses this screen for another room: fragments are swapped and the intent's title, cover,
     * mic and seat settings are read again. Notification intents are ignored.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Log.e("onNewIntent", "AVRoomActivity - onNewIntent")
        // 通过onNewIntent跳转房间一定是新房间
        enteredFromMinimize = false

        // 来自通知栏消息，不做处理
        val extraKeyFromNotification = intent.getIntExtra("extra_key_from_notification", 0)
        // A notification intent leaves the current room as it is.
        if (extraKeyFromNotification == 1) {
            return
        }

        // 避免出现进入房间UID为0
        val newRoomUid = parseRoomIdFromIntent(intent.getLongExtra("ROOM_UID", 0L), intent)
        // A missing type means party. The new type is applied before the fragments are rebuilt
        // below.
        roomType = intent.getIntExtra("ROOM_TYPE", ROOM_TYPE_PARTY)
        // Resets the flag so showFinishAudienceView can run again for the new room.
        roomViewModel.setLiveFinished(false)
        // Removes the previous room's fragments before roomUid changes, so nothing refers to the
        // old room.
        removeRoomFragments()
        roomUid = newRoomUid
        roomViewModel.roomId = roomUid
        // 暂存当前房间类型
        AvRoomDataManager.get().setCurrentRoomType(roomType)

        roomTitle = intent.getStringExtra("extra_key_room_title")
        roomCover = intent.getStringExtra("extra_key_room_cover")
        roomCoverIsGif = intent.getIntExtra("extra_key_room_cover_is_gif", 0) == 1
        // These two extras are read only here and sent with the next enter request.
        canConnectMic = intent.getIntExtra("extra_key_can_connect_mic", 0)
        // 0 means no seat mode and is passed on as null.
        videoSeatMode = intent.getIntExtra("extra_key_video_seat_mode", 0).takeIf { it != 0 }

        if (isVideoRoom()) {
            showVideoRoom()
        } else {
            setRoomUidList(roomUid)
            showPriteRixRoom()
        }
    }

    /**
     * Forwards results to the recharge sheet while it is open and to the share platform.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        coinRechargeFragment?.onActivityResult(requestCode, resultCode, intent)
        Platform.onActivityResult(requestCode, resultCode, intent)
    }

    /**
     * Clears the overlays and guide jobs, unbinds core events so no callbacks arrive during
     * teardown, then disposes work, removes the party fragment and dismisses the dialog.
     * super.onDestroy runs last.
     */
    override fun onDestroy() {
        removeLockedSwipeView()
        removeEnteringSwipeView()
        cancelSwipeGuide()
        CoreManager.unbind(this)
        disposable?.dispose()

        // The commit allows state loss, because the instance state may already be saved at this
        // point.
        priteRixFragment?.let {
            supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
            priteRixFragment = null
        }

        // dismiss is wrapped in try because a dialog dismissed after the state is saved can throw.
        passwordDialogFragment?.let {
            try {
                it.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            passwordDialogFragment = null
        }
        // Clears pending IM handler messages. Gifts are also cleared on exit.
        IMNetEaseManager.get().clearHandlerMsg()
        AbstractMvpActivity.fixInputMethodManagerLeak(this)

        // 退出房间清除礼物
        CoreManager.get(IGiftCore::class.java).clearGift()

        super.onDestroy()
    }

    override fun finish() {
        super.finish()
    }

    /**
     * Asks the presenter to exit the room, then closes the screen.
     */
    fun exitRoom2() {
        mvpPresenter!!.exitRoom()
        finish()
    }

    /**
     * When no swipe overlay is showing, back goes to the fragment in the main container if it
     * implements BackPressHandler, and is ignored otherwise. With the entering or locked overlay
     * up, back exits the room.
     */
    override fun onBackPressed() {
        // During a switch this counts as loading even before the spinner view is attached.
        val loadingVisible = if (switchingRoom) true else swipeLoadingView?.parent != null
        val lockedVisible = lockedSwipeView?.parent != null
        // The activity itself never finishes in this branch, so the fragment decides what back
        // does.
        if (!loadingVisible && !lockedVisible) {
            val fragment = supportFragmentManager.findFragmentById(R.id.main_container)
            if (fragment is BackPressHandler) {
                fragment.onBackPressed()
            }
            return
        }
        // Leaving from a half-entered or locked room uses the full exit path.
        exitRoom2()
    }

    //-------------------------- netease chat room event listener begin ---------------------------//
    /**
     * 接受聊天室状态通知
     * 被移除，或者权限变更
     */
    override fun onReceiveChatRoomEvent(event: RoomEvent?) {
        // Null events and event 0 are ignored. Other codes with no branch below fall through and
        // do nothing.
        event ?: return
        if (event.event == 0) return
        when (event.event) {
            // 1 reloads roomInfo from the presenter. 2 passes the kick-out reason to
            // handleKickOut.
            1 -> {
                refreshCurrentRoomInfo()
            }
            2 -> {
                handleKickOut(event.reason)
            }
            // Acts only for the current account. 11 adds the admin entry and clears memberRemoved.
            // 12 removes it and sets memberRemoved, which then stops event 23 from removing VIP
            // guests.
            11, 12 -> {
                var roomTip = ""
                //是否针对本人
                if (AvRoomDataManager.get().isMyself(event.account)) {
                    if (event.event == 11) {
                        memberRemoved = false
                        roomTip = getString(R.string.set_room_manager)
                        AvRoomDataManager.get().addAdminMember(event.account.toLong())
                    } else if (event.event == 12) {
                        memberRemoved = true
                        AvRoomDataManager.get().removeManagerMember(event.account.toLong())
                        roomTip = getString(R.string.remove_room_manager)
                    }
                    if (AvRoomDataManager.get().isMyself(event.account) && !TextUtils.isEmpty(roomTip)) {
                        toast(roomTip)
                    }
                }
            }
            // 20 finishes only when a current room exists, but always releases the room data.
            20 -> {
                if (AvRoomDataManager.get().currentRoomInfo != null) {
                    finish()
                }
                AvRoomDataManager.get().release()
            }
            // 172 shows a toast and then uses the common failure path with code -446.
            172 -> {
                ToastUtils2.showShort("enter room fail:-446")
                enterRoomFail(-446, "enter room fail:-446")
            }
            // Unlike 11 and 12, the VIP guest sets change for any account. A 23 is ignored while
            // memberRemoved is set. The toast is shown only for the current account, with a
            // non-empty tip and isShowMsg.
            22, 23 -> {
                var roomTip = ""

                if (event.event == 22) {
                    memberRemoved = false
                    LogUtil.d("tempLog", "RoomEvent.ROOM_VIP_GUEST_ADD, RoomEvent.ROOM_VIP_GUEST_REMOVE")
                    AvRoomDataManager.get().addVipGuestMember(event.account.toLong())
                    roomTip = getString(R.string.set_room_vip_guest)
                } else if (event.event == 23 && !memberRemoved) {
                    // Removal by the user themselves (isInitiative) shows the quit text. Removal
                    // by someone else shows the removed text.
                    AvRoomDataManager.get().removeVipGuestMember(event.account.toLong())
                    roomTip = if (event.isInitiative) {
                        getString(R.string.quit_vip_guest)
                    } else {
                        getString(R.string.remove_vip_guest)
                    }
                }

                //是否针对本人
                if (AvRoomDataManager.get().isMyself(event.account) && !TextUtils.isEmpty(roomTip) && event.isShowMsg) {
                    // Not shown for a 23 skipped by memberRemoved, since roomTip stays empty.
                    toast(roomTip)
                }
            }
            // 86 and 87 end the entry with codes -444 and -445.
            86 -> {
                enterRoomFail(-444, "Token verify Error!")
            }
            87 -> {
                enterRoomFail(-445, "Join channel Failed ; code: ${event.event}")
            }
        }
    }

    /**
     * A failed or broken IM login ends the room through enterRoomFail. A broken network only logs
     * and keeps the room.
     */
    @CoreEvent(coreClientClass = IIMLoginClient::class)
    fun onImLoginFail(errorCode: Int) {
        enterRoomFail(errorCode, "netease ReLogin onImLoginFail ; errorCode : $errorCode")
    }

    @CoreEvent(coreClientClass = IIMLoginClient::class)
    fun onImLoginException(errorMsg: String) {
        enterRoomFail(-100, "netease ReLogin onImLoginException ; errorMsg : $errorMsg")
    }

    @CoreEvent(coreClientClass = IIMLoginClient::class)
    fun onImLoginNetBroken(errorCode: String) {
        LogUtil.i(TAG, "The current network is unstable $errorCode")
    }

    /**
     * Acts only on a refresh re-login. It needs current room info, which would otherwise end the
     * entry with -10, and a presenter, before re-logging into the room.
     */
    @CoreEvent(coreClientClass = IIMLoginClient::class)
    fun onImLoginSuccess(loginInfo: LoginInfo?, refresh: Boolean) {
        if (refresh) {
            val currentRoomInfo = AvRoomDataManager.get().currentRoomInfo
            val channelTicket = AvRoomDataManager.get().mChannelTicket ?: ""
            val appId = AvRoomDataManager.get().appId ?: ""
            if (currentRoomInfo == null) {
                enterRoomFail(-10, "onImLoginSuccess netease ReLogin onImLoginSuccess currentRoomInfo == null ; errorCode : -10")
                LogUtil.e(
                    ROOM_MODEL_TAG,
                    "onImLoginSuccess netease ReLogin onImLoginSuccess currentRoomInfo == null."
                )
                return
            }
            // A blank ticket is only logged. The re-login still runs with an empty ticket.
            if (channelTicket.isBlank()) {
                LogUtil.e(
                    ROOM_MODEL_TAG,
                    "onImLoginSuccess but ${currentRoomInfo.roomId} channelTicket is empty."
                )
            }
            // With no presenter there is nothing to re-login with, so a toast is shown and the
            // room stays as it is.
            if (mvpPresenter == null) {
                toast(R.string.data_error)
                return
            }
            mvpPresenter?.reLoginRoom(appId, channelTicket, currentRoomInfo, this@AVRoomActivity)
        }
    }

    /**
     * Logout reports the exit, releases room data and closes the screen.
     */
    @CoreEvent(coreClientClass = IAuthClient::class)
    fun onLogout() {
        CrashReport.postCatchedException(Exception("用户退出登录，自动退出房间 " + roomUid))
        AvRoomDataManager.get().release()
        finish()
    }

    /**
     * Blocks re-entry into a room the user was just kicked from. The stored record is written by
     * handleKickOut and the window comes from checkKick in seconds. For example, 900 is clamped to
     * 600, giving 600000 ms, and debug builds cap it at 10000 ms.
     */
    private fun checkKickedFromRoom(roomUid: Long) {
        var checkKick = CoreManager.get(VersionsCore::class.java).checkKick()
        // A value below 1 turns the check off.
        if (checkKick >= 1) {
            // 单位秒，最多限制600秒
            if (checkKick > 600) {
                checkKick = 600
            }
            // The record is read as a JSON string with roomUid and time, stored under
            // onKickRoomId.
            val kickJson = SafeJson.fromVarargs(MmkvPrefs.get("onKickRoomId", "") as String)
            val kickRoomId = kickJson.getStringSafe("roomUid")
            val kickTime = kickJson.getStringSafe("time")
            // Compared as strings, since roomUid was stored as a string in handleKickOut.
            if (kickRoomId == roomUid.toString() + "") {
                var curt = checkKick * 1000
                if (BasicConfig.isDebug && curt > 10000) {
                    curt = 10000
                }
                // Finishes only while the kick is still inside the window. An older kick lets the
                // user back in.
                if (System.currentTimeMillis() - AccountUtils.getLong(kickTime) < curt) {
                    toast(getString(R.string.kick_out_room_tip))
                    finish()
                }
            }
        }
    }

    /**
     * A blacklist shows a toast and finishes. An invalid room shows the owner card and stays open.
     * A manager kick reports the kick, records it for checkKickedFromRoom and shows a toast. Any
     * other reason finishes silently.
     */
    private fun handleKickOut(event: ChatRoomKickOutEvent?) {
        if (event == null) return
        val reason = event.reason
        dialogManager?.dismissDialog()
        when (reason) {
            ChatRoomKickOutEvent.ChatRoomKickOutReason.BE_BLACKLISTED -> {
                toast(getString(R.string.add_black_list))
            }
            // Returns before finish, so the inflated owner card stays on screen.
            ChatRoomKickOutEvent.ChatRoomKickOutReason.CHAT_ROOM_INVALID -> {
                showRoomInfoView()
                return
            }
            ChatRoomKickOutEvent.ChatRoomKickOutReason.KICK_OUT_BY_MANAGER -> {
                CrashReport.postCatchedException(
                        Exception(
                                "用户 " + CoreManager.get(IAuthCore::class.java).currentUid + " 被管理员踢出房间 " + roomUid
                        )
                )
                // 记录被踢出的房间和时间
                val safeData = SafeJson()
                // Stored as a string so checkKickedFromRoom can compare it against roomUid as
                // text.
                safeData.put("roomUid", roomUid.toString() + "")
                safeData.put("time", System.currentTimeMillis())
                MmkvPrefs.putSafely("onKickRoomId", safeData.toString() + "")
                toast(getString(R.string.kick_member_by_manager))
            }
            else -> {}
        }
        // Reached by every reason except an invalid room.
        finish()
    }

    @CoreEvent(coreClientClass = IGiftCoreClient::class)
    fun onGiftPastDue() {
        toast(getString(R.string.gift_expired))
    }

    @CoreEvent(coreClientClass = IIMRoomCoreClient::class)
    fun onUpdateMyRoomRoleFail() {
        toast(getString(R.string.operate_too_frequent_tip))
    }

    /**
     * Confirming the low-balance dialog opens the recharge sheet.
     */
    @CoreEvent(coreClientClass = ICommonClient::class)
    fun onRecieveNeedRecharge() {
        dialogManager?.showOkCancelDialog(
            getString(R.string.no_money_tip), true
        ) {
            showCoinRecharge()
        }
    }

    /**
     * A mode change re-renders the background from the updated room info, keeping the stored url.
     */
    @CoreEvent(coreClientClass = IRoomCoreClient::class)
    fun onRoomModeUpdate() {
        refreshRoomBackground("")
    }

    /**
     * Network errors on entry end the room with code -1.
     */
    @CoreEvent(coreClientClass = IIMRoomCoreClient::class)
    fun enterError(error: String) {
        enterRoomFail(-1, "${getString(R.string.room_network_anomaly)}, error: " + error)
    }

    /**
     * Only fills in the owner card once it is inflated. Before that, bindUserInfo returns early.
     */
    @CoreEvent(coreClientClass = IUserClient::class)
    fun onRequestUserInfo(userInfo: UserInfo?) {
        bindUserInfo(userInfo)
    }

    // ============================ view operation begin ================================//
    fun showFinishAudienceView() {
        // Guarded by the live-finished flag so repeat calls do nothing. It clears the room
        // fragments, shows the audience finish page and leaves the room.
        if (roomViewModel.isLiveFinished()) return

        roomViewModel.setLiveFinished(true)
        removeRoomFragments()
        finishAudienceFragment = FinishVideoLiveAudienceFragment.newInstance()
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.main_container,
                finishAudienceFragment!!,
                "FinishVideoLiveAudience"
            )
            .commit()
        // Leaves after the finish page is committed, so the page can still read openRoomId and
        // masterUid.
        mvpPresenter?.leaveRoom()
    }

    /**
     * Has no live-finished guard. It leaves the room first, then replaces the container with the
     * owner finish page.
     */
    fun showFinishMasterView() {
        mvpPresenter?.leaveRoom()
        removeRoomFragments()
        finishMasterFragment = FinishVideoLiveMasterFragment.newInstance()
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.main_container,
                finishMasterFragment!!,
                "FinishVideoLiveMaster"
            )
            .commit()
    }

    /**
     * The room owner gets the broadcasting fragment, and everyone else the viewing one.
     */
    private fun showVideoRoom() {
        if (roomViewModel.isCurrentUser(roomViewModel.roomId)) {
            showMasterVideoRoomFragment()
            return
        }
        showAudienceVideoRoomFragment()
    }

    /**
     * Entry waits until the fragment calls back. Then ensureRoomLoaded runs on IO in the
     * fragment's scope while enterWithOpenRoom starts on the activity side.
     */
    private fun showMasterVideoRoomFragment() {
        val fragment = VideoRoomFragment.newInstance()
        // Because this callback is set before the commit, the fragment decides when the owner
        // actually enters.
        fragment.setOnEnter {
            fragment.lifecycleScope.launch(Dispatchers.IO) {
                fragment.ensureRoomLoaded()
            }
            enterWithOpenRoom()
        }
        videoRoomFragment = fragment
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.main_container, videoRoomFragment!!, "LiveStreamCreateFragment")
            .commit()
    }

    /**
     * Audience entry starts at once, before the fragment is committed. Results arrive through the
     * presenter callbacks.
     */
    private fun showAudienceVideoRoomFragment() {
        val fragment = VideoRoomFragment.newInstance()
        enterWithOpenRoom()
        videoRoomFragment = fragment
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.main_container, videoRoomFragment!!, "LiveStreamCreateFragment")
            .commit()
    }

    /**
     * Shown when roomUid is 0. No enter request is sent from this screen until the fragment
     * triggers it.
     */
    private fun showLiveStreamCreate() {
        liveStreamCreateFragment = LiveStreamCreateFragment.newInstance()
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.main_container, liveStreamCreateFragment!!, "LiveStreamCreateFragment")
            .commit()
    }

    /**
     * Every swipe switch builds a new party fragment. Entry starts only when the fragment calls
     * its enter-room callback.
     */
    private fun showPriteRixRoom() {
        binding.mainContainer.visibility = View.VISIBLE

        val fragment = PriteRixRoomFragment()
        // Always passes the party type. roomBehavior comes from onCreate.
        fragment.setRoomArgs(PriteRixRoomArgs.create(roomUid, ROOM_TYPE_PARTY, roomBehavior))
        fragment.setOnEnterRoom {
            enterWithOpenRoom()
        }
        priteRixFragment = fragment

        supportFragmentManager
            .beginTransaction()
            .replace(R.id.main_container, priteRixFragment!!, PriteRixRoomFragment.fragmentTag())
            .commit()
    }

    /**
     * Used for a locked room reached by swiping, so the previous room's video or image does not
     * stay behind.
     */
    private fun showEnterRoomBackground() {
        stopBackgroundVideo()
        binding.roomBackground.setImageResource(R.drawable.bg_enter_room)
    }

    /**
     * Sets up the background player and starts a collector that runs while the screen is at least
     * STARTED.
     */
    private fun initBackground() {
        // A very large loop count keeps the background video repeating.
        binding.backgroundVapView.setLoop(99999)
        binding.backgroundVapView.setAnimListener(backgroundController)
        lifecycleScope.launch {
            // Collection stops on STOPPED and restarts on STARTED with the latest style.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // 唱歌模式风格变化时刷新背景视频
                singingModeSettingsViewModel.styleFlow.collect {
                    val info = AvRoomDataManager.get().currentRoomInfo
                    // Only roomMode 5 chooses its video by style. Video rooms never get a
                    // background video.
                    if (info != null && info.roomMode == 5 && !info.isVideoRoom) {
                        startBackgroundVap(info)
                    }
                }
            }
        }
    }

    /**
     * Non-positive uids are ignored and the old list is kept. Otherwise the list restarts with
     * this room at index 0 and the end and prefetch flags are reset.
     */
    private fun setRoomUidList(roomUid: Long) {
        if (roomUid <= 0) return
        roomUidList.clear()
        roomUidList.add(roomUid)
        roomListIndex = 0
        noMoreNextRooms = false
        slidingPrefetchPending = false
    }

    /**
     * The RTC engine loads on IO first. requestRoomEnter then runs on the main thread, so
     * presenter callbacks start from the UI thread.
     */
    private fun enterWithOpenRoom() {
        lifecycleScope.launch(Dispatchers.IO) {
            RtcEngineComponent.loadRtcEngine()
            withContext(Dispatchers.Main) {
                requestRoomEnter()
            }
        }
    }

    /**
     * Read on IO with a default of true, and applied on the main thread at every resume.
     */
    private fun loadOpenRoomSlidingSwitch() {
        lifecycleScope.launch(Dispatchers.IO) {
            // 获取房间滑动切换开关设置
            val enable = MmkvPrefs.get("KEY_OPEN_ROOM_SLIDING", true) as Boolean

            withContext(Dispatchers.Main) {
                setSwipeEnabled(enable)
            }
        }
    }

    /**
     * Kept in a field until dismissed, so onActivityResult can reach it.
     */
    private fun showCoinRecharge() {
        val fragment = CoinRechargeFragment()
        fragment.onDialogDismiss = {
            coinRechargeFragment = null
        }
        coinRechargeFragment = fragment
        fragment.show(supportFragmentManager, "CoinRechargeFragment")
    }

    /**
     * Skipped when the screen is closing. If show throws, the room is exited. Confirm sends the
     * password to the presenter, whose success arrives in onVerifyRoomPwdSuccess, and close exits
     * the room.
     */
    private fun showPasswordDialog(info: RoomInfo) {
        if (isFinishing || isDestroyed) {
            return
        }
        passwordDialogFragment = InputPwdDialogFragment.create(
            getString(R.string.input_pwd),
            info.roomPwd
        )
        // show is wrapped in try because it can throw when the fragment manager state is already
        // saved.
        try {
            passwordDialogFragment?.show(supportFragmentManager, "pwdDialog")
        } catch (e: Exception) {
            exitRoom2()
        }
        // The callbacks are set after show, on the same instance, which is kept in
        // passwordDialogFragment until confirmed or closed.
        passwordDialogFragment?.setConfirmCallback { pws ->
            passwordDialogFragment?.dismiss()
            passwordDialogFragment = null
            showLoading()
            mvpPresenter!!.verifyRoomPwd(pws, info.uid.toString())
        }
        // Closing without a password leaves the room entirely.
        passwordDialogFragment?.setCloseCallback {
            passwordDialogFragment?.dismiss()
            passwordDialogFragment = null
            // 未输入密码，退出房间
            exitRoom2()
        }
    }

    /**
     * Inflates the owner card from its stub on first use only. The room data is released whether
     * or not roomInfo exists.
     */
    private fun showRoomInfoView() {
        if (roomInfo != null) {
            // The stub can be inflated once, so later calls reuse the cached views.
            if (avatarLayout == null) {
                val layout = binding.userInfoViewStub.viewStub!!.inflate() as RelativeLayout
                avatarLayout = layout
                avatarImageView = layout.findViewById(R.id.user_avatar_circle_image_view)
                avatarContainer = avatarLayout!!.findViewById(R.id.user_avatar_container)
                nickTextView = avatarLayout!!.findViewById(R.id.nick_text_view)
                genderImageView = avatarLayout!!.findViewById(R.id.iv_gender)
            }
            avatarLayout!!.visibility = View.VISIBLE
            avatarLayout!!.findViewById<View>(R.id.home_page_btn).setOnClickListener(this)
            avatarLayout!!.findViewById<View>(R.id.back_btn).setOnClickListener(this)
            bindUserInfo(CoreManager.get(IUserCore::class.java).getCacheUserInfoByUid(roomInfo!!.uid))
        }
        // The room data is released here even when the card is shown, so the room is treated as
        // left.
        AvRoomDataManager.get().release()
    }

    /**
     * Also dismisses any password dialog, so every path that dismisses the dialog here closes it.
     */
    override fun dismissDialog() {
        super.dismissDialog()
        passwordDialogFragment?.dismiss()
    }

    /**
     * Does nothing until the card views exist. Null info shows the placeholder avatar only, and
     * otherwise the avatar, nick and gender are filled in.
     */
    private fun bindUserInfo(userInfo: UserInfo?) {
        if (avatarContainer == null) return
        val avatarView = avatarImageView ?: return
        if (nickTextView == null) return
        if (userInfo == null) {
            avatarView.setImageResource(R.drawable.ic_no_avatar)
        } else {
            ImageLoadUtils.loadCircleImage(
                this,
                userInfo.avatar,
                avatarImageView,
                R.drawable.ic_no_avatar
            )
            nickTextView!!.text = userInfo.nick
            // Gender 1 shows the male icon, and every other value shows the female icon.
            if (userInfo.gender == 1) {
                genderImageView!!.setImageResource(R.drawable.icon_mic_male)
            } else {
                genderImageView!!.setImageResource(R.drawable.icon_mic_female)
            }
        }
    }

    private fun fetchGiftList() {
        GiftService.shared.fetchGiftListAdvanced()
            .subscribeSafely(
                { LogUtil.d(TAG, "fetchGiftListAdvanced: $it") },
                { LogUtil.e(TAG, "fetchGiftListAdvanced: " + it.localizedMessage) }
            )
            .addTo(mCompositeDisposable)
    }

    /**
     * Rebuilds the admin and VIP guest sets for roomUid and roomType, inside a map step, and logs
     * the counts and time taken. Errors are only logged.
     */
    private fun fetchRoomMember() {
        RoomRepository.getInstance().getRoomMembers(roomUid, roomType)
            .map { roomMemberResult ->
                val start = System.currentTimeMillis()
                // Clearing first keeps members from a previous room out of the new sets.
                AvRoomDataManager.get().clearMembers()
                if (!roomMemberResult.admin.isNullOrEmpty()) {
                    AvRoomDataManager.get().addAdminMembers(roomMemberResult.admin!!)
                }
                if (!roomMemberResult.member.isNullOrEmpty()) {
                    AvRoomDataManager.get().addVipGuestMembers(roomMemberResult.member!!)
                }
                val cost = System.currentTimeMillis() - start
                LogUtil.d(
                    TAG,
                    "fetchRoomMember member count:" + roomMemberResult.member?.size +
                        ", admin count: " + roomMemberResult.admin?.size + ", measureTimeMillis: " + cost
                )
                roomMemberResult
            }
            .subscribeSafely({}, { LogUtil.e(TAG, it.localizedMessage) })
            .addTo(mCompositeDisposable)
    }

    /**
     * Sends the enter request with the intent's title and cover. The cover goes to the static slot
     * or the GIF slot, so with roomCoverIsGif true the sixth argument is null and the eighth is
     * the cover.
     */
    private fun requestRoomEnter() {
        // Resets the game-center room id before each entry.
        AvRoomDataManager.get().roomId4GameCenter = 0L
        mvpPresenter!!.enterRoom(
            roomUid,
            roomType,
            "",
            0,
            roomTitle,
            if (!roomCoverIsGif) roomCover else null,
            canConnectMic,
            if (roomCoverIsGif) roomCover else null,
            videoSeatMode
        )
    }

    /**
     * A non-zero uid is returned as it is. With 0 and a data URI whose roomId query is 123, the
     * result is 123. A missing or non-numeric query is caught and gives 0, and no URI gives 0.
     */
    private fun parseRoomIdFromIntent(roomUid: Long, intent: Intent = this.intent): Long {
        if (roomUid != 0L) {
            return roomUid
        }
        val data = intent.data ?: return 0L
        return try {
            data.getQueryParameter("roomId")!!.toLong()
        } catch (e: Exception) {
            LogUtil.e("获取房间ID异常$e")
            0L
        }
    }

    /**
     * Styles 2, 3 and 4 each have an image, and any other value uses the style 2 image.
     */
    private fun getRoomModeBackgroundUrl(style: Int): String {
        return when (style) {
            2 -> "https://res.voiceroom.example/base_resource/image/bg_room_mode_style_mystery.webp"
            3 -> "https://res.voiceroom.example/base_resource/image/bg_room_mode_style_luxury_car.webp"
            4 -> "https://res.voiceroom.example/base_resource/image/bg_room_mode_style_oil_tycoon.webp"
            else -> "https://res.voiceroom.example/base_resource/image/bg_room_mode_style_mystery.webp"
        }
    }

    private fun getTruthOrDareBackgroundUrl(): String {
        return "https://res.voiceroom.example/base_resource/image/bg_room_mode_truth_or_dare.webp"
    }

    /**
     * After any playback failure, every later request only stops the player. playFailed is never
     * set back to false in this class.
     */
    private fun playBackgroundVideo(info: RoomInfo) {
        if (backgroundController.isPlayFailed()) {
            binding.backgroundVapView.stopPlay()
            return
        }
        startBackgroundVap(info)
    }

    /**
     * Marks the controller active and shows the view. Modes 2, 3 and 5 use local base-resource
     * files, with mode 5 picked by style, and other modes use the room's video url. Playback
     * restarts only when the url changes.
     */
    private fun startBackgroundVap(info: RoomInfo) {
        backgroundController.setActive(true)
        binding.backgroundVapView.visibility = View.VISIBLE
        // A null room url returns after the view is already shown, leaving it showing whatever
        // played before.
        val backgroundVideoUrl = when (info.roomMode) {
            2 -> BaseResourceManager.getBaseDir() + "bg-room-mode-birthday.mp4"
            3 -> BaseResourceManager.getBaseDir() + "bg-room-mode-party.mp4"
            5 -> when (info.roomModeStyle) {
                2 -> BaseResourceManager.getBaseDir() + "bg-room-mode-singing-lyric.mp4"
                3 -> BaseResourceManager.getBaseDir() + "bg-room-mode-singing-rock.mp4"
                else -> BaseResourceManager.getBaseDir() + "bg-room-mode-singing-classic.mp4"
            }
            else -> info.backgroundVideoUrl ?: return
        }
        // Skipping the same url keeps a running loop from restarting when the background is
        // refreshed.
        if (!backgroundController.isCurrentUrl(backgroundVideoUrl)) {
            backgroundController.setCurrentUrl(backgroundVideoUrl)
            lifecycleScope.launch {
                val file = withContext(Dispatchers.IO) {
                    BaseResourceManager.getResourceFile(backgroundVideoUrl)
                }
                // The check again after loading on IO drops a stale file when the url changed or
                // was cleared meanwhile.
                if (file != null && backgroundController.isCurrentUrl(backgroundVideoUrl)) {
                    binding.backgroundVapView.startPlay(file)
                }
            }
        }
    }

    /**
     * Clearing the url makes the next start load again, and inactive makes onFailed leave the view
     * alone.
     */
    private fun stopBackgroundVideo() {
        backgroundController.setActive(false)
        backgroundController.setCurrentUrl(null)
        binding.backgroundVapView.stopPlay()
        binding.backgroundVapView.visibility = View.GONE
    }

    /**
     * Reloads roomInfo from the presenter and dismisses any open dialog, including the password
     * dialog.
     */
    private fun refreshCurrentRoomInfo() {
        roomInfo = mvpPresenter?.currentRoomInfo
        dismissDialog()
    }

    /**
     * Turning swiping off cancels the guide. Turning it on from off after a party entry prefetches
     * next rooms and may show the guide, while repeated true calls from onResume do nothing more.
     */
    internal fun setSwipeEnabled(enabled: Boolean) {
        val wasEnabled = swipeSwitchEnabled
        swipeSwitchEnabled = enabled
        if (!enabled) {
            cancelSwipeGuide()
            return
        }
        // wasEnabled makes this run only on the change from off to on.
        if (!wasEnabled && backgroundStarted && roomType == ROOM_TYPE_PARTY) {
            prepareNextRoom(false)
            showSwipeRoomGuideIfNeeded(false)
        }
    }

    /**
     * Creates the spinner once, attaches it if it is detached, hides the room frame and plays the
     * loading animation.
     */
    private fun showEnteringSwipeView() {
        val container = binding.swipeRoomContainer
        // The view is reused across switches through swipeLoadingView.
        val loadingView = swipeLoadingView ?: SwipeLoadingView(this, null).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = android.view.Gravity.CENTER
            }
            swipeLoadingView = this
        }
        if (loadingView.parent == null) {
            container.addView(loadingView)
        }

        // Hiding the room frame keeps the previous room's content from showing under the spinner.
        binding.roomFrameView.visibility = View.GONE
        loadingView.visibility = View.VISIBLE
        swipeLoadingView?.icon?.setAnimation("room-swipe-loading.json")
        swipeLoadingView?.icon?.playAnimation()
    }

    /**
     * Same reuse pattern as the spinner, used when a swipe lands on a password room.
     */
    private fun showLockedSwipeView() {
        val container = binding.swipeRoomContainer
        val lockedView = lockedSwipeView ?: SwipeLockedView(this).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = android.view.Gravity.CENTER
            }
            lockedSwipeView = this
        }
        if (lockedView.parent == null) {
            container.addView(lockedView)
        }

        binding.roomFrameView.visibility = View.GONE
        lockedView.visibility = View.VISIBLE
    }

    /**
     * Only on a first, non-swiped entry with swiping on and no guide showing. The async result is
     * checked again against a live party screen.
     */
    private fun showSwipeRoomGuideIfNeeded(switched: Boolean) {
        if (!switched && !swipeGuideShowing && !isVideoRoom() && swipeSwitchEnabled) {
            // hideRoomSwipeGuide is called before showing, inside the positive result.
            roomViewModel.checkRoomSwipeGuide { show ->
                if (show && !isFinishing && !isDestroyed && roomType == ROOM_TYPE_PARTY) {
                    roomViewModel.hideRoomSwipeGuide()
                    showSwipeRoomGuideView()
                }
            }
        }
    }

    /**
     * Adds the guide to the root container and starts the demo loop. The guide closes after 10 s
     * or on any touch or click.
     */
    private fun showSwipeRoomGuideView() {
        // The guide sits on the root, not on the swipe container the demo moves, so it stays still
        // while the demo plays.
        val container = binding.avRoomRootContainer
        val guideView = swipeGuideView ?: SwipeGuideView(this).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = android.view.Gravity.CENTER
            }
            // Consuming every touch keeps a tap on the guide from reaching the room below.
            setOnTouchListener { _, _ ->
                cancelSwipeGuide()
                true
            }
            setOnClickListener { cancelSwipeGuide() }
            swipeGuideView = this
        }
        if (guideView.parent == null) {
            container.addView(guideView)
        }

        swipeGuideShowing = true
        binding.roomFrameView.visibility = View.VISIBLE
        guideView.visibility = View.VISIBLE
        guideView.icon.setAnimation("swipe-room-guide.json")
        guideView.icon.playAnimation()
        startSwipeRoomGuideDemo()

        // 10秒后自动关闭引导
        swipeGuideJob?.cancel()
        // Any earlier timer is cancelled above, so only one auto-close is pending.
        swipeGuideJob = lifecycleScope.launch {
            delay(10_000L)
            cancelSwipeGuide()
        }
    }

    /**
     * Repeats up, back, down, back while the guide shows. Each 360 ms animation is followed by a
     * 580 ms wait, so one cycle is 4 × 580 = 2320 ms.
     */
    private fun startSwipeRoomGuideDemo() {
        swipeGuideDemoJob?.cancel()
        // 80 dp is 240 px at density 3.
        val swipeDistance = dpToPx(80f)
        swipeGuideDemoJob = lifecycleScope.launch {
            // The loop ends once cancelSwipeGuide clears swipeGuideShowing or the screen closes,
            // and also when the job is cancelled.
            while (swipeGuideShowing && !isFinishing && !isDestroyed) {
                animateSwipeTranslation(-swipeDistance, 360L, null)
                delay(580L)
                animateSwipeTranslation(0f, 360L, null)
                delay(580L)
                animateSwipeTranslation(swipeDistance, 360L, null)
                delay(580L)
                animateSwipeTranslation(0f, 360L, null)
                delay(580L)
            }
        }
    }

    /**
     * Clears the flag, both jobs, any running translation and the guide view. The binding check
     * covers onDestroy after an early return in onCreate, and all of it is wrapped in try.
     */
    private fun cancelSwipeGuide() {
        try {
            swipeGuideShowing = false
            swipeGuideJob?.cancel()
            swipeGuideJob = null
            swipeGuideDemoJob?.cancel()
            swipeGuideDemoJob = null
            // Resetting translationY undoes a demo that was stopped mid-move.
            if (this::binding.isInitialized) {
                binding.swipeRoomContainer.animate().cancel()
                binding.swipeRoomContainer.translationY = 0f
                swipeGuideView?.icon?.pauseAnimation()
                swipeGuideView?.let { guideView ->
                    (guideView.parent as? FrameLayout)?.removeView(guideView)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Pauses the animation and detaches the view. It is kept for reuse.
     */
    private fun removeEnteringSwipeView() {
        swipeLoadingView?.icon?.pauseAnimation()
        swipeLoadingView?.let { view ->
            (view.parent as? FrameLayout)?.removeView(view)
        }
    }

    /**
     * Detaches the locked view, which canSwitchRoom then reads as no longer locked.
     */
    private fun removeLockedSwipeView() {
        lockedSwipeView?.let { view ->
            (view.parent as? FrameLayout)?.removeView(view)
        }
    }

    /**
     * Moves the swipe container to targetY with deceleration, 240 ms by default. endAction runs
     * after the move, and later animations cancel earlier ones.
     */
    private fun animateSwipeTranslation(targetY: Float, durationMs: Long = 240L, endAction: (() -> Unit)?) {
        binding.swipeRoomContainer.animate()
            .translationY(targetY)
            .setInterpolator(DecelerateInterpolator())
            .setDuration(durationMs)
            .withEndAction { endAction?.invoke() }
            .start()
    }

    /**
     * Every state change cancels the guide first, so it never overlaps an overlay.
     */
    private fun updateSwipeRoomState(tip: SwipeRoomStateTip) {
        // NONE detaches both overlays. LOCKED and ENTERING each show one and detach the other.
        cancelSwipeGuide()
        when (tip) {
            SwipeRoomStateTip.NONE -> {
                removeLockedSwipeView()
                removeEnteringSwipeView()
            }
            SwipeRoomStateTip.LOCKED -> {
                showLockedSwipeView()
                removeEnteringSwipeView()
            }
            SwipeRoomStateTip.ENTERING -> {
                removeLockedSwipeView()
                showEnteringSwipeView()
            }
        }
    }

    /**
     * entering true shows the spinner, and false clears both overlays.
     */
    private fun setSwipeRoomState(entering: Boolean) {
        if (entering) {
            updateSwipeRoomState(SwipeRoomStateTip.ENTERING)
        } else {
            updateSwipeRoomState(SwipeRoomStateTip.NONE)
        }
    }

    /**
     * Tracks a vertical drag and moves the swipe container with it. Moves are consumed only after
     * the slop is passed, and release hands off to onSwipeReleased.
     */
    private fun handleSwipeTouch(event: MotionEvent): Boolean {
        val container = binding.swipeRoomContainer
        when (event.actionMasked) {
            // DOWN only records the start, so taps and child touches pass through.
            MotionEvent.ACTION_DOWN -> {
                swipeDragging = false
                swipeCancelled = false
                swipeStartY = event.rawY
                return false
            }
            MotionEvent.ACTION_MOVE -> {
                // Once the fragment has claimed the gesture, the rest of it is ignored.
                if (swipeCancelled) return false
                var deltaY = event.rawY - swipeStartY
                // The slop is 8 dp, 24 px at density 3. The fragment is asked once per gesture
                // whether the room can swipe at that point in this direction.
                if (!swipeDragging && abs(deltaY) > dpToPx(8f)) {
                    val swipeUp = deltaY < 0f
                    // 房间内容自身需要处理该滑动时放弃切换
                    if (priteRixFragment?.canSwipeRoom(event.rawX, event.rawY, swipeUp) == false) {
                        swipeCancelled = true
                        return false
                    }
                    swipeDragging = true
                }
                if (!swipeDragging) return false
                // With a height of 2000 px, range is 1700. A drag of -300 moves -300, and while
                // loading it moves -105, limited to ±595.
                val range = container.height * 0.85f
                // 第一个房间不能向下滑
                if (roomListIndex == 0 && deltaY > 0f) {
                    deltaY = 0f
                }
                // Damped only while a batch of next rooms is loading.
                container.translationY = if (loadingNextRoomUids) {
                    // 加载下一批房间时只允许轻微阻尼
                    (deltaY * 0.35f).coerceIn(-range * 0.35f, range * 0.35f)
                } else {
                    deltaY.coerceIn(-range, range)
                }
                // A consumed MOVE keeps children from scrolling during a room drag.
                return true
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // Clears the flag so the next gesture starts fresh. The event is not consumed.
                if (swipeCancelled) {
                    swipeCancelled = false
                    return false
                }
                if (!swipeDragging) return false
                swipeDragging = false
                // Decided from where the container ended up, not from the finger position.
                onSwipeReleased(container.translationY)
                return true
            }
        }
        return false
    }

    /**
     * While loading it snaps back. Past 120 dp (360 px at density 3) upward it goes to the next
     * room, past 120 dp downward to the previous one, and otherwise it snaps back.
     */
    private fun onSwipeReleased(translationY: Float) {
        if (loadingNextRoomUids) {
            animateSwipeTranslation(0f, endAction = null)
            return
        }
        // A downward release at index 0 never reaches this threshold, because the drag was clamped
        // to 0.
        val threshold = dpToPx(120f)
        when {
            translationY <= -threshold -> swipeToNextRoom()
            translationY >= threshold -> animateSwipeOut(forward = false)
            else -> animateSwipeTranslation(0f, endAction = null)
        }
    }

    /**
     * Slides out only when a next uid is already loaded. A toast marks the end of the list, and
     * every other case snaps back.
     */
    private fun swipeToNextRoom() {
        when {
            roomListIndex + 1 < roomUidList.size -> {
                animateSwipeOut(true)
            }
            loadingNextRoomUids -> {
                animateSwipeTranslation(0f, endAction = null)
            }
            noMoreNextRooms -> {
                animateSwipeTranslation(0f, endAction = null)
                ToastUtils2.showShort(getString(R.string.swipe_room_reached_the_end))
            }
            else -> {
                animateSwipeTranslation(0f, endAction = null)
            }
        }
    }

    /**
     * Slides the container a full height up or down. The room switches in the end action and the
     * translation resets so the new room starts in place.
     */
    private fun animateSwipeOut(forward: Boolean) {
        val container = binding.swipeRoomContainer
        val height = container.height.toFloat()
        val targetY = if (forward) -height else height
        animateSwipeTranslation(targetY, endAction = {
            switchRoomBySwipe(forward)
            container.translationY = 0f
        })
    }

    /**
     * Ignores switches within 800 ms of the last one. The index is checked against the list bounds
     * before switching.
     */
    private fun switchRoomBySwipe(forward: Boolean) {
        if (System.currentTimeMillis() - lastSwitchTime < 800) return
        if (forward) {
            val nextIndex = roomListIndex + 1
            if (nextIndex < roomUidList.size) {
                val uid = roomUidList[nextIndex]
                switchToRoom(uid, nextIndex)
            }
        } else {
            val prevIndex = roomListIndex - 1
            if (prevIndex >= 0) {
                val uid = roomUidList[prevIndex]
                switchToRoom(uid, prevIndex)
            }
        }
    }

    /**
     * Ignores invalid uids and the current room. It marks the switch, moves the index, shows the
     * spinner, forces the party type and rebuilds the party fragment, whose callback starts entry.
     */
    private fun switchToRoom(newRoomUid: Long, newIndex: Int) {
        // Swiping to the room already shown does nothing.
        if (newRoomUid <= 0L || newRoomUid == roomUid) return
        switchingRoom = true
        // Clears the intent title and cover so onRoomInfoLoaded does not copy the first room's
        // values onto this one.
        roomCover = null
        roomTitle = null
        lastSwitchTime = System.currentTimeMillis()
        roomListIndex = newIndex
        setSwipeRoomState(true)
        roomViewModel.setLiveFinished(false)
        roomType = ROOM_TYPE_PARTY
        roomUid = newRoomUid
        roomViewModel.roomId = roomUid
        AvRoomDataManager.get().setCurrentRoomType(roomType)
        removeRoomFragments()
        showPriteRixRoom()
    }

    /**
     * Removes every room fragment in one transaction. Only the party and create-stream references
     * are cleared here.
     */
    private fun removeRoomFragments() {
        val tx = supportFragmentManager.beginTransaction()
        priteRixFragment?.let { tx.remove(it) }
        videoRoomFragment?.let { tx.remove(it) }
        liveStreamCreateFragment?.let { tx.remove(it) }
        liveStreamCreateFragment = null
        finishAudienceFragment?.let { tx.remove(it) }
        tx.commit()
        // Cleared so canSwitchRoom and later callbacks do not touch the removed fragment.
        priteRixFragment = null
        liveStreamCreateFragment = null
    }

    /**
     * Prefetches more room uids while swiping is on. The first call for a list fetches and sets
     * the pending flag, and later calls fetch only when a swiped entry reaches the last uid and
     * the end has not been reported.
     */
    private fun prepareNextRoom(silentEntry: Boolean) {
        if (!swipeSwitchEnabled) return
        val requested = slidingPrefetchPending
        // 滑动进入的房间已是列表末尾时需要继续加载
        val reachedEnd = silentEntry && roomListIndex >= roomUidList.size - 1 && !noMoreNextRooms
        // !requested at the end sets the flag only on the first successful request.
        if ((!requested || reachedEnd) && loadNextRoomUidsFromServer(roomUid) && !requested) {
            slidingPrefetchPending = true
        }
    }

    /**
     * Returns false when throttled, for an invalid uid, for video rooms, or while a fetch is in
     * flight. Otherwise it marks loading and fetches. Success appends the uids, and failure only
     * clears the loading flag.
     */
    private fun loadNextRoomUidsFromServer(currentRoomUid: Long): Boolean {
        val now = System.currentTimeMillis()
        val lockedView = lockedSwipeView
        // Repeated swipes past a locked room would otherwise refetch again and again.
        if (lockedView != null && lockedView.visibility == View.VISIBLE && now - lastNextRoomRequestTime < 1500L) {
            return false
        }
        // At most one request is in flight, thanks to loadingNextRoomUids.
        if (currentRoomUid <= 0L || isVideoRoom() || loadingNextRoomUids) return false
        lastNextRoomRequestTime = now
        loadingNextRoomUids = true
        roomViewModel.fetchNextRoomList(
            currentRoomUid,
            { nextRoomUids ->
                loadingNextRoomUids = false
                // Null or empty marks the end, and a non-empty batch clears it again in
                // addNextRoomUids.
                noMoreNextRooms = nextRoomUids.isNullOrEmpty()
                addNextRoomUids(nextRoomUids.orEmpty())
            },
            {
                // A failure leaves noMoreNextRooms as it was, so a later call can try again.
                loadingNextRoomUids = false
            }
        )
        return true
    }

    /**
     * Appends positive uids in server order. Duplicates are not filtered.
     */
    private fun addNextRoomUids(source: List<Long>) {
        if (source.isEmpty()) return
        noMoreNextRooms = false
        source.forEach {
            if (it > 0) roomUidList.add(it)
        }
    }

    private fun isVideoRoom(): Boolean = roomType == ROOM_TYPE_VIDEO

    /**
     * Swiping needs an open party room with swiping on, no guide, no switch in progress, and the
     * party fragment, or nothing, in the main container. With no party fragment it is allowed only
     * while the locked overlay is attached.
     */
    private fun canSwitchRoom(): Boolean {
        // 其他Fragment显示在主容器时不支持滑动切换
        val fragment = supportFragmentManager.findFragmentById(R.id.main_container)
        // Finish pages or the create-stream page in the container stop swiping.
        val isPriteRixFragment = fragment == null || fragment == priteRixFragment
        if (!isFinishing && !isDestroyed && swipeSwitchEnabled && roomUid > 0L && !isVideoRoom() &&
            !swipeGuideShowing && !switchingRoom && isPriteRixFragment
        ) {
            // Covers a password room reached by swiping, where the locked overlay lets the user
            // swipe on.
            if (priteRixFragment == null && lockedSwipeView?.parent == null) {
                return false
            }
            return true
        }
        return false
    }

    /**
     * Converts dp to px with the display density, for example 8 dp × 3 = 24 px.
     */
    private fun dpToPx(dp: Float): Float {
        return dp * resources.displayMetrics.density
    }

    /**
     * Keeps the background player's state: whether playback is wanted, the url last asked for, and
     * whether any playback failed.
     */
    private inner class VapAnimListener : IAnimListener {
        private var active = false
        private var currentUrl: String? = null
        /**
         * Set in onFailed and never cleared here, so playBackgroundVideo stops trying after one
         * failure.
         */
        private var playFailed = false

        fun isPlayFailed(): Boolean = playFailed

        fun isCurrentUrl(url: String?): Boolean = currentUrl == url

        fun setCurrentUrl(url: String?) {
            currentUrl = url
        }

        fun setActive(active: Boolean) {
            this.active = active
        }

        override fun onVideoStart() {}

        override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {}

        override fun onVideoComplete() {}

        override fun onVideoDestroy() {}

        /**
         * Marks the failure, then stops the view only while a background video is wanted.
         */
        override fun onFailed(errorType: Int, errorMsg: String?) {
            playFailed = true
            if (active) {
                // runOnUiThread runs stopPlay at once on the main thread and posts it from any
                // other thread.
                runOnUiThread { binding.backgroundVapView.stopPlay() }
            }
        }
    }
}
