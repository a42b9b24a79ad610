/*
 * Runs the app's main screen after login: it hosts five tab fragments under fixed tags and routes
 * launch intents, pushes and notification taps to rooms, chats, profiles or web pages. It also
 * chains the start-up dialogs. onCreate wires the views, IM listeners, theme download and flow
 * observers, and the first onResume after onCreate runs onAfterLogin, which handles the intent,
 * checks the version and starts the presenter's loads and the MainHandler timers. The presenter's
 * showCountry callback starts a dialog chain (country, birthday, newcomer sign-in, daily sign-in,
 * activity banner) whose later steps are started from dismissal callbacks. CoreEvent and EventBus
 * handlers feed the full-service banner, unread badges and room state, and onDestroy removes the
 * listeners and queued messages.
 */
package com.pelridor.selnerex

import activitystack.ActivityStack
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import appcache.AppCache
import backpress.BackPressHandler
import androidx.appcompat.app.AppCompatDialog as BaseDialog
import obterix.HappyBirthdayTipsDialog as BirthdayDialog
import obterix.HappyBirthdayTipsDialogDelegate as BirthdayDialogListener
import app.user.preload.UserIntroductionPreloadModel as BirthdayInfo
import obterix.toPreloadModel
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ZipUtils
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.util.Base64Utils
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import com.fenrovio.mobile.XChatApplication
import com.jakewharton.rxrelay2.BehaviorRelay
import com.qualerix.library_utils.log.LogUtil
import com.netease.nim.uikit.NimUIKit
import com.netease.nim.uikit.NimUIKitExt
import com.netease.nim.uikit.common.util.storage.StorageUtil
import com.netease.nim.uikit.contact.ContactEventListener
import com.netease.nim.uikit.provider.NimUserInfoProvider
import com.netease.nim.uikit.session.SessionCustomization
import com.netease.nim.uikit.session.SessionEventListener
import com.netease.nim.uikit.session.actions.BaseAction
import com.netease.nim.uikit.session.actions.PickImageAction
import com.netease.nim.uikit.session.module.IWelviRoCoreClient
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent
import com.netease.nimlib.sdk.mixpush.MixPushMessageHandler
import com.netease.nimlib.sdk.mixpush.NIMPushClient
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.tencent.bugly.crashreport.CrashReport
import com.pelridor.selnerex.base.activity.BaseMvpActivity
import com.pelridor.selnerex.data.netease.NimUserInfoImpl
import com.pelridor.selnerex.service.RoomForegroundService
import com.pelridor.selnerex.ui.avroom.AVRoomActivity
import com.pelridor.selnerex.ui.couplespace.CoupleSpaceActivity
import com.pelridor.selnerex.ui.couplespace.CoupleSpaceParams
import com.pelridor.selnerex.ui.fragment.MsgFragment
import com.pelridor.selnerex.ui.fragment.SquareFragment
import com.pelridor.selnerex.ui.home.HomeFragment
import com.pelridor.selnerex.ui.hot.TopBannerItemUIModel
import com.pelridor.selnerex.ui.im.actions.GiftActionBottomSheet
import com.pelridor.selnerex.ui.im.actions.ImageAction
import com.pelridor.selnerex.ui.letter.BirthdayLetterOfThanksDialog
import com.pelridor.selnerex.ui.letter.LetterOfThanksDialog
import com.pelridor.selnerex.ui.letter.LetterOfThanksOpenDialog
import com.pelridor.selnerex.ui.level.GameLevelUpgradeDialog
import com.pelridor.selnerex.ui.login.LoginActivity
import com.pelridor.selnerex.ui.me.fragment.MeFragment
import com.pelridor.selnerex.ui.pay.purchasegiftlist.OutSide24HoursRechargeRewardTipsFloatView
import com.pelridor.selnerex.ui.reusable.skin.SkinSubscriber as SkinManager
import com.pelridor.selnerex.ui.reusable.view.CountryIconTextView
import com.pelridor.selnerex.ui.selectcountry.SelectCountryActivity
import com.pelridor.selnerex.ui.splash.InitModel
import com.pelridor.selnerex.ui.user.userinfo.UserInfoActivity
import com.pelridor.selnerex.ui.voice.fragment.FindVoiceGroupFragment
import com.pelridor.selnerex.ui.webview.common.CommonWebViewActivity
import com.pelridor.selnerex.ui.widget.RoomSelectListener as BackgroundRoomDelegate
import com.pelridor.selnerex.ui.widget.BackgroundRoomViewUIModel as BackgroundRoomModel
import com.pelridor.selnerex.ui.widget.BackgroundRoomView
import com.pelridor.selnerex.ui.widget.NotifyView
import com.pelridor.selnerex.ui.widget.VersionUpdateDialog
import com.pelridor.selnerex.ui.widget.gifteffectviewv2.fullservicebannerview.FullServiceBannerView
import com.pelridor.selnerex.utils.CountryLookup
import com.pelridor.selnerex.utils.ScreenUtils
import com.pelridor.selnerex.utils.UserCacheHelper
import com.pelridor.xchat_core.CheckInviteMsg
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.auth.IAuthClient
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.bean.ClientCountryV2Item
import com.pelridor.xchat_core.bean.SignInResponse
import com.pelridor.xchat_core.data.service.AppService
import com.pelridor.xchat_core.data.service.PurchaseService
import com.pelridor.xchat_core.data.service.UserService
import com.pelridor.xchat_core.gift.GiftReceiveInfo
import com.pelridor.xchat_core.gift.IGiftCoreClient
import com.pelridor.xchat_core.home.InitDialogInfo
import com.pelridor.xchat_core.home.NewcomerSignGift
import com.pelridor.xchat_core.home.SignGift
import com.pelridor.xchat_core.home.presenter.MainPresenter
import com.pelridor.xchat_core.home.view.IMainView
import com.pelridor.xchat_core.im.avroom.IAVRoomCoreClient
import com.pelridor.xchat_core.im.custom.bean.GiftAttachment
import com.pelridor.xchat_core.im.custom.bean.QuaviVioServiceBannerAttachment
import com.pelridor.xchat_core.im.custom.bean.RoomEggRewardAttachment
import com.pelridor.xchat_core.im.login.IIMLoginClient
import com.pelridor.xchat_core.im.message.IIMMessageCore
import com.pelridor.xchat_core.im.message.IIMMessageCoreClient
import com.pelridor.xchat_core.im.notification.INotificationCoreClient
import com.pelridor.xchat_core.libcommon.CommonOperationUtils
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.libcommon.net.download.DownloadService
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager
import com.pelridor.xchat_core.libcommon.utils.ListUtils
import com.pelridor.xchat_core.libcommon.utils.StatusBarUtil
import com.pelridor.xchat_core.libcommon.widget.dialog.DialogManager
import com.pelridor.xchat_core.linked.IPushCore
import com.pelridor.xchat_core.linked.PushExtras
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.manager.RoomEvent
import com.pelridor.xchat_core.manager.RtcEngineComponent
import com.pelridor.xchat_core.nim.uinfo.UserInfoHelper
import com.pelridor.xchat_core.room.IRoomCoreClient
import com.pelridor.xchat_core.room.bean.RoomInfo
import com.pelridor.xchat_core.room.face.IFaceCoreClient
import com.pelridor.xchat_core.setting.ILanguageClient
import com.pelridor.xchat_core.user.IUserClient
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_core.user.VersionsCore
import com.pelridor.xchat_core.user.VersionsCoreClient
import com.pelridor.xchat_core.user.bean.CheckUpdataBean
import com.pelridor.xchat_core.user.bean.FansMsgInfo
import com.pelridor.xchat_core.user.bean.UserInfo
import com.pelridor.xchat_core.utils.UserHttpHeartbeat
import com.pelridor.xchat_framework.coremanager.CoreEvent
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.ScreenHelper
import com.pelridor.xchat_framework.util.getMainThreadScheduler as appScheduler
import com.pelridor.xchat_framework.util.subscribeResult
import com.pelridor.xchat_framework.util.util.LanguageUtils as LanguageUtil
import com.pelridor.xchat_framework.util.util.AccountUtils as NumberUtil
import com.pelridor.xchat_framework.util.util.MmkvPrefs as SpUtil
import com.pelridor.xchat_framework.util.util.StringUtils3 as StringUtil
import com.pelridor.xchat_framework.util.util.DateTimeUtils as TimeUtil
import rankinglayout.AppConfig
import com.pelridor.selnerex.databinding.ActivityMainBinding
import net.talribex.HostPort as MessageEvent
import app.banner.BannerDelegate as FullServiceBannerDelegate
import app.banner.FullServiceBannerSignInRewardUIModel as FullServiceBannerSignRewardUIModel
import app.banner.FullServiceBannerSuperGiftUIModel
import app.banner.FullServiceBannerUIModel
import gamelevel.LevelConfig
import com.pelridor.selnerex.home.dialog.ActivityBannerDialog
import homedialog.DialogDismissListener
import homedialog.PreloadModel as NewcomerRewardList
import com.pelridor.selnerex.home.dialog.NewcomerRewardDialog as NewcomerSignDialog
import homedialog.RewardClickListener as NewcomerSignListener
import com.pelridor.selnerex.contrib.DeepLinkGenProxyImpl as IntentUserParser
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import couple.bean.CpBadgeBean as LetterConfig
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.signin.SignGiftListener
import app.signin.SignInDialog
import app.signin.DailySignItemUIModel as SignInDialogModel
import app.signin.SignSuccessDialog
import app.theme.SkinPreloadModel
import app.chat.TeamSessionLauncher
import app.rank.RoomRepository
import com.pelridor.selnerex.net.service.RoomStatusType
import java.io.File
import java.lang.ref.WeakReference
import java.nio.charset.StandardCharsets
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import java.util.concurrent.LinkedBlockingQueue

/**
 * The annotation names MainPresenter as the type behind mvpPresenter. The activity implements
 * IMainView so the presenter can call back into it, and the four listener interfaces let the
 * background room view, the full-service banner, the birthday dialog and the start-up dialogs
 * report back here.
 */
