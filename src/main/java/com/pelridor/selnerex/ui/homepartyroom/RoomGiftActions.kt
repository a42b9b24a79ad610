package com.pelridor.selnerex.ui.homepartyroom

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.pelridor.selnerex.ui.pay.GiftBottomSheetDialogDelegate
import com.pelridor.selnerex.ui.wallet.activity.MyWalletNewActivity
import com.pelridor.selnerex.ui.webview.common.CommonWebViewActivity
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.data.service.GiftService
import com.pelridor.xchat_core.gift.GiftInfo
import com.pelridor.xchat_core.gift.IGiftCore
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.pay.IPayCore
import com.pelridor.xchat_core.room.queue.bean.MicMemberInfo
import com.pelridor.xchat_framework.coremanager.CoreManager
import io.reactivex.disposables.CompositeDisposable

/**
 * The room gift sheet's sends (party and video room), through the gift core. x/y/typeId are the
 * combo id, count and click count. A single gift is marked 1 for the room owner and 3 for another
 * member, as the room's blind box sends mark theirs. The sheet sends the blind boxes itself and
 * reports them here; once the server took any send, the balance is asked again.
 */
class RoomGiftActions(private val activity: FragmentActivity, private val disposables: CompositeDisposable) : GiftBottomSheetDialogDelegate {
    private fun level(gift: GiftInfo) = GiftService.shared.currentAdvancedGiftDataMap[gift.giftId]?.advancedLevel ?: 0

    private fun refreshBalance() = CoreManager.getCore(IPayCore::class.java).getWalletInfo(CoreManager.getCore(IAuthCore::class.java).currentUid)

    /** Run by the gift core once the server took a send: the sheet's balance is asked again. */
    private val sent = Runnable { refreshBalance() }

    override fun onSendGiftBtnClick(giftInfo: GiftInfo?, targetUserId: Long, sendNum: Int, xValue: Long, yValue: Long, typeId: Long) {
        val gift = giftInfo ?: return
        val type = if (targetUserId == AvRoomDataManager.get().currentRoomInfo?.uid) 1 else 3
        CoreManager.getCore(IGiftCore::class.java).sendRoomGift(type, gift, gift.giftId, gift.giftType, targetUserId,
            xValue, sendNum, gift.goldPrice, yValue, typeId, 0L, level(gift), disposables, sent)
    }

    override fun onSendMultiMicroGiftBtnClick(giftInfo: GiftInfo?, checkUidList: List<MicMemberInfo>?, sendTotal: Int, sendNum: Int, xValue: Long, yValue: Long, typeId: Long) {
        val gift = giftInfo ?: return
        val members = checkUidList.orEmpty().filter { it.isSelect }
        CoreManager.getCore(IGiftCore::class.java).sendRoomMultiGift(gift.giftId, gift.giftType, members.joinToString(",") { it.uid.toString() },
            members.size, xValue, sendNum, gift.goldPrice, yValue, typeId, 0L, level(gift), disposables, sent)
    }

    override fun onSendAllMicroGiftBtnClick(giftInfo: GiftInfo?, checkUidList: List<MicMemberInfo>?, sendTotal: Int, sendNum: Int, xValue: Long, yValue: Long, typeId: Long) =
        onSendMultiMicroGiftBtnClick(giftInfo, checkUidList, sendTotal, sendNum, xValue, yValue, typeId)

    /** The whole room: every member inside but the sender receives it. */
    override fun onSendGiftBtnClick(giftInfo: GiftInfo?, sendNum: Int, numIndex: Int, targetUserId: Long, xValue: Long, yValue: Long) {
        val gift = giftInfo ?: return
        CoreManager.getCore(IGiftCore::class.java).sendRoomMultiGift(gift.giftId, gift.giftType, null, 0,
            targetUserId, sendNum, gift.goldPrice, xValue, yValue, 0L, level(gift), disposables, sent)
    }

    override fun onSendSingleBlindBoxGiftBtnClick(giftInfo: GiftInfo?, targetUserId: Long, sendNum: Int, xValue: Long, yValue: Long, typeId: Long) = refreshBalance()

    override fun onSendMultiBlindBoxGiftBtnClick(giftInfo: GiftInfo?, numTag: String?, sendTotal: Int, sendNum: Int, xValue: Long, yValue: Long, typeId: Long) = refreshBalance()

    override fun onNeedCharge() = MyWalletNewActivity.start(activity)

    override fun onBalanceTextviewClick(context: Context?) = MyWalletNewActivity.start(activity)

    override fun onShowWebView(url: String?) {
        CommonWebViewActivity.start(activity, url ?: return)
    }
}
