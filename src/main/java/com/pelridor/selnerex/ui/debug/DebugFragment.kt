/*
 * Hosts a debug screen whose buttons each fire one self-contained action: showing dialogs, views
 * and effects with sample or fake data, sending server requests whose results are only logged or
 * toasted, navigating to other screens and touching local storage. The view binding is inflated in
 * onCreateView, and onViewCreated then wires every listener and starts a repeating ticker, so each
 * handler assumes the binding already exists. Most Rx subscriptions go into one shared
 * CompositeDisposable that onDestroyView clears, which stops them while the composite stays usable
 * for the next view. The fragment also serves as the listener for the selection view, the user
 * card dialog and the CP progress view.
 */
package com.pelridor.selnerex.ui.debug

import activitydialog.ActivityDialog
import activitydialog.ActivityDialogModel
import io.reactivex.Observable as l_2
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.AppConstants
import banner.FullServiceBannerModel
import androidx.core.text.HtmlCompat as b_2
import com.blankj.utilcode.util.FileUtils as i_2
import com.bumptech.glide.Glide
import com.selnerex.uikit.utils.LocaleUtils
import com.qualerix.library_utils.log.LogUtil
import com.mooveit.library.Fakeit
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.pelridor.selnerex.R
import com.pelridor.selnerex.common.widget.CircleImageView
import com.pelridor.selnerex.ui.aboutme.AboutMeActivity
import com.pelridor.selnerex.ui.couplespace.view.coupletaskcolumn.CoupleTaskColumnModel
import com.pelridor.selnerex.ui.homepartyroom.ComboHitModel
import com.pelridor.selnerex.ui.homepartyroom.LuckyGiftComboHitCaltaDorWrapper
import com.pelridor.selnerex.ui.homepartyroom.dialog.RoomLevelUpdateDialog
import com.pelridor.selnerex.ui.homepartyroom.view.BirthdayTipsModel
import com.pelridor.selnerex.ui.homepartyroom.view.RoomActivityPanel
import com.pelridor.selnerex.ui.homepartyroom.view.UserBirthdayTipsView
import com.pelridor.selnerex.ui.login.RegisterUserInfoSecondActivity
import com.pelridor.selnerex.ui.pay.purchasegiftlist.AdvancedGiftEffectUnlockedTipsDialog
import com.pelridor.selnerex.ui.pay.view.giftpanelcolumn.GiftPanelColumnModel
import com.pelridor.selnerex.ui.reusable.dialog.PreviewEffectsDialog
import com.pelridor.selnerex.ui.reusable.dialog.PreviewEffectsModel
import com.pelridor.selnerex.ui.webview.common.CommonWebViewActivity
import com.pelridor.selnerex.ui.webview.game.WebViewStatusDialog
import com.pelridor.selnerex.ui.widget.ContextTipsDialog
import com.pelridor.selnerex.ui.widget.WinDialog
import com.pelridor.selnerex.ui.widget.giftblindboxview.BlindBoxGiftEffectUiModel
import com.pelridor.selnerex.ui.widget.gifteffectviewv2.fullservicebannerview.FullServiceBannerView
import com.pelridor.selnerex.utils.GiftEffectNames
import com.pelridor.selnerex.utils.ScreenDimens
import com.pelridor.selnerex.utils.SoundPoolPlayer
import com.pelridor.selnerex.utils.SpanUtils
import com.pelridor.selnerex.utils.loadImageInto
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.bean.RoomMemberComeInfo
import com.pelridor.xchat_core.common.BaseUrl
import com.pelridor.xchat_core.data.service.GiftService
import com.pelridor.xchat_core.data.service.UserService
import com.pelridor.xchat_core.gift.GiftListInfo
import com.pelridor.xchat_core.home.SignGift
import com.pelridor.xchat_core.im.custom.bean.roomhourranking.RoomHourRankingLiquidateMessage
import com.pelridor.xchat_core.libcommon.net.rxnet.RxNet
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.manager.tencent.TencentRtcEngine
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_core.utils.DESUtils
import com.pelridor.xchat_core.utils.SVGUtil
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.mainThreadScheduler
import com.pelridor.xchat_framework.util.mapServiceResult
import com.pelridor.xchat_framework.util.subscribeAndObserve
import com.pelridor.xchat_framework.util.util.MmkvPrefs
import com.pelridor.xchat_framework.util.util.ToastUtils2
import coupletask.CoupleTaskDialog
import cpprogress.CpProgressDelegate
import cpprogress.CpProgressModel
import crypto.Md5Utils
import app.databinding.FragmentDebugBinding
import download.DownloadManager
import download.DownloadNotification
import download.DownloadTask
import effect.EffectModel
import effect.EffectPlayer
import guide.GuideDialog
import hourranking.HourRankingLiquidateDialog
import hourranking.HourRankingLiquidateModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import java.io.File
import java.util.concurrent.TimeUnit
import json.GsonProvider
import kotlin.random.Random
import notice.NoticeDialog
import profile.ProfileCard
import app.rank.RoomRepository
import sample.SampleImages
import selection.SelectionView
import com.pelridor.selnerex.ui.widget.SignGiftDialog
import usercard.UserCardDialog
import usercard.UserCardListener
import usercard.fromUserInfo

