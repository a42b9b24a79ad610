/*
 * Runs the settings screen. onCreate inflates the view binding, then initViews and initData fill
 * in the version label, the guide row, the room-sliding switch and both incognito switches, and
 * wire the click listeners. Most rows share onClick, which opens other screens, web pages or
 * confirm dialogs depending on the view id. Each switch keeps its current on/off value as a
 * Boolean view tag, which drives both the switch image and the next toggle. The incognito switches
 * change only after a UserService call succeeds, while room sliding is written straight to
 * MmkvPrefs; two CoreEvent handlers respond to language changes and version-check results.
 */
package com.pelridor.selnerex.ui.setting

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebStorage
import android.widget.ImageView
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SDCardUtils
import com.qualerix.library_utils.log.LogUtil
import com.tencent.mmkv.MMKV
import com.pelridor.selnerex.PageNavigator
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.activity.BaseMvpActivity
import com.pelridor.selnerex.ui.friendblacklist.FriendBlackListActivity
import com.pelridor.selnerex.ui.me.presenter.MePresenter
import com.pelridor.selnerex.ui.user.AboutActivity
import com.pelridor.selnerex.ui.webview.common.CommonWebViewActivity
import com.pelridor.xchat_core.GlideApp
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.data.service.UserService
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager
import com.pelridor.xchat_core.setting.ILanguageClient
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_core.user.VersionsCoreClient
import com.pelridor.xchat_core.user.bean.CheckUpdataBean
import com.pelridor.xchat_core.user.bean.UserInfo
import com.pelridor.xchat_core.utils.SVGUtil
import com.pelridor.xchat_framework.coremanager.CoreEvent
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.http_image.result.ServiceResult
import com.pelridor.xchat_framework.util.subscribeAndObserve
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.pelridor.xchat_framework.util.util.LanguageUtils
import com.pelridor.xchat_framework.util.util.MmkvPrefs
import com.pelridor.xchat_framework.util.util.ToastUtils2
import googlelogin.GoogleLoginManager
import facebooklogin.FacebookLoginManager
import app.room.RoomView
import com.pelridor.selnerex.databinding.ActivitySettingBinding
import io.reactivex.rxkotlin.addTo
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements View.OnClickListener so most rows can share one id-based onClick; the two incognito
 * switches get their own lambdas in initData instead.
 */
@CreatePresenter(MePresenter::class)
class SettingActivity : BaseMvpActivity<RoomView, MePresenter>(), RoomView, View.OnClickListener {

    /**
     * Null until onCreate inflates it; the binding getter below throws if it is read before that.
     */
    private var _binding: ActivitySettingBinding? = null

    private val binding
        get() = this._binding!!

    /**
     * Read once from the presenter in initData. When it is null the guide row keeps its layout
     * default, both incognito switches show off, and both stealth toggles fail their permission
     * check.
     */
    private var userInfo: UserInfo? = null

    /**
     * Holds the value sent to the server between the request and its result, so the success
     * handler can set the tag to it instead of flipping it.
     */
    private var requestedIntoRoomStealth = false

    private var requestedRankStealth = false

    companion object {
        /**
         * Used wherever a row is hidden, so each of those rows gets View.GONE.
         */
        private const val HIDDEN_VISIBILITY = View.GONE

        /**
         * Returns true if the upgrade hint was already shown today; otherwise marks today as shown.
         */
        fun isShownToday(): Boolean {
            // The key is today's date as yyyy-MM-dd in the default locale, so the flag starts over
            // each new day: the first call of a day writes true and returns false, and every later
            // call that day returns true.
            val format: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val today = format.format(Date(System.currentTimeMillis()))
            if (MMKV.defaultMMKV().getBoolean(today, false)) {
                return true
            }
            MMKV.defaultMMKV().putBoolean(today, true)
            return false
        }

        /**
         * Reads a flag written elsewhere; it is false when the key was never stored.
         */
        fun isUpgradeAvailable(): Boolean {
            return MMKV.defaultMMKV().getBoolean("keyOfUpgradeAvailable", false)
        }

        /** Whether the rows kept hidden in this build are shown (the About page follows it). */
        fun isHiddenVisibility(): Boolean = HIDDEN_VISIBILITY == View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before initViews and initData, since both read binding.
        _binding = ActivitySettingBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        initViews()
        initData()
    }