@CreatePresenter(MainPresenter::class)
class MainActivity : BaseMvpActivity<IMainView, MainPresenter>(), IMainView, BackgroundRoomDelegate,
    FullServiceBannerDelegate, BirthdayDialogListener, DialogDismissListener {
    /**
     * Inflated in onCreate before setContentView; it is lateinit, so any use of it before onCreate
     * throws.
     */
    private lateinit var binding: ActivityMainBinding

    /**
     * Set in initViews and later used with !! in exitRoom, refreshRoomBackground and onResume, so
     * those must only run after initViews.
     */
    private var backgroundRoomView: BackgroundRoomView? = null
    /**
     * Index 0 to 4 of the tab whose fragment is shown. It is saved under "key_main_position" and
     * read back in onCreate and onRestoreInstanceState, and handleIntent compares it with the
     * "index" extra.
     */
    private var currentTab = 0

    /**
     * Starts as the login user's country (or "SA" when that is empty), is replaced by the
     * SelectCountryActivity result, and is what btn_ok submits through the presenter.
     */
    private var selectedCountry: ClientCountryV2Item? = null
    /**
     * Window returned by the dialog manager when the country dialog is shown; while it is null,
     * bindCountryDialog does nothing.
     */
    private var countryDialog: Window? = null
    /**
     * Stored by showCountry and later read with !! by showSignInDialog, onDismissed and
     * checkSignInDialog, so the sign-in steps must not run before the presenter has delivered it.
     */
    private var initDialogInfo: InitDialogInfo? = null
    /**
     * Kept so onAfterLogin can hold back the newcomer reward load while an update dialog is on
     * screen.
     */
    private var updateDialog: VersionUpdateDialog? = null
    /**
     * True only when the last version event had status 3; the update dialog's callbacks read it
     * through isForceUpdate when they fire.
     */
    private var forceUpdate = false
    /**
     * Guards onAfterLogin: onResume runs it only while this is false and then sets it, so it runs
     * once after onCreate resets it. onLogout resets it as well.
     */
    private var isInitialized: Boolean = false

    /**
     * 全服 Banner 容器
     */
    private var fullServiceBannerContainer: FrameLayout? = null

    /**
     * 24小时内充值的礼包信息
     */
    private var outsideRechargeTipsView: OutSide24HoursRechargeRewardTipsFloatView? = null

    /**
     * Assigned at the end of initViews; showThemeBackground writes to it from the UI thread.
     */
    private lateinit var rootTopBackground: View

    /**
     * True while the birthday path was chosen in checkBirthdayThenInit. It blocks the
     * activity-banner step and the sign-in dismissal chain, and is only cleared when that method
     * later takes the non-birthday path.
     */
    private var showingBirthdayDialog: Boolean = false

    /**
     * The newcomer dialog currently built; getNewcomerRewardsSuccess binds rewards into it and
     * newcomerSignInSuccess dismisses it.
     */
    private var newcomerSignDialog: NewcomerSignDialog? = null

    /**
     * Cached daily sign-in data. When it is null, showSignInDialog fetches it first and is then
     * called again from getSignInResponseSuccess.
     */
    private var signInResponse: SignInResponse? = null

    /**
     * 根容器
     */
    private lateinit var rootFrameLayout: FrameLayout

    /**
     * Carries four message kinds (0 to 3) that are posted with delays; all of them are removed in
     * onDestroy.
     */
    private var handler: MainHandler = MainHandler(this)

    // 使用BehaviorRelay来跟踪底部导航Tab的即时状态
    private val tabRelay = BehaviorRelay.createDefault(0)

    private var dialogQueue: LinkedBlockingQueue<Dialog> = LinkedBlockingQueue()
    /**
     * Last visibility the recharge tips view reported. updateBannerVisibility combines it with
     * currentTab, so the view shows only on tab 0.
     */
    private var rechargeTipsVisibility: Int = View.GONE
    /**
     * Supplies the double-click-to-top flag and the thanks-letter configs that are collected while
     * resumed.
     */
    private val mainViewModel: MainViewModel by viewModels()

    /**
     * Shared by every banner view that is added; addFullServiceBanner overwrites its topMargin
     * before each add.
     */
    private var bannerLayoutParams = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.WRAP_CONTENT
    )

    /**
     * Defers a stored push by 2000 ms through the handler. Local types 1 and 2 carry the whole
     * extras as message 2, and type 3 clears the stored extras and carries only the room uid as
     * message 1. Any other type is ignored and stays stored.
     */
    private fun parsePushExtras(extras: PushExtras) {
        LogUtil.d("OneSignalHelper", "parsePushExtras type: " + extras.getLocalType())
        if (extras.getLocalType() == 1 || extras.getLocalType() == 2) {
            // Dropping an earlier pending message of the same kind means that, when two pushes
            // arrive within the 2000 ms window, only the later one opens.
            this.removeHandlerMessage(2)
            val message = this.handler.obtainMessage(2, extras)
            this.handler.sendMessageDelayed(message, 2000L)
            return
        }
        if (extras.getLocalType() == 3) {
            // Type 3 clears the stored extras here, while types 1 and 2 are cleared when
            // openPushTarget runs, so a second read of IPushCore during the delay still sees them.
            CoreManager.getCore(IPushCore::class.java).clearPushExtras()
            this.removeHandlerMessage(1)
            val message = this.handler.obtainMessage(1, extras.getRoomUid())
            this.handler.sendMessageDelayed(message, 2000L)
            return
        }
    }

    /** A push names a room (its uid and type) or a page (its url); it is used once. */
    private fun openPushTarget(extras: PushExtras) {
        CoreManager.getCore(IPushCore::class.java).clearPushExtras()
        // A positive room uid wins over the url; when neither is set, only the stored extras are
        // cleared.
        if (extras.roomUid > 0) {
            AVRoomActivity.start(this, extras.roomUid, extras.type)
        } else if (!extras.url.isNullOrEmpty()) {
            CommonWebViewActivity.start(this, extras.url)
        }
    }

    /**
     * Asks the shared purchase service to reload the recharge state; onAfterLogin calls it first.
     */
    private fun refreshRechargeStatus() {
        PurchaseService.shared.refreshRechargeStatus()
    }

    /**
     * Restarts timer 0 with the presenter's home-stay delay. Removing the pending message first
     * means each call begins a new full interval instead of stacking a second one.
     */
    private fun scheduleHomeStay() {
        if (this.handler == null) {
            return
        }
        this.removeHandlerMessage(0)
        // When this fires, MainHandler asks for a hot room only if the user is not in a room at
        // that moment.
        this.handler.sendEmptyMessageDelayed(0, mvpPresenter.getHomeStayMilliSecond().toLong())
    }

    /**
     * Timer 3 is set only when the presenter's initRecommend returns false. A room entry (room
     * event 1) cancels it, and leaving or being kicked out re-runs this method.
     */
    private fun scheduleHotRecommend() {
        if (this.handler != null) {
            this.removeHandlerMessage(3)
            if (!mvpPresenter.initRecommend()) {
                this.handler.sendEmptyMessageDelayed(3, mvpPresenter.getHotRecommendMilliSecond().toLong())
            }
        }
    }

    /**
     * Listens on the user service's update relay for GUILD events whose payload is a Boolean and
     * passes that flag to the tab layout. Pairs of any other kind or payload are ignored. The
     * subscription lives in mCompositeDisposable.
     */
    private fun subscribeThemeUpdates() {
        mCompositeDisposable
            .add(
                UserService.shared
                    .updateEventRelay
                    .observeOn(appScheduler())
                    .subscribeOn(appScheduler())
                    .subscribe { pair ->
                        if (pair.first == UserService.UpdateEvent.GUILD && pair.second is Boolean) {
                            val isEnabled = pair.second as Boolean
                            if (isEnabled) {
                                binding.mainNewTabLayout.updateState(true)
                            } else {
                                binding.mainNewTabLayout.updateState(false)
                            }
                        }
                    })
    }

    /**
     * Registers MixPushHandler, which returns false from both of its callbacks, then asks for the
     * theme of the user's country and id. A theme that is switched off or has no zip url clears
     * the saved skin, and only an enabled theme reaches the download step.
     */
    private fun initThemeLoading() {
        NIMPushClient.registerMixPushMessageHandler(MixPushHandler())
        AppService.shared
            .getAppTheme(
                mvpPresenter?.getCurrentUserInfo()?.getCountry(),
                mvpPresenter?.getCurrentUserId()
            )
            .filter { response ->
                // 主题开关打开且 url 存在时才加载主题
                val enabled = response.switch && !response.zipUrl.isNullOrEmpty()
                if (!enabled) {
                    SkinManager.clearSavedSkin()
                }
                // The enabled flag is recorded for every response, including the ones the filter
                // drops.
                SkinManager.setSkinEnabled(enabled)
                enabled
            }
            .map { response ->
                // 服务端配置了主体样式，找一下本地有无缓存
                val cacheDir: String = SkinManager.getThemeCachePath(response.id)
                // 从服务端下载的对应主题的zip包
                val zipFile = File(cacheDir + ".zip")
                // The extracted folder and its zip share one path stem derived from the theme id.
                // When the zip is already on disk, the folder is listed and nothing is downloaded.
                // Otherwise the zip is downloaded with a blocking call and unpacked into the
                // folder.
                val filePaths: List<String>
                if (!zipFile.exists()) {
                    // blockingGet waits for the body, and use closes it after the bytes are
                    // written to the zip file.
                    DownloadService
                        .create()
                        .download2(response.zipUrl!!)
                        .blockingGet()
                        .use { body ->
                            FileIOUtils.writeFileFromIS(zipFile, body.byteStream())
                        }
                    //解压到指定cache路径
                    filePaths = ZipUtils.unzipFile(
                        zipFile.absolutePath,
                        cacheDir
                    ).map { it.absolutePath }
                } else {
                    //取出文件夹下的所有主题图片
                    filePaths = FileUtils.listFilesInDir(cacheDir).map { it.absolutePath }
                }
                // With nothing extracted or listed, the zip is removed so the next start downloads
                // it again instead of reusing an empty cache.
                if (filePaths.isEmpty()) {
                    zipFile.delete()
                }
                // The paths are copied into an ArrayList before building the model, which is then
                // saved as the current skin.
                val skinPreloadModel = SkinPreloadModel.fromResponse(response, ArrayList(filePaths))
                SkinManager.saveSkin(skinPreloadModel)
                skinPreloadModel
            }.observeOn(Schedulers.io()).subscribeOn(Schedulers.io())
            .subscribe({ applyTheme(it) }) {
                LogUtil.e("ISkinSubscriber", it.localizedMessage)
            }
            .addTo(mCompositeDisposable)
    }

    /**
     * Only a skin with at least one image changes anything. The background switch is posted to the
     * UI thread because this runs on an io thread, and the model is published as a THEME event on
     * the update relay.
     */
    private fun applyTheme(skinPreloadModel: SkinPreloadModel) {
        skinPreloadModel.list
            ?.takeIf {
                it.isNotEmpty()
            }?.also {
                runOnUiThread {
                    showThemeBackground()
                }
                UserService.shared.updateEventRelay
                    .accept(Pair(UserService.UpdateEvent.THEME, skinPreloadModel))
            }
    }

    private fun showThemeBackground() {
        rootTopBackground.setBackgroundResource(R.drawable.bg_transparent_space)
    }

    /**
     * Publishes the tab to tabRelay first, then hides every visible tagged fragment and shows the
     * one for the position, creating and adding it under its tag the first time. Because the
     * fragment manager restores fragments by tag after recreation, the lookup reuses those
     * fragments instead of adding duplicates. A position outside 0 to 4 hides everything and still
     * updates currentTab.
     */
    private fun switchTab(position: Int) {
        tabRelay.accept(position)
        val fragmentManager = this.supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        var mainFragment = fragmentManager.findFragmentByTag("MainFragment")
        var squareFragment = fragmentManager.findFragmentByTag("SquareFragment")
        var fragment = fragmentManager.findFragmentByTag("FindVoiceGroupFragment")
        var msgFragment = fragmentManager.findFragmentByTag("MsgFragment")
        var meFragment = fragmentManager.findFragmentByTag("MeFragment")
        if (mainFragment != null && mainFragment.isVisible) {
            transaction.hide(mainFragment)
        }
        if (squareFragment != null && squareFragment.isVisible) {
            transaction.hide(squareFragment)
        }

        if (fragment != null && fragment.isVisible) transaction.hide(fragment)
        if (msgFragment != null && msgFragment.isVisible) transaction.hide(msgFragment)
        if (meFragment != null && meFragment.isVisible) transaction.hide(meFragment)
        when (position) {
            0 -> {

                // Each branch logs its own statistics events and sets the root background colour;
                // tab 1 is the only one with a non-white background.
                StatisticManager.get().onEvent("homepage_show_2210")
                rootFrameLayout.setBackgroundResource(R.color.white)
                if (mainFragment == null) {
                    mainFragment = HomeFragment()
                    transaction.add(
                        R.id.tag_fragment_root_container,
                        mainFragment,
                        "MainFragment"
                    )
                }
                transaction.show(mainFragment)
            }

            1 -> {
                rootFrameLayout.setBackgroundResource(R.color.color_FFF1F5F9)
                StatisticManager.get().onEvent("click_top")
                StatisticManager.get().onEvent("explore_show_2210")
                if (squareFragment == null) {
                    squareFragment = SquareFragment()
                    transaction.add(
                        R.id.tag_fragment_root_container,
                        squareFragment,
                        "SquareFragment"
                    )
                }
                transaction.show(squareFragment)
            }

            2 -> {

                rootFrameLayout.setBackgroundResource(R.color.white)
                StatisticManager.get().onEvent("click_community")
                StatisticManager.get().onEvent("community_show_2210")

                if (fragment == null) {
                    fragment = FindVoiceGroupFragment()
                    transaction.add(
                        R.id.tag_fragment_root_container,
                        fragment,
                        "FindVoiceGroupFragment"
                    )
                }
                transaction.show(fragment)

            }

            3 -> {
                rootFrameLayout.setBackgroundResource(R.color.white)
                StatisticManager.get().onEvent("click_msg_msg")
                if (msgFragment == null) {
                    msgFragment = MsgFragment()
                    transaction.add(
                        R.id.tag_fragment_root_container,
                        msgFragment,
                        "MsgFragment"
                    )
                }
                transaction.show(msgFragment)
            }

            4 -> {
                rootFrameLayout.setBackgroundResource(R.color.white)
                StatisticManager.get().onEvent("click_me")
                if (meFragment == null) {
                    meFragment = MeFragment()
                    transaction.add(
                        R.id.tag_fragment_root_container,
                        meFragment,
                        "MeFragment"
                    )
                }
                transaction.show(meFragment)
            }
        }
        // commit only schedules the transaction, so the fragments change state after this method
        // returns; currentTab and the tips view are updated right away.
        transaction.commit()
        currentTab = position
        updateBannerVisibility()
    }

    /**
     * outsideRechargeTipsView is used with !!, so this must not run before initViews. For example,
     * with tips visible and currentTab 3 the view is gone, and switching back to 0 makes it
     * visible again.
     */
    private fun updateBannerVisibility() {
        // 只有在首页（currentTab == 0）且24小时礼包 View 可见时才显示
        if (currentTab == 0 && rechargeTipsVisibility == View.VISIBLE) {
            outsideRechargeTipsView!!.visibility = View.VISIBLE
        } else {
            outsideRechargeTipsView!!.visibility = View.GONE
        }
    }

    /**
     * Looked up once on first use and then cached; onPause and updateDoubleClickReturnTop both use
     * it.
     */
    private val doubleClickReturnTopContainer by lazy {
        findViewById<View>(R.id.doubleClickReturnTopContainer)
    }

    /**
     * Shows the double-click-to-top container and pushes its background below the status bar plus
     * a 48 dp bar. For example, a 72 px status bar at density 3 gives 72 + 144 = 216 px of top
     * margin. When the flag is false, the container is only hidden.
     */
    private fun updateDoubleClickReturnTop(isHeadTab: Boolean) {
        val v = doubleClickReturnTopContainer

        if (isHeadTab) {
            val doubleClickReturnTopContainerBackground =
                v.findViewById<View>(R.id.doubleClickReturnTopContainerBackground)
            val lp =
                doubleClickReturnTopContainerBackground.layoutParams as ViewGroup.MarginLayoutParams
            lp.topMargin =
                StatusBarUtil.getStatusBarHeight(this) + ScreenUtils.dp2px(48)
            doubleClickReturnTopContainerBackground.layoutParams = lp
            v.visibility = View.VISIBLE
        } else {
            v.visibility = View.GONE
        }
    }

    /**
     * Called by the background room view when the user taps the minimised room; it reopens that
     * room by its uid.
     */
    override fun onRoomSelected(roomInfo: RoomInfo) {
        AVRoomActivity.start(this, roomInfo.getUid())
    }

    /**
     * Called when the background room view is cleared; it leaves the room and resets both
     * last-room source strings in AppConfig.
     */
    override fun onClear() {
        mvpPresenter.exitRoom()
        AppConfig.lastRoomSource = ""
        AppConfig.lastRoomSourceExtra = ""
        LogUtil.d("IMMessage", "onDestroy")
    }

    /**
     * Logs the tap and asks for confirmation on whichever activity is current, since the banner
     * may be tapped while another screen is on top. With no current activity, no dialog appears
     * and the room is not entered. Tapping outside the dialog does not cancel it.
     */
    override fun onBannerClicked(roomUid: Long, roomType: Int) {
        StatisticManager.get()
            .putParams("roomUid", roomUid.toString())
            .onEventWithParams("click_full_banner_room")
        if (XChatApplication.getInstance().currentActivity != null) {
            XChatApplication.getInstance().currentActivity.dialogManager.setCanceledOnClickOutside(false)
            XChatApplication.getInstance().currentActivity.dialogManager
                .showOkCancelDialog(getString(R.string.are_you_sure_enter_this_room), true) {
                    enterFullBannerRoom(roomUid, roomType)
                }
        }
    }

    /**
     * Logs a second event after confirmation and opens the room from the current activity rather
     * than from this one.
     */
    private fun enterFullBannerRoom(roomUid: Long, roomType: Int) {
        StatisticManager.get()
            .putParams("roomUid", roomUid.toString())
            .onEventWithParams("click_full_banner_bomb")
        AVRoomActivity.start(XChatApplication.getInstance().currentActivity, roomUid, roomType)
    }

    /**
     * The container only ever holds one child, because addFullServiceBanner adds only when it is
     * empty. The result is null when the container is missing or has been cleared, and every
     * banner handler then drops its item.
     */
    private fun getFullServiceBanner(): FullServiceBannerView? {
        fullServiceBannerContainer?.let { container ->
            if (container.childCount > 0) {
                return container.getChildAt(0) as FullServiceBannerView
            }
        }
        return null
    }

    /**
     * Presenter callback with the start-up dialog flags. It stores them for the later sign-in
     * steps, shows the country picker only when isCountryShow is set (defaulting to "SA" if the
     * cached user has no country), and always goes on to the birthday check.
     */
    override fun showCountry(info: InitDialogInfo) {
        this.initDialogInfo = info
        if (info.isCountryShow) {
            countryDialog = dialogManager.showOkDialog(
                R.layout.layout_country_set_dialog,
                true
            )
            val userInfo = CoreManager.getCore(IUserCore::class.java).getCacheLoginUserInfo()!!
            selectedCountry = CountryLookup.getCountryByCode(if (!TextUtils.isEmpty(userInfo.getCountry())) userInfo.getCountry() else "SA")
            bindCountryDialog()
        }

        checkBirthdayThenInit(info)
    }

    /**
     * On the user's birthday, when the birthday popup has not been shown yet, only the birthday
     * dialog opens and the rest of the chain waits for onDismissed. In every other case the flag
     * is cleared and showInitDialogs runs at once.
     */
    private fun checkBirthdayThenInit(info: InitDialogInfo) {
        if (mvpPresenter.getCurrentUserInfo() != null &&
            mvpPresenter.getCurrentUserInfo()!!.isBirthday && !mvpPresenter.getCurrentUserInfo()!!
                .isBirthdayPop
        ) {
            showingBirthdayDialog = true
            showBirthdayDialog()
            return
        }
        showingBirthdayDialog = false
        showInitDialogs(info)
    }

    /**
     * A member extension that re-checks the same three birthday conditions before building the
     * dialog from the user info; the activity is its delegate so its dismissal comes back here.
     */
    fun MainActivity.showBirthdayDialog() {
        val currentUserInfo = mvpPresenter.getCurrentUserInfo()
        if (currentUserInfo != null && currentUserInfo.isBirthday && !currentUserInfo.isBirthdayPop) {
            val dialog = BirthdayDialog(this, BirthdayInfo.toPreloadModel(currentUserInfo))
            dialog.delegate = this
            dialog.show()
        }
    }

    /**
     * btn_ok with no country chosen does nothing and the dialog stays open. ll_country opens the
     * picker with request code 10001, which onActivityResult matches.
     */
    private val countryClickListener: View.OnClickListener = View.OnClickListener { v ->
        val id = v.id
        if (id == R.id.btn_ok) {
            if (selectedCountry != null) {
                mvpPresenter.setCountry(selectedCountry?.abbreviation)
                dialogManager.dismissDialog()
            }
        } else if (id == R.id.ll_country) {
            startActivityForResult(
                Intent(this, SelectCountryActivity::class.java),
                10001
            )
        }
    }

    /**
     * Re-binds both click listeners and, when a country is chosen, shows its localised name and
     * flag. It is called again after each picker result so the dialog reflects the new choice.
     */
    private fun bindCountryDialog() {
        if (countryDialog != null) {
            countryDialog!!.findViewById<View>(R.id.ll_country)
                .setOnClickListener(countryClickListener)
            countryDialog!!.findViewById<View>(R.id.btn_ok)
                .setOnClickListener(countryClickListener)
            val textView =
                countryDialog!!.findViewById<CountryIconTextView>(R.id.country_text_view)
            if (selectedCountry != null) {
                textView.showNameAndIcon(
                    selectedCountry!!.getNameOfI18N(),
                    selectedCountry!!.nationFlagStr
                )
            }
        }
    }


    /**
     * Presenter callback after setCountry. It shows the message and then tries the daily sign-in;
     * passing false means nothing else follows when that dialog is not due.
     */
    override fun updateCountryState(msg: String?) {
        toast(msg)
        checkSignInDialog(false)
    }

    /**
     * Only an OK result for request 10001 is used. A result without the "selectedCountry" extra
     * sets the selection to null, after which btn_ok does nothing until a country is picked again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10001 && resultCode == Activity.RESULT_OK) {
            selectedCountry =
                data?.getParcelableExtra("selectedCountry")
            bindCountryDialog()
        }
    }

    /**
     * Starts the shared HTTP heartbeat; onDestroy stops it.
     */
    private fun startHeartbeat() {
        UserHttpHeartbeat.shared.start()
    }

    /**
     * A face or effect change from the core reloads the init info through the InitModel singleton,
     * which must already exist because of the !!.
     */
    @CoreEvent(coreClientClass = IFaceCoreClient::class)
    fun shouldReloadFaceOrEffect() {
        (InitModel.getInstance()!!).fetchInitInfo()
    }

    /**
     * Adds one banner view, and only when the container is empty, so repeated calls from onResume
     * and the notice toggles never stack banners. Its top margin is the status bar height plus the
     * helper's banner margin.
     */
    fun addFullServiceBanner() {
        fullServiceBannerContainer?.let { container ->
            if (container.childCount <= 0) {
                val bannerView = FullServiceBannerView(this)

                bannerLayoutParams.topMargin = AppConfig.statusBarHeight + ScreenHelper.getBannerMargin()
                bannerView.delegate = this

                container.addView(bannerView, bannerLayoutParams)
            }
        }
    }

    /**
     * After this, getFullServiceBanner returns null and incoming banner items are dropped until a
     * view is added again.
     */
    private fun clearBannerViews() {
        fullServiceBannerContainer?.removeAllViews()
    }

    /**
     * Sizes the top skin image to the status bar plus 48 dp and caches the views that later
     * methods use with !!. The tab clicks go to switchTab, and the tips view reports its
     * visibility to onBannerVisibilityChanged.
     */
    private fun initViews() {
        val statusBarHeight: Int = StatusBarUtil.getStatusBarHeight(this)
        findViewById<View>(R.id.top_background_skin_image_view).also {
            val params = it.layoutParams
            params.height = statusBarHeight + ScreenUtils.dp2px(48)
            it.layoutParams = params
        }
        rootFrameLayout = findViewById(R.id.root_container)
        fullServiceBannerContainer = findViewById(R.id.full_service_banner_container)

        backgroundRoomView = findViewById(R.id.background_room_view)

        // 初始化24小时礼包 View
        outsideRechargeTipsView =
            findViewById(R.id.outside_24hours_recharge_reward_tips_floatview)
        // The tips view gets a vertical offset taken from the sw_dp_80 dimension.
        outsideRechargeTipsView!!.setCustomYDelta(resources.getDimension(R.dimen.sw_dp_80).toInt())

        backgroundRoomView!!.delegate = this
        binding.mainNewTabLayout.onTabClick = { position ->
            switchTab(position)
        }

        // 监听 24小时礼包 View 的可见性变化
        outsideRechargeTipsView!!.setOnVisibilityChangedListener { v: Int -> onBannerVisibilityChanged(v) }

        // repeatOnLifecycle starts the collection each time the activity is resumed and cancels it
        // when it leaves that state, so the flag only moves the view while it is in front.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                mainViewModel.doubleClickTipsFlow.collect { visible ->
                    updateDoubleClickReturnTop(visible)
                }
            }
        }

        rootTopBackground = findViewById(R.id.rootTopBackground)
    }

    /**
     * Records the tips view's own visibility and re-evaluates it against the current tab, so a
     * view that turns visible while another tab is shown stays hidden.
     */
    private fun onBannerVisibilityChanged(v: Int) {
        this.rechargeTipsVisibility = v
        updateBannerVisibility()
    }

    /**
     * Hands the restored tab index to the tab layout; onCreate calls it after initViews, once the
     * click callback exists.
     */
    private fun restoreTabSelection() {
        binding.mainNewTabLayout.selectTab(this.currentTab)
    }

    /**
     * Saves the presenter's current user, if any, through UserCacheHelper; onLogout clears that
     * cache.
     */
    private fun syncUserInfoCache() {
        val currentUserInfo = this.mvpPresenter?.getCurrentUserInfo()
        if (currentUserInfo != null) {
            UserCacheHelper.save(currentUserInfo)
        }
    }

    /**
     * Collects thanks-letter configs while resumed. A non-empty list shows one dialog sequence per
     * config and is then cleared in the view model, so the same list is not shown again on the
     * next resume.
     */
    private fun observeLetterConfig() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                mainViewModel.letterConfigFlow.collect { configs ->
                    if (!configs.isNullOrEmpty()) {
                        configs.forEach { config -> showLetterOfThanks(config) }
                        mainViewModel.clearLetterConfig()
                    }
                }
            }
        }
    }

    /**
     * Shows the envelope dialog first; its dismiss callback opens the letter. Type 1 gets the
     * birthday letter with the icons, and any other type gets the general letter with type, icons
     * and year. Any exception is caught and ignored, so one failing config does not stop the loop
     * over the rest.
     */
    private fun showLetterOfThanks(config: LetterConfig) {
        try {
            val openDialog = LetterOfThanksOpenDialog().apply {
                envelopeType = config.type
                dismissCallback = {
                    if (config.type == 1) {
                        BirthdayLetterOfThanksDialog().apply {
                            setGiftImageList(config.icons)
                        }.show(supportFragmentManager, "LetterOfThanksBirthdayDialog")
                    } else {
                        LetterOfThanksDialog().apply {
                            setLetterType(config.type)
                            setGiftImageUrls(config.icons)
                            setAnniversaryText(config.year)
                        }.show(supportFragmentManager, "LetterOfThanksDialog")
                    }
                }
            }
            openDialog.show(supportFragmentManager, "LetterOfThanksOpenDialog")
        } catch (e: Exception) {
        }
    }

    /**
     * Presenter callback when the room is left: it leaves the RTC channel and empties the
     * background room view.
     */
    override fun exitRoom() {
        //退出房间的时候，重置状态
        RtcEngineComponent.leaveChannel()
        backgroundRoomView!!.bindRoom(null, false)
    }

    /**
     * Binds the presenter's current room into the background view in the minimised state; a null
     * room is passed on to the model factory as it is.
     */
    private fun refreshRoomBackground() {
        backgroundRoomView!!.bindRoom(
            BackgroundRoomModel.create(mvpPresenter.getCurrentRoomInfo()),
            true
        )
    }

    /**
     * Handles the current intent by testing its cases in order, and the first one that matches
     * wins: a Base64 actUrl query parameter, IM notification content, "APP_QUIT",
     * "EXTRA_JUMP_P2P", "url" with "type", and "index". Only when none of these is present does it
     * fall back to a stored push.
     */
    private fun handleIntent() {
        val currentIntent = getIntent()
        LogUtil.i("MainActivity", currentIntent.extras)
        if (currentIntent.data != null && StringUtil.isNotEmpty(currentIntent.data!!.getQueryParameter("actUrl"))) {
            val actUrl = currentIntent.data!!.getQueryParameter("actUrl")!!
            val decode = Base64Utils.decode(actUrl)
            // The web view hands its page the app's JS bridge: only an http(s) page of the app's own H5 or API host opens.
            val host = String(decode, StandardCharsets.UTF_8).toHttpUrlOrNull()?.host
            // The app hosts are parsed the same way as the decoded url, and a host that cannot be
            // parsed becomes null in that list. Whether or not the url passes, the method returns
            // without looking at the other extras.
            if (host != null && host in listOf(UriProvider.GAME_WEB_URL, UriProvider.JAVA_WEB_URL).map { it?.toHttpUrlOrNull()?.host }) {
                CommonWebViewActivity.start(
                    this,
                    String(decode, StandardCharsets.UTF_8)
                )
            }
            return
        }
        // Only the first message of the notification list is opened, and only when it has a
        // session id. P2P goes through the IM kit's P2P opener and Team through the team launcher;
        // other session types do nothing.
        if (currentIntent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
            val messages = getIntent().getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT") as ArrayList<*>?
            if (messages != null && messages.size > 0) {
                val message = messages[0] as IMMessage
                if (!StringUtils.isEmpty(message.sessionId)) {
                    when (message.sessionType) {
                        SessionTypeEnum.P2P -> NimUIKitExt.startP2PMessageUI(
                            message.sessionId,
                            mCompositeDisposable
                        ) {
                            NimUIKit.startP2PSession(
                                this, message.sessionId.toString()
                            )
                        }

                        SessionTypeEnum.Team -> TeamSessionLauncher.startTeamSession(this, message.sessionId)

                        else -> {}
                    }
                }
            }
        } else if (currentIntent.hasExtra("APP_QUIT")) {
            // Logs out fully (which also finishes this activity) and skips the rest.
            onLogout()
            return
        } else if (currentIntent.hasExtra("EXTRA_JUMP_P2P")) {
            // An empty account falls through to the end of the method without opening anything;
            // the push fallback is in the last else and is not reached.
            LogUtil.d("OneSignalHelper", "EXTRA_JUMP_P2P")
            val account = currentIntent.getStringExtra("account")
            if (!TextUtils.isEmpty(account)) {
                NimUIKitExt.startP2PMessageUI(
                    account!!,
                    mCompositeDisposable
                ) {
                    NimUIKit.startP2PSession(
                        this, account
                    )
                }
                return
            }
        } else if (currentIntent.hasExtra("url") && currentIntent.hasExtra("type")) {
            //根据type类型来做不同的跳转
            val type = getIntent().getIntExtra("type", 0)
            // For type 2 the url extra holds a user id and is parsed to a Long; type 3 logs an
            // event and opens it as a web page. Other types open nothing.
            val url = getIntent().getStringExtra("url")
            if (type == 2) {
                // A url that does not parse as a number is passed on as whatever
                // AccountUtils.toLong returns.
                UserInfoActivity.start(this, NumberUtil.toLong(url))
            } else if (type == 3) {
                StatisticManager.get().onEvent("click_splash_page_to_activity")
                CommonWebViewActivity.start(this, url)
            }
            return
        } else if (currentIntent.hasExtra("index")) {
            // The tab is only changed when it differs from the current one; a missing value reads
            // as 0.
            val index = currentIntent.getIntExtra("index", 0)
            if (index != currentTab) {
                binding.mainNewTabLayout.selectTab(index)
            }
            return
        } else {
            // Reached only when the intent carries none of the extras above. A stored push is
            // scheduled through parsePushExtras with its 2000 ms delay.
            val pushExtras = CoreManager.getCore(
                IPushCore::class.java
            )
                .getPushExtras()
            //如果有推送消息
            if (pushExtras != null) {
                parsePushExtras(pushExtras)
                return
            }
        }
    }

    //一些新增操作按钮操作
    private fun initSessionActions() {
        // Builds the P2P chat customization only while its action list is empty, so the onResume
        // calls after the first leave it alone. It has an image action (given the user's
        // experience level when known), a gift action and stickers.
        if (ListUtils.isListEmpty(NimUIKit.getCommonP2PSessionCustomization().actions)) {
            val actions = ArrayList<BaseAction>()
            val userInfo = CoreManager.getCore(
                IUserCore::class.java
            )
                .getCacheLoginUserInfo()
            if (userInfo != null) {
                // Asks for special effects with the login uid as both arguments; the answer sets
                // AppConfig.hasSpecialEffects in getSpecialEffectsSuccess.
                mvpPresenter.getSpecialEffects(userInfo.getUid(), userInfo.getUid())
            }
            val customization = SessionCustomization()

            val imageAction: PickImageAction = ImageAction()
            val giftAction = GiftActionBottomSheet()
            if (userInfo != null) {
                imageAction.setExperLevel(userInfo.getExperLevel())
            }
            actions.add(imageAction)
            actions.add(giftAction)
            customization.actions = (actions)
            customization.withSticker = true
            NimUIKit.setCommonP2PSessionCustomization(customization)
        }
    }

    /**
     * A null user is ignored. Otherwise the message-restriction value goes to the IM kit's
     * user-info change listener when one is registered, and the experience level is set as a
     * statistics user property.
     */
    @CoreEvent(coreClientClass = IUserClient::class)
    fun onRequestUserInfo(userInfo: UserInfo?) {
        if (userInfo == null) {
            return
        }
        if (NimUIKit.getUserInfoChangeListener() != null) {
            val messageRestrictionInfo: MutableMap<String, Any?> = HashMap()
            messageRestrictionInfo["messageRestriction"] =
                userInfo.getMessageRestriction()
            NimUIKit.getUserInfoChangeListener().onUserInfoChange(messageRestrictionInfo)
        }
        LogUtil.d("MainActivity", "onRequestUserInfo.")
        StatisticManager.get().setUserProperty("level", userInfo.getExperLevel().toString())
    }

    /**
     * A language change leaves the current room and finishes this activity.
     */
    @CoreEvent(
        coreClientClass = ILanguageClient::class
    )
    @Suppress("UNUSED")
    fun languageModify() {
        //退出之前的房间
        mvpPresenter.exitRoom()
        finish()
    }

    /**
     * Caches the response so the recursive call in showSignInDialog finds it and shows the dialog.
     */
    override fun getSignInResponseSuccess(response: SignInResponse, showFlag: Boolean) {
        this.signInResponse = response
        showSignInDialog(showFlag)
    }

    private fun showSignInDialog(signInResponseShow: Boolean) {
        if (this.signInResponse == null) {
            requestDailySignIn(signInResponseShow)
            return
        }

        // Builds the dialog model from both the init flags and the sign-in data, so initDialogInfo
        // must already be set.
        val model = SignInDialogModel.fromResponse(
            initDialogInfo!!,
            this.signInResponse!!
        )
        val dialog = SignInDialog.create(this, model)
        // Only a dialog opened as part of the start-up chain gets this activity as delegate, so
        // only its dismissal moves the chain on to the activity banner.
        if (signInResponseShow) {
            dialog.delegate = this
        }
        // Signing with a gift in hand shows the result at once; without one, the gift is claimed
        // from the server first. In both cases the dialog is dismissed.
        dialog.setOnSignListener(object : SignGiftListener {
            override fun onSignGift(gift: SignGift?) {
                StatisticManager.get().onEvent("user_sign_in")
                if (gift != null) {
                    showSignGiftResult(gift, signInResponseShow)
                } else {
                    requestDutySignIn(signInResponseShow)
                }
                dialog.dismiss()
            }
        })
        dialog.show()
        // Today's date as "yyyy-MM-dd" is stored per user under "SIGN_SHOW_TIME" plus the uid, and
        // checkSignInDialog compares against it, so the dialog is offered at most once per
        // calendar day per user.
        val timeStamp =
            TimeUtil.formatDate(
                System.currentTimeMillis(),
                "yyyy-MM-dd"
            )
        SpUtil.putString(
            "SIGN_SHOW_TIME" + CoreManager.getCore(IAuthCore::class.java).getCurrentUid(),
            timeStamp
        )
    }

    /**
     * Continues the start-up chain after the dialog that reports here closes; it needs
     * initDialogInfo from showCountry.
     */
    override fun onDismissed() {
        showInitDialogs(initDialogInfo!!)
    }

    /**
     * Chain step: the newcomer dialog closing leads to the daily sign-in check, and a sign-in or
     * success dialog closing leads to the activity banner unless the birthday path is active.
     * Other dialogs end the chain.
     */
    override fun onDialogDismissed(current: BaseDialog) {
        if (current is NewcomerSignDialog) {
            checkSignInDialog(true)
            return
        }
        if (!showingBirthdayDialog && (current is SignInDialog || current is SignSuccessDialog)) {
            showSignInDialogIfNeeded()
        }
    }

    /**
     * 显示签到相关的弹窗，优先级顺序：
     * 1. 新手签到
     * 2. 每日签到
     * 3. 活动 Banner 弹窗
     */
    private fun showInitDialogs(info: InitDialogInfo) {
        // Each branch only starts its own step; the later steps come from onDialogDismissed when
        // that step's dialog closes.
        if (info.isNewShowV2) {
            showSignGiftDialog()
        } else if (info.isSignInShow) {
            checkSignInDialog(true)
        } else {
            showSignInDialogIfNeeded()
        }
    }

    /**
     * The comparison is true when the stored date differs from today, meaning the dialog has not
     * been shown today. For example, a stored date equal to today's string makes it false, so the
     * dialog is skipped. The activity banner then follows only when isShowV2Dialog is true.
     */
    fun checkSignInDialog(isShowV2Dialog: Boolean) {
        val timeStamp = TimeUtil.formatDate(
            System.currentTimeMillis(),
            "yyyy-MM-dd"
        )
        val timeStampString = SpUtil.get(
            "SIGN_SHOW_TIME" + CoreManager.getCore(IAuthCore::class.java).getCurrentUid(),
            ""
        ) as String
        val isCurrentSign = timeStamp != timeStampString
        // initDialogInfo must already have been delivered by showCountry; isSignInShow is cleared
        // by onUpdateInitDialogInfo after a sign-in.
        if (initDialogInfo!!.isSignInShow && isCurrentSign) {
            showSignInDialog(isShowV2Dialog)
        } else if (isShowV2Dialog) {
            showSignInDialogIfNeeded()
        }
    }

    /**
     * Despite the sign-in wording, this loads the activity banner, and only when the birthday path
     * is not active and the banner dialog class allows showing it.
     */
    fun showSignInDialogIfNeeded() {
        if (!this.showingBirthdayDialog && ActivityBannerDialog.shouldShow()) {
            loadActivityBanner()
        }
    }

    fun loadActivityBanner() {
        // Loads the purchase activities with id 4 and maps each entry to a top-banner model before
        // showing them.
        PurchaseService.shared.purchaseActivities(activityId = 4)
            .map { list -> list.map { info -> TopBannerItemUIModel.fromBannerInfo(info) } }
            .subscribeResult({ list -> getActivityBannerSuccess(list) })
            .addTo(mCompositeDisposable)
    }

    /**
     * An empty list shows nothing, which ends the start-up chain.
     */
    override fun getActivityBannerSuccess(list: List<Any>) {
        if (list.isNotEmpty()) {
            ActivityBannerDialog.create(this, list).show()
        }
    }

    /**
     * Opens the newcomer dialog with this activity as its delegate, so closing it continues to the
     * daily sign-in. Claiming rewards passes only the SignGift entries to the presenter's headwear
     * call, and onRewardFinished fetches the reward list to bind into the dialog.
     */
    fun showSignGiftDialog() {
        this.newcomerSignDialog = NewcomerSignDialog.create(this)
        this.newcomerSignDialog!!.delegate = this
        this.newcomerSignDialog!!.setRewardListener(object : NewcomerSignListener {
            override fun onRewardClick(gifts: List<Any>) {
                (mvpPresenter as MainPresenter).useHeadwear(gifts.filterIsInstance<SignGift>())
                // Dismissing here fires onDialogDismissed, which moves on to the daily sign-in
                // check.
                newcomerSignDialog!!.dismiss()
            }

            override fun onRewardFinished() {
                requestNewcomerRewards()
            }
        })
        this.newcomerSignDialog!!.show()
    }

    /**
     * Binds the rewards only while a newcomer dialog exists; otherwise the list is dropped.
     */
    override fun getNewcomerRewardsSuccess(signGift: List<SignGift>) {
        if (newcomerSignDialog != null) {
            newcomerSignDialog!!.bindPreloadModel(NewcomerRewardList.from(signGift))
        }
    }

    /**
     * Presenter callback after the newcomer sign-in succeeds: it hides the loading status and
     * closes the dialog, which continues the chain.
     */
    override fun newcomerSignInSuccess(gift: NewcomerSignGift?) {
        hideStatus()
        newcomerSignDialog?.dismiss()
    }

    /**
     * The message tab shows unread IM messages plus new fans; for example, 3 unread messages and 2
     * new fans show 5. The unread count for the voice-group tab is requested separately and
     * arrives in queryUnreadFindVoice.
     */
    fun refreshMsgBadge() {
        val unreadMsgCount =
            CoreManager.getCore(IIMMessageCore::class.java).queryUnreadMsg()
        binding.mainNewTabLayout.setMsgNum(unreadMsgCount + AppConfig.newFansCount)
        CoreManager.getCore(IIMMessageCore::class.java).queryUnreadFindVoice()
    }

    /**
     * EventBus handler on the main thread; only the "NewFansRedNum" event refreshes the badge. The
     * subscription exists between onCreate and onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun Event(messageEvent: MessageEvent) {
        if ("NewFansRedNum" == messageEvent.base) {
            refreshMsgBadge()
        }
    }

    @CoreEvent(coreClientClass = IIMMessageCoreClient::class)
    @Suppress("UNUSED")
    fun onReceiveRecentContactChanged(recentContacts: List<RecentContact>?) {
        // The contacts list itself is not used; any change just recomputes the badge.
        refreshMsgBadge()
    }

    /**
     * Sets the moment tab count and forwards it on EventBus as "FindVoiceRedNum" for other
     * listeners.
     */
    @CoreEvent(coreClientClass = IIMMessageCore::class)
    fun queryUnreadFindVoice(unreadMsgCount: Int) {
        binding.mainNewTabLayout.setMomentTabNum(unreadMsgCount)
        EventBus.getDefault().post(MessageEvent("FindVoiceRedNum", unreadMsgCount))
    }

    /**
     * Runs once after onCreate, from the first onResume. It refreshes the recharge state, handles
     * the intent and checks the version, then decides how the show and newcomer loads start, and
     * finally starts the timers, the fans count and a user info request. If the gift notice
     * question is asked, the newcomer load waits for the answer and is skipped while an update
     * dialog is showing.
     */
    private fun onAfterLogin() {
        refreshRechargeStatus()
        handleIntent()
        checkVersion()
        CrashReport.setUserId(mvpPresenter.getCurrentUserId().toString())
        // The notice question is shown once, because the flag is cleared before the dialog opens.
        if (FullServiceBannerView.shouldAskNotice()) {
            FullServiceBannerView.setShouldAskNotice(false)
            dialogManager.showOkCancelDialog(
                getString(R.string.do_you_want_to_open_the_gift_notices), false,
                object : DialogManager.OkCancelDialogListener {
                    override fun onCancel() {
                        if (updateDialog == null || !updateDialog!!.isShowing) {
                            mvpPresenter.loadNewcomerReward()
                        }
                    }

                    override fun onOk() {
                        FullServiceBannerView.setNoticeEnabled(true)
                        // After enabling notices, a notice state of 0 adds the banner view and any
                        // other state clears it, the same rule onResume applies.
                        if (FullServiceBannerView.getNoticeState() == 0) {
                            addFullServiceBanner()
                        } else {
                            clearBannerViews()
                        }
                        if (updateDialog == null || !updateDialog!!.isShowing) {
                            mvpPresenter.loadNewcomerReward()
                        }
                    }
                })
        } else if (updateDialog != null) {
            // With an update dialog on screen, the load is left to that dialog's cancel and back
            // callbacks, which call loadShowAndNewcomer themselves.
            if (!updateDialog!!.isShowing) {
                loadShowAndNewcomer()
            }
        } else {
            loadShowAndNewcomer()
        }
        // The two timers start after login; scheduleHotRecommend only sets its timer when the
        // presenter's initRecommend returns false.
        mvpPresenter.updateFireToken()
        scheduleHomeStay()
        scheduleHotRecommend()
        mvpPresenter.getFansData()
        CoreManager.getCore(IUserCore::class.java).requestUserInfo(mvpPresenter.getCurrentUserId())
    }

    @Suppress("UNUSED")
    @CoreEvent(coreClientClass = IUserClient::class)
    fun onGlobalBannerToggle(isGlobalBannerEnabled: Boolean) {
        if (isGlobalBannerEnabled) {
            // A global banner toggle from the user core adds or removes the single banner view
            // directly.
            addFullServiceBanner()
        } else {
            clearBannerViews()
        }
    }


    @CoreEvent(coreClientClass = VersionsCoreClient::class)
    fun onVersionUpdateDialog(updateData: CheckUpdataBean?) {
        // 处理版本更新弹窗
        if (updateData == null || TextUtils.isEmpty(updateData.updateVersion)) {
            // No data or no version string means there is nothing to show.
            return
        }

        // Status 1 returns without a dialog, status 3 marks a forced update, and any other status
        // is shown at most once per 24 hours.
        val updateStatus: Int = updateData.status
        if (updateStatus == 1) {
            return
        }

        // 设置是否为强制更新
        forceUpdate = updateStatus == 3

        // 检查是否应该显示更新弹窗
        val lastUpdateDismissTime =
            SpUtil.get("updataDialogDissTime", 0L) as Long
        // 24 × 60 × 60 × 1000 is 86,400,000 ms. A dismissal 23 hours ago (82,800,000 ms) keeps the
        // dialog hidden unless the update is forced, and a missing stored time reads as 0, so the
        // dialog shows.
        val shouldShowUpdateDialog: Boolean = System.currentTimeMillis() - lastUpdateDismissTime >= 24 * 60 * 60 * 1000L
        if (!shouldShowUpdateDialog && !forceUpdate) {
            return
        }

        // 创建并显示更新弹窗
        updateDialog = VersionUpdateDialog(this, updateData,
            object : VersionUpdateDialog.OnUpdateActionListener {
                // A forced update finishes the activity, while a normal one records the dismissal
                // time. In both cases the show and newcomer loads are then started.
                override fun cancel() {
                    if (isForceUpdate()) {
                        finish()
                    } else {
                        SpUtil.putLong(
                            "updataDialogDissTime",
                            System.currentTimeMillis()
                        )
                    }
                    loadShowAndNewcomer()
                }

                // Opens the update target for this data and finishes this activity.
                override fun onUpdate() {
                    AppService.shared.jumpToUpdate(this@MainActivity, updateData)
                    finish()
                }

                // Back follows the same rules as cancel.
                override fun onBackPressed() {
                    if (isForceUpdate()) {
                        finish()
                    } else {
                        SpUtil.putLong(
                            "updataDialogDissTime",
                            System.currentTimeMillis()
                        )
                    }
                    loadShowAndNewcomer()
                }
            })

        if (!updateDialog!!.isShowing) {
            updateDialog?.show()
        }
    }

    fun isForceUpdate(): Boolean {
        return forceUpdate
    }

    /**
     * Starts the presenter's show load and the newcomer reward load together; several dialog
     * outcomes resume the chain through this.
     */
    fun loadShowAndNewcomer() {
        mvpPresenter.loadShow()
        mvpPresenter.loadNewcomerReward()
    }

    @CoreEvent(coreClientClass = IAVRoomCoreClient::class)
    fun onSpeakerException(exception: String, roomId: Long) {
        // The exception is uploaded only for rooms that have speaker-exception checks enabled.
        if (AvRoomDataManager.get().isRoomCheckSpeakerExceptionEnable(roomId)) {
            mvpPresenter.upLoadExceptionUser(exception, roomId)
        }
    }

    @Suppress("UNUSED")
    @CoreEvent(coreClientClass = IAuthClient::class)
    fun onNeedLogin() {
        // The auth core asks for login, and the login screen opens without finishing this
        // activity.
        LoginActivity.start(this)
    }

    /**
     * Fetches the version config and then checks for an update; the true argument is passed as it
     * stands.
     */
    private fun checkVersion() {
        val versionCore = CoreManager.getCore(
            VersionsCore::class.java
        )
        versionCore.getConfig()
        versionCore.checkVersion(true)
    }

    /**
     * Resets the init guard, signs out of Firebase, clears the cached user and the banner's saved
     * state, leaves the room, then opens login and finishes this activity.
     */
    @Suppress("UNUSED")
    @CoreEvent(coreClientClass = IAuthClient::class)
    fun onLogout() {
        this.isInitialized = false
        // 退出第三方登录
        FirebaseAuth.getInstance().signOut()
        UserCacheHelper.clear()
        FullServiceBannerView.reset()
        // The own-room head loads the room of whoever logs in next only if he has one.
        RoomRepository.instance.roomStatusRelay.accept(RoomStatusType.NONE)
        mvpPresenter.exitRoom()
        LoginActivity.start(this)
        finish()
    }

    @Suppress("UNUSED")
    @CoreEvent(coreClientClass = IIMLoginClient::class)
    fun onImLoginSuccess(loginInfo: LoginInfo?, isImReLogin: Boolean) {
        // The IM login arguments are ignored; a successful IM login only recomputes the message
        // badge.
        refreshMsgBadge()
    }

    @Suppress("UNUSED")
    @CoreEvent(coreClientClass = IUserClient::class)
    fun onNeedCompleteInfo() {
        // Sends the user to the profile completion screen.
        CompleteInfoNavigator.start(this)
    }

    @Suppress("UNUSED")
    @CoreEvent(coreClientClass = IUserClient::class)
    fun onCurrentUserInfoCompleteFaith(msg: String?) {
        // Failure to load the user's info closes any dialog, shows a message and logs out through
        // the auth core.
        dialogManager.dismissDialog()
        toast(getString(R.string.get_info_failed))
        CoreManager.getCore(IAuthCore::class.java).logout()
    }

    @Suppress("UNUSED")
    @CoreEvent(coreClientClass = IUserClient::class)
    fun onCurrentUserInfoUpdate(value: UserInfo) {
        // The new value is only logged; the badge is recomputed because the fans count or unread
        // state may have changed with it.
        refreshMsgBadge()
        LogUtil.d("MainActivity", "" + value)
        LogUtil.d("MainActivity", "onCurrentUserInfoUpdate.")
    }

    @Suppress("UNUSED")
    @CoreEvent(coreClientClass = IUserClient::class)
    fun onCurrentUserInfoUpdateFail(msg: String?) {
        // Failing to update the current user's info runs the full logout path.
        onLogout()
    }

    @Suppress("UNUSED")
    @CoreEvent(coreClientClass = IIMLoginClient::class)
    fun onImLoginFaith(faith: String?) {
        // IM login failure opens login and shows the failure text, while this activity stays.
        LoginActivity.start(this)
        toast(faith)
    }

    @Suppress("UNUSED")
    @CoreEvent(coreClientClass = IIMLoginClient::class)
    fun onKickedOut(code: StatusCode?) {
        // Being kicked out shows a message and logs out through the auth core.
        toast(getString(R.string.kick_off_the_line))
        CoreManager.getCore(IAuthCore::class.java).logout()
    }

    @Suppress("UNUSED")
    @CoreEvent(coreClientClass = IWelviRoCoreClient::class)
    fun onWelviRoJoin(uid: Long, targetFrom: Int) {
        // Origin 6 opens the user's video room; any other origin opens their profile.
        if (targetFrom == 6) {
            AVRoomActivity.startVideoRoom(this, uid)
        } else {
            UserInfoActivity.start(this, uid)
        }
    }

    /**
     * Dispatches on the "first" and "second" integers. 14/14 builds a gift banner, 100069 a
     * sign-reward banner, 100052 logs out and clears the activity stack and app cache, 100042
     * shows a fans invite, and 100081/1 opens the level-upgrade dialog. Other pairs are only
     * logged.
     */
    @Suppress("UNUSED")
    @CoreEvent(coreClientClass = INotificationCoreClient::class)
    override fun onReceivedCustomNotification(content: JSONObject) {
        val first: Int = content.getIntValue("first")
        val second: Int = content.getIntValue("second")
        LogUtil.d("MainActivity", "onReceivedCustomNotification: $content")
        if (first == 14 && second == 14) {
            val jsonObject: JSONObject = content.getJSONObject("data")
            val attachment = GiftAttachment(first, second)
            attachment.fromJson(jsonObject)

            val giftInfo: GiftReceiveInfo? = attachment.giftRecieveInfo
            if (giftInfo != null) {
                // The banner shows newGiftNum, so it is copied into giftNum before the model is
                // built.
                giftInfo.giftNum = giftInfo.newGiftNum
                // Nothing is shown when there is no banner view or when the gift's group is
                // disabled in the banner settings.
                if (getFullServiceBanner() != null && FullServiceBannerView.isGroupEnabled(giftInfo.group)) {
                    getFullServiceBanner()!!.addBanner(
                        FullServiceBannerUIModel.fromGift(
                            AppConfig.statusBarHeight + ScreenHelper.getBannerOffset(),
                            attachment
                        )
                    )
                }
            }
        } else if (first == 100069) {
            // The sign-reward banner also checks that "second" is 1.
            this.showSignRewardBanner(first, content)

        } else if (first == 100052) {
            CoreManager.getCore(IAuthCore::class.java).logout()
            ActivityStack.getInstance().clear(this)
            AppCache.getInstance().clear()
            this.finish()
            return
        } else if (first == 100042) {
            // The invite shows only while this activity is resumed, the user is in no room, and a
            // data object is present. Avatar and title must be non-empty and the uid positive.
            if (lifecycle.currentState == Lifecycle.State.RESUMED && AvRoomDataManager.get().getCurrentRoomInfo() == null && content.containsKey(
                    "data"
                )
            ) {
                val data: JSONObject = content.getJSONObject("data")
                val avatar = data.getString("avatar")
                val title = data.getString("title")
                val uid: Long = data.getLongValue("uid")
                val type: Int = data.getIntValue("roomType")
                if (!StringUtil.isEmpty(avatar) && !StringUtil.isEmpty(title) && uid > 0) {
                    this.parseInviteFansMsg(avatar, title, uid, type)
                }
            }
        } else if (first == 100081 && second == 1) {
            // The data object is turned back into a JSON string so Gson can map it onto the level
            // award item.
            val jsonObject: JSONObject = content.getJSONObject("data")
            val levelUpgradeInfo: LevelConfig.AwardItem = Gson().fromJson(
                jsonObject.toString(),
                LevelConfig.AwardItem::class.java
            )
            GameLevelUpgradeDialog.show(supportFragmentManager, levelUpgradeInfo)
        }
    }

    /**
     * Logs the invite and shows it as a NotifyView through the base activity's dialog helper.
     */
    private fun parseInviteFansMsg(avatar: String, title: String, uid: Long, roomType: Int) {
        StatisticManager.get().onEvent("home_room_msg_invite_fans")
        showDialog(NotifyView.newInstance(avatar, title, uid, roomType))
    }

    /**
     * Only "second" equal to 1 builds a banner, and the parsed attachment must yield a message for
     * it to be added.
     */
    private fun showSignRewardBanner(type: Int, jsonContent: JSONObject) {
        val integerBoolean: Int = jsonContent.getIntValue("second")
        if (integerBoolean == 1) {
            val data: JSONObject = jsonContent.getJSONObject("data")
            val attachment = QuaviVioServiceBannerAttachment(type, 1)
            attachment.parseDataFromSignReward(data)

            if (getFullServiceBanner() != null && attachment.message != null) {
                getFullServiceBanner()!!.addBanner(
                    FullServiceBannerSignRewardUIModel.fromMessage(
                        AppConfig.statusBarHeight + ScreenHelper.getBannerOffset(),
                        attachment.message!!
                    )
                )
            }
        }
    }

    /**
     * Clears the room id and builds a super-gift banner with offset 0. Only gifts whose total
     * coins reach AppConfig.superGiftBannerMinValue are shown; for example, with a minimum of
     * 1000, a total of 800 is dropped.
     */
    @Suppress("UNUSED")
    @CoreEvent(coreClientClass = IGiftCoreClient::class)
    fun onReceiveGiftMsg(info: GiftReceiveInfo?) {
        if (info == null) {
            return
        }
        info.roomId = ""
        val result: FullServiceBannerSuperGiftUIModel =
            (FullServiceBannerSuperGiftUIModel.fromReceiveInfo(0, info)) as FullServiceBannerSuperGiftUIModel
        if (result.totalCoin >= AppConfig.superGiftBannerMinValue) {
            getFullServiceBanner()?.addBanner(result)
        }
    }

    @Suppress("UNUSED")
    @CoreEvent(coreClientClass = IGiftCoreClient::class)
    fun onSuperGiftMsg(info: GiftReceiveInfo) {
        // Unlike onReceiveGiftMsg, this path has no coin minimum and keeps the room id; it only
        // copies newGiftNum into giftNum.
        info.giftNum = info.newGiftNum
        val result: FullServiceBannerSuperGiftUIModel =
            (FullServiceBannerSuperGiftUIModel.fromReceiveInfo(0, info)) as FullServiceBannerSuperGiftUIModel
        getFullServiceBanner()?.addBanner(result)
    }

    /**
     * Stores the special-effects flag requested in initSessionActions.
     */
    override fun getSpecialEffectsSuccess(hasSpecialEffects: Boolean) {
        AppConfig.hasSpecialEffects = hasSpecialEffects
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtil.d("MainActivity", "\$TAG onCreate")
        // The saved tab is read before initViews and restoreTabSelection, so a recreated activity
        // reopens the same tab.
        if (savedInstanceState != null) {
            currentTab = savedInstanceState.getInt("key_main_position")
        }
        // Two separate availability requests are made: one logs success and the other logs
        // failure. Either may ask the user to install or update Play services.
        val task: Task<Void> = GoogleApiAvailability.getInstance().makeGooglePlayServicesAvailable(
            this
        )
        task.addOnSuccessListener {
            LogUtil.e("MainActivity", "GooglePlayServicesAvailable onSuccess")
        }
        GoogleApiAvailability.getInstance().makeGooglePlayServicesAvailable(
            this
        )
            .addOnFailureListener { e: Exception ->
                LogUtil.e("MainActivity", "GooglePlayServicesAvailable onFailure: " + e.localizedMessage)
            }
        // The binding must exist before initViews, which uses the tab layout.
        binding = ActivityMainBinding.inflate(
            LayoutInflater.from(this)
        )
        setContentView(binding.root)
        // IM listeners are set before anything else that may open chats, and onDestroy removes
        // them again.
        initImListeners()
        startHeartbeat()
        initViews()
        restoreTabSelection()
        refreshRoomBackground()
        // Forces the first onResume to run onAfterLogin.
        isInitialized = false
        handleIntentUser()
        // Registering only when not yet registered avoids the double-registration error EventBus
        // raises.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        subscribeThemeUpdates()
        initThemeLoading()
        syncUserInfoCache()
        observeLetterConfig()

        // The letter configs fetched here reach the collector started by observeLetterConfig,
        // which shows them.
        mainViewModel.fetchLetterConfigOncePerDay()
        mainViewModel.playIntegrityApi(applicationContext)
    }

    /**
     * Opens a profile when the intent parser extracts a user uid; it runs on onCreate and again on
     * each new intent.
     */
    private fun handleIntentUser() {
        IntentUserParser.parse(getIntent()) { uid ->
            UserInfoActivity.start(this, uid!!)
        }
    }

    @Suppress("UNUSED")
    @CoreEvent(coreClientClass = IRoomCoreClient::class)
    fun onRoomAvatarUpload() {
        // A new room avatar is shown by rebinding the background room view.
        refreshRoomBackground()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Saves the tab index that onCreate and onRestoreInstanceState read back.
        outState.putInt("key_main_position", currentTab)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Runs after onCreate has already restored the same key, so both reads give the same
        // value.
        currentTab = savedInstanceState.getInt("key_main_position")
    }

    /**
     * Stops the heartbeat, clears the IM listeners and user-info observers, and drops every queued
     * handler message so no delayed push or timer runs after destroy. EventBus is unregistered
     * after super, and the last-room source strings are reset.
     */
    override fun onDestroy() {
        UserHttpHeartbeat.shared.stopHeartbeat()
        UserInfoHelper.clearAllObserver()
        NimUIKit.setSessionListener(null)
        NimUIKit.initNimUserInfoProvider(null)
        NimUIKit.setContactEventListener(null)
        removeHandlerMessages()
        LogUtil.i("MainActivity", "MainActivity onDestroy")
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        AppConfig.lastRoomSource = ""
        AppConfig.lastRoomSourceExtra = ""
        LogUtil.d("MainActivity", "onDestroy")
    }

    private fun removeHandlerMessages() {
        // Passing null removes every message and callback of every kind.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Removes only the pending messages of one kind (0 to 3).
     */
    private fun removeHandlerMessage(message: Int) {
        if (handler == null) {
            return
        }
        handler.removeMessages(message)
    }

    /**
     * Installs the session, contact and user-info hooks in the IM kit and registers CheckInviteMsg
     * in the shared common-operation map under its own name.
     */
    private fun initImListeners() {
        NimUIKit.setSessionListener(sessionListener)
        NimUIKit.setContactEventListener(contactListener)
        NimUIKit.initNimUserInfoProvider(userInfoProvider)
        val commonOperationMap = CommonOperationUtils.commonOperationMap
        commonOperationMap["CheckInviteMsg"] = CheckInviteMsg()
    }

    /**
     * IM UI callbacks: an avatar tap opens the profile (the account parsed as a user id), a web
     * link opens the web view, and a room link opens the room.
     */
    private var sessionListener: SessionEventListener = object : SessionEventListener {
        override fun onAvatarClicked(context: Context, account: String) {
            StatisticManager.get().onEvent("click_chat_user")
            UserInfoActivity.start(this@MainActivity, NumberUtil.toLong(account))
        }

        override fun onEnterWebView(url: String) {
            CommonWebViewActivity.start(this@MainActivity, url)
        }

        override fun onEnterRoom(roomId: Long) {
            AVRoomActivity.start(this@MainActivity, roomId)
        }

        // Opens the couple space only when the login user is cached; "mine" is true when the
        // requesting uid is the login user. Both uids must parse as Long.
        override fun onEnterCoupleSpace(
            requestUid: String,
            toUid: String
        ) {
            val userInfo = CoreManager.getCore(
                IUserCore::class.java
            )
                .getCacheLoginUserInfo()
            if (userInfo != null) {
                val mine: Boolean = requestUid.toLong() == userInfo.getUid()
                startActivity(
                    CoupleSpaceActivity.newIntent(
                        this@MainActivity,
                        CoupleSpaceParams.create(
                            requestUid.toLong(),
                            toUid.toLong(),
                            mine
                        )
                    ))
            }
        }
    }

    /**
     * A contact row opens the P2P chat, and a contact avatar opens the profile from this activity.
     */
    private var contactListener: ContactEventListener = object : ContactEventListener {
        override fun onItemClick(context: Context, account: String) {
            NimUIKit.startP2PSession(context, account)
        }

        override fun onAvatarClick(context: Context, account: String) {
            UserInfoActivity.start(this@MainActivity, NumberUtil.toLong(account))
        }
    }

    /**
     * Converts the IM account to a user id and looks it up in the user cache with the second flag
     * set to true. It returns null when the user is not cached.
     */
    private fun buildNimUserInfo(account: String): NimUserInfo? {
        val userInfo = CoreManager.getCore(
            IUserCore::class.java
        )
            .getCacheUserInfoByUid(account.toLong(), true)
        return if (userInfo != null) NimUserInfoImpl(userInfo) else null
    }

    /**
     * The IM kit asks this provider for user info by account, and it answers from
     * buildNimUserInfo.
     */
    private var userInfoProvider: NimUserInfoProvider = NimUserInfoProvider { account -> buildNimUserInfo(account) }


    /**
     * Public entry to refresh the background room view from outside this class.
     */
    fun refreshRoomBackgroundView() {
        refreshRoomBackground()
    }

    /**
     * Reacts to room events: 1 enters a room, 2 is a kick-out, 20 leaves and 36 refreshes the
     * background. A null event, code 0 or any other code does nothing.
     */
    override fun onRoomEvent(roomEvent: RoomEvent?) {
        if (roomEvent == null || roomEvent.event == 0) {
            return
        }
        when (roomEvent.event) {
            // Entering a room cancels both recommend timers, shows the room in the background
            // view, and starts the foreground service as the microphone type.
            1 -> {
                removeHandlerMessage(3)
                removeHandlerMessage(0)
                refreshRoomBackgroundView()
                RoomForegroundService.start(this, RoomForegroundService.Companion.ForegroundServiceType.MICROPHONE)

                return
            }

            // A kick-out always restarts the hot-recommend timer, but a missing reason returns
            // before the foreground service is stopped.
            2 -> {
                val reason: ChatRoomKickOutEvent? = roomEvent.reason
                scheduleHotRecommend()
                if (reason == null) {
                    return
                }

                // Only these four reasons clear the room through exitRoom; with any other reason
                // the background view is left as it is.
                when (reason.reason) {
                    ChatRoomKickOutEvent.ChatRoomKickOutReason.BE_BLACKLISTED,
                    ChatRoomKickOutEvent.ChatRoomKickOutReason.KICK_OUT_BY_MANAGER,
                    ChatRoomKickOutEvent.ChatRoomKickOutReason.KICK_OUT_BY_CONFLICT_LOGIN,
                    ChatRoomKickOutEvent.ChatRoomKickOutReason.CHAT_ROOM_INVALID -> {
                        exitRoom()
                    }

                    else -> {}
                }
                RoomForegroundService.stop(this)

                return
            }

            // A normal leave clears the room, re-arms the recommend timer and stops the foreground
            // service; the home-stay timer is not restarted here.
            20 -> {
                exitRoom()
                scheduleHotRecommend()
                RoomForegroundService.stop(this)

            }

            // Code 36 only rebinds the background room view.
            36 -> {
                refreshRoomBackground()
                return
            }
        }
    }



    /**
     * Only messages with a "msgType" key are handled, and only type 1 is used. Its content is
     * parsed as a room egg reward.
     */
    @Suppress("UNUSED")
    @CoreEvent(coreClientClass = INotificationCoreClient::class)
    fun onReceivedBroadcastMessage(content: JSONObject) {
        if (content.containsKey("msgType")) {
            LogUtil.d("MainActivity", "onReceivedBroadcastMessage: $content")
            val msgType: Int = content.getIntValue("msgType")
            if (msgType == 1) {
                // 走到这里已经是派对砸蛋的通知
                val roomEggInfo = RoomEggRewardAttachment(0, 0)
                roomEggInfo.fromJson(content)
                // A banner is added only for egg type 2 with a gift name, when its group is
                // enabled and a banner view exists.
                if (roomEggInfo.type == 2 && StringUtil.isNotEmpty(roomEggInfo.giftName)) {
                    if (!FullServiceBannerView.isGroupEnabled(roomEggInfo.group)) {
                        return
                    }
                    if (getFullServiceBanner() != null) {
                        getFullServiceBanner()!!.addBanner(
                            FullServiceBannerUIModel.fromRoomEgg(
                                AppConfig.statusBarHeight + ScreenHelper.getBannerOffset(),
                                roomEggInfo
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * After a sign-in, the local flags move forward so checkSignInDialog will not offer the dialog
     * again. For example, signInDay 3 becomes 4 and isSignInShow becomes false. The step runs
     * once, since it only applies while isSignInShow is still true.
     */
    @CoreEvent(coreClientClass = IUserClient::class)
    fun onUpdateInitDialogInfo() {
        if (initDialogInfo != null) {
            if (initDialogInfo!!.isSignInShow) {
                initDialogInfo!!.signInDay = initDialogInfo!!.signInDay + 1
                initDialogInfo!!.isSignInShow = false
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The logged-in uid is handed to the room data manager on each resume, before the room
        // info request that uses the uid string.
        AvRoomDataManager.get().setCurrentLoggedUid(mvpPresenter.getCurrentUserId())
        StorageUtil.checkStorageSpace(this) //检查存储
        mvpPresenter.requestRoomInfoFromService(mvpPresenter.getCurrentUserIdByStr())
        // The background view shows the room the data manager holds, with its current minimised
        // state.
        backgroundRoomView!!.bindRoom(
            BackgroundRoomModel.create(AvRoomDataManager.get().getCurrentRoomInfo()),
            AvRoomDataManager.get().isMinimize
        )
        val isRtl: Boolean = LanguageUtil.isRtl()
        // The window's layout direction is changed only when it disagrees with the language's
        // right-to-left setting.
        if ((this.window.decorView.layoutDirection == View.LAYOUT_DIRECTION_RTL) != isRtl) {
            this.window.decorView.layoutDirection =
                if (isRtl) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        }
        // The badge is refreshed only for a logged-in user.
        if (CoreManager.getCore(
                IAuthCore::class.java
            ).isLogin()
        ) {
            refreshMsgBadge()
        }

        // Runs on every resume, but its own check means the chat actions are built only once.
        initSessionActions()
        // The flag is set before onAfterLogin runs, so a resume during that call does not run it
        // twice.
        if (!isInitialized) {
            isInitialized = true
            onAfterLogin()
        }
        // Notice state 0 makes sure one banner view exists; any other state removes it.
        if (FullServiceBannerView.getNoticeState() == 0) {
            addFullServiceBanner()
        } else {
            clearBannerViews()
        }
    }


    override fun onPause() {
        super.onPause()
        // The double-click tip is hidden when leaving, and the RESUMED-scoped collector stops
        // updating it.
        doubleClickReturnTopContainer.visibility = View.GONE
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // When not logged in, the new intent is not stored and login opens instead.
        if (!CoreManager.getCore(IAuthCore::class.java).isLogin()) {
            onNeedLogin()
            return
        }
        // Storing the intent first lets handleIntent and handleIntentUser, which read getIntent,
        // see the new extras.
        setIntent(intent)
        handleIntent()
        handleIntentUser()
    }

    override fun onBackPressed() {
        try {
            // Only the last fragment in the manager's list is asked. If it handles back (returns
            // true), the activity stays. If it declines, or is not a back handler, the room is
            // left and the activity finishes.
            val fragments = supportFragmentManager.fragments
            // With no fragments, the index is -1 and throws; the catch then leaves the room and
            // finishes.
            val fragment = fragments[fragments.size - 1]
            if (fragment is BackPressHandler) {
                if (!fragment.onBackPressed()) {
                    exitRoomAndFinish()
                }
                return
            }
            exitRoomAndFinish()
        } catch (e: Exception) {
            exitRoomAndFinish()
        }
    }

    /**
     * Leaves the room only when one is current, then finishes.
     */
    fun exitRoomAndFinish() {
        if (AvRoomDataManager.get().getCurrentRoomInfo() != null) {
            mvpPresenter.exitRoom()
        }
        finish()
    }

    /**
     * Advances the local sign-in state first. With a gift, the success dialog opens, and only a
     * manually started sign-in gets this activity as delegate so its dismissal continues to the
     * activity banner. Without a gift, nothing is shown.
     */
    fun showSignGiftResult(gift: SignGift?, isManually: Boolean) {
        onUpdateInitDialogInfo()
        if (gift != null) {
            // 展示签到成功弹窗
            val dialog = SignSuccessDialog(this, gift)
            if (isManually) {
                dialog.delegate = this
            }
            dialog.show()
        }
    }

    /**
     * Fetches the daily sign-in data and passes it to getSignInResponseSuccess; a failure only
     * shows its message.
     */
    fun requestDailySignIn(signInResponseShow: Boolean) {
        UserService.shared.dailySignInRewards()
            .subscribeResult({ response ->
                getSignInResponseSuccess(response, signInResponseShow)
            }, { e ->
                toast(e.localizedMessage)
            })
            .addTo(mCompositeDisposable)
    }

    /**
     * Claims the sign-in gift for the current user and branches on the result code.
     */
    fun requestDutySignIn(signInResponseShow: Boolean) {
        UserService.shared.dutyReceiveSignIn(mvpPresenter.getCurrentUserId())
            .subscribeResult({ result ->
                when (result.code) {
                    // Code 10090 shows the server message and, for a chain-started sign-in, moves
                    // on to the activity banner.
                    10090 -> {
                        toast(result.message)
                        if (signInResponseShow) {
                            showSignInDialogIfNeeded()
                        }
                    }

                    // Code 10214 shows the message and starts the show and newcomer loads. Any
                    // other code treats the data as a SignGift, which may be null.
                    10214 -> {
                        toast(result.message)
                        loadShowAndNewcomer()
                    }

                    else -> showSignGiftResult(result.data as SignGift?, signInResponseShow)
                }
            }, { e ->
                toast(e.localizedMessage)
            })
            .addTo(mCompositeDisposable)
    }

    /**
     * Fetches the newcomer reward list and binds it into the open dialog. On failure, the message
     * is shown and the base activity's dialog is dismissed.
     */
    fun requestNewcomerRewards() {
        UserService.shared.newcomerRewards(
            mvpPresenter.getCurrentUserId()
        ).subscribeResult({ list ->
            getNewcomerRewardsSuccess(list)
        }, { e ->
            toast(e.localizedMessage)
            dismissDialog()
        })
            .addTo(mCompositeDisposable)
    }

    @Suppress("UNUSED")
    @CoreEvent(coreClientClass = IUserClient::class)
    fun showSign() {
        // A sign request from the user core opens the daily sign-in outside the chain (no
        // delegate), unless sign-in is disabled in AppConfig.
        if (!AppConfig.isSignDisabled()) {
            showSignInDialog(false)
        }
    }


    /**
     * Holds the activity only weakly, so a queued delayed message does not keep a destroyed
     * activity alive. A message that arrives after the activity has been collected is dropped. The
     * no-argument Handler uses the looper of the thread that creates the activity.
     */
    private class MainHandler(activity: MainActivity) :
        Handler() {
        private val activityWeakReference: WeakReference<MainActivity> = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            val activity = activityWeakReference.get() ?: return
            val what = msg.what
            // What parsePushExtras hands on: 1 a link's room, 2 a push's or a notification's target; the timers:
            // 0 the home stay outside a room (a hot room is recommended), 3 the stay out of rooms (one room recommended, until it is).
            when (what) {
                // Timer 0 asks for a hot room only when the user is not in a room; timer 3 asks
                // for a recommended room without that check.
                0 -> if (AvRoomDataManager.get().getCurrentRoomInfo() == null) activity.mvpPresenter.getHotRecommendRoom()
                1 -> AVRoomActivity.start(activity, msg.obj as Long)
                2 -> activity.openPushTarget(msg.obj as PushExtras)
                3 -> activity.mvpPresenter.getNimRecommendRoom()
            }
        }
    }

    /**
     * Registered with the mixed push client; it returns false from both callbacks.
     */
    private class MixPushHandler : MixPushMessageHandler {
        override fun onNotificationClicked(context: Context, payload: Map<String, String>): Boolean {
            return false
        }

        override fun cleanMixPushNotifications(pushType: Int): Boolean {
            return false
        }
    }

    /**
     * The hot-room result logs a tap event and opens that room.
     */
    override fun onGetHotRecommendRoomInfoResult(roomInfo: RoomInfo) {
        StatisticManager.get().onEvent("click_home_hot_room")
        AVRoomActivity.start(this, roomInfo.getUid())
    }

    /**
     * No action is taken for matching results.
     */
    override fun onGetOnlineMatchingUserResult(info: UserInfo?) {
    }

    /**
     * Saves the new-fans count that refreshMsgBadge adds to the unread messages, then recomputes
     * the badge; a null result changes nothing.
     */
    override fun onGetNewFansDataResult(info: FansMsgInfo?) {
        if (info != null) {
            AppConfig.newFansCount = info.getCount()
            refreshMsgBadge()
        }
    }

    /**
     * A user info refresh triggers a hot-room request; the info itself is not used.
     */
    override fun onRefreshUserInfo(info: UserInfo?) {
        mvpPresenter.getHotRecommendRoom()
    }

    override fun requestRoomInfoFailView(msg: String?) {
    }

    override fun requestRoomInfoSuccessView(info: RoomInfo?) {
    }

    companion object {
        /**
         * Builds an intent for this activity that always has CLEAR_TOP and SINGLE_TOP, so an
         * existing instance receives it through onNewIntent. A non-activity context also gets
         * NEW_TASK.
         */
        fun newIntent(context: Context, intent: Intent?): Intent {
            val mainIntent = Intent(context, MainActivity::class.java)
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            if (context is Activity) {
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            } else {
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // The caller's extras are copied so handleIntent can act on them, for example "index"
            // or "url" with "type".
            if (intent != null && intent.extras != null) {
                mainIntent.putExtras(intent.extras!!)
            }
            return mainIntent
        }

        /**
         * Starts this activity with no extras; a non-activity context gets NEW_TASK and an
         * activity gets CLEAR_TOP and SINGLE_TOP.
         */
        fun start(context: Context) {
            val intent = Intent()
            intent.setClass(context, MainActivity::class.java)
            if (context is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        /**
         * Passes the tab index as the "index" extra, which handleIntent uses to select the tab
         * when it differs from the current one.
         */
        fun startWithIndex(context: Context, index: Int) {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("index", index)
            context.startActivity(intent)
        }
    }
}