/**
 * Of the three callback interfaces, onTabSelected and onDismissed do nothing, and updateStarImage
 * builds and shows a tooltip over the tapped star image.
 */
class DebugFragment : Fragment(), SelectionView.Listener, UserCardListener, CpProgressDelegate {
    /**
     * Assigned in onCreateView and read by every handler, so any use before the view is created
     * throws UninitializedPropertyAccessException. It is not reset in onDestroyView.
     */
    private lateinit var binding: FragmentDebugBinding

    /**
     * Taken from the binding in onViewCreated. Until then it is null, and fillBannerItems quietly
     * adds nothing through its safe call.
     */
    private var bannerView: FullServiceBannerView? = null

    /**
     * Cleared in onDestroyView, and still usable for subscriptions added when the view is created
     * again.
     */
    private var disposables = CompositeDisposable()

    /**
     * Kept so a later openWebView call can take the previous rewards subscription out of the
     * composite. CompositeDisposable.remove also disposes it, so only one toast subscription is
     * live at a time.
     */
    private var rewardsDisposable: Disposable? = null

    /**
     * Pool for preloadRandomImage, which picks from it with random(). random() throws on an empty
     * array, and with a single entry every pick returns the same URL.
     */
    private val imageUrls =
        arrayOf(
            "https://pic.media.example/FqzyLa_xZCrQXFId1H-XK9BXCoRH?imageslim",
        )

    /**
     * Built on first use in showRootEffect, bound to the root container of the binding as it is at
     * that moment and to the fragment's lifecycle.
     */
    private val comboHitWrapper: LuckyGiftComboHitCaltaDorWrapper by lazy {
        LuckyGiftComboHitCaltaDorWrapper(binding.rootContainer, lifecycle)
    }

    companion object

    /**
     * Shows the lottery web dialog through the host activity's fragment manager and then listens
     * for reward info pushed from the H5 page.
     */
    private fun openWebView() {
        val dialog = WebViewStatusDialog.newInstance(BaseUrl.getLottery(), true)
        dialog.show((context as FragmentActivity).supportFragmentManager, dialog.javaClass.simpleName)
        // Each call replaces the previous subscription, so each emission shows one toast.
        rewardsDisposable?.let { disposables.remove(it) }
        // Delivered on the main thread because each emission shows a toast. The subscription lives
        // in the shared composite, so it ends when the view is destroyed.
        rewardsDisposable = UserService.shared.receiveH5RewardsInfo
            .observeOn(mainThreadScheduler)
            .subscribe { ToastUtils2.show(it.toString()) }
            .addTo(disposables)
    }

    /**
     * Starts two independent requests at once. Neither waits for the other, and both only write
     * their result or error message to the log.
     */
    private fun fetchStsAndConfig() {
        RxNet.get().serverApi.fetchStsOssToken()
            .subscribeAndObserve(
                onNext = { response ->
                    LogUtil.e(response.data)
                },
                onError = { error ->
                    LogUtil.e(error.localizedMessage)
                }
            ).addTo(disposables)

        // The client configuration request sends the default common parameters, and the response
        // is logged at debug level.
        RxNet.get().serverApi.clientConfigure(params = CommonParamUtil.getDefaultParam())
            .map { it }
            .subscribeAndObserve(
                onNext = { jsonObject ->
                    LogUtil.d(jsonObject)
                },
                onError = { error ->
                    LogUtil.d(error.localizedMessage)
                }
            ).addTo(CompositeDisposable())
    }

    private fun fetchUserV2Test() {
        // Resets the status view before each request so it does not keep the state of a previous
        // call.
        binding.requestStatusView.reset()
        // Falls back to 0 when no login user is cached. The query uid comes from the auth core
        // instead, so the two ids can differ.
        val uid = CoreManager.get(IUserCore::class.java).cacheLoginUserInfo?.uid ?: 0L
        val currentUid = CoreManager.get(IAuthCore::class.java).currentUid
        // The nick mixes mathematical letters and angle brackets with characters such as =, ?, /
        // and &, which must survive the request encoding unchanged.
        val nick = "∬〈 𝐓𝐄𝐒𝐓 𝐔𝐒𝐄𝐑〉∬= *?/&"
        RxNet.get().serverApi.userV2GetTest(uid = uid, queryUid = currentUid, nick = nick)
            .subscribeAndObserve(
                onNext = {
                    LogUtil.d("DebugFragment", "userV2Get: $it")
                },
                onError = {
                    LogUtil.e("DebugFragment", it.localizedMessage)
                }
            ).addTo(disposables)
    }

