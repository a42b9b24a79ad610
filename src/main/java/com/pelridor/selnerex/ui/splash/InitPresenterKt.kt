/*
 * Asks the Turing service for a device token and reports the device. A successful token is then
 * forwarded to the user service.
 */
package com.pelridor.selnerex.ui.splash

import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.contrib.tlb.TuringService
import com.pelridor.xchat_core.data.service.UserService
import com.pelridor.xchat_core.initial.InitInfo
import com.pelridor.xchat_framework.util.config.BasicConfig
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 上报图灵
 */
fun InitPresenter.reportTuring(cacheInitInfo: InitInfo?) {
    //检查是否需要上报图灵
    if (null == cacheInitInfo
        || cacheInitInfo.isAssociatedTuring
    ) {
        // Skips the report when there is no cached init info or the device is already associated.
        return
    }
    val appTokenWrap =
        TuringService.instance().requestDeviceToken(BasicConfig.INSTANCE.appContext)
            .map {
                LogUtil.i("InitPresenter", "isAssociatedTuring: ${cacheInitInfo?.isAssociatedTuring}")
                // The device report runs as a side effect inside map, and the token passes through
                // unchanged.
                TuringService.instance().reportDevice(BasicConfig.INSTANCE.appContext)
                it
            }
    appTokenWrap
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(AndroidSchedulers.mainThread())
        .subscribe({
            // Only errorCode 0 counts as success. Other codes are just logged.
            if (it != null && it.errorCode == 0L) {
                UserService.shared.turingReport(it.deviceToken)
            }
            LogUtil.i(
                "InitPresenter",
                "${Thread.currentThread().name} errorCode: ${it?.errorCode}, deviceToken: ${it?.deviceToken}"
            )
        }, {
            LogUtil.e("InitPresenter", it)
        })
}
