/*
 * Sends a blind-box gift when the combo hit icon is tapped, replacing the parent's sendGift. The
 * type of preloadModel picks the path: a BlindBoxGiftItem goes to one target through
 * sendRoomBlindBoxGift, and any other model is cast to TargetedGiftItem and goes to several
 * targets through sendAllMicroBlindBoxGift. Both paths build a string parameter map and fill each
 * returned gift's giftUrl and amount from the local gift cache. They pass the result to
 * handleSingleBlindBoxGiftReceived as a room event, or show a toast on error. Both restart the
 * countdown right away, without waiting for the response.
 */
package com.pelridor.selnerex.ui.widget.combohitfloatview

import android.content.Context
import android.util.ArrayMap
import android.util.AttributeSet
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.data.service.GiftService
import com.pelridor.xchat_core.gift.IGiftCore
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.manager.imneteasemannager.RoomEventV2
import com.pelridor.xchat_core.manager.imneteasemannager.handleSingleBlindBoxGiftReceived
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_core.user.bean.UserInfo
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.mapServiceResult
import com.pelridor.xchat_framework.util.subscribeAndObserve
import com.pelridor.xchat_framework.util.util.StringUtils3
import com.pelridor.xchat_framework.util.util.ToastUtils2
import app.gift.BlindBoxGiftItem
import app.gift.TargetedGiftItem
import io.reactivex.rxkotlin.addTo

class BlindBoxGiftComboHitFloatView : LuckyGiftComboHitFloatView {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun sendGift() {
        val model = preloadModel
        val roomInfo = AvRoomDataManager.get().currentRoomInfo
        // With no preloaded model or no current room, nothing is sent and the countdown is not
        // restarted, so the float view runs out on its existing timer.
        if (model != null && roomInfo != null) {
            if (model is BlindBoxGiftItem) {
                val giftId = model.giftId
                // A giftType of 1 maps to 0 and every other type maps to 1.
                val useGold =
                    if (model.giftType ==  1) {
                        0
                    } else {
                        1
                    }
                val targetUid = model.roomId
                val roomUid = roomInfo.uid
                val giftNum = model.quantity
                val goldPrice = model.goldPrice
                val subtotal = model.subtotal
                val basePrice = model.basePrice
                val extraValue = model.extraValue
                val boxLevel = model.blindBoxLevel

                // Every value is stored as a string, because the service call takes a
                // String-to-String map.
                val paramsMap: MutableMap<String, String> = ArrayMap()
                val loginUserInfo = CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo
                // vipId is added only when a login user is cached. Otherwise the key is absent,
                // not empty.
                loginUserInfo?.let {
                    paramsMap["vipId"] = it.realVipGrade.toString()
                }
                paramsMap["giftId"] = giftId.toString()
                paramsMap["targetUid"] = targetUid.toString()
                paramsMap["roomUid"] = roomUid.toString()
                paramsMap["giftNum"] = giftNum.toString()
                paramsMap["useGold"] = useGold.toString()
                paramsMap["boxLv"] = boxLevel.toString()

                // The type follows whether the item's roomId equals the room's uid. For example,
                // roomId 1001 in a room whose uid is 1001 gives "1", and roomId 2002 in that room
                // gives "3".
                paramsMap["type"] =
                    if (targetUid == roomUid) {
                        "1"
                    } else {
                        "3"
                    }
                paramsMap["roomType"] = AvRoomDataManager.get().currentRoomType.toString()
                // The map step runs on the successful result before the subscriber sees it, so the
                // event handler gets gifts that already have their cached url and price.
                val request = mapServiceResult(
                    GiftService.shared.sendRoomBlindBoxGift(paramsMap),
                    true
                ).map { info ->
                    // 填充 giftUrl
                    val giftList = info.giftList
                    // map is used only for its side effect: each gift object is changed in place
                    // and the new list is thrown away. A gift id missing from the cache leaves
                    // giftUrl and amount null.
                    giftList.map { gift ->
                        val giftInfo = CoreManager.getCore(IGiftCore::class.java)
                            .findGiftInfoByIdInSync(gift.giftId, 0)
                        gift.giftUrl = giftInfo?.giftUrl
                        gift.amount = giftInfo?.goldPrice
                    }

                    return@map info
                }

                // Both callbacks end up in compositeDisposable, so onDestroy in the parent cancels
                // a request that is still pending.
                request.subscribeAndObserve(
                    onSuccess = {
                        handleSingleBlindBoxGiftReceived(
                            RoomEventV2(
                                151,
                                it
                            )
                        )
                    },
                    onError = {
                        ToastUtils2.showShort(it.localizedMessage)
                    }).addTo(compositeDisposable)
                // 操作之前就进行倒计时
                this.startCountdown(model)
            } else {
                // Any preloaded model that is not a BlindBoxGiftItem must be a TargetedGiftItem
                // here, or this cast throws.
                val targetedItem = model as TargetedGiftItem
                val targetGiftInfo = targetedItem.giftInfo
                // 判断此时麦上是否有人不打给无人的麦
                if (StringUtils3.isEmpty(targetedItem.targetUids)) {
                    ToastUtils2.showLong(context.getString(R.string.has_no_member_in_room))
                    // Returning here skips both the request and startCountdown, so a tap with no
                    // targets does not extend the combo window.
                    return
                }
                val targetUids = targetedItem.targetUids
                val paramsMap = ArrayMap<String, String>()
                val loginUserInfo: UserInfo? =
                    CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo
                val boxLevel =  targetedItem.blindBoxLevel
                loginUserInfo?.let {
                    paramsMap["vipId"] = it.realVipGrade.toString()
                }
                paramsMap["giftId"] = targetGiftInfo.giftId.toString()
                val currentRoomInfo = AvRoomDataManager.get().currentRoomInfo
                paramsMap["roomUid"] = currentRoomInfo?.uid?.toString() ?: ""
                paramsMap["giftNum"] = targetedItem.quantity.toString()
                paramsMap["useGold"] =
                    if (targetGiftInfo.giftType == 1) {
                        "0"
                    } else {
                        "1"
                    }
                paramsMap["targetUids"] =  targetUids.toString()
                // This path always sends type "4", unlike the "1" or "3" of the single-target
                // path.
                paramsMap["type"] = "4"
                paramsMap["boxLv"] = boxLevel.toString()
                // Like the single-target path, roomType is taken from AvRoomDataManager, not from
                // the parent's roomType field.
                paramsMap["roomType"] = AvRoomDataManager.get().currentRoomType.toString()
                val request = mapServiceResult(
                    GiftService.shared.sendAllMicroBlindBoxGift(paramsMap),
                    true
                ).map { info ->

                    // 填充 giftUrl
                    val giftList = info.giftList
                    giftList.map { gift ->
                        val giftInfo = CoreManager.getCore(IGiftCore::class.java)
                            .findGiftInfoByIdInSync(gift.giftId, 0)
                        gift.giftUrl = giftInfo?.giftUrl
                        gift.amount = giftInfo?.goldPrice
                    }

                    return@map info
                }
                request.subscribeAndObserve(
                    onSuccess = {
                        handleSingleBlindBoxGiftReceived(
                            RoomEventV2(
                                151,
                                it
                            )
                        )
                    },
                    onError =  {
                        ToastUtils2.showShort(it.localizedMessage)
                    }
                ).addTo(compositeDisposable)
                // 操作之前就进行倒计时
                this.startCountdown(targetedItem)
            }
        }
    }
}