    override fun onResume() {
        super.onResume()
        // Comparing first skips a needless relayout on every resume.
        val direction = if (LanguageUtils.isRtl()) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        if (window.decorView.layoutDirection != direction) {
            window.decorView.layoutDirection = direction
        }
        // Because && short-circuits, isShownToday is called, and marks the day, only when an
        // upgrade is available. The dot then appears on the first such resume of a day and is
        // hidden on later resumes that day.
        val ivNew = binding.aboutUsTipsDotView
        ivNew.visibility =
        if (isUpgradeAvailable() && !isShownToday()) View.VISIBLE else HIDDEN_VISIBILITY
    }

    private fun initViews() {
        // The lab row is reachable only in debuggable builds.
        binding.rlyLab.visibility =
                if (BasicConfig.isDebuggable()) View.VISIBLE else HIDDEN_VISIBILITY
        binding.toolbar.setOnLeftImgBtnClickListener { finishActivity() }
    }

    @SuppressLint("SetTextI18n")
    private fun initData() {
        binding.versions.text = "V${BasicConfig.getLocalVersionName(this)}"
        // mvpPresenter is expected to exist after super.onCreate, because the CreatePresenter
        // annotation supplies MePresenter.
        userInfo = mvpPresenter!!.currentUserInfo
        if (userInfo != null) {
            // The guide row shows for experLevel 10 or more, or for anchors. For example, a level
            // 9 user who is not an anchor gets the row hidden.
            if (userInfo!!.experLevel >= 10 || userInfo!!.isAnchor) {
                binding.newGuideLayout.visibility = View.VISIBLE
                binding.newGuideSwitchImageView.setImageResource(
                        if (userInfo!!.isGuidanceOpen) {
                            R.drawable.mate_switch1
                        } else {
                            R.drawable.mate_switch2
                        }
                )
            } else {
                binding.newGuideLayout.visibility = HIDDEN_VISIBILITY
            }
        }
        // Reads the stored preference, which defaults to open, and mirrors it into the switch tag
        // and image.
        updateRoomSlidingSwitch(isRoomSlidingOpen())
        // The tag is true only when the user has the permission and stealth is already on, and
        // false with no user. It must stay a Boolean, because it is cast with as Boolean later.
        binding.incognitoEnterPartyRoomImageView.tag = userInfo?.run {
            isHasIncognitoEnterPartyRoomPermission &&
            isIntoRoomStealth
        } ?: false

        binding.rankListIncognitoImageView.tag = userInfo?.run {
            isHasIncognitoRankingPermission &&
            isRankStealth
        } ?: false

        // Both images are picked from the tags just set, so the picture and the stored state start
        // out matching.
        binding.rankListIncognitoImageView.setImageResource(
                if (binding.rankListIncognitoImageView.tag as Boolean) {
                    R.drawable.mate_switch1
                } else {
                    R.drawable.mate_switch2
                }
        )
        binding.incognitoEnterPartyRoomImageView.setImageResource(
                if (binding.incognitoEnterPartyRoomImageView.tag as Boolean) {
                    R.drawable.mate_switch1
                } else {
                    R.drawable.mate_switch2
                }
        )
        // These two switches bypass onClick and go straight to their toggle methods.
        binding.rankListIncognitoImageView.setOnClickListener { onRankStealthClick(it) }
        binding.incognitoEnterPartyRoomImageView.setOnClickListener { onEnterRoomStealthClick(it) }
        binding.rlyContactUs.setOnClickListener(this)
        binding.rlyAgreement.setOnClickListener(this)
        binding.rlyUserPrivacyProtocol.setOnClickListener(this)
        binding.rlyUpdate.setOnClickListener(this)
        binding.rlyLab.setOnClickListener(this)
        binding.logoutButton.setOnClickListener(this)
        binding.tvBlackList.setOnClickListener(this)
        binding.tvHelp.setOnClickListener(this)
        binding.tvLanguage.setOnClickListener(this)
        binding.tvMessageSetting.setOnClickListener(this)
        binding.tvAccount.setOnClickListener(this)
        binding.rlyClear.setOnClickListener(this)
        binding.rlyRefundPolicy.setOnClickListener(this)
        binding.explainImageView.setOnClickListener(this)
        binding.newGuideLayout.setOnClickListener(this)
        // These two rows are looked up by id rather than through binding.
        findViewById<View>(R.id.open_room_sliding_layout).setOnClickListener(this)
        binding.tvSpecialEffectsSetting.setOnClickListener(this)
        findViewById<View>(R.id.general).setOnClickListener(this)
    }

