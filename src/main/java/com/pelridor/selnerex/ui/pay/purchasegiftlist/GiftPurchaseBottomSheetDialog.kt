/*
 * Shows a bottom-sheet dialog for picking a gift, a quantity and the receivers in a room, then
 * hands the send request to a GiftBottomSheetDialogDelegate. Gift lists are read from IGiftCore
 * for each gift type and bound to binding.purchasableView. Each selection that view emits through
 * selectionRelay sets selectedGift, whose setter refreshes the tip views and the quantity.
 * Receivers come from the mic queue or the video mic list, the room owner and an optional target
 * member. onSendClick chooses single, multi, all-mic or whole-room sending from the selection and
 * receiverRange. onStart registers with CoreManager and subscribes to the gift view, and dismiss
 * undoes both and resets the combo counters.
 */
package com.pelridor.selnerex.ui.pay.purchasegiftlist

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.app.AppCompatDialog
import androidx.collection.ArrayMap
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.XPopup
import com.qualerix.library_utils.log.LogUtil
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import com.skydoves.balloon.BalloonAnimation
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.activity.BaseActivity
import com.pelridor.selnerex.ui.avroom.AVRoomActivity
import com.pelridor.selnerex.ui.bills.fragmemt.BillDetailsItemListPagerActivity
import com.pelridor.selnerex.ui.fragment.view.AreaSelectionBalloon
import com.pelridor.selnerex.ui.fragment.view.AreaSelectionDelegate
import com.pelridor.selnerex.ui.pay.BlindBoxTipsPopup
import com.pelridor.selnerex.ui.pay.GiftBottomSheetDialogDelegate
import com.pelridor.selnerex.ui.pay.ReceiverRangeListener
import com.pelridor.selnerex.ui.webview.game.GameType
import com.pelridor.selnerex.ui.webview.game.WebViewStatusDialogPreloadModel as PreloadModel
import com.pelridor.selnerex.ui.webview.game.WebViewStatusDialog
import com.pelridor.selnerex.ui.widget.ConfirmSendGiftDialogDelegate
import com.pelridor.selnerex.ui.widget.ConfirmSendGiftDialog
import com.pelridor.selnerex.ui.widget.ConfirmSendGiftUIModel
import com.pelridor.selnerex.ui.widget.adapter.GiftMemberAdapter
import com.pelridor.selnerex.utils.MoneyFormatter
import com.pelridor.selnerex.utils.UserOperateReporter
import com.pelridor.selnerex.utils.createEmptyWeakDelegate as weakDelegate
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.bean.GiftListWeekStarItemListResponse
import com.pelridor.xchat_core.bean.RoomQueueInfo
import com.pelridor.xchat_core.common.BaseUrl
import com.pelridor.xchat_core.data.service.GiftService
import com.pelridor.xchat_core.database.XChatDatabase
import com.pelridor.xchat_core.gift.GiftInfo
import com.pelridor.xchat_core.gift.IGiftCore
import com.pelridor.xchat_core.gift.IGiftCoreClient
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager
import com.pelridor.xchat_core.libcommon.utils.ListUtils
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.pay.IPayCore
import com.pelridor.xchat_core.pay.IPayCoreClient
import com.pelridor.xchat_core.pay.bean.WalletInfo
import com.pelridor.xchat_core.room.queue.bean.MicMemberInfo
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_core.user.VersionsCore
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_core.utils.ResizeMode
import com.pelridor.xchat_framework.coremanager.CoreEvent
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.ScreenUtil2
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.pelridor.xchat_framework.util.util.AccountUtils
import com.pelridor.xchat_framework.util.util.MmkvPrefs
import com.pelridor.xchat_framework.util.util.StringUtils3 as StringUtils2
import com.pelridor.xchat_framework.util.util.ToastUtils2
import rankinglayout.AppConfig
import app.databinding.BottomGiftBinding
import gift2.PositionListener
import app.gift.tips.ActivityGiftTipsFactory
import app.gift.tips.BlindBoxGiftTipsUIModel
import app.gift.tips.CoupleGiftTipsUIModel
import app.gift.tips.GiftActivityDetailTipsUIModel
import app.gift.tips.GiftWeeklyStarTipsUIModel
import app.gift.tips.LuckyGiftTipsUIModel
import app.gift.tips.TipsActionListener
import app.gift.tips.TipsUrlListener
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import noble.NobleUtils
import org.json.JSONException
import app.voice.RestrictionChecker
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Implements several listener interfaces so the popups, tip views and gift view it creates call
 * straight back into it. It also observes its own lifecycle, so a lifecycle stop dismisses it.
 * targetUid is the preferred receiver and is 0 when there is none; setMicMembers overwrites it
 * from the chosen member's account.
 */
