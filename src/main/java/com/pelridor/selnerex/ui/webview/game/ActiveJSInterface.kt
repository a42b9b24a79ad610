/*
 * Bridges JavaScript calls from a WebView page to the native app. It records game statistics,
 * hands the page session, device and room data, opens native screens, and controls the hosting
 * dialog. WebView calls @JavascriptInterface methods on a background thread, so UI work is posted
 * to the host activity's UI thread. Actions that need the host go to an ActiveJSInterfaceDelegate
 * or to dialogFragment, and are skipped when that host is null or not added. A room id set through
 * setRoomId takes priority over the app's current room.
 */
package com.pelridor.selnerex.ui.webview.game

import android.content.Intent
import android.text.TextUtils
import android.webkit.JavascriptInterface
import androidx.fragment.app.Fragment
import backpress.BackPressHandler
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.PageNavigator
import com.pelridor.selnerex.base.fragment.BaseStatusDialogFragment
import com.pelridor.selnerex.ui.avroom.AVRoomActivity
import com.pelridor.selnerex.ui.reusable.dialog.PreviewEffectsDialog
import com.pelridor.selnerex.ui.reusable.dialog.PreviewEffectsUIModel
import com.pelridor.selnerex.ui.wallet.activity.MyWalletNewActivity
import com.pelridor.selnerex.ui.webview.BaseJSInterface
import com.pelridor.selnerex.utils.LightChatLogger
import com.pelridor.selnerex.utils.createEmptyWeakDelegate
import com.pelridor.xchat_core.DemoCache
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.data.service.UserService
import com.pelridor.xchat_core.gift.IGiftCore
import com.pelridor.xchat_core.im.avroom.IAVRoomCoreClient
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager
import com.pelridor.xchat_core.libcommon.utils.DeviceUuidFactory
import com.pelridor.xchat_core.libcommon.utils.WordFilterUtil
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.pelridor.xchat_framework.util.util.SafeJson
import com.pelridor.xchat_framework.util.util.StringUtils3
import com.pelridor.xchat_framework.util.util.UiUtils
import rankinglayout.AppConfig
/**
 * 在WebView中, 与前端JS进行交互的
 */
