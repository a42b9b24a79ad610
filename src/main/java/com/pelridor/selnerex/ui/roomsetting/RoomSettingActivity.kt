/*
 * Shows and edits the settings of the room the user is currently in: title, password, tag, mic
 * permission, member charge, charm switch, screen switch, VIP seats, avatar, background, reports
 * and manager lists. onCreate inflates the binding, stops if the presenter has no current room,
 * reads the lock price and day from the config, and then calls refreshRoomViews, which sets
 * visibility by role and by video or voice room and wires every click. Edits show a progress
 * dialog and call mvpPresenter, and the RoomInfoView callbacks close it and copy the results into
 * roomInfo, memberCharge, micPermissionType and the charm flags. CoreEvent handlers refresh the
 * mode, avatar and screen switch, and close the page on kick-out.
 */
package com.pelridor.selnerex.ui.roomsetting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import com.netease.nimlib.sdk.StatusCode
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.activity.BaseMvpActivity
import com.pelridor.selnerex.ui.homepartyroom.dialog.more.RoomModeDialogFragment
import com.pelridor.selnerex.ui.homepartyroom.vipmic.VipMicSwitchHelpFragment
import com.pelridor.selnerex.ui.roomavatar.RoomAvatarActivity
import com.pelridor.selnerex.ui.roombackground.RoomBackgroundActivity
import com.pelridor.selnerex.ui.roomblacklist.RoomBlackListActivity
import com.pelridor.selnerex.ui.roomchangepw.RoomChangePwActivity
import com.pelridor.selnerex.ui.roomchangepw.RoomSettingPresenter
import com.pelridor.selnerex.ui.roommanagerlist.RoomManagerListActivity
import com.pelridor.selnerex.ui.roomrename.RoomRenameActivity
import com.pelridor.selnerex.ui.roomsetting.noadmittancelist.NoAdmittanceListFragment
import com.pelridor.selnerex.ui.roomtopic.RoomTopicActivity
import com.pelridor.selnerex.ui.wallet.activity.MyWalletNewActivity
import com.pelridor.selnerex.ui.webview.game.WebViewStatusDialog
import com.pelridor.selnerex.ui.widget.GoldNumberDialog
import com.pelridor.selnerex.ui.widget.RoomMicSettingDialog
import com.pelridor.selnerex.ui.widget.RoomPasswordDialog
import com.pelridor.selnerex.ui.widget.microphoneseatsview.MicrophoneSeatsType
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.common.BaseUrl
import com.pelridor.xchat_core.im.login.IIMLoginClient
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager
import com.pelridor.xchat_core.libcommon.widget.ButtonItem
import com.pelridor.xchat_core.libcommon.widget.dialog.DialogManager
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.manager.RoomEvent
import com.pelridor.xchat_core.room.IRoomCore
import com.pelridor.xchat_core.room.IRoomCoreClient
import com.pelridor.xchat_core.room.bean.RoomInfo
import com.pelridor.xchat_core.room.bean.RoomStatusResponse
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_core.user.VersionsCore
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_framework.coremanager.CoreEvent
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.pelridor.xchat_framework.util.subscribeAndObserve
import com.pelridor.xchat_framework.util.util.LanguageUtils
import com.pelridor.xchat_framework.util.util.ToastUtils2
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import app.rank.RoomRepository
import rankinglayout.AppConfig
import roomlabel.LabelSelectListener
import roomlabel.RoomLabelListItemUIModel
import roomlabel.WallOfFameBottomSheetDialog
import app.databinding.ActivityRoomSettingBinding
import ralvirio.RoomInfoView
import ralvirio.reportUser
import org.json.JSONException

/**
 * 房间设置页面
 */
