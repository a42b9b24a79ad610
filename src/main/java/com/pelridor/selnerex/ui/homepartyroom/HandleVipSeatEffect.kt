/*
 * After a one-second delay, puts the current user on mic again when a VIP seat change affects
 * them; if they made the change, it also shows the pending VIP seat once the gift effect ends.
 */
package com.pelridor.selnerex.ui.homepartyroom

import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.room.bean.VipSeatData
import com.pelridor.xchat_framework.util.util.ToastUtils2
import kotlinx.coroutines.delay

internal suspend fun handleVipSeatEffect(
  vipSeatData: VipSeatData,
  fragment: PriteRixRoomFragment,
) {
  delay(1000)
  if (vipSeatData.oldUid == fragment.roomVm.currentUid()) {
    // A null or negative position skips the mic call, but the toast below still shows.
    vipSeatData.position?.takeIf { it >= 0 }?.let { position ->
      fragment.mvpPresenter?.upMic(position, fragment.roomVm.currentUid().toString(), true)
    }
    ToastUtils2.showLong(fragment.getString(R.string.vip_mic_new_vip_replace_me))
  }
  // Users who did not make the change clear the pending seat, so it is never shown to them.
  if (vipSeatData.operatorUid != fragment.roomVm.currentUid()) {
    //不展示，重置
    fragment.roomVm.pendingVipSeat = null
    return
  }

  fragment.mvpPresenter?.upMic(vipSeatData.oldPosition!!, fragment.roomVm.currentUid().toString(), true)

  // show the pending vip seat once the gift effect has ended
  fragment.binding.giftView.runOnEffectEnd {
    LogUtil.d("kaiyu", "VipMicUpEffectEnd")
    fragment.roomVm.pendingVipSeat?.let { fragment.showVipSeat(it) }
  }
}