    private fun onClearCacheConfirmed() {
        toast(getString(R.string.setting_clears_success))
        // The success toast is shown before any work starts. The clearing then runs in a new
        // IO-dispatcher scope that is not tied to this activity, so it carries on after the screen
        // closes. It logs free space, clears Glide's disk cache, deletes SVGUtil.ROOT_DIR and all
        // WebStorage data, and sets the webViewClear flag.
        CoroutineScope(Dispatchers.IO).launch {
            LogUtil.d(
                    "SettingActivity",
                    "${Thread.currentThread().name}, ExternalAvailableSize: ${SDCardUtils.getExternalAvailableSize()}, InternalAvailableSize: ${SDCardUtils.getInternalAvailableSize()}"
            )
            GlideApp.get(BasicConfig.getAppContext()).clearDiskCache()
            FileUtils.delete(SVGUtil.ROOT_DIR)
            WebStorage.getInstance().deleteAllData()
            MmkvPrefs.putSafely("webViewClear", true)
        }
    }

    private fun finishActivity() {
        finish()
    }

    override fun onClick(v: View) {
        // Dispatches on view id. An id with no matching branch does nothing.
        when (v.id) {
            R.id.btn_login_out -> {
                StatisticManager.get().onEvent("click_sign_out")
                // Logout runs only after the user presses OK in this dialog.
                dialogManager?.showOkCancelDialog(
                        getString(R.string.sure_to_quit),
                        "",
                        true
                ) { onLogoutConfirmed() }
            }
            R.id.explain_image_view -> {
                StatisticManager.get().onEvent("click_new_guide_rule")
                // Confirming this dialog only records a statistics event.
                dialogManager?.showOkBigTips(
                        getString(R.string.newcomer_description),
                        getString(R.string.newcomer_content),
                        false
                ) { onNewGuideRuleConfirmed() }
            }
            R.id.general -> {
                startActivity(Intent(this, GeneralSettingsActivity::class.java))
            }
            R.id.new_guide_layout -> {
                switchGuidance()
            }
            R.id.open_room_sliding_layout -> {
                toggleRoomSliding()
            }
            R.id.rly_clear -> {
                dialogManager?.showOkCancelDialog(
                        getString(R.string.setting_clears_tip),
                        "",
                        true
                ) { onClearCacheConfirmed() }
            }
            R.id.rly_contact_us -> {
                PageNavigator.openContactUs(this)
            }
            R.id.rly_greement -> {
                StatisticManager.get().onEvent("click_user_agreement")
                PageNavigator.openUserAgreement(this)
            }
            R.id.rly_lab -> {
                startActivity(Intent(applicationContext, LabActivity::class.java))
            }
            R.id.rly_refund_policy -> {
                StatisticManager.get().onEvent("click_user_refund_policy")
                PageNavigator.openRefundPolicy(this)
            }
            R.id.rly_update -> {
                StatisticManager.get().onEvent("click_aboutus")
                startActivity(Intent(applicationContext, AboutActivity::class.java))
            }
            R.id.rly_user_privacy_protocol -> {
                StatisticManager.get().onEvent("click_privacy_agreement")
                PageNavigator.openPrivacyPolicy(this)
            }
            R.id.tv_account -> {
                startActivity(Intent(this, UserAccountActivity::class.java))
            }
            R.id.tv_black_list -> {
                StatisticManager.get().onEvent("click_blacklist")
                startActivity(Intent(this@SettingActivity, FriendBlackListActivity::class.java))
            }
            R.id.tv_help -> {
                StatisticManager.get().onEvent("click_help")
                val url = UriProvider.getHelp()
                // The suffix is appended directly to the help URL, so it is "?ar" for
                // right-to-left languages and "?en" otherwise; this assumes the URL has no query
                // string of its own.
                val parameterSuffix =
                        if (LanguageUtils.isRtl()) "?ar" else "?en"
                CommonWebViewActivity.start(this, url + parameterSuffix)
            }
            R.id.tv_language -> {
                StatisticManager.get().onEvent("click_language_setting")
                startActivity(Intent(this, LanguageActivity::class.java))
            }
            R.id.tv_message_setting -> {
                StatisticManager.get().onEvent("click_message_setting")
                startActivity(Intent(this, MessageSettingActivity::class.java))
            }
            R.id.tv_special_effects_setting -> {
                startActivity(Intent(this, SpecialEffectsActivity::class.java))
            }
        }
    }

