package com.pelridor.selnerex.ui.pay

import android.content.Context
import com.pelridor.xchat_core.gift.GiftInfo
import com.pelridor.xchat_core.room.queue.bean.MicMemberInfo

/**
 * Receives the gift sheet's send, blind box, charge and balance actions.
 * xValue/yValue/typeId carry the combo start time, combo count and click count.
 */
interface GiftBottomSheetDialogDelegate {
    fun onSendGiftBtnClick(giftInfo: GiftInfo?, targetUserId: Long, sendNum: Int, xValue: Long, yValue: Long, typeId: Long)

    fun onSendGiftBtnClick(giftInfo: GiftInfo?, sendNum: Int, numIndex: Int, targetUserId: Long, xValue: Long, yValue: Long)

    fun onSendMultiMicroGiftBtnClick(giftInfo: GiftInfo?, checkUidList: List<MicMemberInfo>?, sendTotal: Int, sendNum: Int, xValue: Long, yValue: Long, typeId: Long)

    fun onSendAllMicroGiftBtnClick(giftInfo: GiftInfo?, checkUidList: List<MicMemberInfo>?, sendTotal: Int, sendNum: Int, xValue: Long, yValue: Long, typeId: Long)

    fun onSendSingleBlindBoxGiftBtnClick(giftInfo: GiftInfo?, targetUserId: Long, sendNum: Int, xValue: Long, yValue: Long, typeId: Long)

    fun onSendMultiBlindBoxGiftBtnClick(giftInfo: GiftInfo?, numTag: String?, sendTotal: Int, sendNum: Int, xValue: Long, yValue: Long, typeId: Long)

    /** The balance is too low for the gift. */
    fun onNeedCharge()

    fun onBalanceTextviewClick(context: Context?)

    fun onShowWebView(url: String?)
}