@CreatePresenter(RoomSettingPresenter::class)
class RoomSettingActivity :
    BaseMvpActivity<RoomInfoView, RoomSettingPresenter>(),
    RoomInfoView,
    LabelSelectListener {

    /**
     * Set in onCreate before any view work; getBinding() throws if called earlier.
     */
    private var binding: ActivityRoomSettingBinding? = null

    /**
     * Taken from the presenter in onCreate, edited in place by onActivityResult and replaced by
     * onRoomEntered; saveRoomSettings reads the title and password from it.
     */
    private var roomInfo: RoomInfo? = null
    /**
     * Set by onLabelSelected; its id replaces the room's tagId when saving.
     */
    private var selectedTagItem: RoomLabelListItemUIModel? = null
    /**
     * Compared with roomInfo.roomTag in saveRoomSettings, so it only counts as a change when it
     * differs; refreshRoomViews turns null into "".
     */
    private var selectedTag: String? = null
    private var backPic: String? = null
    /**
     * Read from the config in onCreate and put into the purchase tip text.
     */
    private var roomLockDay: Int = 0
    /**
     * Last charge chosen in GoldNumberDialog or reported by onPasswordChanged; it is the dialog's
     * starting value and is written to themeText by onRoomEntered.
     */
    private var memberCharge: Int = 0

    /**
     * Cached by showMicModeDialog; onCountChanged and onNoticeChanged set it back to null so the
     * next open builds a dialog with the current micPermissionType.
     */
    private var micModeDialog: RoomMicSettingDialog? = null
    /**
     * Both charm flags are set from the server value together; saveRoomSettings treats the
     * settings as unchanged only while they are equal.
     */
    private var charmSwitch: Boolean = false
    private var originalCharmSwitch: Boolean = false
    /**
     * Taken from the intent extra that start() sets when the room type is 6; it picks the video
     * layout in refreshRoomViews.
     */
    private var inVideoRoom: Boolean = false
    /**
     * elapsedRealtime of the last accepted VIP seat toggle; starts at 0, so the first tap passes.
     */
    private var lastRequestTime: Long = 0
    /**
     * Holds the room status requests from changeRoomAvatar; disposed in onDestroy.
     */
    private val avatarStatusDisposables = CompositeDisposable()

    /**
     * The three request codes are matched in onActivityResult.
     */
    private val titleRequestCode: Int = 10001
    private val pwdRequestCode: Int = 10002
    private val backPicRequestCode: Int = 10003
    /**
     * 1 shows the all-users text and 2 the room-users text; other values leave micText unchanged.
     */
    private var micPermissionType: Int = 1
    /**
     * Stays -1 when the config has no lock keys; any value of 0 or less hides seatCountText in
     * refreshRoomViews.
     */
    private var roomLockPrice: Int = -1

    private fun getBinding(): ActivityRoomSettingBinding = binding!!

    companion object {

        fun start(context: Context) {
            val intent = Intent(context, RoomSettingActivity::class.java)
            // The room type is read once, at launch, so the page keeps its layout even if the room
            // type changes while it is open.
            intent.putExtra("in_video_room", AvRoomDataManager.get().getCurrentRoomType() == 6)
            context.startActivity(intent)
        }
    }

    /** 打开房间话题 */
    private fun openRoomTopic() {
        // Logs the click before opening the topic screen.
        StatisticManager.get().onEvent("click_room_s_topic")
        RoomTopicActivity.start(this)
    }

    private fun saveRoomSettings() {
        // Title and password come from roomInfo, which onActivityResult updates, and are echoed
        // back into the views.
        val titleText = roomInfo!!.title
        val pwdText = roomInfo!!.roomPwd
        getBinding().gameText.text = roomInfo!!.title
        getBinding().rankText.text = roomInfo!!.roomPwd

        // Null when the picked tag equals the room's tag, e.g. room tag "Chat" picked again gives
        // null, while "Music" gives "Music".
        val selectedTagChanged = if (selectedTag != roomInfo!!.roomTag) selectedTag else null

        // Without a current room there is nothing to update, so the progress dialog is closed and
        // no request is sent.
        val roomInfoAll: RoomInfo = AvRoomDataManager.get().getCurrentRoomInfo() ?: run {
            dialogManager?.dismissDialog()
            return
        }

        // Nothing is sent only when title, password and tag change are all null and the charm
        // flags still match.
        if (
            titleText == null &&
            pwdText == null &&
            selectedTagChanged == null &&
            charmSwitch == originalCharmSwitch
        ) {
            toast(getString(R.string.room_setting_no_change))
            return
        }

        dialogManager?.showProgressDialog(getString(R.string.waiting_text))

        // Falls back to the current room's tagId when no label was picked.
        var tagId = roomInfoAll.tagId

        if (selectedTagItem != null) {
            tagId = selectedTagItem!!.id.toInt()
        }

        when {
            // The owner check comes first. An owner who is also an admin uses updateRoomInfo,
            // which takes no room uid. A user who is neither sends nothing, and the progress
            // dialog is closed again.
            AvRoomDataManager.get().isRoomOwner() -> {
                mvpPresenter.updateRoomInfo(
                    titleText!!,
                    null,
                    pwdText,
                    selectedTagChanged,
                    tagId,
                    null,
                    roomInfoAll.getMicNum()
                )
            }

            AvRoomDataManager.get().isRoomAdmin() -> {
                mvpPresenter.updateRoomByAdmin(
                    roomInfoAll.getUid(),
                    titleText!!,
                    null,
                    pwdText,
                    selectedTagChanged,
                    tagId,
                    null,
                    roomInfoAll.getMicNum()
                )
            }

            else -> dialogManager?.dismissDialog()
        }
    }

    /**
     * Only the VIP seat switch is refreshed from the returned room.
     */
    override fun onRoomUpdated(roomInfo: RoomInfo) {
        setVipSeatSwitch(roomInfo.isVipSeatOpen())
    }

    /**
     * Resetting both flags to the server value makes a later save see no charm change.
     */
    override fun onCharmSwitchUpdated(roomInfo: RoomInfo) {
        setCharmSwitchImage(roomInfo.isCharmSwitch())
        originalCharmSwitch = roomInfo.isCharmSwitch()
        charmSwitch = originalCharmSwitch
    }

    override fun onCodeReceived(type: Int) {
        // Stores the permission type and refreshes its label; no progress dialog is closed here.
        micPermissionType = type
        refreshUserRangeText()
    }

    private fun refreshUserRangeText() {
        when (micPermissionType) {
            1 -> getBinding().micText.setText(R.string.all_user)
            2 -> getBinding().micText.setText(R.string.room_user)
        }
    }

    /**
     * Shows the progress dialog, sends the charge as text and keeps it locally before any reply
     * arrives.
     */
    private fun updateMemberCharge(charge: Int) {
        dialogManager?.showProgressDialog(getString(R.string.waiting_text))
        mvpPresenter.updateRoomPayMoney(charge.toString())
        memberCharge = charge
    }

    private fun changeMicMode(uid: Long, micMode: Int) {
        // onCountChanged and onNoticeChanged both close this progress dialog.
        dialogManager?.showProgressDialog(getString(R.string.waiting_text))
        mvpPresenter.updateMicStatus(uid, micMode)
    }

    private fun showRoomMode(info: RoomInfo) {
        // Classic mode labels by seat count: first() picks the MicrophoneSeatsType whose seatCount
        // equals getMicNum() and throws if none matches. Other rooms label by getRoomMode(): 2, 3,
        // 5, 6 and 7 have their own strings, and any other value, e.g. 4, falls back to the party
        // text.
        getBinding().giftText.text = if (info.isClassicMode()) {
            val classicSeatCount = MicrophoneSeatsType.values()
                .first { it.seatCount == info.getMicNum() }

            BasicConfig.INSTANCE.appContext.getString(classicSeatCount.stringResID)
        } else {
            when (info.getRoomMode()) {
                2 -> {
                    BasicConfig.INSTANCE.appContext.getString(
                        R.string.room_mode_birthday
                    )
                }
                3 -> {
                    BasicConfig.INSTANCE.appContext.getString(R.string.room_mode_party)
                }
                5 -> {
                    BasicConfig.INSTANCE.appContext.getString(
                        R.string.room_mode_singing
                    )
                }
                6 -> {
                    BasicConfig.INSTANCE.appContext.getString(
                        R.string.room_mode_crown
                    )
                }
                7 -> {
                    BasicConfig.INSTANCE.appContext.getString(
                        R.string.room_mode_truth_or_dare
                    )
                }
                else -> {
                    BasicConfig.INSTANCE.appContext.getString(
                        R.string.room_mode_party
                    )
                }
            }
        }
    }

    private fun setVipSeatSwitch(on: Boolean) {
        // mate_switch1 is the on image and mate_switch2 the off image, as for the charm and screen
        // switches.
        getBinding().settingArrow.setImageResource(if (on) R.drawable.mate_switch1 else R.drawable.mate_switch2)
    }

    private fun toggleVipSeat() {
        // Without a room there is no uid to send.
        roomInfo ?: return

        // 5 秒内不允许重复切换
        val now = SystemClock.elapsedRealtime()
        // Only accepted taps move lastRequestTime, e.g. taps at 10,000 ms and 13,000 ms differ by
        // 3,000, so the second is refused and the window still runs from 10,000.
        if (now - lastRequestTime < 5000) {
            ToastUtils2.showLong(getString(R.string.too_frequent_try_again_later))
            return
        }
        lastRequestTime = now

        dialogManager?.showProgressDialog()
        // Requests the opposite of the current state; a null room state counts as closed, so it
        // asks to open.
        mvpPresenter.updateVipSeatSwitch(
            roomInfo!!.getUid(),
            roomInfo?.isVipSeatOpen() != true
        )
    }

    /** 黑名单 */
    private fun openBlackList() {
        StatisticManager.get().onEvent("click_room_s_blacklist")
        RoomBlackListActivity.start(this)
    }

    private fun setCharmSwitchImage(on: Boolean) {
        // The charm switch image lives on backIcon.
        getBinding().backIcon.setImageResource(if (on) R.drawable.mate_switch1 else R.drawable.mate_switch2)
    }

    private fun showMicModeDialog() {
        StatisticManager.get().onEvent("click_room_setting_mic_mode")

        // The dialog needs a room to build from.
        if (roomInfo == null) return

        if (micModeDialog == null) {
            // The dialog keeps the roomInfo and micPermissionType it was built with until
            // micModeDialog is cleared; its callback goes to changeMicMode.
            micModeDialog = RoomMicSettingDialog(
                this,
                roomInfo!!,
                micPermissionType
            ) { uid, micMode ->
                changeMicMode(uid, micMode)
            }
        }

        // Reusing the cached dialog avoids showing it twice.
        if (!micModeDialog!!.isShowing) {
            micModeDialog!!.show()
        }
    }

    private fun updateScreenSwitch(on: Boolean) {
        // The label is reset each time with the switch image.
        getBinding().seatText.setText(R.string.room_open_screen)
        getBinding().speakerIcon.setImageResource(if (on) R.drawable.mate_switch1 else R.drawable.mate_switch2)
    }

    private fun toggleCharmSwitch() {
        // Sends charmSwitch as it stands; onCharmSwitchUpdated later copies the server value into
        // both flags.
        roomInfo ?: return
        dialogManager?.showProgressDialog()
        mvpPresenter.updateCharmSwitch(roomInfo!!.getUid(), charmSwitch)
    }

    /** 查看禁止进入名单 */
    private fun openNoAdmittanceList() {
        // Shown inside fragment_container of this activity, not as a new screen.
        present(R.id.fragment_container, NoAdmittanceListFragment.create())
    }

    private fun toggleRoomScreen() {
        // The switch image is not changed here; onCloseRoomScreen stores the new flag and redraws
        // it.
        val info = roomInfo ?: return

        // With no current room the request opens the screen.
        val roomInfoCurrent = AvRoomDataManager.get().getCurrentRoomInfo() ?: run {
            CoreManager.getCore(IRoomCore::class.java).closeOrOpenRoomScreen(
                info.roomId.toString(),
                true
            )
            return
        }

        // Otherwise the request asks for the opposite of the current isScreen() state.
        if (roomInfoCurrent.isScreen()) {
            CoreManager.getCore(IRoomCore::class.java).closeOrOpenRoomScreen(
                info.roomId.toString(),
                false
            )
        } else {
            CoreManager.getCore(IRoomCore::class.java).closeOrOpenRoomScreen(
                info.roomId.toString(),
                true
            )
        }
    }

    private fun showCharmRule() {
        // Opens the charm rule page from BaseUrl in a dialog.
        showDialogFragment(WebViewStatusDialog.newInstance(BaseUrl.ROOM_CHARM_RULE, false))
    }

    /** 房间举报 */
    private fun showReportDialog() {
        StatisticManager.get().onEvent("click_room_report")

        // The four reasons map, in order, to onReportPolitical, onReportVulgar, onReportAdv and
        // onReportAttack.
        val buttonItems = mutableListOf<ButtonItem>().apply {
            add(
                ButtonItem(resources.getString(R.string.report_rule_political)) {
                    onReportPolitical()
                }
            )
            add(
                ButtonItem(resources.getString(R.string.report_rule_vulgar)) {
                    onReportVulgar()
                }
            )
            add(
                ButtonItem(resources.getString(R.string.report_rule_adv)) {
                    onReportAdv()
                }
            )
            add(
                ButtonItem(resources.getString(R.string.report_rule_attack)) {
                    onReportAttack()
                }
            )
        }

        // The cancel text becomes the popup's extra button.
        dialogManager?.showCommonPopupDialog(
            buttonItems,
            resources.getString(R.string.cancel)
        )
    }

    override fun onReportSent() {
        // Only shows the success toast.
        toast(getString(R.string.report_success_tip))
    }

    private fun refreshRoomViews() {
        // Owners get the manager and blacklist rows; admins lose the lock, mic, speaker,
        // background and report rows. Later blocks set some of the same views again, so the last
        // write wins.
        if (AvRoomDataManager.get().isRoomOwner()) {
            getBinding().micDivider.visibility = View.VISIBLE
            getBinding().speakerText.visibility = View.VISIBLE
            getBinding().lockText.visibility = View.VISIBLE
            getBinding().lockCountText.visibility = View.VISIBLE
            getBinding().seatFrame.visibility = View.GONE
        } else if (AvRoomDataManager.get().isRoomAdmin()) {
            getBinding().micDivider.visibility = View.VISIBLE
            getBinding().speakerText.visibility = View.VISIBLE
            getBinding().lockText.visibility = View.GONE
            getBinding().lockCountText.visibility = View.GONE
            getBinding().micFrame.visibility = View.GONE
            getBinding().speakerRow.visibility = View.GONE
            getBinding().bottomFrameTwo.visibility = View.GONE
            getBinding().seatFrame.visibility = View.GONE
        }

        // Video rooms hide music, mic, gift and both bottom rows; non-owners there also lose the
        // password row.
        if (inVideoRoom) {
            getBinding().bottomFrame.visibility = View.GONE
            getBinding().bottomFrameTwo.visibility = View.GONE
            if (AvRoomDataManager.get().isRoomOwner()) {
                getBinding().rankCountText
                    .setText(getString(R.string.live_stream_password_video_room))
            } else {
                getBinding().rankFrame.visibility = View.GONE
            }
            getBinding().musicFrame.visibility = View.GONE
            getBinding().micFrame.visibility = View.GONE
            getBinding().giftFrame.visibility = View.GONE
        } else {
            // Voice rooms show these rows again, including micFrame for admins, which the owner
            // check further down hides once more.
            if (AvRoomDataManager.get().isRoomOwner()) {
                getBinding().bottomFrame.visibility = View.VISIBLE
                getBinding().settingRowTwo.visibility = View.VISIBLE
            } else {
                getBinding().bottomFrame.visibility = View.GONE
            }
            getBinding().bottomFrameTwo.visibility = View.VISIBLE
            getBinding().rankCountText.setText(getString(R.string.live_stream_password_voice_room))
            getBinding().musicFrame.visibility = View.VISIBLE
            getBinding().micFrame.visibility = View.VISIBLE
            getBinding().giftFrame.visibility = View.VISIBLE

            setVipSeatSwitch(roomInfo?.isVipSeatOpen() == true)

            // The help icon explains VIP seats, and the arrow toggles them.
            getBinding().settingIcon.setOnClickListener {
                VipMicSwitchHelpFragment().show(
                    supportFragmentManager,
                    "RoomMicSettingDialog"
                )
            }
            getBinding().settingArrow.setOnClickListener { toggleVipSeat() }
        }

        // Listeners are set for every role; hidden rows simply cannot be tapped.
        getBinding().speakerText.setOnClickListener { openNoAdmittanceList() }
        getBinding().lockCountText.setOnClickListener { openManagerList() }
        getBinding().gameFrame.setOnClickListener { openRoomRename() }

        getBinding().rankFrame.setOnClickListener { handlePasswordClick() }
        getBinding().musicFrame.setOnClickListener { showTagDialog() }
        getBinding().micFrame.setOnClickListener { showMicModeDialog() }
        getBinding().bottomTextOne.setOnClickListener { openRoomTopic() }
        getBinding().toolBar.setOnLeftImgBtnClickListener { finish() }
        getBinding().lockLabel.setOnClickListener { showClearCharmDialog() }
        getBinding().titleText.setOnClickListener { openBlackList() }
        getBinding().themeFrame.setOnClickListener { changeRoomAvatar() }

        getBinding().moreIcon.setOnClickListener { showCharmRule() }
        getBinding().giftFrame.setOnClickListener { showMemberDialog() }
        getBinding().backIcon.setOnClickListener { toggleCharmSwitch() }

        getBinding().speakerIcon.setOnClickListener { toggleRoomScreen() }
        getBinding().bottomFrameTwo.setOnClickListener { openRoomBackground() }
        getBinding().seatFrame.setOnClickListener { showReportDialog() }
        getBinding().bottomFrame.setOnClickListener {
            showDialogFragment(RoomModeDialogFragment())
        }

        // The screen switch starts from the current room, which must exist here.
        updateScreenSwitch(AvRoomDataManager.get().getCurrentRoomInfo()!!.isScreen())

        // Ranking-hidden config overrides the role rules for the password and gift rows.
        if (AppConfig.isRankingHidden()) {
            getBinding().rankFrame.visibility = View.GONE
            getBinding().giftFrame.visibility = View.GONE
        }

        // The clear-charm row needs someone on a mic, charm switched on, and the user being owner
        // or admin.
        getBinding().lockFrame.visibility =
            if (AvRoomDataManager.get().hasMemberOnMic() &&
                AvRoomDataManager.get().getCurrentRoomInfo()!!.isCharmSwitch() &&
                (AvRoomDataManager.get().isRoomOwner() || AvRoomDataManager.get().isRoomAdmin())
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // Non-owners lose the speaker, mic, price and gift rows; owners lose only the price when
        // the room has no buy lock.
        if (!AvRoomDataManager.get().isRoomOwner()) {
            getBinding().speakerRow.visibility = View.GONE
            getBinding().micFrame.visibility = View.GONE
            getBinding().seatCountText.visibility = View.GONE
            getBinding().giftFrame.visibility = View.GONE
        } else if (!AvRoomDataManager.get().getCurrentRoomInfo()!!.isBuyLock()) {
            getBinding().seatCountText.visibility = View.GONE
        }

        roomInfo?.let { info ->
            getBinding().gameText.text = info.title
            getBinding().rankText.text = info.roomPwd
            var tagId = info.tagId
            // A tagId of 0 in the snapshot falls back to the current room's tagId; only positive
            // ids get a name.
            if (tagId == 0 && AvRoomDataManager.get().getCurrentRoomInfo() != null) {
                tagId = AvRoomDataManager.get().getCurrentRoomInfo()!!.tagId
            }

            if (tagId > 0) {
                val roomTagColor = CoreManager.getCore(VersionsCore::class.java)
                    .getRoomTagColor(tagId)

                // nameA is shown for Chinese and name for other languages.
                if (LanguageUtils.isChineseLanguage()) {
                    getBinding().musicText.setText(roomTagColor.nameA)
                } else {
                    getBinding().musicText.setText(roomTagColor.name)
                }
            }

            val userInfo = CoreManager.getCore(IUserCore::class.java)
                .getCacheUserInfoByUid(info.getUid(), false)

            // The lock price stays visible only with no password, an owner VIP grade below 1 (or
            // no cached user) and a positive roomLockPrice, e.g. price 30, no password and grade 0
            // keeps it.
            if (!TextUtils.isEmpty(info.getRoomPwd()) ||
                (userInfo?.realVipGrade ?: 0) >= 1 ||
                roomLockPrice <= 0
            ) {
                getBinding().seatCountText.visibility = View.GONE
            }

            ImageLoadUtils.loadAvatar(this, info.getRoomCoverAvatar(), getBinding().themeImage, true)

            showRoomMode(info)
        }

        // Gives saveRoomSettings a non-null tag to compare with.
        if (selectedTag == null) {
            selectedTag = ""
        }

        // If the presenter has no room, the settings row and charm switch keep their previous
        // state.
        val info = mvpPresenter.getCurrentRoomInfo() ?: return

        getBinding().settingRow.visibility =
            if (AvRoomDataManager.get().isRoomOwner()) View.VISIBLE else View.GONE

        setCharmSwitchImage(info.isCharmSwitch())
        // Both flags start equal, so an untouched page saves nothing for charm.
        originalCharmSwitch = info.isCharmSwitch()
        charmSwitch = originalCharmSwitch
    }

    private fun handlePasswordClick() {
        // Without a current room the click does nothing.
        AvRoomDataManager.get().getCurrentRoomInfo() ?: return

        StatisticManager.get().onEvent("room_setting_pws")

        val ownerVipInfo = CoreManager.getCore(IUserCore::class.java)
            .getCacheUserInfoByUid(roomInfo!!.getUid(), false)

        // A user who is not the room's uid only sees a tip dialog.
        if (roomInfo!!.getUid() != CoreManager.getCore(IAuthCore::class.java).currentUid) {
            dialogManager?.showOkDialog(
                getString(R.string.room_set_password_tip),
                true
            ) {
            }
        } else if (ownerVipInfo == null || ownerVipInfo.realVipGrade < 1) {
            // Owners with no cached info or VIP grade below 1 must buy the lock when the room
            // requires it and the price is nonzero; otherwise they go straight to the password
            // screen.
            val roomInfoCurrent = AvRoomDataManager.get().getCurrentRoomInfo()!!

            if (roomInfoCurrent.isBuyLock() && roomLockPrice != 0) {
                // e.g. price 30 and day 7 are formatted into the tip as "30" and "7".
                val tips = getString(
                    R.string.upload_price_day,
                    roomLockPrice.toString(),
                    roomLockDay.toString()
                )

                // Only a positive price opens the purchase dialog, whose OK calls buyRoomPassword.
                if (roomLockPrice > 0) {
                    val dialog = RoomPasswordDialog(this, tips)
                    dialog.setOnOkListener {
                        mvpPresenter.buyRoomPassword()
                    }
                    dialog.show()
                }
            } else {
                RoomChangePwActivity.start(this, pwdRequestCode, roomInfo!!)
            }
        } else {
            // Owners with VIP grade 1 or more skip the purchase.
            RoomChangePwActivity.start(this, pwdRequestCode, roomInfo!!)
        }
    }

    override fun onPasswordChanged(cost: String) {
        // The text is parsed with toInt(), so a non-numeric cost throws here.
        getBinding().themeText.text = cost
        memberCharge = cost.toInt()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are kept only for RESULT_OK with data, and the change is written into roomInfo
        // for saveRoomSettings to read.
        when {
            requestCode == titleRequestCode && resultCode == RESULT_OK && data != null -> {
                val title = data.getStringExtra("key")
                getBinding().gameText.text = title
                roomInfo!!.title = title
            }

            requestCode == pwdRequestCode && resultCode == RESULT_OK && data != null -> {
                val pwd = data.getStringExtra("key")
                getBinding().rankText.text = pwd
                roomInfo!!.roomPwd = pwd
            }

            requestCode == backPicRequestCode && resultCode == RESULT_OK && data != null -> {
                // The picked index becomes text, e.g. index 3 gives "3"; a missing extra gives
                // "0".
                backPic = "" + data.getIntExtra("selectIndex", 0)
                roomInfo!!.backPic = backPic
            }

            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before refreshRoomViews and every getBinding() call.
        val inflatedBinding = ActivityRoomSettingBinding.inflate(LayoutInflater.from(this))
        binding = inflatedBinding
        setContentView(inflatedBinding.root)

        // Without a current room nothing on this page can work, so it closes at once.
        if (mvpPresenter?.getCurrentRoomInfo() == null) {
            ToastUtils2.showToast(R.string.room_operate_fail)
            finish()
            return
        }

        inVideoRoom = intent.getBooleanExtra("in_video_room", false)
        roomInfo = mvpPresenter.getCurrentRoomInfo()

        val configData = CoreManager.getCore(VersionsCore::class.java).getConfigData()
        // Both keys are read only when roomLockDay exists; a JSONException leaves the values read
        // so far and the defaults for the rest.
        if (configData.has("roomLockDay")) {
            try {
                roomLockPrice = configData.getInt("roomLockPrice")
                roomLockDay = configData.getInt("roomLockDay")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        // Runs after roomLockPrice is read, since it decides whether seatCountText stays visible.
        refreshRoomViews()
        backPic = roomInfo!!.getBackPic()
        // The charge and mic permission come back through the view callbacks.
        mvpPresenter.requestMemberPayMoney(roomInfo!!.getUid().toString())
        mvpPresenter.requestMicStatus(roomInfo!!.getUid().toString())
    }

    override fun onCountChanged(count: Int) {
        // The value is used as the mic permission type, and the cached dialog is dropped so the
        // next one shows it.
        dialogManager?.dismissDialog()
        micPermissionType = count
        refreshUserRangeText()
        micModeDialog = null
    }

    override fun onRoomError(code: Int, message: String) {
        // Code 10062 gets an OK/Cancel dialog with the no-money text whose OK opens the wallet;
        // any other error shows its message.
        if (10062 == code) {
            dialogManager?.showOkCancelDialog(
                getString(R.string.no_money_tip),
                true,
                object : DialogManager.OkCancelDialogListener {
                    override fun onCancel() = Unit

                    override fun onOk() {
                        MyWalletNewActivity.start(this@RoomSettingActivity)
                    }
                }
            )
        } else {
            ToastUtils2.showLong(message)
        }
    }

    override fun onRoomEntered(roomInfo: RoomInfo) {
        // The chosen tag goes into the old roomInfo before it is replaced, then memberCharge is
        // copied into the new one.
        dialogManager?.dismissDialog()
        this.roomInfo!!.roomTag = selectedTag
        getBinding().musicText.text = selectedTag
        getBinding().themeText.text = memberCharge.toString()
        this.roomInfo = roomInfo
        roomInfo.setMemberCharge(memberCharge.toString())
    }

    override fun onNoticeChanged(error: String) {
        // Shows the message and drops the cached mic dialog.
        dialogManager?.dismissDialog()
        toast(error)
        micModeDialog = null
    }

    override fun onNameChanged(error: String) {
        // Shows the message without closing any dialog.
        toast(error)
    }

    override fun onLabelSelected(itemUIModel: RoomLabelListItemUIModel) {
        // A picked label is saved at once, without a separate save step.
        selectedTagItem = itemUIModel
        selectedTag = itemUIModel.content
        saveRoomSettings()
    }

    override fun onRoomLeft() {
        // Treats the call as a finished lock purchase: hides the price, clears buy lock on the
        // current room and opens the password screen.
        ToastUtils2.showLong(getString(R.string.room_pwd_buy_success))
        getBinding().seatCountText.visibility = View.GONE
        AvRoomDataManager.get().getCurrentRoomInfo()!!.setBuyLock(false)
        RoomChangePwActivity.start(this, pwdRequestCode, roomInfo!!)
    }

    /** 被踢下线时关闭页面 */
    @CoreEvent(coreClientClass = IIMLoginClient::class)
    fun onKickedOut(code: StatusCode?) {
        // Registered through the CoreEvent annotation; the page closes on kick-out.
        finish()
    }

    /** 处理聊天室事件 */
    override fun onRoomEvent(roomEvent: RoomEvent) {
        // Event 2 closes the page; event 12 closes it unless the current user is the owner.
        when (roomEvent.event) {
            2 -> finish()
            12 -> {
                val myUid = CoreManager.getCore(IAuthCore::class.java).getCurrentUid()
                if (!AvRoomDataManager.get().isRoomOwner(myUid)) {
                    toast(R.string.remove_room_manager)
                    finish()
                }
            }

            else -> Unit
        }
    }

    /** 显示房间标签选择框 */
    private fun showTagDialog() {
        // Opens the label picker at the room's tag; its choice returns through onLabelSelected.
        roomInfo?.let { info ->
            WallOfFameBottomSheetDialog(this, info.tagId).apply {
                delegate = this@RoomSettingActivity
                show()
            }
        }
    }

    /** 设置房间会员费用 */
    private fun showMemberDialog() {
        // The dialog starts at memberCharge and sends the picked number to updateMemberCharge.
        StatisticManager.get().onEvent("click_room_s_member")

        GoldNumberDialog(this, memberCharge, object : GoldNumberDialog.OnNumberSelectedListener {
            override fun onNumberSelected(number: Int) {
                updateMemberCharge(number)
            }
        }).show()
    }

    override fun onResume() {
        super.onResume()

        // Asks again on each resume, so the charge is refreshed after returning from other
        // screens.
        roomInfo?.let {
            mvpPresenter.requestMemberPayMoney(roomInfo!!.getUid().toString())
        }
    }

    private fun openRoomRename() {
        // Its result comes back to onActivityResult under titleRequestCode.
        StatisticManager.get().onEvent("click_room_s_name")
        RoomRenameActivity.launch(this, titleRequestCode, roomInfo!!)
    }

    /** 管理员列表 */
    private fun openManagerList() {
        // Opens the manager list screen.
        RoomManagerListActivity.launch(this)
    }

    private fun openRoomBackground() {
        // Started without a request code, so onActivityResult gets no result from it.
        StatisticManager.get().onEvent("click_room_bg")
        val intent = Intent(this, RoomBackgroundActivity::class.java)
        startActivity(intent)
    }

    /** 修改房间封面头像 */
    private fun changeRoomAvatar() {
        // With no room uid the avatar screen opens without checking status.
        StatisticManager.get().onEvent("click_room_avatar")
        val uid = roomInfo?.uid ?: run {
            RoomAvatarActivity.start(this)
            return
        }

        val roomType = AvRoomDataManager.get().getCurrentRoomType()
        // The check uses the current user, the room uid and the room type; the subscription is
        // kept so onDestroy can end it.
        RoomRepository.getInstance().fetchRoomStatus(
            CoreManager.getCore(IAuthCore::class.java).currentUid,
            uid,
            roomType
        ).subscribeAndObserve(
            { handleRoomStatus(it) },
            { handleStatusError(it) }
        ).addTo(avatarStatusDisposables)
    }

    private fun handleRoomStatus(response: RoomStatusResponse) {
        // Status 1 blocks the change and shows the time left; any other status opens the avatar
        // screen.
        if (response.status == 1) {
            val countDownTime = response.countdown
            // The countdown is in milliseconds, e.g. 90,061,000 gives 1 day, 1 hour and 1 minute.
            val d = countDownTime / 86400000
            val h = countDownTime / 3600000 % 24
            val m = countDownTime / 60000 % 60
            val tips = String.format(
                resources.getString(R.string.s_1990_there_is_still_),
                d.toString(),
                h.toString(),
                m.toString()
            )
            ToastUtils2.showLong(tips)
        } else {
            RoomAvatarActivity.start(this)
        }
    }

    private fun handleStatusError(error: Throwable) {
        // Shows the error message in a short toast.
        ToastUtils2.showShort(error.message)
    }

    @CoreEvent(coreClientClass = IRoomCoreClient::class)
    fun onClassicModeMicNumUpdate() {
        // Redraws the mode label when the classic mic count changes.
        AvRoomDataManager.get().getCurrentRoomInfo()?.let {
            showRoomMode(it)
        }
    }

    @CoreEvent(coreClientClass = IRoomCoreClient::class)
    fun onRoomAvatarUpload() {
        // Reloads the cover once the presenter has a room.
        val info = mvpPresenter.getCurrentRoomInfo() ?: return
        ImageLoadUtils.loadAvatar(this, info.getRoomCoverAvatar(), getBinding().themeImage, true)
    }

    @CoreEvent(coreClientClass = IRoomCoreClient::class)
    fun onRoomModeUpdate() {
        // Redraws the mode label from the current room.
        AvRoomDataManager.get().getCurrentRoomInfo()?.let {
            showRoomMode(it)
        }
    }

    @CoreEvent(coreClientClass = IRoomCoreClient::class)
    fun onCloseRoomScreen(open: Boolean) {
        // Stores the new screen state on the current room first, so toggleRoomScreen sends the
        // right value next time.
        AvRoomDataManager.get().getCurrentRoomInfo()!!.isScreen = open
        updateScreenSwitch(AvRoomDataManager.get().getCurrentRoomInfo()!!.isScreen())
    }

    override fun onStop() {
        super.onStop()
        // Closes any progress dialog still open when the page leaves the screen.
        dialogManager?.dismissDialog()
    }

    override fun onDestroy() {
        // Ends pending status requests before the activity is torn down, so their callbacks no
        // longer reach this page.
        avatarStatusDisposables.dispose()
        super.onDestroy()
    }

    private fun showClearCharmDialog() {
        // Asks for confirmation, then resets the charm of this room's id.
        val currentInfo = roomInfo ?: return

        dialogManager?.showOkCancelDialog(
            getString(R.string.clear_micro_charm),
            true
        ) {
            mvpPresenter.resetRoomCharm(currentInfo.roomId)
        }
    }

    private fun onReportPolitical() {
        // The second argument, 1 to 4, follows the order of the reasons in the report dialog.
        mvpPresenter.reportUser(
            2,
            1
        )
    }

    private fun onReportVulgar() {
        mvpPresenter.reportUser(
            2,
            2
        )
    }

    private fun onReportAdv() {
        mvpPresenter.reportUser(
            2,
            3
        )
    }

    private fun onReportAttack() {
        mvpPresenter.reportUser(
            2,
            4
        )
    }
}