    private fun onLogoutConfirmed() {
        // Logs out of the core auth first, then the Google and Facebook sessions, and finally
        // closes the screen.
        CoreManager.getCore(IAuthCore::class.java).logout()
        GoogleLoginManager.getInstance().logout(this)
        FacebookLoginManager.getInstance().logout()
        finish()
    }

    private fun onNewGuideRuleConfirmed() {
        StatisticManager.get().onEvent("click_new_guide_rule_confirm")
    }

    override fun onFollowChanged(isFollow: Boolean) {
        // Does nothing when no user is loaded. Otherwise it takes isFollow as the new guidance
        // state, logs the matching open or close event, and redraws the switch.
        userInfo ?: return
        userInfo!!.isGuidanceOpen = isFollow
        StatisticManager.get().onEvent(
                if (userInfo!!.isGuidanceOpen) {
                    "click_new_guide_open"
                } else {
                    "click_new_guide_close"
                }
        )
        binding.newGuideSwitchImageView.setImageResource(
                if (userInfo!!.isGuidanceOpen) {
                    R.drawable.mate_switch1
                } else {
                    R.drawable.mate_switch2
                }
        )
    }

    private fun switchGuidance() {
        // Sends the current guidance state and leaves the result to the presenter; the progress
        // dialog is shown before the request.
        userInfo ?: return
        dialogManager?.showProgressDialog()
        mvpPresenter!!.toggleSetting(userInfo!!.isGuidanceOpen)
    }

    /**
     * Closes the screen when the language changes, so reopening it inflates text in the new
     * language.
     */
    @CoreEvent(coreClientClass = ILanguageClient::class)
    fun languageModify() {
        finish()
    }

    @CoreEvent(coreClientClass = VersionsCoreClient::class)
    fun onVersionUpdateDialog(updataBean: CheckUpdataBean?) {
        LogUtil.d("onVersionUpdateDialog", "" + updataBean)
        updataBean ?: return
        if (updataBean.status == 1) {
            toast(getString(R.string.setting_is_latest_version))
            val rootView = binding.rlyCheck
            rootView.isEnabled = false
            return
        }
        // The dialog ignores taps outside it but can still be dismissed with Back. The positive
        // button opens the download link and the negative button does nothing more.
        AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                .setTitle(getString(R.string.setting_check_version))
                .setMessage(updataBean.updateVersionDesc)
                .setPositiveButton(
                        getString(R.string.app_update_btn)
                ) { _, _ -> onUpdateConfirmed(updataBean) }
                .setNegativeButton(
                        getString(R.string.cancel)
                ) { _, _ -> onUpdateCancelled() }
                .create()
                .apply { setCanceledOnTouchOutside(false) }
                .apply { setCancelable(true) }
                .show()
    }

    private fun onUpdateConfirmed(updataBean: CheckUpdataBean) {
        var downLoadUrl = updataBean.downloadUrl
        // An empty or null download URL is replaced by a fixed fallback page, so the intent always
        // has a URI.
        if (TextUtils.isEmpty(downLoadUrl)) {
            downLoadUrl = "https://www.baidu.com/"
        }
        val intent = Intent()
        // ACTION_VIEW leaves the choice of app, such as a browser or a store, to the system.
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse(downLoadUrl)
        startActivity(intent)
    }

    private fun onUpdateCancelled() {
        // The dialog dismisses itself; nothing else to do.
    }

    private fun toggleRoomSliding() {
        // Uses the tag when it holds a Boolean and otherwise falls back to the stored value. For
        // example, tag true leads to storing false and showing mate_switch2.
        val isOpen = findViewById<ImageView>(R.id.iv_open_room_sliding_switch).tag as? Boolean ?: isRoomSlidingOpen()
        val isOpenOtherWay = !isOpen
        MmkvPrefs.putSafely("KEY_OPEN_ROOM_SLIDING", isOpenOtherWay)
        updateRoomSlidingSwitch(isOpenOtherWay)
    }

    private fun isRoomSlidingOpen(): Boolean {
        // Defaults to true when the key is absent. The cast assumes the stored value is a Boolean.
        return MmkvPrefs.get("KEY_OPEN_ROOM_SLIDING", true) as Boolean
    }

    private fun updateRoomSlidingSwitch(isOpen: Boolean) {
        // Keeps the tag equal to what was stored, so toggleRoomSliding can read the state from the
        // view.
        findViewById<ImageView>(R.id.iv_open_room_sliding_switch).tag = isOpen
        findViewById<ImageView>(R.id.iv_open_room_sliding_switch).setImageResource(
                if (isOpen) {
                    R.drawable.mate_switch1
                } else {
                    R.drawable.mate_switch2
                }
        )
    }