    /**
     * Serializes the response data to JSON for an info log and logs the success flag with the gift
     * count. The nullable cast yields a null count when data is null, and a non-null value of
     * another type throws inside onNext.
     */
    private fun fetchGiftInfoList() {
        GiftService.shared.fetchGiftInfoList()
            .subscribeAndObserve(
                onNext = { result ->
                    val json = GsonProvider.get().toJson(result.data)
                    LogUtil.d(
                        "GiftCoreImpl",
                        "fetchGiftInfoList: ${result.isSuccess}, gift-count: ${(result.data as GiftListInfo?)?.gift?.size}"
                    )
                    LogUtil.i("DebugFragment", json)
                },
                onError = {
                    LogUtil.e("DebugFragment", it.localizedMessage)
                }
            ).addTo(disposables)
    }

    private fun showSignGiftDialog() {
        // Uses the fake sign gift sample, so no server data is needed.
        SignGiftDialog(requireContext(), SignGift.fake())
            .show()
    }

    /**
     * The range 0..5 is inclusive, so each tap adds six 24 dp circles with a 1 dp white border.
     * They are never removed, so repeated taps keep stacking circles in the container.
     */
    private fun addAvatarCircles() {
        (0..5).forEach {
            val view =
                CircleImageView(context).apply {
                    // Each circle loads its own random sample avatar, so the six circles can
                    // differ.
                    loadImageInto(SampleImages.randomAvatar())
                    borderWidth = ScreenDimens.dpToPx(1)
                    borderColor = Color.WHITE
                }
            binding.avatarContainer.addView(
                view,
                FrameLayout.LayoutParams(ScreenDimens.dpToPx(24), ScreenDimens.dpToPx(24))
            )
        }
    }

    /**
     * Shows the slots page only when the context is an AppCompatActivity. Otherwise the tap
     * silently does nothing.
     */
    private fun showSlotsDialog() {
        val dialog = WebViewStatusDialog.newInstance("https://beta.games.example/slots/", true)
        val activity = context as? AppCompatActivity
        if (activity != null) {
            dialog.show(activity.supportFragmentManager, WebViewStatusDialog.dialogTag)
        }
    }

    private fun printLogFilePath() {
        TencentRtcEngine.logFilePath
    }

    /**
     * The if/else yields the tips view either way: the stub is inflated on the first call, and its
     * existing root is reused on later calls. viewStub is non-null only before inflation, which is
     * why the not-inflated branch is the one that dereferences it.
     */
    private fun showBirthdayTips() {
        if (!binding.birthdayTipsStub.isInflated) {
            binding.birthdayTipsStub.viewStub!!.inflate() as UserBirthdayTipsView
        } else {
            binding.birthdayTipsStub.root as UserBirthdayTipsView
        }.show(BirthdayTipsModel.sample())
    }

    private fun showGiftBlindBoxes() {
        (0..arrayOf(1, 3, 5).random()).forEach {
            binding.giftBlindBoxView.play(BlindBoxGiftEffectUiModel.sample())
        }
    }

    /**
     * Builds the activity dialog from sample data on the hosting activity.
     */
    private fun showActivityDialog() {
        ActivityDialog.create(
            requireActivity(),
            ActivityDialogModel.sample()
        ).show()
    }

    private fun showContextDialog() {
        ContextTipsDialog(requireContext())
            .show()
    }

    /**
     * Queues one sample banner for each of the 15 type codes, in the array's order, each using the
     * default banner constant. Every tap queues all 15 again.
     */
    private fun fillBannerItems() {
        arrayOf(
            13,
            11,
            0,
            1,
            2,
            3,
            4,
            10,
            7,
            9,
            8,
            5,
            6,
            12,
            14
        ).forEach { type ->
            bannerView?.addBanner(
                FullServiceBannerModel.sample(
                    AppConstants.DEFAULT_BANNER,
                    type
                )
            )
        }
    }

    /**
     * Returns without showing anything when no login user is cached. The card is built from the
     * cached user, and its dismiss callback reaches this fragment's empty onDismissed.
     */
    private fun showUserDialog() {
        val user = CoreManager.get(IUserCore::class.java).cacheLoginUserInfo ?: run {
            return
        }
        val dialog = UserCardDialog(requireContext(), ProfileCard.fromUserInfo(user))
        dialog.setListener(this)
        dialog.show()
    }

