/*
 * Shows message notification settings for the logged-in user as five switches filled from the
 * cached UserInfo. onCreate reads that cache and calls updateView before attaching listeners, so
 * the first setChecked calls run with no listener set. The first switch asks the presenter to flip
 * messageRestriction; the other four pass their new state to the presenter and may open the system
 * notification settings. The presenter answers through updateInfoSuccess or updateInfoFail.
 */
package com.pelridor.selnerex.ui.setting

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.app.NotificationManagerCompat
import app.databinding.MessageSettingBinding
import com.qualerix.library_utils.log.LogUtil
import com.suke.widget.SwitchButton
import com.pelridor.selnerex.base.activity.BaseMvpActivity
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.user.IUserClient
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_core.user.bean.UserInfo
import com.pelridor.xchat_core.user.presenter.UserSettingPresenter
import com.pelridor.xchat_core.user.view.IUserSettingView
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.util.ToastUtils2

@CreatePresenter(UserSettingPresenter::class)
class MessageSettingActivity : BaseMvpActivity<IUserSettingView, UserSettingPresenter>(), IUserSettingView {

    private lateinit var binding: MessageSettingBinding
    /**
     * Null when no login user is cached; set again only by updateInfoSuccess.
     */
    private var userInfo: UserInfo? = null

    private fun updateView() {
        // Each switch falls back to off when userInfo is null.
        binding.notifySwitch.setChecked(
            userInfo?.isMessageRestrictionEnabled ?: false
        )
        binding.soundSwitch.setChecked(userInfo?.isHiPush ?: false)
        binding.vibrateSwitch.setChecked(userInfo?.isImPush ?: false)
        binding.previewSwitch.setChecked(userInfo?.isSystemAssistantPush ?: false)
        binding.hideSwitch.setChecked(userInfo?.isSystemNotification ?: false)

        // 日志记录
        LogUtil.i("updateView", "friendVerificationSwitchButton.isChecked: ${binding.notifySwitch.isChecked}, messageRestriction: ${userInfo?.messageRestriction}")
        LogUtil.i("updateView", "hiStatusNotificationSwitchButton.isChecked: ${binding.soundSwitch.isChecked}, userConfig.x10: ${userInfo?.userConfig?.x10}")
        LogUtil.i("updateView", "imNotificationSwitchButton.isChecked: ${binding.vibrateSwitch.isChecked}, userConfig.x11: ${userInfo?.userConfig?.x11}")
        LogUtil.i("updateView", "systemAssistantNotificationSwitchButton.isChecked: ${binding.previewSwitch.isChecked}, userConfig.x12: ${userInfo?.userConfig?.x12}")
        LogUtil.i("updateView", "systemRoomRecommendNotificationSwitchButton.isChecked: ${binding.hideSwitch.isChecked}, userConfig.x13: ${userInfo?.userConfig?.x13}")
    }

    private fun toggleMessageRestriction() {
        // The new value comes from the cached field, not from the switch: 0 gives 1, while 1, 2 or
        // null give 0. Both !! need mvpPresenter and userInfo set, otherwise this throws.
        val newMessageRestriction = if (userInfo?.messageRestriction == 0) 1 else 0
        mvpPresenter!!.updateUserMessageSetting(userInfo!!.uid, newMessageRestriction)
    }

    private fun onHiStatusNotificationChanged(isChecked: Boolean) {
        // Each of the four notification handlers has this shape: the presenter call first, then
        // the settings check, which still runs when the presenter is null.
        mvpPresenter?.switchHiStatusNotification(isChecked)
        openNotificationSettings(isChecked)
    }

    private fun onImNotificationChanged(isChecked: Boolean) {
        mvpPresenter?.switchImNotificationSwitch(isChecked)
        openNotificationSettings(isChecked)
    }

    /**
     * Opens system settings only when a switch is turned on while the app's notifications are
     * blocked; turning a switch off never leaves the screen.
     */
    private fun openNotificationSettings(isChecked: Boolean) {
        if (isChecked && !NotificationManagerCompat.from(this@MessageSettingActivity).areNotificationsEnabled()) {
            val intent = Intent()
            // From API 26 the package goes in EXTRA_APP_PACKAGE; below that it is passed as the
            // app_package and app_uid extras instead.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                intent.action = android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, packageName)
            } else {
                intent.action = android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra("app_package", packageName)
                intent.putExtra("app_uid", applicationInfo.uid)
            }
            startActivity(intent)
        }
    }

    private fun onSystemAssistantNotificationChanged(isChecked: Boolean) {
        mvpPresenter?.switchSystemAssistantNotification(isChecked)
        openNotificationSettings(isChecked)
    }

    private fun onSystemRoomRecommendNotificationChanged(isChecked: Boolean) {
        mvpPresenter?.switchSystemRoomRecommendNotification(isChecked)
        openNotificationSettings(isChecked)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MessageSettingBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        userInfo = CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo

        updateView()

        binding.toolbar.setOnLeftImgBtnClickListener { finish() }
        // The listener's isChecked is dropped here; toggleMessageRestriction works from userInfo
        // alone.
        binding.notifySwitch.setOnCheckedChangeListener { buttonView: SwitchButton?, isChecked: Boolean -> toggleMessageRestriction() }

        binding.soundSwitch.setOnCheckedChangeListener { buttonView: SwitchButton?, isChecked: Boolean -> onHiStatusNotificationChanged(isChecked) }

        binding.vibrateSwitch.setOnCheckedChangeListener { buttonView: SwitchButton?, isChecked: Boolean -> onImNotificationChanged(isChecked) }

        binding.previewSwitch.setOnCheckedChangeListener { buttonView: SwitchButton?, isChecked: Boolean -> onSystemAssistantNotificationChanged(isChecked) }

        binding.hideSwitch.setOnCheckedChangeListener { buttonView: SwitchButton?, isChecked: Boolean -> onSystemRoomRecommendNotificationChanged(isChecked) }
    }

    /**
     * userInfo is left as it was, so the next restriction toggle is computed from the same old
     * value.
     */
    override fun updateInfoFail(error: String) {
        dialogManager?.dismissDialog()
        ToastUtils2.showLong(error)
    }

    /**
     * The new object replaces the local copy and the IUserCore cache entry for its uid before
     * listeners and the switches see it.
     */
    override fun updateInfoSuccess(userInfo: UserInfo) {
        dialogManager?.dismissDialog()
        this.userInfo = userInfo
        CoreManager.getCore(IUserCore::class.java).updateCacheUserInfo(userInfo.uid, userInfo)
        CoreManager.notifyClients(IUserClient::class.java, "onCurrentUserInfoUpdate", userInfo)
        updateView()
    }
}