    private fun toggleIntoRoomStealth() {
        // A null userInfo fails this check too, since the comparison is against true.
        if (userInfo?.isHasIncognitoEnterPartyRoomPermission != true) {
            ToastUtils2.showShort(getString(R.string.s_1790_only_available_for_vip8))
            return
        }
        // Requests the opposite of the current tag; for example, tag false sends true.
        requestedIntoRoomStealth = !(binding.incognitoEnterPartyRoomImageView.tag as Boolean)
        // The success and error handlers run through subscribeAndObserve, and the subscription is
        // added to mCompositeDisposable.
        UserService.shared.switchIntoRoomStealth(requestedIntoRoomStealth)
                .subscribeAndObserve(
                        ::onIntoRoomStealthResult,
                        ::onEnterRoomStealthError
                )
                .addTo(mCompositeDisposable)
    }

    private fun toggleRankStealth() {
        // Same shape as toggleIntoRoomStealth: the permission check, then a request for the
        // opposite of the rank switch's tag.
        if (userInfo?.isHasIncognitoRankingPermission != true) {
            ToastUtils2.showShort(getString(R.string.s_1790_only_available_for_vip7_or_above))
            return
        }
        requestedRankStealth = !(binding.rankListIncognitoImageView.tag as Boolean)
        UserService.shared.switchRankStealth(requestedRankStealth)
                .subscribeAndObserve(
                        ::onRankStealthResult,
                        ::onRankStealthError
                )
                .addTo(mCompositeDisposable)
    }

    /**
     * The clicked view is not used; the toggle reads its state from the binding.
     */
    private fun onEnterRoomStealthClick(v: View) {
        toggleIntoRoomStealth()
    }

    private fun onRankStealthClick(v: View) {
        toggleRankStealth()
    }

    private fun onIntoRoomStealthResult(result: ServiceResult<Any>) {
        if (result.isSuccess) {
            // The tag is set to the requested value, not flipped. This handler is reached
            // only after the permission check in toggleIntoRoomStealth, which implies userInfo was
            // non-null, so the !! below relies on that.
            binding.incognitoEnterPartyRoomImageView.tag = requestedIntoRoomStealth
            binding.incognitoEnterPartyRoomImageView.setImageResource(
                    if (binding.incognitoEnterPartyRoomImageView.tag as Boolean) {
                        R.drawable.mate_switch1
                    } else {
                        R.drawable.mate_switch2
                    }
            )
            // The setter takes a byte, so true becomes 1 and false becomes 0. The cached user is
            // then replaced by uid so other screens see the new value.
            userInfo!!.setIntoRoomStealth((if (binding.incognitoEnterPartyRoomImageView.tag as Boolean) 1 else 0).toByte())
            CoreManager.getCore(IUserCore::class.java)
                    .updateCacheUserInfo(userInfo!!.uid, userInfo!!)
        } else {
            // A failed result shows the server message and leaves the tag and image as they were.
            ToastUtils2.showShort(result.message)
        }
    }

    private fun onRankStealthResult(result: ServiceResult<Any>) {
        if (result.isSuccess) {
            // Applies the requested value only after success, just as the room-stealth handler
            // does.
            binding.rankListIncognitoImageView.tag = requestedRankStealth
            binding.rankListIncognitoImageView.setImageResource(
                    if (binding.rankListIncognitoImageView.tag as Boolean) {
                        R.drawable.mate_switch1
                    } else {
                        R.drawable.mate_switch2
                    }
            )
            // Stores the new rank flag as 1 or 0 and refreshes the cached user by uid.
            userInfo!!.setRankStealth((if (binding.rankListIncognitoImageView.tag as Boolean) 1 else 0).toByte())
            CoreManager.getCore(IUserCore::class.java)
                    .updateCacheUserInfo(userInfo!!.uid, userInfo!!)
        } else {
            ToastUtils2.showShort(result.message)
        }
    }

    /**
     * A transport or parsing error shows its message; the switch stays unchanged.
     */
    private fun onEnterRoomStealthError(t: Throwable) {
        ToastUtils2.showShort(t.localizedMessage)
    }

    private fun onRankStealthError(t: Throwable) {
        ToastUtils2.showShort(t.localizedMessage)
    }
}