    private fun showPreviewEffectsDialog() {
        PreviewEffectsDialog(
            requireContext(),
            PreviewEffectsModel.fromUrl("https://pic.media.example/FsHYpeEb9IQDg0Oy3dU0afGReO-2?imageslim")
        ).apply {
            // The dialog is shown first, and then the number of live JVM threads is logged, since
            // getAllStackTraces has one entry per live thread.
            show()
            LogUtil.d("thread-all-size: ${Thread.getAllStackTraces().entries.size}")
        }
    }

    private fun toggleScaleView() {
        // The tag holds the toggle state. It starts as null, so the first tap takes the else
        // branch, sets it to true and shrinks the view to scale 0. The next tap sets it to false
        // and scales the view to 1.2.
        if (binding.scaleView.tag as? Boolean == true) {
            binding.scaleView.tag = false
            binding.scaleView.run {
                scaleX = 1.2f
                scaleY = 1.2f
            }
        } else {
            binding.scaleView.tag = true
            binding.scaleView.run {
                scaleX = .0f
                scaleY = .0f
            }
        }

        // The guide dialog opens on every tap, whichever way the scale was toggled.
        GuideDialog(requireActivity()).show()
    }

    private fun applyGiftPanelColumn() {
        binding.giftPanelColumnView.bind(
            GiftPanelColumnModel.sample()
        )
    }

    /**
     * Preloads the image into Glide's cache at 100 by 100 pixels without displaying it anywhere.
     */
    private fun preloadRandomImage() {
        val url = imageUrls.random()
        Glide.with(requireContext())
            .load(url)
            .preload(100, 100)
    }

    /**
     * Plays a combo hit through the shared lazy wrapper and also starts a fresh EffectPlayer on
     * the same root container, so both effects can run together.
     */
    private fun showRootEffect() {
        comboHitWrapper.play(ComboHitModel.sample())

        EffectPlayer(binding.rootContainer)
            .play(EffectModel.sample())
    }

    private fun openScrollableTabExample() {
        startActivity(
            Intent(
                requireContext(),
                ScrollableTabExampleActivity::class.java
            )
        )
    }

    /**
     * Sends a push whose two uid arguments are both the cached user's uid, or 0 when none is
     * cached. delay(long, TimeUnit) holds back only onNext and completion by 1000 ms, and an error
     * still arrives at once.
     */
    private fun sendOutsidePush() {
        RxNet.get().serverApi.clientOutsidePush(
            CoreManager.get(IUserCore::class.java).cacheLoginUserInfo?.uid ?: 0L,
            CoreManager.get(IUserCore::class.java).cacheLoginUserInfo?.uid ?: 0L,
            "title",
            "content",
            11,
            "skip"
        )
            .delay(1000L, TimeUnit.MILLISECONDS)
            .subscribeAndObserve(
                onNext = {
                    LogUtil.d("DebugFragment", it.toString())
                },
                onError = {
                    LogUtil.d("DebugFragment", it.localizedMessage)
                }
            ).addTo(disposables)
    }

    private fun openAboutMe() {
        startActivity(AboutMeActivity.createIntent(requireContext()))
    }

    /**
     * (0..2).random() passes 0, 1 or 2 as the first argument, with 1 as the second.
     */
    private fun showCoupleTaskDialog() {
        CoupleTaskDialog(
            requireActivity(),
            CoupleTaskColumnModel.create((0..2).random(), 1)
        ).show()
    }

    /**
     * Both callbacks are empty, so the request only runs. The subscription is disposed along with
     * the view.
     */
    private fun fetchBillTypes() {
        RxNet.get().serverApi.billRecordGetTypeList()
            .subscribeAndObserve(
                onNext = {
                }, onError = {
                }).addTo(disposables)
    }

    private fun scheduleDelayedAudio() {
        // Nothing is scheduled when view is null. The context is read 2000 ms later and nothing
        // plays if the fragment has been detached by then. A new SoundPoolPlayer is created on every tap.
        view?.postDelayed({
            val context = getContext() ?: return@postDelayed
            SoundPoolPlayer(context).play(R.raw.lucky_gift_reward_audio)
        }, 2000L)
    }

    /**
     * Uses the current room id, or 0 when the user is in no room.
     */
    private fun fetchGiftListUsers() {
        GiftService.shared
            .fetchGiftListUsers(
                AvRoomDataManager.get().currentRoomInfo?.roomId ?: 0L
            )
            .map {
                // groupBy keeps the keys in order of first appearance, and sortedBy is stable with
                // seqNo ascending. For example, items (type 2, seq 5), (type 1, seq 3), (type 2,
                // seq 1) become [(2, [seq 1, seq 5]), (1, [seq 3])].
                val organized = it.gift
                    .groupBy { e -> e.giftType }
                    .map { map ->
                        map.key to map.value.sortedBy { item -> item.seqNo }
                    }
                organized
            }
            .subscribeAndObserve(
                onNext = {
                    LogUtil.d("DebugFragment", it)
                },
                onError = {
                    LogUtil.d("DebugFragment", it.localizedMessage)
                }).addTo(disposables)
    }

