/*
 * Wraps purchase and recharge server calls as RxJava Singles, some with a mock path that emits
 * fake data instead of calling the server. Recharge state lives on the lazily created shared
 * instance: refreshRechargeStatus fetches first-charge status and config together, pushes the
 * status into rechargeEventRelay and stores the config in a nullable field. shoppingEventRelay
 * passes purchase events, optional details and an optional Int callback to subscribers.
 * useAccessories turns an accessory type into a path segment and a parameter key before calling
 * the server.
 */
package com.pelridor.xchat_core.data.service

import androidx.collection.ArrayMap
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.home.BannerInfo
import com.pelridor.xchat_core.libcommon.net.rxnet.RxNet
import com.pelridor.xchat_core.room.bean.ChargeActFirstChargeConfigResponse
import com.pelridor.xchat_core.room.bean.ChargeActV2FirstChargeStatusResponse
import com.pelridor.xchat_framework.http_image.result.ServiceResult
import com.pelridor.xchat_framework.util.mapServiceResult
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableSharedFlow

class PurchaseService {

    object ApiParameters {
        sealed class UseAccessoriesPathSegment {
            companion object {
                const val CAR = "giftCar"
                const val HEADWEAR = "headwear"
            }
        }

        sealed class AccessoriesType {
            companion object {
                const val CAR = "car"
                const val HEADWEAR = "headwear"
            }
        }
    }

    var chargeActFirstChargeConfigResponse: ChargeActFirstChargeConfigResponse? = null
    /**
     * As a BehaviorRelay it keeps the latest status, and each new subscriber gets that status at
     * once. Relays never emit errors, so a failed refresh does not end subscriptions.
     */
    var rechargeEventRelay = BehaviorRelay.create<ChargeActV2FirstChargeStatusResponse>()
    var shoppingEventRelay = PublishRelay.create<Triple<PurchaseEvent, PurchaseDetails?, ((Int) -> Unit)?>>()

    fun purchaseActivities(mock: Boolean = false, activityId: Int): Single<List<BannerInfo>> =
        if (mock) Single.create<ServiceResult<List<BannerInfo>>> {
            // The sleep runs when the Single is subscribed, blocking the subscribing thread for
            // 2.5 s before the fake banners are emitted.
            Thread.sleep(2_500)
            it.onSuccess(ServiceResult.success(BannerInfo.fakes()))
        }.mapServiceResult(true)
        else RxNet.get().serverApi.displayBannerList(type = activityId).mapServiceResult(true)

    annotation class RechargeType {
        companion object {
            const val DEFAULT = 0
            const val RECHARGE_TYPE_SUPER_DISCOUNT = 1
        }
    }

    annotation class ClientUserBehaviorType {
        companion object {
            const val CLOSE_FIRST_RECHARGE_SUPER_DISCOUNT = 1001
        }
    }

    fun chargeActFirstChargeConfig() = RxNet.get().serverApi.chargeActFirstChargeConfig().mapServiceResult(true)

    fun clientUserBehavior(@ClientUserBehaviorType type: Int) = RxNet.get().serverApi.clientUserBehavior(type)

    fun chargeActV2FirstChargeStatus() = RxNet.get().serverApi.chargeActV2FirstChargeStatus().mapServiceResult(true)

    /**
     * Whatever mock is, this emits a success wrapping a plain Any after blocking the subscribing
     * thread for 2 s.
     */
    fun fetchFirstRechargeSuperDiscountDetails(mock: Boolean = false): Single<ServiceResult<Any>> =
        Single.create {
            Thread.sleep(2_000)
            it.onSuccess(ServiceResult.success(Any()))
        }

    val firstRechargeCompletedFlow = MutableSharedFlow<Any>()

    fun refreshRechargeStatus() {
        // zip emits only after both calls succeed. If either fails, only the error message is
        // logged, and neither the relay nor the config field changes.
        Singles
            .zip(shared.chargeActV2FirstChargeStatus(), shared.chargeActFirstChargeConfig())
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map { it }
            .subscribe({
                LogUtil.d(TAG, it.first)
                LogUtil.d(TAG, it.second)
                shared.rechargeEventRelay.accept(it.first)
                shared.chargeActFirstChargeConfigResponse = it.second
            }, {
                LogUtil.d(it.localizedMessage)
            }).addTo(CompositeDisposable())
    }


    fun useAccessories(
        selectId: String,
        accessoriesType: String,
        mock: Boolean = false,
        didUnsetAccessories: Boolean,
    ): Single<ServiceResult<Any>> {
        if (mock) {
            return Single.create<ServiceResult<Any>> {
                it.onSuccess(ServiceResult.success(Any()))
            }
        }
        // Every type other than "headwear", unknown ones included, uses the car path segment.
        val pathSegment = if (accessoriesType == ApiParameters.AccessoriesType.HEADWEAR) ApiParameters.UseAccessoriesPathSegment.HEADWEAR
        else ApiParameters.UseAccessoriesPathSegment.CAR
        val requestParams = ArrayMap<String, String>()
        // Known types get a key built from the type, so "car" becomes "carId" and "headwear"
        // becomes "headwearId"; any other type uses "id". For example, headwear, selectId "42" and
        // didUnsetAccessories false give path "headwear" with headwearId=42. With
        // didUnsetAccessories true the value is "-1" instead of selectId.
        when (accessoriesType) {
            ApiParameters.AccessoriesType.CAR, ApiParameters.AccessoriesType.HEADWEAR ->
                requestParams["${accessoriesType}Id"] = if (didUnsetAccessories) "-1" else selectId
            else -> requestParams["id"] = if (didUnsetAccessories) "-1" else selectId
        }
        LogUtil.d(TAG, "$pathSegment, ${requestParams.map { (key, value) -> "$key, $value" }.joinToString(", ")}")
        return RxNet.get().serverApi.useAccessories("V2", pathSegment, requestParams)
    }

    companion object {
        const val TAG = "PurchaseService"

        const val ALLOWED = 0

        /**
         * The instance is built on first access, and every later access returns that same
         * instance.
         */
        val shared by lazy {
            PurchaseService()
        }
    }

}