open class GiftPurchaseBottomSheetDialog(
    val activity: Activity,
    private var targetUid: Long
) : AppCompatDialog(activity, R.style.GiftBottomSheetDialog),
    View.OnClickListener,
    ConfirmSendGiftDialogDelegate,
    ReceiverRangeListener,
    PositionListener,
    SortChangeListener,
    AreaSelectionDelegate,
    TipsActionListener,
    DefaultLifecycleObserver,
    TipsUrlListener {

    /**
     * Builds the receivers from a mic queue at construction time. binding does not exist yet, so
     * the calls reached through setMicMembers rely on the isViewCreated guard and on memberAdapter
     * and selectedGift still being null.
     */
    constructor(
        activity: Activity,
        mMicQueueMemberMap: SparseArray<RoomQueueInfo>,
        member: ChatRoomMember?
    ) : this(activity, 0L) {
        setMicMembers(mMicQueueMemberMap, member)
    }

    /**
     * Popup opened by showReceiverRangePopup. It is kept so that a new popup, a range change or
     * dismiss can close the previous one.
     */
    private var mSelectGiftNumView: BlindBoxTipsPopup? = null
    lateinit var binding: BottomGiftBinding
    /**
     * Gift type of the tab last picked in the tab row. It starts at 2, the type bindGiftLists puts
     * first.
     */
    var selectedTabType: Int = 2
    /**
     * One GiftOption per GiftOption.Type, created lazily the first time a gift of that type needs
     * a quantity. The chosen number is therefore remembered per type for as long as the dialog
     * object lives.
     */
    val giftOptions: ArrayMap<GiftOption.Type, GiftOption> = ArrayMap()
    /**
     * List held for gift type 1. Entries whose userGiftPurseNum is 0 are filtered out wherever it
     * is filled, and updatePackageIndicator hides the separator while it is empty.
     */
    var packageGiftList: List<GiftInfo> = ArrayList()
    var nobleGiftList: List<GiftInfo>? = null
    var normalGiftList: List<GiftInfo>? = null
    var giftListOfType6: List<GiftInfo>? = null
    var giftListOfType5: List<GiftInfo>? = null
    var giftListOfType4: List<GiftInfo>? = null
    var giftListOfType10: List<GiftInfo>? = null
    var storeGiftList: List<GiftInfo>? = null
    var giftListOfType8: List<GiftInfo>? = null
    var giftListOfType12: List<GiftInfo>? = null
    var extraGiftList: List<GiftInfo>? = null
    var delegate: GiftBottomSheetDialogDelegate? by weakDelegate()
    /**
     * Quantity sent with each request. Only setGiftNumber changes it, and that method also shows
     * the number in balanceText.
     */
    var giftNumber: Int = 1
        private set
    /**
     * Receivers in display order: the room owner at index 0 when known, the target member at index
     * 1 when added, and the mic members after them. Each isSelect flag is part of the send
     * selection that onSendClick reads.
     */
    var micMembers: List<MicMemberInfo> = ArrayList()
        private set
    private var targetMember: ChatRoomMember? = null
    /**
     * When true, refreshMicMembers leaves the selection alone and the tab height and tab adapter
     * use their single variants. The bottom layout is hidden, and onSendClick sends to targetUid
     * when the receivers row is empty.
     */
    var isSingle: Boolean = false
    /**
     * Combo state. A comboStartTime of 0 means no combo is running; updateCombo starts or extends
     * one and resetCombo clears it.
     */
    var comboStartTime: Long = 0
        private set
    var comboCount: Long = 1
        private set
    var comboClickCount: Long = 1
        private set
    /**
     * comboGiftId is the gift being sent now, set by callers before they call updateCombo.
     * lastComboGiftId is the gift the running combo started with.
     */
    private var lastComboGiftId: Long = 0
    private var comboGiftId: Long = 0
    var tabAdapter: GiftTabListAdapter? = null
    var memberAdapter: GiftMemberAdapter? = null
    /**
     * A value of 0 sends to the selected receivers, and any other value makes onSendClick send to
     * the whole room through sendGiftToRoom. Only changeReceiverRange and resetReceivers write it.
     */
    var receiverRange: Int = 0
        private set
    /**
     * Gold price at or above which sending to several mic members asks for confirmation. onCreate
     * replaces the default with the config value micGold when that value is present.
     */
    private var confirmGoldThreshold: Int = 2000
    /**
     * Set at the end of onCreate. updateReceiverRangeViews checks it because setMicMembers can run
     * from the constructor before binding is inflated.
     */
    private var isViewCreated: Boolean = false
    /**
     * Holds the selectionRelay subscription. dismiss disposes it and prepareContent swaps in a new
     * one, because a disposed CompositeDisposable also disposes anything added to it afterwards.
     */
    var disposables: CompositeDisposable = CompositeDisposable()
        private set
    /**
     * Handles a tap in the tab row. It switches the gift view to that tab's type and recomputes
     * the quantity from the GiftOption of the selected gift's type. A blind-box gift stays at 1
     * unless exactly one receiver is selected.
     */
    open val itemClickListener: BaseQuickAdapter.OnItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // The tap is skipped when the tab adapter is missing or holds no data.
            if (tabAdapter != null && !ListUtils.isListEmpty(tabAdapter!!.data)) {
                val item = tabAdapter!!.data[position]
                selectedTabType = item.giftType
                updatePackageIndicator()
                selectGiftTab(selectedTabType)
                tabAdapter?.selectTab(selectedTabType, false)
                if (selectedGift?.isBlindBoxGift == true) {
                    setGiftNumber(if (memberAdapter?.hasSingleSelection() == true) currentOptionNumber() else "1")
                } else {
                    setGiftNumber(currentOptionNumber())
                }
            }
        }
    }
    /**
     * Time of the last accepted send click, in epoch milliseconds. Clicks closer to it than
     * sendClickInterval are ignored.
     */
    private var lastSendClickTime: Long = 0
    open val sendClickInterval: Long = 500L

    /**
     * Setting a gift refreshes every tip view and the quantity. Setting null only stores the value
     * and leaves the views as they are.
     */
    open var selectedGift: GiftInfo? = null
        set(value) {
            field = value
            value?.let { gift ->
                if (gift.isLuckyGift && gift.isMultiLuckyGift || gift.isStarLightGift) {
                    binding.giftSendTypeView.visibility = View.GONE
                } else {
                    binding.giftSendTypeView.visibility = View.VISIBLE
                }
                binding.luckyGiftTip.bind(LuckyGiftTipsUIModel.fromGiftInfo(gift), gift.isLuckyGift)
                binding.starLightGiftTips.visibility = if (gift.isStarLightGift) View.VISIBLE else View.GONE
                binding.luckyGiftTip.setOnMultiLuckyGiftRuleClickListener {
                    (activity as? AVRoomActivity)?.showDialogFragment(
                        WebViewStatusDialog.newInstance("", true, PreloadModel.createWebPage(BaseUrl.multiLuckyGiftH5(), true))
                    )
                }
                // Activity tips show only when the gift has an actUrl and is not a blind-box gift.
                // Detail tips need a bannerUrl and are hidden for week-star gifts.
                binding.giftActivityView.bind(ActivityGiftTipsFactory.fromGiftInfo(gift), !gift.actUrl.isNullOrBlank() && !gift.isBlindBoxGift)
                binding.giftActivityDetailTips.delegate = this
                binding.giftActivityDetailTips.bind(GiftActivityDetailTipsUIModel.fromGiftInfo(gift), !gift.bannerUrl.isNullOrBlank() && !gift.isWeekStar)
                // Week-star tips show only when GiftService has cached an entry for this gift id;
                // onStop requests that entry for the selected gift.
                val weekStarData = GiftService.shared.weekStarArrayMap[gift.giftId] as GiftListWeekStarItemListResponse.GiftListWeekStarItemListResponseItem?
                val weeklyStarTips = weekStarData?.let { GiftWeeklyStarTipsUIModel.fromWeeklyStarItem(it) }
                binding.weeklyStarTips.bind(weeklyStarTips, weeklyStarTips != null)
                binding.advancedGiftTips.updateGift(
                    gift.giftId,
                    GiftService.shared.allAdvancedGiftInfoMap.containsKey(gift.giftId),
                    gift.giftUrl
                )
                binding.coupleGiftTips.bind(CoupleGiftTipsUIModel.fromGiftInfo(gift), gift.isCoupleGift)
                binding.blindBoxGiftTips.delegate = this
                binding.blindBoxGiftTips.bind(BlindBoxGiftTipsUIModel.fromGiftInfo(gift), gift.isBlindBoxGift)
                // Quantity is the number remembered for the gift's type, except that a blind-box
                // gift is held at 1 unless exactly one receiver is selected. A missing GiftOption
                // is created and stored here, as in currentOptionNumber.
                val selectNum = if (gift.isBlindBoxGift) {
                    if (memberAdapter?.hasSingleSelection() == true) {
                        (giftOptions[GiftOption.typeOf(gift.giftType)]
                            ?: GiftOption.create(gift.giftType).also { giftOptions[it.type] = it }).number
                    } else {
                        "1"
                    }
                } else {
                    (giftOptions[GiftOption.typeOf(gift.giftType)]
                        ?: GiftOption.create(gift.giftType).also { giftOptions[it.type] = it }).number
                }
                setGiftNumber(selectNum)
                if (gift.isBlindBoxGift) {
                    binding.purchasableView.selectType(10)
                }
            }
        }

    private fun prepareContent() {
        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
        }
        CoreManager.addClient(this)
        val infoList = CoreManager.getCore(IGiftCore::class.java).getGiftInfosByType(1, false)
        packageGiftList = infoList.filter { it.userGiftPurseNum != 0 }.toMutableList()
        binding.purchasableView.setGifts(1, packageGiftList)
        // Asks GiftService to refresh its cached package gifts for the current room. When there is
        // no room, nothing is requested.
        AvRoomDataManager.get().currentRoomInfo?.let {
            GiftService.shared.fetchPackageGift2Cache(it.roomId, it.uid)
        }
        memberAdapter?.setNewData(micMembers.toMutableList())
        memberAdapter?.selectAll(true)
        initContentView()
        updatePackageIndicator()
    }

    /**
     * Shows the package guide footer while AppConfig.showPackageGuide is set. Tapping the footer
     * or its button reports the action, hides the footer and clears the flag, so later dialogs
     * skip the guide.
     */
    private fun initPackageGuide() {
        if (AppConfig.showPackageGuide) {
            binding.footerLayout.visibility = View.VISIBLE
            binding.footerLayout.setOnClickListener {
                UserOperateReporter.reportUserOperate(9, 1)
                binding.footerLayout.visibility = View.GONE
                AppConfig.showPackageGuide = false
            }
            binding.actionButton.setOnClickListener {
                UserOperateReporter.reportUserOperate(9, 1)
                binding.footerLayout.visibility = View.GONE
                AppConfig.showPackageGuide = false
            }
        }
    }

    private fun resetCombo() {
        comboStartTime = 0L
        comboCount = 1L
        comboGiftId = 0L
        lastComboGiftId = 0L
        comboClickCount = 1L
    }

    /**
     * Scrolls the gift view to the first position of the given type's tab and refreshes the
     * package separator.
     */
    private fun scrollToGiftPage(type: Int) {
        refreshPackageState()
        binding.purchasableView.scrollToTab(type, binding.purchasableView.positionOf(type))
    }

    /**
     * Turns each video mic user into a receiver. The user matching targetUid is preselected, and
     * the others keep MicMemberInfo's default isSelect. An exception stops the loop and keeps the
     * members already added.
     */
    private fun addVideoMicMembers(list: MutableList<MicMemberInfo>) {
        try {
            for (info in AvRoomDataManager.get().mVideoMicUserList) {
                val micMemberInfo = MicMemberInfo().apply {
                    nick = info.nick
                    avatar = info.avatar
                    micPosition = info.position
                    uid = info.uid
                }
                if (targetUid != 0L && targetUid == info.uid) {
                    micMemberInfo.isSelect = true
                }
                list.add(micMemberInfo)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * With a target uid, selects only that member if it is present and sets the adapter count to 1
     * or 0. Without a target uid, selects every member.
     */
    private fun selectMicMembers(isPlayerMySelf: Boolean) {
        if (ListUtils.isListEmpty(micMembers)) {
            return
        }
        // Example: targetUid 42 with members 7 and 42 marks 42 as selected and sets selectedCount
        // to 1. targetUid 42 with members 7 and 9 sets it to 0.
        if (isPlayerMySelf && targetUid > 0) {
            var hasUser = false
            for (member in micMembers) {
                if (member.uid == targetUid) {
                    member.isSelect = true
                    hasUser = true
                    break
                }
            }
            memberAdapter?.apply {
                selectAll(false)
                selectedCount = if (hasUser) 1 else 0
            }
        } else {
            micMembers.forEach { it.isSelect = true }
            memberAdapter?.selectAll(true)
        }
    }

    /**
     * Inserts the room owner at index 0 with micPosition -1. The owner is selected when there is
     * no target member or when the target is the owner.
     */
    private fun addRoomOwner(list: MutableList<MicMemberInfo>) {
        AvRoomDataManager.get().roomOwnerUserInfo?.let { userInfo ->
            val micMemberInfo = MicMemberInfo().apply {
                setRoomOwner(true)
                isSelect = (targetMember == null) || (targetMember?.account == userInfo.uid.toString())
                micPosition = -1
                nick = userInfo.nick
                avatar = userInfo.avatar
                uid = userInfo.uid
            }
            list.add(0, micMemberInfo)
        }
    }

    /**
     * Inserts the target member at index 1 with micPosition -2, but only when that member is
     * neither the owner nor on a mic. onSendClick tells this entry apart from the owner and mic
     * seats by its micPosition being below -1.
     */
    private fun addTargetMember(list: MutableList<MicMemberInfo>) {
        targetMember?.let {
            if (!AvRoomDataManager.get().isRoomOwner(it.account) &&
                !AvRoomDataManager.get().isOnMic(it.account)) {
                val micMemberInfo = MicMemberInfo().apply {
                    isSelect = true
                    micPosition = -2
                    nick = it.nick
                    avatar = it.avatar
                    uid = it.account.toLong()
                }
                list.add(1, micMemberInfo)
            }
        }
    }

    // Repeated single sends of the same gift are counted as one combo
    fun updateCombo() {
        // Extends the running combo only when the same gift is sent with a quantity of 1; anything
        // else starts a new combo. Example: three single sends of gift 42 give comboCount 1, 2 and
        // 3. A following send of 7 starts over with comboCount and comboClickCount at 7 and a new
        // start time.
        if (comboStartTime != 0L && comboGiftId == lastComboGiftId && giftNumber == 1) {
            comboCount += giftNumber.toLong()
            comboClickCount += 1L
            return
        }
        lastComboGiftId = comboGiftId
        comboCount = giftNumber.toLong()
        comboClickCount = giftNumber.toLong()
        comboStartTime = System.currentTimeMillis()
    }

    /**
     * Deselects every receiver in micMembers and in the adapter. It runs when the range changes to
     * 1, when the selection is toggled off, and on dismiss.
     */
    private fun clearMemberSelection() {
        if (ListUtils.isNotEmpty(micMembers)) {
            micMembers.forEach {
                if (it.isSelect) {
                    it.isSelect = false
                }
            }
        }
        memberAdapter?.selectAll(false)
    }

    @SuppressLint("StringFormatMatches")
    private fun confirmSendToMic() {
        // When the adapter reports a selection, counts the selected entries in micMembers; exactly
        // one sends to that uid with no confirmation. Otherwise a gift priced at or above
        // confirmGoldThreshold opens ConfirmSendGiftDialog unless the sendGiftTips preference is
        // true, and the dialog's onConfirm sends to all mic members. Example: with a threshold of
        // 2000, a 2500 gold gift to three members asks first, while a 1500 gold gift is sent at
        // once.
        if (selectedGift == null) {
            return
        }
        if (memberAdapter!!.hasSelection()) {
            // uid ends as the uid of the last selected member, which is the one used when
            // selectCount is 1.
            var uid: Long = memberAdapter!!.data[0].uid
            var selectCount = 0
            for (i in micMembers.indices) {
                if (micMembers[i].isSelect) {
                    selectCount++
                    uid = micMembers[i].uid
                }
            }
            if (selectCount == 1) {
                sendGift(uid)
                return
            }
        }
        if (selectedGift!!.goldPrice >= confirmGoldThreshold && !(MmkvPrefs.get("sendGiftTips", false) as Boolean)) {
            val confirmSendGiftDialog = ConfirmSendGiftDialog(
                context,
                ConfirmSendGiftUIModel.create(selectedGift!!.giftName, "" + selectedGift!!.goldPrice)
            )
            confirmSendGiftDialog.delegate = this
            XPopup.Builder(activity).dismissOnTouchOutside(true).asCustom(confirmSendGiftDialog).show()
            StatisticManager.get().onEvent("confirm_send_gift_dialog_show")
        } else {
            sendAllMicroGift()
        }
    }

    /**
     * Whole-room send, used when receiverRange is not 0. Gifts under 1500 gold that have a vggUrl
     * take part in combos and pass the combo values; all other gifts pass zeros.
     */
    private fun sendGiftToRoom() {
        if (selectedGift == null) {
            return
        }
        if (selectedGift!!.goldPrice < 1500 && StringUtils2.isNotEmpty(selectedGift!!.vggUrl)) {
            comboGiftId = selectedGift!!.giftId.toLong()
            updateCombo()
            delegate?.onSendGiftBtnClick(selectedGift, giftNumber, 1, comboStartTime, comboCount, comboClickCount)
        } else {
            delegate?.onSendGiftBtnClick(selectedGift, giftNumber, 1, 0L, 0L, 0L)
        }
    }

    /**
     * Passes the whole micMembers list with mode 0 and follows the same combo rule as
     * sendGiftToRoom. Nothing is sent when micMembers is empty.
     */
    open fun sendAllMicroGift() {
        if (selectedGift == null || micMembers.isEmpty()) {
            return
        }
        if (selectedGift!!.goldPrice < 1500 && !StringUtils2.isEmpty(selectedGift!!.vggUrl)) {
            comboGiftId = selectedGift!!.giftId.toLong()
            updateCombo()
            delegate?.onSendAllMicroGiftBtnClick(selectedGift!!, micMembers, 0, giftNumber, comboStartTime, comboCount, comboClickCount)
        } else {
            delegate?.onSendAllMicroGiftBtnClick(selectedGift!!, micMembers, 0, giftNumber, 0L, 0L, 0L)
        }
    }

    /**
     * Sends to the given subset, with mode 6 by default. onSendClick uses it when some, but not
     * all, members are selected.
     */
    private fun sendMultiMicroGift(list: List<MicMemberInfo>, sendMode: Int = 6) {
        if (selectedGift == null) {
            return
        }
        if (selectedGift!!.goldPrice < 1500 && !StringUtils2.isEmpty(selectedGift!!.vggUrl)) {
            comboGiftId = selectedGift!!.giftId.toLong()
            updateCombo()
            delegate?.onSendMultiMicroGiftBtnClick(selectedGift!!, list, sendMode, giftNumber, comboStartTime, comboCount, comboClickCount)
        } else {
            delegate?.onSendMultiMicroGiftBtnClick(selectedGift!!, list, sendMode, giftNumber, 0L, 0L, 0L)
        }
    }

    /**
     * Toggles the selection: when the adapter says everything is selected, it clears all;
     * otherwise it selects as selectMicMembers decides.
     */
    private fun applyMemberSelection(isPlayerMySelf: Boolean) {
        if (memberAdapter?.isAllSelected == true) {
            clearMemberSelection()
        } else {
            selectMicMembers(isPlayerMySelf)
        }
    }

    /**
     * With a target uid, the count is 1 when that uid is in micMembers and 0 otherwise, whatever
     * the isSelect flags say. Without one, the count is the number of isSelect flags set.
     */
    private fun updateSelectedCount() {
        var selectCount = 0
        if (ListUtils.isNotEmpty(micMembers)) {
            if (targetUid > 0) {
                var hasUser = false
                for (member in micMembers) {
                    if (member.uid == targetUid) {
                        hasUser = true
                        break
                    }
                }
                selectCount = if (hasUser) 1 else 0
            } else {
                micMembers.forEach { if (it.isSelect) selectCount++ }
            }
        }
        memberAdapter?.selectedCount = selectCount
    }

    /**
     * Skipped in single mode. With no target member, the selection toggles. With a target member,
     * isPlayerMySelf true only recounts, and false toggles between none and all. The adapter then
     * gets a fresh copy of micMembers, and a blind-box quantity is checked again against the new
     * selection.
     */
    private fun refreshMicMembers(isPlayerMySelf: Boolean) {
        if (isSingle) {
            return
        }
        if (null == targetMember) {
            applyMemberSelection(isPlayerMySelf)
        } else if (isPlayerMySelf) {
            updateSelectedCount()
        } else {
            applyMemberSelection(false)
        }
        memberAdapter?.setNewData(micMembers.toMutableList())
        if (selectedGift?.isBlindBoxGift == true) {
            setGiftNumber(if (memberAdapter?.hasSingleSelection() == true) currentOptionNumber() else "1")
        }
    }

    /**
     * Resets to member sending and refreshes the receivers. It then requests the wallet for the
     * current user and returns to the package tab when a package gift is selected.
     */
    fun resetReceivers() {
        receiverRange = 0
        updateReceiverRangeViews()
        refreshMicMembers(true)
        CoreManager.getCore(IPayCore::class.java).getWalletInfo(CoreManager.getCore(IAuthCore::class.java).currentUid)
        if (selectedGift?.giftType == 1) {
            scrollToGiftPage(1)
        }
    }

    /**
     * The LinkedHashMap keeps insertion order: 2, 12, 8, 6, 3, 5, 4, 7, 1. Types 12 and 8 are left
     * out when RestrictionChecker.isLimited() is true, and type 12 also needs
     * AppConfig.enableType12Gifts, so a limited user gets 2, 6, 3, 5, 4, 7, 1. giftListOfType10
     * and extraGiftList are not put into this map.
     */
    open fun bindGiftLists() {
        packageGiftList = packageGiftList.filter { it.userGiftPurseNum != 0 }.toMutableList()
        val giftLists = LinkedHashMap<Int, List<GiftInfo>?>()
        giftLists[2] = normalGiftList
        if (!RestrictionChecker.isLimited()) {
            if (AppConfig.enableType12Gifts) {
                giftLists[12] = giftListOfType12
            }
            giftLists[8] = giftListOfType8
        }
        giftLists[6] = giftListOfType6
        giftLists[3] = nobleGiftList
        giftLists[5] = giftListOfType5
        giftLists[4] = giftListOfType4
        giftLists[7] = storeGiftList
        giftLists[1] = packageGiftList
        binding.purchasableView.setGiftMap(giftLists, 0)
    }

    /**
     * Rebuilds micMembers. A video room uses the video mic users. Otherwise a mic seat counts only
     * when it has an account, nick and avatar and is not the room owner, who is added separately.
     * With a member given, only the matching seat is preselected; with none, every seat is.
     */
    fun setMicMembers(mMicQueueMemberMap: SparseArray<RoomQueueInfo>, member: ChatRoomMember?) {
        this.targetMember = member
        targetUid = member?.account?.toLong() ?: 0L
        val list = mutableListOf<MicMemberInfo>()
        if (AvRoomDataManager.get().isVideoRoom) {
            addVideoMicMembers(list)
        } else {
            // The SparseArray is walked by index, and keyAt(i) is the mic position stored as
            // micPosition.
            for (i in 0 until mMicQueueMemberMap.size()) {
                val micMemberInfo = MicMemberInfo()
                val chatRoomMember = mMicQueueMemberMap[mMicQueueMemberMap.keyAt(i)].chatRoomMember
                if (chatRoomMember != null) {
                    val account = chatRoomMember.account
                    if (!TextUtils.isEmpty(account) &&
                        !TextUtils.isEmpty(chatRoomMember.nick) &&
                        !TextUtils.isEmpty(chatRoomMember.avatar) &&
                        !AvRoomDataManager.get().isRoomOwner(account)) {
                        micMemberInfo.apply {
                            if (member != null) {
                                if (member.account == account) {
                                    isSelect = true
                                }
                            } else {
                                isSelect = true
                            }
                            nick = chatRoomMember.nick
                            avatar = chatRoomMember.avatar
                            micPosition = mMicQueueMemberMap.keyAt(i)
                            setUid(AccountUtils.parseUid(account))
                        }
                        list.add(micMemberInfo)
                    }
                }
            }
        }
        addRoomOwner(list)
        addTargetMember(list)
        // micMembers is replaced as a whole, and memberAdapter receives its copy in
        // refreshMicMembers.
        micMembers = list
        resetReceivers()
    }

    @SuppressLint("SetTextI18n")
    fun showConstellationTips(giftInfo: GiftInfo) {
        // Gift ids 723 to 735 inclusive show frameContainer with the gift's name and image; any
        // other id hides it.
        if (giftInfo.giftId in 723..735) {
            binding.frameContainer.visibility = View.VISIBLE
            binding.countText.isSelected = true
            binding.countText.text = context.getString(R.string.send_constellation_gift_tips, giftInfo.giftName) + "\t\t\t"
            ImageLoadUtils.loadImage(
                context,
                giftInfo.giftUrl,
                ResizeMode.FILL,
                ScreenUtil2.screenWidth,
                ScreenUtil2.screenWidth,
                binding.coverImage
            )
        } else {
            binding.countText.isSelected = false
            binding.frameContainer.visibility = View.GONE
        }
    }

    /**
     * Marks the package container as selected only for type 1, then switches the gift view to the
     * given type.
     */
    fun selectGiftTab(type: Int) {
        binding.giftListContainer.isSelected = (type == 1)
        binding.purchasableView.setCurrentType(type)
    }

    private fun refreshPackageState() {
        updatePackageIndicator()
    }

    /**
     * Range 0 hides the advanced gift text and range 1 hides the receivers row; any other value
     * shows both.
     */
    private fun updateReceiverRangeViews() {
        if (isViewCreated) {
            binding.advancedGiftText.visibility = if (receiverRange == 0) View.GONE else View.VISIBLE
            binding.packRecyclerView.visibility = if (receiverRange == 1) View.GONE else View.VISIBLE
        }
    }

    /**
     * Does nothing when a package gift is already selected. Otherwise it dismisses the package
     * guide if it is still showing, then moves the gift view and the tab row to type 1.
     */
    private fun showPackageGifts() {
        if (selectedGift?.giftType == 1) {
            return
        }
        if (AppConfig.showPackageGuide) {
            UserOperateReporter.reportUserOperate(9, 2)
            binding.footerLayout.visibility = View.GONE
            AppConfig.showPackageGuide = false
        }
        StatisticManager.get().onEvent("click_gift_package")
        scrollToGiftPage(1)
        selectGiftTab(1)
        tabAdapter?.selectTab(1, true)
    }

    @SuppressLint("StringFormatMatches")
    open fun initContentView() {
        // Loads every list on the IO dispatcher, but only when the gift view has no gift at type
        // 2, position 0, so a reshow with lists already bound skips the reload. Binding, scrolling
        // and tab adapter creation run back on Main.
        lifecycleScope.launch(Dispatchers.IO) {
            if (binding.purchasableView.getGift(2, 0) == null) {
                normalGiftList = CoreManager.getCore(IGiftCore::class.java).getGiftInfosByType(2, false).toMutableList()
                nobleGiftList = CoreManager.getCore(IGiftCore::class.java).getGiftInfosByType(3, false).toMutableList()
                giftListOfType4 = CoreManager.getCore(IGiftCore::class.java).getGiftInfosByType(4, false).toMutableList()
                giftListOfType6 = CoreManager.getCore(IGiftCore::class.java).getGiftInfosByType(6, false).toMutableList()
                giftListOfType10 = CoreManager.getCore(IGiftCore::class.java).getGiftInfosByType(10, true).toMutableList()
                giftListOfType5 = CoreManager.getCore(IGiftCore::class.java).getGiftInfosByType(5, false).toMutableList()
                // Package gifts are again filtered to those with a non-zero purse count.
                packageGiftList = CoreManager.getCore(IGiftCore::class.java).getGiftInfosByType(1, false).filter { it.userGiftPurseNum != 0 }.toMutableList()
                giftListOfType12 = CoreManager.getCore(IGiftCore::class.java).getGiftInfosByType(12, false).toMutableList()
                giftListOfType8 = CoreManager.getCore(IGiftCore::class.java).getGiftInfosByType(8, false).toMutableList()
                storeGiftList = CoreManager.getCore(IGiftCore::class.java).buildStoreGiftList().toMutableList()
                withContext(Dispatchers.Main) {
                    bindGiftLists()
                    val giftSelectorView = binding.purchasableView
                    // Scrolls to the selected gift's tab or, with no gift selected, to type 2 at
                    // position 0.
                    val giftType = selectedGift?.giftType ?: 2
                    giftSelectorView.scrollToTab(
                        giftType,
                        selectedGift?.let { binding.purchasableView.positionOf(it.giftType) } ?: 0
                    )
                    binding.loadingProgress.hide()
                    // The tab adapter is created only on this loading path.
                    binding.giftRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    tabAdapter = GiftTabListAdapter(context, isSingle)
                    binding.giftRecyclerView.adapter = tabAdapter
                    tabAdapter?.setOnItemClickListener(itemClickListener)
                    tabAdapter?.setSortListener(this@GiftPurchaseBottomSheetDialog)
                    binding.giftRecyclerView.setHasFixedSize(true)
                    updatePackageIndicator()
                }
            }
        }
        // Each emission is a (type, index) pair from the gift view. A gift found there becomes
        // selectedGift, which drives all tip and quantity updates, and a package gift also
        // switches to the package page. An empty slot during scrolling only moves the tab
        // highlight, and errors show a toast. This subscription is added on every onStart and
        // disposed in dismiss.
        disposables.add(binding.purchasableView.selectionRelay.observeOn(AndroidSchedulers.mainThread()).subscribe(
            { (type, index) ->
                val giftInfo = binding.purchasableView.getGift(type, index)
                if (giftInfo != null) {
                    selectedGift = giftInfo
                    showConstellationTips(giftInfo)
                    tabAdapter!!.selectTab(giftInfo.giftType, true)
                    if (giftInfo.giftType == 1) {
                        showPackageGifts()
                    }
                } else if (binding.purchasableView.isScrolling()) {
                    tabAdapter?.selectTab(type, true)
                }
            },
            { throwable -> ToastUtils2.showError(throwable.localizedMessage) }
        ))
        binding.purchasableView.setDelegate(this)
    }

    /**
     * Closes the range popup and applies the range. 0 toggles the receivers as
     * refreshMicMembers(false) does, 1 clears them, and other values only update the views.
     */
    fun changeReceiverRange(range: Int) {
        mSelectGiftNumView?.dismiss()
        receiverRange = range
        updateReceiverRangeViews()
        when (range) {
            0 -> refreshMicMembers(false)
            1 -> clearMemberSelection()
        }
    }

    /**
     * Sends to one uid. Combo values are passed only for gifts under 1500 gold whose vggUrl is
     * neither null nor blank.
     */
    open fun sendGift(uid: Long) {
        if (selectedGift == null) {
            return
        }
        if (selectedGift!!.goldPrice < 1500 && !selectedGift?.vggUrl.isNullOrBlank()) {
            comboGiftId = selectedGift!!.giftId.toLong()
            updateCombo()
            delegate?.onSendGiftBtnClick(selectedGift, uid, giftNumber, comboStartTime, comboCount, comboClickCount)
        } else {
            delegate?.onSendGiftBtnClick(selectedGift, uid, giftNumber, 0L, 0L, 0L)
        }
    }

    fun bindDelegate(listener: GiftBottomSheetDialogDelegate?) {
        delegate = listener
    }

    /**
     * Sets the gift id that the next updateCombo compares with lastComboGiftId.
     */
    fun updateComboGiftId(giftId: Long) {
        this.comboGiftId = giftId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super<AppCompatDialog>.onCreate(savedInstanceState)
        // Inflates the view, sizes the window, wires the click listeners and reads the
        // confirmation threshold. isViewCreated is set only after binding exists, so
        // updateReceiverRangeViews takes effect from then on.
        binding = BottomGiftBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        // Observing its own lifecycle makes onStop(owner) below dismiss the dialog.
        lifecycle.addObserver(this)
        val window = window!!
        val params = window.attributes
        // Full width, content height, pinned to the
        // bottom.
        params.width = MATCH_PARENT
        params.height = WRAP_CONTENT
        params.gravity = Gravity.BOTTOM
        window.attributes = params
        val layoutParams = binding.tabLayout.layoutParams
        layoutParams.height = context.resources.getDimension(
            if (isSingle) R.dimen.dialog_single_gift_height else R.dimen.dialog_gift_height
        ).toInt()
        binding.tabLayout.layoutParams = layoutParams
        // The receivers row: prepareContent fills it with the mic members on every show.
        memberAdapter = GiftMemberAdapter()
        binding.packRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.packRecyclerView.adapter = memberAdapter
        binding.coinAmountText.setOnClickListener(this)
        binding.tipText.setOnClickListener { onSendClick() }
        binding.giftListContainer.setOnClickListener(this)
        if (AvRoomDataManager.get().isVideoRoom) {
            binding.closeImage.visibility = View.GONE
        } else {
            binding.closeImage.setOnClickListener(this)
        }
        binding.balanceText.setOnClickListener(this)
        binding.dismissAreaView.setOnClickListener { dismiss() }
        binding.giftSendTypeView.setType(1)
        initPackageGuide()
        // Gifts priced at or above this threshold ask for confirmation before sending
        val jsonObject = CoreManager.getCore(VersionsCore::class.java).configData
        // A missing key or an unreadable value leaves the threshold at 2000.
        if (jsonObject != null && jsonObject.has("micGold")) {
            try {
                confirmGoldThreshold = jsonObject.getInt("micGold")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        // Shows the cached balance at once; wallet events update it later.
        val walletInfo = CoreManager.getCore(IPayCore::class.java).currentWalletInfo
        walletInfo?.let {
            binding.coinAmountText.setAnimatedAmount(it.goldNum)
        }
        isViewCreated = true
        binding.bottomLayout.visibility = if (isSingle) View.GONE else View.VISIBLE
        binding.starLightGiftTips.setOnClickListener {
            context.startActivity(BillDetailsItemListPagerActivity.createIntent(context))
        }
    }

    override fun onStart() {
        // Each show reloads content through prepareContent. dismiss undoes its registration and
        // its subscription.
        super<AppCompatDialog>.onStart()
        prepareContent()
    }

    override fun onStop() {
        super<AppCompatDialog>.onStop()
        // On stop, asks GiftService for week-star data for the selected gift. Inside apply, uid is
        // the room info's uid.
        val roomInfo = AvRoomDataManager.get().currentRoomInfo
        roomInfo?.apply {
            val giftInfo = selectedGift
            if (giftInfo != null) {
                GiftService.shared.giftListWeekStarByGiftId(uid, giftInfo.giftId)
            }
        }
    }

    open fun onSendClick() {
        // Validates and routes a send. Clicks are ignored while the gift view scrolls and within
        // sendClickInterval of the last accepted click. With 500 ms, clicks at 1000 and 1300 ms
        // send once, and a click at 1600 ms goes through because lastSendClickTime stayed at 1000.
        if (binding.purchasableView.isScrolling()) {
            return
        }
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - lastSendClickTime < sendClickInterval) {
            return
        } else {
            lastSendClickTime = currentTimeMillis
        }

        val giftInfo = selectedGift
        // A gift that canUsage rejects is not sent. Only blind-box gifts show a reason, which is
        // their condition.
        if (giftInfo != null && !giftInfo.canUsage()) {
            if (selectedGift?.isBlindBoxGift == true) {
                ToastUtils2.show(BasicConfig.INSTANCE.appContext.getString(R.string.s_1890_it_requires_, "" + selectedGift?.condition))
            }
            return
        }

        if (delegate == null || selectedGift == null) {
            return
        }
        // Package gifts must cover the quantity, first for a single target and then for every
        // selected member. Example: 10 in the purse, a quantity of 7 and 2 selected members need
        // 14, so the send is refused. refreshGiftPurseNum only requests a cache refresh, and the
        // checks read the count held on selectedGift at that moment.
        if (selectedGift?.giftType == 1) {
            refreshGiftPurseNum()
            if (targetUid > 0 && selectedGift!!.userGiftPurseNum < giftNumber) {
                ToastUtils2.show(context.getString(R.string.room_num_gift_error))
                return
            }
            if (!ListUtils.isListEmpty(micMembers)) {
                val selectCount = micMembers.count { it.isSelect }
                if (selectedGift!!.userGiftPurseNum < giftNumber * selectCount) {
                    ToastUtils2.show(context.getString(R.string.room_num_gift_error))
                    return
                }
            }
        } else if (selectedGift?.giftType == 3) {
            val userInfo = CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo
            if (userInfo != null && userInfo.realVipGrade < selectedGift!!.nobleId) {
                ToastUtils2.show(context.getString(R.string.noble_send_error, NobleUtils.getNobleName(selectedGift!!.nobleId)))
                return
            }
        }

        // Any non-zero range sends to the whole room and skips the receiver checks.
        if (receiverRange != 0) {
            sendGiftToRoom()
            return
        }
        val userInfos = memberAdapter?.data
        // A blind-box gift with more than one selected receiver goes to all mic members, or
        // straight to the only entry when the row holds just one.
        if (!userInfos.isNullOrEmpty()) {
            val selectedUsersCount = memberAdapter?.data?.count { it.isSelect } ?: 0
            if (selectedUsersCount > 1 && selectedGift?.isBlindBoxGift == true) {
                if (memberAdapter?.data?.size == 1) {
                    memberAdapter?.data?.firstOrNull()?.let { sendGift(it.uid) }
                    return
                }
                sendAllMicroGift()
                return
            }
        }
        // With an adapter selection, a single selection routes by the first entry's micPosition.
        // -1 or above (the owner or a mic seat) goes through confirmSendToMic, while -2 (the
        // target member) is sent directly. Several selections go through confirmSendToMic.
        val adapter = memberAdapter
        if (adapter != null && ListUtils.isNotEmpty(adapter.data)) {
            if (adapter.hasSelection()) {
                if (adapter.hasSingleSelection()) {
                    val memberInfo = adapter.data[0]
                    if (memberInfo.micPosition >= -1) {
                        confirmSendToMic()
                    } else {
                        sendGift(memberInfo.uid)
                    }
                } else {
                    confirmSendToMic()
                }
                return
            }
            // Without an adapter selection, the micMembers flags decide. None shows a toast, one
            // sends to that member, some send to that subset, and all send to everyone.
            val selectedUsers = micMembers.filter { it.isSelect }
            if (selectedUsers.isEmpty()) {
                ToastUtils2.show(context.resources.getString(R.string.no_select_send_gift_people))
            } else if (selectedUsers.size == 1) {
                sendGift(selectedUsers.first().uid)
            } else if (selectedUsers.size < micMembers.size) {
                sendMultiMicroGift(selectedUsers)
            } else {
                sendAllMicroGift()
            }
            return
        }
        // An empty receivers row in single mode sends to targetUid. Otherwise there is no one to
        // send to, so the dialog closes.
        if (isSingle) {
            sendGift(targetUid)
            return
        }
        ToastUtils2.show(context.resources.getString(R.string.no_people_on_mic))
        dismiss()
    }

    /**
     * Requests a refresh of the cached package gifts for the current room, using 0 for the room id
     * and uid when no room is set. The request is made only while a gift is selected.
     */
    private fun refreshGiftPurseNum() {
        LogUtil.d("GiftBottomSheetDialog", "refreshGiftPurseNum")
        if (selectedGift != null) {
            GiftService.shared.fetchPackageGift2Cache(
                AvRoomDataManager.get().currentRoomInfo?.roomId ?: 0L,
                AvRoomDataManager.get().currentRoomInfo?.uid ?: 0L
            )
        }
    }

    override fun dismiss() {
        // Undoes what prepareContent set up: the selection, the popup, the loading indicator, the
        // subscriptions, the combo counters and the CoreManager registration. It then closes the
        // window. It is also reached from the lifecycle onStop and from onAction.
        clearMemberSelection()
        mSelectGiftNumView?.dismiss()
        binding.loadingProgress.hide()
        disposables.dispose()
        disposables.clear()
        resetCombo()
        CoreManager.removeClient(this)
        super.dismiss()
    }

    @CoreEvent(coreClientClass = IPayCoreClient::class)
    fun onGetWalletInfo(walletInfo: WalletInfo?) {
        // A wallet reply sets the text formatted with two decimals, while onWalletInfoUpdate
        // animates to the new amount.
        walletInfo?.let {
            binding.coinAmountText.text = context.getString(R.string.gold_num_text, MoneyFormatter.formatTwoDecimals(it.goldNum))
        }
    }

    @CoreEvent(coreClientClass = IPayCoreClient::class)
    fun getReChargeStatus(status: Int) {
    }

    @CoreEvent(coreClientClass = IPayCoreClient::class)
    fun onWalletInfoUpdate(walletInfo: WalletInfo?) {
        walletInfo?.let {
            binding.coinAmountText.setAnimatedAmount(it.goldNum)
        }
    }

    @CoreEvent(coreClientClass = IGiftCoreClient::class)
    fun onGiftPastDue() {
        ToastUtils2.show(context.resources.getString(R.string.gift_expired))
    }

    @CoreEvent(coreClientClass = IGiftCoreClient::class)
    fun refreshFreeGift(giftInfo: GiftInfo) {
        // Applies a changed purse count from the gift core, copying the count onto selectedGift
        // first. When the selected gift is a package gift and the count is 0, the gift is dropped
        // from packageGiftList and deleted from the local database by id. If its count is 0 or
        // less, it is also removed from the view, which scrolls back to the package page. The list
        // entry with the same id then takes the new count, the package tab is rebound and a cache
        // refresh is requested.
        selectedGift?.userGiftPurseNum = giftInfo.userGiftPurseNum
        if (selectedGift?.giftType == 1 && giftInfo.userGiftPurseNum == 0) {
            packageGiftList = packageGiftList.filter { it.giftId != giftInfo.giftId }.toMutableList()
            XChatDatabase.get().giftDao().deleteGiftById(giftInfo.giftId)
        }
        val currentGift = selectedGift
        if (currentGift != null && currentGift.giftType == 1) {
            if (currentGift.userGiftPurseNum <= 0) {
                binding.purchasableView.removeGift(currentGift)
                scrollToGiftPage(1)
            }

            packageGiftList.firstOrNull {
                it.giftId == giftInfo.giftId
            }?.userGiftPurseNum = giftInfo.userGiftPurseNum
            binding.purchasableView.setGifts(1, packageGiftList)
            updatePackageIndicator()
            refreshGiftPurseNum()
        }
    }

    fun updatePackageIndicator() {
        // The separator is transparent while packageGiftList is empty and opaque otherwise.
        binding.separatorOne.alpha = if (packageGiftList.isEmpty()) 0F else 1F
    }

    override fun onConfirm() {
        // Called when ConfirmSendGiftDialog is confirmed; it sends to every mic member.
        sendAllMicroGift()
    }

    override fun onReceiverRangeSelected(range: Int) {
        changeReceiverRange(range)
    }

    override fun onStop(owner: LifecycleOwner) {
        // A lifecycle stop of the dialog dismisses it, which removes the CoreManager client and
        // disposes the subscriptions.
        super<DefaultLifecycleObserver>.onStop(owner)
        dismiss()
    }

    private fun showReceiverRangePopup() {
        // Only one range popup is open at a time, and its choice arrives in
        // onReceiverRangeSelected. The blind-box flag is passed to the popup, and the icon
        // switches to ic_gift_transform_expand.
        mSelectGiftNumView?.dismiss()
        val popup = BlindBoxTipsPopup.create(context)
        popup.setListener(this)
        mSelectGiftNumView = popup
        popup.show(binding.closeImage, selectedGift?.isBlindBoxGift == true)
        setReceiverRangeIcon(true)
    }

    override fun onAreaSelected(content: CharSequence, key: String) {
        // Stores the picked number key in the GiftOption of the selected gift's type, if one
        // exists, and applies it. A blind-box gift stays at 1 unless exactly one receiver is
        // selected.
        StatisticManager.get().onEvent("click_gift_num_${content}")
        giftOptions[GiftOption.typeOf(selectedGift?.giftType)]?.selectNumber(key)
        if (selectedGift?.isBlindBoxGift == true) {
            setGiftNumber(if (memberAdapter?.hasSingleSelection() == true) currentOptionNumber() else "1")
        } else {
            setGiftNumber(currentOptionNumber())
        }
    }

    override fun onPositionSelected(giftType: Int) {
        // Called by the gift view when its page moves to another gift type. It marks the package
        // container for type 1, scrolls there and recomputes the quantity for the selected gift.
        binding.giftListContainer.isSelected = (giftType == 1)
        binding.purchasableView.scrollToTab(giftType, binding.purchasableView.positionOf(giftType))
        if (selectedGift?.isBlindBoxGift == true) {
            setGiftNumber(if (memberAdapter?.hasSingleSelection() == true) currentOptionNumber() else "1")
        } else {
            setGiftNumber(currentOptionNumber())
        }
    }

    override fun onSortChanged(status: SortView.Status, position: Int, giftType: Int) {
        // Sorts a copy of normalGiftList by goldPrice, descending or ascending. Any other status
        // keeps the original order, because sortedWith is stable. Example: prices 100, 5 and 30
        // give 100, 30, 5 descending and 5, 30, 100 ascending. The result replaces the gifts of
        // the given type, and normalGiftList itself is not changed.
        val sortedList = normalGiftList?.sortedWith(object : Comparator<GiftInfo> {
            override fun compare(o1: GiftInfo, o2: GiftInfo): Int {
                return when (status) {
                    SortView.Status.SORT_BY_DESC -> when {
                        o1.goldPrice < o2.goldPrice -> 1
                        o1.goldPrice > o2.goldPrice -> -1
                        else -> 0
                    }
                    SortView.Status.SORT_BY_ASC -> when {
                        o1.goldPrice > o2.goldPrice -> 1
                        o1.goldPrice < o2.goldPrice -> -1
                        else -> 0
                    }
                    else -> 0
                }
            }
        })?.toMutableList()
        if (sortedList != null) {
            binding.purchasableView.scrollToTab(giftType, 0)
            binding.purchasableView.positionOf(giftType)
            binding.purchasableView.setGifts(giftType, sortedList)
        }
    }

    private fun setReceiverRangeIcon(isFold: Boolean) {
        binding.closeImage.setImageResource(
            if (isFold) R.drawable.ic_gift_transform_expand else R.drawable.ic_gift_transform_normal
        )
    }

    open fun showGiftNumberSelector() {
        // Offers the quantities 1, 7, 17, 77, 177, 777 and 1777 in a balloon anchored to
        // balanceText, which shows the current quantity. The keys are numeric strings, and the
        // choice comes back through onAreaSelected.
        val tipList = ArrayMap<String, String>()
        tipList["1"] = "1"
        tipList["7"] = context.getString(R.string.gift_number_7)
        tipList["17"] = context.getString(R.string.gift_number_17)
        tipList["77"] = context.getString(R.string.gift_number_77)
        tipList["177"] = context.getString(R.string.gift_number_177)
        tipList["777"] = context.getString(R.string.gift_number_777)
        tipList["1777"] = context.getString(R.string.gift_number_1777)
        AreaSelectionBalloon.Builder(context).apply {
            animation = BalloonAnimation.FADE
            backgroundRes = R.drawable.shape_gift_selector_bg
            setItems(tipList)
            anchorView = binding.balanceText
            delegate = this@GiftPurchaseBottomSheetDialog
        }.build().show()
    }

    override fun onAction(skipUrl: String) {
        // Tip actions close the dialog before opening the link in a web dialog.
        dismiss()
        openSkipUrl(skipUrl)
    }

    override fun onUrl(url: String) {
        // Link taps from the tip views are handed to the delegate without closing the dialog.
        delegate?.onShowWebView(url)
    }

    fun setGiftNumber(number: String) {
        // number must be an integer string, because toInt throws NumberFormatException otherwise.
        giftNumber = number.toInt()
        binding.balanceText.text = "$giftNumber"
    }

    /**
     * Opens only when the host is AVRoomActivity. The web page height is 62 percent of the screen,
     * for example 1240 px on a 2000 px screen.
     */
    private fun openSkipUrl(skipUrl: String) {
        (activity as? AVRoomActivity)?.showDialogFragment(
            WebViewStatusDialog.newInstance(
                skipUrl,
                true,
                PreloadModel.createWebPageWithHeight(skipUrl, true, GameType.OTHER, (ScreenUtil2.screenHeight * 0.62).toInt())
            )
        )
    }

    @SuppressLint("NonConstantResourceId")
    override fun onClick(v: View) {
        // Dispatches by view id, and ids not listed here are ignored.
        when (v.id) {
            R.id.balance_text_view -> {
                delegate?.onBalanceTextviewClick(context)
                StatisticManager.get().onEvent("room_charge_dialog_show")
                StatisticManager.get().onEvent("click_room_charge_dialog")
            }
            R.id.gift_bag_button -> showPackageGifts()
            R.id.gift_receiver_range_option_menu_image_view -> showReceiverRangePopup()
            R.id.gift_number_text_view -> showGiftNumberSelector()
        }
    }

    private fun currentOptionNumber(): String {
        // Returns the quantity remembered for the selected gift's type, creating and storing a
        // GiftOption for that type on first use. With no selected gift, the type is looked up with
        // null.
        return (giftOptions[GiftOption.typeOf(selectedGift?.giftType)]
            ?: GiftOption.create(selectedGift?.giftType).also { giftOptions[it.type] = it }).number
    }
}