    /**
     * Binds one of two nine-patch bubble images chosen at random, then sets the bubble text.
     */
    private fun bindBubbleLayout() {
        val b = binding.chatBubbleLayout
        b.bind(
            arrayOf(
                "http://127.0.0.1:8080/assets/images/test/qp-vip1@3x.9.png",
                "http://127.0.0.1:8080/assets/images/test/qp-vip4@3x.9.png"
            ).random()
        )
        // The text is whatever the Fakeit call chain returns, repeated 1, 5, 10 or 15 times, which
        // shows how the bubble stretches for different lengths.
        binding
            .bubbleTextView.text = Fakeit.a().b().repeat(
            arrayOf(
                1,
                5,
                10,
                15
            ).random()
        )
    }

    /**
     * Deleting this MMKV key makes the next check treat the letter configuration as never
     * requested. The toast confirms the key was cleared.
     */
    private fun clearLetterRequestFlag() {
        MmkvPrefs.remove("letter_config_last_request_date")
        ToastUtils2.show("已清除感谢信请求标志")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Inflates with the fragment's own layoutInflater rather than the inflater argument. The
     * single-argument inflate does not attach to the container, and the fragment adds the returned
     * root itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDebugBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Clearing before super.onDestroyView stops the ticker, the rewards listener and pending
     * requests while the views they touch still exist.
     */
    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * Refreshes the id label on every resume, so it reflects a user who logged in while the screen
     * was hidden.
     */
    override fun onResume() {
        super.onResume()
        val userInfo = CoreManager.get(IUserCore::class.java).cacheLoginUserInfo
        // For uid 42 and number 100 the text is "uid:42 ID:100". setColorRange then colors the
        // matching substrings red and blue.
        val text = "uid:${userInfo?.uid} ID:${userInfo?.selnerexNo}"
        // Without a cached login user, both values show as null.
        binding.userIdText.setText(
            SpanUtils.setColorRange(
                text,
                userInfo?.uid.toString(),
                Color.RED,
                userInfo?.selnerexNo.toString(),
                Color.BLUE
            )
        )
    }

    /**
     * Runs after onCreateView, so the binding is ready. Everything here is set up again each time
     * the view is recreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            bannerView = fullServiceBannerView
            // Three bars, each with a height factor of nextFloat() * 0.3 + 0.4, which always lies
            // in [0.4, 0.7). For example, 0.5 gives 0.55.
            voiceProgressView.setBarCount(3)
            voiceProgressView.setBarsHeight((0 until voiceProgressView.barCount).map { Random.nextFloat() * 0.3f + 0.4f })

            // Observable.interval ticks every 100 ms on its default computation scheduler. The
            // ticks are moved to the main thread before touching the view and stop when
            // disposables is cleared.
            l_2.interval(100L, TimeUnit.MILLISECONDS)
                .observeOn(mainThreadScheduler)
                .subscribe {
                    binding.voiceProgressView.setProgress(1f)
                }.addTo(disposables)

            toggleAnimView.setOnClickListener {
                binding.toggleAnimView.play(true)
            }

            cpProgressView.setDelegate(this@DebugFragment)

            // Gives the blind box view a fixed size of eight grid units wide and 64 dp high.
            giftBlindBoxView.layoutParams = FrameLayout.LayoutParams(
                ScreenDimens.getGridUnit8(),
                ScreenDimens.dp64
            )

            floatLabelButton.setOnClickListener {
                showFloatLabel()
            }

            roomTagsButton.setOnClickListener {
                fetchRoomTags()
            }

            cpProgressView.setOnClickListener {
                fetchCpData()
            }

            userV2TestButton.setOnClickListener {
                fetchUserV2Test()
            }

            tapHookButton.setOnClickListener {
                placeholderTapHook()
            }

            aboutMeButton.setOnClickListener {
                openAboutMe()
            }

            coupleTaskButton.setOnClickListener {
                showCoupleTaskDialog()
            }

            noticeDialogButton.setOnClickListener {
                showNoticeDialog()
            }

            outsidePushButton.setOnClickListener {
                sendOutsidePush()
            }

            contextDialogButton.setOnClickListener {
                showContextDialog()
            }

            activityDialogButton.setOnClickListener {
                showActivityDialog()
            }

            facesDirButton.setOnClickListener {
                createFacesDir()
            }

            giftListUsersButton.setOnClickListener {
                fetchGiftListUsers()
            }

            accFbListButton.setOnClickListener {
                fetchAccFbList()
            }

            birthdayTipsButton.setOnClickListener {
                showBirthdayTips()
            }

            userDialogButton.setOnClickListener {
                showUserDialog()
            }

            signGiftButton.setOnClickListener {
                showSignGiftDialog()
            }

            blindBoxButton.setOnClickListener {
                showGiftBlindBoxes()
            }

            rankingDialogButton.setOnClickListener {
                showRankingDialog()
            }

            noOpButton.setOnClickListener {
                placeholderNoOp()
            }

            delayedAudioButton.setOnClickListener {
                scheduleDelayedAudio()
            }

            scrollableTabButton.setOnClickListener {
                openScrollableTabExample()
            }

            webViewUrlButton.setOnClickListener {
                openWebViewUrl()
            }

            receivedGiftBoxButton.setOnClickListener {
                navigateToReceivedGiftBox()
            }

            roomMemberComeButton.setOnClickListener {
                showRoomMemberCome()
            }

            activityReleaseButton.setOnClickListener {
                fetchActivityRelease()
            }

            roomLevelUpdateButton.setOnClickListener {
                showRoomLevelUpdateDialog()
            }

            scaleView.setOnClickListener {
                toggleScaleView()
            }

            stsConfigButton.setOnClickListener {
                fetchStsAndConfig()
            }

            giftInfoListButton.setOnClickListener {
                fetchGiftInfoList()
            }

            winDialogButton.setOnClickListener {
                showWinDialog()
            }

            avatarCirclesButton.setOnClickListener {
                addAvatarCircles()
            }

            chatBubbleLayout.setOnClickListener {
                bindBubbleLayout()
            }

            logFilePathButton.setOnClickListener {
                printLogFilePath()
            }

            giftPanelColumnView.setOnClickListener { applyGiftPanelColumn() }

            rootEffectButton.setOnClickListener {
                showRootEffect()
            }
            svgCacheButton.setOnClickListener {
                downloadSvgCache()
            }
            bannerItemsButton.setOnClickListener {
                fillBannerItems()
            }
            preloadImageButton.setOnClickListener {
                preloadRandomImage()
            }
            billButton.setOnClickListener {
                navigateToBill()
            }

            menuHookButton.setOnClickListener { placeholderMenuHook() }

            scrollNumberView.setOnClickListener { animateScrollNumber() }

            bannerHookButton.setOnClickListener { placeholderBannerHook() }

            billTypesButton.setOnClickListener { fetchBillTypes() }

            previewEffectsButton.setOnClickListener { showPreviewEffectsDialog() }

            registerInfoButton.setOnClickListener {
                openRegisterUserInfo()
            }

            slotsButton.setOnClickListener {
                showSlotsDialog()
            }

            lotteryButton.setOnClickListener {
                openWebView()
            }

            letterFlagButton.setOnClickListener {
                clearLetterRequestFlag()
            }

            levelAnimationView.setOnClickListener {
                binding.levelAnimationView.setAnimation("level_11_100.json")
                binding.levelAnimationView.playAnimation()
            }

            // Fills the four placeholders of the format string and parses the result as HTML. The
            // flags value 0 is the legacy parsing mode.
            htmlText.setText(
                b_2.fromHtml(
                    getString(
                        R.string.s_1890_s_in_,
                        "xxxxx",
                        "11111",
                        "3333",
                        "44444"
                    ),
                    0
                )
            )

            // Both bars share the same maximum of 8,000,000, so a progress value copied across
            // means the same fraction on each.
            seekBar.setMax(8000000)
            mirrorSeekBar.setMax(8000000)

            // Mirrors the first seek bar's progress onto the second one.
            seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    // onProgressChanged fires for user drags and for programmatic changes alike.
                    // The mirror bar has no listener of its own, so copying the value cannot loop
                    // back.
                    binding.mirrorSeekBar.setProgress(progress)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {

                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {

                }
            })

            // Runs last, after every listener has been set, and currently does nothing.
            placeholderInitHook()
        }
    }

    private fun showRoomMemberCome() {
        // Forces the view to show before the entry is queued. The fake entry gets a random name
        // and a VIP level from 0 to 9 inclusive.
        binding.roomMemberComeView.setForceShow(true)
        val info = RoomMemberComeInfo().apply {
            nickName = Fakeit.name().name()
            vipLevel = (0..9).random()
        }
        binding.roomMemberComeView.enqueue(info)
    }

    private fun navigateToBill() {
        // Requires the host activity to hold a NavHostFragment with this id. If it is missing, the
        // cast of null throws.
        val navHostFragment =
            requireActivity().supportFragmentManager.findFragmentById(
                R.id.nav_host_fragment
            ) as NavHostFragment
        val navController = navHostFragment.navController

        // Navigates by action id, so the action must exist in the current navigation graph.
        navController.navigate(R.id.nav_bill_category_button_pressed)
    }

    private fun navigateToReceivedGiftBox() {
        // Looks up the NavHostFragment the same way as navigateToBill, with the same requirement
        // on the host activity.
        val navHostFragment =
            requireActivity().supportFragmentManager.findFragmentById(
                R.id.nav_host_fragment
            ) as NavHostFragment
        val navController = navHostFragment.navController

        navController.navigate(R.id.nav_received_gift_storage_box_button_pressed)
    }

    /**
     * Binds and toasts a local sample first, so the view updates without the network. Then two
     * independent requests run, and their results are only logged.
     */
    private fun fetchCpData() {
        val cp = CpProgressModel.sample()
        binding.cpProgressView.bind(cp)
        ToastUtils2.showLong(cp.progress.toString())

        val uid = CoreManager.get(IUserCore::class.java).cacheLoginUserInfo?.uid ?: 0L
        RxNet.get().serverApi.cpGetAll(uid)
            .subscribeAndObserve(
                onNext = {
                    LogUtil.e("DebugFragment", "cpGetAll: $it")
                },
                onError = {
                    LogUtil.e("DebugFragment", it.localizedMessage)
                }
            ).addTo(disposables)

        RxNet.get().serverApi.cpLevelConfig()
            .subscribeAndObserve(
                onNext = {
                    LogUtil.e("DebugFragment", "cpLevelConfig: $it")
                },
                onError = {
                    LogUtil.e("DebugFragment", it.localizedMessage)
                }
            ).addTo(disposables)
    }

    private fun openRegisterUserInfo() {
        startActivity(Intent(context, RegisterUserInfoSecondActivity::class.java))
    }

    /**
     * Ensures the SVG root directory exists, with the mkdirs result logged, then asks SVGUtil for
     * the cached file of the URL.
     */
    private fun downloadSvgCache() {
        val svgUrl =
            "https://pic.media.example/voice/1640853483948.mp3"

        Md5Utils.getMD5String(svgUrl)

        // Make sure the SVG cache directory exists before fetching.
        val file = File(SVGUtil.ROOT_DIR)
        if (!file.exists()) {
            LogUtil.d("SVGUtil", "getCacheFile >> mkdirs = ${file.mkdirs()}")
        }

        SVGUtil.getCacheFile(svgUrl) {
            // A null or blank result is treated as a failed download and only shows a toast.
            if (it.isNullOrBlank()) {
                ToastUtils2.showLong("download failed.")
            } else {
                // The current time in milliseconds serves as the task's first argument, and the
                // returned string is parsed into the task's Uri.
                DownloadManager.get().enqueue(
                    DownloadTask(
                        System.currentTimeMillis(),
                        null,
                        Uri.parse(it),
                        DownloadNotification.create(false)
                    )
                )
            }
        }
    }

    private fun fetchAccFbList() {
        RxNet.get().serverApi.accFbList()
            .subscribeAndObserve(
                onNext = {
                    LogUtil.d("DebugFragment", it.toString())
                },
                onError = {
                    LogUtil.d("DebugFragment", it.localizedMessage.toString())
                }).addTo(CompositeDisposable())
    }

    private fun showRoomLevelUpdateDialog() {
        // Shown through the child fragment manager, tagged with the string form of the dialog's
        // companion object.
        RoomLevelUpdateDialog.newInstance()
            .show(childFragmentManager, RoomLevelUpdateDialog.Companion.toString())
    }

    private fun showRankingDialog() {
        // Builds the dialog model from a fake hourly ranking liquidation message.
        HourRankingLiquidateDialog(
            requireActivity(),
            HourRankingLiquidateModel.from(RoomHourRankingLiquidateMessage.fake())
        )
            .show()
    }

    /**
     * Does nothing when the user is in no room. The room id is captured once and reused for the
     * panel.
     */
    private fun fetchActivityRelease() {
        val currentRoomInfo = AvRoomDataManager.get().currentRoomInfo
        if (currentRoomInfo != null) {
            RxNet.get().serverApi.activityReleaseActivityGet(roomId = currentRoomInfo.roomId)
                .subscribeAndObserve(
                    onNext = {
                        LogUtil.d("devlog$it")
                    },
                    onError = {
                        LogUtil.d("devlog$it")
                    },
                    onComplete = {
                        RoomActivityPanel(binding.viewStubContainer).show(currentRoomInfo.roomId)
                    }).addTo(disposables)
        }
    }

    /**
     * Creates a faces folder under the app's private files directory. It does nothing if the
     * folder already exists, and the returned flag is ignored.
     */
    private fun createFacesDir() {
        val baseFolder = "${requireActivity().applicationContext.filesDir}/faces"
        i_2.createOrExistsDir(baseFolder)
    }

    private fun fetchRoomTags() {
        RoomRepository.get()
            .getActivityFloatLabel(
                AvRoomDataManager.get().currentRoomInfo?.uid ?: 0L
            )
            .mapServiceResult(true)
            .map {
                // Both label URLs are decrypted with the same DES key. blockingGet then waits for
                // each SVG in turn on whatever thread runs this map, and any exception there is
                // delivered to onError.
                val minSvga =
                    DESUtils.DESAndBase64Decrypt(it.labelUrlMin, DESUtils.giftCarSecret)
                val svga =
                    DESUtils.DESAndBase64Decrypt(it.labelUrl, DESUtils.giftCarSecret)
                // The triple holds the full-size SVG first, then the small one, then the raw
                // response.
                Triple(
                    SVGUtil.prepareSvg(svga).blockingGet(),
                    SVGUtil.prepareSvg(minSvga).blockingGet(),
                    it
                )
            }
            .subscribeAndObserve(
                onNext = {
                    LogUtil.d("DebugFragment", it)
                },
                onError = {
                    LogUtil.d("DebugFragment", it.localizedMessage)
                }
            ).addTo(disposables)

        // Shown at once with a random effect name, independent of the request above and whatever
        // its outcome.
        AdvancedGiftEffectUnlockedTipsDialog(
            requireActivity(),
            GiftEffectNames.all().random(),
        ).show()
    }

    private fun animateScrollNumber() {
        // The target is drawn from 100 to 800000, both ends inclusive.
        binding.scrollNumberView.scrollTo((100..800000).random())
    }

    private fun showNoticeDialog() {
        NoticeDialog(requireContext()).show()
    }

    private fun openWebViewUrl() {
        CommonWebViewActivity.start(
            requireContext(),
            "http://promo.h5.example/p/aw78r8k9"
        )
    }

    /**
     * These hooks are wired to buttons but have empty bodies, so tapping those buttons has no
     * effect.
     */
    private fun placeholderInitHook() {}
    private fun placeholderMenuHook() {}
    private fun placeholderBannerHook() {}
    private fun placeholderNoOp() {}
    private fun placeholderTapHook() {}

    private fun showWinDialog() {
        // The dialog is constructed before the user checks, so it may be discarded unshown.
        val dialog = WinDialog(this.requireContext())
        // Needs a cached login user with a non-null avatar. Nothing is shown
        // otherwise.
        val userInfo = CoreManager.get(IUserCore::class.java).cacheLoginUserInfo ?: return
        val avatar = userInfo.avatar ?: return
        // Binds the user's avatar, nick and uid together with the fixed amount 999.
        dialog.bind(avatar, userInfo.nick, 999, userInfo.uid)
        dialog.show()
    }

    /**
     * Empty, so the float label button only triggers the click itself.
     */
    private fun showFloatLabel() {
    }

    override fun onTabSelected(type: Int) {
    }

    override fun onDismissed() {

    }

    /**
     * Builds a tooltip that shows the star's position over the tapped image. The arrow and
     * background share one colour read back from the builder.
     */
    override fun updateStarImage(
        imageView: AppCompatImageView,
        position: Int,
        starId: Long
    ) {
        val builder = Balloon.Builder(requireContext())
        builder.setArrowSize(10)
        builder.setHeight(45)
        // The corner radius set here is replaced by the later setCornerRadius call, so the default
        // corner radius from ScreenDimens wins.
        builder.setCornerRadius(4f)
        builder.setAlpha(0.9f)
        builder.setText(position.toString())
        builder.arrowBottomPadding = 0
        builder.setTextColorResource(R.color.white)
        builder.setArrowPosition(0.5f)
        builder.setTextIsHtml(true)
        // parseColor throws IllegalArgumentException on a malformed string. The parsed value is
        // read back from builder.arrowColor for the next call.
        builder.arrowColor = Color.parseColor("#FFE280")
        // Reuses the parsed arrow colour so the balloon body and its arrow match.
        builder.setBackgroundColor(builder.arrowColor)
        builder.setCornerRadius(ScreenDimens.defaultCornerRadius())
        builder.setBalloonAnimation(BalloonAnimation.FADE)
        builder.setLifecycleOwner(builder.lifecycleOwner)
        val balloon: Balloon = builder.build()
        // In right-to-left locales, the call passes the image's measured width as a second
        // argument and returns early. The width is 0 if the image has not been measured yet.
        if (LocaleUtils.isRtl()) {
            balloon.w0(
                imageView,
                imageView.measuredWidth
            )
            return
        }
        // In left-to-right locales, the one-argument form runs with only the image as anchor.
        balloon.w0(imageView)
    }
}