class ActiveJSInterface(
    private val dialogFragment: BaseStatusDialogFragment? = null,
    private val currentUserId: String
) : BaseJSInterface() {

    /**
     * Captured once at construction from dialogFragment, so it stays null when no fragment was
     * given or it had no context yet; openChargePage does nothing in that case.
     */
    private var context = dialogFragment?.context
    /**
     * Read only by closeWin, which sends it a back press when it implements BackPressHandler and
     * is added.
     */
    var fragment:Fragment? by createEmptyWeakDelegate()
    var delegate: ActiveJSInterfaceDelegate? by createEmptyWeakDelegate()
    /**
     * When set, openChargePage runs this instead of starting MyWalletNewActivity.
     */
    var openChargeCallback: (() -> Unit)? = null

    /**
     * Never reassigned in this class, so getPosition reports "0".
     */
    private var position = 0

    /**
     * Set through setRoomId; when non-null, getRoomId returns it instead of the current room's id.
     */
    private var roomId: String? = null

    /**
     * 获取当前位置
     */
    @JavascriptInterface
    fun getPosition(): String {
        return position.toString()
    }

    fun setRoomId(roomId: String?) {
        this.roomId = roomId
    }

    @JavascriptInterface
    fun lotteryCallback(lotteryCount: String?) {
        LogUtil.e("lotteryCallback2:$lotteryCount")
        // A null count is passed on as an empty string, so the relay always receives a non-null
        // value.
        UserService.shared.receiveH5RewardsInfo.accept(lotteryCount ?: "")
    }

    @JavascriptInterface
    fun waitForUserJoin(uid: String?) {
        // Statistics are recorded only for the user this bridge was built for; a null uid never
        // matches because currentUserId is non-null.
        if (uid == currentUserId) {
            StatisticManager.get().onEvent(";event_ludo_game_join_page")
        }
    }

    @JavascriptInterface
    fun ludoGameJoined(uid: String?) {
        if (uid == currentUserId) {
            StatisticManager.get().onEvent(";click_ludo_game_joined")
        }
    }

    @JavascriptInterface
    fun createLudoGame(uid: String?) {
        if (uid == currentUserId) {
            StatisticManager.get().onEvent(";click_ludo_game_create")
        }
    }

    @JavascriptInterface
    fun startupLudoGame(uid: String?) {
        if (uid == currentUserId) {
            StatisticManager.get().onEvent(";click_ludo_game_startup")
        }
    }

    @JavascriptInterface
    fun closeLudoGamePage() {
        StatisticManager.get().onEvent(";click_ludo_game_exited")
        // The exit event is recorded before the delegate is asked to close, so it is sent even
        // when no delegate is set.
        delegate?.closeGame()
    }

    @JavascriptInterface
    fun ludoGameWatched(uid: String?) {
        if (uid == currentUserId) {
            StatisticManager.get().onEvent(";event_ludo_game_watched")
        }
    }

    /**
     * 预览礼物特效
     */
    @JavascriptInterface
    fun showVapAnim(vapUrl: String) {
        val baseActivity = delegate?.getHostActivity()
        // A null host makes isFinishing == false fail, and the check smart-casts baseActivity to
        // non-null; the dialog is built on the UI thread because bridge calls arrive on a
        // background thread.
        if (baseActivity?.isFinishing == false && !baseActivity.isDestroyed) {
            baseActivity.runOnUiThread {
                val model = PreviewEffectsUIModel.createWithType(vapUrl, 2)
                val dialog = PreviewEffectsDialog(baseActivity, model)
                dialog.show()
            }
        }
    }

    @JavascriptInterface
    fun showLoadingView() {
        // Touches the dialog only while it is attached, so calls that arrive after dismissal are
        // ignored.
        dialogFragment?.takeIf { it.isAdded }?.showLoading()
    }

    @JavascriptInterface
    fun closeLoadingView() {
        dialogFragment?.takeIf { it.isAdded }?.removeStatusFragment()
    }

    @JavascriptInterface
    fun getToken(): String? = DemoCache.readLoginInfo(BasicConfig.INSTANCE.appContext)?.token

    @JavascriptInterface
    fun getUid(): String = CoreManager.getCore(IAuthCore::class.java).currentUid.toString()

    @JavascriptInterface
    fun getRoomId(): String {
        return try {
            // This return leaves the function at once with the explicit room id; otherwise the
            // current room's id or an empty string is used, and any exception also yields an empty
            // string.
            roomId?.let { return it }
            val currentRoomId = AvRoomDataManager.get()?.currentRoomInfo?.roomId?.toString() ?: ""
            LogUtil.i(TAG, "getRoomId:$currentRoomId")
            currentRoomId
        } catch (e: Exception) {
            LogUtil.e(TAG, "getRoomId error ${e.message}")
            ""
        }
    }

    @JavascriptInterface
    fun getArea(): String = AppConfig.region

    @JavascriptInterface
    fun getLanguage(): String = AppConfig.LANGUAGE

    @JavascriptInterface
    fun getDeviceId(): String = DeviceUuidFactory.getDeviceId(BasicConfig.INSTANCE.appContext)

    @JavascriptInterface
    fun openGift() {
        LogUtil.i(TAG, "openGift")
        delegate?.apply {
            openGiftPanel()
        }
    }

    @JavascriptInterface
    fun openBomb() {
        LogUtil.i(TAG, "openBomb")
        delegate?.apply {
            openBombPanel()
        }
    }

    @JavascriptInterface
    fun openRoom(uid: String) {
        LogUtil.i(TAG, "openRoom：$uid")
        // Empty ids are ignored; a non-numeric id such as "abc" throws NumberFormatException,
        // which is caught and only printed, so the page gets no error.
        if (!TextUtils.isEmpty(uid)) {
            try {
                val id = uid.toLong()
                AVRoomActivity.launcher.start(context, id)
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
        }
    }

    @JavascriptInterface
    fun openPaymentPage() {
        delegate?.openPaymentPanel()
    }

    @JavascriptInterface
    fun openPurse() {
        LogUtil.i(TAG, "openPurse：")
    }

    @JavascriptInterface
    fun miniWindow() {
        LogUtil.i(TAG, "miniWindow")
        delegate?.minimizeWindow()
    }

    @JavascriptInterface
    fun showGiftDialog() {
        // Requires the dialog to be attached and its activity alive; clients are notified on the
        // UI thread because bridge calls come from a background thread.
        dialogFragment?.takeIf { it.isAdded }?.let {
            val activity = it.activity
            if (activity != null && UiUtils.isActivityAlive(activity)) {
                activity.runOnUiThread {
                    CoreManager.notifyClients(IAVRoomCoreClient::class.java, "onShowGiftDialog")
                }
            }
        }
    }

    @JavascriptInterface
    fun openPersonPage(uid: String) {
        LogUtil.i(TAG, "openPersonPage：$uid")
        if (!TextUtils.isEmpty(uid)) {
            try {
                val id = uid.toLong()
                PageNavigator.openUserInfo(context, id)
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
        }
    }

    @JavascriptInterface
    fun openChargePage() {
        // Nothing happens without a context; otherwise an installed callback replaces the default
        // wallet screen.
        context?.let { ctx ->
            openChargeCallback?.let {
                openChargeCallback?.invoke()
            } ?: kotlin.run {
                ctx.startActivity(Intent(ctx, MyWalletNewActivity::class.java))
            }
        }
    }

    /**
     * A null ticket becomes an empty string for the page.
     */
    @JavascriptInterface
    fun getTicket(): String = CoreManager.getCore(IAuthCore::class.java).ticket ?: ""

    @JavascriptInterface
    fun closeWin() {
        LogUtil.i(TAG, "closeWin")
        // Both steps can run: the dialog is dismissed without state checks, and the hosted
        // fragment also gets a back press if it is a BackPressHandler and is added.
        dialogFragment?.takeIf { it.isAdded }?.dismissAllowingStateLoss()
        (fragment as? BackPressHandler)?.takeIf { fragment?.isAdded == true }?.also {
            it.onBackPressed()
        }
    }

    @JavascriptInterface
    fun openUserCard(uid: String?) {
        // A one-element array lets a null uid travel as a single argument to notifyClients.
        val args = arrayOfNulls<Any>(1)
        args[0] = uid
        CoreManager.notifyClients(
            IAVRoomCoreClient::class.java,
            "onShowUserIntroductionDialog",
            *args
        )
    }

    @JavascriptInterface
    fun wordFilter(words: String?, isRecharge: Int): String? {
        return WordFilterUtil.wordFilter(words, isRecharge)
    }

    @JavascriptInterface
    fun kickUser(uid: String?) {
        LightChatLogger.logDebug(TAG, "kickUser($uid:String)")
        // 暂时不做处理
    }

    /**
     * @param uid 被踢的的用户的uid
     */
    @JavascriptInterface
    fun userKicked(uid: String?) {
        LightChatLogger.logDebug(TAG, "userKicked($uid: String?)")
        // Null or blank ids are dropped before the value is parsed to Long.
        if (uid == null || uid.isBlank()) return
        delegate?.onUserKicked(uid.toLong())
    }

    /**
     * @param uid 要检查是否已上麦的uid
     */
    @JavascriptInterface
    fun checkMemberOnMicro(uid: String?): String {
        // Yields "1" only for a non-empty uid that is on a mic; an empty uid, or one that is off
        // the mic, gives "0" and triggers the delegate's tip.
        val result = if (StringUtils3.isNotEmpty(uid) && AvRoomDataManager.get().isOnMic(uid)) 1 else 0
        if (result != 1) {
            delegate?.showNotOnMicTip()
        }
        LightChatLogger.logDebug(TAG, "checkMemberOnMicro uid: ", uid, " result: $result")
        return "$result"
    }

    @JavascriptInterface
    fun refreshUserData() {
        // Parses the string from getUid back to Long to request fresh info for the logged-in user.
        CoreManager.getCore(IUserCore::class.java).requestUserInfo(getUid().toLong())
    }

    @JavascriptInterface
    fun refreshGiftBag(json: String?) {
        try {
            // Missing keys leave giftId or count at 0, and the refresh runs only when both are
            // positive; {"giftId":5,"giftNum":2} calls refreshPackageGift(5, 0, 2), while a
            // missing giftNum does nothing. Parse errors are caught and printed.
            val jsonObject = SafeJson.fromVarargs(json)
            var giftId = 0
            var count = 0
            if (jsonObject.has("giftId")) {
                giftId =  jsonObject.getIntSafe("giftId")
            }
            if (jsonObject.has("giftNum")) {
                count = jsonObject.getIntSafe("giftNum")
            }
            if (giftId > 0 && count > 0) CoreManager.getCore(IGiftCore::class.java).refreshPackageGift(giftId, 0, count)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    companion object {
        private val TAG: String = ActiveJSInterface::class.java.simpleName
    }
}
